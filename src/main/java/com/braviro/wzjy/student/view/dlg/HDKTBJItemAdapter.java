/*
 * Feeds a grid of note items into RecyclerView cells, where each item is a Map holding either a
 * "contentNote" text or an "imageNote" image URL. setData stores the list, rebuilds the URL list
 * for image-only items and refreshes the grid. Each bound holder shows a placeholder or the loaded
 * image. A tap opens the text in BjDialog, or opens PicViewerActivity on the full URL list at the
 * matching index. getPicList and getPicIndex apply the same test, so the index always lines up
 * with urls.
 */
package com.braviro.wzjy.student.view.dlg;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.picutil.PicViewerActivity;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.view.myview.MyImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HDKTBJItemAdapter extends RecyclerView.Adapter<HDKTBJItemAdapter.MViewHolder> {

    private Context context;
    private List<Map> dataList;
    /**
     * Holds image URLs in list order, only for items that have "imageNote" and no "contentNote".
     * The list is replaced, not appended to, on each setData.
     */
    private ArrayList<String> urls = new ArrayList<String>();

    public HDKTBJItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Map> data){
        dataList = data;
        getPicList();
        notifyDataSetChanged();
    }

    public List<Map> getData(){
        return dataList;
    }

    private void getPicList() {
        urls = new ArrayList<String>();
        for (int i = 0; i < dataList.size(); i++) {
            Map map = dataList.get(i);
            if (!map.containsKey("contentNote") && map.containsKey("imageNote")) {
                urls.add((String) map.get("imageNote"));
            }
        }
    }

    /**
     * Counts the image-only items before position, which gives that item's slot in urls; for items
     * [text, image, image], position 2 yields 1.
     */
    private int getPicIndex(int position) {
        int pos = 0;
        for (int i = 0; i < position; i++) {
            Map map = dataList.get(i);
            if (!map.containsKey("contentNote") && map.containsKey("imageNote")) {
                pos++;
            }
        }
        return pos;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder holder=new MViewHolder(LayoutInflater.from(context).inflate(R.layout.view_hdkt_bj, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        Map entity = (Map) getItem(position);
        if (entity!=null){
            holder.setData(position,entity);
        }
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    public Object getItem(int position){
        return dataList==null?null:dataList.get(position);
    }


    class MViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_answer)
        MyImageView iv_answer;
        View contentView;
        public MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            contentView=view;
        }

        public void setData(final int position, Map map){

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the item from dataList at click time, so the tap follows the
                    // current list; a "contentNote" takes precedence over an "imageNote".
                    Map map = dataList.get(position);
                    if (map.containsKey("contentNote")) {
                        new BjDialog(context, (String) map.get("contentNote")).show();
                    } else if (map.containsKey("imageNote")) {
                        int index = getPicIndex(position);

                        Intent intent = new Intent(context, PicViewerActivity.class);
                        intent.putStringArrayListExtra("urls", urls);
                        intent.putExtra("index", index);
                        context.startActivity(intent);
                    }
                }
            });


            // Text notes show the fixed photo drawable as their icon; every other item loads its
            // "imageNote" URL into the cell.
            if (map.containsKey("contentNote")){
                iv_answer.setImageResource(R.drawable.photo);
            }else{
                ImageLoaderUtil.loadImg((String)map.get("imageNote"), iv_answer);
            }
        }
    }
}
