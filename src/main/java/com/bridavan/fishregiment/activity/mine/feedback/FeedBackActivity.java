/*
 * Feedback screen: the user types text, picks up to five images through MediaSelector, and sends
 * both to the server through api.feedBack. A text watcher drives the character counter, and the
 * adapter holds the chosen image paths. Its three click listeners open the photo viewer, open the
 * picker or delete a path. On submit, text that is empty or made only of spaces is rejected, each
 * image is compressed to a File, and a loading dialog shows while the upload runs. A success popup
 * finishes the activity once it is dismissed.
 */
package com.bridavan.fishregiment.activity.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcy.medialib.utils.MediaSelector;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.welrarix.lib_base.net.BaseBack;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.utils.ToastUtil;
import com.welrarix.lib_base.views.LoadingProgress;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PhotosActivity;
import com.bridavan.fishregiment.adapter.CreateFishCricleAdapter;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.extra.GridDividerItemDecoration;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.ImgUtils;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;
import com.bridavan.fishregiment.view.FeedbackSuccessPopWindow;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layout_title;

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    /**
     * Created in onBaseCreate and shown only while the upload request is in flight.
     */
    private LoadingProgress loadingProgress;

    private CreateFishCricleAdapter adapter;
    Context context = this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public void onBaseCreate(Bundle savedInstance) {
        tvNavTitle.setText("意见反馈");
        loadingProgress = new LoadingProgress(context);
        initSource();
        initAdapter();
    }

    private void initSource() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // Once the text passes 100 characters the counter stops updating and keeps its
                // last shown value, such as 100/100; nothing here trims the text itself.
                if (temp.length() > 100) {
                    return;
                }
                tv_text_count.setText(temp.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initAdapter() {
        adapter = new CreateFishCricleAdapter(this);
        // Four images per row; the divider lays 8dp gaps across a width equal to the screen width
        // minus 30dp.
        rvImgs.setLayoutManager(new GridLayoutManager(this, 4));
        int space = CommonUtils.dp2px(this, 8);
        rvImgs.addItemDecoration(new GridDividerItemDecoration(this, CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 30), space, false));
        rvImgs.setNestedScrollingEnabled(false);
        rvImgs.setAdapter(adapter);
        adapter.setiClickListener(new IClickListener<String>() {
            @Override
            public void onClick(View view, String s, int position) {
                Intent intent = new Intent(FeedBackActivity.this, PhotosActivity.class);
                // The whole current path list goes to PhotosActivity together with the tapped
                // index, so the viewer can open at that image.
                intent.putExtra("IMAGES", (Serializable) adapter.getList());
                intent.putExtra("CURRENTPOSITION", position);
                startActivity(intent);
            }
        });
        // Fires for the last grid item: the adapter's count is set to five before the picker
        // opens, matching the picker's setMaxCount(5).
        adapter.setiLastClickListener(new IClickListener<String>() {
            @Override
            public void onClick(View v, String data, int position) {
                adapter.setEnableCount(5);
                selectorPhotos();
            }
        });
        adapter.setiDelClickListener(new IClickListener<String>() {
            @Override
            public void onClick(View view, String s, int position) {
                deleteImg(position);
            }
        });
    }

    /**
     * The returned list replaces the adapter's list instead of being appended, so paths passed
     * back again as defaults are not doubled.
     */
    MediaSelector.MediaSelectorListener mediaSelectorListener = new MediaSelector.MediaSelectorListener() {
        @Override
        public void onMediaResult(List<String> list) {
            adapter.getList().clear();
            adapter.getList().addAll(list);
            adapter.notifyDataSetChanged();
        }
    };

    private void selectorPhotos() {
        // The cast in setDefaultList requires adapter.getList() to be an ArrayList at runtime;
        // otherwise a ClassCastException is thrown before the picker opens.
        MediaSelector.get()
                // 显示头部的照相图标
                .showCamera(true)
                // 选择模式
                .setSelectMode(1)
                // 设置照片|视频的总数量
                .setMaxCount(5)
                // 媒体类型
                .setMediaType(1)
                // 默认已选择的列表
                .setDefaultList((ArrayList<String>) adapter.getList())
                // 回调监听
                .setListener(mediaSelectorListener)
                // 跳转到图片选择页面
                .jump(this);
    }

    /**
     * 删除图片
     */
    private void deleteImg(int postion) {
        // Removing by index shifts later paths down by one: deleting position 1 of [a, b, c]
        // leaves [a, c]. The full-data notify then redraws every tile so the positions match
        // again.
        adapter.getList().remove(postion);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_publish:
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(FeedBackActivity.this, "内容不能为空");
                    return;
                }
                // An empty string was already excluded above, so this check catches text made only
                // of space characters: "   " becomes "" once spaces are removed and gets the same
                // toast.
                if (!TextUtils.isEmpty(content) && content.replaceAll(" ", "").equals("")) {
                    ToastUtil.showShort(FeedBackActivity.this, "内容不能为空");
                    return;
                }
                //提交
                String newContent = StringToUtf8Utils.stringToUtf8(content);
                List<String> imgs = adapter.getList();
                List<File> fileIds = new ArrayList<>();
                // Each chosen path is compressed before upload, and the File list keeps the order
                // of the images in the grid.
                for (int i = 0; i < imgs.size(); i++) {
                    fileIds.add(ImgUtils.CompressImg(this, new File(imgs.get(i))));
                }
                loadingProgress.show();
                loadingProgress.setProgressTip("正在上传...");
                api.feedBack(newContent, fileIds, new IBaseRequestImp<BaseBack>() {
                    @Override
                    public void onRequestSuccess(String code, BaseBack result) {
                        Log.e("postparamsResponse", "message = " + code + result.getData());
                        if (loadingProgress != null){
                            loadingProgress.dismiss();
                        }

                        // The popup is centered in the window; tv_text_count only supplies a view
                        // that is attached to this window.
                        FeedbackSuccessPopWindow pop = new FeedbackSuccessPopWindow(context);
                        pop.showAtLocation(tv_text_count, Gravity.CENTER, 0, 0);
                        // Closing the popup ends the activity, so the screen is left only after
                        // the success message has been dismissed.
                        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        // After the base handling, only the loading dialog is dismissed; the text
                        // and images stay in place so the user can submit again.
                        super.onRequestError(code, msg);
                        if (loadingProgress != null){
                            loadingProgress.dismiss();
                        }
                    }
                });
                break;
        }
    }
}
