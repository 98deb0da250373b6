/*
 * Connects HomeItemView's three view fields to the views with matching ids inside the inflated
 * layout, and clears them again on unbind.
 */
package com.braviro.wzjy.student.view.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class HomeItemView$$ViewBinder<T extends HomeItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from
        // source, and castView then checks the found view against the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.home_parent, "field 'llContainer'");
    target.llContainer = (LinearLayout) finder.castView(view, R.id.home_parent, "field 'llContainer'");
        view = (View) finder.findRequiredView(source, R.id.home_iv, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.home_iv, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.home_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.home_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops this view's references to the child views bound above.
        target.llContainer = null;
        target.ivIcon = null;
        target.tvTitle = null;
    }
}
