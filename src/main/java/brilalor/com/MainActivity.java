/*
 * Hosts the app's main shell: a left drawer menu, a container whose fragments are swapped in and
 * out, a pulsing loader overlay and a bar asking the user to verify their email. Each fragment
 * change pushes onto stackArray and sets currentFragment, and back presses pop both so they follow
 * the fragment manager's back stack. On create, the activity decrypts the native API key into
 * ServiceFactory and requests a bearer token for the stored email; that token's callback starts
 * the verify-email check that shows the bar. Lifecycle methods connect location services, copy the
 * last location into StaticFields and keep the app's foreground flag current.
 */
package brilalor.com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.AnalyticsHelper;
import api.ServiceFactory;
import api.StaticFields;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.microsoft.aad.adal.AuthenticationContext;

import customviews.CustomAlert;
import customviews.ShareDialog;

import fragments.Home2Fragment;
import fragments.LeftMenuFragment;
import fragments.OperatorPage;

import gcm.RegistrationIntentService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import model.CkaMendonBrilalor;
import model.SSOResponseModel;
import model.TokenResponseModel;

import persistency.AppPreferences;

import remote.ApiInterface;
import remote.ApiRequests;

import utils.Utils;

/**
 * Implements the SSO token and verify-email callbacks itself, so ApiRequests reports its results
 * straight back into this activity.
 */
public class MainActivity extends ParentAcitivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ApiInterface.SSOToken, ApiInterface.VerifyEmailDelegate {

    private boolean leftMenuAttached = false;
    /**
     * Static handle to the most recently created activity, set in onCreate; it is public, so other
     * classes can reach the activity through it.
     */
    public static MainActivity instance;
    public CustomFragment currentFragment;
    /**
     * Mirrors the fragments opened in the main container, with the one shown on top. openFragment
     * and changeFragment push; both back paths pop only while more than one entry remains, so the
     * first entry is never removed there.
     */
    public Stack<CustomFragment> stackArray = new Stack<CustomFragment>();
    public Home2Fragment homeFragment = new Home2Fragment();
    public LeftMenuFragment leftMenuFragment = new LeftMenuFragment();
    private Tracker mTracker;

    public GoogleApiClient googleApiClient;
    private Location mLastLocation;
    AppPreferences appPreferences;
    @Bind(R.id.left_menu_drawer)
    public DrawerLayout left_menu_drawer;
    @Bind(R.id.main_fragment_container)
    RelativeLayout main_fragment_container;
    @Bind(R.id.prl_holder)
    public RelativeLayout prl_holder;
    @Bind(R.id.loader)
    public RelativeLayout loader;
    @Bind(R.id.rl_loader_holder)
    public RelativeLayout rl_loader_holder;
    @Bind(R.id.iv_loader)
    public ImageView iv_loader;

    @Bind(R.id.verifyBar)
    public ConstraintLayout verifyBar;
    @Bind(R.id.closeButton)
    public ImageView closeButton;

    @Bind(R.id.dergoEmailBtn)
    public Button dergoEmailBtn;

    @Bind(R.id.verifyemailTxt)
    public TextView verifyemailTxt;

    private static final int DURATION = 500;
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 1.275f;

    private static final int HIDE_DURATION = 125;
    /**
     * Read by the alpha-pulse listeners at the end of each half-cycle: true keeps the loader
     * pulsing, false makes it finish with the scale-out.
     */
    boolean animShouldContinue = true;

    ApiRequests apiRequests;
    /**
     * Holds "" until onCompletedSSOToken stores the bearer value; both verify-email requests send
     * whatever it holds at that moment.
     */
    String TOKEN = "";

    private AuthenticationContext mContext;

    static {
        // Loads the native library when the class loads, which must happen before getAPIKey, its
        // native method, can run.
        System.loadLibrary("native-lib");
    }

    public native String getAPIKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        AnalyticsHelper.GATrack(this, "MainActivity");
        AnalyticsHelper.GAEvent(this,"MainActivity","U hap");

