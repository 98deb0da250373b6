/*
 * Shows a per-day list taken from a server reply, with the day chosen on the week strip, in a date
 * dialog opened from the label, or set to the current date at start-up. Every path writes the day
 * into dateEt as yyyy-MM-dd and calls getTasks, which requests that day's review data. lastDate
 * holds the day of the newest request so that replies for an earlier day are dropped. A
 * ReflushEvent for FRAGMENT_FX reloads whatever day dateEt shows.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.GRKJSearchActivity;
import com.braviro.wzjy.student.adapter.grkj.GrkjFxKcAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.fragment.NativeFragment;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.DateUtils;
import com.braviro.wzjy.student.view.myview.FipperWeekCalenderView;
import com.braviro.wzjy.student.view.myview.WeekCalenderView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrkjFxFragment extends NativeFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.fipweekCalender)
    FipperWeekCalenderView fipweekCalender;
    @Bind(R.id.fra_grkj_fx_date)
    TextView dateEt;
    WeekCalenderView.OnSetDateListener onSetDateListener;

    /**
     * Day of the newest request; replies whose day differs are ignored.
     */
    private String lastDate;

    @Override
    protected int getContentView() {
        return R.layout.fragment_grkj_fx;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();
        initViews();
        // Registered only after initViews, so an event never finds the views or adapter unset.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so it may read the label and touch the list; only FRAGMENT_FX
     * events trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ReflushEvent event) {
        if (event.fragment == Constants.FRAGMENT_FX) {
            String date = dateEt.getText().toString();
            getTasks(date);
        }
    }

    private void initViews() {
        // Days chosen on the week strip update the label and reload the list, just as the dialog
        // does.
        fipweekCalender.setOnSetDateListener(new FipperWeekCalenderView.OnSetDateListener() {
            @Override
            public void onSetDate(String date) {
                dateEt.setText(date);
                getTasks(date);
            }
        });
        fipweekCalender.initDate();
        dateEt.setText(DateUtils.getCurrentDate());

        // This first request is sent before the adapter is created; the reply reaches the list
        // through the adapter field when it arrives.
        getTasks(DateUtils.getCurrentDate());
        adapter = new GrkjFxKcAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getActivity(), 0.6f)));
    }

    GrkjFxKcAdapter adapter;

    @OnClick(R.id.fra_grkj_fx_date)
    public void selectDate() {
        Calendar cal = Calendar.getInstance();
        // The label must hold yyyy-MM-dd, since the year, month and day are cut from positions
        // 0–3, 5–6 and 8–9; other text throws.
        String date = dateEt.getText().toString();
        int y = Integer.parseInt(date.substring(0, 4));
        // The month is made zero-based for DatePickerDialog, so 03 becomes index 2.
        int m = Integer.parseInt(date.substring(5, 7)) - 1;
        int d = Integer.parseInt(date.substring(8, 10));
        DatePickerDialog
                datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                // The month index is shifted back and both parts are zero-padded, so index 2 and
                // day 5 give "-03" and "-05", the same layout parsed above.
                String result = year + "-" + String.format("%02d", monthOfYear + 1)
                        + "-" + String.format("%02d", dayOfMonth);
                dateEt.setText(result);
                fipweekCalender.setClickDay(result);
                getTasks(result);
            }
        }, y, m, d);
        datePickerDialog.show();
    }


    private void getTasks(String date) {
        selectWeekDate(date);
    }

    private void selectWeekDate(final String date) {
        // Set before the request so that any reply still pending for an older day fails the check
        // below.
        lastDate = date;
        // Unlike the other two screens, this reply is read only as a single map that carries the
        // list under a key.
        GrkjApi.getHdCurrReviewList(date, new NSCallback<Map>(getContext(),Map.class) {
            @Override
            public void onSuccess(Map allList) {
                // If a request for day A is still open when day B is chosen, A's reply sees
                // lastDate B and is dropped.
                if (!date.equals(lastDate)) {
                    return;
                }
                // Without a "reviewList" key the adapter keeps whatever list it showed before.
                if(allList.containsKey("reviewList")){
                    adapter.setData((List)allList.get("reviewList"));
                }
            }
        });
    }

    @OnClick(R.id.btn_search)
    public void jumpSearch() {
        // The extra "type" is 2 for this screen.
        startActivity(new Intent(getActivity(), GRKJSearchActivity.class).putExtra("type", 2));
    }

}
