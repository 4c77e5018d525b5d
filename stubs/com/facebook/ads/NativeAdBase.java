// Stand-in for the Audience Network SDK's NativeAdBase: only the media cache flags that the
// app passes when it asks for ads. No ad service is reachable here.
package com.facebook.ads;

public abstract class NativeAdBase {

    public enum MediaCacheFlag {
        NONE,
        ALL
    }
}
