/*
 * Tabs and fragments share one integer key. Each of the eight tab views carries the tag i + 1, a
 * tap passes that tag to showFragment, and showFragment finds the fragment under the same key in
 * fragments. Fragments are created once and then hidden and shown, never replaced, so each keeps
 * its views and state while another tab is on screen. currentType holds the key being shown, or 0
 * before the first call.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.fragment.grkj.GrkjBjFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjFxFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjKqyxFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjTkxlFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjWdFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjZbFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjZyFragment;
import com.braviro.wzjy.student.fragment.grkj.GrkjZzxxFragment;

/**
 * Personal space: eight tabs keyed by Constants.FRAGMENT_KQYX..FRAGMENT_WD, one fragment shown at a time.
 */
public class GRKJMainActivity extends CommonActivity implements View.OnClickListener {

    /**
     * Tab order here must match the FRAGMENT_* keys: the view at index i is tagged i + 1, so this
     * works only if those constants run from 1 to 8 in the same order.
     */
    private static final int[] TAB_IDS = {R.id.tv_grkj_tab_1, R.id.tv_grkj_tab_2, R.id.tv_grkj_tab_3,
            R.id.tv_grkj_tab_4, R.id.tv_grkj_tab_5, R.id.tv_grkj_tab_6, R.id.tv_grkj_tab_7, R.id.tv_grkj_tab_8};

    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private TextView[] tabs = new TextView[TAB_IDS.length];
    private int currentType;

    @Override
    protected int getContentView() {
        return R.layout.activity_grkj_main;
    }

    @Override
    protected void onCreateViewCompleted() {
        fragments.put(Constants.FRAGMENT_KQYX, new GrkjKqyxFragment());
        fragments.put(Constants.FRAGMENT_FX, new GrkjFxFragment());
        fragments.put(Constants.FRAGMENT_ZY, new GrkjZyFragment());
        fragments.put(Constants.FRAGMENT_BJ, new GrkjBjFragment());
        fragments.put(Constants.FRAGMENT_ZB, new GrkjZbFragment());
        fragments.put(Constants.FRAGMENT_ZZXX, new GrkjZzxxFragment());
        fragments.put(Constants.FRAGMENT_TKXL, new GrkjTkxlFragment());
        fragments.put(Constants.FRAGMENT_WD, new GrkjWdFragment());
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = (TextView) findViewById(TAB_IDS[i]);
            tabs[i].setTag(i + 1);
            tabs[i].setOnClickListener(this);
        }
        showFragment(Constants.FRAGMENT_KQYX);
    }

    @Override
    public void onClick(View v) {
        showFragment((Integer) v.getTag());
    }

    /**
     * type must be one of the eight keys put in onCreateViewCompleted; for any other value
     * fragments.get returns null.
     */
    public void showFragment(int type) {
        // A tap on the tab already shown does nothing.
        if (type == currentType) {
            return;
        }
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // currentType 0 means nothing is shown yet, so the first call only adds and shows.
        if (currentType != 0) {
            trx.hide(fragments.get(currentType));
        }
        Fragment fragment = fragments.get(type);
        // The fragment is added to the container on its first show only; later shows just unhide
        // it.
        if (!fragment.isAdded()) {
            trx.add(R.id.fl_grkj_container, fragment);
        }
        trx.show(fragment).commitAllowingStateLoss();
        currentType = type;
        // Example: showing key 3 gives the highlight colour to tabs[2], whose tag is 3, and the
        // default colour to the other seven.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i + 1 == type ? Color.parseColor("#2D8CF0") : Color.parseColor("#666666"));
        }
    }
}
