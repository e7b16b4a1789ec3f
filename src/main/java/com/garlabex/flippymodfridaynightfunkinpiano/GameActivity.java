/*
 * Runs one round of the tile game for the track passed in the launching intent, gated by a static
 * coin count and surrounded by rewarded, interstitial and banner ads. onCreate either spends coins
 * or offers a rewarded video, loads an interstitial, then hands the track's id and speed to the
 * tile view with this activity as its GameListener. The tile view drives the round through the
 * listener methods: reset shows the start panel, start hides it, and updates refresh score and
 * progress. Game over plays an ending animation and then opens a results dialog that stores the
 * best score and stars. The lifecycle methods pause, resume and release the tile view.
 */
package com.garlabex.flippymodfridaynightfunkinpiano;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garlabex.flippymodfridaynightfunkinpiano.databinding.ActivityGameBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.databinding.DialogFinishBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.model.Music;
import com.garlabex.flippymodfridaynightfunkinpiano.support.CustomDialog;
import com.garlabex.flippymodfridaynightfunkinpiano.support.TileView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class GameActivity extends BaseActivity implements TileView.GameListener {

    /**
     * Static, so the balance lasts for the process and is shared by every launch. It starts at 300
     * and is not read back from preferences here. Example: three launches cost 100 each through
     * kurangkoin and leave 0, so the fourth launch shows the watch-video dialog.
     */
    public static int coin = 300;
    private ScaleAnimation aniScore;
    private ActivityGameBinding binding;
    private Music music;
    /**
     * Created on the first game over and reused for later rounds of the same activity.
     */
    private CustomDialog<DialogFinishBinding> dlgFinish;
    private RewardedAd mRewardedAd;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, initializationStatus -> {
        });
        // Bind layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        loadRewardedAd();
        // Entry only needs a positive balance, and each entry then costs 100.
        if (coin > 0){
            kurangkoin();
        } else {
            // The dialog cannot be cancelled, so the player must pick a button. "No" closes the
            // game screen.
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_info_outline_black_24dp)
                    .setTitle("Info Coin")
                    .setCancelable(false)
                    .setMessage("You do not have coins to access the game, watch the video to get content access.")
                    .setPositiveButton("watch the video", (dialog, which) -> {
                        // mRewardedAd is filled asynchronously by loadRewardedAd, which is started
                        // just above. It is still null if the user taps before loading finishes,
                        // and then only a log line is written.
                        if (mRewardedAd != null) {
                            mRewardedAd.show(GameActivity.this, rewardItem -> {
                                Toast.makeText(getApplicationContext(), "You get 300 coins for accessing the game", Toast.LENGTH_LONG).show();
                                // The reward grants 300 coins, which is three more entries at 100
                                // each. The new balance is saved in preferences file "Mycoin"
                                // under key "coin".
                                coin += 300;
                                SharedPreferences preferences = getSharedPreferences("Mycoin", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putInt("coin", coin);
                                editor.apply();
                                // Handle the reward.
                                Log.d(TAG, "The user earned the reward.");
                            });
                        } else {
                            Log.d(TAG, "The rewarded ad wasn't ready yet.");
                        }
                    })
                    .setNegativeButton("No", (dialog, which) -> {
                        finish();
                    })
                    .show();
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        // An interstitial is requested on every launch of the game screen and shown as soon as it
        // loads, through the inherited showInterAd.
        InterstitialAd.load(this,getString(R.string.admobinter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                showInterAd(new AdCallback());

                // The full-screen callback is attached after showInterAd has been called. It only
                // logs, and it drops the reference when showing fails.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when ad fails to show.
                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        mInterstitialAd = null;
                    }

                });
            }

        });

        // Initialize the animation
        aniScore = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The score pops from 1.5x down to normal size over 500 ms, scaled about its own center
        // (pivot 0.5 of width and height).
        aniScore.setDuration(500);

        // Get the music
        music = getIntent().getParcelableExtra("music");

        // Resume game
        binding.resumeView.setVisibility(View.GONE);
        // music must already be set here. It comes from the "music" extra that MainActivity puts,
        // and init below hands this activity to the tile view as its listener, and every listener
        // method reads music. The resume overlay starts hidden, and its button hides it again and
        // resumes the tile view.
        binding.resume.setOnClickListener(v -> {
            binding.resumeView.setVisibility(View.GONE);
            binding.tileView.resume();
        });

        // Play the beat
        binding.tileView.init(music.id, music.speed, R.drawable.img_tile, this);
    }

    //region Override GameListener

    @Override
    public void onGameReset() {
        // Load data
        music.best = App.getInt("best" + music.id, 0);
        // Best and stars are read again from storage on each reset, so a replay shows the values
        // saved by the previous game over.
        music.stars = App.getInt("stars" + music.id, 0);

        binding.title.setText(music.title);
        binding.best.setText(String.format("Best Score: %s", music.best));
        binding.progress.setProgress(0);
        binding.endView.setVisibility(View.INVISIBLE);
        binding.endView.setScaleX(1f);
        binding.endView.setScaleY(1f);
        binding.endView.setAlpha(1f);

        // Start animation
        binding.startView.setY(binding.getRoot().getBottom());
        // The start panel is placed at the root's bottom edge and slid up by its own height over
        // 500 ms, so it ends just inside the screen. onGameStart slides it back down by the same
        // amount.
        binding.startView.animate().translationYBy(-binding.startView.getHeight()).setDuration(500).start();
    }

    @Override
    public void onGameStart() {
        // Start animation
        binding.startView.animate().translationYBy(binding.startView.getHeight()).setDuration(500).start();
    }

    @Override
    public void onGameUpdate(int score, int percent) {
        binding.scoreView.setText(String.valueOf(score));
        // startAnimation restarts the pop on every update, even when updates come faster than 500
        // ms.
        binding.scoreView.startAnimation(aniScore);
        binding.progress.setProgress(percent);
        // Every score update also asks the tile view to speed up, so the pace rises as the round
        // goes on.
        binding.tileView.gainSpeedByPercent(0.5f, 9);
    }

    @Override
    public void onGameOver(final int score, final int percent, final boolean lost) {
        // Created lazily only once per activity.
        if (dlgFinish == null)
            dlgFinish = CustomDialog.with(this, R.style.AppTheme, R.layout.dialog_finish);

        // The listener is replaced on every game over, so its closures capture this round's score,
        // percent and lost flag.
        dlgFinish.setBindingListener(new CustomDialog.BindingListener<DialogFinishBinding>() {
            @Override
            public void onShow(final DialogInterface dialog, DialogFinishBinding binding) {
                // Here binding is the dialog's binding and shadows the activity field. That is why
                // the replay handler reaches the tile view through GameActivity.this.binding.
                binding.title.setText(music.title);
                binding.score.setText(String.valueOf(score));
                // The best score shown already includes the current score, before it is saved
                // below.
                binding.best.setText(String.format("Best Score: %s", Math.max(music.best, score)));

                int stars = 0;
                binding.star1.setImageResource(R.drawable.ic_star_border);
                binding.star2.setImageResource(R.drawable.ic_star_border);
                binding.star3.setImageResource(R.drawable.ic_star_border);

                // Stars build up by threshold: above 5 percent gives one, above 55 gives two, and
                // above 85 gives three only if the round was not lost. Example: percent 90 with
                // lost true gives 2 stars, and percent 50 gives 1.
                if (percent > 5) {
                    binding.star1.setImageResource(R.drawable.star512);
                    stars++;
                }

                if (percent > 55) {
                    binding.star2.setImageResource(R.drawable.star512);
                    stars++;
                }

                if (percent > 85 && !lost) {
                    binding.star3.setImageResource(R.drawable.star512);
                    stars++;
                }

                // Save best score
                App.put("stars" + music.id, Math.max(music.stars, stars));
                // Both stored values take the max with the old ones, so a weaker round never
                // lowers the saved best score or stars.
                App.put("best" + music.id, Math.max(music.best, score));

                binding.replay.setOnClickListener(v -> {
                            GameActivity.this.binding.tileView.reset();
                            v.postDelayed(dialog::dismiss, 50);
                        }
                );
                // Quit cancels rather than dismisses. That triggers onCancel below, which leaves
                // through onBackPressed.
                binding.quit.setOnClickListener(v -> dialog.cancel());
                binding.share.setOnClickListener(v -> shareApp());
                // Each showing of the results dialog requests an interstitial, plus a banner in
                // the dialog's banner view, through inherited helpers.
                showInterAd(new AdCallback());
                showBannerAd(AdSize.BANNER, binding.banner);
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                GameActivity.this.onBackPressed();
            }
        });

        // Some ending animation
        binding.endView.setText(lost ? percent > 70 ? "SO CLOSE!" : "GAME OVER!" : "GOOD JOB!");
        // Ending text: a loss above 70 percent reads "SO CLOSE!", any other loss reads "GAME
        // OVER!", and a win reads "GOOD JOB!" (percent 80 with lost gives "SO CLOSE!"). The label
        // becomes visible when the animation starts. Its scale grows by 2 (from 1 to 3, which is
        // why onGameReset restores scale and alpha) while it fades out over 2500 ms, and the
        // dialog opens only when the animation ends.
        binding.endView
                .animate()
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.endView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dlgFinish.show();
                    }
                })
                .scaleXBy(2f)
                .scaleYBy(2f)
                .alpha(0f)
                .setDuration(2500)
                .start();
    }

    @Override
    protected void onPause() {
        // The tile view is paused before the activity's own pause.
        binding.tileView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tileView.resume();
    }

    @Override
    protected void onDestroy() {
        // The tile view is released before super.onDestroy, and a garbage collection is requested
        // afterwards.
        binding.tileView.release();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    //endregion

    private void loadRewardedAd() {
        // Loads only when no ad is held. On failure the field stays null, so a later call can try
        // again.
        if (mRewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, getString(R.string.rewardid), adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.toString());
                            mRewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                            Log.d(TAG, "Ad was loaded.");
                        }
                    });
        }
    }

    /**
     * Spends 100 coins and saves the balance in preferences file "Mykoin" under key "coin".
     */
    private void kurangkoin(){
        coin -= 100;
        SharedPreferences preferences = getSharedPreferences("Mykoin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("coin", coin);
        editor.apply();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 100);

    }

}
