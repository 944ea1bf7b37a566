/*
 * Launcher screen. It stores itself in a static field so another screen can finish it, opens
 * DiscActivity from the disclaimer button, and opens ExitActivity on back.
 */
package com.Fenrevan.DesignofHomeCurtain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DesignofHomeCurtain.Fenrevan.R;

public class MainActivity extends AppCompatActivity {
    /**
     * The launcher screen, finished by ExitActivity's Exit button.
     */
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);

        findViewById(R.id.disclaimer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DiscActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes this screen itself; leaving goes
        // through ExitActivity.
        startActivity(new Intent(this, ExitActivity.class));
    }
}
