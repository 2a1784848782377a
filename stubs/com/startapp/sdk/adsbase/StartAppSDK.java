// Stand-in for the StartApp SDK, which is not rebuilt here: there is no ad server.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    /**
     * The app ID and the return-ads flag are ignored here, while the real init registers them with
     * the SDK.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
