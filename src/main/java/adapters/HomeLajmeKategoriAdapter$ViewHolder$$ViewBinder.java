/*
 * ButterKnife binder for HomeLajmeKategoriAdapter.ViewHolder. bind finds the title TextView and
 * the underline view by id in the item view and assigns them to the holder's fields.
 * findRequiredView fails with the quoted field name if an id is missing from the layout. unbind
 * clears both fields to null.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class HomeLajmeKategoriAdapter$ViewHolder$$ViewBinder<T extends HomeLajmeKategoriAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_kategori_title, "field 'tv_kategori_title'");
        target.tv_kategori_title = finder.castView(view, R.id.tv_kategori_title, "field 'tv_kategori_title'");
        view = finder.findRequiredView(source, R.id.iv_kategori_title_underline, "field 'iv_kategori_title_underline'");
        target.iv_kategori_title_underline = finder.castView(view, R.id.iv_kategori_title_underline, "field 'iv_kategori_title_underline'");
    }

    @Override public void unbind(T target) {
        target.tv_kategori_title = null;
        target.iv_kategori_title_underline = null;
    }
}
