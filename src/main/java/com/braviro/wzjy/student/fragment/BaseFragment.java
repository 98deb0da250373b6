/*
 * Subclasses supply a layout id. onCreateView inflates it into rootView and then runs the
 * onFrameCreated hook, and mContext is set from getActivity in onAttach.
 */
package com.braviro.wzjy.student.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View rootView;

    protected abstract int getFrameLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getFrameLayout(), container, false);
        // The hook runs before the view is returned, while getView is still null, so subclasses
        // must find views through rootView.
        onFrameCreated();
        return rootView;
    }

    protected void onFrameCreated() {
    }
}
