// Stand-in for the mobile ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /** Loads like any other ad: the callback hears later whether an ad arrived. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback callback) {
        // The ad unit id and orientation are ignored in this stub, while the real SDK loads for
        // that unit and orientation; here only connectivity decides the result.
        new AdLoader.Builder(context, adUnitId).withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAppOpenAdLoaded(new AppOpenAd());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                callback.onAppOpenAdFailedToLoad(new LoadAdError(errorCode, "No network"));
            }
        }).build().loadAd(request);
    }

    /** Shows a plain dialog over the activity; dismissing it dismisses the ad. */
    public void show(Activity activity, final FullScreenContentCallback callback) {
        if (activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "No activity"));
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        TextView label = new TextView(activity);
        label.setText("Ad");
        dialog.setContentView(label);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {}

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {}
    }
}
