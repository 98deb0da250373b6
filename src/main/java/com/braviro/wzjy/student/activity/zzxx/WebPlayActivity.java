/*
 * The lesson list is requested once, when the view is ready. Its result fills the adapter and
 * picks the starting lesson, and play then shows that lesson; play is reused for every row tap.
 * position is shared by both paths: it starts from the extra, is settled once the list arrives,
 * and afterwards holds the lesson being played.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.zzxx.PlayKSLBListAdapter;
import com.braviro.wzjy.student.model.zzxx.ClassKeshiliebiaoItem;
import com.braviro.wzjy.student.model.zzxx.PlayListResp;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays a course's lessons (extras "curriculumId", optional "position"): the lesson list from
 * /currs/querycurrinfo, the chosen lesson's playAddress in the player. Without "position" it opens
 * at the first lesson not complete (isComplete "2"), else at the first.
 */
public class WebPlayActivity extends CommonActivity {

    private WebView webView;
    private TextView tvTitle;
    private PlayKSLBListAdapter adapter;
    private String curriculumId;
    private int position;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_play;
    }

    @Override
    protected int getFrameView() {
        return R.layout.activity_common_nopadding;
    }

    @Override
    protected void onCreateViewCompleted() {
        curriculumId = getIntent().getStringExtra("curriculumId");
        // -1 marks that no position was passed, so the start is chosen once the list is known.
        position = getIntent().getIntExtra("position", -1);
        webView = (WebView) findViewById(R.id.wv_web_play);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        tvTitle = (TextView) findViewById(R.id.tv_web_play_title);
        ListView listView = (ListView) findViewById(R.id.lv_web_play);
        adapter = new PlayKSLBListAdapter(mActivity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                play(index);
            }
        });
        getList();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("currId", curriculumId);
        params.put("searchType", "0");
        NSHttpClent.get(params, "/currs/querycurrinfo", new NSCallback<PlayListResp>(mActivity, PlayListResp.class) {
            @Override
            public void onSuccess(PlayListResp bean) {
                // A missing or empty list returns early, leaving the list and player blank.
                if (bean == null || bean.getCourseList() == null || bean.getCourseList().isEmpty()) {
                    return;
                }
                List<ClassKeshiliebiaoItem> lessons = bean.getCourseList();
                adapter.setData(lessons);
                // Example: isComplete values "2", "2", "1" give position 2; when all are "2" the
                // loop never breaks and position stays 0.
                if (position < 0) {
                    position = 0;
                    for (int i = 0; i < lessons.size(); i++) {
                        if (!"2".equals(lessons.get(i).getIsComplete())) {
                            position = i;
                            break;
                        }
                    }
                }
                // A passed position past the end falls back to 0: position 5 with three lessons
                // plays the first.
                play(position < lessons.size() ? position : 0);
            }
        });
    }

    private void play(int index) {
        List<ClassKeshiliebiaoItem> list = adapter.getDatas();
        // The adapter's play marks are reset with clearPlay before the chosen item gets isPlay
        // "1", and notifyDataSetChanged redraws the rows with that mark.
        adapter.clearPlay();
        // index must lie within the adapter's list; row taps and getList only pass such indexes.
        ClassKeshiliebiaoItem item = list.get(index);
        item.setIsPlay("1");
        adapter.notifyDataSetChanged();
        position = index;
        tvTitle.setText(item.getTitle());
        webView.loadUrl(item.getPlayAddress());
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
