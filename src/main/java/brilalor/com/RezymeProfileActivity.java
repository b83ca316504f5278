/*
 * Injects its fields from the application's Dagger component, so Brilalor.onCreate must already
 * have built it; the back icon simply finishes the activity.
 */
package brilalor.com;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import api.ApiService;

import fragments.resume.ProfileFragment;

import javax.inject.Inject;
import javax.inject.Named;

import model.UserLogin;

/**
 * Shows the user's resume: a title bar with back and ProfileFragment in its container.
 * Started by AftesiteFragment after the resume is saved.
 */
public class RezymeProfileActivity extends FragmentActivity {

    @Inject
    @Named("withoutRxBus")
    ApiService apiService;

    @Inject
    UserLogin userLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rezyme_profile_activity);
        ((Brilalor) getApplication()).getComponent().inject(this);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // Only on a fresh start: after a recreation the fragment manager restores the existing
        // ProfileFragment, and adding another would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rezyme_profile_container, new ProfileFragment())
                    .commit();
        }
    }
}
