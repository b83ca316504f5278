/*
 * Drives the login screen. It inflates and binds the layout, gets its ApiService and
 * AppPreferences injected, and wires click handlers for an email-and-password login, a Facebook
 * login, two other login fragments, a skip straight to MainActivity, and the terms and privacy
 * pages in a browser. Before any request, onViewCreated takes a Base64 string from a native
 * method, decrypts it and stores it in ServiceFactory.BRILALOR_KEY, and each of the three request
 * calls here sends that value. Each successful login saves the reply and the user's email in
 * AppPreferences, then starts MainActivity and finishes the host activity.
 */
package fragments.login;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.LoginHolder;
import brilalor.com.MainActivity;
import brilalor.com.R;

import java.io.IOException;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Named;

import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import persistency.AppPreferences;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import utils.FaceBookLogIn;
import utils.HelperFunctions;

public class SignUpFragment extends CustomFragment {


    private String android_id;
    /**
     * Null until the component call in onCreateView injects it, so no handler may send a request
     * before that point. The Named qualifier selects the binding registered under that name.
     */
    @Inject
    @Named("withoutRxBus")
    ApiService apiService;
    /**
     * Filled by the same injection call as apiService and used to store the login reply and the
     * email.
     */
    @Inject
    AppPreferences appPreferences;
    @Bind(R.id.met_email)
    MaterialEditText met_email;
    @Bind(R.id.met_password)
    MaterialEditText met_password;
    @Bind(R.id.bt_join_brilalor)
    Button bt_join_brilalor;
    @Bind(R.id.bt_sign_in)
    Button bt_sign_in;
    @Bind(R.id.bt_sign_in_with_fb)
    Button bt_sign_in_with_fb;
    @Bind(R.id.tv_forgot)
    TextView tv_forgot;
    /**
     * bt_sign_in_with_fb triggers this button through callOnClick, so both buttons end up in
     * loginWithFacebook.
     */
    @Bind(R.id.button_facebook)
    LoginButton button_facebook;
    @Bind(R.id.skipLogin)
    ImageView skipLogin;
    @Bind(R.id.eulaTxt)
    TextView eulaTxt;
    @Bind(R.id.privacyTxt)
    TextView privacyTxt;
    /**
     * Replaced with a new instance each time loginWithFacebook runs.
     */
    public FaceBookLogIn faceBookLogIn;
    /**
     * Created once per view in onCreateView and shared by every FaceBookLogIn built here.
     * onActivityResult forwards results into it.
     */
    CallbackManager callbackManager;
    /**
     * Only doLogin assigns this, and onDestroy unsubscribes it if it was set.
     */
    private Subscription loginSubscription;

