// Stand-in for the Audience Network SDK's NativeAd: the members that the grids' ad cells call.
// No ad service is reachable here, so no NativeAd is ever loaded and nothing implements these.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public abstract class NativeAd extends NativeAdBase {

    public abstract String getAdvertiserName();

    public abstract String getAdBodyText();

    public abstract String getAdSocialContext();

    public abstract boolean hasCallToAction();

    public abstract String getAdCallToAction();

    public abstract String getSponsoredTranslation();

    public abstract void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
                                                    List<View> clickableViews);
}
