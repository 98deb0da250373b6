/*
 * Runs a live classroom screen for a student. A WebView shows whatever the teacher pushes, and a
 * PaletteView drawing layer sits on top of it with scroll, brush, eraser, colour and clear tools.
 * A WebSocket opened in initView delivers JSON commands. The socket callback stores each command
 * in socketBean and posts a message to mHandler, which on the main thread loads pages, shows the
 * sign-in dialog, locks the screen or opens tests and Q&A. setOrders sends replies the other way.
 * The same handler updates the connection indicator and runs a 5-second check that reconnects the
 * socket or pings it. Tool buttons fetch tests, courseware, micro-lessons, notes and questions
 * through the API classes and show them in dialogs.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.ColorPicker;

import com.lib.utils.AppLog;
import com.lib.utils.AppTips;
import com.lib.utils.MyEasyPermissions;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.grkj.GrkjDatiActivity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.api.UserApi;
import com.braviro.wzjy.student.event.FinishHdwdEvent;
import com.braviro.wzjy.student.event.FinishSignEvent;
import com.braviro.wzjy.student.event.HddtFinishEvent;
import com.braviro.wzjy.student.event.HddtFinishTestEvent;
import com.braviro.wzjy.student.model.SocketBean;
import com.braviro.wzjy.student.model.hdkt.getHdCurrPreviewListBean;
import com.braviro.wzjy.student.model.hdkt.getHdQuesListBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.WebClient;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.braviro.wzjy.student.view.dlg.CommitDialog;
import com.braviro.wzjy.student.view.dlg.HdktBJDialog;
import com.braviro.wzjy.student.view.dlg.hdkt.HdktAskDialog;
import com.braviro.wzjy.student.view.dlg.hdkt.HdktKeJianDialog;
import com.braviro.wzjy.student.view.dlg.hdkt.HdktSignDialog;
import com.braviro.wzjy.student.view.dlg.hdkt.HdktTestDialog;
import com.braviro.wzjy.student.view.myview.PaletteView;
import com.braviro.wzjy.student.webview.WebTestUtil;
import com.yongchun.library.view.ImageSelectorActivity;
import com.yorhp.recordlibrary.OnScreenShotListener;
import com.yorhp.recordlibrary.ScreenRecordUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PaletteView.Callback so the drawing view can report undo/redo changes. The activity
 * keeps its own drawing state: the pen colour and which tool is selected.
 */
public class hdktActivity extends CommonActivity implements PaletteView.Callback {

    private static final int REQUEST_MEDIA_PROJECTION = 10011;

    /**
     * Shared MATCH_PARENT layout params, used both to put a page's fullscreen video view into its
     * holder and to add that holder to the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Bind(R.id.ll_scroll)
    LinearLayout ll_scroll;

    @Bind(R.id.ll_brush)
    LinearLayout ll_brush;

    @Bind(R.id.ll_palette)
    LinearLayout ll_palette;

    @Bind(R.id.ll_rubber)
    LinearLayout ll_rubber;

    @Bind(R.id.ll_clear)
    LinearLayout ll_clear;

    @Bind(R.id.wb_webview)
    WebView webView;

    @Bind(R.id.palette)
    PaletteView mPaletteView;

    @Bind(R.id.iv_lock)
    ImageView iv_lock;

    @Bind(R.id.v_lock)
    View vLock;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.ll_connect)
    LinearLayout llConnect;

    @Bind(R.id.tv_connect)
    TextView tvConnect;

    @Bind(R.id.iv_connect)
    ImageView ivConnect;

    public WebClient client;
    /**
     * Set only by lockScreen. While it is true, moveBackStep returns at once, so neither the back
     * key nor the goback button can leave a locked screen.
     */
    boolean isLockScreen = false;

    /**
     * Id of the current class, read from the "tthdcb" intent extra. It goes with every socket
     * message and API call, and into the intents that start other screens.
     */
    private String tthdcb;
    private String title;

    /**
     * Last pen colour chosen. doPalette seeds the picker with it so the picker opens on the colour
     * currently in use.
     */
    private int mCurColor;

    /**
     * fullscreenContainer, customViewCallback and customView are non-null only while a page video
     * is shown full screen. showCustomView sets all three and hideCustomView clears them.
     */
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;

    @Override
    protected int getContentView() {
        return R.layout.activity_hdkt;
    }

