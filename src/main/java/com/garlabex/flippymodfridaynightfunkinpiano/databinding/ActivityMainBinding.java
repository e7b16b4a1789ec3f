package com.garlabex.flippymodfridaynightfunkinpiano.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlabex.flippymodfridaynightfunkinpiano.R;

// Written here as the data binding compiler would generate it from res/layout/activity_main.xml.
public class ActivityMainBinding extends LayoutBinding {
    public final TextView header;
    public final RecyclerView list;

    /**
     * root must be the inflated activity_main layout. header and list are null if it lacks those
     * ids.
     */
    public ActivityMainBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        list = root.findViewById(R.id.list);
    }
}
