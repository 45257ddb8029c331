/*
 * Shows a paged list of followed circle posts from circle_attention_list in a RecyclerView with
 * pull-to-refresh and pull-up load-more. page selects the request page and listData collects every
 * page received. Each successful response refills the adapter from the whole of listData, while
 * totalCount decides whether load-more stays on. An empty result keeps the status view visible,
 * and tapping it refreshes. Row clicks toggle likes, open images, comments or profiles, or share,
 * updating the tapped row after a server call; two EventBus events reset to page 1 and reload, and
 * visibility changes pause or release videos.
 */
package com.bridavan.fishregiment.activity.fishcricle.attention;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PhotosActivity;
import com.bridavan.fishregiment.activity.mine.homepage.MineFriendCricleActivity;
import com.bridavan.fishregiment.activity.mine.homepage.OtherFriendCricleActivity;
import com.bridavan.fishregiment.adapter.CircleRecommondAdapter;
import com.bridavan.fishregiment.bean.CircleRecommondBean;
import com.bridavan.fishregiment.bean.RefreshAttentionFromRecommondEvent;
import com.bridavan.fishregiment.bean.RefreshMineCricleEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.fragment.ShareDialogFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;
import com.bridavan.fishregiment.utils.WxShareUtils;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */

public class AttentionFragment extends BaseFragment
{

    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    /**
     * Total post count from the last response; load-more stays on while listData holds fewer items
     * than this.
     */
    private int totalCount;

    /**
     * Every item received since the last reset, across pages.
     */
    private List<CircleRecommondBean.ListData>listData = new ArrayList<>();
    private CircleRecommondAdapter adapter;
    /**
     * 1-based page sent with the next request: loadMore adds one, refresh and both events reset it
     * to 1, and a failed request steps it back.
     */
    private int page=1;

    /**
     * Returns a new fragment on each call.
     */
    public static AttentionFragment getInstance()
    {
        return new AttentionFragment();
    }

    @Override
    public Api onApiCreate()
    {
        return new Api(context);
    }

