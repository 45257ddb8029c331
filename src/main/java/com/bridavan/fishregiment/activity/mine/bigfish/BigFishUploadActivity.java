/*
 * Collects a reward claim for one order and submits it in two requests. onBaseCreate reads
 * order_id and loads the fish types into two parallel lists. Tapping the type row picks from those
 * lists, tapping the cover launches CameroVideoActivity, and onActivityResult stores the returned
 * video and cover paths. submit() checks the inputs and uploads the video file, then sendReward
 * posts the claim with the returned video_id. One non-cancelable progress dialog spans both
 * requests, and on success the screen posts three refresh events and closes.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.net.BaseBack;
import com.welrarix.lib_base.utils.ToastUtil;
import com.welrarix.lib_base.views.LoadingProgress;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.activity.extra.CameroVideoActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshEventAll;
import com.bridavan.fishregiment.bean.RefreshEventWaitEvaluate;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.net.Urls;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Claims a big-fish reward for an order ("order_id"): fish species (get_fish_type), weight in 斤,
 * a recorded video of the catch (uploaded with its first frame as cover), text, place, and
 * whether to share it to the circle; sent with upload_fish_reward for review.
 */
public class BigFishUploadActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the recording result.
     */
    private static final int VIDEO = 102;

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_fish_type)
    TextView tv_fish_type;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.cb_send_circle)
    CheckBox cb_send_circle;

    private String orderId;
    private String fishTypeId;
    private String videoPath;
    private String coverPath;
    /**
     * fishIds and fishNames are filled in the same loop, so one index gives both a type's id and
     * its name; the picker dialog depends on this.
     */
    private final List<String> fishIds = new ArrayList<>();
    private final List<String> fishNames = new ArrayList<>();
    private LoadingProgress loadingProgress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bigfish_upload;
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
        tv_nav_title.setText("大鱼奖励");
        orderId = getIntent().getStringExtra("order_id");
        loadingProgress = new LoadingProgress(this);
        // Fish types are fetched once per creation. Until the reply arrives, or if it holds no
        // items, tapping the type row only shows a toast.
        api.get_fish_type(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                for (JsonElement fish : JsonParser.parseString(data).getAsJsonArray()) {
                    fishIds.add(BlackPitRankActivity.text(fish.getAsJsonObject(), "fish_type_id"));
                    fishNames.add(BlackPitRankActivity.text(fish.getAsJsonObject(), "name"));
                }
            }
        });
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_fish_type, R.id.iv_cover, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_fish_type:
                if (fishNames.isEmpty()) {
                    ToastUtil.showShort(this, "暂无鱼种");
                    return;
                }
                // which is the tapped row: picking the second name gives which = 1, so
                // fishIds.get(1) becomes fishTypeId and that name is shown.
                new AlertDialog.Builder(this).setItems(fishNames.toArray(new String[0]), (dialog, which) -> {
                    fishTypeId = fishIds.get(which);
                    tv_fish_type.setText(fishNames.get(which));
                }).show();
                break;
            case R.id.iv_cover:
                startActivityForResult(new Intent(this, CameroVideoActivity.class).putExtra(CameroVideoActivity.TYPE, "2"), VIDEO);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording, a different request code, or a result without VIDEO_PATH leaves
        // any earlier video and cover in place.
        if (requestCode == VIDEO && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("VIDEO_PATH"))) {
            videoPath = data.getStringExtra("VIDEO_PATH");
            // VIDEO_FRAM may be absent; submit() then uploads the video with no cover file.
            coverPath = data.getStringExtra("VIDEO_FRAM");
            ImageLoadUtils.INSTANCE.loadImageView(this, iv_cover, coverPath);
        }
    }

    private void submit() {
        String weight = et_weight.getText().toString().trim();
        // Checks run in the order fish type, weight, video, and only the first missing one is
        // reported. The weight is trimmed but not parsed, so any non-empty text passes.
        if (TextUtils.isEmpty(fishTypeId)) {
            ToastUtil.showShort(this, "请选择鱼种");
        } else if (TextUtils.isEmpty(weight)) {
            ToastUtil.showShort(this, "请输入重量");
        } else if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.showShort(this, "请拍摄渔获视频");
        } else {
            // The dialog is made non-cancelable so it cannot be dismissed while the upload and the
            // claim are in flight. Each failure path, and the final success, dismisses it.
            loadingProgress.setCancelable(false);
            loadingProgress.show();
            loadingProgress.setProgressTip("正在上传...");
            api.upLoad(Urls.up_filevide, new File(videoPath), TextUtils.isEmpty(coverPath) ? null : new File(coverPath),
                    new IBaseRequestImp<BaseBack>() {
                        @Override
                        public void onRequestSuccess(String body, BaseBack back) {
                            // Any code other than "10000" counts as a failed upload: the flow ends
                            // with the server message and the claim is not sent.
                            if (!"10000".equals(back.getCode())) {
                                loadingProgress.dismiss();
                                ToastUtil.showShort(BigFishUploadActivity.this, back.getMsg());
                                return;
                            }
                            JsonObject video = JsonParser.parseString(back.getData()).getAsJsonObject();
                            // The claim is sent only after the video upload succeeds, because it
                            // needs the video_id from that reply; the progress dialog stays open
                            // across both calls.
                            sendReward(weight, BlackPitRankActivity.text(video, "video_id"));
                        }

                        @Override
                        public void onRequestError(int code, String message) {
                            loadingProgress.dismiss();
                            ToastUtil.showShort(BigFishUploadActivity.this, message);
                        }
                    });
        }
    }

    private void sendReward(String weight, String videoId) {
        // The share checkbox is sent as "1" or "0". The address is trimmed, while the content text
        // is passed untrimmed through StringToUtf8Utils.
        api.upload_fish_reward(orderId, fishTypeId, weight, videoId, cb_send_circle.isChecked() ? "1" : "0",
                et_address.getText().toString().trim(), StringToUtf8Utils.stringToUtf8(et_content.getText().toString()),
                new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        loadingProgress.dismiss();
                        ToastUtil.showShort(BigFishUploadActivity.this, message);
                        // The three refresh events are posted before finish() so subscribers can
                        // reload their lists.
                        EventBus.getDefault().post(new RefreshEvent());
                        EventBus.getDefault().post(new RefreshEventAll());
                        EventBus.getDefault().post(new RefreshEventWaitEvaluate());
                        finish();
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        loadingProgress.dismiss();
                    }
                });
    }
}
