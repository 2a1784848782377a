// Stand-in for the StartApp SDK, which is not rebuilt here: there is no ad server, so there is
// never an ad to show.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }
}
