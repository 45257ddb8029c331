/*
 * Keeps the chosen media in the adapter's own list, plus a video flag and a cover path. The
 * picker, camera-result and delete callbacks update that state and then call
 * notifyDataSetChanged(). setVideo keeps isVideo and videoCover in step and tells the adapter
 * which mode to draw. publish() reads this state, chooses one of three request paths and shows a
 * progress dialog the user cannot cancel. It ends either in done() or with the dialog dismissed
 * and, on an upload path, a toast from uploaded() or the error callback.
 */
package com.bridavan.fishregiment.activity.fishcricle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcy.medialib.utils.MediaSelector;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.net.BaseBack;
import com.welrarix.lib_base.utils.ToastUtil;
import com.welrarix.lib_base.views.LoadingProgress;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.activity.extra.CameroVideoActivity;
import com.bridavan.fishregiment.activity.extra.PhotosActivity;
import com.bridavan.fishregiment.activity.extra.VideoActivity;
import com.bridavan.fishregiment.adapter.FishCricleCreateAdapter;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshMineCricleEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.net.Urls;
import com.bridavan.fishregiment.utils.ImgUtils;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes a circle post: text with the user's city as address, and up to 9 photos (gallery or
 * camera) or one recorded video. Photos go up with the post (upLoadPicsCricle); a video is
 * uploaded with its first frame as cover, then published by its video_id (publish_circle); text
 * alone is published directly. Afterwards the circle lists reload (RefreshMineCricleEvent).
 */
public class FishCricleCreatActivity extends BaseActivity {

