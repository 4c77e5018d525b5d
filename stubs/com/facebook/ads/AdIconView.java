// Stand-in for the Audience Network SDK's AdIconView: an empty view that inflates from the ad cell's
// layout. No ad service is reachable here, so it never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
