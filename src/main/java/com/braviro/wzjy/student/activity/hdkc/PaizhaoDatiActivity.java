/*
 * Lets the user pick images into a four-column grid managed by PaizhaoItemAdapter. The adapter's
 * take-photo callback opens ImageSelectorActivity, and the chosen paths come back in
 * onActivityResult. There, getLocalList wraps each path in a LocalImageItem marked new, and the
 * batch is appended to the adapter.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.PaizhaoItemAdapter;
import com.braviro.wzjy.student.model.LocalImageItem;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class PaizhaoDatiActivity extends CommonActivity {
    @Bind(R.id.recyclerview) RecyclerView recyclerView;
    PaizhaoItemAdapter adapter;
    private ArrayList<String> images = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_paizhao_dati;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {
        // Four columns with every item one span wide, so each row holds four items.
        GridLayoutManager manager=new GridLayoutManager(this,4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        // Two decorations of 3dp each, one built with 1 and one with 0.
        recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,3)));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity,3)));
        recyclerView.setAdapter(adapter=new PaizhaoItemAdapter(mActivity));
        adapter.setTakePhotoLis(new PaizhaoItemAdapter.onTakePhoto() {
            @Override
            public void onTakePhoto() {
                // The first count argument shrinks as the grid fills: with 3 items already in the
                // adapter it is 5.
                ImageSelectorActivity.start(PaizhaoDatiActivity.this, 8-adapter.getData().size(), 1, true, false, false);
            }

            @Override
            public void onViewImg(int postioin) {

            }

            @Override
            public void onRemove(int postioin) {

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only a successful result with request code 66 is used; anything else is ignored.
            if (requestCode == 66) {
                // images is replaced by the returned list rather than merged, while the adapter
                // receives just this batch appended to what it already holds.
                images = (ArrayList<String>) data.getSerializableExtra("outputList");
                adapter.addData(getLocalList(images));
            }
        }
    }
    /**
     * Keeps the paths in their original order; an empty list gives an empty result.
     */
    private List<LocalImageItem> getLocalList(List<String> list) {
        List<LocalImageItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalImageItem qaIamgeItem = new LocalImageItem();
            qaIamgeItem.setIsnew(true);
            qaIamgeItem.setImagepath(list.get(i));
            result.add(qaIamgeItem);
        }
        return result;
    }
}
