/*
 * Full-screen activity that acts as an alert, showing a title, a message and up to two buttons
 * whose texts come from intent extras or from the defaults in its fields. Both buttons close the
 * alert with a fade and schedule an action 500 ms later, which does something only when the OK
 * text is "Ç'kyçu": OK then runs logout, and Cancel refreshes the left menu of
 * ParentAcitivity.parentInstance.
 */
package customviews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;

import brilalor.com.Brilalor;
import brilalor.com.MainActivity;
import brilalor.com.ParentAcitivity;
import brilalor.com.R;

import javax.inject.Inject;
import javax.inject.Named;

import model.UserLogin;

import persistency.AppPreferences;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.Constants;

public class CustomAlert extends Activity {

    @Inject AppPreferences appPreferences;
    @Inject @Named("withoutRxBus") ApiService apiService;
    @Inject UserLogin userLogin;
    @Bind(R.id.tv_alert_title) TextView tv_alert_title;
    @Bind(R.id.tv_alert_message) TextView tv_alert_message;
    @Bind(R.id.bt_alert_cancel) Button bt_alert_cancel;
    @Bind(R.id.bt_alert_ok) Button bt_alert_ok;
    /**
     * Defaults used when the intent lacks the matching extra. An empty cancel text means the
     * cancel button is hidden.
     */
    String title = "Gabim!";
    String message = "Plotëso fushat";
    String ok_button_text = "OK";
    String cancel_button_text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_alert);
        // Views are bound and, on the next line, fields are injected before anything below reads
        // them. logout depends on the injected apiService, userLogin and appPreferences.
        ButterKnife.bind(this);
        ((Brilalor) getApplication()).getComponent().inject(this);

        // On Lollipop and later the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("title")) {
                title = getIntent().getStringExtra("title");
            }
            if (getIntent().hasExtra("message")) {
                message = getIntent().getStringExtra("message");
            }
            if (getIntent().hasExtra("okButton")) {
                ok_button_text = getIntent().getStringExtra("okButton");
            }
            if (getIntent().hasExtra("cancelButton")){
                cancel_button_text = getIntent().getStringExtra("cancelButton");
            }
        }

        tv_alert_title.setText(title);
        tv_alert_message.setText(message);
        bt_alert_ok.setText(ok_button_text);

        // With no cancelButton extra the text stays empty, giving a single-button alert.
        if (cancel_button_text.equalsIgnoreCase("")){
            bt_alert_cancel.setVisibility(View.GONE);
        } else {
            bt_alert_cancel.setVisibility(View.VISIBLE);
            bt_alert_cancel.setText(cancel_button_text);
        }

        bt_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs 500 ms after the click, by which time finish() below has already
                // been called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the OK text decides the action. For example, okButton "Ç'kyçu"
                        // makes this tap call logout, and any other text just closes the alert.
                        if (ok_button_text.equalsIgnoreCase("Ç'kyçu")){
                            logout();
                        }
                    }
                }, 500);
                finish();
                overridePendingTransition(0, android.R.anim.fade_out);
            }
        });

        bt_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cancel also reads the OK text: when OK is "Ç'kyçu", cancelling refreshes
                        // the parent's left menu with Constants.leftMenuSelected.
                        if (ok_button_text.equalsIgnoreCase("Ç'kyçu")){
                            ParentAcitivity.parentInstance.updateLeftMenu(Constants.leftMenuSelected);
                        }
                    }
                }, 500);
                finish();
                overridePendingTransition(0, android.R.anim.fade_out);
            }
        });
    }

    /**
     * Email falls back to "" if reading the logged-in user throws. The request runs on the io
     * scheduler, and its result is handled on the main thread.
     */
    public void logout(){
        String email = "";
        try {
            email = userLogin.getUser().getEmail();
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.logout(ServiceFactory.BRILALOR_KEY, email, ServiceFactory.ANDROID_DEVICE_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // Clears preferences and the Facebook session, then starts MainActivity using
                    // the parent activity as context and finishes that parent. Any exception here
                    // is only printed.
                    try {
                        appPreferences.deletePrefs();
                        LoginManager.getInstance().logOut();
                        Intent i = new Intent(ParentAcitivity.parentInstance, MainActivity.class);
                        startActivity(i);
                        ParentAcitivity.parentInstance.finish();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // On failure nothing is cleared; the error is only printed.
                    throwable.printStackTrace();
                    try {
                        HttpException error = (HttpException) throwable;
                        int errorCode = error.code();
                    } catch (Exception e){
                    }
                });
    }

    /**
     * Back does nothing, so the alert closes only through its buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
