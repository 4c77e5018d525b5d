// Stand-in for the Google Mobile Ads SDK's AdRequest: no ad service is reachable here, so a
// request carries nothing and no ad ever loads.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
