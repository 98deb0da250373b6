/*
 * Lets a viewer read a video's reviews and post one. The review list comes from the host
 * VideoDetailActivity's loaded bean, and up to three rating indicators are fetched from the server
 * and shown as label and star rows. Saving checks that there is text and that the indicators have
 * arrived, builds a score string from the star widgets and hands the text and scores to the
 * activity's Pingjia. refrest reloads the list and hides the own-review panel, while setPingjia
 * lets callers show or hide that panel.
 */
package com.braviro.wzjy.student.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lib.utils.AppTips;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.VideoDetailActivity;
import com.braviro.wzjy.student.adapter.zzxx.VideoPingjiaListAdapter;
import com.braviro.wzjy.student.model.zzxx.CirclePingTextItem;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaTextResp;
import com.braviro.wzjy.student.model.zzxx.StarsImage;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.view.myview.LinearLayoutForListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailPingjiaFragment extends NativeFragment {
    @Bind(R.id.mListview)
    LinearLayoutForListView mListview;
    @Bind(R.id.ll_circle_my_pingjia)
    LinearLayout llMyPingjia;

    private VideoPingjiaListAdapter mAdapter;
    @Bind(R.id.edit_pingjia_text)
    EditText etContent;
    @Bind(R.id.tv_pingjia_star1)
    TextView tv1;
    @Bind(R.id.tv_pingjia_star2)
    TextView tv2;
    @Bind(R.id.tv_pingjia_star3)
    TextView tv3;
    @Bind(R.id.iv_pingjia_star1)
    StarsImage iv1;
    @Bind(R.id.iv_pingjia_star2)
    StarsImage iv2;
    @Bind(R.id.iv_pingjia_star3)
    StarsImage iv3;
    @Bind(R.id.bt_pingjia_save)
    Button btSave;

    /**
     * Stays null until the indicator request succeeds; savaPingjia uses this to decide whether to
     * submit or to fetch again.
     */
    private List<CirclePingTextItem> listItem;

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_detail_pingjia;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
        getPingjiaStarText();
    }

    private void initViews() {
        mAdapter = new VideoPingjiaListAdapter(mContext);
        mListview.setAdapter(mAdapter);
        // Relies on the activity having loaded mVideoDetailBean before this view is created,
        // because the list is filled from it right away.
        VideoDetailActivity act = (VideoDetailActivity) getActivity();
        mAdapter.setData(act.mVideoDetailBean.getEval());

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savaPingjia();
            }
        });
    }

    public void refrest() {
        VideoDetailActivity act = (VideoDetailActivity) getActivity();
        mAdapter.setData(act.mVideoDetailBean.getEval());
        // After a refresh the panel is always hidden, since any value other than "0" hides it.
        setPingjia("1");
    }

    public void setPingjia(String canPingjia) {
        // Only the exact string "0" shows the panel; a null argument throws here.
        if (canPingjia.equals("0")) {
            llMyPingjia.setVisibility(View.VISIBLE);
        } else {
            llMyPingjia.setVisibility(View.GONE);
        }
    }

    public void setPingjiaText(CirclePingjiaTextResp bean) {
        listItem = bean.getDataList();

        // Up to three indicators are shown, one per fixed row. For two items, rows one and two get
        // labels and star scores and row three is hidden, and any items beyond the third are
        // ignored. This method only ever hides rows; it never makes them visible again.
        if (listItem.size() == 0) {
            tv1.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
        } else if (listItem.size() == 1) {
            tv1.setText(listItem.get(0).getIndex());
            iv1.setLocalScore(listItem.get(0).getScore());
            tv2.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
        } else if (listItem.size() == 2) {
            tv1.setText(listItem.get(0).getIndex());
            iv1.setLocalScore(listItem.get(0).getScore());
            tv2.setText(listItem.get(1).getIndex());
            iv2.setLocalScore(listItem.get(1).getScore());
            tv3.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
        } else if (listItem.size() >= 3) {
            tv1.setText(listItem.get(0).getIndex());
            iv1.setLocalScore(listItem.get(0).getScore());
            tv2.setText(listItem.get(1).getIndex());
            iv2.setLocalScore(listItem.get(1).getScore());
            tv3.setText(listItem.get(2).getIndex());
            iv3.setLocalScore(listItem.get(2).getScore());
        }
    }

    private void savaPingjia() {
        String eavlText = etContent.getText().toString();
        // An empty review shows a toast and sends nothing.
        if (TextUtils.isEmpty(eavlText)) {
            AppTips.showToast(mContext, "请输入评价内容");
            return;
        }

        // If the indicators have not arrived, the request is repeated and this tap submits
        // nothing; the user has to save again once they load.
        if (listItem == null) {
            getPingjiaStarText();
            return;
        }

        String eval = getscoreText();
        ((VideoDetailActivity) getActivity()).Pingjia(eavlText, eval);
    }

    /**
     * Builds quotaId#index#score entries joined by commas, for at most three items, reading the
     * scores from iv1 to iv3 in list order. For example, quotaId 7 with index A and score 4 plus
     * quotaId 9 with index B and score 5 gives 7#A#4,9#B#5. An empty list gives an empty string.
     */
    private String getscoreText() {
        String score = "";
        for (int i = 0; i < listItem.size() && i < 3; i++) {
            if (i == 0)
                score = listItem.get(0).getQuotaId() + "#" + listItem.get(0).getIndex() + "#" + iv1.getScore();
            else if (i == 1)
                score = score + "," + listItem.get(1).getQuotaId() + "#" + listItem.get(1).getIndex() + "#" + iv2.getScore();
            else if (i == 2)
                score = score + "," + listItem.get(2).getQuotaId() + "#" + listItem.get(2).getIndex() + "#" + iv3.getScore();
        }
        return score;
    }

    /*************************************************************************************************************
     * getPingjiaStarText
     * 获取评价指标文字
     ************************************************************************************************************/
    public void getPingjiaStarText() {
        // Sent with no parameters; the indicator list is fetched on view creation, and again on save if it has not arrived.
        String actionID = "/currs/queryEvalCurrQuotaMgt";
        Map<String, String> paramsMap = new HashMap<String, String>();

        // Only success is handled here: the parsed response fills the label and star rows through
        // setPingjiaText.
        NSCallback<CirclePingjiaTextResp> pingjiaCallback = new NSCallback<CirclePingjiaTextResp>(mContext, CirclePingjiaTextResp.class) {
            @Override
            public void onSuccess(CirclePingjiaTextResp bean) {
                setPingjiaText(bean);
            }

        };
        NSHttpClent.get(paramsMap, actionID, pingjiaCallback);
    }

}
