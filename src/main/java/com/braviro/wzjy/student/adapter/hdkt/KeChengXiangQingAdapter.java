/*
 * Feeds a RecyclerView with course-detail rows built from HdktDetailItem objects, all using one
 * row layout. setDate or addDate supply the list. onCreateViewHolder inflates the row and binds
 * its four TextViews through ButterKnife, and onBindViewHolder hands each item to
 * MyViewHolder.setData. setData switches on the item's type to fill the label, the content and two
 * action texts, and wires click handlers that open pictures, web pages, tests, a note dialog or an
 * upload screen. The optional currId given to the constructor is shared by the question and
 * homework rows.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.model.hdkt.FuxiHDWDItem;
import com.braviro.wzjy.student.model.hdkt.FuxiKCJTItem;
import com.braviro.wzjy.student.model.hdkt.FuxiTestItem;
import com.braviro.wzjy.student.model.hdkt.HdktDetailItem;
import com.braviro.wzjy.student.model.hdkt.HomeworkTadkItem;
import com.braviro.wzjy.student.model.hdkt.HomeworkTestPaperItem;
import com.braviro.wzjy.student.model.hdkt.NoteItem;
import com.braviro.wzjy.student.model.hdkt.YuxiItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.picutil.PicViewerActivity;
import com.braviro.wzjy.student.view.dlg.BjDialog;
import com.braviro.wzjy.student.webview.WebTestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeChengXiangQingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, so addDate appends into that same list.
     */
    private List<com.braviro.wzjy.student.model.hdkt.HdktDetailItem> mMyChannelItems;
    private LayoutInflater mInflater;
    Context context;
    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and rows of type 4 and 5 pass null onward.
     */
    private String currId;


    public KeChengXiangQingAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public KeChengXiangQingAdapter(Context context, String currid) {
        this.mInflater = LayoutInflater.from(context);
        this.currId = currid;
        this.context = context;
    }


    /**
     * A null list becomes an empty one, so getItemCount reports 0 and later addDate calls have a
     * list to append to.
     */
    public void setDate(List<com.braviro.wzjy.student.model.hdkt.HdktDetailItem> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mMyChannelItems = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setDate, so setDate must have run first. A null argument adds
     * nothing but still triggers a redraw.
     */
    public void addDate(List<HdktDetailItem> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mMyChannelItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_kechengxiangqing_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder and there is a
        // single view type.
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.setData(mMyChannelItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mMyChannelItems == null ? 0 : mMyChannelItems.size();
    }


    /**
     * Each row shows a label, a content line and up to two actions. Every handled type sets the
     * visibility of both tvName and tvLeft, so a recycled row does not keep a previous item's
     * layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_left)
        TextView tvLeft;
        @Bind(R.id.tv_commit)
        TextView tvCommit;
        View contentView;

        public void setData(final HdktDetailItem data) {
            if (data == null) {
                return;
            }
            // Only types 1 to 8 are handled. Any other value leaves the views and listeners as the
            // recycled row last had them.
            int type = data.getType();
            switch (type) {
                case 1://预习
                    final YuxiItem yuxiItem = data.getYuxiItem();
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(yuxiItem.getDataType());
                    tvContent.setText(yuxiItem.getDataName());
                    tvLeft.setText("上传");
                    tvCommit.setText("查看");
                    // The left action appears only when the preview item's own type is the string
                    // "3". Its listener is still attached otherwise, but the view is gone.
                    if ("3".equals(yuxiItem.getType())) {
                        tvLeft.setVisibility(View.VISIBLE);
                    } else {
                        tvLeft.setVisibility(View.GONE);
                    }
                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the upload screen for this item with type extra 4, using the
                            // item's own currId rather than the adapter field.
                            Intent intent = new Intent(context, RwdPzdtActivity.class);
                            intent.putExtra("currId", yuxiItem.getCurrId());
                            intent.putExtra("data_lib_id", yuxiItem.getDataLibId());
                            intent.putExtra("type", 4);
                            context.startActivity(intent);
                        }
                    });
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item's data address is opened in WebPlay2Activity, and only then
                            // is preview called with the item's own currId, dataLibId and type.
                            String url = yuxiItem.getDataAddress();
                            Intent intent = new Intent(context, WebPlay2Activity.class);
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                            preview(yuxiItem.getCurrId(), yuxiItem.getDataLibId(), yuxiItem.getType());
                        }
                    });
                    break;
                case 2://隨堂测试
                    final FuxiTestItem fuxiTestItem = data.getFuxiTestItem();
                    tvLeft.setVisibility(View.GONE);
                    tvCommit.setText("查看");
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText("随堂测试");
                    tvContent.setText(fuxiTestItem.getContent());
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //未进过考试   进入考试界面
                            if (Integer.valueOf(fuxiTestItem.getStatus()) == 0) {
                                // getStatus must be a numeric string, since Integer.valueOf throws
                                // NumberFormatException otherwise. Status 0 first calls
                                // TkxlApi.startTest and opens the paper only from its success
                                // callback. Both onSuccess overloads open it the same way with
                                // last argument "2", so either callback form works; any other
                                // status opens it at once with "1".
                                TkxlApi.startTest(fuxiTestItem.getPaperId(), new NSCallback<String>(context, String.class) {
                                    @Override
                                    public void onSuccess(String beanresp) {
                                        WebTestUtil.goZXCS(context, "1", fuxiTestItem.getPaperId(), "2");
                                    }

                                    @Override
                                    public void onSuccess(String beanresp, String extra) {
                                        WebTestUtil.goZXCS(context, "1", fuxiTestItem.getPaperId(), "2");
                                    }
                                });
                            } else {
                                //进过考试  查看考试结果
                                WebTestUtil.goZXCS(context, "1", fuxiTestItem.getPaperId(), "1");
                            }
                        }
                    });
                    break;
                case 3://课程截图
                    final FuxiKCJTItem fuxiKCJTItem = data.getFuxiKCJTItem();
                    tvLeft.setVisibility(View.GONE);
                    tvCommit.setText("查看");
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText("课程截图");
                    tvContent.setText(fuxiKCJTItem.getName());
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer takes a list of URLs under "urls", so the single
                            // screenshot address is wrapped in a one-element list.
                            String url = fuxiKCJTItem.getNotePic();
                            ArrayList<String> urls = new ArrayList<String>();
                            urls.add(url);
                            Intent intent = new Intent(context, PicViewerActivity.class);
                            intent.putStringArrayListExtra("urls", urls);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 4://互动问答
                    final FuxiHDWDItem fuxiHDWDItem = data.getFuxiHDWDItem();
                    tvLeft.setVisibility(View.GONE);
                    tvCommit.setText("查看");
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText("互动问答");
                    // questionType is parsed as an index into Constants.QUESTION_TYPES. For
                    // example, "2" gives QUESTION_TYPES[2] followed by a space and the question
                    // text. A non-numeric value makes parseInt throw NumberFormatException, and an
                    // index outside the array throws ArrayIndexOutOfBoundsException.
                    tvContent.setText(Constants.QUESTION_TYPES[Integer.parseInt(fuxiHDWDItem.getQuestionType())] + " " + fuxiHDWDItem.getContent());
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the adapter's currId field, so rows of this type need the
                            // two-argument constructor to carry a course id.
                            WebTestUtil.goHDWD(context, "2", fuxiHDWDItem.getQuestionId(), "", currId, "");
                        }
                    });
                    break;
                case 5:
                    final HomeworkTadkItem homeworkTadkItem = data.getHomeworkTadkItem();
                    // Homework rows hide the label and always show both actions, unlike preview
                    // rows where the left action depends on the item type.
                    tvName.setVisibility(View.GONE);
                    // A null or empty dataName becomes "", so a textName of "Unit 1" with no data
                    // name shows "Unit 1 " with a trailing space.
                    tvContent.setText(homeworkTadkItem.getTextName() + " " + (TextUtils.isEmpty(homeworkTadkItem.getDataName()) ? "" : homeworkTadkItem.getDataName()));
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("上传");
                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, RwdPzdtActivity.class);
                            // Unlike the preview row, the upload screen here gets the adapter's
                            // currId, not one taken from the item.
                            intent.putExtra("currId", currId);
                            intent.putExtra("data_lib_id", homeworkTadkItem.getDataLibId());
                            intent.putExtra("type", 4);
                            context.startActivity(intent);
                        }
                    });
                    tvCommit.setText("查看");
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the data address the same way as the preview row, but does not
                            // call preview afterwards.
                            String url = (homeworkTadkItem.getDataAddress());
                            Intent intent = new Intent(context, WebPlay2Activity.class);
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 6://测试试卷
                    final HomeworkTestPaperItem homeworkTestPaperItem = data.getHomeworkTestPaperItem();
                    tvName.setVisibility(View.GONE);
                    tvContent.setText(homeworkTestPaperItem.getTextName());
                    tvLeft.setVisibility(View.GONE);
                    tvCommit.setText("查看");
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // paperId is read once per click, so both callbacks and the direct
                            // branch use the same value.
                            final String paperId = homeworkTestPaperItem.getPaperId();
                            //未进过考试   进入考试界面
                            if (homeworkTestPaperItem.getStatus().equals("0")) {
                                // getStatus must not be null, since equals is called on it. The
                                // flow then matches the quiz row: "0" goes through startTest
                                // before opening with "2", and anything else opens with "1".
                                TkxlApi.startTest(homeworkTestPaperItem.getPaperId(), new NSCallback<String>(context, String.class) {
                                    @Override
                                    public void onSuccess(String beanresp) {
                                        WebTestUtil.goZXCS(context, "1", paperId, "2");
                                    }

                                    @Override
                                    public void onSuccess(String beanresp, String extra) {
                                        WebTestUtil.goZXCS(context, "1", paperId, "2");
                                    }
                                });
                            } else {
                                //进过考试  查看考试结果
                                new Intent(context, GrkjDatiActivity.class);
                                WebTestUtil.goZXCS(context, "1", paperId, "1");
                            }
                        }
                    });
                    break;
                case 7://课程文本笔记（配图）
                case 8://课程图片笔记 这两种布局一样
                    final com.braviro.wzjy.student.model.hdkt.NoteItem noteItem = data.getNoteItem();
                    tvLeft.setVisibility(View.GONE);
                    tvCommit.setText("查看");
                    // Whether the row is labelled as a text or a picture note depends only on
                    // contentNote being non-empty, whichever of types 7 and 8 it is.
                    if (!TextUtils.isEmpty(noteItem.getContentNote())) {
                        tvName.setText("文本笔记");
                    }else {
                        tvName.setText("图片笔记");
                    }
                    tvName.setVisibility(View.VISIBLE);
                    // Content is blanked so a recycled row does not show a previous item's text.
                    tvContent.setText("");
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A text note takes precedence over an image when both are set. If
                            // neither is set, the click does nothing.
                            if (!TextUtils.isEmpty(noteItem.getContentNote())) {
                                BjDialog dialog=   new BjDialog(context,noteItem.getContentNote());
                                dialog.show();
                            } else if (!TextUtils.isEmpty(noteItem.getImageNote())) {
                                String url = noteItem.getImageNote();
                                ArrayList<String> urls = new ArrayList<String>();
                                urls.add(url);
                                Intent intent = new Intent(context, PicViewerActivity.class);
                                intent.putStringArrayListExtra("urls", urls);
                                context.startActivity(intent);
                            }

                        }
                    });
                    break;

            }


        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @Bind fields from itemView, so they are ready before
            // onBindViewHolder calls setData.
            ButterKnife.bind(this, itemView);
            contentView = itemView;
        }
    }


    /**
     * Sends the ids and type through GrkjApi.preview. The success callback ignores the returned
     * map, so the call matters only for the request it sends.
     */
    private void preview(String currId, String data_lib_id, String data_type) {
        GrkjApi.preview(currId, data_lib_id, data_type, new NSCallback<Map>(context, Map.class) {
            @Override
            public void onSuccess(Map bean) {

            }
        });
    }
}
