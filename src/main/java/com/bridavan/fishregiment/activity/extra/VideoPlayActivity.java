/*
 * Lists a store's videos in two RecyclerViews, recent uploads and history, both filled from one
 * paged request. The video_type extra decides which endpoint is called (black_video for 3,
 * video_list otherwise), the type given to both VideoAdapters, and whether the title's right
 * button, which opens FishingDetailsActivity, is shown. Pull-to-refresh resets the page and all
 * lists, then reloads; load-more raises the page, then loads. Each response appends to both the
 * backing lists and the adapters, and updates the section headings, section visibility, the empty
 * status view and whether load-more is enabled. The shared GSYVideoManager is paused with the
 * activity and released when it is destroyed.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.home.FishingDetailsActivity;
import com.bridavan.fishregiment.adapter.VideoAdapter;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.VideoListBean;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_video_new)
    TextView tv_video_new;
    @BindView(R.id.tv_video_history)
    TextView tv_video_history;
    @BindView(R.id.recycle_video_new)
    RecyclerView recycle_video_new;
    @BindView(R.id.recycle_video_history)
    RecyclerView recycle_video_history;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;
    @BindView(R.id.ll_new)
    View ll_new;
    @BindView(R.id.ll_history)
    View ll_history;
    private VideoAdapter newAdapter;
    private VideoAdapter historyAdapter;

    /**
     * Total history count from the last response; load-more stays enabled while fewer history
     * items than this are held.
     */
    private int totalCount;
    /**
     * Page index starting at 1: loadMore raises it, refresh resets it, and a failed request steps
     * it back so the same page is asked for again.
     */
    private int page = 1;
    private int pageSize = 10;
    private String store_id;
    private int launchType;
    private boolean isBlackPit;
    /**
     * Passed to both adapters at construction; it stays 0 if launchType is not one of 2 to 5.
     */
    private int type;
    /**
     * newVideoList and historyVideoList gather every page loaded so far and drive the visibility
     * and load-more decisions; the adapters are fed the same items separately.
     */
    private List<VideoListBean.VideoData> newVideoList = new ArrayList<>();
    private List<VideoListBean.VideoData> historyVideoList = new ArrayList<>();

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
        tv_nav_title.setText("精彩视频");
        mBaseStatus.setVisibility(View.VISIBLE);
        store_id = getIntent().getStringExtra("store_id");

        // The value is -1 when the extra is missing; any value other than 2 to 5 leaves type at 0,
        // isBlackPit false and the right button as the layout sets it.
        launchType = getIntent().getIntExtra("video_type", -1);
        // Only 3 uses black_video. Types 2, 4 and 5 all use video_list with adapter type 2, and
        // only 4 shows the button to enter the fishing spot.
        if (launchType == 3) {
            type = 3;
            isBlackPit = true;
            tv_nav_right.setVisibility(View.GONE);

        } else if (launchType == 2) {
            type = 2;
            isBlackPit = false;
            tv_nav_right.setVisibility(View.GONE);

        } else if (launchType == 4) {
            isBlackPit = false;
            type = 2;
            tv_nav_right.setText("进入钓场");
            tv_nav_right.setVisibility(View.VISIBLE);

        } else if (launchType == 5) {
            isBlackPit = false;
            type = 2;
            tv_nav_right.setVisibility(View.GONE);
        }

        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));

        // type and store_id must be set before this point, because the adapters read them when
        // they are built. The adapters must also exist before initData, because its callback adds
        // to them.
        initNewVideo();
        initHistoryVideo();
        initData();
    }


    private void initNewVideo() {
        newAdapter = new VideoAdapter(this, type, store_id);
        recycle_video_new.setLayoutManager(new LinearLayoutManager(this));
        recycle_video_new.setAdapter(newAdapter);
        newAdapter.setHasBanner(false);

        newAdapter.setiClickListener(new IClickListener<VideoListBean.VideoData>() {
            @Override
            public void onClick(View v, VideoListBean.VideoData data, int postition) {
            }
        });
    }

    private void initHistoryVideo() {
        historyAdapter = new VideoAdapter(this, type, store_id);
        recycle_video_history.setLayoutManager(new LinearLayoutManager(this));
        recycle_video_history.setAdapter(historyAdapter);
        historyAdapter.setHasBanner(false);
    }


    private void loadMore(RefreshLayout layout) {
        // The page is raised before the request, and onRequestError lowers it again if the load
        // fails.
        page++;
        initData();
    }

    private void refresh(RefreshLayout layout) {
        page = 1;
        // Both the lists and the adapters are cleared, because the success callback appends to
        // both; leaving either one would duplicate the first page.
        newVideoList.clear();
        historyVideoList.clear();
        newAdapter.clear();
        historyAdapter.clear();
        initData();
    }


    private void initData() {
        if (isBlackPit) {
            api.black_video(store_id, page + "", pageSize + "", new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String msg, String body) {
                    VideoListBean videoListBean = GsonUtil.GsonToBean(body, VideoListBean.class);
                    videoListBean.getNew_data();
                    VideoListBean.HistoryData historyVideo = videoListBean.getHistory_data();
                    // The total comes only from history_data, so paging decisions ignore the
                    // recent list.
                    totalCount = historyVideo.getCount();
                    List<VideoListBean.VideoData> listHistory = historyVideo.getData();
                    List<VideoListBean.VideoData> listNew = videoListBean.getNew_data().getData();

                    // Appending to the lists rather than replacing them keeps every page loaded so
                    // far.
                    newVideoList.addAll(listNew);
                    historyVideoList.addAll(listHistory);

                    // Example, if each page returns 10 items and totalCount is 25: after pages 1
                    // and 2 the list holds 20 and load-more stays on; page 3 brings it to 25, 25 <
                    // 25 is false, and load-more is disabled.
                    if (historyVideoList.size() < totalCount) {//是否可加载更多
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    newAdapter.addAll(listNew);
                    historyAdapter.addAll(listHistory);
                    // Both finish calls are made because the same callback serves both refresh and
                    // load-more.
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    newAdapter.notifyDataSetChanged();
                    historyAdapter.notifyDataSetChanged();
                    // The headings show how many items each adapter now holds, summed over all
                    // loaded pages.
                    tv_video_new.setText("最近发布（" + newAdapter.getData().size() + "）");
                    tv_video_history.setText("历史视频（" + historyAdapter.getData().size() + "）");

                    // A section is hidden when it has no videos.
                    if (newVideoList.size() > 0) {
                        ll_new.setVisibility(View.VISIBLE);
                    } else {
                        ll_new.setVisibility(View.GONE);
                    }
                    if (historyVideoList.size() > 0) {
                        ll_history.setVisibility(View.VISIBLE);
                    } else {
                        ll_history.setVisibility(View.GONE);
                    }
                    // The status view shows only when both lists are empty.
                    if (newVideoList.size() == 0 && historyVideoList.size() == 0) {
                        mBaseStatus.setVisibility(View.VISIBLE);
                    } else {
                        mBaseStatus.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    // This undoes the increment from loadMore, so the next load-more asks for the
                    // same page; page never goes below 1.
                    if (page > 1) page--;
                    // The status view is shown on failure only when no videos are listed yet.
                    if (newVideoList.isEmpty() && historyVideoList.isEmpty()) {
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
            });
        } else {
            // Same handling as the black_video branch, but against the video_list endpoint.
            api.video_list(store_id, page + "", pageSize + "", new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String msg, String body) {
                    VideoListBean videoListBean = GsonUtil.GsonToBean(body, VideoListBean.class);
                    videoListBean.getNew_data();
                    VideoListBean.HistoryData historyVideo = videoListBean.getHistory_data();
                    totalCount = historyVideo.getCount();
                    List<VideoListBean.VideoData> listHistory = historyVideo.getData();
                    List<VideoListBean.VideoData> listNew = videoListBean.getNew_data().getData();

                    newVideoList.addAll(listNew);
                    historyVideoList.addAll(listHistory);

                    if (historyVideoList.size() < totalCount) {//是否可加载更多
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    newAdapter.addAll(listNew);
                    historyAdapter.addAll(listHistory);
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    newAdapter.notifyDataSetChanged();
                    historyAdapter.notifyDataSetChanged();
                    tv_video_new.setText("最近发布（" + newAdapter.getData().size() + "）");
                    tv_video_history.setText("历史视频（" + historyAdapter.getData().size() + "）");

                    if (newVideoList.size() > 0) {
                        ll_new.setVisibility(View.VISIBLE);
                    } else {
                        ll_new.setVisibility(View.GONE);
                    }
                    if (historyVideoList.size() > 0) {
                        ll_history.setVisibility(View.VISIBLE);
                    } else {
                        ll_history.setVisibility(View.GONE);
                    }
                    if (newVideoList.size() == 0 && historyVideoList.size() == 0) {
                        mBaseStatus.setVisibility(View.VISIBLE);
                    } else {
                        mBaseStatus.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    // This rolls back the page raised by loadMore, so a retry asks for the same
                    // page.
                    if (page > 1) page--;
                    if (newVideoList.isEmpty() && historyVideoList.isEmpty()) {
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();

                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by GSYVideoManager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses GSYVideoManager whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wonderfulvideo;
    }

    @OnClick(R.id.tv_nav_right)
    public void goActivity() {
        // Opens the fishing-spot details for the same store_id; the button is visible only for
        // launch type 4.
        Intent intent = new Intent(this, FishingDetailsActivity.class);
        intent.putExtra("store_id", store_id);
        startActivity(intent);
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }
}