    /**
     * Request code for the camera screen; onActivityResult ignores results with any other code.
     */
    private static final int CAMERA = 101;

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Owns the media list. getList() is changed in place throughout, so every change here is
     * followed by notifyDataSetChanged().
     */
    private FishCricleCreateAdapter adapter;
    /**
     * Changed only through setVideo, so it is true exactly when videoCover is non-null.
     */
    private boolean isVideo;
    /**
     * Path of the video's first frame: "" when the camera returned none, and null outside video
     * mode.
     */
    private String videoCover;
    private LoadingProgress loadingProgress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fishcricle_creat;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("发布动态");
        tv_nav_right.setText("发布");
        tv_nav_right.setVisibility(View.VISIBLE);
        User user = User.getInstance();
        // A missing city or district becomes an empty string, so a city with no district shows
        // just the city; publish() sends this text as the address.
        tv_address.setText((user.getCity() == null ? "" : user.getCity()) + (user.getDistrict() == null ? "" : user.getDistrict()));
        loadingProgress = new LoadingProgress(this);
        adapter = new FishCricleCreateAdapter(this);
        rv_imgs.setLayoutManager(new GridLayoutManager(this, 3));
        rv_imgs.setAdapter(adapter);
        adapter.setiClickListener((view, path, position) -> {
            // In video mode the path is the video file, so the player opens; otherwise the photo
            // viewer gets the whole list and the tapped index.
            if (isVideo) {
                startActivity(new Intent(this, VideoActivity.class).putExtra("VIDEO_PATH", path));
            } else {
                Intent intent = new Intent(this, PhotosActivity.class);
                intent.putExtra("IMAGES", (Serializable) adapter.getList());
                intent.putExtra("CURRENTPOSITION", position);
                startActivity(intent);
            }
        });
        // Opens the picker capped at 9 with the current media preselected. It receives a copy, so
        // it cannot change the adapter's list through that reference before the listener runs.
        adapter.setiLastClickListener((view, path, position) -> MediaSelector.get()
                .showCamera(true)
                .setSelectMode(1)
                .setMaxCount(9)
                .setMediaType(1)
                .setDefaultList(new ArrayList<>(adapter.getList()))
                .setListener(list -> {
                    // The returned selection replaces the list, so items missing from it drop out
                    // of the post.
                    adapter.getList().clear();
                    adapter.getList().addAll(list);
                    adapter.notifyDataSetChanged();
                })
                .jump(this));
        adapter.setiDelClickListener((view, path, position) -> {
            adapter.getList().remove(position);
            // In video mode the list held only the video, so removing it must also leave video
            // mode.
            if (isVideo) setVideo(null);
            adapter.notifyDataSetChanged();
        });
    }

    private void setVideo(String cover) {
        // Any non-null cover, even "", switches to video mode; null switches back to photos.
        isVideo = cover != null;
        videoCover = cover;
        adapter.setVideo(isVideo);
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_nav_right, R.id.tv_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_camera:
                // The capture comes back to onActivityResult under the CAMERA request code.
                startActivityForResult(new Intent(this, CameroVideoActivity.class).putExtra(CameroVideoActivity.TYPE, "0"), CAMERA);
                break;
            case R.id.tv_nav_right:
                publish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and a missing intent leave the list unchanged.
        if (requestCode != CAMERA || resultCode != RESULT_OK || data == null) return;
        String video = data.getStringExtra("VIDEO_PATH");
        String photo = data.getStringExtra("CAPTURE_PATH");
        // A video path wins when both paths are present and replaces all current media. A missing
        // frame still enters video mode with cover "", so publish() then uploads without a cover
        // file.
        if (!TextUtils.isEmpty(video)) {
            adapter.getList().clear();
            adapter.getList().add(video);
            setVideo(data.getStringExtra("VIDEO_FRAM") == null ? "" : data.getStringExtra("VIDEO_FRAM"));
        } else if (!TextUtils.isEmpty(photo)) {
            // A photo taken after a video discards the video first, so the capture never mixes the
            // two.
            if (isVideo) {
                adapter.getList().clear();
                setVideo(null);
            }
            // With 9 photos already chosen, size() < 9 is false and the new photo is silently
            // dropped.
            if (adapter.getList().size() < 9) adapter.getList().add(photo);
        }
        adapter.notifyDataSetChanged();
    }

    private void publish() {
        String content = et_content.getText().toString();
        List<String> media = adapter.getList();
        // Blank text with no media is refused. When media is present, blank text is allowed, and
        // the untrimmed content is what gets sent.
        if (content.trim().isEmpty() && media.isEmpty()) {
            ToastUtil.showShort(this, "说点什么吧~");
            return;
        }
        String text = StringToUtf8Utils.stringToUtf8(content);
        String address = tv_address.getText().toString();
        // The dialog cannot be cancelled, so the user cannot dismiss it and publish again while a
        // request is pending.
        loadingProgress.setCancelable(false);
        loadingProgress.show();
        loadingProgress.setProgressTip("正在发布...");
        // Shared by the video path and the text-only path; on error it only closes the dialog and
        // shows no message.
        IBaseRequestImp<String> published = new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                done();
            }

            @Override
            public void onRequestError(int code, String message) {
                loadingProgress.dismiss();
            }
        };
        if (isVideo) {
            // An empty videoCover uploads with a null cover file.
            File cover = TextUtils.isEmpty(videoCover) ? null : new File(videoCover);
            api.upLoad(Urls.up_filevide, new File(media.get(0)), cover, new IBaseRequestImp<BaseBack>() {
                @Override
                public void onRequestSuccess(String body, BaseBack back) {
                    if (!uploaded(back)) return;
                    // The upload's data is parsed as a JSON object, and its video_id becomes the
                    // post's attachment; the dialog stays up through this second request.
                    String videoId = BlackPitRankActivity.text(JsonParser.parseString(back.getData()).getAsJsonObject(), "video_id");
                    api.publish_circle(text, "video_id", videoId, address, published);
                }

                @Override
                public void onRequestError(int code, String message) {
                    loadingProgress.dismiss();
                    ToastUtil.showShort(FishCricleCreatActivity.this, message);
                }
            });
        } else if (!media.isEmpty()) {
            List<File> files = new ArrayList<>();
            // Each photo is compressed before the request, and the compressed files are what get
            // uploaded.
            for (String path : media) files.add(ImgUtils.CompressImg(this, new File(path)));
            api.upLoadPicsCricle(text, address, files, new IBaseRequestImp<BaseBack>() {
                @Override
                public void onRequestSuccess(String body, BaseBack back) {
                    if (uploaded(back)) done();
                }

                @Override
                public void onRequestError(int code, String message) {
                    loadingProgress.dismiss();
                    ToastUtil.showShort(FishCricleCreatActivity.this, message);
                }
            });
        } else {
            // Text-only post, sent with an empty file_id.
            api.publish_circle(text, "file_id", "", address, published);
        }
    }

    /** Uploads hand back any reply unchecked: anything but code 10000 is shown and stops here. */
    private boolean uploaded(BaseBack back) {
        // The code is compared as a string, so a null code also counts as a failure.
        if ("10000".equals(back.getCode())) return true;
        loadingProgress.dismiss();
        ToastUtil.showShort(this, back.getMsg());
        return false;
    }

    private void done() {
        loadingProgress.dismiss();
        ToastUtil.showShort(this, "发布成功");
        // Tells subscribers to reload the circle lists before this screen closes.
        EventBus.getDefault().post(new RefreshMineCricleEvent());
        finish();
    }
}
