// Stand-in for the video SDK's live player (com.vhall.uilibs, not served): the renderer is not rebuilt; this plain
// screen shows which webinar it was opened for and how.
package com.vhall.uilibs.watch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.vhall.uilibs.Param;

/**
 * Opened with the extras "param" (a Param) and "type" (1 when the lesson is live, else 2).
 */
public class WatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Param param = (Param) getIntent().getSerializableExtra("param");
        int type = getIntent().getIntExtra("type", 0);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("直播播放器替身: webinar " + (param == null ? "" : param.watchId)
                + "\ntype " + type);
        setContentView(text);
    }
}
