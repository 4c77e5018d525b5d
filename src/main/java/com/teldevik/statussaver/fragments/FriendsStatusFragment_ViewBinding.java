/*
 * Links FriendsStatusFragment's view fields to the views of an inflated layout, and clears them
 * again. The constructor looks up each id under source and assigns the matching field. After
 * unbind, the fragment holds none of these views, and a second unbind is refused.
 */
package com.teldevik.statussaver.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevik.statussaver.R;

public class FriendsStatusFragment_ViewBinding implements Unbinder {
  private FriendsStatusFragment target;

  public FriendsStatusFragment_ViewBinding(FriendsStatusFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name labels the
    // error when it does not.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioImages = Utils.findRequiredViewAsType(source, R.id.radioImages, "field 'radioImages'", RadioButton.class);
    target.radioVideos = Utils.findRequiredViewAsType(source, R.id.radioVideos, "field 'radioVideos'", RadioButton.class);
    target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'", RecyclerView.class);
    target.emptyScreen = Utils.findRequiredViewAsType(source, R.id.emptyScreen, "field 'emptyScreen'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendsStatusFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioImages = null;
    target.radioVideos = null;
    target.imagesRecyclerView = null;
    target.emptyScreen = null;
    target.emptyText = null;
    target.swipeRefreshLayout = null;
  }
}
