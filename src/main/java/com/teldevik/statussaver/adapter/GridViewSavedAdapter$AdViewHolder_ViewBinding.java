/*
 * Connects an ad cell's layout to the nine view fields of GridViewSavedAdapter.AdViewHolder and
 * later drops those references. ButterKnife.bind(this, itemView) in the holder's constructor finds
 * this class by its name and calls the constructor, which looks up each view by id in the inflated
 * cell. unbind clears the same fields and may run only once per instance.
 */
package com.teldevik.statussaver.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.teldevik.statussaver.R;

public class GridViewSavedAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private GridViewSavedAdapter.AdViewHolder target;

  public GridViewSavedAdapter$AdViewHolder_ViewBinding(GridViewSavedAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view has the wrong class. A layout without any of these views
    // therefore fails when the holder is created, not when it is bound.
    target.adUnit = Utils.findRequiredViewAsType(source, R.id.ad_unit, "field 'adUnit'", ConstraintLayout.class);
    target.mAdMedia = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'mAdMedia'", MediaView.class);
    target.mAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mAdIcon'", AdIconView.class);
    target.mAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'mAdTitle'", TextView.class);
    target.mAdBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'mAdBody'", TextView.class);
    target.mAdSocialContext = Utils.findRequiredViewAsType(source, R.id.native_ad_social_context, "field 'mAdSocialContext'", TextView.class);
    target.mSponsoredLabel = Utils.findRequiredViewAsType(source, R.id.sponsored_label, "field 'mSponsoredLabel'", TextView.class);
    target.mAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'mAdCallToAction'", Button.class);
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridViewSavedAdapter.AdViewHolder target = this.target;
    // Because target is cleared first, a second unbind call hits this check and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adUnit = null;
    target.mAdMedia = null;
    target.mAdIcon = null;
    target.mAdTitle = null;
    target.mAdBody = null;
    target.mAdSocialContext = null;
    target.mSponsoredLabel = null;
    target.mAdCallToAction = null;
    target.adChoicesContainer = null;
  }
}
