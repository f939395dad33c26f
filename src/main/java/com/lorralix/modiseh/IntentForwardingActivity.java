/*
 * Relays both the launching intent and any later intent delivered to a running instance to the
 * splash screen.
 */
package com.lorralix.modiseh;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorralix.modiseh.view.activity.SplashActivity;

/**
 * Forwards every intent it receives to the splash screen.
 */

public class IntentForwardingActivity extends AppCompatActivity {

    public final void forwardToSplash(Intent intent) {
        // Reuses the incoming intent object, so its action, data and extras reach the splash
        // screen; only the target component is replaced.
        intent.setClass(this, SplashActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        forwardToSplash(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forwardToSplash(intent);
    }
}
