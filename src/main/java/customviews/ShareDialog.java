/*
 * Full-screen activity offering a general share and a Facebook share of an item described by
 * intent extras, each defaulting to "". Tapping the root layout or pressing Back closes it, and
 * the general share passes title and url to Utils.share and closes at once. The Facebook share
 * opens the SDK dialog, whose outcome arrives through onActivityResult and the CallbackManager:
 * success reports the post through promovoNeFacebook, while cancel or error just close.
 */
package customviews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;

import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import brilalor.com.Brilalor;
import brilalor.com.R;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.UserLogin;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.Utils;

public class ShareDialog extends Activity {

    @Inject @Named("image") ApiService apiService;
    @Inject UserLogin userLogin;
    @Bind(R.id.parent) PercentRelativeLayout parent;
    @Bind(R.id.bt_general_share) Button bt_general_share;
    @Bind(R.id.bt_facebook_share) Button bt_facebook_share;
    /**
     * Facebook SDK share dialog and the CallbackManager that delivers its results; both are
     * created in onCreate.
     */
    com.facebook.share.widget.ShareDialog shareDialog;
    CallbackManager cm;
    /**
     * Item data read from the intent. A missing extra leaves the value as an empty string, which
     * is still sent or shared.
     */
    String id = "";
    String kategoria = "";
    String title = "";
    String description = "";
    String photoUrl = "";
    String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        ButterKnife.bind(this);
        ((Brilalor) getApplication()).getComponent().inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (getIntent() != null){
            if (getIntent().hasExtra("id")){
                id = getIntent().getStringExtra("id");
            }
            if (getIntent().hasExtra("kategoria")){
                kategoria = getIntent().getStringExtra("kategoria");
            }
            if (getIntent().hasExtra("title")){
                title = getIntent().getStringExtra("title");
            }
            if (getIntent().hasExtra("description")){
                description = getIntent().getStringExtra("description");
            }
            if (getIntent().hasExtra("photoUrl")){
                photoUrl = getIntent().getStringExtra("photoUrl");
            }
            if (getIntent().hasExtra("url")){
                url = getIntent().getStringExtra("url");
            }
        }

        shareDialog = new com.facebook.share.widget.ShareDialog(this);
        cm = CallbackManager.Factory.create();
        // The callback is registered before any share can start, since results reach it only
        // through cm.
        shareDialog.registerCallback(cm, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                promovoNeFacebook(result.getPostId());
            }

            @Override
            public void onCancel() {
                finish();
                overridePendingTransition(0, android.R.anim.fade_out);
            }

            @Override
            public void onError(FacebookException error) {
                finish();
                overridePendingTransition(0, android.R.anim.fade_out);
            }
        });

        // Each of the three views gets its own listener instance from onClick(), which branches on
        // the clicked view's id.
        parent.setOnClickListener(onClick());
        bt_general_share.setOnClickListener(onClick());
        bt_facebook_share.setOnClickListener(onClick());
    }

    View.OnClickListener onClick(){
        return v -> {
            if (v.getId() == R.id.parent){
                onBackPressed();
            }
            if (v.getId() == R.id.bt_general_share){
                Utils.share(this, title, url, "Shpërndaje");
                finish();
                overridePendingTransition(0, android.R.anim.fade_out);
            }
            if (v.getId() == R.id.bt_facebook_share){
                // The activity stays open here and closes from the Facebook callback once the
                // share succeeds, is cancelled or fails.
                Utils.shareWithFacebook(this, title, description, photoUrl, url, shareDialog);
            }
        };
    }

    /**
     * Email falls back to "" if reading the user throws. The map carries the item id, kategoria,
     * the Facebook post id, the share link, the device id, the email and the key from
     * ServiceFactory.
     */
    void promovoNeFacebook(String facebookPostId){
        String email = "";
        try {
            email = userLogin.getUser().getEmail();
        } catch (Exception e){
        }
        HashMap<String, String> promoMap = new HashMap<>();
        promoMap.put("id", id);
        promoMap.put("mobiletype", "android");
        promoMap.put("postId", facebookPostId);
        promoMap.put("kategoria", kategoria);
        promoMap.put("shareLink", url);
        promoMap.put("deviceid", ServiceFactory.getDeviceId(this));
        promoMap.put("email", email);
        promoMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        // Both success and failure close the activity, so a failed report is only printed and not
        // retried.
        apiService.promovoNeFacebook(promoMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    finish();
                    overridePendingTransition(0, android.R.anim.fade_out);
                }, throwable -> {
                    throwable.printStackTrace();
                    finish();
                    overridePendingTransition(0, android.R.anim.fade_out);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to cm is what triggers the callback registered in onCreate;
        // without it, a Facebook share would leave the activity open.
        cm.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}
