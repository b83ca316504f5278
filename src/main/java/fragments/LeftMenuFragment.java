/*
 * Drives the side menu. It inflates the menu layout, shows either a sign-in prompt or the stored
 * user's email, wires two legal-text links to an external viewer, and fills a RecyclerView through
 * a LeftMenuAdapter. onCreateView binds the views and injects appPreferences, and only afterwards
 * does onViewCreated call init, which reads those preferences. onClick maps a menu position to a
 * destination; positions 0 to 8 first call setScreenShot and directBackPressed and then act. The
 * most recently created fragment is also exposed through a static field.
 */
package fragments;

import adapters.LeftMenuAdapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.LoginHolder;
import brilalor.com.R;
import brilalor.com.RezymeProfileActivity;

import javax.inject.Inject;

import model.UserLogin;

import persistency.AppPreferences;

import utils.Constants;
import utils.HelperFunctions;
import utils.Utils;

public class LeftMenuFragment extends CustomFragment {
    /**
     * Reassigned on every onCreateView, so it points at the newest fragment; nothing in this class
     * clears it when the view goes away.
     */
    public static LeftMenuFragment instance ;

    @Bind(R.id.rv_left_menu)
    RecyclerView rv_left_menu ;
    @Bind(R.id.iv_user_pic)
    ImageView iv_user_pic ;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name ;
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prl_holder;
    @Bind(R.id.prl_user_info_holder)
    PercentRelativeLayout prl_user_info_holder;
    @Bind(R.id.eulaTxt)
    TextView eulaTxt;
    @Bind(R.id.privacyTxt)
    TextView privacyTxt;
    @Bind(R.id.tv_name_surname)
    TextView tv_name_surname ;
    /**
     * Replaced by a new adapter on each init call.
     */
    public LeftMenuAdapter leftMenuAdapter = null ;
    LinearLayoutManager linearLayoutManager ;

    /**
     * Set by the injection call in onCreateView. It must be set before init runs, because init and
     * onClick read the stored user from it.
     */
    @Inject
    AppPreferences appPreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached to container, and the returned view is
        // attached by the fragment machinery.
        content = inflater.inflate(R.layout.left_menu_fragment, container, false);
        // Binding must follow inflation, because the annotated fields are looked up inside
        // content.
        ButterKnife.bind(this, content);
        instance = this;

        ((Brilalor)getActivity().getApplication()).getComponent().inject(this);

        // On Lollipop and later the holder gets top padding equal to the status bar height, so its
        // contents start below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            prl_holder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }


        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String eulaPart1 = "Duke vazhduar, ju pajtoheni me ";
        String eulaPart2 = "<b>Kushtet e përdorimit</b>";
        String eulaPart3 = " dhe";
        // The three parts are joined before parsing, so the bold tag applies only to the middle
        // part.
        eulaTxt.setText(Html.fromHtml(eulaPart1 + eulaPart2 + eulaPart3));

        eulaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text links go through showKushtetTerms and differ only in the anchor on the
                // same page.
                showKushtetTerms("https://sampleco.example/Top/Terms#Term") ;
            }
        });

        String privacyPart1 = "<b>politikat e privatësisë</b>";
        String privacyPart2 = " të Sampleco, Inc.";
        privacyTxt.setText(Html.fromHtml(privacyPart1 + privacyPart2));

        privacyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKushtetTerms("https://sampleco.example/Top/Terms#Privacy") ;
            }
        });

        HelperFunctions.setFontSettings(getActivity(), privacyTxt, "Roboto-Regular");
        HelperFunctions.setFontSettings(getActivity(), eulaTxt, "Roboto-Regular");

        // init runs here, after the legal texts are set up, and it relies on appPreferences having
        // been injected in onCreateView.
        init();
    }


    /**
     * The intent is first restricted to one browser package. If no activity there can take it, the
     * package restriction is cleared and the system picks any app that handles ACTION_VIEW. A
     * failure of the second start is not caught and reaches the caller.
     */
    void showKushtetTerms(String link){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");

        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage(null);
            getActivity().startActivity(intent);
        }

    }
    // checks if the app is installed or not
    public static boolean isAppInstalled(Context context, String packageName) {
        // getApplicationInfo throws NameNotFoundException when no app has that package name, so
        // reaching the next line means the package is installed.
        boolean installed = false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    // if app is installed opens the app
    public static boolean openApp(Context context, String packageName) {
        boolean open = false ;
        PackageManager manager = context.getPackageManager();
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher entry, and
            // in that case nothing starts and false is returned. A caught
            // ActivityNotFoundException also leaves the result false.
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i != null) {
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(i);
                open = true;
            }
        } catch (ActivityNotFoundException e) {
        }
        return open;
    }

    /**
     * The header is first reset to the signed-out state: the label shows the sign-in text and
     * opens LoginHolder with isFirstTime true, and the name line is hidden. Only when both the
     * stored user object and its inner user are non-null is the label replaced by the email and
     * its click listener removed.
     */
    void init(){
        tv_user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), LoginHolder.class);
                i.putExtra("isFirstTime",true);
                getContext().startActivity(i);
            }
        });
        tv_user_name.setText("Kyçu");
        tv_name_surname.setVisibility(View.GONE);
        if(appPreferences.getUserObject()!=null){
            if( appPreferences.getUserObject().getUser()!=null){
                tv_user_name.setText(appPreferences.getUserObject().getUser().getEmail());
                tv_user_name.setOnClickListener(null);
                // The user's picture opens the user's résumé profile.
                iv_user_pic.setOnClickListener(v -> startActivity(new Intent(getContext(), RezymeProfileActivity.class)));
            }
        }
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's items
        // change.
        rv_left_menu.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_left_menu.setLayoutManager(linearLayoutManager);

        // The adapter receives this fragment and the same preferences object used above.
        leftMenuAdapter = new LeftMenuAdapter(getActivity(), this, appPreferences);
        rv_left_menu.setAdapter(leftMenuAdapter);
    }

    /**
     * position picks the destination, and selected is read only by the sign-out entry at 10.
     * Positions outside 0 to 10 do nothing. For example, position 4 puts SUBMENU_ID 10 into the
     * Bundle and opens the Search2Fragment with it.
     */
    public void onClick(int selected, int position) {
        final String GJIRAFAV = "com.brilalor.gjirafavideo";
        Search2Fragment searchFragment = new Search2Fragment();
        Bundle data = new Bundle();

        switch (position){
            case 0:
                setScreenShot();
                directBackPressed();
                // Home is the only entry opened with false as the third argument of openFragment;
                // the other entries pass true.
                openFragment(new Home2Fragment(), R.id.main_fragment_container, false, true, false);
                break;
            case 1:
                setScreenShot();
                directBackPressed();
                openFragment(new LajmeFragment(true, "0", 0, "#f48939"), R.id.main_fragment_container, true, true, false);
                break;
            case 2:
                setScreenShot();
                directBackPressed();
                openFragment(new BusLinesFragment(true), R.id.main_fragment_container, true, true, false);
                break;
            case 3:
                setScreenShot();
                directBackPressed();
                // Positions 3 to 6 all open Search2Fragment and differ only in SUBMENU_ID, which
                // is 7, 10, 11 or 12.
                data.putInt("SUBMENU_ID", 7);
                searchFragment.setArguments(data);
                openFragment(searchFragment, R.id.main_fragment_container, true, true, false);
                break;
            case 4:
                setScreenShot();
                directBackPressed();
                data.putInt("SUBMENU_ID", 10);
                searchFragment.setArguments(data);
                openFragment(searchFragment, R.id.main_fragment_container, true, true, false);
                break;
            case 5:
                setScreenShot();
                directBackPressed();
                data.putInt("SUBMENU_ID", 11);
                searchFragment.setArguments(data);
                openFragment(searchFragment, R.id.main_fragment_container, true, true, false);
                break;
            case 6:
                setScreenShot();
                directBackPressed();
                data.putInt("SUBMENU_ID", 12);
                searchFragment.setArguments(data);
                openFragment(searchFragment, R.id.main_fragment_container, true, true, false);
                break;
            case 7:
                setScreenShot();
                directBackPressed();
                openFragment(new MotiFragment(true), R.id.main_fragment_container, true, true, false);
                break;
            // If the video app is installed, it is launched. Otherwise the user is asked whether
            // to install it. Yes opens the store page and No opens the web version, both inside
            // BrilalorVideoFragment. Cancelling the dialog opens nothing, even though the back
            // stack was already unwound.
            case 8:
                setScreenShot();
                directBackPressed();
                boolean isBrilalorVideoInstalled = isAppInstalled(getContext(),GJIRAFAV);
                if(isBrilalorVideoInstalled){
                    openApp(getContext(), GJIRAFAV);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Deshironi te instaloni aplikacionin SamplecoVideo?");
                    builder.setCancelable(true);

                    builder.setPositiveButton(
                            "Po",
                            new  DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    openFragment(new BrilalorVideoFragment("https://play.google.com/store/apps/details?id=com.brilalor.gjirafavideo"), R.id.main_fragment_container, true, true, false);
                                }
                            });

                    builder.setNegativeButton(
                            "Jo",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    openFragment(new BrilalorVideoFragment("https://video.sampleco.example/"), R.id.main_fragment_container, true, true, false);
                                }});
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
            case 9:
                // Unlike the entries above, this one unwinds and opens a screen only for a
                // signed-in user. Otherwise it starts LoginHolder with isFirstTime false and
                // leaves the current screen as it is.
                UserLogin user = appPreferences.getUserObject();
                if(user!=null && user.getUser()!=null) {
                    setScreenShot();
                    directBackPressed();
                    openFragment(new MenaxhoShpalljetFragment(), R.id.main_fragment_container, true, true, false);
                }else{
                    Intent i = new Intent(getContext(), LoginHolder.class);
                    i.putExtra("isFirstTime",false);
                    getContext().startActivity(i);
                }
                break;
            case 10:
                // The selected value is stored before the confirmation dialog is shown. No
                // screenshot is taken and the back stack is not unwound for this entry.
                Constants.leftMenuSelected = selected;
                showErrorDialog("Sampleco", "Dëshironi të ç'kyçeni?", "Ç'kyçu", "Anulo");
                break;
        }



    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
