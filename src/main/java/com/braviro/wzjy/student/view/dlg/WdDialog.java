/*
 * Shows a question by its id, together with its replies. onCreate finds the views, sizes the
 * window to half the screen width and 60% of its height, then requests the question through
 * GrkjApi.getQuestionInfo. The response arrives as a plain Map. Its title and text are rendered as
 * HTML, and its author and date go into one line. Each entry in replyAnswers becomes a WdHuifuItem
 * in the container. The OK button only closes the dialog.
 */
package com.braviro.wzjy.student.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.view.myview.WdHuifuItem;

import java.util.List;
import java.util.Map;

public class WdDialog extends Dialog {

    TextView tvTitle;
    TextView tvContent;
    TextView tvContent2;
    LinearLayout llContainer;
    String mQuestionId;

    /**
     * Public field, assigned only once onCreate has run.
     */
    public Button btOk;

    public WdDialog(Context context, String questionId) {
        super(context, R.style.commonDialog);
        mQuestionId = questionId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wd);
        btOk = (Button) findViewById(R.id.bt_ok);

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvTitle = (TextView) findViewById(R.id.tv_class_tlq_title);
        tvContent = (TextView) findViewById(R.id.tv_class_tlq_content);
        tvContent2 = (TextView) findViewById(R.id.tv_class_tlq_content2);
        llContainer = (LinearLayout) findViewById(R.id.ll_class_tlq_container);

        setCanceledOnTouchOutside(false);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (outMetrics.widthPixels*0.5);
        lp.dimAmount = 0.6f; //设置背景透明度 0为完全透明，1为完全不透明
        lp.height = (int) (outMetrics.heightPixels * 0.6);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The request is sent only after the views are found, since the response writes into them.
        getQuestionInfo();
    }

    private void initView(){

    }

    private void getQuestionInfo(){
        GrkjApi.getQuestionInfo(mQuestionId, new NSCallback<Map>(getContext(),Map.class) {
            @Override
            public void onSuccess(Map bean) {
                // These values are cast to String, so these keys must hold strings; Html.fromHtml
                // turns any markup in them into styled text.
                tvTitle.setText(Html.fromHtml((String)bean.get("questionTitle")));
                // String concatenation puts the text "null" in place of any missing key.
                tvContent.setText(bean.get("userName")+"发表于"+bean.get("questionCreateDate"));
                tvContent2.setText(Html.fromHtml((String)bean.get("questionName")));


                // Old rows are cleared first, so a second response does not append duplicates.
                llContainer.removeAllViews();
                // replyAnswers must be a List of Maps; each Map goes to one new WdHuifuItem, in
                // list order.
                for(int i=0;i<((List)bean.get("replyAnswers")).size();i++){
                    WdHuifuItem wdHuifuItem = new WdHuifuItem(getContext());
                    wdHuifuItem.setDate((Map) ((List)bean.get("replyAnswers")).get(i));
                    llContainer.addView(wdHuifuItem);
                }


            }
        });
    }

}
