/*
 * Lists the user's questions in two views, unanswered and answered, that share one adapter.
 * Loading starts with the unanswered list. Each tab tap sends a request, and its reply sets the
 * adapter's showButton flag and replaces the data, so whichever reply arrives last decides what is
 * shown.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.grkj.GrkjWdAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.fragment.NativeFragment;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjWdFragment extends NativeFragment {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    GrkjWdAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_grkj_wd;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();
        initViews();

    }



    private void initViews() {

        adapter = new GrkjWdAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(
                1,
                DensityUtil.dip2px(getActivity(), 0.6f)));
        // The unanswered list is the default view and is fetched only after the adapter exists,
        // since the reply writes straight into it.
        nofinishedCurrList();
    }

    @OnClick(R.id.fra_grkj_wd_noanswer )
    public void selectNofinish(){
        nofinishedCurrList();
    }

    @OnClick(R.id.fra_grkj_wd_answered )
    public void selectFinished(){
        finishedCurrList();
    }

    public void finishedCurrList() {

        // Only page 1 with up to 100 entries is requested; later pages are never asked for here.
        final int pageNo = 1;
        final int pageSize = 100;
        GrkjApi.getMyReplyQuestion(pageNo, pageSize, new NSCallback<Map>(getContext(), Map.class) {

            @Override
            public void onSuccess(Map bean) {
                // The answered view turns the adapter's button on and the unanswered view turns it
                // off, so the flag is set together with the list it belongs to.
                adapter.showButton = true;
                if (bean.containsKey("replyList")){
                    adapter.setData((List<Map>) bean.get("replyList"));
                }else {
                    // A reply without the key clears the list rather than leaving the other tab's
                    // rows on screen.
                    adapter.setData(new ArrayList<Map>());
                }
            }
        });
    }

    public void nofinishedCurrList() {

        final int pageNo = 1;
        final int pageSize = 100;
        GrkjApi.getMyNoReplyQuestion(pageNo, pageSize, new NSCallback<Map>(getContext(), Map.class) {

            @Override
            public void onSuccess(Map bean) {
                adapter.showButton = false;
                if (bean.containsKey("noReplyList")){
                    adapter.setData((List<Map>) bean.get("noReplyList"));
                }else {
                    adapter.setData(new ArrayList<Map>());
                }
            }
        });
    }
}
