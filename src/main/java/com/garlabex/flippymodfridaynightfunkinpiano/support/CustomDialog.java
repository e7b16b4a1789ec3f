/*
 * Wraps a themed Dialog around a single binding that is inflated once. The with factories build
 * the dialog. The listener, which must be set before the first show, receives the dialog together
 * with that same binding on every show, and receives the dialog alone on cancel.
 */
package com.garlabex.flippymodfridaynightfunkinpiano.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog over a data bound layout. The layout is inflated once; each show hands the listener the
 * dialog and that binding.
 */
public class CustomDialog<T extends ViewDataBinding> extends Dialog {
    private final T binding;
    private BindingListener<T> listener;

    /**
     * Private, so every dialog is built through one of the with factories.
     */
    private CustomDialog(Context context, int theme, int layout) {
        super(context, theme);
        // Inflated only once, so every onShow gets the same binding, and views changed during one
        // show keep those changes into the next.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
        setContentView(binding.getRoot());
        // The listener is read when each event fires, not when the dialog is built, so it must be
        // set before the dialog shows or is cancelled.
        setOnShowListener(dialog -> listener.onShow(dialog, binding));
        setOnCancelListener(dialog -> listener.onCancel(dialog));
    }

    public static <T extends ViewDataBinding> CustomDialog<T> with(Context context, int theme, int layout) {
        return new CustomDialog<>(context, theme, layout);
    }

    /**
     * Sets cancelable first, then attaches the listener, and returns the same dialog so calls can
     * be chained.
     */
    public static <T extends ViewDataBinding> CustomDialog<T> with(Context context, int theme, int layout, boolean cancelable, BindingListener<T> listener) {
        CustomDialog<T> dialog = with(context, theme, layout);
        dialog.setCancelable(cancelable);
        return dialog.setBindingListener(listener);
    }

    public CustomDialog<T> setBindingListener(BindingListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public abstract static class BindingListener<T extends ViewDataBinding> {
        public abstract void onShow(DialogInterface dialog, T binding);

        /**
         * Optional to override; by default a cancel is ignored.
         */
        public void onCancel(DialogInterface dialog) {
        }
    }
}