        createInstanceOfGoogleApiClient();
        // Binding has to come after setContentView, because it looks up views in the inflated
        // layout, and before every use of the @Bind fields below.
        ButterKnife.bind(this);
        // The native string goes through fromBase64, which throws IllegalArgumentException on
        // malformed input before decrypt's own catch can apply.
        String key = this.getAPIKey();
        // The native key is Base64-decoded, then Triple-DES decrypted. decrypt returns "" on any
        // failure, so a bad key leaves BRILALOR_KEY empty instead of throwing.
        ServiceFactory.BRILALOR_KEY = this.decrypt(fromBase64(key));
        // Created before getToken and the click listeners, all of which read the stored email
        // through it.
        appPreferences = new AppPreferences(getApplicationContext());
        instance = this;
        this.instance = this;
        parentInstance = this;
        // Computes a SHA digest of each signing certificate of the package and writes it,
        // Base64-encoded, to standard output and to the log. Flag 0 equals Base64.DEFAULT, so both
        // lines print the same text. A missing package or digest algorithm is ignored.
        try {
            PackageInfo info;
            info = getPackageManager().getPackageInfo("brilalor.com", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                byte[] digest = md.digest();
                String something = Base64.encodeToString(digest, 0);
                System.out.println("key hash " + something);
                Log.d("KeyHash:", Base64.encodeToString(digest, Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {
        }

        apiRequests = new ApiRequests();
        // The delegates are set before getToken, so the token response, and the verify check it
        // triggers, reach this activity's callbacks.
        apiRequests.setVerifyEmailDelegate(this);
        apiRequests.setOnSSOToken(this);

        getToken();

        // Dismissing the bar schedules one more check on a Timer thread after 60000 ms, which is
        // one minute. If the email is still unverified then, onVerifyEmailCheckCompleted shows the
        // bar again.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyBar.setVisibility(View.GONE);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        checkIfVerifiedEmail();
                    }
                },60000);
            }
        });

        // Requests a verification email using the current TOKEN, hides the bar at once and
        // schedules the same one-minute recheck as the close button.
        dergoEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiRequests.sendVerifyEmail(getApplicationContext(), appPreferences.getUserEmail(), TOKEN);
                verifyBar.setVisibility(View.GONE);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        checkIfVerifiedEmail();
                    }
                },60000);
            }
        });


        // From Lollipop on, content is laid out behind a transparent status bar with dark status
        // bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        left_menu_drawer.setFocusable(false);
        // The left menu is attached before the home fragment so that openFragment leaves
        // currentFragment on homeFragment; in the other order it would end on leftMenuFragment,
        // and back handling would start from the menu.
        addLeftMenuFragment();
        // Replaces the container's content with homeFragment and records a back stack entry,
        // making homeFragment the first entry of stackArray.
        openFragment(homeFragment, R.id.main_fragment_container, false, true, false);
    }

    public void createInstanceOfGoogleApiClient() {
        // Builds the client only once; later calls keep the existing instance, so the callbacks
        // registered here stay the ones in use.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                    .build();
        }
    }


    /**
     * An empty stored email means no signed-in user, so no token request is sent. Any exception
     * from the preferences or the request is printed and swallowed.
     */
    void getToken() {
        try {
            String email = appPreferences.getUserEmail();
            if (!email.equals("")) {
                apiRequests.getSSOClientToken(getApplicationContext(), email);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Needs a stored email. The request carries TOKEN, and its result arrives in
     * onVerifyEmailCheckCompleted. This also runs from the Timer threads set up in onCreate.
     */
    public void checkIfVerifiedEmail() {
        String email = appPreferences.getUserEmail();
        if (!email.equals(""))
            apiRequests.checkVerifyEmail(getApplicationContext(), email, TOKEN);
    }

    /**
     * Logged in means the stored email is not empty, the same test that getToken and
     * checkIfVerifiedEmail use.
     */
    public boolean isLoggedIn() {
        if (!appPreferences.getUserEmail().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void openFragment(CustomFragment fragment, int container, boolean add, boolean addBackStack, boolean withAnimation) {
        // currentFragment and stackArray are updated before commit, which also goes through once
        // the state is saved.
        currentFragment = fragment;

        // The fragment is pushed whether or not a back stack entry is added below.
        stackArray.push(fragment);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (withAnimation)
            trans.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);

        // add layers the fragment over what the container already shows; replace removes the
        // current fragment first.
        if (add) {
            trans.add(container, fragment, "");
        } else {
            trans.replace(container, fragment, "");
        }
        if (addBackStack) {
            trans.addToBackStack("");
        }
        trans.commitAllowingStateLoss();
    }

    public void addLeftMenuFragment() {
        // The flag makes this run once per activity instance, so repeated calls do not attach a
        // second menu fragment.
        if (leftMenuAttached == false) {
            leftMenuAttached = true;
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            currentFragment = leftMenuFragment;

            trans.replace(R.id.left_fragment_container, currentFragment);
            // This is a plain commit, unlike openFragment's, so it throws IllegalStateException if
            // it is called after the activity's state was saved.
            trans.commit();
        }
    }

    /**
     * The two id checks are independent: the menu icon toggles the drawer, and the back icon runs
     * the full onBackPressed path.
     */
    public void buttonsClick(View v) {
        if (v.getId() == R.id.iv_menu) {
            if (left_menu_drawer.isDrawerOpen(Gravity.LEFT))
                closeLeftMenu();
            else
                openLeftMenu();

        }
        if (v.getId() == R.id.iv_back)
            this.onBackPressed();
    }

    /**
     * Like openFragment, this pushes an entry onto stackArray, so back navigation stays in step
     * with the fragment manager. currentFragment changes only for a CustomFragment.
     */
    public void changeFragment(Fragment fragment, String className) {

        if (fragment instanceof CustomFragment)
            currentFragment = (CustomFragment) fragment;
        // For a fragment that is not a CustomFragment, the previous currentFragment is pushed
        // again, so stackArray still gains one entry per transaction.
        stackArray.push(currentFragment);
        FragmentManager fm = MainActivity.this.getSupportFragmentManager();
        // The class name serves as both the tag and the back stack name. A plain commit throws
        // IllegalStateException once the state is saved.
        fm.beginTransaction().replace(R.id.main_fragment_container, fragment, className)
                .addToBackStack(className).commit();

    }

    @Override
    public void enableLeftMenu(boolean enable) {
        // Locked closed keeps the user from opening the drawer by swiping.
        if (enable)
            left_menu_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        else
            left_menu_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    public void closeLeftMenu() {
        left_menu_drawer.closeDrawer(Gravity.LEFT);
    }

    public void openLeftMenu() {
        // Hides the keyboard as the drawer opens so that it does not stay up over the menu.
        left_menu_drawer.openDrawer(Gravity.LEFT);
        closeKeyboardIfOpen();
    }

    public boolean isLeftMenuVisible() {
        return left_menu_drawer.isDrawerOpen(Gravity.LEFT);
    }

    public void closeKeyboardIfOpen() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Nothing is hidden unless an input field is currently connected to the input method.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void openKeyboard() {
        Handler mHandler = new Handler();
        // Waits 700 ms and then toggles the soft keyboard; a toggle hides it if it is already
        // showing.
        mHandler.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }, 700);
    }

    public boolean currentFragmentIsHomeFragment() {
        // Compares simple class names while ignoring case, so any Home2Fragment instance counts as
        // home, not only homeFragment. currentFragment must not be null here.
        String currentFragmentClassName = currentFragment.getClass().getSimpleName();
        String homeFragmentClassName = homeFragment.getClass().getSimpleName();
        return currentFragmentClassName.equalsIgnoreCase(homeFragmentClassName);
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // A resolvable error shows Google's error dialog with request code 9000, and an
        // unresolvable one finishes the activity; both return false.
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public void openWebView(String title, String url) {
        Intent alertActivity = new Intent(this, WebViewActivity.class);
        alertActivity.putExtra("title", title);
        alertActivity.putExtra("url", url);
        startActivity(alertActivity);
        overridePendingTransition(R.anim.enter_from_right, 0);
    }

    @Override
    public void openCkaMendonBrilalor(ArrayList<CkaMendonBrilalor> response) {
        Intent alertActivity = new Intent(this, CMGJActivity.class);
        // The ArrayList is sent as a Serializable extra, so every CkaMendonBrilalor element must
        // be serializable for the intent to be written.
        alertActivity.putExtra("array", response);
        startActivity(alertActivity);
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    @Override
    public void showErrorDialog(String title, String message, String okButton, String cancelButton) {

        // Each empty argument is replaced by a default, while cancelButton is passed on unchanged
        // even when it is empty. A null argument throws, because equalsIgnoreCase is called on it.
        if (title.equalsIgnoreCase("")) {
            title = "Gabim!";
        }
        if (message.equalsIgnoreCase("")) {
            message = "Plotëso fushat";
        }
        if (okButton.equalsIgnoreCase("")) {
            okButton = "OK";
        }

        Intent alertActivity = new Intent(this, CustomAlert.class);
        alertActivity.putExtra("title", title);
        alertActivity.putExtra("message", message);
        alertActivity.putExtra("okButton", okButton);
        alertActivity.putExtra("cancelButton", cancelButton);

        startActivity(alertActivity);
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    public void openShareDialog(String id, String kategoria, String title, String description, String photoUrl, String url) {
        Intent share = new Intent(this, ShareDialog.class);
        share.putExtra("id", id);
        share.putExtra("kategoria", kategoria);
        share.putExtra("title", title);
        share.putExtra("description", description);
        share.putExtra("photoUrl", photoUrl);
        share.putExtra("url", url);
        startActivity(share);
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    @Override
    public void updateLeftMenu(int pos) {
        // The menu fragment's static instance or its adapter may not exist yet; in that case the
        // selection is not recorded. pos is the index the adapter highlights, and back navigation
        // passes 0 when it returns to the first stack entry.
        if (LeftMenuFragment.instance != null && LeftMenuFragment.instance.leftMenuAdapter != null) {
            LeftMenuFragment.instance.leftMenuAdapter.selected = pos;
            LeftMenuFragment.instance.leftMenuAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void showBrilalorLoader() {
        // Setting the flag before starting means a pulse already in progress keeps going instead
        // of ending.
        animShouldContinue = true;
        loader.setVisibility(View.VISIBLE);
        increaseAlhpaAnim();

    }

    @Override
    public void hideBrilalorLoader() {
        // Only clears the flag; the overlay stays visible until the current alpha step ends and
        // the scale-out runs. Example: hidden mid-fade, it needs up to 500 ms to finish that step,
        // then 250 ms to grow to 1.275 and 250 ms to shrink to 0.1, so up to one second passes
        // before the loader is gone.
        animShouldContinue = false;
    }


    /**
     * Fades the icon to full opacity over 500 ms. At the end it either hands over to
     * decreaseAlhpaAnim, forming an endless pulse between 1.0 and 0.35, or starts the scale-out
     * once the flag is false.
     */
    private void increaseAlhpaAnim() {

        iv_loader.animate().alpha(1F).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (animShouldContinue)
                    decreaseAlhpaAnim();
                else
                    scaleUpLoaderView();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // call ADAL onActivityResult to complete auth
        super.onActivityResult(requestCode, resultCode, data);




        // Forwarding happens only when mContext is set; with a null context the result goes to the
        // superclass alone.
        if (mContext != null) {
            mContext.onActivityResult(requestCode, resultCode, data);
        }


    }

    /**
     * The mirror of increaseAlhpaAnim, fading down to 0.35 alpha. Each end re-reads
     * animShouldContinue, so a hide is noticed within one 500 ms step.
     */
    private void decreaseAlhpaAnim() {
        iv_loader.animate().alpha(.35F).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (animShouldContinue)
                    increaseAlhpaAnim();
                else
                    scaleUpLoaderView();
            }
        });
    }

    private void scaleUpLoaderView() {
        // The pivot sits at the view's centre, 0.5 of its own size, so it grows evenly in all
        // directions. DURATION / 2 is integer division, giving 250 ms.
        ScaleAnimation anim = new ScaleAnimation(MIN_SCALE, MAX_SCALE, MIN_SCALE, MAX_SCALE, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(DURATION / 2);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scaleDownLoaderView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loader_holder.startAnimation(anim);
    }

    private void scaleDownLoaderView() {
        // Shrinks from the enlarged 1.275 straight down to 0.1 of the size, and only when it ends
        // does the whole overlay get hidden.
        ScaleAnimation anim = new ScaleAnimation(MAX_SCALE, 0.1f, MAX_SCALE, 0.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(DURATION / 2);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay is hidden here rather than in hideBrilalorLoader, so the scale-out
                // is seen before it disappears.
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_loader_holder.startAnimation(anim);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics are reported on every resume as well as in onCreate, so a fresh launch records
        // the screen twice.
        AnalyticsHelper.GATrack(this, "MainActivity");
        AnalyticsHelper.GAEvent(this,"MainActivity","U hap");


        parentInstance = this;
        Brilalor.getInstance().setAppInForeground(true);
        // The registration service is started on every resume, but only while Play services are
        // available; otherwise checkPlayServices has already shown a dialog or finished the
        // activity.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Connection errors are ignored. A successful connection leads to onConnected, which
            // reads the last location.
            googleApiClient.connect();
        } catch (Exception ex) {
        }
        Brilalor.getInstance().setAppInForeground(true);

    }


    @Override
    protected void onStop() {
        super.onStop();
        try {
            googleApiClient.disconnect();
        } catch (Exception ex) {
        }
        // The foreground flag is set to true in onStart and onResume and to false in onStop and
        // onPause, so it reads false whenever the activity is paused.
        Brilalor.getInstance().setAppInForeground(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Brilalor.getInstance().setAppInForeground(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public boolean isFromOperatorPage = false;

    @Override
    public void onBackPressed() {

        // isFromOperatorPage must be set only while currentFragment is an OperatorPage, or the
        // cast throws ClassCastException. The flag is cleared after one use, so the next press
        // takes the normal path.
        if (isFromOperatorPage) {
            ((OperatorPage)currentFragment).goBack();
            isFromOperatorPage = false;
        }
        else {
            closeKeyboardIfOpen();
            // The fragment gets the first chance; only a press it leaves unhandled falls through
            // to the drawer, home and back stack handling.
            boolean backPressHandled = currentFragment.handleBackPressed();

            if (!backPressHandled) {
                // Order matters: an open drawer is closed before anything else, and on the home
                // fragment the activity finishes instead of popping the back stack.
                if (isLeftMenuVisible())
                    closeLeftMenu();
                else if (currentFragmentIsHomeFragment())
                    finish();
                else {
                    // The fragment manager pops first, and then stackArray follows; its last entry
                    // is never popped. Example: the stack [home, A] pops A, leaving home on top
                    // with size 1, so the menu selection goes back to item 0.
                    super.onBackPressed();
                    if (stackArray.size() > 1) {
                        stackArray.pop();
                        currentFragment = stackArray.peek();
                    }
                    if (stackArray.size() == 1) {
                        updateLeftMenu(0);
                    }

                    // onResume is also called directly on the fragment now on top, so its own
                    // refresh runs after each back step.
                    currentFragment.onResume();
                }

            }
        }
    }

    /**
     * A shorter back path: it skips handleBackPressed and the OperatorPage case, and it closes the
     * drawer without stopping there. On home it only pauses the fragment instead of finishing, and
     * it neither resets the left menu nor calls onResume.
     */
    public void directBackPressed() {
        closeKeyboardIfOpen();


        if (isLeftMenuVisible())
            closeLeftMenu();


        if (currentFragmentIsHomeFragment())
            currentFragment.onPause();
        else {
            super.onBackPressed();
            if (stackArray.size() > 1) {
                stackArray.pop();
                currentFragment = stackArray.peek();
            }
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes the stored device height and width after a rotation or any other configuration
        // change.
        Utils.getDeviceHeightWidth(MainActivity.this);

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // The lookup runs on a new thread. With fine or coarse location granted, it copies
            // latitude and longitude as strings into StaticFields; a null last location or a
            // missing permission leaves the earlier values in place.
            Thread resizeThread = new Thread() {
                public void run() {
                    if (ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                        if (mLastLocation != null) {
                            StaticFields.latitude = Double.toString(mLastLocation.getLatitude());
                            StaticFields.longditude = Double.toString(mLastLocation.getLongitude());
                        }
                    }
                }
            };
            resizeThread.start();
        } catch (Exception ex) {
        }
    }

    /**
     * Suspension and failure are ignored, so StaticFields keeps whatever location was last stored.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Decodes the native key string; malformed input throws IllegalArgumentException rather than
     * returning null.
     */
    public static byte[] fromBase64(String base64) {
        return Base64.decode(base64,Base64.NO_WRAP);
    }

    /**
     * Uses Triple-DES in ECB mode with PKCS7 padding. The key is built from the string's bytes in
     * the platform default charset, and the output is read as UTF-8. Any failure, such as a wrong
     * key length or bad padding, returns "".
     */
    public String decrypt(byte[] message) {
        try
        {
            String plain = "REPLACE_WITH_24_BYTE_KEY";
            SecretKey key = new SecretKeySpec(plain.getBytes(), "DESede");
            Cipher decipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
            decipher.init(Cipher.DECRYPT_MODE, key);
            byte[] value = decipher.doFinal(message);
            return new String(value, "utf-8");

        }
        catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onVerifyEmailCheckCompleted(boolean status, SSOResponseModel response, String errorMessage) {
        // status is true when the call itself succeeded; response.success being false then means
        // the email is still unverified, and the bar shows the user object's email in parentheses.
        // A failed call leaves the bar as it is.
        if(status) {
            if (!response.success) {
                verifyemailTxt.setText("("+appPreferences.getUserObject().getUser().getEmail()+")");
                verifyBar.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onsendVerifyEmailCompleted(boolean status, SSOResponseModel response, String errorMessage) {
        // On success the bar is hidden and the server's message appears as a short toast; a failed
        // send changes nothing.
        if (status) {
            verifyBar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),response.message,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCompletedSSOToken(boolean status, TokenResponseModel response, String errorMessage) {
        if(status) {
            // Example: the access token "abc" becomes "Bearer abc". The check starts only after
            // the token is stored, so it carries this header value.
            TOKEN = "Bearer "+response.user_accesToken;
            checkIfVerifiedEmail();
        }
    }


}
