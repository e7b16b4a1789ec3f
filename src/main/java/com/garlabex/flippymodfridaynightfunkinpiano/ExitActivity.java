/*
 * Shows the screen reached when back is pressed on the track list, with share, rate and exit
 * buttons under a native ad. onCreate wires all three buttons and starts the ad request, and the
 * ad listener then shows or hides the ad container. Exit closes both this screen and the list
 * screen published through MainActivity.instance. Share and rate pass the app's store page link to
 * other apps through intents.
 */
package com.garlabex.flippymodfridaynightfunkinpiano;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class ExitActivity extends AppCompatActivity {
    /**
     * Container around the native ad template. It stays hidden when loading fails and is shown
     * once an ad arrives, so no empty ad space is left on screen.
     */
    private RelativeLayout iklannative;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // Each button is named for what it does. The share button has the view id id_cancel.
        final Button share = findViewById(R.id.id_cancel);
        final Button exit = findViewById(R.id.id_exit);
        final Button rate = findViewById(R.id.id_rate);

        iklannative = findViewById(R.id.iklannative);
        // The ad callback fills the template view with the default style. The listener below
        // decides whether the surrounding container is visible at all.
        AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.nativeid))
                .forNativeAd(ad -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    TemplateView template = findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(ad);

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        iklannative.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        iklannative.setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        share.setOnClickListener(v -> {
            // The link is built from this package's name, so it points at the installed app's own
            // listing. The shareit text is put directly in front of it with no separator.
            String shareBody = "https://play.google.com/store/apps/details?id="+getPackageName();
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit)+shareBody);
            sharingIntent.setType("text/plain");
            // The intent is started directly rather than through a chooser, so the system picks
            // the receiving app.
            startActivity(sharingIntent);
        });

        exit.setOnClickListener(v -> {
            finish();
            // This relies on MainActivity.onCreate having already set instance. That holds whenever
            // this screen is reached from its back press.
            MainActivity.instance.finish();
        });

        rate.setOnClickListener(v -> gotoUrl("https://play.google.com/store/apps/details?id="+getPackageName()));
    }
    /**
     * Opens any URL string with ACTION_VIEW. The rate button passes the same store link that the
     * share button builds.
     */
    void gotoUrl(String s){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
    }
}
