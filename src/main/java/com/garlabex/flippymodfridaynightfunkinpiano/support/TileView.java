package com.garlabex.flippymodfridaynightfunkinpiano.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The game board: four columns, four rows, one tile a row, moving down by the speed each frame while
 * the track plays. Tap the lowest untouched tile; a tap elsewhere, or a tile missed, loses.
 */
public class TileView extends View {
    public interface GameListener {
        void onGameReset();

        void onGameStart();

        void onGameUpdate(int score, int percent);

        void onGameOver(int score, int percent, boolean lost);
    }

    private static final int COLUMNS = 4;
    private static final int ROWS = 4;
    private final Random random = new Random();
    // The column of each row's tile, the lowest row first: the rows on the board and one above it
    private final List<Integer> rows = new ArrayList<>();
    /**
     * One Runnable is kept so that removeCallbacks cancels exactly the frame that was posted.
     */
    private final Runnable frame = this::move;
    // How many rows, from the lowest, have been touched
    private int touched;
    // How far the lowest row has moved down from the bottom row's place, in pixels
    private float offset;
    private float startSpeed;
    private float speed;
    private int score;
    private boolean started;
    private boolean running;
    private boolean over;
    private Drawable tile;
    private MediaPlayer player;
    private GameListener listener;

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before the board is reset, touched or drawn, because those paths use the
     * player and the listener. A track that plays to its end counts as a win at 100 percent.
     */
    public void init(int music, float speed, int tile, GameListener listener) {
        this.listener = listener;
        startSpeed = speed;
        this.tile = getContext().getDrawable(tile);
        player = MediaPlayer.create(getContext(), music);
        player.setOnCompletionListener(mp -> end(100, false));
        reset();
    }

    // Stops and lays new rows, the lowest holding the start tile, with the track rewound
    public void reset() {
        removeCallbacks(frame);
        started = running = over = false;
        // seekTo(0) rewinds, so the next start plays the track from its beginning.
        if (player.isPlaying())
            player.pause();
        player.seekTo(0);
        speed = startSpeed;
        score = touched = 0;
        offset = 0;
        rows.clear();
        // ROWS + 1 tiles: four on the board and one waiting above it, which slides in as offset
        // grows.
        for (int i = 0; i <= ROWS; i++)
            rows.add(random.nextInt(COLUMNS));
        invalidate();
        listener.onGameReset();
    }

    // Goes on with a game that pause stopped
    public void resume() {
        // Does nothing before the first tap, while already running, or after the end. The first
        // correct tap starts the game through here.
        if (!started || running || over)
            return;
        running = true;
        player.start();
        postOnAnimation(frame);
    }

    public void pause() {
        // release calls this too, so calling it on a board that is already stopped must do
        // nothing.
        if (!running)
            return;
        running = false;
        removeCallbacks(frame);
        player.pause();
    }

    /**
     * After this the player is released. reset and resume need a new init first.
     */
    public void release() {
        pause();
        player.release();
    }

    // Raises the speed by percent % of base
    public void gainSpeedByPercent(float percent, float base) {
        // Adds to the current speed, not the start speed. Percent 100 of base 9 adds 9 pixels a
        // frame.
        speed += base * percent / 100;
    }

    private void move() {
        if (!running)
            return;
        // speed is in pixels per animation frame, not per unit of time.
        offset += speed;
        float rowHeight = getHeight() / (float) ROWS;
        // A while loop, because one frame's move can pass more than a row. With a height of 800
        // the row height is 200, so an offset of 210 drops one row and leaves 10.
        while (offset >= rowHeight) {
            // The lowest row has left the board
            if (touched == 0) {
                end(percent(), true);
                return;
            }
            // Dropping the lowest row shifts every row down one index and lays a new random tile
            // on top. touched falls by one so it still counts from the lowest row.
            rows.remove(0);
            rows.add(random.nextInt(COLUMNS));
            touched--;
            offset -= rowHeight;
        }
        invalidate();
        postOnAnimation(frame);
    }

    private void end(int percent, boolean lost) {
        // over is set before pause so that resume and touches stay off from here on.
        over = true;
        pause();
        invalidate();
        listener.onGameOver(score, percent, lost);
    }

    private int percent() {
        // Integer percent of the track played, rounded down. 1500 ms of a 3000 ms track gives 50.
        return player.getCurrentPosition() * 100 / player.getDuration();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-downs count. Taps are ignored after the end and while paused after the
        // start. Before the start, taps still reach the board.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || over || (started && !running))
            return true;
        float rowHeight = getHeight() / (float) ROWS;
        // Row counted up from the bottom, allowing for the fall. With a height of 800, an offset
        // of 50 and a tap at y 700, (800 + 50 - 700) / 200 gives row 0.
        int row = (int) ((getHeight() + offset - event.getY()) / rowHeight);
        // A width of 400 and x 250 give 250 * 4 / 400 = 2.
        int column = (int) (event.getX() * COLUMNS / getWidth());
        // Only the lowest untouched row counts, and only at its tile's column.
        if (row == touched && row < rows.size() && rows.get(row) == column) {
            if (!started) {
                started = true;
                listener.onGameStart();
                resume();
            }
            touched++;
            score++;
            invalidate();
            listener.onGameUpdate(score, percent());
        } else if (started) {
            end(percent(), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until init has set the tile.
        if (tile == null)
            return;
        float rowHeight = getHeight() / (float) ROWS;
        float width = getWidth() / (float) COLUMNS;
        for (int i = 0; i < rows.size(); i++) {
            // Row i's bottom edge is i rows above the view's bottom, pushed down by offset, so row
            // 0 runs past the bottom while it falls.
            int bottom = (int) (getHeight() + offset - i * rowHeight);
            tile.setBounds((int) (rows.get(i) * width), (int) (bottom - rowHeight), (int) ((rows.get(i) + 1) * width), bottom);
            // Touched tiles are drawn faded
            tile.setAlpha(i < touched ? 60 : 255);
            tile.draw(canvas);
        }
    }
}
