/*
 * Loads an app-open full-screen ad and shows it whenever the whole process comes back to the
 * foreground. The constructor registers the instance both for per-activity callbacks, which keep
 * currentActivity pointed at the latest started or resumed activity, and for the process
 * lifecycle, whose ON_START triggers showAdIfAvailable. A loaded ad counts as available only for
 * four hours after loadTime. When no ad can be shown, a new load is requested; after dismissal the
 * ad is cleared and reloaded for the next foreground. The static isShowingAd flag prevents a
 * second show while one is on screen.
 */
package com.Fenrevan.DesignofHomeCurtain;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class OpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    private static boolean isShowingAd = false;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private final MyApplication application;
    private Activity currentActivity;

    /**
     * Epoch milliseconds of the last successful load; the initial 0 is harmless because appOpenAd
     * is null until a load succeeds.
     */
    private long loadTime = 0;

    public OpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest()
    {
        return new AdRequest.Builder().build();
    }

    /**
     * Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000, so
     * it counts as fresh.
     */
    private boolean isLoadTimeWithin(long numHours)
    {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        return (dateDifference < (DateUtils.HOUR_IN_MILLIS * numHours));
    }

    public void loadAd()
    {
        // A fresh ad is kept rather than replaced by a second request.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                OpenManager.this.appOpenAd = ad;
                // The timestamp is taken on load, so freshness is measured from arrival, not from
                // the request.
                OpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {}
        };

        AppOpenAd
                .load(this.application,
                        AppConfig.appOpenAdUnitId,
                        createAdRequest(),
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        this.loadCallback);
    }

    public boolean isAdAvailable()
    {
        return appOpenAd != null && isLoadTimeWithin(4);
    }

    public void showAdIfAvailable()
    {
        if (!OpenManager.isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad makes isAdAvailable false so loadAd actually fetches
                            // a replacement.
                            OpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The flag is set only once the ad is really on screen, not when show
                            // is called.
                            isShowingAd = true;
                        }
                    };
            // The ad is shown over the activity last recorded by the lifecycle callbacks.
            this.appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Fires on process-wide start, that is when the app returns from the background, not on
        // every activity start.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, until the next start or resume sets it again.
        currentActivity = null;
    }
}
