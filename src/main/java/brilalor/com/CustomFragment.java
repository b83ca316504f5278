/*
 * Base class for the app's fragments that forwards navigation, menu, keyboard, loader and dialog
 * requests to the static ParentAcitivity.parentInstance and MainActivity.instance, so most helpers
 * need those instances to be set. Several helpers defer their work on a Handler to let a menu
 * close or a transition finish first. It also builds page-indicator dots for a pager. It keeps a
 * child fragment visible while its parent is animated out, for as long as the parent's next
 * animation, whose duration is read by reflection.
 */
package brilalor.com;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import utils.Utils;

public abstract class CustomFragment extends Fragment{
    /**
     * False by default; handleBackPressed returns the opposite of this flag.
     */
    public boolean enableBackPressed=false;
    private static final int DEFAULT_CHILD_ANIMATION_DURATION = 250;

    public View content;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Open new fragment for MainActivity container.
     * If the left menu is open, it is closed first and the fragment is opened after a short delay.
     * @param frag New instance of fragment.
     * @param container Container id for fragment.
     * @param animate Animate new fragment opening or not
     * @param addtoBkg Whether the fragment is added to the back stack
     * @param addFragment Whether the new fragment is added to the container
     * */
    public void openFragment(CustomFragment frag,int container ,boolean addFragment, boolean addtoBkg, boolean animate) {

        // When the left menu was open it is now closing, so the fragment is opened 520 ms later
        // instead of at once.
        if (checkAndCloseLeftMenu()) {
            new Handler().postDelayed(() -> ParentAcitivity.parentInstance.openFragment(frag, container, addFragment, addtoBkg, animate),
                    520);
        } else {
            ParentAcitivity.parentInstance.openFragment(frag, container, addFragment, addtoBkg, animate);
        }
    }

    public CustomFragment getCurrentFragment() {
        return MainActivity.instance.currentFragment;
    }

    public void closeKeyboard() {
        MainActivity.instance.closeKeyboardIfOpen();

    }

    public void openKeyboard() {
        MainActivity.instance.openKeyboard();

    }
    public boolean checkAndCloseLeftMenu() {
        boolean isOpened = false;
        // Returns true only if MainActivity.instance exists and its left menu was visible, closing
        // that menu as a side effect.
        if(MainActivity.instance!=null && MainActivity.instance.isLeftMenuVisible()) {
            isOpened = true;
            MainActivity.instance.closeLeftMenu();
        }
        return isOpened;
    }
    public void enableLeftMenu(boolean enable) {
        ParentAcitivity.parentInstance.enableLeftMenu(enable);
    }

