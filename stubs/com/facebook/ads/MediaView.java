// Stand-in for the Audience Network SDK's MediaView: an empty view that inflates from the ad cell's
// layout. No ad service is reachable here, so it never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
