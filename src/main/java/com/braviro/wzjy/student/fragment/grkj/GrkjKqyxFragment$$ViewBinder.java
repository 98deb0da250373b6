/*
 * Connects a GrkjKqyxFragment to its inflated layout: bind looks up four views in source, stores
 * three of them in the fragment's fields and routes clicks on the date label and on the search
 * button to selectDate and jumpSearch. The fragment can only use dateEt, fipweekCalender and
 * recyclerView after bind has run, and unbind drops those references again.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.FipperWeekCalenderView;

public class GrkjKqyxFragment$$ViewBinder<T extends GrkjKqyxFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if the layout lacks this id, and the quoted description
        // names the field and method that needed it in the error; the same view is both stored and
        // made clickable.
        view = (View)finder.findRequiredView(source, R.id.fra_grkj_kqyx_date, "field \'dateEt\' and method \'selectDate\'");
        target.dateEt = (TextView)finder.castView(view, R.id.fra_grkj_kqyx_date, "field \'dateEt\'");
        // A debouncing listener drops rapid repeat clicks, so a double tap opens one date dialog
        // rather than two.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.selectDate();
            }
        })
        ;
        view = (View)finder.findRequiredView(source, R.id.fipweekCalender, "field \'fipweekCalender\'");
        target.fipweekCalender = (FipperWeekCalenderView)finder.castView(view, R.id.fipweekCalender, "field \'fipweekCalender\'");
        view = (View)finder.findRequiredView(source, R.id.recyclerview, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView)finder.castView(view, R.id.recyclerview, "field \'recyclerView\'");
        // The search button is not stored in any field; it only gets a click handler.
        view = (View)finder.findRequiredView(source, R.id.btn_search, "method \'jumpSearch\'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.jumpSearch();
            }
        })
        ;
    }

    @Override
    public void unbind(T target) {
        // Only the three stored fields are cleared; the click listeners set in bind stay attached
        // to their views.
        target.dateEt = null;
        target.fipweekCalender = null;
        target.recyclerView = null;
    }
}
