/*
 * Connects OperatorPage's views to its fields. bind finds the RecyclerView and the back ImageView
 * in source by id and casts each one into the target, failing if either view is absent. unbind
 * sets both fields back to null.
 */
package fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class OperatorPage$$ViewBinder<T extends OperatorPage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.operator_recycler, "field 'operatorRecycler'");
        target.operatorRecycler = finder.castView(view, R.id.operator_recycler, "field 'operatorRecycler'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    }

    @Override
    public void unbind(T target) {
        target.operatorRecycler = null;
        target.iv_back = null;
    }
}
