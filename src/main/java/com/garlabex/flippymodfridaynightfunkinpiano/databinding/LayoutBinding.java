package com.garlabex.flippymodfridaynightfunkinpiano.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the bindings that the data binding compiler would generate, which this Maven build
 * does not run. The layouts declare no variables, so there is nothing to bind.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    protected LayoutBinding(View root) {
        // No binding component and 0 observed fields, which matches onFieldChange never having a
        // field to react to.
        super(null, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, because the layouts declare no variables to accept.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
