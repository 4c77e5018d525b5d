/*
 * Looks up the nine views of a native-ad grid cell from the cell's root view, stores them in
 * AdViewHolder's fields, and clears them again in unbind. Each lookup throws if the layout lacks
 * the id or the view has a different class, so the cell layout must contain all nine views with
 * matching types. No click listeners are set here; ad clicks are registered later, in
 * AdViewHolder.bindView.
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

public class GridViewAdapter$AdViewHolder_ViewBinding implements Unbinder {
    private GridViewAdapter.AdViewHolder target;

    public GridViewAdapter$AdViewHolder_ViewBinding(GridViewAdapter.AdViewHolder target, View source) {
        this.target = target;

        // AdViewHolder.bindView reads these fields, so they must all be set before the holder is
        // bound.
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
        GridViewAdapter.AdViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the cell's views.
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
