/*
 * Application subclass that publishes itself through the static mAppContext in onCreate and owns
 * the single Google interstitial. loadGoogleAd must run before showMyAd; until then showMyAd does
 * nothing.
 */
package com.dorrorel;

import android.app.Application;
import android.content.Context;

import com.dorrorel.ui.MaraBapaNaVar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The Application. It keeps itself in mAppContext for MaraBapaNaVar, and holds the Google
 * interstitial (MaraBapaNaVar.MyAdID) that the screens show in mode "4".
 */
public class JecheteApdaBapaChe extends Application {
    /**
     * Set before any activity is created, because the framework runs Application.onCreate first.
     */
    public static Context mAppContext;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = this;
    }

    // Called once the settings are fetched, so MyAdID is known.
    public void loadGoogleAd() {
        // Each call builds a new ad and replaces the earlier one, so an ad that had already loaded
        // is dropped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(MaraBapaNaVar.MyAdID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Shows the ad only once it has loaded.
    public void showMyAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
