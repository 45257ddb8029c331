/*
 * Paged list of users, shown either as followed accounts or as followers depending on the CODE
 * extra: "1" for followed, "2" for followers. inintFolowData fetches the page held in page, then
 * either replaces (page 1) or extends followList, which the adapter renders. Pull-to-refresh
 * resets page to 1, and load-more increments it. In follower mode each row's button toggles
 * following through user_attention and posts RefreshMineCricleEvent. A RefreshAttentionCricleEvent
 * reloads the first page in follower mode only, and the EventBus registration made in onBaseCreate
 * is removed in onDestroy.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.OnItemClickListener;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.AttentionFollowBean;
import com.bridavan.fishregiment.bean.RefreshAttentionCricleEvent;
import com.bridavan.fishregiment.bean.RefreshMineCricleEvent;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注列表，粉丝列表
 */
public class MineAttentionActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;

    /**
     * The adapter renders this same list object, so it is cleared and filled in place rather than
     * reassigned.
     */
    private List<AttentionFollowBean.MyData> followList = new ArrayList<>();
    private CommonRecycleAdapter commonRecycleAdapter;
    /**
     * 1-based page number sent with each request; pageSize is not passed to the server.
     */
    private int page = 1;
    private int pageSize = 10;
    private String status;
    /**
     * Server-reported total number of rows, compared with followList.size() to decide whether
     * load-more stays enabled.
     */
    private int totalCount;
    private boolean needFresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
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
    public void onBaseCreate(Bundle savedInstance) {
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(layout -> MineAttentionActivity.this.refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> MineAttentionActivity.this.loadMore(layout));
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(view -> {
            mRefreshLayout.autoRefresh();
        });
        // The intent must carry CODE, since status.equals is called on it; for any value other
        // than "1" or "2" the title is left as it is.
        status = getIntent().getStringExtra("CODE");
        //1是关注，2是粉丝
        if (status.equals("1")) {
            tv_nav_title.setText("关注列表");
        } else if (status.equals("2")) {
            tv_nav_title.setText("粉丝列表");
        }
        initRecommondReclyView();
        inintFolowData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering an object that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initRecommondReclyView() {
        mRefreshLayout.setOnRefreshListener(layout -> MineAttentionActivity.this.refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> MineAttentionActivity.this.loadMore(layout));
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(view -> {
            mRefreshLayout.autoRefresh();
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        // convert runs for each bound row, and status, read at bind time, decides the button's
        // label and action.
        commonRecycleAdapter = new CommonRecycleAdapter<AttentionFollowBean.MyData>(this, R.layout.item_follow, followList) {
            @Override
            public void convert(RecycleViewHolder holder, AttentionFollowBean.MyData bean, final int position) {
                holder.setText(R.id.tv_nickname, bean.getNickname());
                holder.setText(R.id.tv_id, "ID:" + bean.getYtno());
                holder.setCircleImageByUrl(R.id.iv_logo, bean.getHeadimgurl());
                // Followed mode: the button only opens that user's page, the same as tapping the
                // row.
                if (status.equals("1")) {
                    holder.setText(R.id.tv_button, "进入主页");
                    holder.setOnClickListener(R.id.tv_button, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MineAttentionActivity.this, OtherFriendCricleActivity.class);
                            intent.putExtra("CODE", bean.getUser_user_id());
                            startActivity(intent);
                        }
                    });
                } else {
                    // Follower mode: 1 means this user is already followed back and is shown in
                    // gray; any other value shows the yellow follow button.
                    if (bean.getIs_attention() == 1) {
                        holder.setText(R.id.tv_button, "已关注");
                        holder.setTextColor(R.id.tv_button, Color.parseColor("#999999"));
                        holder.setBackgroundRes(R.id.tv_button, R.drawable.stroke_gray_bg);
                    } else {
                        holder.setText(R.id.tv_button, "关注");
                        holder.setTextColor(R.id.tv_button, Color.parseColor("#ffffcd2a"));
                        holder.setBackgroundRes(R.id.tv_button, R.drawable.stroke_yellow_bg);
                    }

                    holder.setOnClickListener(R.id.tv_button, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            api.user_attention(bean.getUser_user_id(), new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String code, String result) {
                                    try {
                                        // The server's reply becomes the new follow flag. If it is
                                        // not an integer, parseInt throws, the catch swallows the
                                        // exception, and neither the row nor the event is updated.
                                        bean.setIs_attention(Integer.parseInt(result));
                                        // position is the index captured when the row was bound,
                                        // and only that row is redrawn.
                                        commonRecycleAdapter.notifyItemChanged(position);
                                        EventBus.getDefault().post(new RefreshMineCricleEvent());
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    });
                }
            }
        };
        recycleview.setAdapter(commonRecycleAdapter);
    }

    private void initListener() {
        commonRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Intent intent = new Intent(MineAttentionActivity.this, OtherFriendCricleActivity.class);
                // followList is the adapter's own list, so position indexes the row that was
                // tapped.
                intent.putExtra("CODE", followList.get(position).getUser_user_id());
                startActivity(intent);
            }
        });
    }

    private void loadMore(RefreshLayout layout) {
        // The page counter goes up before the request and is rolled back if the request fails.
        page++;
        inintFolowData();
    }

    private void refresh(RefreshLayout layout) {
        page = 1;
        // The list is cleared when the first page arrives, so the old rows stay shown until then.
        inintFolowData();
    }

    private void inintFolowData() {
        // page is sent as a string, for example "2" for the first load-more.
        api.user_attention_follow(status, page + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String result) {
                AttentionFollowBean followBean = GsonUtil.GsonToBean(result, AttentionFollowBean.class);
                totalCount = followBean.getCount();
                // Page 1 replaces the list and later pages append to it: a refresh over 15 old
                // rows clears them and then adds the new first page.
                if (page == 1) {
                    followList.clear();
                }
                followList.addAll(followBean.getData());
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                commonRecycleAdapter.notifyDataSetChanged();
                // The empty-state view shows only when the list has no rows; tapping it calls
                // autoRefresh.
                if (followList.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
                // Load-more stays on while rows are still missing. With a count of 25 and pages of
                // 10, sizes 10 and 20 keep it on, and size 25 after the third page turns it off.
                if (followList.size() < totalCount){
                    mRefreshLayout.setEnableLoadMore(true);
                }else{
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // Only a failed load-more is rolled back; after a failed refresh, page stays at 1.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    /**
     * Entry point for this screen; code must be "1" or "2" to get a title and a matching row
     * button.
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, MineAttentionActivity.class);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshAttentionCricleEvent event) {
        // Only follower lists reload. page is reset to 1 so that the reply replaces the list
        // instead of being appended.
        if (status.equals("2")) {
            page = 1;
            inintFolowData();
        }
    }
}
