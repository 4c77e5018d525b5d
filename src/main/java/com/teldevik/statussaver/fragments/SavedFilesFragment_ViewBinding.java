/*
 * Binds SavedFilesFragment's view fields to the views in an inflated layout, and releases them.
 * The constructor assigns each field from its id under source. unbind nulls every field, so the
 * fragment stops referencing those views, and it may run only once.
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

public class SavedFilesFragment_ViewBinding implements Unbinder {
  private SavedFilesFragment target;

  public SavedFilesFragment_ViewBinding(SavedFilesFragment target, View source) {
    this.target = target;

    // Every lookup demands that the id exists with the stated type; the field name in quotes
    // identifies the failure otherwise.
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
    SavedFilesFragment target = this.target;
    // Clearing target first turns a second unbind into an exception rather than a silent repeat.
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
