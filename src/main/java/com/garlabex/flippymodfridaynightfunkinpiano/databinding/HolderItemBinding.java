/*
 * Finds one track row's views by id under the row root: the title, the best score text, three star
 * images and the play button.
 */
package com.garlabex.flippymodfridaynightfunkinpiano.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlabex.flippymodfridaynightfunkinpiano.R;

// Written here as the data binding compiler would generate it from res/layout/holder_item.xml.
public class HolderItemBinding extends LayoutBinding {
    public final TextView best;
    /**
     * In the tests, clicking this button starts the game screen for the row's track.
     */
    public final ImageButton play;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final TextView title;

    public HolderItemBinding(View root) {
        super(root);
        best = root.findViewById(R.id.best);
        play = root.findViewById(R.id.play);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        title = root.findViewById(R.id.title);
    }
}
