package com.garlabex.flippymodfridaynightfunkinpiano.databinding;

import android.view.View;
import android.widget.Button;

import com.garlabex.flippymodfridaynightfunkinpiano.R;

// Written here as the data binding compiler would generate it from res/layout/dialog_consent.xml.
public class DialogConsentBinding extends LayoutBinding {
    public final Button accept;
    public final Button decline;

    /**
     * Both buttons are looked up under the dialog_consent root. A missing id leaves its field
     * null.
     */
    public DialogConsentBinding(View root) {
        super(root);
        accept = root.findViewById(R.id.accept);
        decline = root.findViewById(R.id.decline);
    }
}
