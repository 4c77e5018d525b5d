// Stand-in for the Audience Network SDK's AdChoicesView: an empty view for an ad cell's AdChoices
// corner. No ad service is reachable here, so no ad ever needs one.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    /**
     * This stub ignores nativeAd and expandable and shows nothing, unlike the SDK, which draws the
     * ad's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
