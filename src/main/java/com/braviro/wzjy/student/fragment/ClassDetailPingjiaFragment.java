/*
 * Shows the rating list for a class and a form where the user rates up to three criteria and
 * writes a comment. The host activity feeds the fragment through setDate, setPingjia and
 * setPingjiaText once the view exists. Tapping save reads the text and the star scores and builds
 * a score string from the criteria stored by setPingjiaText. It then passes the text and the score
 * string to ClassDetailActivity.Pingjia.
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
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.adapter.zzxx.CirclePingjiaListAdapter;
import com.braviro.wzjy.student.model.zzxx.CirclePingTextItem;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaItemBean;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaTextResp;
import com.braviro.wzjy.student.model.zzxx.StarsImage;
import com.braviro.wzjy.student.view.myview.LinearLayoutForListView;

import java.util.List;

public class ClassDetailPingjiaFragment extends NativeFragment {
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


    /**
     * Holds the criteria from the last setPingjiaText call. getscoreText reads this list, so that
     * call must come before the save button is used.
     */
    private List<CirclePingTextItem> listItem;

    @Override
    protected int getContentView() {
        return R.layout.fragment_class_detail_pingjia;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
        mAdapter = new CirclePingjiaListAdapter(mContext);
        mListview.setAdapter(mAdapter);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savaPingjia();
            }
        });
    }

    public void setDate(List<CirclePingjiaItemBean> list) {
        mAdapter.setData(list);
    }

    /**
     * Only the exact value "0" shows the user's own rating form; every other value hides it.
     */
    public void setPingjia(String canPingjia) {
        if (canPingjia.equals("0")) {
            llMyPingjia.setVisibility(View.VISIBLE);
        } else {
            llMyPingjia.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to three label and star rows from the criteria list and hides the rows that have no
     * criterion. For example, two criteria fill rows one and two and hide row three, and a fourth
     * or later criterion is never shown.
     */
    public void setPingjiaText(CirclePingjiaTextResp bean) {
        listItem = bean.getDataList();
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
     * Empty text stops the save with a toast before any score string is built.
     */
    private void savaPingjia() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            AppTips.showToast(mContext, "请输入评价内容");
            return;
        }
        // The comment and the score string go to the host's Pingjia method, and this cast requires
        // the host to be ClassDetailActivity.
        String score = getscoreText();
        ((ClassDetailActivity) getActivity()).Pingjia(content, score);
    }

    // Builds comma-separated "quotaId#index#score" entries for at most three criteria
    private String getscoreText() {
        String score = "";
        // Each entry takes its quotaId and index from the criterion and its score from the
        // matching star view. With two criteria (quotaId 7, index a; quotaId 8, index b) and stars
        // reading 4 and 5, the result is "7#a#4,8#b#5". An empty list yields an empty string.
        for (int i = 0; i < listItem.size() && i < 3; i++) {
            // The first entry assigns rather than appends, which is why the result has no leading
            // comma.
            if (i == 0) {
                score = listItem.get(0).getQuotaId() + "#" + listItem.get(0).getIndex() + "#" + iv1.getScore();
            } else if (i == 1) {
                score += "," + listItem.get(1).getQuotaId() + "#" + listItem.get(1).getIndex() + "#" + iv2.getScore();
            } else if (i == 2) {
                score += "," + listItem.get(2).getQuotaId() + "#" + listItem.get(2).getIndex() + "#" + iv3.getScore();
            }
        }
        return score;
    }
}
