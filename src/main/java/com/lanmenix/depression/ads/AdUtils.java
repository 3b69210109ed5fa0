/*
 * Decides whether to show a banner ad and, if so, fits an adaptive banner to its container.
 * checkToSetAds asks supportAppNotPurchased, which reads the use_ads preference and turns it off
 * for good once a separate support package is found installed. A false result clears and hides the
 * container. Otherwise setUpAds makes the container visible and defers loadBanner until layout,
 * where getAdSize converts the container width to dp for the adaptive size.
 */
package com.lanmenix.depression.ads;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lanmenix.depression.utilities.PrefUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdUtils {

    /**
     * Chooses between the test unit id and AD_UNIT_ID in loadBanner.
     */
    public static final boolean TEST_ADS = false;
    public static final String REWARDED_TEST_AD = "ca-app-pub-3940256099942544/5224354917";
    public static final  String AD_UNIT_TEST_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public static void checkToSetAds(final AdView adView,
                                     final FrameLayout adContainerView,
                                     final FragmentActivity context){
        // A false result means no ads, so any banner already in the container is removed and the
        // space collapsed.
        if(!supportAppNotPurchased(context)) {
            if (adContainerView != null) {
                adContainerView.removeAllViews();
                adContainerView.setVisibility(View.GONE);
            }
        } else {
            setUpAds(adView, adContainerView, context);
        }
    }

    private static void setUpAds(final AdView adView,
                                 final FrameLayout adContainerView,
                                 final FragmentActivity context) {
        // Without an activity or container there is nothing to size or attach to, so no ad is
        // requested.
        if(context == null || adContainerView == null) {
            return;
        }
        adContainerView.setVisibility(View.VISIBLE);
            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.
            adContainerView
                    .post(
                            () -> loadBanner(adView, adContainerView, context));
    }

    private static boolean removeAds(final FragmentActivity context) {
        boolean removeAds = false;
        if(context != null) {
            // The preference defaults to true, so ads stay on until something stores false; once
            // false is stored, the package lookup is no longer reached.
            removeAds = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("use_ads", true);
            if (removeAds && isPackageInstalled(context)) {
                PrefUtil.commitBooleanPrefs("use_ads", false, context);
                removeAds = false;
            }
        }
        return removeAds;
    }

    private static boolean isPackageInstalled(final Activity context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // the only path that returns false.
            packageManager.getPackageInfo("com.lanmenix.support", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static boolean supportAppNotPurchased(final FragmentActivity context) {
        return removeAds(context);
    }

    private static void loadBanner(final AdView adView, final FrameLayout adContainerView, final FragmentActivity context) {
        if(context != null) {
            adView.setAdUnitId(TEST_ADS ? AD_UNIT_TEST_ID : AD_UNIT_ID);

            // Clearing first keeps a single AdView in the container even if loadBanner runs again
            // for the same container.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);

            // Create an ad request.
            AdSize adSize = getAdSize(adContainerView, context);
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        }
    }

    private static AdSize getAdSize(final FrameLayout adContainerView, final FragmentActivity context) {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        AdSize adSize = null;
        if(context != null) {
            Display display = context.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = adContainerView.getWidth();
            // If the ad hasn't been laid out, default to the full screen width
            if(adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            // Pixels divided by density gives dp: a 1080-pixel width at density 2.625 becomes 411,
            // truncated by the int cast.
            int adWidth = (int) (adWidthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        }
        // Null only when no activity was given; loadBanner already checks for that before calling
        // here.
        return adSize;
    }
}
