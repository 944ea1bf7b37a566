/*
 * Shows a disclaimer screen with an up arrow in the action bar and a floating button that opens an
 * email chooser addressed to the configured developer address. The subject and body are built from
 * string resources at click time. onCreate must inflate the layout before initViews looks up the
 * button, and initViews must run before setupEmailButton attaches its listener.
 */
package com.Fenrevan.DesignofHomeCurtain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DesignofHomeCurtain.Fenrevan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DiscActivity extends AppCompatActivity {
        FloatingActionButton emailButton;
        /**
         * Called when the activity is first created.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_disc);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Replaces the default up arrow with the app's own back drawable.
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back ));
            setTitle("Disclaimer");

            // Order matters: setupEmailButton dereferences the field that initViews fills from the
            // inflated layout.
            initViews();
            setupEmailButton();

        }
    private void initViews() {
        emailButton = findViewById(R.id.report_email);
    }
    private void setupEmailButton() {
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject is the app name and the subject string joined by ": "; the body
                // joins three strings with no separators, so any spacing must be inside the
                // resources.
                String emailSubject = getResources().getString(R.string.app_name) + ": " + getResources().getString(R.string.email_subject);
                String emailBody = getResources().getString(R.string.email_body_1) + getResources().getString(R.string.enter_links) + getResources().getString(R.string.email_body_2);

                // ACTION_SENDTO with a mailto URI restricts the chooser to apps that handle
                // mailto; the address travels in the URI rather than as an extra.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", AppConfig.developerEmail, null));

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                // The chooser is shown on every click, titled by the email_client string.
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.email_client)));
            }
        });
    }
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The up arrow maps to the same behavior as the system back key.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            // Returning true marks every menu item as handled, not only home.
            return true;
        }

    }
