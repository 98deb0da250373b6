/*
 * Binds TkxlPzdtActivity's recycler view by id into its recyclerView field, failing if the layout
 * lacks it, and clears the field again in unbind.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class TkxlPzdtActivity$$ViewBinder<T extends TkxlPzdtActivity>   implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
