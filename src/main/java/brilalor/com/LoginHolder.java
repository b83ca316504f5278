/*
 * Hosts the sign-up flow. onCreate binds the views, stores the activity in instance and the
 * inherited parentInstance, and opens SignUpFragment in rl_login_fragment_holder. openFragment
 * moves between fragments: it records each one as currentFragment and on stackArray, then commits
 * an add or replace transaction. setTitleBar switches the header between a title and a progress
 * line. The class also supplies the error dialog, a left-menu reset and the same pulse-then-shrink
 * loader as the resume editor, driven by animShouldContinue.
 */
package brilalor.com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import customviews.CustomAlert;
import customviews.ProgressLine;

import fragments.LeftMenuFragment;
import fragments.login.SignUpFragment;

import java.util.Stack;

import utils.Utils;

public class LoginHolder extends ParentAcitivity {

	@Bind(R.id.prl_holder)
	RelativeLayout prl_holder;
	@Bind(R.id.prl_title_holder)
	public RelativeLayout prl_title_holder;
	@Bind(R.id.iv_back)
	ImageView iv_back;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.pl_sign_up_progress_line)
	ProgressLine pl_sign_up_progress_line;
	@Bind(R.id.iv_title_holder_bottom_line)
	ImageView iv_title_holder_bottom_line;
	@Bind(R.id.loader)
	public RelativeLayout loader;
	@Bind(R.id.rl_loader_holder)
	public RelativeLayout rl_loader_holder;
	@Bind(R.id.iv_loader)
	public ImageView iv_loader;
	
	public static LoginHolder instance;

	/**
	 * Every fragment passed to openFragment is pushed here in opening order. After each
	 * openFragment call, its newest entry is currentFragment.
	 */
	public Stack<CustomFragment> stackArray = new Stack<CustomFragment>();

	/**
	 * Created along with the activity and opened as the first screen in onCreate.
	 */
	SignUpFragment signUpFragment = new SignUpFragment();

	public CustomFragment currentFragment;

	/**
	 * Read from the launching intent's isFirstTime extra, and false when the extra is absent.
	 */
	private boolean isFirstTime = false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_holder);
		
		AnalyticsHelper.GATrack(this, "LoginHolder");
		AnalyticsHelper.GAEvent(this, "Login Screen(LoginHolder)", "U hap");

		ButterKnife.bind(this);
		
		Utils.getDeviceHeightWidth(this);

		instance = this;
		// parentInstance is inherited from ParentAcitivity. Setting both lets code reach this
		// activity through either reference.
		parentInstance = this;

		// The layout-fullscreen flags draw content under the transparent status bar, so prl_holder
		// is padded down by the bar's height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
			prl_holder.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
		}

		isFirstTime = getIntent().getBooleanExtra("isFirstTime", false);
		// The first screen uses replace with a back-stack entry and no animation. Going through
		// openFragment also records it on stackArray like any other screen.
		openFragment(signUpFragment, R.id.rl_login_fragment_holder, false, true, false);
	}

	@Override
	public void openFragment(CustomFragment futureFragment, int containerID, boolean addFragment, boolean addToBackstack, boolean withAnimation) {
		currentFragment = futureFragment;
		// Pushed before the commit, so stackArray already lists the fragment while the transaction
		// is still pending.
		stackArray.push(futureFragment);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (withAnimation) {
			// The first pair plays when moving forward. The second pair plays when this
			// transaction is popped from the back stack.
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
		}
		if (addFragment) {
			// add keeps any fragment already in the container underneath, while replace removes
			// it. Every fragment gets the same empty tag, so a lookup by tag cannot tell them
			// apart.
			transaction.add(containerID, futureFragment, "");
		} else
			transaction.replace(containerID, futureFragment, "");
		if (addToBackstack) {
			transaction.addToBackStack("");
		}

		// commitAllowingStateLoss performs the transaction even once the state is saved, but it
		// may then be lost if the activity is recreated.
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * A progressValue of 0 gives a titled header: title and back are visible, the bottom line is
	 * hidden, and LayoutTransition animates the change. Any other value, for example 2, hides the
	 * title, shows the bottom line and removes the transition so the switch happens at once. The
	 * text and the progress line are updated in both cases.
	 */
	public void setTitleBar(String title, int progressValue) {
		if (progressValue == 0) {
			prl_title_holder.setLayoutTransition(new LayoutTransition());
			tv_title.setVisibility(View.VISIBLE);
			iv_back.setVisibility(View.VISIBLE);
			iv_title_holder_bottom_line.setVisibility(View.GONE);
		} else {
			prl_title_holder.setLayoutTransition(null);
			tv_title.setVisibility(View.GONE);
			iv_back.setVisibility(View.VISIBLE);
			iv_title_holder_bottom_line.setVisibility(View.VISIBLE);
		}
		tv_title.setText(title);
		pl_sign_up_progress_line.setValue(progressValue);
	}

	
	/**
	 * Only iv_back is handled, by finishing the activity. Other ids do nothing.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		}
	}
	
	@Override
	public void showErrorDialog(String title, String message, String okButtonText, String cancelButtonText) {
		// An empty title, message or OK text falls back to a default, and a null argument throws
		// at equalsIgnoreCase. cancelButtonText is passed on as given, whether empty or not.
		if (title.equalsIgnoreCase("")) {
			title = "Gabim!";
		}
		if (message.equalsIgnoreCase("")) {
			message = "Plotëso fushat";
		}
		if (okButtonText.equalsIgnoreCase("")) {
			okButtonText = "OK";
		}
		// The dialog is its own activity, CustomAlert, and receives these four values as extras by
		// key.
		Intent intent = new Intent(this, CustomAlert.class);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		intent.putExtra("okButton", okButtonText);
		intent.putExtra("cancelButton", cancelButtonText);
		startActivity(intent);
		// Fades the dialog in. The 0 means this activity plays no exit animation behind it.
		overridePendingTransition(android.R.anim.fade_in, 0);
	}
	
	@Override
	public void updateLeftMenu(int index) {
		// The checks skip the reset when the menu fragment or its adapter does not exist yet.
		// Whatever index is passed, the selection is set to 0.
		if (LeftMenuFragment.instance != null) {
			if (LeftMenuFragment.instance.leftMenuAdapter != null) {
				LeftMenuFragment.instance.leftMenuAdapter.selected = 0;
				LeftMenuFragment.instance.leftMenuAdapter.notifyDataSetChanged();
			}
		}
	}
	
	private static final float MAX_SCALE = 1.275f;
	private static final float MIN_SCALE = 1.0f;
	private static final int DURATION = 500;
	private static final int HIDE_DURATION = 125;
	
	boolean animShouldContinue = true;
	
	@Override
	public void showBrilalorLoader() {
		// The pulse moves iv_loader between alpha 1 and 0.35 at 500 ms per half. On hide, a 250 ms
		// grow to 1.275 and a 250 ms shrink to 0.1 follow before loader is GONE.
		animShouldContinue = true;
		loader.setVisibility(View.VISIBLE);
		increaseAlhpaAnim();
	}

	@Override
	public void hideBrilalorLoader() {
		// Only clears the flag. The loader stays up until the running half-pulse ends and the 500
		// ms exit completes, which is up to about 1 s in all.
		animShouldContinue = false;
	}
	
	private void increaseAlhpaAnim() {
		iv_loader.animate().alpha(1f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// The flag is checked at the end of each half, so either half can start the exit.
				if (animShouldContinue) {
					decreaseAlhpaAnim();
				} else {
					scaleUpLoaderView();
				}
			}
		});
	}

	private void decreaseAlhpaAnim() {
		iv_loader.animate().alpha(0.35f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (animShouldContinue) {
					increaseAlhpaAnim();
				} else {
					scaleUpLoaderView();
				}
			}
		});
	}

	private void scaleUpLoaderView() {
		// The pivot is at the centre, so the holder grows evenly on all sides.
		ScaleAnimation animation = new ScaleAnimation(MIN_SCALE, MAX_SCALE, MIN_SCALE, MAX_SCALE, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(HIDE_DURATION * 2);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The shrink starts only once the grow has ended.
				scaleDownLoaderView();
			}
		});
		rl_loader_holder.startAnimation(animation);
	}

	private void scaleDownLoaderView() {
		ScaleAnimation animation = new ScaleAnimation(MAX_SCALE, MIN_SCALE / 10f, MAX_SCALE, MIN_SCALE / 10f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(HIDE_DURATION * 2);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removing the loader from layout ends the sequence. showBrilalorLoader makes it
				// visible again.
				loader.setVisibility(View.GONE);
			}
		});
		rl_loader_holder.startAnimation(animation);
	}

	/**
	 * Finishes the activity directly, so the back key does not pop the back-stack entries that
	 * openFragment added.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onResume() {
		// Reports the screen again each time it returns to the foreground.
		super.onResume();

		AnalyticsHelper.GATrack(this, "LoginHolder");
		AnalyticsHelper.GAEvent(this, "Login Screen(LoginHolder)", "U hap");
	}
}
