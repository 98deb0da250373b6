/*
 * Shows a four-column grid where the student can pick up to eight photos through the image
 * selector. The adapter's take-photo callback opens the picker for the remaining slots, and
 * onActivityResult appends the returned paths to the grid. Viewing and removing items trigger no
 * action here, and nothing is uploaded from this screen.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.app.Activity;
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

public class TkxlPzdtActivity extends CommonActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    PaizhaoItemAdapter adapter;
    /**
     * Holds only the most recent picker batch: onActivityResult replaces it, while the adapter
     * keeps accumulating every batch.
     */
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

        // Every cell spans one of four columns, giving four photos per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 3)));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 3)));
        recyclerView.setAdapter(adapter = new PaizhaoItemAdapter(mActivity));
        adapter.setTakePhotoLis(new PaizhaoItemAdapter.onTakePhoto() {
            @Override
            public void onTakePhoto() {
                // Remaining slots out of a fixed eight: with 5 photos shown, the picker may return
                // up to 3.
                ImageSelectorActivity.start(TkxlPzdtActivity.this, 8 - adapter.getData().size(), 1, true, false, false);
            }

            @Override
            public void onViewImg(int position) {

            }

            @Override
            public void onRemove(int postioin) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful result with request code 66; other results leave the grid
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // Get the result list of select image paths
            images = (ArrayList<String>) data.getSerializableExtra("outputList");
            adapter.addData(getLocalList(images));
        }
    }

    /**
     * Marks each picked path as a new item with isnew true before it is appended to the adapter.
     */
    private List<LocalImageItem> getLocalList(List<String> list) {
        List<LocalImageItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalImageItem item = new LocalImageItem();
            item.setIsnew(true);
            item.setImagepath(list.get(i));
            result.add(item);
        }
        return result;
    }
}