    /**
     * Removes every message kind this activity posts, including the self-repeating connection
     * check, so the handler cannot touch views after destruction. Then it closes the socket,
     * undoes the EventBus registration made in onCreateViewCompleted, and stops and destroys the
     * WebView before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {

        mHandler.removeMessages(UPDATE_TEXT);

        mHandler.removeMessages(UPDATE_TEXTVIEW_CONNECT);
        mHandler.removeMessages(UPDATE_TEXTVIEW_UNCONNECT);
        mHandler.removeMessages(UPDATE_TEXTVIEW_CHECKCONNECT);

        WebClient.disConnect();

        EventBus.getDefault().unregister(this);

        if (webView != null){
            // 停止加载并销毁
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreateViewCompleted() {

        // Keeps the display awake for the length of the lesson. The two extras are read before
        // initView, which uses both of them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tthdcb = getIntent().getStringExtra("tthdcb");
        title = getIntent().getStringExtra("title");

        // Registration is needed before any event is posted so the @Subscribe methods receive
        // HddtFinishEvent and HddtFinishTestEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);

        setTitleBarDisable();
        initView();
    }

    private void initView() {

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }

        // 0xFF000000 is opaque black, the colour the picker starts with until the user chooses
        // another.
        mCurColor = 0xFF000000;

        // Starts in scroll mode: the drawing layer is hidden and the eraser, colour and clear
        // buttons are disabled, so touches reach the page.
        doScroll();

        SetWebViewConfig();

        tvTitle.setText(title);

        // The "2" passed here matches the userType of 2 that setOrders stamps on outgoing
        // messages. The callbacks do no UI work themselves: each one only posts a message, and
        // mHandler, created on the main thread, does the work.
        WebClient.initWebSocket(mActivity, SharedPreferencesUtil.getToken(mActivity), "2", tthdcb, new WebClient.ReceiveMsgListener() {
            @Override
            public void receiveMsg(String receiveMsg) {
                // The parsed command is kept in a field, not in the message. The handler reads
                // whatever socketBean holds when UPDATE_TEXT is processed.
                socketBean = SharedPreferencesUtil.StringToJson(receiveMsg, SocketBean.class);
                mHandler.sendEmptyMessage(UPDATE_TEXT);
            }

            @Override
            public void onConnect() {
                mHandler.sendEmptyMessage(UPDATE_TEXTVIEW_CONNECT);
            }

            @Override
            public void onDisConnect() {
                mHandler.sendEmptyMessage(UPDATE_TEXTVIEW_UNCONNECT);
            }
        });

        // Starts the connection check loop. The handler re-posts UPDATE_TEXTVIEW_CHECKCONNECT
        // every CONNECT_TIME (5000 ms) after this first run.
        mHandler.sendEmptyMessageDelayed(UPDATE_TEXTVIEW_CHECKCONNECT, CONNECT_TIME);
    }


    /**
     * Configures the WebView for pushed lesson content. JavaScript and DOM storage are on so pages
     * and the injected video script run, wide viewport with overview mode fits pages to the
     * screen, and zoom is allowed.
     */
    void SetWebViewConfig() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each pushed URL be fetched fresh, so a teacher's updated page is not
        // served from cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSupportZoom(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);

