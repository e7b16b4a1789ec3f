/*
 * Gives the screens that extend it three helpers, each usable on its own. One loads an
 * interstitial ad and shows it as soon as it arrives, then always hands control back through a
 * callback. One puts a fresh banner ad into a container. One sends a plain-text share intent that
 * carries the store link for this package.
 */
package com.garlabex.flippymodfridaynightfunkinpiano;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Base of the list and game screens: the log tag, the interstitial and banner ads, and sharing the
 * app's store link.
 */
public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "PianoTiles";

    /**
     * Runs once an interstitial is closed, or could not load or show.
     */
    public static class AdCallback {
        /**
         * Empty by default, so a caller overrides it with the step to take next; showInterAd runs
         * it on each of the three outcomes below.
         */
        public void run() {
        }
    }

    public void showInterAd(final AdCallback callback) {
        // A new ad is loaded on every call with the admobinter unit, so the callback waits first
        // for the load and then, when an ad shows, for its dismissal.
        InterstitialAd.load(this, getString(R.string.admobinter), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The content callback is set before show, so closing the ad and a failed show
                // both continue the caller's flow.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.run();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        callback.run();
                    }
                });
                interstitialAd.show(BaseActivity.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A load failure runs the callback at once, so the caller goes on without an ad.
                callback.run();
            }
        });
    }

    public void showBannerAd(AdSize size, ViewGroup container) {
        AdView adView = new AdView(this);
        adView.setAdSize(size);
        adView.setAdUnitId(getString(R.string.admobbanner));
        // Clearing the container before adding the new view keeps it to one banner even when this
        // is called again.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The shareit string is joined directly to the store URL for this package name, with no
        // separator added between them.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareit) + "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        // Started as it is, with no chooser wrapped around the intent.
        startActivity(intent);
    }
}
