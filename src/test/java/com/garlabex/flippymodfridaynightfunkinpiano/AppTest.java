/*
 * Drives the whole app under Robolectric. It launches the launcher activity, answers the ads
 * consent dialog, reads the rows of the track list, and enters the game through a row's play
 * button. The board is played by drawing it into a bitmap and tapping wherever a tile's colour is
 * found. Time passes only in 16 ms main looper steps while the choreographer is paused, so frames,
 * the 3 s tracks and dialogs advance only when idle is called. The static coin count is reset
 * before each test.
 */
package com.garlabex.flippymodfridaynightfunkinpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlabex.flippymodfridaynightfunkinpiano.model.Music;
import com.garlabex.flippymodfridaynightfunkinpiano.support.TileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * The list activity's class is read from the launch intent at run time, hence the wildcard
     * type.
     */
    private ActivityController<? extends Activity> listController;
    private Activity list;
    private ActivityController<GameActivity> gameController;
    private GameActivity game;
    private TileView board;
    /**
     * The track the game screen received, read back from its intent so the saved keys can be built
     * from its id.
     */
    private Music music;

    @Before
    public void setUp() {
        // The host's settings: each raw track plays for 3 s, and the display draws 60 frames a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // With the choreographer paused, animation frames run only as the looper clock is moved
        // on, so the idle steps decide how far the board moves.
        ShadowChoreographer.setPaused(true);
        // Matches the 16 ms steps of idle, so each step runs one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Three entries bring this to 0 in the coin test, so each entry costs 100 here.
        GameActivity.coin = 300;
    }

    private Activity launch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starts whatever activity the package launches and takes it through setup; a test then
        // checks that it is MainActivity.
        listController = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        list = listController.get();
        idle(100);
        return list;
    }

    private Activity launchConsented() throws Exception {
        // Saved before launch; the consent test shows that an accepted consent keeps the dialog
        // from being asked again.
        App.put("ads_consent", true);
        return launch();
    }

    private void play() throws Exception {
        launchConsented();
        enter();
    }

    /** Enters the game screen with the first row's track, as its play button does. */
    private void enter() {
        row(0).findViewById(R.id.play).performClick();
        // The play click only records the intent it starts, and building GameActivity from that
        // intent is what runs the game screen.
        gameController = Robolectric.buildActivity(GameActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        game = gameController.get();
        board = game.findViewById(R.id.tile_view);
        music = game.getIntent().getParcelableExtra("music");
        idle(100);
    }

    /** Lets ms go by, a frame at a time. */
    private static void idle(int ms) {
        // Rounds up to whole 16 ms steps: idle(100) runs 7 steps, or 112 ms, and idle(50) runs 4
        // steps, or 64 ms.
        for (int frame = 0; frame < ms; frame += 16)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private View row(int position) {
        RecyclerView rows = list.findViewById(R.id.list);
        // Scrolling first lays the row out, since the holder lookup only finds rows that are
        // attached.
        rows.scrollToPosition(position);
        idle(16);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int image(View parent, int id) {
        // Compares drawables by the resource id each was created from, through Robolectric's
        // shadow.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the lowest tile drawn in full, or the next column when wrong; false when none shows. */
    private boolean tapTile(boolean wrong) {
        // The board is drawn to a bitmap so tiles can be found by colour. Scanning from the bottom
        // pixel row upward finds the lowest tile first.
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        int column = board.getWidth() / 4;
        for (int y = board.getHeight() - 1; y >= 0; y--)
            for (int c = 0; c < 4; c++)
                if (bitmap.getPixel(c * column + column / 2, y) == 0xFF141428) {
                    // A wrong tap moves one column to the right, wrapping column 3 round to 0, so
                    // it never lands in the tile's own column.
                    float x = ((wrong ? c + 1 : c) % 4) * column + column / 2f;
                    // The touch lands at most 10 px above the pixel found, so it falls inside the
                    // tile; at y = 4 it lands at y = 2.
                    board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y - Math.min(10, y / 2), 0));
                    return true;
                }
        return false;
    }

    private String endText() {
        return text(board.getRootView(), R.id.end_view);
    }

    private int progress() {
        return ((ProgressBar) game.findViewById(R.id.progress)).getProgress();
    }

    @Test
    public void startShowsTheTrackListAndItsNativeAd() throws Exception {
        launchConsented();
        assertTrue(list instanceof MainActivity);
        assertTrue(list.findViewById(R.id.list).isShown());
        assertTrue(list.findViewById(R.id.iklannative).isShown());
        assertEquals("Ad: native-slot", text(list.getWindow().getDecorView(), R.id.my_template));
    }

    @Test
    public void consentIsAskedUntilAccepted() throws Exception {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(list.findViewById(R.id.iklannative).isShown()); // No ad before consent
        consent.findViewById(R.id.decline).performClick();
        // Declining closes the list screen.
        assertTrue(list.isFinishing());

        launch();
        consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.accept).performClick();
        assertFalse(consent.isShowing());
        idle(16);
        assertTrue(list.findViewById(R.id.iklannative).isShown());
        launch();
        // Two dialogs over three launches: the first two launches asked, and the accepted consent
        // kept the third from asking.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rowsShowEveryTrackWithItsSavedScore() throws Exception {
        // Saved under keys built from the raw id, best or stars followed by the id, before launch,
        // so the rows read them.
        App.put("best" + R.raw.compass, 42);
        App.put("stars" + R.raw.compass, 2);
        launchConsented();
        StringBuilder titles = new StringBuilder();
        // Thirteen rows. The expected string fixes their order, with Compass at position 6.
        for (int i = 0; i < 13; i++)
            titles.append(text(row(i), R.id.title)).append(',');
        assertEquals("  Ugh, Friends Rainbow, Massacre, Playtime Pro,Accelerant,Assault,Compass,Dance,Diagraphephobia,"
                + "Gospel,Kapow,Memes,Pirates,", titles.toString());
        View compass = row(6);
        assertEquals("Best Score: 42", text(compass, R.id.best));
        // Two saved stars fill star2 and leave star3 as a border.
        assertEquals(R.drawable.ic_star_fill, image(compass, R.id.star2));
        assertEquals(R.drawable.ic_star_border, image(compass, R.id.star3));

        // Back on the screen, the rows show what was saved meanwhile
        App.put("best" + R.raw.compass, 50);
        listController.pause().resume();
        assertEquals("Best Score: 50", text(row(6), R.id.best));

        // The header fades in as the list scrolls
        RecyclerView rows = list.findViewById(R.id.list);
        rows.scrollToPosition(0);
        idle(16);
        Canvas canvas = new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888));
        // Drawing the list runs its item decorations, which pass the current scroll offset on.
        rows.draw(canvas);
        View header = list.findViewById(R.id.header);
        assertEquals(0, header.getBackground().getAlpha());
        rows.scrollBy(0, 100);
        rows.draw(canvas);
        assertTrue(header.getBackground().getAlpha() > 0);
    }

    @Test
    public void playOpensTheGameWithTheRowsTrack() throws Exception {
        launchConsented();
        row(6).findViewById(R.id.play).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        // The intent goes through a real Parcel, so Music is actually written and read back.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Music music = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("music");
        assertEquals(R.raw.compass, music.id);
        assertEquals("Compass", music.title);
    }

    @Test
    public void exitScreenSharesRatesAndExits() throws Exception {
        // Back on the list opens ExitActivity.
        launchConsented().onBackPressed();
        Activity exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        String link = "https://play.google.com/store/apps/details?id=" + list.getPackageName();
        // On the exit screen, id_cancel shares the app, id_rate opens the store link, and id_exit
        // closes both screens.
        exit.findViewById(R.id.id_cancel).performClick();
        assertEquals(exit.getString(R.string.shareit) + link, shadowOf(exit).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        exit.findViewById(R.id.id_rate).performClick();
        assertEquals(link, shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.id_exit).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(list.isFinishing());
    }

    @Test
    public void eachEntryCostsCoinsAndAVideoBuysMore() throws Exception {
        launchConsented();
        for (int i = 0; i < 3; i++)
            enter();
        assertEquals(0, GameActivity.coin);
        // A fourth entry with no coins left shows the coin dialog.
        enter();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info Coin", shadowOf(info).getTitle().toString());
        // After one looper step, the positive button restores 300 coins.
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(16);
        assertEquals(300, GameActivity.coin);

        GameActivity.coin = 0;
        enter();
        // Declining while out of coins closes the game screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(16);
        assertTrue(game.isFinishing());
    }

    @Test
    public void tappingTheTilesScoresAndFollowsTheTrack() throws Exception {
        play();
        View start = game.findViewById(R.id.start_view);
        // Before the start, a tap in the wrong column is ignored, so the same tile is still found
        // on the next search.
        assertTrue(tapTile(true)); // Before the start, a wrong tap does nothing
        for (int i = 0; i < 4; i++)
            assertTrue(tapTile(false));
        // 38 steps, or 608 ms.
        idle(600);
        // The start overlay has slid down by its own height.
        assertEquals(start.getHeight(), start.getTranslationY(), 0);
        assertTrue(tapTile(false));
        assertEquals("5", text(board.getRootView(), R.id.score_view));
        // The fifth tap comes about 608 ms into the 3000 ms track, and 608 * 100 / 3000 = 20 by
        // integer division.
        assertEquals(20, progress());
        assertTrue(endText().isEmpty());
    }

    @Test
    public void aWrongTapLosesAndTheResultIsSaved() throws Exception {
        play();
        // The first right tap starts play. A second right tap after 300 ms makes the score 2, then
        // a wrong tap ends the game.
        tapTile(false);
        idle(300);
        tapTile(false);
        tapTile(true);
        assertEquals("GAME OVER!", endText());
        tapTile(false); // After the end, taps do nothing
        // Three seconds later the result dialog is showing.
        idle(3000);
        Dialog result = ShadowDialog.getLatestDialog();
        View shown = result.getWindow().getDecorView();
        assertTrue(result.isShowing());
        assertEquals("2", text(shown, R.id.score));
        // A lost game with a score of 2 fills only star1 and saves 1 star.
        assertEquals(R.drawable.star512, image(shown, R.id.star1));
        assertEquals(R.drawable.ic_star_border, image(shown, R.id.star2));
        assertEquals(2, App.getInt("best" + music.id, 0));
        assertEquals(1, App.getInt("stars" + music.id, 0));
        // The banner frame now holds one ad view.
        assertEquals(1, ((ViewGroup) shown.findViewById(R.id.banner)).getChildCount());
        shown.findViewById(R.id.share).performClick();
        assertTrue(shadowOf(game).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + game.getPackageName()));

        result.findViewById(R.id.replay).performClick();
        idle(100);
        assertFalse(result.isShowing());
        // Replay resets the board, so progress is back at 0 and the next right tap scores 1.
        assertEquals(0, progress());
        assertTrue(tapTile(false));
        assertEquals("1", text(board.getRootView(), R.id.score_view));
    }

    @Test
    public void theTracksEndWinsAndQuitShowsTheNewBestInTheList() throws Exception {
        play();
        // A right tap every 64 ms, since idle(50) is four steps, keeps up with the board, so the
        // track's end, not a miss, is what sets the end text.
        while (endText().isEmpty()) {
            tapTile(false);
            idle(50);
        }
        assertEquals("GOOD JOB!", endText());
        idle(3000);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.star512, image(result.getWindow().getDecorView(), R.id.star3));
        // Reaching the track's end earns all three stars.
        assertEquals(3, App.getInt("stars" + music.id, 0));
        result.findViewById(R.id.quit).performClick();
        idle(16);
        assertTrue(game.isFinishing());
        int best = App.getInt("best" + music.id, 0);
        // At one tap per 64 ms over the 3 s track, well over ten taps land.
        assertTrue(best > 10);
        listController.pause().resume(); // The list screen was left for the game and is back
        assertEquals("Best Score: " + best, text(row(0), R.id.best));
    }

    @Test
    public void leavingStopsTheBoardAndTheTrack() throws Exception {
        play();
        tapTile(false);
        idle(150);
        // While the activity is paused for 2 s, the board and the track stop, so no tile is missed
        // and no end text appears.
        gameController.pause();
        idle(2000);
        assertTrue(endText().isEmpty());
        gameController.resume();
        tapTile(false);
        // The track played for 160 ms before the pause, and 160 * 100 / 3000 = 5.
        assertEquals(5, progress());
        // A missed tile loses
        idle(2000);
        assertEquals("GAME OVER!", endText());
    }

    @Test
    public void speedRisesByThePercentGiven() throws Exception {
        play();
        // At twice the speed, the untapped tiles leave the board in half the time
        tapTile(false);
        // Adds 100% of 9, so the tiles move 9 more pixels each frame.
        board.gainSpeedByPercent(100, 9);
        idle(300);
        // After 19 frames, or 304 ms, the end text is already set.
        assertFalse(endText().isEmpty());
    }
}