    public void directBackPressed() {
        // Delegates to MainActivity.instance.directBackPressed after 420 ms.
        new  Handler().postDelayed(
                () -> MainActivity.instance.directBackPressed(),
                420);

    }
    /**
     * Copies the current fragment container into a bitmap and shows it as the background of the
     * cover view, then hides the cover 1000 ms later; any exception is only printed.
     */
    public void setScreenShot() {
        try{
            View v=MainActivity.instance.findViewById(R.id.main_fragment_container);
            Bitmap b= Utils.loadBitmapFromView(v,v.getWidth(),v.getHeight());
            // A null bitmap leaves the cover untouched.
            if(b!=null) {
                BitmapDrawable ob=new BitmapDrawable(getResources(),b);

                MainActivity.instance.findViewById(R.id.main_fragment_container_cover).setBackgroundDrawable(ob);
                MainActivity.instance.findViewById(R.id.main_fragment_container_cover).setVisibility(View.VISIBLE);
                new  Handler().postDelayed(
                        () -> MainActivity.instance.findViewById(R.id.main_fragment_container_cover).setVisibility(View.GONE),
                        1000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public boolean handleBackPressed() {
        return !enableBackPressed;
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }
    /**
     * Showing is immediate, while hiding waits 500 ms.
     */
    public void brilalorLoader(boolean show) {
        if(show)
            ParentAcitivity.parentInstance.showBrilalorLoader();
        else {
            new Handler().postDelayed(
                    () -> ParentAcitivity.parentInstance.hideBrilalorLoader(), 500);

        }

    }
    public void showErrorDialog(String title, String message, String okButtonTxt, String cancelButtonTxt) {
        ParentAcitivity.parentInstance.showErrorDialog(title, message, okButtonTxt, cancelButtonTxt);
    }

    public void destroyWebView(WebView webView){
        if(webView!=null) {
            // After 320 ms the view is cleared and pointed at about:blank; a null view is ignored.
            new Handler().postDelayed(
                    () ->  {
                        webView.clearView();
                        webView.loadUrl("about:blank");
                    }
            , 320);
        }
    }

    /**
     * Make indicator of swipe view pager
     */
    public void setupIndicator(int size,LinearLayout indicator_holder){
        // Old dots are removed first, so calling this again for a new page count does not add to
        // the previous ones.
        indicator_holder.removeAllViews();

        // Every dot shares this one params object: a 7 dp square with 2 dp margins on each side,
        // converted to pixels for the current screen.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(Utils.pxFromDp(getActivity(),7),Utils.pxFromDp(getActivity(),7));
        params.setMargins(Utils.pxFromDp(getActivity(),2),Utils.pxFromDp(getActivity(),2),Utils.pxFromDp(getActivity(),2),Utils.pxFromDp(getActivity(),2));

        for (int i = 0; i <size ; i++) {
            ImageView imageView=new ImageView(getActivity());
            imageView.setLayoutParams(params);

            imageView.setImageResource(R.drawable.empty_cirlce);

            indicator_holder.addView(imageView);
        }

        // The first dot starts filled.
        selectPage(0,indicator_holder);

    }
    /**
     * Resets every child to the empty circle, then fills the one at position. position must be a
     * valid child index, and every child must be an ImageView.
     */
    public void selectPage(int position,LinearLayout indicator_holder) {
        for (int i = 0; i <indicator_holder.getChildCount(); i++) {
            ((ImageView) indicator_holder.getChildAt(i)).setImageResource(R.drawable.empty_cirlce);
        }
        ((ImageView) indicator_holder.getChildAt(position)).setImageResource(R.drawable.filled_circle);
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps a child fragment visible while its parent fragment is being removed.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Fragment parent = getParentFragment();

        Animation animation;
        // Only an exit caused by the parent's removal is replaced. A 1-to-1 alpha animation
        // changes nothing on screen and keeps the child drawn until the parent's animation is
        // done, since it copies that animation's length.
        if (!enter && parent != null && parent.isRemoving()) {

            animation = new AlphaAnimation(1f, 1f);
            animation.setDuration(getNextAnimationDuration(parent, DEFAULT_CHILD_ANIMATION_DURATION));
        } else {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }

        return animation;
    }

    /**
     * Reads the Fragment's private mNextAnim resource id by reflection and loads that animation to
     * get its duration. If the field cannot be read, the resource is not found or the load yields
     * null, defValue is returned.
     */
    private static long getNextAnimationDuration(Fragment fragment, long defValue) {
        try {
            // Attempt to get the resource ID of the next animation that
            // will be applied to the given fragment.
            Field nextAnimField = Fragment.class.getDeclaredField("mNextAnim");
            nextAnimField.setAccessible(true);
            int nextAnimResource = nextAnimField.getInt(fragment);
            Animation nextAnim = AnimationUtils.loadAnimation(fragment.getActivity(), nextAnimResource);

            // ...and if it can be loaded, return that animation's duration
            return (nextAnim == null) ? defValue : nextAnim.getDuration();
        } catch (NoSuchFieldException | IllegalAccessException | Resources.NotFoundException ex) {
            return defValue;
        }
    }
}
