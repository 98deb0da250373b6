/*
 * Review screen of a detail page. It shows existing reviews through an adapter and, depending on
 * setPingjia, shows a form for the user's own review. setPingjiaText fills up to three rating
 * rows, each a label and a StarsImage, from the quota list the host supplies. On save, the
 * fragment reads the text and the star scores, joins them into one score string, and passes both
 * to the host CircleDetailActivity. setPingjiaText must run before a save, because the score
 * string is built from listItem.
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
import com.braviro.wzjy.student.activity.zzxx.CircleDetailActivity;
import com.braviro.wzjy.student.adapter.zzxx.CirclePingjiaListAdapter;
import com.braviro.wzjy.student.model.zzxx.CirclePingTextItem;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaItemBean;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaTextResp;
import com.braviro.wzjy.student.model.zzxx.KeShiItemBean;
import com.braviro.wzjy.student.model.zzxx.StarsImage;
import com.braviro.wzjy.student.view.myview.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

public class CirclePingjiaFragment extends NativeFragment {
    @Bind(R.id.mListview)
    LinearLayoutForListView mListview;
    @Bind(R.id.ll_circle_my_pingjia)
    LinearLayout llMyPingjia;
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

    private CirclePingjiaListAdapter mAdapter;
    List<KeShiItemBean> list;
    /**
     * Rating quota list from the last setPingjiaText call. It is null before that call, and its
     * first three entries line up with iv1, iv2 and iv3.
     */
    List<CirclePingTextItem> listItem;

    @Override
    protected int getContentView() {
        return R.layout.fragment_circle_pingjia;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        list = new ArrayList<KeShiItemBean>();

        initViews();
    }

    private void initViews() {
        mAdapter = new CirclePingjiaListAdapter(mContext);
        mListview.setAdapter(mAdapter);
        // The save button is wired here, so it works only after onViewCreated has run initViews.
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savaPingjia();
            }
        });
    }

    /**
     * Passes the list straight to the adapter. Unlike the sibling fragments, an empty list does
     * not hide anything here.
     */
    public void setDate(List<CirclePingjiaItemBean> clist) {
        mAdapter.setData(clist);
    }

    public void setPingjia(String ispingjia) {
        // Only the exact string "0" shows the review form; any other value hides it. A null
        // argument throws.
        if (ispingjia.equals("0")) {
            llMyPingjia.setVisibility(View.VISIBLE);
        } else {
            llMyPingjia.setVisibility(View.GONE);
        }
    }

    public void setPingjiaText(CirclePingjiaTextResp bean) {
        listItem = bean.getDataList();
        // The list size decides how many rows show. For example, 2 items fill rows 1 and 2 and
        // hide row 3. Items beyond the third are ignored. Rows are only ever hidden here, never
        // made visible again.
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

    /**
     * An empty text field shows a toast and stops, so no review is sent without text.
     */
    private void savaPingjia() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            AppTips.showToast(mContext, "请输入评价内容");
            return;
        }
        String score = getscoreText();
        ((CircleDetailActivity)getActivity()).Pingjia(content, score);
    }

    /**
     * Builds comma-separated entries of the form quotaId#index#score for at most the first three
     * quotas, reading each score from the matching star view. For example, quotas with ids 7 and
     * 9, indexes A and B, and scores 4 and 5 give "7#A#4,9#B#5". An empty list returns "". The
     * loop stops at the fourth item.
     */
    private String getscoreText() {
        String text = "";
        for (int i = 0; i < listItem.size(); i++) {
            if (i < 3) {
                if (i == 0) {
                    text = listItem.get(0).getQuotaId() + "#" + listItem.get(0).getIndex() + "#" + iv1.getScore();
                    continue;
                }
                if (i == 1) {
                    text = text + "," + listItem.get(1).getQuotaId() + "#" + listItem.get(1).getIndex() + "#" + iv2.getScore();
                    continue;
                }
                if (i == 2) {
                    text = text + "," + listItem.get(2).getQuotaId() + "#" + listItem.get(2).getIndex() + "#" + iv3.getScore();
                    continue;
                }

            } else {
                break;
            }
        }
        return text;
    }
}