    @Override
    public void created(View view)
    {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));//下拉刷新监听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));//上拉加载更多监听
        // The status view starts visible and stays so until a response brings items; tapping it
        // calls autoRefresh, which reaches refresh through the listener set above.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());

        //eventbus注册
        EventBus.getDefault().register(this);

        // The adapter must exist before initListener sets its listeners and before the first
        // page-1 request, whose response fills it; the EventBus registration above is undone in
        // onDestroy.
        initRecommondView();
        initListener();
        loaddatas();
    }

    private void initRecommondView()
    {
        adapter = new CircleRecommondAdapter(context);
        adapter.setHasBanner(false);
        adapter.setAttention(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void initListener()
    {
        // Photo taps pass the post's image list and the tapped index to PhotosActivity under
        // IMAGES and CURRENTPOSITION, with the list as a Serializable extra.
        adapter.setiPhotoClickListener(new IClickListener<List<String>>()
        {
            @Override
            public void onClick(View v, List<String> data, int position) {
                Intent intent = new Intent(context, PhotosActivity.class);
                intent.putExtra("IMAGES", (Serializable) data);
                intent.putExtra("CURRENTPOSITION", position);
                startActivity(intent);
            }
        });
        adapter.setiClickListener(new IClickListener<CircleRecommondBean.ListData>() {//item点击事件
            @Override
            public void onClick(View v, CircleRecommondBean.ListData data, int position) {
                // Dispatches on the id of the view clicked inside the row; ids with no case are
                // ignored.
                switch (v.getId()) {
                    case R.id.tv_dianzan:
                        // circle_good toggles the like; a reply of 1 means the post became liked,
                        // any other number means unliked.
                        api.circle_good(data.getCircle_id(), new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String code, String json) {
                                try {
                                    if (Integer.parseInt(json) == 1) { //点赞成功
                                        // The count moves by one to match, e.g. good "12" becomes
                                        // "13" on reply 1 and "11" on reply 0; both strings are
                                        // parsed before anything is set, so a non-numeric reply or
                                        // count leaves the item unchanged.
                                        int i = Integer.parseInt(data.getGood()) + 1;
                                        data.setGood(i + "");
                                    } else {//点赞取消
                                        int i = Integer.parseInt(data.getGood()) - 1;
                                        data.setGood(i + "");
                                    }
                                    data.setIs_good(Integer.parseInt(json));//0否 1是
                                    // Redraws only this row with a partial payload.
                                    viewUpDate(position, true);
                                } catch (Exception e) {
                                }
                            }
                        });
                        break;

                    case R.id.iv_img: //查看图片
                        // Opens only the first image at index 0, so the post needs at least one
                        // image.
                        String url = data.getImg().get(0).getFile();
                        List<String> imgList = new ArrayList<>();
                        imgList.add(url);
                        Intent intent = new Intent(context, PhotosActivity.class);
                        intent.putExtra("IMAGES", (Serializable) imgList);
                        intent.putExtra("CURRENTPOSITION", 0);
                        startActivity(intent);
                        break;

                    case R.id.tv_pinglun: //评论页
                        Intent intent2 = new Intent(context, FishCricleEvaluateActivity.class);
                        // The comment screen receives the post's circle_id as CODE.
                        intent2.putExtra("CODE", data.getCircle_id());
                        startActivity(intent2);
                        break;

                    case R.id.riv_head: //点击头像
                        // Own posts open MineFriendCricleActivity with no extra; others open
                        // OtherFriendCricleActivity with the author's user_id as CODE; equals is
                        // called on data.getUser_id(), so it must be non-null.
                        if (data.getUser_id().equals(User.getInstance().getUser_user_id())) {
                            Intent intent3 = new Intent(context, MineFriendCricleActivity.class);
                            startActivity(intent3);
                        } else {
                            Intent intent4 = new Intent(context, OtherFriendCricleActivity.class);
                            intent4.putExtra("CODE", data.getUser_id());
                            startActivity(intent4);
                        }
                        break;

                    case R.id.tv_fenxiang:
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        // The dialog is shown through the host's support fragment manager, so
                        // context must be a FragmentActivity.
                        shareDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                        shareDialogFragment.setClickListener(new ShareDialogFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                //判断文件类型传分享图片地址
                                String shareImgUrl = "";
                                // Thumbnail: the first image for img posts, cover_img for video
                                // posts, the empty string for any other file_type.
                                if ("img".equals(data.getFile_type())) {
                                    shareImgUrl = data.getImg().get(0).getFile();
                                } else if ("video".equals(data.getFile_type())) {
                                    shareImgUrl = data.getCover_img();
                                }

                                // Index 0 uses WECHAT_FRIEND and every other index WECHAT_MOMENT;
                                // both pass share_url, nickname and the content converted by
                                // utf8ToString.
                                if (index == 0) { //微信好友
                                    WxShareUtils.WxUrlShare(context, data.getShare_url(), data.getNickname(), StringToUtf8Utils.utf8ToString(data.getContent()), shareImgUrl, WxShareUtils.WECHAT_FRIEND);
                                } else {        //微信朋友圈
                                    WxShareUtils.WxUrlShare(context, data.getShare_url(), data.getNickname(), StringToUtf8Utils.utf8ToString(data.getContent()), shareImgUrl, WxShareUtils.WECHAT_MOMENT);
                                }

                                // 1500 ms later, on the looper of the thread that handled the
                                // click, the share is reported with circle_share; on success the
                                // share count rises by one, e.g. "4" to "5", and the row is
                                // redrawn.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        api.circle_share(data.getCircle_id(), new IBaseRequestImp<String>() {
                                            @Override
                                            public void onRequestSuccess(String code, String json) {
                                                try {
                                                    int share = Integer.parseInt(data.getShare()) + 1;
                                                    data.setShare(share + "");
                                                    viewUpDate(position, true);
                                                } catch (Exception e) {

                                                }
                                            }
                                        });
                                    }
                                }, 1500);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Position -1 redraws the whole list; any other position redraws that row with the "update"
     * payload. isUpdateOnlyOne reaches the adapter through setInterrupt before notifying. Does
     * nothing until initRecommondView has created the adapter.
     */
    public void viewUpDate(int position, boolean isUpdateOnlyOne) {

        if (adapter == null){
            return;
        }

        adapter.setInterrupt(isUpdateOnlyOne);

        if (position == -1) {
            adapter.notifyDataSetChanged();//刷新整个数据
        } else {
            adapter.notifyItemChanged(position, "update");//刷新当前的状态数据
        }
    }


    /**
     * Advances page before requesting, so the next page is asked for; onRequestError undoes the
     * step on failure.
     */
    private void loadMore(RefreshLayout refreshLayout)
    {
        page++;
        loaddatas();
    }

    private void refresh(RefreshLayout refreshLayout)
    {
        // Clearing listData first makes the page-1 response replace the list instead of appending
        // to it.
        page = 1;
        listData.clear();
        loaddatas();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Empty; loading goes through loaddatas, called from created, the refresh and load-more
     * listeners and both events.
     */
    @Override
    public void loadDatas()
    {

    }

    private void loaddatas()
    {
        api.circle_attention_list(page + "", new IBaseRequestImp<String>()
        {
            @Override
            public void onRequestSuccess(String code, String json)
            {
                // Both indicators stop on every success, whichever gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // If the JSON yields no bean, nothing more happens.
                CircleRecommondBean dataBean = GsonUtil. GsonToBean(json, CircleRecommondBean.class);
                if (dataBean != null)
                {
                    if (dataBean.getData() != null)
                    {
                        // New items are appended, so listData grows page by page until a reset
                        // clears it.
                        listData.addAll(dataBean.getData());
                    }

                    if (listData != null && listData.size() > 0)
                    {
                        mBaseStatus.setVisibility(View.GONE);
                        // count must be a numeric string here.
                        totalCount = Integer.parseInt(dataBean.getCount());
                        // The adapter is emptied and refilled with the whole of listData, then
                        // fully redrawn.
                        adapter.clear();
                        adapter.addAll(listData);
                        viewUpDate(-1, false);
                        // The list scrolls back to the top only after a first-page response.
                        if (page == 1)
                        {
                            recyclerView.scrollToPosition(0);
                        }
                        // Example: count 25 with 10 items per page keeps load-more on after pages
                        // 1 and 2 (10, 20 < 25) and turns it off once page 3 brings listData to
                        // 25.
                        if (listData.size() < totalCount)
                        {
                            mRefreshLayout.setEnableLoadMore(true);//开启上拉加载更多
                        } else
                        {
                            mRefreshLayout.setEnableLoadMore(false);//关闭上拉加载更多
                        }
                    } else
                    {
                        // With no items at all, the status view is shown and a tap on it
                        // refreshes.
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onRequestError(int code, String message)
            {
                // Failures stop the indicators; page has already been advanced by loadMore,
                // so it is rolled back to retry the same page.
                super.onRequestError(code, message);
                // Example: a failed page 3 sets page back to 2, so the next pull-up asks for 3
                // again; a failed page 1 stays at 1.
                if (page > 1)
                {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("zzz", "AttentionFragment" + "  " + isVisibleToUser);
        // Acts only when adapter.getType() returns 5: becoming visible pauses playback, becoming
        // hidden pauses and releases all videos; before created runs the adapter is null and only
        // the log line runs.
        if (adapter != null && adapter.getType() == 5) {
            if (isVisibleToUser) { //可见时暂停
                GSYVideoManager.onPause();
            } else { //不可见时暂停并释放
                GSYVideoManager.onPause();
                GSYVideoManager.releaseAllVideos();
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases videos for the same adapter type, then unregisters from EventBus only if still
        // registered.
        if (adapter != null && adapter.getType() == 5) {
            GSYVideoManager.releaseAllVideos();
        }
        //eventbus取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMineCricleEvent event) {
        // Same reset as a pull-to-refresh: page 1, empty list, new request.
        page = 1;
        listData.clear();
        loaddatas();
    }

    /**
     * 关注/取消关注 刷新关注界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAttentionData(RefreshAttentionFromRecommondEvent event) {
        // Identical reset, triggered by RefreshAttentionFromRecommondEvent.
        page = 1;
        listData.clear();
        loaddatas();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_attention;
    }

    @Override
    public View getTitleView()
    {
        // This page supplies no title view.
        return null;
    }

}
