/*
 * An exit confirmation screen that loads a native ad into a template view and offers buttons to
 * cancel, quit the app, rate it, see more apps, share it, or open the privacy policy. The ad
 * container's visibility is driven by the ad listener once loading finishes, so it stays as the
 * layout declares until then. Quitting finishes this screen and also the main activity through its
 * static instance field. All store and policy pages open through openUrl, which hands the URL to
 * whichever app handles ACTION_VIEW for it.
 */
package com.Fenrevan.DesignofHomeCurtain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.DesignofHomeCurtain.Fenrevan.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ExitActivity extends AppCompatActivity {

    private Button cancelButton, exitButton, moreButton, shareButton, rateButton, privacyButton;
    private RelativeLayout adContainer;
    /**
     * If no installed app can view the URL, startActivity throws ActivityNotFoundException.
     */
    void openUrl(String url){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        moreButton = findViewById(R.id.id_more);
        shareButton = findViewById(R.id.id_share);
        privacyButton = findViewById(R.id.id_pp);
        cancelButton = findViewById(R.id.id_cancel);
        exitButton = findViewById(R.id.id_exit);
        rateButton = findViewById(R.id.id_rate);

        // Container around the native ad; the listener below shows or hides it.
        adContainer = findViewById(R.id.iklannative);

        // The native ad unit id comes from the nativeid string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.nativeid));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Default template styles are applied before the ad is attached, so the template
                // renders with its built-in look.
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(new NativeTemplateStyle.Builder().build());
                template.setNativeAd(unifiedNativeAd);

            }

        });
        // Visible on a successful load, gone on failure, so an empty ad area is never left taking
        // space after a failed request.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }
        });
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        // Loading is asynchronous; the callbacks above fire later, after the buttons below are
        // already wired.
        builder.build().loadAd(new AdRequest.Builder().build());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes only this screen, returning to the activity beneath it.
                finish();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both screens are finished so the app leaves the foreground, not just this
                // dialog.
                finish();
                MainActivity.instance.finish();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the app's store page in whatever app handles the link.
                String link = "https://play.google.com/store/apps/details?id=com.example.decorapp";

                openUrl(link);
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // developerId is appended as the id query value.
                String link =
                        "https://play.google.com/store/apps/developer?id="+AppConfig.developerId;

                openUrl(link);
            }
        });

        // Builds a plain-text share with the app name as subject and a message followed by the
        // store link for the running package.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "Hey my friend(s) check out this amazing application";
                // The store link for the running package, appended to the message body.
                String storeLink = "https://play.google.com/store/apps/details?id=" +
                        getPackageName() + " \n";
                share.putExtra(Intent.EXTRA_SUBJECT,getResources().
                        getString(R.string.app_name)+" Application");
                // The body is the message, " \n ", then the link, which itself ends with " \n".
                share.putExtra(Intent.EXTRA_TEXT, shareBody + " \n "+ storeLink);
                startActivity(Intent.createChooser(share, "Share via"));

            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The policy page address is read from AppConfig.
                openUrl(AppConfig.privacyPolicyUrl);
            }
        });
    }

}
