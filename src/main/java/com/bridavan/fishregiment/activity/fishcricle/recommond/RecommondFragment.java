/*
 * Shows a paged feed of recommended circle posts, with a horizontal hot-topic strip as the list
 * header, and wires each post's like, comment, share, follow and avatar taps to requests or new
 * screens. created sets up the refresh callbacks, builds the feed adapter and its header strip,
 * attaches the click handlers, and then fires the hot-topic request and the page-1 feed request.
 * The page counter and the listData and topicList lists are shared state. Refresh, load-more and
 * the RefreshMineCricleEvent subscriber change them, and the request callbacks rebuild both
 * adapters from them. The shared video player is paused or released on pause, on visibility
 * changes and on destroy.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PhotosActivity;
import com.bridavan.fishregiment.activity.fishcricle.attention.FishCricleEvaluateActivity;
import com.bridavan.fishregiment.activity.mine.homepage.MineFriendCricleActivity;
import com.bridavan.fishregiment.activity.mine.homepage.OtherFriendCricleActivity;
import com.bridavan.fishregiment.adapter.CircleRecommondAdapter;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.CircleRecommondBean;
import com.bridavan.fishregiment.bean.HotTopicBean;
import com.bridavan.fishregiment.bean.RefreshAttentionFromRecommondEvent;
import com.bridavan.fishregiment.bean.RefreshMineCricleEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.extra.HorizontalItemDecoration;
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

public class RecommondFragment extends BaseFragment{
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * Not bound by ButterKnife, because it lives inside the inflated header view; initHotReclyView
     * looks it up there.
     */
    RecyclerView hot_recyclerview;


    /**
     * Built over topicList; initHotData appends to topicList and then notifies this adapter.
     */
    private CommonRecycleAdapter hot_adapter;
    private List<HotTopicBean> topicList = new ArrayList<>();
    /**
     * One-based page number sent to circle_list. Load-more increments it, refresh and the refresh
     * event reset it to 1, and a failed request steps it back.
     */
    private int page = 1;
    /**
     * Every feed item loaded so far across pages; the adapter is refilled from this list after
     * each response.
     */
    private List<CircleRecommondBean.ListData> listData = new ArrayList<>();
    /**
     * Server-reported item count from the last feed response, compared with listData's size to
     * decide whether load-more stays on.
     */
    private int totalCount;
    private CircleRecommondAdapter adapter;

    public static RecommondFragment getInstance() {
        return new RecommondFragment();
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommond;
    }

    @Override
    public void loadDatas() {

    }

    @Override
    public void onPause() {
        // Pauses the shared GSY video player before the superclass handles the pause.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    public void created(View view) {
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // Load-more starts off; initCricleData turns it on only once a response shows more items
        // remain on the server.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        // The status layout doubles as a retry button: autoRefresh triggers the refresh listener
        // set above.
        mBaseStatus.setOnClickListener(v-> mRefreshLayout.autoRefresh());
        //注册看数据更新
        EventBus.getDefault().register(this);

        // Order matters: initListener sets listeners on the adapter built here, and initHotData's
        // callback notifies hot_adapter, which is created while the header is built.
        initRecommondView();
        initListener();
        initHotData();
        initCricleData();
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void onDestroyView() {


        super.onDestroyView();
        // Registration happens in created; this check skips unregistering when it never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRecommondView() {
        adapter = new CircleRecommondAdapter(context);
        // The header holds the hot-topic strip and is attached before the adapter is set on the
        // list.
        adapter.setHeader(getHeaderView());
        adapter.setHasBanner(true);
        adapter.setAttention(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // A zero change duration stops rows updated through notifyItemChanged, such as like or
        // share counts, from cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
    }

    private View getHeaderView() {
        // Inflated against mRefreshLayout so the layout params resolve, but not attached; the
        // adapter places it as the header.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommond_head, mRefreshLayout, false);
        initHotReclyView(view);
        return view;
    }

    private void initHotReclyView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        hot_recyclerview = view.findViewById(R.id.hot_recyclerview);
        hot_recyclerview.setLayoutManager(manager);
        hot_recyclerview.addItemDecoration(new HorizontalItemDecoration(10, context));
        // Keeps the horizontal strip from dispatching nested scroll events to the enclosing
        // refresh layout.
        hot_recyclerview.setNestedScrollingEnabled(false);
        (hot_adapter = new CommonRecycleAdapter<HotTopicBean>(context, R.layout.item_hot_fishing, topicList) {
            @Override
            public void convert(RecycleViewHolder holder, final HotTopicBean bean, int i) {
                holder.setCornerImageByUrl(R.id.iv_bg, bean.getImg());
                holder.setVisible(R.id.tv_name, false);
                holder.setOnClickListener(R.id.iv_bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TopicDetailActivity.class);
                        intent.putExtra("CODE", bean.getCircle_hot_topic_id());
                        startActivity(intent);
                    }
                });
            }
        }).setHasStableIds(true);
        hot_recyclerview.setAdapter(hot_adapter);

    }

    private void initListener() {

        //文章图片点击监听
        adapter.setiPhotoClickListener(new IClickListener<List<String>>() {
            @Override
            public void onClick(View view, List<String> strings, int position) {
                // Passes the post's whole image list and the tapped index, so the viewer opens on
                // the image that was touched.
                Intent intent = new Intent(context, PhotosActivity.class);
                intent.putExtra("IMAGES", (Serializable) strings);
                intent.putExtra("CURRENTPOSITION", position);
                startActivity(intent);
            }
        });


        adapter.setiClickListener(new IClickListener<CircleRecommondBean.ListData>() {
            @Override
            public void onClick(View view, CircleRecommondBean.ListData listData, int position) {
                // One listener serves every clickable view in a row, and the clicked view's id
                // picks the action.
                switch (view.getId()) {
                    case R.id.iv_img:
                        // The single-image view always opens just the first image at index 0.
                        String file = listData.getImg().get(0).getFile();
                        List<String> images = new ArrayList<>();
                        images.add(file);
                        Intent intent = new Intent(context, PhotosActivity.class);
                        intent.putExtra("IMAGES", (Serializable) images);
                        intent.putExtra("CURRENTPOSITION", 0);
                        startActivity(intent);
                        break;
                    case R.id.tv_pinglun:
                        Intent intent1 = new Intent(context, FishCricleEvaluateActivity.class);
                        // isMine is put only when the post's author is the logged-in user;
                        // otherwise the extra is absent.
                        if (listData.getUser_id().equals(User.getInstance().getUser_user_id())) {
                            //你的日志显示
                            intent1.putExtra("isMine", true);
                        }
                        intent1.putExtra("CODE", listData.getCircle_id());
                        startActivity(intent1);
                        break;
                    case R.id.tv_dianzan:
                        api.circle_good(listData.getCircle_id(), new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String data, String code) {
                                try {
                                    // A code of 1 means the post is now liked; any other code
                                    // means it was unliked. For example, a good count of "5"
                                    // becomes "6" on code "1" and "4" on code "0", and is_good
                                    // takes the parsed code. A parse failure skips the update.
                                    if (Integer.parseInt(code) == 1) {
                                        //原来数据+1
                                        int i = Integer.parseInt(listData.getGood()) + 1;
                                        listData.setGood(i + "");
                                    } else {
                                        int i = Integer.parseInt(listData.getGood()) - 1;
                                        listData.setGood(i + "");
                                    }

                                    listData.setIs_good(Integer.parseInt(code));
                                    // 接口调用成功刷新界面
                                    viewUpDate(position, true);
                                } catch (Exception e) {
                                }
                            }
                        });
                        break;
                    case R.id.tv_fenxiang:
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        // Requires the hosting context to be a FragmentActivity, or the cast
                        // throws.
                        shareDialogFragment.show((((FragmentActivity) context).getSupportFragmentManager()), "");
                        shareDialogFragment.setClickListener(new ShareDialogFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                // The share thumbnail is the first image for "img" posts and the
                                // cover image for "video" posts, and stays empty for any other
                                // file type.
                                String imgUrl = "";
                                if ("img".equals(listData.getFile_type())) {
                                    imgUrl = listData.getImg().get(0).getFile();
                                } else if ("video".equals(listData.getFile_type())) {
                                    imgUrl = listData.getCover_img();
                                }
                                String url = listData.getShare_url();
                                String title = listData.getNickname();
                                String content = StringToUtf8Utils.utf8ToString(listData.getContent());
                                // Index 0 shares to a WeChat chat; any other index shares to
                                // Moments.
                                if (index == 0) {
                                    WxShareUtils.WxUrlShare(context, url, title, content, imgUrl, WxShareUtils.WECHAT_FRIEND);
                                } else {
                                    WxShareUtils.WxUrlShare(context, url, title, content, imgUrl, WxShareUtils.WECHAT_MOMENT);
                                }
                                // Runs 1500 ms after the share call returns, with no check on the
                                // share outcome. On success the share count goes up by one and the
                                // row is redrawn.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //调用分享成功接口
                                        api.circle_share(listData.getCircle_id(), new IBaseRequestImp<String>() {
                                            @Override
                                            public void onRequestSuccess(String data, String code) {
                                                try {
                                                    int i = Integer.parseInt(listData.getShare()) + 1;
                                                    listData.setShare(i + "");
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
                    case R.id.tv_guanzhu:
                        api.user_attention(listData.getUser_id(), new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String data, String code) {
                                try {

                                    // Every loaded post by the same author gets the new
                                    // is_attention value, so all of that author's rows change
                                    // together. That is why the whole list is redrawn rather than
                                    // one position.
                                    for (CircleRecommondBean.ListData data1 : adapter.getData()) {
                                        if (data1.getUser_id().equals(listData.getUser_id())) {
                                            data1.setIs_attention(Integer.parseInt(code));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();//该值会对所有数据有影响
                                    // Lets other screens listening for this event reload their
                                    // follow state.
                                    EventBus.getDefault().post(new RefreshAttentionFromRecommondEvent());
                                } catch (Exception e) {
                                }
                            }
                        });
                        break;
                    case R.id.riv_head:
                        // Tapping your own avatar opens MineFriendCricleActivity with no extras;
                        // any other author opens OtherFriendCricleActivity with that user's id
                        // under "CODE".
                        if (listData.getUser_id().equals(User.getInstance().getUser_user_id())) {
                            //你的日志显示
                            Intent intent2 = new Intent(context, MineFriendCricleActivity.class);
                            startActivity(intent2);
                        } else {
                            //别人的日志
                            Intent intent2 = new Intent(context, OtherFriendCricleActivity.class);
                            intent2.putExtra("CODE", listData.getUser_id());
                            startActivity(intent2);
                        }
                        break;

                }
            }
        });
    }

    //code 为 -1 时刷新全部，否则只刷新该位置
    public void viewUpDate(final int code, final boolean b) {
        // setUserVisibleHint and event callbacks can arrive before created has built the adapter,
        // in which case nothing is redrawn.
        if (adapter == null) {
            return;
        }
        // The flag reaches the adapter before the notify call, so the rebind sees it. Single-row
        // updates also carry the "update" payload into the adapter's bind call.
        adapter.setInterrupt(b);
        if (code == -1) {
            adapter.notifyDataSetChanged();


        } else {
            adapter.notifyItemChanged(code, "update");
        }
    }

    private void loadMore(RefreshLayout layout) {
        // Incremented before the request is sent; onRequestError steps it back if the request
        // fails.
        page++;
        initCricleData();
    }

    private void refresh(RefreshLayout layout) {
        page = 1;
        // Both lists are emptied because each callback appends to them; without this, a refresh
        // would duplicate every item.
        topicList.clear();
        listData.clear();
        initHotData();
        initCricleData();
    }

    private void initHotData() {
        api.hot_topic(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String code) {
                // The JSON for this call arrives in the callback's second argument. Results are
                // appended, so callers clear topicList first.
                List<HotTopicBean> hotfishList = GsonUtil.GsonToList(code, HotTopicBean.class);
                topicList.addAll(hotfishList);
                hot_adapter.notifyDataSetChanged();
                // Both finish calls are made because either a pull-to-refresh or a load-more may
                // be waiting on this response.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initCricleData() {
        api.circle_list(page + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String code) {
                // As in initHotData, the response JSON is read from the second callback argument.
                CircleRecommondBean cricleBean = GsonUtil.GsonToBean(code, CircleRecommondBean.class);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Each page is appended to listData, which is then copied whole into the adapter,
                // so after page 3 the adapter holds pages 1 to 3; only the first page scrolls back
                // to the top.
                listData.addAll(cricleBean.getData());
                if (listData != null && listData.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    // count arrives as a string and is parsed on every page.
                    totalCount = Integer.parseInt(cricleBean.getCount());
                    // The adapter is emptied and refilled from the full listData, then fully
                    // redrawn with the flag false.
                    adapter.clear();
                    adapter.addAll(listData);
                    viewUpDate(-1, false);
                    if (page == 1) {
                        recyclerView.scrollToPosition(0);
                    }
                    // For example, with a count of 25 and pages of 10, load-more stays on at 10
                    // and 20 items and turns off at 25.
                    if (listData.size() < totalCount) {
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // An empty result leaves the tappable status layout showing, so the user can
                    // retry.
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // Rolling back makes the next load-more ask for the same page again; page 1 is
                // never decremented.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("zzz", "RecommondFragment  " + isVisibleToUser);
        // Only when the adapter's getType() returns 5 does visibility affect the player: becoming
        // visible pauses it, and becoming hidden pauses it and releases every video. The null
        // check covers calls that arrive before created.
        if (adapter != null && adapter.getType() == 5) {
            if (isVisibleToUser) {
                GSYVideoManager.onPause();
            } else {
                //暂停并释放视频
                GSYVideoManager.onPause();
                GSYVideoManager.releaseAllVideos();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Applies the same type check as setUserVisibleHint before releasing all videos.
        if (adapter != null && adapter.getType() == 5) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMineCricleEvent commentEvent) {
        //发布刷新界面
        page = 1;
        // topicList is cleared and reloaded here, so the header strip refills when the hot-topic
        // request returns.
        topicList.clear();
        // Notified at once so the header strip empties until the hot-topic reload lands.
        hot_adapter.notifyDataSetChanged();
        initHotData();
        listData.clear();
        // The adapter is cleared here as well, so old items disappear before the page-1 response
        // rebuilds it from listData.
        adapter.clear();
        initCricleData();
    }
}
