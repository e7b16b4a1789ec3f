package com.garlabex.flippymodfridaynightfunkinpiano.support;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a header over the top of a list: the first row starts below it, and each time the list is
 * drawn onScroll hears how far the list has scrolled.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final View header;
    private final boolean scrollHeader;

    // scrollHeader: whether the header moves up with the list or stays in place
    public StickyItemDecoration(View header, boolean scrollHeader) {
        this.header = header;
        this.scrollHeader = scrollHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the row at adapter position 0 is pushed down, by the header's measured height. If
        // the header is not yet measured, that height and so the gap are 0.
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = header.getMeasuredHeight();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Runs on every redraw of the list, scrolls included, so the header tracks the current
        // scroll offset.
        onScroll(parent.computeVerticalScrollOffset());
    }

    // delta: how far the list has scrolled, in pixels
    public void onScroll(float delta) {
        // When scrollHeader is false the header keeps its place.
        if (scrollHeader)
            header.setTranslationY(-delta);
    }
}