    boolean isFirstTime = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        content = inflater.inflate(R.layout.sign_up_fragment, container, false);
        // Binding must follow inflation because the binder looks the ids up in content. The
        // injection on the next line fills apiService and appPreferences before any click handler
        // can send a request.
        ButterKnife.bind(this, content);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        callbackManager = CallbackManager.Factory.create();
        // The same two analytics calls run again in every onResume.
        AnalyticsHelper.GATrack(getContext(),"Regjistrimi Fragment(SignUpFragment)");
        AnalyticsHelper.GAEvent(getContext(),"Regjistrimi Fragment(SignUpFragment)","U hap");
        return content;
    }

    // Returns the encrypted API key, Base64 encoded
    public native String signupAPIKey();
    static {
        // The static block runs once, when the class is initialised, so the library is loaded
        // before signupAPIKey can first be called on any instance.
        System.loadLibrary("native-lib");
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String key = signupAPIKey();
        // decrypt returns an empty string if any step throws, so a failed decryption leaves the
        // key empty here instead of raising an error. The field is static and is read by every
        // request in this class.
        ServiceFactory.BRILALOR_KEY = decrypt(fromBase64(key));

        // This starts MainActivity but does not finish the host activity, unlike
        // startMainActivity.
        skipLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MainActivity.class);
                startActivity(i);
            }
        });

        // All four views share one listener shape. It tells them apart by view id.
        bt_sign_in.setOnClickListener(onClick());
        bt_sign_in_with_fb.setOnClickListener(onClick());
        bt_join_brilalor.setOnClickListener(onClick());
        tv_forgot.setOnClickListener(onClick());


        // Each click builds a fresh FaceBookLogIn and starts it.
        button_facebook.setOnClickListener(v ->{
           loginWithFacebook();
        });



        HelperFunctions.setFont(met_email, "Regular.ttf", getContext());
        HelperFunctions.setFont(met_password, "Regular.ttf", getContext());
        HelperFunctions.setFont(bt_sign_in, "Regular.ttf", getContext());
        HelperFunctions.setFont(tv_forgot, "Regular.ttf", getContext());
        HelperFunctions.setFont(button_facebook, "Regular.ttf", getContext());
        HelperFunctions.setFont(bt_join_brilalor, "Regular.ttf", getContext());


        String first = "Duke vazhduar, ju pajtoheni me ";
        String next = "<b>Kushtet e përdorimit</b>";
        String second = " dhe";



        // Html.fromHtml renders the bold tags, so only the marked part is bold. The sentence is
        // split across eulaTxt and privacyTxt, and each view opens its own page.
        eulaTxt.setText(Html.fromHtml(first + next + second));

        eulaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKushtetTerms("https://portal.example/Top/Terms#Term");
            }
        });

        String next2 = "<b>politikat e privatësisë</b>";
        String third = " të Shembull, Inc.";

        privacyTxt.setText(Html.fromHtml(next2 + third));
        privacyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKushtetTerms("https://portal.example/Top/Terms#Privacy");
            }
        });


        HelperFunctions.setFontSettings(getActivity(), privacyTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), eulaTxt, "Roboto-Regular");


        // Validate the email format while typing
        met_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the helper text instead of showing the invalid message, so
                // nothing appears until the user types.
                if (met_email.getText().length() > 0) {
                    if (Patterns.EMAIL_ADDRESS.matcher(met_email.getText()).matches()) {
                        met_email.setHelperTextColor(getResources().getColor(R.color.brilalor_color));
                        met_email.setHelperText("Email është valid");
                    } else {
                        met_email.setHelperTextColor(getResources().getColor(android.R.color.holo_red_light));
                        met_email.setHelperText("Email është jo valid");
                    }
                } else {
                    met_email.setHelperText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Opens the URL with the browser package set on the intent first. If no activity handles it,
     * the package is cleared and the same intent is started again. A second
     * ActivityNotFoundException is not caught.
     */
    void showKushtetTerms(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setPackage("com.android.chrome");
        try {
            getActivity().startActivity(i);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            i.setPackage(null);
            getActivity().startActivity(i);
        }
    }

    /**
     * Each call returns a new lambda. The checks are separate ifs, but the ids differ, so each
     * click runs at most one branch.
     */
    private View.OnClickListener onClick() {
        return v -> {
            if (v.getId() == R.id.tv_forgot) {
                openFragment(new RiktheFjalkalimin(), R.id.rl_login_fragment_holder, false, true, true);
            }
            if (v.getId() == R.id.bt_sign_in) {

                // The email and password must both be non-empty and the email must match the
                // pattern. Otherwise showErrorDialog is called and no request is sent.
                if (met_email.getText().length() > 0 && met_password.getText().length() > 0) {
                    if (Patterns.EMAIL_ADDRESS.matcher(met_email.getText()).matches()) {
                        HelperFunctions.hideKeyboard(getActivity());

                        doLogin();

                    } else {
                        showErrorDialog("", "", "", "");
                    }

                } else {
                    showErrorDialog("", "", "", "");
                }
            }
            if (v.getId() == R.id.bt_sign_in_with_fb) {

                AccessToken.getCurrentAccessToken();
                // callOnClick runs the listener set on button_facebook in onViewCreated, that is,
                // loginWithFacebook.
                button_facebook.callOnClick();

            }
            if (v.getId() == R.id.bt_join_brilalor) {
                openFragment(new JoinStepOne(), R.id.rl_login_fragment_holder, false, true, true);
            }
        };
    }

    /**
     * Shows the loader, sends the email, password, device id and decrypted key, and keeps the
     * subscription so onDestroy can cancel it. The success path and the error path both hide the
     * loader again.
     */
    private void doLogin() {
        brilalorLoader(true);

        System.out.println("login  " + getEmail() + " " + android_id);

        // subscribeOn runs the request on the io scheduler. observeOn comes before flatMap, so the
        // reply body is read, parsed and saved on the main thread, along with the subscriber.
        loginSubscription = apiService.regularLogin(getEmail(), getPassword(), ServiceFactory.getDeviceId(getContext()), ServiceFactory.BRILALOR_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<UserLogin>>() {
                    @Override
                    public Observable<UserLogin> call(ResponseBody responseBody) {
                        try {
                            // The reply is a JSON array. Only its first object becomes the
                            // UserLogin, while saveUser stores the text of the entire array.
                            JSONArray jsonElements = new JSONArray(responseBody.string());
                            Gson gson = new Gson();
                            UserLogin user = gson.fromJson(String.valueOf(jsonElements.optJSONObject(0)), UserLogin.class);
                            saveUser(jsonElements.toString());
                            return Observable.just(user);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Returning an error observable makes a parse failure end in the error
                        // branch below.
                        return Observable.error(new IllegalStateException("Login response could not be read"));
                    }
                })
                .subscribe(userLogin -> {
                    // The email stored here comes from the parsed first object. The full array was
                    // already saved inside flatMap.
                    appPreferences.saveUserEmail(userLogin.getUser().getEmail());
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.remove(SignUpFragment.this).commit();
                    brilalorLoader(false);
                    startMainActivity();


                }, throwable -> {
                    // Request failures and the parse-failure error from flatMap both end here and
                    // show the same toast.
                    brilalorLoader(false);
                    Toast.makeText(getActivity(), "Emaili ose fjalëkalimi nuk është i saktë.", Toast.LENGTH_LONG).show();
                    throwable.printStackTrace();
                });
    }

    /**
     * onError and onCancel have empty bodies, so a failed or cancelled Facebook sign-in leaves the
     * screen unchanged and only onSucess continues to doFacebookLogin.
     */
    void loginWithFacebook() {

        faceBookLogIn = new FaceBookLogIn(this, button_facebook, callbackManager, new FaceBookLogIn.CustomFaceBookCallBack() {
            @Override
            public void onSucess(JSONObject object,GraphResponse response, String accesToken) {
                    // Splits the name at its first space into first name and the rest. A name with
                    // no space is sent whole as the first name with an empty rest.
                    String name = object.optString("name");
                    // For a name of "x y z", space is 1, so the first name is "x" and the rest is
                    // "y z".
                    int space = name.indexOf(" ");
                    doFacebookLogin(space < 0 ? name : name.substring(0, space),
                            space < 0 ? "" : name.substring(space + 1),
                            object.optString("email"), accesToken,
                            object.optString("id"), object.optString("token_for_business"));
            }

            @Override
            public void onError(FacebookException error) {

            }

            @Override
            public void onCancel() {

            }
        });
        faceBookLogIn.LogInWithFaceBook();


    }
    /**
     * Shows the loader and posts the Facebook profile fields, the device id and the decrypted key
     * as a map under the fixed names below. If the parsed user has no email, the chain switches to
     * a dialog that asks for one.
     */
    private void doFacebookLogin(String emri, String mbiemri, String email, String accessToken, String id, String tokenForBusiness) {
        brilalorLoader(true);

        // sendUserDetailstToApi builds the same map, with the email the user typed in place of the
        // Facebook one.
        HashMap<String, String> facebookLoginMap = new HashMap<String, String>();
        facebookLoginMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        facebookLoginMap.put("emri", emri);
        facebookLoginMap.put("mbiemri", mbiemri);
        facebookLoginMap.put("email", email);
        facebookLoginMap.put("deviceid",ServiceFactory.getDeviceId(getContext()));
        facebookLoginMap.put("mobiletype", "android");
        facebookLoginMap.put("fbtoken", accessToken);
        facebookLoginMap.put("provider", "facebook");
        facebookLoginMap.put("provideruserid", id);
        facebookLoginMap.put("businesstoken", tokenForBusiness);


        apiService.facebookLogin(facebookLoginMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<UserLogin>>() {
                    @Override
                    public Observable<UserLogin> call(ResponseBody responseBody) {
                        try {
                            JSONArray jsonElements = new JSONArray(responseBody.string());
                            Gson gson = new Gson();
                         UserLogin user = gson.fromJson(String.valueOf(jsonElements.optJSONObject(0)), UserLogin.class);
                            // A user without an email does not continue down the chain. Instead
                            // the user is asked for an email, and the null return below ends this
                            // chain with neither a user nor an error.
                            if(user.getUser().getEmail() != null) {
                                saveUser(jsonElements.toString());
                                return Observable.just(user);
                            }else {

                                // Because observeOn comes before flatMap, this branch runs on the
                                // main thread, which is why it can hide the loader and build a
                                // dialog from inside the mapping function.
                                brilalorLoader(false);
                                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

                                alert.setTitle("");
                                alert.setMessage("Ju lutem plotësoni fushën e email-it që të kyçeni nëpërmjet Facebook");

// Set an EditText view to get user input
                                final EditText input = new EditText(getContext());
                                input.setHint("Shkruani e-mailin");
                                alert.setView(input);

                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        if ( Patterns.EMAIL_ADDRESS.matcher(input.getText()).matches() &&  input.getText().toString() != "") {
                                            brilalorLoader(true);
                                            // The typed email and the key are sent, and the
                                            // boolean reply arrives on the main thread.
                                            apiService.checkEmail(input.getText().toString(), ServiceFactory.BRILALOR_KEY)
                                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(aBoolean ->{
                                                        // After 1000 ms on a Handler for the main thread, a
                                                        // false reply leads to sendUserDetailstToApi with
                                                        // the typed email, and either reply hides the
                                                        // loader.
                                                        new Handler().postDelayed(() ->{
                                                            if(!aBoolean)
                                                                sendUserDetailstToApi(emri,mbiemri,input.getText().toString(),accessToken,id,tokenForBusiness);

                                                            brilalorLoader(false);
                                                        },1000);

                                                    }, throwable -> {
                                                        brilalorLoader(false);
                                                        throwable.printStackTrace();
                                                    });

                                        }

                                    }
                                });

                                alert.setNegativeButton("Cancel",  new DialogInterface.OnClickListener()  {
                                    public void onClick(DialogInterface dialog, int whichButton)   {
                                        // Canceled.
                                    }  });
                                alert.show();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            // Read and parse failures become error emissions, so they reach the
                            // toast in the error handler below.
                            return Observable.error(e);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                        return null;
                    }
                })
                .subscribe(userLogin -> {
                    // Reached only when the first object carried an email, because that branch
                    // alone emits a user.
                    appPreferences.saveUserEmail(userLogin.getUser().getEmail());
                    brilalorLoader(false);
                    startMainActivity();


                }, throwable -> {
                    brilalorLoader(false);
                    // The toast needs an activity context, so it is skipped when the fragment is
                    // no longer attached.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Kyçja me Facebook dështoi. Provoni përsëri.", Toast.LENGTH_LONG).show();
                    throwable.printStackTrace();
                });
    }
    /**
     * Repeats the Facebook login request with the email the user typed. On success it saves the
     * user and moves to MainActivity like the other paths, and its error handler only prints the
     * stack trace.
     */
    private void sendUserDetailstToApi(String emri, String mbiemri, String email, String accessToken, String id, String businesstoken){


        HashMap<String, String> facebookLoginMap = new HashMap<String, String>();
        facebookLoginMap.put("gjp", ServiceFactory.BRILALOR_KEY);
        facebookLoginMap.put("emri", emri);
        facebookLoginMap.put("mbiemri", mbiemri);
        facebookLoginMap.put("email", email);
        facebookLoginMap.put("deviceid",ServiceFactory.getDeviceId(getContext()));
        facebookLoginMap.put("mobiletype", "android");
        facebookLoginMap.put("fbtoken", accessToken);
        facebookLoginMap.put("provider", "facebook");
        facebookLoginMap.put("provideruserid", id);
        facebookLoginMap.put("businesstoken", businesstoken);


        apiService.facebookLogin(facebookLoginMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<UserLogin>>() {
                    @Override
                    public Observable<UserLogin> call(ResponseBody responseBody) {
                        try {
                            JSONArray jsonElements = new JSONArray(responseBody.string());
                            Gson gson = new Gson();
                        UserLogin user = gson.fromJson(String.valueOf(jsonElements.optJSONObject(0)), UserLogin.class);
                        saveUser(jsonElements.toString());
                        return Observable.just(user);


                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .subscribe(userLogin -> {
                    appPreferences.saveUserEmail(userLogin.getUser().getEmail());
                    brilalorLoader(false);
                    startMainActivity();


                }, throwable -> {
                    throwable.printStackTrace();
                });


    }

    /**
     * Returns the field text as typed, without trimming, so surrounding spaces are sent with the
     * request.
     */
    private String getEmail() {
        return met_email.getText().toString();
    }

    private String getPassword() {
        return met_password.getText().toString();
    }

    /**
     * Finishing the host activity after starting MainActivity takes the login screen off the back
     * stack, so Back from MainActivity does not return here.
     */
    private void startMainActivity() {

        Intent i = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(i);
        getActivity().finish();
    }

    void saveUser(String user) {
        appPreferences.saveUser(user);
    }


    /**
     * NO_WRAP decodes the string without expecting line breaks. Base64.decode throws
     * IllegalArgumentException on malformed input, and onViewCreated calls this outside any try
     * block.
     */
    public static byte[] fromBase64(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    /**
     * Decrypts with triple DES in ECB mode, using a key made from the default-charset bytes of the
     * string constant, and reads the plaintext as UTF-8. Any exception, from key setup, cipher
     * lookup or padding, is swallowed and the initial empty string is returned.
     */
    public String decrypt(byte[] message) {

        String s = "";

        try {

            String myEncryptionKey ="DESEDE_KEY_PLACEHOLDER__";
            SecretKey key = new SecretKeySpec(myEncryptionKey.getBytes(), "DESede");

            Cipher decipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
            decipher.init(Cipher.DECRYPT_MODE, key);

            byte[] plainText = decipher.doFinal(message);

            s = new String(plainText,"utf-8");

        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing results to callbackManager is what lets the Facebook login result reach the
        // callback given to FaceBookLogIn.
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title bar is reset whenever this fragment returns to the
        // foreground.
        LoginHolder.instance.setTitleBar("KYÇU", 0);
        AnalyticsHelper.GATrack(getContext(),"Regjistrimi Fragment(SignUpFragment)");
        AnalyticsHelper.GAEvent(getContext(),"Regjistrimi Fragment(SignUpFragment)","U hap");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the email-and-password request, so its callbacks do not run after the
        // fragment is destroyed.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }
}
