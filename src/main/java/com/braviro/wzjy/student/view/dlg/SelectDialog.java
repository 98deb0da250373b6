/*
 * Shows a dimmed list of SelectItem choices under an optional title and hands the tapped item to a
 * listener before closing. The constructors keep the list, the listener and the title. onCreate
 * sizes the window and creates the FilterPopAdapter2, then initView fills the ListView from the
 * list and wires the item click.
 */
package com.braviro.wzjy.student.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends Dialog {

    private Context context;
    private ListView lvaddress;
    private FilterPopAdapter2 adapter;

    private List<SelectItem> list = new ArrayList<SelectItem>();
    private TextView mTextview;
    private String type_code = "";
    private TextView edAddress;
    private TextView tvTitle;

    public interface onValueSelectListener {
        void onValueSelect(SelectItem info);
    }



    private onValueSelectListener listener;
    /**
     * Defaults to an empty title; the four-argument constructor supplies one, which initView puts
     * on tv_title.
     */
    private String title = "";

    public SelectDialog(Context context, List<SelectItem> list, onValueSelectListener listener) {
        super(context, R.style.commonDialog);
        this.list = list;
        this.listener = listener;
        this.context = context;
    }

    public SelectDialog(Context context, List<SelectItem> list,
                        onValueSelectListener listener, String title) {
        super(context, R.style.commonDialog);
        this.list = list;
        this.listener = listener;
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_pop_vie);
        setCanceledOnTouchOutside(true);
        // The adapter must exist before initView runs, because initView attaches it to the
        // ListView and loads the list into it.
        adapter = new FilterPopAdapter2(context);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window to 40% of the screen width and half its height, for example 432x960
        // pixels on a 1080x1920 display, dimmed at 0.6.
        lp.width = (int) (outMetrics.widthPixels * 0.4); // 宽度
        lp.dimAmount = 0.6f; // 黑暗度
        lp.height = (int) (outMetrics.heightPixels * 0.5);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        lvaddress=(ListView)findViewById(R.id.lvAddressPop);
        lvaddress.setAdapter(adapter);
        adapter.setData(list);
        lvaddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The listener is called without a null check, so callers must pass a non-null
                // one; the dialog closes right after the callback.
                listener.onValueSelect(list.get(position));
                dismiss();
            }

        });
    }



    public String getType_code() {
        return type_code;
    }



}
