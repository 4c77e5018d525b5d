/*
 * Finds the thumbnail and play-icon image views in a grid cell, assigns them to ItemViewHolder's
 * fields, and clears them in unbind. A missing id or a view that is not an ImageView throws during
 * lookup.
 */
package com.teldevik.statussaver.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevik.statussaver.R;

public class GridViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private GridViewAdapter.ItemViewHolder target;

    public GridViewAdapter$ItemViewHolder_ViewBinding(GridViewAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        GridViewAdapter.ItemViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.playButton = null;
    }
}
