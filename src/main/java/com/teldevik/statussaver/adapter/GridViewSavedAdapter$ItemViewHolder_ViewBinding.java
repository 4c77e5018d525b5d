/*
 * Connects a grid item's layout to the image and playButton fields of
 * GridViewSavedAdapter.ItemViewHolder; ButterKnife.bind in the holder constructor creates it, and
 * unbind nulls both fields once, throwing on a repeated call.
 */
package com.teldevik.statussaver.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevik.statussaver.R;

public class GridViewSavedAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GridViewSavedAdapter.ItemViewHolder target;

  public GridViewSavedAdapter$ItemViewHolder_ViewBinding(GridViewSavedAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist as ImageViews in the inflated item_square_image, or construction throws
    // IllegalStateException.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    GridViewSavedAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.playButton = null;
  }
}
