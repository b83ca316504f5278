/*
 * Connects each of the seventeen bound view fields of a Search2Fragment to the view with the
 * matching id under source, and later clears them. bind looks every id up through the ButterKnife
 * Finder, whose findRequiredView fails with the given description when the layout lacks that id.
 * castView then converts the found view to the field's declared type. unbind sets the same fields
 * back to null, so the two methods must always list the same fields.
 */
package fragments;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

import utils.CustomScrollView;

/**
 * The type is bounded by Search2Fragment, so the binder also serves its subclasses. The fields it
 * writes are package-private or public there, which is why this class must stay in the same
 * package.
 */
public class Search2Fragment$$ViewBinder<T extends Search2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view only until it is cast into its field.
    View view;
    // The quoted description goes into the error findRequiredView raises when the id is absent, so
    // that error names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.backLayout, "field 'backLayout'");
    target.backLayout = finder.castView(view, R.id.backLayout, "field 'backLayout'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.searchCategoriesRecycler, "field 'searchCategoriesRecycler'");
    target.searchCategoriesRecycler = finder.castView(view, R.id.searchCategoriesRecycler, "field 'searchCategoriesRecycler'");
    view = finder.findRequiredView(source, R.id.noResultsLayout, "field 'noResultsLayout'");
    target.noResultsLayout = finder.castView(view, R.id.noResultsLayout, "field 'noResultsLayout'");
    view = finder.findRequiredView(source, R.id.noResultsLayout2, "field 'noResultsLayout2'");
    target.noResultsLayout2 = finder.castView(view, R.id.noResultsLayout2, "field 'noResultsLayout2'");
    view = finder.findRequiredView(source, R.id.queryTxt, "field 'queryTxt'");
    target.queryTxt = finder.castView(view, R.id.queryTxt, "field 'queryTxt'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view = finder.findRequiredView(source, R.id.searchScroller, "field 'searchScroller'");
    target.searchScroller = finder.castView(view, R.id.searchScroller, "field 'searchScroller'");
    view = finder.findRequiredView(source, R.id.filtoBar, "field 'filtoBar'");
    target.filtoBar = finder.castView(view, R.id.filtoBar, "field 'filtoBar'");
    view = finder.findRequiredView(source, R.id.loader, "field 'loader'");
    target.loader = finder.castView(view, R.id.loader, "field 'loader'");
    view = finder.findRequiredView(source, R.id.rl_loader_holder, "field 'rl_loader_holder'");
    target.rl_loader_holder = finder.castView(view, R.id.rl_loader_holder, "field 'rl_loader_holder'");
    view = finder.findRequiredView(source, R.id.iv_loader, "field 'iv_loader'");
    target.iv_loader = finder.castView(view, R.id.iv_loader, "field 'iv_loader'");
    view = finder.findRequiredView(source, R.id.loadMoreLoader, "field 'loadMoreLoader'");
    target.loadMoreLoader = finder.castView(view, R.id.loadMoreLoader, "field 'loadMoreLoader'");
    view = finder.findRequiredView(source, R.id.loadMoreLoader2, "field 'loadMoreLoader2'");
    target.loadMoreLoader2 = finder.castView(view, R.id.loadMoreLoader2, "field 'loadMoreLoader2'");
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no references to views of a layout that
   * is gone. A field added to bind needs its matching line here.
   */
  @Override
  public void unbind(T target) {
    target.backLayout = null;
    target.searchEditText = null;
    target.searchCategoriesRecycler = null;
    target.noResultsLayout = null;
    target.noResultsLayout2 = null;
    target.queryTxt = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.searchScroller = null;
    target.filtoBar = null;
    target.loader = null;
    target.rl_loader_holder = null;
    target.iv_loader = null;
    target.loadMoreLoader = null;
    target.loadMoreLoader2 = null;
  }
}
