/*
 * Star-rating view that shows one of six star images, ic_star_0 to ic_star_5, and keeps the
 * matching score as a string. Tapping one of five overlay views sets the score to that view's rank
 * through setLocalScore. setScore lets callers push a score and also hides the ll_view child. The
 * image and the score always change together, and getScore returns whatever string was last
 * stored, whichever path set it.
 */
package com.braviro.wzjy.student.model.zzxx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braviro.wzjy.student.R;

/**
 * 星级评分控件，点击星星设置分数
 *
 */

public class StarsImage extends RelativeLayout implements View.OnClickListener {

    private ImageView ivImg;
    /**
     * Starts at "0" to match the ic_star_0 image set in the constructor, so getScore agrees with
     * the picture before any tap or call.
     */
    private String score = "0";
    private View starView1;
    private View starView2;
    private View starView3;
    private View starView4;
    private View starView5;
    private Context mContext;
    private LinearLayout llView;

    public StarsImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Inflates the layout into this view itself, so the findViewById lookups below find its
        // children.
        View.inflate(context, R.layout.layout_stars_layout, this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        ivImg = findViewById(R.id.iv_img);
        ivImg.setImageResource(R.mipmap.ic_star_0);


        starView1 = findViewById(R.id.v_star_1);
        starView1.setOnClickListener(this);

        starView2 = findViewById(R.id.v_star_2);
        starView2.setOnClickListener(this);

        starView3 = findViewById(R.id.v_star_3);
        starView3.setOnClickListener(this);

        starView4 = findViewById(R.id.v_star_4);
        starView4.setOnClickListener(this);

        starView5 = findViewById(R.id.v_star_5);
        starView5.setOnClickListener(this);
        llView = findViewById(R.id.ll_view);
    }

    public void setScore(String score) {

        // Hiding ll_view is the only difference from setLocalScore, and nothing in this class
        // shows it again.
        llView.setVisibility(View.GONE);
        this.score = score;
        // score must be non-null, since equals is called on it. Any value other than "0" to "4"
        // falls through to the five-star image: "5" and "7" both show five stars, yet getScore
        // still returns "7".
        if (score.equals("0")) {
            ivImg.setImageResource(R.mipmap.ic_star_0);
        } else if (score.equals("1")) {
            ivImg.setImageResource(R.mipmap.ic_star_1);
        } else if (score.equals("2")) {
            ivImg.setImageResource(R.mipmap.ic_star_2);
        } else if (score.equals("3")) {
            ivImg.setImageResource(R.mipmap.ic_star_3);
        } else if (score.equals("4")) {
            ivImg.setImageResource(R.mipmap.ic_star_4);
        } else {
            ivImg.setImageResource(R.mipmap.ic_star_5);
        }
    }


    public void setLocalScore(String score) {
        this.score = score;
        if (score.equals("0")) {
            ivImg.setImageResource(R.mipmap.ic_star_0);
        } else if (score.equals("1")) {
            ivImg.setImageResource(R.mipmap.ic_star_1);
        } else if (score.equals("2")) {
            ivImg.setImageResource(R.mipmap.ic_star_2);
        } else if (score.equals("3")) {
            ivImg.setImageResource(R.mipmap.ic_star_3);
        } else if (score.equals("4")) {
            ivImg.setImageResource(R.mipmap.ic_star_4);
        } else {
            ivImg.setImageResource(R.mipmap.ic_star_5);
        }
    }


    public String getScore() {
        return score;
    }

    @Override
    public void onClick(View view) {
        // Maps each star view to its rank, 1 to 5, through setLocalScore, so a tap never touches
        // ll_view; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.v_star_1:
                setLocalScore("1");
                break;
            case R.id.v_star_2:
                setLocalScore("2");
                break;
            case R.id.v_star_3:
                setLocalScore("3");
                break;
            case R.id.v_star_4:
                setLocalScore("4");
                break;
            case R.id.v_star_5:
                setLocalScore("5");
                break;
            default:
                break;
        }
    }
}
