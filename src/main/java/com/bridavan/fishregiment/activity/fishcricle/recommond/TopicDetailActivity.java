/*
 * Keeps the current tab in choice, the last page loaded in page, and the rows in videos, which the
 * adapter displays directly. showTab and the refresh and load-more listeners all go through
 * load(toPage). That method picks the endpoint from choice and, on success, rebuilds or extends
 * videos, updates the header and decides whether load-more stays on. The like button sends a
 * not-logged-in user to login and otherwise takes its label from the server's reply. Video
 * playback pauses with the screen and is released when the screen is destroyed.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.TopicDetailBean;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.GsyLayout;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A hot topic ("CODE" = circle_hot_topic_id): title, heat, a like toggle (topic_good) and its
 * videos, the latest (topic_detail, 10 a page) or the featured ones (topic_detail_select). A
 * played video counts as a look at the topic (GsyLayout type 4).
 */
public class TopicDetailActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_topic_title)
    TextView tv_topic_title;
    @BindView(R.id.tv_topic_number)
    TextView tv_topic_number;
    @BindView(R.id.tv_topic_good)
    TextView tv_topic_good;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.base_rl_status)
    View mBaseStatus;

    /**
     * Passed unchanged to every request and to every row's player; it is null if the intent had no
     * "CODE".
     */
    private String topicId;
    /**
     * True on the featured tab, which is fetched in a single unpaged request.
     */
    private boolean choice;
    /**
     * Last page that loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Shared with the adapter, so it is changed in place and then notifyDataSetChanged() is
     * called.
     */
    private final List<TopicDetailBean.Video> videos = new ArrayList<>();
    private CommonRecycleAdapter<TopicDetailBean.Video> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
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
        topicId = getIntent().getStringExtra("CODE");
        tv_nav_title.setText("话题");
        mRefreshLayout.setOnRefreshListener(layout -> load(1));
        mRefreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        // Stays off until a loaded page shows there may be more.
        mRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecycleAdapter<TopicDetailBean.Video>(this, R.layout.item_topic_video, videos) {
            @Override
            public void convert(RecycleViewHolder holder, TopicDetailBean.Video video, int position) {
                holder.setText(R.id.tv_title, video.getTitle());
                holder.setText(R.id.tv_look, video.getLook() + "次播放 · " + video.getGood() + "赞");
                GsyLayout player = holder.getView(R.id.gsy_layout);
                // Every row passes the same topicId rather than an id of its own video.
                player.setVideoId(4, topicId);
                player.play(video.getVideUrl(), video.getCover_img(), null);
            }
        };
        recyclerView.setAdapter(adapter);
        showTab(false);
    }

    private void showTab(boolean featured) {
        choice = featured;
        // The active tab is drawn in the highlight colour and the other in dark grey; switching
        // tabs always restarts from page 1.
        tv_new.setTextColor(Color.parseColor(featured ? "#333333" : "#FFCD2A"));
        tv_choice.setTextColor(Color.parseColor(featured ? "#FFCD2A" : "#333333"));
        load(1);
    }

    private void load(int toPage) {
        IBaseRequestImp<String> callback = new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                TopicDetailBean bean = GsonUtil.GsonToBean(data, TopicDetailBean.class);
                // Page 1 replaces the list; later pages are appended.
                if (toPage == 1) videos.clear();
                // page moves only on success, so a failed load-more retries the same page next
                // time.
                page = toPage;
                // A null body or a null video list counts as an empty page.
                List<TopicDetailBean.Video> more = bean == null || bean.getVideo() == null ? new ArrayList<>() : bean.getVideo();
                videos.addAll(more);
                if (bean != null) {
                    tv_topic_title.setText(bean.getTitle());
                    tv_topic_number.setText("热度 " + bean.getNumber());
                    // each video carries whether I liked the topic
                    if (!more.isEmpty()) tv_topic_good.setText(more.get(0).getIs_good() == 1 ? "已赞" : "点赞");
                }
                // Both are finished because one callback serves both refresh and load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Load-more stays on only for the latest tab and only after a full page. For
                // example, 10 rows keep it on, while 7 rows mark the last page and turn it off.
                mRefreshLayout.setEnableLoadMore(!choice && more.size() >= 10);
                // The empty-state view shows whenever no rows are left, for example after a
                // refresh that returned none.
                mBaseStatus.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String message) {
                // On failure the list, page and header are left as they were.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        };
        if (choice) {
            api.topic_detail_select(topicId, callback);
        } else {
            // The latest tab sends the page number as a string.
            api.topic_detail(topicId, "" + toPage, callback);
        }
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_new, R.id.tv_choice, R.id.tv_topic_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_new:
                showTab(false);
                break;
            case R.id.tv_choice:
                showTab(true);
                break;
            case R.id.tv_topic_good:
                // Liking needs a logged-in user; with no user id, the login screen opens and no
                // request is sent.
                if (TextUtils.isEmpty(User.getInstance().getUser_user_id())) {
                    LoginActivity.start(this, 1);
                    return;
                }
                api.topic_good(topicId, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        // The label follows the reply's data: "1" shows liked and anything else
                        // shows not liked, so the label is not toggled locally.
                        tv_topic_good.setText("1".equals(data) ? "已赞" : "点赞");
                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        // Pauses the playing video when the screen leaves the foreground.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases every player before the activity is torn down.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
