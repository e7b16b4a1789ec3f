/*
 * Finds the game screen's views once, by id under the inflated root, and exposes them as typed
 * final fields: the board, the score and best texts, the progress bar, the start, end and resume
 * overlays, and the title. The game code then reaches each view without any further lookups.
 */
package com.garlabex.flippymodfridaynightfunkinpiano.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlabex.flippymodfridaynightfunkinpiano.R;
import com.garlabex.flippymodfridaynightfunkinpiano.support.TileView;

// Written here as the data binding compiler would generate it from res/layout/activity_game.xml.
public class ActivityGameBinding extends LayoutBinding {
    public final TextView best;
    public final TextView endView;
    public final ProgressBar progress;
    public final Button resume;
    public final LinearLayout resumeView;
    public final TextView scoreView;
    public final TextView startView;
    /**
     * Cast to the app's TileView class, so the view with this id in the layout must be of that
     * class.
     */
    public final TileView tileView;
    public final TextView title;

    /**
     * findViewById yields null for an id the layout lacks. Because the fields are final, each one
     * stays fixed for the life of the binding.
     */
    public ActivityGameBinding(View root) {
        super(root);
        best = root.findViewById(R.id.best);
        endView = root.findViewById(R.id.end_view);
        progress = root.findViewById(R.id.progress);
        resume = root.findViewById(R.id.resume);
        resumeView = root.findViewById(R.id.resume_view);
        scoreView = root.findViewById(R.id.score_view);
        startView = root.findViewById(R.id.start_view);
        tileView = root.findViewById(R.id.tile_view);
        title = root.findViewById(R.id.title);
    }
}
