// Stand-in for Google's Mobile Ads SDK, which is not rebuilt here: there is no ad server.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            // Builds an empty request, while the real Builder also takes options such as keywords.
            return new AdRequest();
        }
    }
}
