/*
 * Injects from the application component, then starts MainActivity and finishes at once, so
 * pressing back in MainActivity does not return here.
 */
package brilalor.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import persistency.AppPreferences;

/**
 * Launcher: opens MainActivity and closes itself.
 */
public class SplashActivity extends Activity {

    @Inject AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Brilalor) getApplication()).getComponent().inject(this);

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
