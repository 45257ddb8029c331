/*
 * Shows the signed-in user's own circle page. It has a collapsing header with avatar, nickname and
 * counts, a searchable paged list of the user's circle posts, and an empty-state view. Every
 * request goes through initData. It sends the current page and keyword, rewrites the header,
 * appends the returned posts to circleList and rebuilds the adapter from that whole list.
 * Pull-to-refresh, keyboard search, the empty-state tap and a RefreshMineCricleEvent all reset
 * page to 1 and clear circleList before requesting, while load-more only increments page. The
 * event subscription is registered in onBaseCreate and released in onDestroy.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PhotosActivity;
import com.bridavan.fishregiment.activity.fishcricle.FishCricleCreatActivity;
import com.bridavan.fishregiment.activity.fishcricle.attention.FishCricleEvaluateActivity;
import com.bridavan.fishregiment.activity.mine.AppBarStateChangeListener;
import com.bridavan.fishregiment.adapter.MineFriendCricleAdapter;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.MineFriendCircleBean;
import com.bridavan.fishregiment.bean.RefreshMineCricleEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFriendCricleActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_cricle_count)
    TextView tv_cricle_count;
    @BindView(R.id.tv_attention_count)
    TextView tv_attention_count;
    @BindView(R.id.tv_follow_count)
    TextView tv_follow_count;
    @BindView(R.id.et_search)
    EditText et_search;//搜索
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    private MineFriendCricleAdapter adapter;
    /**
     * 1-based page index sent with each request. Every refresh path resets it to 1, and it is
     * rolled back by one when a later page fails.
     */
    private int page = 1;
    /**
     * Total number of posts reported by the last response. It is compared with circleList's size
     * to decide whether load-more stays enabled.
     */
    private int totalCount;
    /**
     * Set by a keyboard search and cleared by the next successful response.
     */
    private boolean isSearch = false;
    /**
     * All posts loaded so far across pages. The adapter is rebuilt from this list on every
     * success, so it must be cleared whenever page goes back to 1, or posts would repeat.
     */
    private List<MineFriendCircleBean.FriendCircle> circleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_friendcricle;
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
    public void onBaseCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so a RefreshMineCricleEvent can reload
        // the list while this screen exists.
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MineFriendCricleActivity.this.refresh(refreshLayout);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MineFriendCricleActivity.this.loadMore(refreshLayout);
            }
        });
        // Load-more starts disabled and is only turned on once a response shows circleList is
        // still shorter than totalCount.
        mRefreshLayout.setEnableLoadMore(false);
        // The empty-state view stays shown until a response brings posts. Tapping it starts the
        // refresh layout's own refresh, which reaches refresh below through the listener set
        // above.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });
        initView();
        // The first load asks for page 1 with no keyword.
        initData("");
        // The upload button stays visible while the header is expanded. Once the header collapses,
        // it is hidden only if posts exist, so an empty page still offers it.
        appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_upload.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if(circleList.size() == 0){
                        tv_upload.setVisibility(View.VISIBLE);
                    }else {
                        tv_upload.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so that unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        adapter = new MineFriendCricleAdapter(this);
        adapter.setHasBanner(false);
        adapter.setAttention(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setiClickListener(new IClickListener<MineFriendCircleBean.FriendCircle>() {
            @Override
            public void onClick(View view, MineFriendCircleBean.FriendCircle bean, int position) {
                // A tapped post opens its detail screen with the post's circle id under CODE and
                // isMine set to true.
                Intent intent = new Intent(MineFriendCricleActivity.this, FishCricleEvaluateActivity.class);
                intent.putExtra("isMine", true);
                intent.putExtra("CODE", bean.getCircle_id());
                startActivity(intent);
            }
        });
        //查看圈图片
        adapter.setiPhotoClickListener(new IClickListener<List<String>>() {
            @Override
            public void onClick(View view, List<String> data, int position) {
                int current = position;
                // With exactly two images the viewer always opens at the first one. For example,
                // tapping position 1 of two sends CURRENTPOSITION 0, while position 1 of three is
                // sent unchanged.
                if (data.size() == 2) {
                    current = 0;
                }
                Intent intent = new Intent(MineFriendCricleActivity.this, PhotosActivity.class);
                intent.putExtra("IMAGES", (Serializable) data);
                intent.putExtra("CURRENTPOSITION", current);
                startActivity(intent);
            }
        });


        //键盘搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning false leaves other
                // actions to their default handling. A search resets paging and empties
                // circleList, but the adapter keeps showing the old posts until the response
                // replaces them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow(et_search);
                    page = 1;
                    circleList.clear();
                    isSearch = true;
                    initData(et_search.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInputFromWindow(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘
     */
    public void showSoftInputFromWindow(TextView mSearchEt) {
        // The view is made focusable and given focus before the keyboard is requested, because
        // showSoftInput acts on the focused view.
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        mSearchEt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mSearchEt, 0);
    }

    /**
     * 加载更多
     */
    private void loadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request is sent, and the current keyword is kept so that
        // later pages stay filtered after a search.
        page++;
        initData(et_search.getText().toString());
    }

    /**
     * 刷新
     */
    private void refresh(RefreshLayout refreshLayout) {
        // Clearing the search box here means later load-more pages are requested without a
        // keyword.
        page = 1;
        circleList.clear();
        et_search.setText("");
        initData("");
    }

    private void initData(String keywords) {
        // The page number is sent as a string, and the user id comes from the shared User
        // instance.
        api.user_home_page(User.getInstance().getUser_user_id(), page + "", keywords, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String s) {
                // Both indicators are stopped, whichever gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                try {
                    MineFriendCircleBean bean = GsonUtil.GsonToBean(s, MineFriendCircleBean.class);
                    MineFriendCircleBean.UserInfo userInfo = bean.getUser_user();
                    ImageLoadUtils.INSTANCE.loadCircleImageView(MineFriendCricleActivity.this, iv_logo, userInfo.getHeadimgurl());
                    tv_nickname.setText(userInfo.getNickname());
                    tv_cricle_count.setText(userInfo.getCirclecount());
                    tv_attention_count.setText(userInfo.getAttentionnum());
                    tv_follow_count.setText(userInfo.getFollowernum());
                    totalCount = bean.getCount();
                    List<MineFriendCircleBean.FriendCircle> list = bean.getCircle();
                    // Each response is appended, so circleList grows by one page per successful
                    // load-more. The header fields are rewritten from every response.
                    circleList.addAll(list);
                    //设置标题栏折叠
                    View mChildView = appbarlayout.getChildAt(0);
                    AppBarLayout.LayoutParams mAppBarChildAt = (AppBarLayout.LayoutParams) mChildView.getLayoutParams();
                    // The header's first child may scroll away and collapse only when there are
                    // posts. With none, its scroll flags are set to 0 so the header stays fixed.
                    // The changed params take effect at the setLayoutParams call below.
                    if (circleList.size() > 0) {
                        mAppBarChildAt.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        mBaseStatus.setVisibility(View.GONE);
                        // The adapter is cleared and refilled with the whole accumulated list
                        // rather than only the new page.
                        adapter.clear();
                        adapter.addAll(circleList);
                    } else {
                        //取消滑动
                        mAppBarChildAt.setScrollFlags(0);
                        adapter.clear();
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                    mChildView.setLayoutParams(mAppBarChildAt);
                    //组是否有更多数据
                    if (circleList.size() < totalCount) {
                        // For example, with totalCount 25 and 20 posts loaded, load-more is
                        // enabled; once 25 are loaded it is turned off.
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // An empty search result keeps load-more off. That branch already gave this
                    // result, because size 0 is never below a non-negative totalCount.
                    if (isSearch) {
                        if (circleList.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        isSearch = false;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // Rolling page back makes the next load-more ask for the same page again. For
                // example, a failed page 3 leaves page at 2, and page 1 is never lowered.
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

    @OnClick(R.id.tv_edit)
    public void edite() {
        startActivity(new Intent(this, MineInfoActivity.class));
    }

    /**
     * Both counters open the same list screen, distinguished only by the string "1" or "2" passed
     * to it.
     */
    @OnClick(R.id.ll_attention)
    public void attention() {
        MineAttentionActivity.start(MineFriendCricleActivity.this, "1");
    }

    @OnClick(R.id.ll_follow)
    public void follow() {
        MineAttentionActivity.start(MineFriendCricleActivity.this, "2");
    }

    @OnClick(R.id.tv_upload)
    public void upload() {
        startActivity(new Intent(this, FishCricleCreatActivity.class));
    }

    /**
     * Delivered on the main thread because it touches views. Unlike refresh, it clears the adapter
     * at once, so the old posts disappear before the reply arrives. It also shows no refresh
     * indicator, since it calls initData directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMineCricleEvent event) {
        page = 1;
        adapter.clear();
        circleList.clear();
        et_search.setText("");
        initData("");
    }
}
