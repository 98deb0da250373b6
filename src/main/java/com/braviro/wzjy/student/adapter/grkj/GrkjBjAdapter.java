/*
 * Lists note items as rows, each labelled by whether its map holds "contentNote" or "imageNote",
 * with a button that opens the note. setData replaces the list and rebuilds urls, the ordered
 * image URLs of every item that has "imageNote" but no "contentNote". getPicIndex counts those
 * same items before a position, so a tapped image note maps to its own slot in urls. Both methods
 * must use the same test, or the viewer would open at the wrong picture. Every tap also posts a
 * ReflushEvent on the default EventBus.
 */
package com.braviro.wzjy.student.adapter.grkj;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.picutil.PicViewerActivity;
import com.braviro.wzjy.student.view.dlg.BjDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GrkjBjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Map> dataList;
    Context context;
    /**
     * Image URLs in list order, rebuilt only by setData; a row whose map has both keys counts as a
     * text note and is left out.
     */
    private ArrayList<String> urls = new ArrayList<String>();

    public GrkjBjAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Walks every item in order with the same test as getPicIndex, so the position of a URL here
     * equals the count that method returns for its row.
     */
    private void getPicList(){
        urls = new ArrayList<String>();
        for(int i = 0 ; i < dataList.size() ; i++) {
            Map data = dataList.get(i);
            if(!data.containsKey("contentNote")) {
                if (data.containsKey("imageNote")){
                    urls.add((String) data.get("imageNote"));
                }
            }
        }
    }

    /**
     * Counts image-only items before position; for items [text, image, image] and position 2 it
     * returns 1, the second entry in urls.
     */
    private int getPicIndex(int position){
        int result = 0;
        for(int i = 0 ; i < position ; i++) {
            Map data = dataList.get(i);
            if(!data.containsKey("contentNote")) {
                if (data.containsKey("imageNote")){
                    result += 1;
                }
            }
        }
        return result;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_grkj_kqyx_kj, parent , false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        Map data = dataList.get(position);

        if (data.containsKey("contentNote")) {
            myHolder.tv_type.setText("文本笔记");
        }else if (data.containsKey("imageNote")){
            myHolder.tv_type.setText("图片笔记");
        }else {
            myHolder.tv_type.setText("");
        }

        myHolder.tv_title.setText("");
        // The tag is rewritten on each bind, so a recycled view always carries the position of the
        // row it currently shows.
        myHolder.tv_show.setTag(position);
        myHolder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up again at tap time; a text note opens in BjDialog, an image
                // note opens PicViewerActivity with the whole urls list and its index, and an item
                // with neither key only posts the event.
                int position = (int) v.getTag();
                Map data = dataList.get(position);

                if (data.containsKey("contentNote")) {
                    new BjDialog(context,(String) data.get("contentNote")).show();
                } else if (data.containsKey("imageNote")) {
                    int index = getPicIndex(position);
                    Intent intent = new Intent(context,PicViewerActivity.class);
                    intent.putStringArrayListExtra("urls",urls);
                    intent.putExtra("index",index);
                    context.startActivity(intent);
                }

                // Posted after either branch, tagged with Constants.FRAGMENT_BJ.
                EventBus.getDefault().post(new ReflushEvent(Constants.FRAGMENT_BJ));
            }
        });
    }

    /**
     * Keeps the caller's list by reference; urls is rebuilt before notifying so taps on the new
     * rows index the new picture list.
     */
    public void setData(List<Map> dataList) {
        this.dataList = dataList;

        getPicList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type;
        private TextView tv_title;
        private TextView tv_show;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_type = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_type);
            tv_title = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_title);
            tv_show = (TextView) itemView.findViewById(R.id.adp_grkj_kqyx_kj_show);
        }
    }
}
