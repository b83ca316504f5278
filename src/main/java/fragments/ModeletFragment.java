/*
 * Shows a list that can be filtered by prefix, plus a pulsing loader overlay. onCreateView
 * inflates the layout, binds the views and injects apiService; onViewCreated pads for the status
 * bar, logs analytics, attaches a ModeletAdapter to the RecyclerView and filters currentArray into
 * searchResult on every text change in the search box. showBrilalorLoader starts an alpha loop
 * that alternates between increaseAlhpaAnim and decreaseAlhpaAnim until hideBrilalorLoader clears
 * animShouldContinue. The loop then ends with a scale up and a scale down of rlLoaderHolder before
 * loader is hidden. Callbacks can arrive after onDestroyView has nulled the views, so several
 * steps check for null or swallow exceptions.
 */
package fragments;

import adapters.ModeletAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.AnalyticsHelper;
import api.ApiService;

import butterknife.Bind;
import butterknife.ButterKnife;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.LoginHolder;
import brilalor.com.R;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import utils.Utils;

public class ModeletFragment extends CustomFragment {

  /**
   * Set by ModeletFragment_MembersInjector during the inject call in onCreateView; the
   * "withoutRxBus" qualifier selects which ApiService binding is used.
   */
  @Inject
  @Named("withoutRxBus")
  ApiService apiService;

  /**
   * Assigned by ModeletFragment$$ViewBinder in onCreateView and null again from onDestroyView on.
   */
  @Bind(R.id.search_editText) EditText searchEditText;
  @Bind(R.id.iv_back) ImageView ivBack;
  @Bind(R.id.tv_title) TextView tvTitle;
  @Bind(R.id.modelet_recycler) RecyclerView modeletRecycler;
  @Bind(R.id.prl_holder) PercentRelativeLayout prlHolder;
  @Bind(R.id.holder) RelativeLayout holder;
  @Bind(R.id.iv_share) ImageView ivShare;
  @Bind(R.id.iv_loader) ImageView ivLoader;
  @Bind(R.id.rl_loader_holder) RelativeLayout rlLoaderHolder;
  @Bind(R.id.loader) public RelativeLayout loader;

  private LinearLayoutManager mLayoutManager;
  private String URL = "";

  ModeletAdapter adapter;
  /**
   * currentArray is the pool the search filters, so while it is empty every search yields nothing;
   * searchResult is one list that is cleared, refilled and handed to the adapter on each search.
   */
  ArrayList<String> currentArray = new ArrayList<>();
  ArrayList<String> searchResult = new ArrayList<>();

