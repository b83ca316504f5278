/*
 * Runs a four-page resume editor. A pager holds the personal info, education, experience and
 * skills fragments; the save view validates and uploads the current page and then moves forward,
 * while step-back moves one page back. A full-screen loader covers the work: showBrilalorLoader
 * makes it visible and starts an alpha pulse on ivLoader, and the end of each pulse half checks
 * animShouldContinue. Once hideBrilalorLoader has cleared that flag, the holder scales up, then
 * shrinks, then is removed from layout.
 */
package brilalor.com;

import adapters.KrijoResumeAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import customviews.CustomViewPager;

import fragments.resume.AftesiteFragment;
import fragments.resume.EdukimiFragment;
import fragments.resume.EksperiencaFragment;
import fragments.resume.PersonalInfo;

import java.util.ArrayList;

import utils.Utils;

public class KrijoResumeActivity extends FragmentActivity {

	@Bind(R.id.iv_menu)
	ImageView ivMenu;
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.prl_menu_back_holder)
	PercentRelativeLayout prlMenuBackHolder;
	@Bind(R.id.iv_brilalor_logo)
	ImageView ivBrilalorLogo;
	@Bind(R.id.et_search)
	EditText etSearch;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.bt_action)
	Button btAction;
	@Bind(R.id.prl_title_holder)
	PercentRelativeLayout prlTitleHolder;
	@Bind(R.id.resume_view_pager)
	CustomViewPager resumeViewPager;
	@Bind(R.id.holder)
	RelativeLayout holder;
	@Bind(R.id.iv_share)
	ImageView ivShare;
	@Bind(R.id.iv_loader)
	ImageView ivLoader;
	@Bind(R.id.rl_loader_holder)
	RelativeLayout rlLoaderHolder;
	@Bind(R.id.loader)
	public RelativeLayout loader;

	/**
	 * Assigned in onCreate, so it refers to whichever instance was created last.
	 */
	public static KrijoResumeActivity self;
	
	KrijoResumeAdapter adapter;

	/**
	 * Page order for the pager. The case numbers in onClick assume PersonalInfo, EdukimiFragment,
	 * EksperiencaFragment and AftesiteFragment at 0 to 3, the order they are added in onCreate.
	 */
	ArrayList<CustomFragment> customFragments = new ArrayList<CustomFragment>();
	
	public static ArrayAdapter<String> interesatAdapter, drejtimetAdapter, pozitatAdapter, aftesiteAdapter,
			punedhenesitAdapter, shtetiAdapter, qytetiAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.krijo_resume_layout);

		AnalyticsHelper.GATrack(this, "KrijoResumeActivity");
		AnalyticsHelper.GAEvent(this, "KrijoResumeActivity", "U hap");
		
		// Must come after setContentView, because the bound views are looked up in the layout that
		// call sets. Every later line here uses those fields.
		ButterKnife.bind(this);

		self = this;

		// The layout-fullscreen flags draw the content under a transparent status bar, so holder
		// gets top padding equal to the bar's height to keep its content below the bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
			holder.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
		}

		ivBack.setVisibility(View.VISIBLE);
		tvTitle.setText("Menaxho Resumenë");
		
		System.out.println("iha");

		customFragments.add(new PersonalInfo());
		customFragments.add(new EdukimiFragment());
		customFragments.add(new EksperiencaFragment());
		customFragments.add(new AftesiteFragment());
		
		// The adapter receives the fragment manager and the list built just above, so all four
		// pages exist before the pager is attached.
		adapter = new KrijoResumeAdapter(getSupportFragmentManager(), customFragments);
		resumeViewPager.setAdapter(adapter);
		
		// The loader starts visible. It only goes away after hideBrilalorLoader is called and the
		// current pulse ends.
		showBrilalorLoader();
	}
	
	@OnClick(R.id.ruaj_textview)
	public void onClick() {
		// The loader is raised before validation. Each failed check lowers it again and returns
		// without changing the page.
		showBrilalorLoader();
		switch (resumeViewPager.getCurrentItem()) {
		case 0:
			// Needs PersonalInfo.self to be set. checkFields runs first, and validoInfot is
			// skipped if it fails.
			if (!PersonalInfo.self.checkFields() || !PersonalInfo.self.validoInfot()) {
				hideBrilalorLoader();
				return;
			}
			// On success the loader is left running, because this method does not call
			// hideBrilalorLoader.
			PersonalInfo.self.updatePersonalInfo();
			break;
		case 1:
			if (!EdukimiFragment.self.validoFields()) {
				hideBrilalorLoader();
				return;
			}
			EdukimiFragment.self.uploadEdukimet();
			break;
		case 2:
			// Pages 2 and 3 have no validation step here and upload directly.
			EksperiencaFragment.self.uploadEksperiencat();
			break;
		case 3:
			AftesiteFragment.self.uploadInteresat();
			break;
		}
		
		// Advances one page, for example from 1 to 2, only after the current page's upload call
		// has been made.
		resumeViewPager.setCurrentItem(resumeViewPager.getCurrentItem()+1);
	}
	
	@OnClick(R.id.step_back)
	void goBack() {
		// Moves one page back, for example from 2 to 1, without any save or validation.
		resumeViewPager.setCurrentItem(resumeViewPager.getCurrentItem()-1);
	}
	

	/**
	 * Only iv_back reacts, by closing the screen. Any other view id passed in is ignored.
	 */
	public void buttonsClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		}
	}

	/**
	 * Scale range for the exit animation: the holder grows from 1.0 to 1.275, then shrinks from
	 * 1.275 to MIN_SCALE / 10, which is 0.1.
	 */
	private static final float MAX_SCALE = 1.275f;
	private static final float MIN_SCALE = 1.0f;
	/**
	 * DURATION is one pulse half in ms, so a full bright-then-dim cycle takes 1000 ms. Each exit
	 * step lasts HIDE_DURATION * 2, which is 250 ms, so the whole exit takes 500 ms.
	 */
	private static final int DURATION = 500;
	private static final int HIDE_DURATION = 125;
	
	/**
	 * Read only when a pulse half ends, so hiding first waits for up to 500 ms while the running
	 * half finishes.
	 */
	boolean animShouldContinue = true;

	public void showBrilalorLoader() {
		animShouldContinue = true;
		loader.setVisibility(View.VISIBLE);
		// Starts with the brightening half, taking ivLoader to alpha 1 from whatever alpha it has
		// now.
		increaseAlhpaAnim();
	}

	public void hideBrilalorLoader() {
		animShouldContinue = false;
	}

	/**
	 * increaseAlhpaAnim and decreaseAlhpaAnim start each other from their end listeners. This
	 * moves ivLoader between alpha 1 and 0.35 every 500 ms for as long as animShouldContinue stays
	 * true.
	 */
	private void increaseAlhpaAnim() {
		ivLoader.animate().alpha(1f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (animShouldContinue) {
					decreaseAlhpaAnim();
				} else {
					// Either half can start the exit, so the pulse does not have to reach a
					// particular alpha before hiding.
					scaleUpLoaderView();
				}
			}
		});
	}

	private void decreaseAlhpaAnim() {
		ivLoader.animate().alpha(0.35f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {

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
		// A pivot at 0.5, 0.5 relative to the view itself scales the holder around its centre
		// rather than its top-left corner.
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
				// The shrink is chained here so it starts only after the grow has finished.
				scaleDownLoaderView();
			}
		});
		rlLoaderHolder.startAnimation(animation);
	}

	private void scaleDownLoaderView() {
		// Starts at MAX_SCALE, where the grow step ended, so the second step continues from the
		// first without a jump.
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
				// GONE removes the whole loader from layout. The next showBrilalorLoader makes it
				// visible again.
				loader.setVisibility(View.GONE);
			}
		});
		rlLoaderHolder.startAnimation(animation);
	}
	
	@Override
	protected void onResume() {
		// Analytics runs again here, so the screen is reported each time it comes to the
		// foreground as well as in onCreate.
		super.onResume();
		
		AnalyticsHelper.GATrack(this, "KrijoResumeActivity");
		AnalyticsHelper.GAEvent(this, "KrijoResumeActivity", "U hap");
	}
}
