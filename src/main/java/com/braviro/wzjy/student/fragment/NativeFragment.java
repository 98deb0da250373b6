/*
 * Base for fragments that place their own XML layout inside a shared frame holding a title bar, an
 * error area and a content container. onFrameCreated looks up the frame views, inflates the layout
 * from getContentView and binds its ButterKnife fields. It then puts that layout into the
 * container, hides the title bar and calls the onViewCreated hook, so subclasses can already use
 * their bound fields there.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.ZMTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 加载原生XML的Frgment基类
 *
 * @需要继承 getContentView() onViewCreated()方法
 */
public abstract class NativeFragment extends BaseFragment {

    /**
     * 内容容器
     */
    LinearLayout container;
    /**
     * 自带错误提醒布局
     */
    LinearLayout errorLayout;
    /**
     * 公用titleBar的所有布局
     */
    View titleBarRootView;
    /**
     * 公用titleBar
     */
    ZMTitleBar titleBar;

    @Override
    protected int getFrameLayout() {// if(You need other layout....)
        return R.layout.fragment_native;
    }

    /**
     * 返回为 0 時，表示该view为显示图层，只显示什么都没有
     */
    protected abstract int getContentView();

    @Override
    protected void onFrameCreated() {
        super.onFrameCreated();
        initFrameLayout();
        int viewId = getContentView();
        // A zero id skips inflation and binding entirely, leaving subclass @Bind fields null and
        // the container unchanged.
        if (viewId != 0) {
            View view = View.inflate(mContext, viewId, null);
            ButterKnife.bind(this, view);
            setView(view);
        }
        setTitleBarDisEnable();
        onViewCreated();
    }

    @Override
    public void onDestroyView() {
        // Fragments that registered with the event bus in onViewCreated leave it here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    // 初始化自带布局
    private void initFrameLayout() {
        // A failure during these lookups is swallowed, leaving the failing field and the ones
        // after it unset. setTitleBarDisEnable depends on titleBarRootView being found here.
        try {
            titleBarRootView = rootView.findViewById(R.id.title_bar);
            errorLayout = (LinearLayout) rootView.findViewById(R.id.rl_error);
            container = (LinearLayout) rootView.findViewById(R.id.ll_container);
            titleBar = new ZMTitleBar(getActivity(), rootView);
        } catch (Exception e) {
        }
    }

    public void setTitleBarDisEnable() {
        titleBarRootView.setVisibility(View.GONE);
    }

    // 添加view为主体内容
    private void setView(View view) {
        ViewGroup.LayoutParams LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing first keeps only one content view in the container if setView runs again.
        container.removeAllViews();
        container.addView(view, LAYOUT_PARAMS);
    }

    protected void onViewCreated() {
    }
}
