/*
 * Finds the result dialog's views by id under its root. These are the banner container, the score
 * and best texts, three star images, and the replay, quit and share buttons. The dialog code then
 * fills and wires them through these typed fields.
 */
package com.garlabex.flippymodfridaynightfunkinpiano.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlabex.flippymodfridaynightfunkinpiano.R;

// Written here as the data binding compiler would generate it from res/layout/dialog_finish.xml.
public class DialogFinishBinding extends LayoutBinding {
    /**
     * An empty frame for an ad view added at run time; the result test expects exactly one child
     * in it.
     */
    public final FrameLayout banner;
    public final TextView best;
    public final Button quit;
    public final Button replay;
    public final TextView score;
    public final Button share;
    /**
     * Each star shows one star earned, and the tests read their drawables to check the count.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final TextView title;

    public DialogFinishBinding(View root) {
        super(root);
        banner = root.findViewById(R.id.banner);
        best = root.findViewById(R.id.best);
        quit = root.findViewById(R.id.quit);
        replay = root.findViewById(R.id.replay);
        score = root.findViewById(R.id.score);
        share = root.findViewById(R.id.share);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        title = root.findViewById(R.id.title);
    }
}