        // 集成到webview上
        WebViewClient webViewc = new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.v("onReceivedError======", description);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After each page loads, this script starts the first video element. On a page
                // with no video element, v[0] is undefined and the script fails inside the page
                // only.
                String videoJs = "javascript: var v = document.getElementsByTagName('video'); v[0].play();";
                webView.loadUrl(videoJs);
            }

            // Every link is reloaded through getPlayUrl, which sends Word and Excel files to an
            // online viewer. Returning true stops the WebView from also loading the original URL
            // itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(getPlayUrl(url));
                return true;
            }
        };
        webView.setWebViewClient(webViewc);
        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.v("message==========", message);

                return super.onJsAlert(view, url, message, result);
            }

            // Returns an empty frame sized -1 x -1 (MATCH_PARENT) as the loading view that the
            // WebView may show while a video buffers.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(hdktActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                return frameLayout;
            }

            // Entering and leaving fullscreen video is delegated to showCustomView and
            // hideCustomView, which put the video view over the whole window.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        // Downloads are not handled in-app. The URL goes to an ACTION_VIEW intent so another app
        // can open or fetch the file.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //如果存在文件下载地址，就直接调用系统浏览器去下载了
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Colour 0 is fully transparent, so whatever lies behind the WebView in the layout shows
        // through blank areas.
        webView.setBackgroundColor(0);

    }

    /**
     * Forwards the activity lifecycle to the WebView so its timers and media resume here and pause
     * in onPause.
     */
    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }


    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }


    /**
     * Only one custom view may be shown at a time, so a second request is refused at once through
     * its own callback. Otherwise the video view is wrapped in a black FullscreenHolder, added
     * over the whole decor view and the status bar is hidden. The callback is stored so
     * hideCustomView can notify the WebView later.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view,COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        // Stash the current state and change the state of the window
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Black backdrop for fullscreen video. onTouchEvent returns true for every event, so touches
     * that the video view does not use stop here and never reach the lesson views beneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Fetches the class notes and shows them in HdktBJDialog, opened on the student notes. The
     * list result is expected as beans.get(0).noteList, a map with "StudentNote" and "TeacherNote"
     * lists. A null or empty result shows an empty list.
     */
    @OnClick(R.id.ll_wdbj)
    void wdbj() {
        GrkjApi.personSpaceCurrNote2(tthdcb, new NSCallback<Map>(mActivity, Map.class) {
            @Override
            public void onSuccess(List<Map> beans, int statuses) {
                HdktBJDialog dlg = new HdktBJDialog(mActivity);
                dlg.show();
                dlg.setListener(new HdktBJDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag) {
                        // Tab choice from the dialog: flag 1 shows the student notes, and any
                        // other flag, for example 2, shows the teacher notes.
                        if (flag == 1){
                            if (beans != null && beans.size() > 0) {
                                dlg.setDate((List) ((Map) beans.get(0).get("noteList")).get("StudentNote"));
                            } else {
                                dlg.setDate(new ArrayList<>());
                            }
                        }else {
                            if (beans != null && beans.size() > 0) {
                                dlg.setDate((List) ((Map) beans.get(0).get("noteList")).get("TeacherNote"));
                            } else {
                                dlg.setDate(new ArrayList<>());
                            }
                        }
                    }
                });
                if (beans != null && beans.size() > 0) {
                    dlg.setDate((List) ((Map) beans.get(0).get("noteList")).get("StudentNote"));
                } else {
                    dlg.setDate(new ArrayList<>());
                }
            }

            // When the response parses as a single object, not a list, the dialog opens empty.
            @Override
            public void onSuccess(Map bean) {
                HdktBJDialog dlg = new HdktBJDialog(mActivity);
                dlg.show();
                dlg.setDate(new ArrayList<>());
            }
        });
    }

    /**
     * Returns early if nothing is in fullscreen, so a second hide call does nothing. The order
     * matters: the status bar is restored and the holder removed, the state is cleared, and only
     * then is the WebView told that fullscreen has ended.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags(value, mask) changes only the FLAG_FULLSCREEN bit. visible=true passes 0 and
        // clears it, showing the status bar. visible=false passes the flag itself and sets it,
        // hiding the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 返回键弹出退出确认
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key-up and sent to moveBackStep. Returning true consumes it
        // so the superclass does not also act on it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                moveBackStep();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Calls finish() by posting it to handler, not directly, so the activity closes when that
     * handler runs the task.
     */
    public void exit() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                finish();

            }
        });
    }

    /**
     * Clears all views from the window's decor before the normal finish, which also removes any
     * fullscreen video holder still attached there.
     */
    @Override
    public void finish() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        moveBackStep();
    }

    /**
     * Shared by the back key, onBackPressed and the goback button. Only the dialog's OK button
     * closes the screen. Cancel does nothing and the lesson carries on.
     */
    public void moveBackStep() {
        if (isLockScreen) {
            return;
        }
        CommitDialog dlg = new CommitDialog(mActivity, new CommitDialog.OkListener() {
            @Override
            public void ok() {
                finish();
            }
        }, new CommitDialog.CancelListener() {
            @Override
            public void cancel() {

            }
        }, "确定要退出吗？退出后将不能正常上课了！");
        dlg.show();
    }

    @OnClick(R.id.goback)
    void goback() {
        moveBackStep();
    }

    //解决office无法直接打开
    private String getPlayUrl(String playUrl){
        // Routes Word and Excel files through an online document viewer. For example, ".../a.docx"
        // becomes the viewer address followed by the full URL, while ".../a.pdf" is returned
        // unchanged. endsWith is case-sensitive, so ".DOCX" is not rewritten.
        String url = playUrl;
        if(playUrl.endsWith(".doc") || playUrl.endsWith(".docx") || playUrl.endsWith(".xls") || playUrl.endsWith(".xlsx")){
            url = "https://view.officeapps.live.com/op/view.aspx?src="+url;
        }
        return url;
    }

    /**
     * Scroll mode. The brush, scroll and eraser buttons are mutually exclusive in their selected
     * state. The drawing layer is made INVISIBLE, not GONE, so the view and its strokes stay in
     * place and come back when the brush is chosen again.
     */
    @OnClick(R.id.ll_scroll)
    void doScroll() {
        ll_brush.setSelected(false);
        ll_scroll.setSelected(true);
        ll_rubber.setSelected(false);
        ll_palette.setEnabled(false);
        ll_rubber.setEnabled(false);
        ll_clear.setEnabled(false);
        ll_palette.setVisibility(View.GONE);
        ll_rubber.setVisibility(View.GONE);
        ll_clear.setVisibility(View.GONE);
        mPaletteView.setVisibility(View.INVISIBLE);
    }

    /**
     * Brush mode shows and enables the colour, eraser and clear buttons, puts the palette in DRAW
     * mode and makes it visible above the WebView so it takes the touches.
     */
    @OnClick(R.id.ll_brush)
    void doBrush() {
        ll_brush.setSelected(true);
        ll_scroll.setSelected(false);
        ll_rubber.setSelected(false);
        ll_palette.setEnabled(true);
        ll_rubber.setEnabled(true);
        ll_clear.setEnabled(true);
        ll_palette.setVisibility(View.VISIBLE);
        ll_rubber.setVisibility(View.VISIBLE);
        ll_clear.setVisibility(View.VISIBLE);
        mPaletteView.setMode(PaletteView.Mode.DRAW);
        mPaletteView.setVisibility(View.VISIBLE);
    }

    /**
     * The picked colour is stored in mCurColor as well as applied to the pen, so the next picker
     * opens on it.
     */
    @OnClick(R.id.ll_palette)
    void doPalette() {
        ColorPicker picker = new ColorPicker(this);
        picker.setInitColor(mCurColor);
        picker.setOnColorPickListener(new ColorPicker.OnColorPickListener() {
            @Override
            public void onColorPicked(int pickedColor) {
                mCurColor = pickedColor;
                mPaletteView.setPenColor(pickedColor);
            }
        });
        picker.show();
    }

    /**
     * Switches only the selection and the palette mode. The eraser button is visible and enabled
     * only after doBrush, so the drawing layer is already showing here.
     */
    @OnClick(R.id.ll_rubber)
    void doRubber() {
        ll_brush.setSelected(false);
        ll_scroll.setSelected(false);
        ll_rubber.setSelected(true);
        mPaletteView.setMode(PaletteView.Mode.ERASER);
    }

    @OnClick(R.id.ll_clear)
    void doClear() {
        mPaletteView.clear();
    }

    /**
     * Both screenshot buttons end up here. getScreenShot captures through ScreenRecordUtil, so the
     * image comes from that library's capture, not from drawing the WebView.
     */
    @OnClick({R.id.ll_screenshot, R.id.ll_screenshot2})
    void doScreenshot() {
        getScreenShot(webView);
    }

    //作答
    @OnClick(R.id.ll_answer)
    void doAnswer() {
        // Lists the class tests in HdktTestDialog. Picking one starts it through
        // TkxlApi.startTest, and either success overload then opens GrkjDatiActivity with type 1,
        // the paper id, this class as currId and status 0. The same launch is used for tests
        // pushed over the socket.
        UserApi.getAllTest(tthdcb, new NSCallback<ClassTestBean>(mActivity, ClassTestBean.class) {
            @Override
            public void onSuccess(List<ClassTestBean> beans, int statuses) {
                HdktTestDialog dlg = new HdktTestDialog(mActivity, "课堂练习", new HdktTestDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag,int position, ClassTestBean bean) {
                        TkxlApi.startTest(bean.getPaperId(), new NSCallback<String>(mActivity, String.class) {
                            @Override
                            public void onSuccess(String beans) {
                                Intent intent = new Intent(hdktActivity.this, GrkjDatiActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("paperId", bean.getPaperId());
                                intent.putExtra("currId", tthdcb);
                                intent.putExtra("status", 0);
                                startActivity(intent);
                            }

                            @Override
                            public void onSuccess(String beans, String extraStr) {
                                Intent intent = new Intent(hdktActivity.this, GrkjDatiActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("paperId", bean.getPaperId());
                                intent.putExtra("currId", tthdcb);
                                intent.putExtra("status", 0);
                                startActivity(intent);
                            }
                        });

                    }
                });
                dlg.show();
                dlg.setDate(beans);
            }

            // A single-object response shows the dialog with null data and a listener that does
            // nothing.
            @Override
            public void onSuccess(ClassTestBean bean) {
                HdktTestDialog dlg = new HdktTestDialog(mActivity, "课堂练习", new HdktTestDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag, int position, ClassTestBean bean) {

                    }
                });
                dlg.show();
                dlg.setDate(null);
            }
        });
    }

    //课件
    @OnClick(R.id.ll_courseware)
    void doCourseware() {
        // Lists courseware, with kind "1" passed to the API. Choosing an item loads its data
        // address straight into the lesson WebView. doClass does the same with kind "2".
        UserApi.getHdCurrPreviewList(tthdcb, "1",new NSCallback<getHdCurrPreviewListBean>(mActivity, getHdCurrPreviewListBean.class) {
            @Override
            public void onSuccess(List<getHdCurrPreviewListBean> beans, int statuses) {
                HdktKeJianDialog dlg = new HdktKeJianDialog(mActivity, "课件", new HdktKeJianDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag, int position, getHdCurrPreviewListBean bean) {
                        webView.loadUrl(bean.getDataAddress());
                    }
                });
                dlg.show();
                dlg.setDate(beans);
            }

            @Override
            public void onSuccess(getHdCurrPreviewListBean bean) {
                HdktKeJianDialog dlg = new HdktKeJianDialog(mActivity, "课件", new HdktKeJianDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag, int position, getHdCurrPreviewListBean bean) {
                        webView.loadUrl(bean.getDataAddress());
                    }
                });
                dlg.show();
                dlg.setDate(null);
            }
        });
    }

    //微课
    @OnClick(R.id.ll_class)
    void doClass() {
        UserApi.getHdCurrPreviewList(tthdcb, "2",new NSCallback<getHdCurrPreviewListBean>(mActivity, getHdCurrPreviewListBean.class) {
            @Override
            public void onSuccess(List<getHdCurrPreviewListBean> beans, int statuses) {
                HdktKeJianDialog dlg = new HdktKeJianDialog(mActivity, "微课", new HdktKeJianDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag, int position,getHdCurrPreviewListBean bean) {
                        webView.loadUrl(bean.getDataAddress());
                    }
                });
                dlg.show();
                dlg.setDate(beans);
            }

            @Override
            public void onSuccess(getHdCurrPreviewListBean bean) {
                HdktKeJianDialog dlg = new HdktKeJianDialog(mActivity, "微课", new HdktKeJianDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag, int position, getHdCurrPreviewListBean bean) {
                        webView.loadUrl(bean.getDataAddress());
                    }
                });
                dlg.show();
                dlg.setDate(null);
            }
        });
    }

    /**
     * Required by PaletteView.Callback. This screen shows no undo or redo controls, so it has
     * nothing to update.
     */
    @Override
    public void onUndoRedoStatusChanged() {

    }

    /**
     * 截屏
     *
     * @param view
     */
    public void getScreenShot(View view) {
        // The listener runs once the capture is ready. It saves and uploads the image, then
        // destroys the ScreenRecordUtil instance.
        ScreenRecordUtil.getInstance().screenShot(this, new OnScreenShotListener() {
            @Override
            public void screenShot() {
                saveImageToGallery(mActivity, ScreenRecordUtil.getInstance().getScreenShot());
                ScreenRecordUtil.getInstance().destroy();
            }
        });
    }

    /**
     * 合并图片
     */
    public static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        // Returns null if either bitmap is null or recycled. The back bitmap is copied as a
        // mutable ARGB_8888 bitmap, so the original is left untouched. The front bitmap is scaled
        // to the back's full size: a 540x960 front over a 1080x1920 back is stretched to cover the
        // whole 1080x1920.
        if (backBitmap == null || backBitmap.isRecycled()
                || frontBitmap == null || frontBitmap.isRecycled()) {
            return null;
        }
        Bitmap bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Rect baseRect = new Rect(0, 0, backBitmap.getWidth(),
                backBitmap.getHeight());
        Rect frontRect = new Rect(0, 0, frontBitmap.getWidth(),
                frontBitmap.getHeight());
        canvas.drawBitmap(frontBitmap, frontRect, baseRect, null);
        return bitmap;
    }

    /**
     * 保存图片到图库
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Writes the bitmap to a "wzjy" folder on external storage, using mkdir for a single
        // level. The name is the current time in milliseconds plus ".jpg", so each call makes a
        // new file.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wzjy";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG at quality 60. The return value of compress becomes the method's result.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // 通知图库更新
            Uri uri = Uri.fromFile(file);
            // The media-scan broadcast makes the new file show up in the gallery. The upload to
            // this class is started after that, whether or not compress succeeded.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            UserApi.uploadPic(file,tthdcb, new NSCallback<String>(mActivity, String.class) {
                @Override
                public void onSuccess(String user) {

                }
            });
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Message kinds handled by mHandler: UPDATE_TEXT for a received command, the next two for
     * connection state changes, and the check message, which repeats every CONNECT_TIME
     * milliseconds.
     */
    protected static final int UPDATE_TEXT = 0;
    /**
     * Latest command parsed from the socket. The socket callback writes it and the UPDATE_TEXT
     * case reads it.
     */
    private SocketBean socketBean;

    protected static final int UPDATE_TEXTVIEW_CONNECT = 1;
    protected static final int UPDATE_TEXTVIEW_UNCONNECT = 2;
    protected static final int UPDATE_TEXTVIEW_CHECKCONNECT = 5;
    public static final int CONNECT_TIME = 5 * 1000;
    private boolean isconnect = false;

    /**
     * Created on the main thread, so every branch here may touch views. Socket callbacks and the
     * periodic check all reach the UI through this handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            AppLog.e("TTT", "接收" + msg.what);
            switch (msg.what) {
                // Dispatches on the command type. For sign-in and lock, a url of "1" means start,
                // and any other value ends the sign-in or unlocks. Page-showing commands use url
                // as the address to load.
                case UPDATE_TEXT:
                    //Socket接收的数据
                    if (socketBean == null) {
                        return;
                    }
                    AppLog.e("TTT", "接收" + SharedPreferencesUtil.JsonToString(socketBean));

                    //1.签到
                    if (socketBean.getType() == SocketBean.TYPE_SIGN) {
                        if (socketBean.getUrl().equals("1")) {
                            new HdktSignDialog(mActivity) {
                                @Override
                                protected void signClick() {
                                    super.signClick();
                                    // The toast only warns that the socket is not open. setOrders
                                    // still runs and quietly fails when the socket is not open.
                                    if (WebClient.getmWebClient() == null || !WebClient.getmWebClient().isOpen()) {
                                        AppTips.showMyToast(mActivity, "未连接，签到失败，请重连后再试");
                                    }
                                    setOrders(SocketBean.TYPE_SIGN, SharedPreferencesUtil.getToken(mActivity));
                                }
                            }.show();
                        } else {
                            // Any url other than "1" ends sign-in. The event lets other screens
                            // close their sign-in UI.
                            EventBus.getDefault().post(new FinishSignEvent());
                        }
                    }
                    //2.锁屏
                    else if (socketBean.getType() == SocketBean.TYPE_LOCK) {
                        if (socketBean.getUrl().equals("1")) {
                            lockScreen(true);
                        } else {
                            lockScreen(false);
                        }
                    }
                    //3.课件展示
                    else if (socketBean.getType() == SocketBean.TYPE_COURSEWARE) {
                        // Courseware, micro-lesson and picture commands load the URL only if it is
                        // http or https. Any other value is ignored and the current page stays.
                        if (isWebUrl(socketBean.getUrl())) {
                            webView.loadUrl(socketBean.getUrl());
                        }
                    }
                    //4.微课展示
                    else if (socketBean.getType() == SocketBean.TYPE_MICROCLASS) {
                        if (isWebUrl(socketBean.getUrl())) {
                            webView.loadUrl(socketBean.getUrl());
                        }
                    }
                    //白板互动 内容展示
                    else if(socketBean.getType() == SocketBean.TYPE_CLEAR){
                        // Loading the empty string clears the shown page. The Q&A and test
                        // commands start the same way before opening their own screens.
                        webView.loadUrl("");
                    }
                    //文本题以及纯文字书写练习题
                    else if (socketBean.getType() == SocketBean.TYPE_PIC) {
                        if (isWebUrl(socketBean.getUrl())) {
                            webView.loadUrl(socketBean.getUrl());
                        }
                    }
                    //5.互动问答
                    else if (socketBean.getType() == SocketBean.TYPE_QA) {
                        webView.loadUrl("");
                        // A url of "-1" ends the current Q&A through FinishHdwdEvent. Any other
                        // value is the question id to open.
                        if (socketBean.getUrl().equals("-1")) {
                            EventBus.getDefault().post(new FinishHdwdEvent());
                        } else {
                            WebTestUtil.goHDWD(mActivity, "2", socketBean.getUrl(), "",tthdcb,"1");
                        }
                    }
                    //6.课堂练习
                    else if (socketBean.getType() == SocketBean.TYPE_TEST) {
                        webView.loadUrl("");
                        // For a test command the url carries the paper id. It is copied to a final
                        // local because the callbacks run later, after socketBean may have been
                        // replaced.
                        final String paperId = socketBean.getUrl();
                        TkxlApi.startTest(paperId, new NSCallback<String>(mActivity, String.class) {
                            @Override
                            public void onSuccess(String beans) {
                                Intent intent = new Intent(hdktActivity.this, GrkjDatiActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("paperId", paperId);
                                intent.putExtra("currId", tthdcb);
                                intent.putExtra("status", 0);
                                startActivity(intent);
                            }

                            @Override
                            public void onSuccess(String beans, String extraStr) {
                                Intent intent = new Intent(hdktActivity.this, GrkjDatiActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("paperId", paperId);
                                intent.putExtra("currId", tthdcb);
                                intent.putExtra("status", 0);
                                startActivity(intent);
                            }
                        });
                    }//验证连接
                    else if (socketBean.getType() == SocketBean.TYPE_CONNECT) {
                        AppLog.e("TTT", "收到连接验证消息");
                    }

                case UPDATE_TEXTVIEW_CONNECT:
                    try {
                        AppLog.e("TTT", "连接成功回调");
                        llConnect.setEnabled(false);
                        ivConnect.setImageResource(R.drawable.hdkt_connect);
                        tvConnect.setText("已连接");
                    } catch (Exception e) {
                        //Fail
                    }
                    break;

                case UPDATE_TEXTVIEW_UNCONNECT:
                    try {
                        AppLog.e("TTT", "断开连接回调");
                        // On disconnect the connect button is enabled again so a tap can call
                        // reconnectLocal, and the indicator switches to its disconnected icon.
                        llConnect.setEnabled(true);
                        ivConnect.setImageResource(R.drawable.hdkt_unconnect);
                        tvConnect.setText("重连");
                    } catch (Exception e) {
                        //Fail
                    }
                    break;
                // The next check is posted before the reconnect or ping, so a failure in those
                // calls is swallowed and the 5-second cycle keeps running. A closed socket is
                // reconnected, and any other state gets a TYPE_CONNECT message.
                case UPDATE_TEXTVIEW_CHECKCONNECT://定时检测连接：已断开则重连，否则发送验证消息
                    try {
                        AppLog.e("TTT", "验证是否连接");
                        AppLog.e("TTT", WebClient.getmWebClient().isOpen() + "--isopen");
                        AppLog.e("TTT", WebClient.getmWebClient().isConnecting() + "--isconnecting");
                        AppLog.e("TTT", WebClient.getmWebClient().isClosed() + "--isclosed");

                        mHandler.sendEmptyMessageDelayed(UPDATE_TEXTVIEW_CHECKCONNECT, CONNECT_TIME);
                        if (WebClient.getmWebClient().isClosed()) {
                            WebClient.getmWebClient().reconnect();
                        } else {
                            setOrders(SocketBean.TYPE_CONNECT, "");
                        }

                    } catch (Exception e) {
                        //Fail
                    }
                    break;

                default:
                    break;

            }
        }
    };

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Builds the outgoing command: the user token as userId, this class as currId, userType 2, and
     * the given type and url, serialised to JSON. Any send error, including one thrown when no
     * socket client exists, is swallowed, so callers get no report of failure.
     */
    public void setOrders(int type, String url) {
        SocketBean socketBean = new SocketBean();
        socketBean.setUserId(SharedPreferencesUtil.getToken(mActivity));
        socketBean.setCurrId(tthdcb);
        socketBean.setUserType(2);
        socketBean.setType(type);
        socketBean.setUrl(url);
        String data = SharedPreferencesUtil.JsonToString(socketBean);
        AppLog.e("TTT", "发送" + data);
        try {
            WebClient.getmWebClient().send(data);
        } catch (Exception e) {
        }
    }

    /**
     * 锁屏
     */
    private void lockScreen(boolean isLock) {
        // Shows or hides the lock overlay and icon, and sets isLockScreen, which makes
        // moveBackStep ignore back requests while locked.
        if (isLock) {
            isLockScreen = true;
            vLock.setVisibility(View.VISIBLE);
            iv_lock.setVisibility(View.VISIBLE);
        } else {
            isLockScreen = false;
            vLock.setVisibility(View.GONE);
            iv_lock.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus picks between the two onExitEvent overloads by event type and runs them on the main
     * thread. Each tells the teacher side that a Q&A or test has ended by sending its type with an
     * empty url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(HddtFinishEvent event) {
        AppLog.e("TTT", "hddfinishevent---flag5");
        setOrders(SocketBean.TYPE_QA, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(HddtFinishTestEvent event) {
        AppLog.e("TTT", "HddtFinishTestEvent---flag6");
        setOrders(SocketBean.TYPE_TEST, "");
    }

    /**
     * Tapping the connect indicator asks the existing client to reconnect. The button is enabled
     * only after a disconnect callback.
     */
    @OnClick(R.id.ll_connect)
    public void onClick() {
        reconnectLocal();
    }

    private void reconnectLocal() {
        try {
            WebClient.getmWebClient().reconnect();
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.ll_wbbj,R.id.ll_wbbj2})
    void goWbbj(){
        // Passes the class id under the lowercase key "currid", unlike the "currId" key used when
        // starting GrkjDatiActivity.
        startActivity(new Intent(mActivity,HTKTWbbjActivity.class).putExtra("currid",tthdcb));
    }

    @OnClick({R.id.ll_pzbj,R.id.ll_pzbj2})
    void goPzbj(){
        // Request code 10000 marks this permission request. Phone state, storage and camera must
        // all be granted before the photo picker opens.
        methodRequiresPermission(10000, new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA});
    }

    /**
     * If every permission is already held the picker opens at once. Otherwise the result comes
     * back through onPermissionsGranted or onPermissionsDenied.
     */
    private void methodRequiresPermission(int rc, String[] perms) {

        if (MyEasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            doAfterPermission();
        } else {
            MyEasyPermissions.requestPermissions(this, "", rc, perms);
        }
    }

    /**
     * The request code is not checked, so any grant callback reaching this activity opens the
     * picker.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        doAfterPermission();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        AppTips.showMyToast(mActivity, "您拒绝了相机权限，无法打开相机");
    }

    private void doAfterPermission(){
        ImageSelectorActivity.start(this, 1, 2, true, false, false, true);
    }
    //用于记录选择图片
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 66 with resultCode -1, the value of RESULT_OK. The
        // "outputList" extra holds the picked file paths, and only the first is uploaded to this
        // class. A null or empty list uploads nothing.
        if (resultCode == -1 && requestCode == 66) {
            images = new ArrayList<>();
            images = (ArrayList<String>) data.getSerializableExtra("outputList");
            if (images != null && images.size() > 0) {
                UserApi.uploadPic(new File(images.get(0)),tthdcb, new NSCallback<String>(mActivity, String.class) {
                    @Override
                    public void onSuccess(String user) {

                    }
                });
            }
        }
    }

    @OnClick(R.id.ll_question)
    void doQuestion() {
        // Lists the class questions in HdktAskDialog, keeping only the ones already pushed (see
        // getUncheckedQue). Picking a question records it in selectBean and opens the Q&A screen
        // with its question id. Text questions (type "3") and choice or true/false questions open
        // it the same way.
        UserApi.getHdQues(tthdcb, new NSCallback<getHdQuesListBean>(mActivity, getHdQuesListBean.class) {
            @Override
            public void onSuccess(List<getHdQuesListBean> beans, int statuses) {
                HdktAskDialog dlg = new HdktAskDialog(mActivity, "互动问答", new HdktAskDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag, int position, getHdQuesListBean bean) {
                        selectBean = bean;
                        if (bean.getQuestionType().equals("3")){//文本问答
                            WebTestUtil.goHDWD(mActivity, "2", bean.getQuestionId(), "",tthdcb,"1");
                        }else {//选择/判断
                            WebTestUtil.goHDWD(mActivity, "2", bean.getQuestionId(), "",tthdcb,"1");
                        }

                    }
                });
                dlg.show();
                dlg.setDate(getUncheckedQue(beans));
            }

            // A single-object response shows the dialog with no data. Selecting there only records
            // the bean.
            @Override
            public void onSuccess(getHdQuesListBean bean) {
                HdktAskDialog dlg = new HdktAskDialog(mActivity, "互动问答", new HdktAskDialog.onValueSelectListener() {
                    @Override
                    public void onValueSelect(int flag, int position, getHdQuesListBean bean) {
                        selectBean = bean;
                    }
                });
                dlg.show();
                dlg.setDate(null);
            }
        });
    }

    /**
     * Keeps questions whose push time is non-empty. For example, push times "t", "" and null keep
     * only the first. Null or empty input gives a new empty list, never null.
     */
    private List<getHdQuesListBean> getUncheckedQue(List<getHdQuesListBean> beans){
        List<getHdQuesListBean> listBeans = new ArrayList<>();
        if (beans == null || beans.size() == 0 ){
            return  listBeans;
        }
        for (int i=0; i<beans.size();i++){
            if (!TextUtils.isEmpty(beans.get(i).getPushTime())){
                listBeans.add(beans.get(i));
            }
        }
        return listBeans;
    }

    /**
     * Question last picked in the Q&A dialog, set by both of doQuestion's listeners.
     */
    private getHdQuesListBean selectBean;
}
