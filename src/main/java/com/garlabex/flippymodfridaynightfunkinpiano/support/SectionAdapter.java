/*
 * Lays several sections end to end in one RecyclerView list. Each adapter position is mapped to a
 * section by subtracting the sizes of the sections before it. A section's index doubles as the
 * view type, which picks that section's row layout. At bind time the section fills the row and
 * wires click listeners on the view ids it lists.
 */
package com.garlabex.flippymodfridaynightfunkinpiano.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter made of sections, each with its own data bound row layout and items.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.Holder> {
    /**
     * List order follows the order sections were added in. Each section's item list is kept by
     * reference, so it is read live at every count, type lookup and bind.
     */
    private final List<SectionList> sections = new ArrayList<>();

    public void addSection(SectionList section) {
        sections.add(section);
        // Adding a section redraws the whole list, but later changes to a section's item list are
        // not observed here.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // The total is the sum of all section sizes, and an empty section adds zero.
        for (SectionList section : sections)
            count += section.items.size();
        return count;
    }

    // The view type of a row is the index of its section
    @Override
    public int getItemViewType(int position) {
        int index = 0;
        // Example with sizes 3 and 5: position 4 is not below 3, so it becomes 1 at index 1, and 1
        // is below 5, giving view type 1. An empty section is always passed, since a position is
        // never below its size of 0.
        while (position >= sections.get(index).items.size())
            position -= sections.get(index++).items.size();
        return index;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a section index, so a holder is only ever reused for rows of that same
        // section.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), sections.get(viewType).layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The holder's view type recovers the section, and subtracting the sizes of the sections
        // before it turns the adapter position into an index in that section's items. With sizes 3
        // and 5, position 4 binds item 1 of section 1.
        int index = holder.getItemViewType();
        for (int i = 0; i < index; i++)
            position -= sections.get(i).items.size();
        // The binding is passed to the section unchecked, as its own binding type.
        sections.get(index).bind(holder.binding, position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // One section: positions handed to it are indexes in its items
    public abstract static class SectionList<T, B extends ViewDataBinding> {
        private final int layout;
        private final List<T> items;
        /**
         * Empty by default, so no row view gets a listener until ids are set.
         */
        private int[] clickableViews = {};

        public SectionList(int layout, List<T> items) {
            this.layout = layout;
            this.items = items;
        }

        protected abstract void onBindItem(B binding, T item, int position);

        protected void onClick(View view, B binding, T item, int position) {
        }

        // The ids of the row views whose taps reach onClick
        public SectionList<T, B> setClickableViews(int... ids) {
            clickableViews = ids;
            return this;
        }

        public List<T> getItems() {
            return items;
        }

        void bind(B binding, int position) {
            T item = items.get(position);
            onBindItem(binding, item, position);
            // Listeners are set again on every bind and replace those left from the holder's
            // earlier item, so a recycled row reports the item and position it now shows.
            for (int id : clickableViews)
                binding.getRoot().findViewById(id).setOnClickListener(view -> onClick(view, binding, item, position));
        }
    }
}
