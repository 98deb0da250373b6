/*
 * Lets a student attach photos as the answer to a task and submit them. initView reads the task
 * ids and mode from the launching Intent, shows any previously submitted image URLs in a
 * four-column grid, and wires the adapter callbacks. Photos picked in the image selector come back
 * through onActivityResult and are kept in images. Tapping commit copies images into uploadImages,
 * and uploadImage sends them by one of four routes chosen by type, finishing the screen on
 * success. When answerType is set and not "0", or a score is present, the screen is read-only and
 * commit just closes it.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.AppTips;
import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.PaizhaoItemAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.ChildEvent;
import com.braviro.wzjy.student.event.FinishHdwdEvent;
import com.braviro.wzjy.student.event.FinishHdwdEvent2;
import com.braviro.wzjy.student.event.HddtFinishEvent;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.model.LocalImageItem;
import com.braviro.wzjy.student.model.UploadImageBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.picutil.PicViewerActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RwdPzdtActivity extends CommonActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    PaizhaoItemAdapter adapter;
    /**
     * Holds paths of photos picked in this session only. Earlier submitted images live in urls, so
     * adapter positions are offset by urls.size() relative to this list.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Queue of files for the current submit; the type 4 route consumes it from the front, one
     * request per file.
     */
    private List<File> uploadImages = new ArrayList<>();
    /**
     * Selects the submit route in uploadImage: 1, 2, 3 or 4. With any other value, commit does
     * nothing after its checks.
     */
    private int type;
    /**
     * Caps the photos in the grid; the picker is asked for maxPhotos minus what the adapter
     * already holds.
     */
    private int maxPhotos = 8;
    private String currId;
    private String data_lib_id;
    private String pId;
    private String qId;
    private String childId;
    /**
     * Previously submitted image URLs from the Intent; may be null when the extra is absent.
     */
    private ArrayList<String>  urls;
    private String mAnswerType;
    /**
     * Empty while the task is ungraded; any other value marks it as graded and locks the screen.
     */
    private String score="";
    @Override
    protected int getContentView() {
        return R.layout.activity_paizhao_dati;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {
        // Missing extras fall back to type 1 and eight photos.
        type = getIntent().getIntExtra("type", 1);
        maxPhotos = getIntent().getIntExtra("maxPhotos", 8);
        currId = getIntent().getStringExtra("currId");
        data_lib_id = getIntent().getStringExtra("data_lib_id");
        pId = getIntent().getStringExtra("pId");
        qId = getIntent().getStringExtra("qId");
        childId = getIntent().getStringExtra("childId");
        // childId and score are turned from null into empty strings, so the later isEmpty checks
        // and API calls always get a string.
        if (TextUtils.isEmpty(childId)) {
            childId = "";
        }


        score=   getIntent().getStringExtra("score");
        if (TextUtils.isEmpty(score)){
            score = "";
        }

        urls = (ArrayList<String>) getIntent().getStringArrayListExtra("urls");
        mAnswerType = getIntent().getStringExtra("answerType");

        // Both checks below only relabel the commit button; onTakePhoto and uploadImg repeat the
        // same conditions to make the screen read-only.
        if (!TextUtils.isEmpty(mAnswerType) && !mAnswerType.equals("0")){
            tvCommit.setText("关闭");
        }

        if (!TextUtils.isEmpty(score)){
            tvCommit.setText("关闭");
        }

        // Every cell spans one of four columns, so photos lay out four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 3)));
        recyclerView.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 3)));
        recyclerView.setAdapter(adapter = new PaizhaoItemAdapter(mActivity));
        // Existing URLs are loaded as items with isnew false, ahead of anything picked later.
        // images stays empty for them, so they are shown but never uploaded again.
        if (urls!=null&&urls.size()>0){
            List<LocalImageItem>  localImageItemList=new ArrayList<>();
            for (String url :urls){

                LocalImageItem  localImageItem=new LocalImageItem();

                localImageItem.setImagepath(url);
                localImageItem.setIsnew(false);
                localImageItemList.add(localImageItem);
            }
            adapter.setData(localImageItemList);
        }
        adapter.setTakePhotoLis(new PaizhaoItemAdapter.onTakePhoto() {
            @Override
            public void onTakePhoto() {
                // In read-only mode by answer type the tap is silently ignored; when graded, the
                // user is told it can't be resubmitted.
                if (!TextUtils.isEmpty(mAnswerType) && !mAnswerType.equals("0")){
                    return;
                }
                if (!TextUtils.isEmpty(score)){
                    AppTips.showMyToast(mActivity,"当前任务单已批阅，无法重复提交");
                    return;
                }
                // Asks only for the remaining slots: with maxPhotos 8 and 3 items shown, the
                // picker may return at most 5. The picked paths arrive in onActivityResult.
                ImageSelectorActivity.start(RwdPzdtActivity.this, maxPhotos - adapter.getData().size(), 1, true, false, false);
            }

            @Override
            public void onViewImg(int position) {
                // Collects every item's path, old URLs and new local files alike, so the viewer
                // can page through all of them starting at the tapped position.
                ArrayList<String> imgurls=new ArrayList<>();
                for (int i=0;i<adapter.getData().size();i++){
                    imgurls.add(adapter.getData().get(i).getImagepath());
                }
                Intent  intent=new Intent(mActivity, PicViewerActivity.class);
                intent.putStringArrayListExtra("urls",imgurls);
                intent.putExtra("index",position);
                startActivity(intent);
            }

            @Override
            public void onRemove(int postioin) {
                // Turns the adapter position into an index in images by skipping the urls that sit
                // in front. For example, with 2 urls, position 3 removes images[1]; without urls
                // the positions match directly.
                if (urls != null) {
                    images.remove(postioin-urls.size());
                }else {
                    images.remove(postioin );
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 66 is handled; any other result, including a
        // cancelled picker, leaves images and the grid unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // Get the result list of select image paths
            if (images == null) {
                images = new ArrayList<>();
            }
            List<String> images_ = (ArrayList<String>) data.getSerializableExtra("outputList");
            // New paths are appended to both images and the adapter in the same order, which keeps
            // the offset used by onRemove in step.
            images.addAll(images_);
            adapter.addData(getLocalList(images_));
        }
    }

    @OnClick(R.id.tv_commit)
    public void uploadImg() {

        // In read-only mode the button acts as a close button and nothing is submitted.
        if (!TextUtils.isEmpty(mAnswerType) && !mAnswerType.equals("0")){
            finish();
            return;
        }


        if (!TextUtils.isEmpty(score)){
            finish();
            return;
        }

        // Nothing new has been picked. The message depends on whether old images are shown, since
        // those are not submitted again.
        if (images.size() == 0) {
            if (urls!=null&&urls.size()>0){
                AppTips.showToast(this,"当前没有要提交的图片！");
            }else {
                AppTips.showToast(this,"没有选择图片");
            }
            return;
        }
        // Past the check above, images is non-empty, so uploadImage always finds a first file.
        // Built afresh from the picked images on each tap, so no file is queued twice.
        uploadImages.clear();
        for (String fileurl : images) {
            File f = new File(fileurl);
            uploadImages.add(f);
        }
        uploadImage();
    }

    private void uploadImage() {
        // Head of the queue; only the type 4 route uses it, while the others send the whole list
        // in one request.
        File f = uploadImages.get(0);
        if (type == 1) {
            // Type 1 uploads all files, then registers the returned paths as a short answer for
            // qId and currId. It then posts three finish events and closes.
            GrkjApi.uploadPhoto(uploadImages, new NSCallback<UploadImageBean>(this, UploadImageBean.class) {
                @Override
                public void onSuccess(List<UploadImageBean> beans, int date) {
                    // Joins the returned paths with commas in response order, so a.jpg and b.jpg
                    // give a.jpg,b.jpg; an empty response leaves an empty string. This local
                    // shadows the urls field.
                    String urls = "";
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.isEmpty(urls)) {
                            urls = beans.get(i).getPath();
                        } else {
                            urls += "," + beans.get(i).getPath();
                        }
                    }
                    GrkjApi.addShortAnswer(qId, currId, urls, new NSCallback<Map>(mActivity, Map.class) {
                        @Override
                        public void onSuccess(Map beans) {
                            EventBus.getDefault().post(new HddtFinishEvent());
                            EventBus.getDefault().post(new FinishHdwdEvent2());
                            EventBus.getDefault().post(new FinishHdwdEvent());
                            finish();
                        }
                    });
                }
            });
        } else if (type == 2) {
            // Types 2 and 3 run the same code: upload, then submit the joined paths through
            // photoAnswer with childId, pId and qId.
            GrkjApi.uploadPhoto(uploadImages, new NSCallback<UploadImageBean>(this, UploadImageBean.class) {
                @Override
                public void onSuccess(List<UploadImageBean> beans, int date) {
                    String urls = "";
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.isEmpty(urls)) {
                            urls = beans.get(i).getPath();
                        } else {
                            urls += "," + beans.get(i).getPath();
                        }
                    }
                    GrkjApi.photoAnswer(childId, pId, qId, urls, new NSCallback<Map>(mActivity, Map.class) {
                        @Override
                        public void onSuccess(Map beans) {
                            uploadImages = new ArrayList<>();
                            // Without a child id, a GrkjDatiActivity carrying qId is posted as the
                            // event; with one, a ChildEvent for that child is posted.
                            if (TextUtils.isEmpty(childId)) {
                                EventBus.getDefault().post(new GrkjDatiActivity(qId));
                            } else {
                                EventBus.getDefault().post(new ChildEvent(childId));
                            }
                            finish();
                        }
                    });

                }
            });
        } else if (type == 3) {
            // Same steps as the type 2 branch above.
            GrkjApi.uploadPhoto(uploadImages, new NSCallback<UploadImageBean>(this, UploadImageBean.class) {
                @Override
                public void onSuccess(List<UploadImageBean> beans, int date) {
                    String urls = "";
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.isEmpty(urls)) {
                            urls = beans.get(i).getPath();
                        } else {
                            urls += "," + beans.get(i).getPath();
                        }
                    }
                    GrkjApi.photoAnswer(childId, pId, qId, urls, new NSCallback<Map>(mActivity, Map.class) {
                        @Override
                        public void onSuccess(Map beans) {
                            uploadImages = new ArrayList<>();
                            if (TextUtils.isEmpty(childId)) {
                                EventBus.getDefault().post(new GrkjDatiActivity(qId));
                            } else {
                                EventBus.getDefault().post(new ChildEvent(childId));
                            }
                            finish();
                        }
                    });

                }
            });
        } else if (type == 4) {
            // Uploads one file per request, then continues with the next one
            GrkjApi.renwudan(currId, data_lib_id, f, new NSCallback<Map>(RwdPzdtActivity.this, Map.class) {
                @Override
                public void onSuccess(Map beans) {
                    // Drops the file just sent and recurses with the new head, since the next file
                    // is sent only from onSuccess. After the last file it posts ReflushEvents for
                    // FRAGMENT_KQYX and FRAGMENT_ZY and closes.
                    uploadImages.remove(0);
                    if (uploadImages.size() > 0) {
                        uploadImage();
                    } else {
                        EventBus.getDefault().post(new ReflushEvent(Constants.FRAGMENT_KQYX));
                        EventBus.getDefault().post(new ReflushEvent(Constants.FRAGMENT_ZY));
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Wraps freshly picked paths as items with isnew true, which sets them apart from the
     * preloaded URL items built in initView.
     */
    private List<LocalImageItem> getLocalList(List<String> list) {
        List<LocalImageItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalImageItem item = new LocalImageItem();
            item.setIsnew(true);
            item.setImagepath(list.get(i));
            result.add(item);
        }
        return result;
    }
}
