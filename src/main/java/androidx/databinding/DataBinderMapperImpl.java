/*
 * Resolves a layout resource id to the typed binding for that layout, so inflating one of the
 * app's five layouts through the data binding utilities returns a binding with its view fields
 * already found. Only the single-root lookup is filled in. The multi-root, tag and id-to-name
 * lookups answer null or zero whatever they are given.
 */
package androidx.databinding;

import android.view.View;

import com.garlabex.flippymodfridaynightfunkinpiano.R;
import com.garlabex.flippymodfridaynightfunkinpiano.databinding.ActivityGameBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.databinding.ActivityMainBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.databinding.DialogConsentBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.databinding.DialogFinishBinding;
import com.garlabex.flippymodfridaynightfunkinpiano.databinding.HolderItemBinding;

/**
 * Written here as the data binding compiler would generate it: maps each layout to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The component argument is never read, and each case builds a new binding whose
        // constructor finds its views under the given root.
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBinding(view);
            case R.layout.activity_game:
                return new ActivityGameBinding(view);
            case R.layout.dialog_finish:
                return new DialogFinishBinding(view);
            case R.layout.dialog_consent:
                return new DialogConsentBinding(view);
            case R.layout.holder_item:
                return new HolderItemBinding(view);
            // Any layout id other than these five gives null, so no binding comes back for it.
            default:
                return null;
        }
    }

    /**
     * A layout inflated as several root views gets no binding here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Zero for every tag, so no layout is ever matched by its tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
