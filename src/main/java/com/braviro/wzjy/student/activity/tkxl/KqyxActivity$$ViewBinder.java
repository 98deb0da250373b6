/*
 * Binds the activity's layout to its fields and click handlers. bind finds each view by id in
 * source, assigns the recycler view and the unfinished radio button to target, and attaches
 * debounced listeners that call the activity's three filter methods. unbind clears only the two
 * view fields.
 */
package com.braviro.wzjy.student.activity.tkxl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class KqyxActivity$$ViewBinder<T extends KqyxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout lacks this id, findRequiredView fails with an error that names the quoted
        // binding.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
        target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
        // The same view is kept as rb3 and also triggers selectNOFinished.
        view = finder.findRequiredView(source, R.id.fra_grkj_tkxl_nofinish, "field 'rb3' and method 'selectNOFinished'");
        target.rb3 = finder.castView(view, R.id.fra_grkj_tkxl_nofinish, "field 'rb3'");
        // The debouncing listener ignores a tap that comes before the earlier one is handled, so
        // rapid taps cause a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.selectNOFinished();
            }
        });
        view = finder.findRequiredView(source, R.id.fra_grkj_tkxl_all, "method 'selectAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.selectAll();
            }
        });
        view = finder.findRequiredView(source, R.id.fra_grkj_tkxl_finished, "method 'selectFinished'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.selectFinished();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecy = null;
        target.rb3 = null;
    }
}
