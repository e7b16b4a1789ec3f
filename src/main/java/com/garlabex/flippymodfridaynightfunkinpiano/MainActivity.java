/*
 * Lists every raw audio resource as a playable track with its saved best score and stars, and
 * opens the game for the chosen one. onCreate first gates ads on a stored consent flag, then
 * builds a one-section adapter over getMusics, a sticky header and a native ad. Per-track scores
 * are read in the bind callback, so onResume refreshes them by rebinding. Back opens the exit
 * screen, which relies on instance being set at the end of onCreate.
 */
package com.garlabex.flippymodfridaynightfunkinpiano;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlabex.flippymodfridaynightfunkinpiano.databinding.ActivityMainBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.databinding.DialogConsentBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.databinding.HolderItemBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.model.Music;
import com.garlabex.flippymodfridaynightfunkinpiano.support.CustomDialog;
import com.garlabex.flippymodfridaynightfunkinpiano.support.SectionAdapter;
import com.garlabex.flippymodfridaynightfunkinpiano.support.StickyItemDecoration;
import com.garlabex.flippymodfridaynightfunkinpiano.support.Utils;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Track list screen. It builds one entry per raw resource and launches the game. It also publishes
 * itself through instance so the exit screen can close it.
 */
public class MainActivity extends BaseActivity {
    /**
     * Set at the end of onCreate and not cleared here. ExitActivity calls finish on it.
     */
    public static Activity instance;
    private ActivityMainBinding binding;
    private SectionAdapter adapter;
    private SectionAdapter.SectionList listMusic;
    private RelativeLayout iklannative;
    /**
     * Kept as a field because the consent dialog's accept handler, wired before the loader is
     * built, loads through it later.
     */
    private AdLoader adLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The consent check runs before the layout is set. The dialog is only shown until
        // "ads_consent" is stored as true, and the native ad loads only once it is.
        checkAdsConsent();

        // Bind layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Load list
        listMusic = new SectionAdapter.SectionList<Music, HolderItemBinding>(R.layout.holder_item, getMusics()) {
            @Override
            protected void onBindItem(HolderItemBinding binding, Music item, int position) {
                // Load data
                item.best = App.getInt("best" + item.id, 0);
                item.stars = App.getInt("stars" + item.id, 0);

                // Update UI
                binding.title.setText(item.title);
                binding.best.setText(String.format("Best Score: %s", item.best));

                binding.star1.setImageResource(R.drawable.ic_star_border);
                binding.star2.setImageResource(R.drawable.ic_star_border);
                binding.star3.setImageResource(R.drawable.ic_star_border);

                // Stars fill in order: a stored 2 fills star1 and star2 and leaves star3 as a
                // border.
                if (item.stars >= 1)
                    binding.star1.setImageResource(R.drawable.ic_star_fill);

                if (item.stars >= 2)
                    binding.star2.setImageResource(R.drawable.ic_star_fill);

                if (item.stars >= 3)
                    binding.star3.setImageResource(R.drawable.ic_star_fill);
            }

            @Override
            protected void onClick(View view, HolderItemBinding binding, Music item, int position) {
                // The play view is the clickable view registered below, and this check stops any
                // other id from starting a game.
                if (view.getId() == R.id.play) {
                    // Start the game
                    Intent it = new Intent(MainActivity.this, GameActivity.class);
                    // GameActivity reads this back under the same "music" key.
                    it.putExtra("music", (Parcelable) listMusic.getItems().get(position));
                    startActivity(it);
                }
            }
        }.setClickableViews(R.id.play);

        // Populate the adapter data
        adapter = new SectionAdapter();
        adapter.addSection(listMusic);

        // Let's populate the list
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(new StickyItemDecoration(binding.header, false) {
            @Override
            public void onScroll(float delta) {
                super.onScroll(delta);
                // The header background fades in with scrolling. Its alpha follows delta but is
                // capped at 225, so delta 100 gives alpha 100 and any delta above 225 stays at
                // 225. The null check covers a header with no background.
                if (binding.header.getBackground() != null)
                    binding.header.getBackground().setAlpha((int) Math.min(delta, 225));
            }
        });

        iklannative = findViewById(R.id.iklannative);
        adLoader = new AdLoader.Builder(this,getString(R.string.nativeid))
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
        // While consent is not stored, no request is made here. The accept button in
        // checkAdsConsent makes it instead.
        if (App.getBoolean("ads_consent", false))
            adLoader.loadAd(new AdRequest.Builder().build());
        instance = this;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. It opens the exit screen, which can finish this activity
        // through instance.
        Intent intent_menu = new Intent(getApplicationContext(), ExitActivity.class);
        startActivity(intent_menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on return from a game refreshes best and stars, because onBindItem reads them
        // again.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public List<Music> getMusics() {
        List<Music> items = new ArrayList<>();

        // Every raw resource becomes a track, titled after its field name
        Field[] fields = R.raw.class.getFields();
        // Java's getFields returns fields in no particular order, so the list order follows
        // reflection.
        for (int i = 0; i < fields.length; i++) {
            try {
                // Underscores become spaces before wordFirstCap; for example "_playtime_pro"
                // becomes " playtime pro".
                final String name = fields[i].getName().replace("_", " ");
                // i is copied because the anonymous class body can only capture effectively final
                // locals.
                final int finalI = i;
                items.add(new Music() {
                    {
                        // The field is static, so getInt ignores its object argument and the track
                        // id is the raw resource id. Every track gets speed 9.
                        id = fields[finalI].getInt(fields[finalI]);
                        title = Utils.wordFirstCap(name);
                        speed = 9f;
                    }
                });
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped, and the remaining tracks still load.
                e.printStackTrace();
            }
        }

        return items;
    }
    private void checkAdsConsent() {
        // This runs before adLoader is built. The accept handler reads adLoader only when clicked,
        // and by then onCreate has assigned it.
        if (!App.getBoolean("ads_consent", false)) {
            CustomDialog.with(this, R.style.AppTheme, R.layout.dialog_consent, false, new CustomDialog.BindingListener<DialogConsentBinding>() {
                @Override
                public void onShow(final DialogInterface dialog, DialogConsentBinding binding) {
                    binding.accept.setOnClickListener(view -> {
                        App.put("ads_consent", true);
                        adLoader.loadAd(new AdRequest.Builder().build());
                        dialog.dismiss();
                    });

                    binding.decline.setOnClickListener(view -> {
                        // Decline uses the inherited back handling and bypasses this class's
                        // override, which would open the exit screen.
                        MainActivity.super.onBackPressed();
                        dialog.dismiss();
                    });
                }
            }).show();
        }
    }
}