  /**
   * The exit grows the loader to 1.275x and then shrinks it to MIN_SCALE / 10 = 0.1x; each alpha
   * step lasts DURATION = 500 ms and each scale step DURATION / 2 = 250 ms.
   */
  private static final float MAX_SCALE = 1.275f;
  private static final float MIN_SCALE = 1f;
  private static final int DURATION = 500;
  private static final int HIDE_DURATION = 125;
  /**
   * Read when each alpha step ends, to choose between another pulse and the exit sequence.
   */
  boolean animShouldContinue = true;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.modelet_layout, container, false);
    // Views are bound and apiService is injected from the application's component before the view
    // is returned, so both are ready by onViewCreated.
    ButterKnife.bind(this, view);
    ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // On API 21 and up, pads the top of prlHolder by the status bar height so its content starts
    // below the bar.
    if (Build.VERSION.SDK_INT >= 21) {
      prlHolder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
    }

    AnalyticsHelper.GATrack(getContext(), "ModeletFragment");
    AnalyticsHelper.GAEvent(getContext(), "ModeletFragment", "U hap");
    ivBack.setVisibility(View.VISIBLE);
    tvTitle.setVisibility(View.VISIBLE);
    adapter = new ModeletAdapter(this);
    mLayoutManager = new LinearLayoutManager(getActivity());
    modeletRecycler.setLayoutManager(mLayoutManager);
    modeletRecycler.setAdapter(adapter);

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

      }

      // charSequence holds the whole current text, not only the edit, so each change reruns the
      // filter from scratch.
      @Override public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        searchCurrentType(charSequence.toString());
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });


  }


  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Case-insensitive prefix match, e.g. currentArray ["Apple", "apricot", "Banana"] with input
   * "AP" lowercases both sides to "ap" and yields ["Apple", "apricot"]; empty input matches every
   * item.
   */
  private void searchCurrentType(String input) {
    searchResult.clear();
    for (int i = 0; i < currentArray.size(); i++) {
      if (currentArray.get(i).toLowerCase().startsWith(input.toLowerCase())) {
        searchResult.add(currentArray.get(i));
      }
    }
    adapter.setModeletArray(searchResult);
  }

  /**
   * Resets the flag first so an earlier hide cannot end the new loop at once, then shows loader
   * and starts with a fade in from whatever alpha ivLoader has.
   */
  public void showBrilalorLoader() {
    animShouldContinue = true;
    loader.setVisibility(View.VISIBLE);
    increaseAlhpaAnim();
  }

  /**
   * Only sets the flag: the running 500 ms alpha step finishes and the 250 + 250 ms scale exit
   * follows, so the loader can stay visible for about a second after this call.
   */
  public void hideBrilalorLoader() {
    animShouldContinue = false;
  }

  /**
   * Fades ivLoader to full opacity; the end callback either continues the pulse or starts the
   * exit.
   */
  private void increaseAlhpaAnim() {
    ivLoader.animate().alpha(1f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // ivLoader is null once the view is unbound, and returning here ends the chain.
        if (ivLoader == null) return;

        if (animShouldContinue) decreaseAlhpaAnim();
        else scaleUpLoaderView();
      }
    });
  }

  /**
   * Fades down to 0.35 rather than 0, so the loader stays partly visible between pulses; the try
   * block swallows failures such as a null ivLoader when the next step starts.
   */
  private void decreaseAlhpaAnim() {
    ivLoader.animate().alpha(.35f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        try {
          if (animShouldContinue) increaseAlhpaAnim();
          else scaleUpLoaderView();
        } catch (Exception e) {

        }
      }
    });
  }

  /**
   * Pivots at the centre of the view (0.5 relative to itself) so it grows in place; its end starts
   * scaleDownLoaderView.
   */
  private void scaleUpLoaderView() {
    ScaleAnimation anim =
        new ScaleAnimation(MIN_SCALE, MAX_SCALE, MIN_SCALE, MAX_SCALE, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(DURATION / 2);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        scaleDownLoaderView();
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });

    // rlLoaderHolder may already be null; the exception is ignored, the chain stops and loader is
    // never set to GONE.
    try {
      rlLoaderHolder.startAnimation(anim);
    } catch (Exception e) {

    }
  }

  /**
   * Shrinks from 1.275x to 0.1x around the centre, then hides the whole loader.
   */
  private void scaleDownLoaderView() {
    ScaleAnimation anim =
        new ScaleAnimation(MAX_SCALE, MIN_SCALE / 10, MAX_SCALE, MIN_SCALE / 10,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(DURATION / 2);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        try {
          // loader may be null by the time this runs; the exception is ignored.
          loader.setVisibility(View.GONE);
        } catch (Exception e) {

        }
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    // Without the null check, a destroyed view would throw here from inside the previous
    // animation's callback.
    if (rlLoaderHolder != null) rlLoaderHolder.startAnimation(anim);
  }

  /**
   * Logs the same screen and event as onViewCreated, so the first display is tracked twice.
   */
  @Override public void onResume() {
    super.onResume();
    AnalyticsHelper.GATrack(getContext(), "ModeletFragment");
    AnalyticsHelper.GAEvent(getContext(), "ModeletFragment", "U hap");
  }

  /**
   * Starts the LoginHolder activity from the fragment's context.
   */
  public void goLogin() {
    Intent intent = new Intent(getContext(), LoginHolder.class);
    startActivity(intent);
  }
}
