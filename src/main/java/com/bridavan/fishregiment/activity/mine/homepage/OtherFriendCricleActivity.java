/*
 * Shows another user's profile page: a header with avatar, nickname, three counters and a follow
 * button, above a paged list of that user's posts. onBaseCreate wires pull-to-refresh and
 * load-more, reads the profile owner's id from the "CODE" extra, builds the adapter and requests
 * page 1. Each successful response rewrites the header, appends that page's posts to circleList
 * and refills the adapter from the whole list. Load-more stays on only while fewer posts are held
 * than the server's total. Refresh resets page and list, load-more advances page and an error
 * steps it back, and the follow button toggles the relation and posts two EventBus events.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PhotosActivity;
import com.bridavan.fishregiment.activity.fishcricle.attention.FishCricleEvaluateActivity;
import com.bridavan.fishregiment.activity.mine.AppBarStateChangeListener;
import com.bridavan.fishregiment.adapter.MineFriendCricleAdapter;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.MineFriendCircleBean;
import com.bridavan.fishregiment.bean.RefreshAttentionCricleEvent;
import com.bridavan.fishregiment.bean.RefreshMineCricleEvent;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherFriendCricleActivity extends BaseActivity {

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.layout_title)
    View layout_title;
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
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    /**
     * page is 1-based and sent as a string. totalCount is the server's total number of posts,
     * compared against the accumulated list size.
     */
    private int page = 1, totalCount;
    /**
     * Id of the profile's owner, taken from the "CODE" intent extra. It is sent with both the page
     * request and the follow request, and is null if the extra is absent.
     */
    private String be_user_id;
    private MineFriendCricleAdapter adapter;
    /**
     * Posts accumulated across all loaded pages. The adapter is cleared and refilled from this
     * list after every successful response.
     */
    private List<MineFriendCircleBean.FriendCircle> circleList = new ArrayList<>();

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_friendcricle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // Load-more starts off and is switched on only after a response shows that more posts
        // remain.
        mRefreshLayout.setEnableLoadMore(false);
        // The status view stays visible until a response brings at least one post. Tapping it
        // calls autoRefresh, which ends up in refresh.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        be_user_id = getIntent().getStringExtra("CODE");
        initView();
        initData("");
        appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态

                }

            }
        });
    }

    ;

    private void initView() {
        adapter = new MineFriendCricleAdapter(this);
        adapter.setHasBanner(false);
        adapter.setAttention(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Tapping a post opens FishCricleEvaluateActivity and passes the post's circle id under
        // the "CODE" key.
        adapter.setiClickListener(new IClickListener<MineFriendCircleBean.FriendCircle>() {
            @Override
            public void onClick(View v, MineFriendCircleBean.FriendCircle entity, int position) {
                Intent intent = new Intent(OtherFriendCricleActivity.this, FishCricleEvaluateActivity.class);
                intent.putExtra("CODE", entity.getCircle_id());
                startActivity(intent);
            }
        });
        adapter.setiPhotoClickListener(new IClickListener<List<String>>() {
            @Override
            public void onClick(View v, List<String> entity, int position) {
                //查看图片
                if (entity.size() == 2) {
                    // With exactly two images the viewer always opens at the first one, whichever
                    // image was tapped.
                    position = 0;
                }
                Intent intent = new Intent(OtherFriendCricleActivity.this, PhotosActivity.class);
                // putExtra needs a Serializable here, so the list is cast. The cast throws
                // ClassCastException if the concrete list does not implement Serializable.
                intent.putExtra("IMAGES", (Serializable) entity);
                intent.putExtra("CURRENTPOSITION", position);
                startActivity(intent);
            }
        });
    }

    private void loadMore(RefreshLayout rl) {
        // The page is advanced before the request is sent. onRequestError steps it back so a
        // failed load can be retried for the same page.
        page++;
        initData("");
    }

    private void refresh(RefreshLayout rl) {
        page = 1;
        // The accumulated list is cleared before the request so that page 1 replaces the old posts
        // instead of being appended to them.
        circleList.clear();
        initData("");
    }

    private void initData(String headimgurl) {
        // The page number is sent as a string, for example "2" for the second page. The last
        // argument is the headimgurl parameter, and every call in this class passes "".
        api.user_home_page(be_user_id, page + "", headimgurl, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String result) {
                // Both finish calls run whatever started the request, so one callback serves both
                // refresh and load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                try {
                    // A null user or a null post list throws further down. The catch below handles
                    // it and skips the remaining UI updates, which can leave the header only
                    // partly updated.
                    MineFriendCircleBean profileBean = GsonUtil.GsonToBean(result, MineFriendCircleBean.class);
                    MineFriendCircleBean.UserInfo userInfo = profileBean.getUser_user();
                    ImageLoadUtils.INSTANCE.loadCircleImageView(OtherFriendCricleActivity.this, iv_logo, userInfo.getHeadimgurl());
                    tv_nickname.setText(userInfo.getNickname());
                    tv_cricle_count.setText(userInfo.getCirclecount());
                    tv_attention_count.setText(userInfo.getAttentionnum());
                    tv_follow_count.setText(userInfo.getFollowernum());
                    // An is_attentionnum of 1 shows the followed label and style. Any other value
                    // shows the "+关注" follow style.
                    if (userInfo.getIs_attentionnum() == 1) {
                        tv_follow.setText("已关注");
                        tv_follow.setTextColor(Color.parseColor("#ff050505"));
                        tv_follow.setBackgroundResource(R.drawable.corner_unattention_bg);

                    } else {
                        tv_follow.setText("+关注");
                        tv_follow.setTextColor(Color.parseColor("#ffffff"));
                        tv_follow.setBackgroundResource(R.drawable.corner_attention_bg);
                    }

                    // For example, with totalCount 25 and 10 posts loaded, load-more is enabled.
                    // Once all 25 are loaded, it is turned off.
                    totalCount = profileBean.getCount();
                    List<MineFriendCircleBean.FriendCircle> circleList1 = profileBean.getCircle();
                    circleList.addAll(circleList1);
                    AppBarLayout.LayoutParams params1 = (AppBarLayout.LayoutParams) appbarlayout.getChildAt(0).getLayoutParams();
                    if (circleList.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        // The adapter is emptied and given the full accumulated list rather than
                        // only the new page, so its contents always match circleList.
                        adapter.clear();
                        adapter.addAll(circleList);
                        if (circleList.size() < totalCount) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            //全部加载完成后，无法再加载更多
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // Reached only when even the accumulated list is empty, for example when
                        // page 1 has no posts. The status view comes back so that a tap can retry.
                        adapter.clear();
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // A failed page 1 leaves page at 1. A failed load-more, say of page 3, returns
                // page to 2.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.iv_nav_back})
    public void back() {
        finish();
    }

    @OnClick({R.id.tv_follow})
    public void follow() {
        // The response body is parsed as an integer. 1 shows the followed style, any other number
        // shows the follow style, and a non-numeric body leaves the button unchanged.
        api.user_attention(be_user_id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String result) {
                // Both events are posted before the result is parsed, so they go out even when the
                // body cannot be read as a number.
                EventBus.getDefault().post(new RefreshMineCricleEvent());
                EventBus.getDefault().post(new RefreshAttentionCricleEvent());
                try {
                    int type = Integer.parseInt(result);
                    if (type == 1) {
                        tv_follow.setText("已关注");
                        tv_follow.setTextColor(Color.parseColor("#ff050505"));
                        tv_follow.setBackgroundResource(R.drawable.corner_unattention_bg);

                    } else {
                        tv_follow.setText("+关注");
                        tv_follow.setTextColor(Color.parseColor("#ffffff"));
                        tv_follow.setBackgroundResource(R.drawable.corner_attention_bg);
                    }
                } catch (Exception e) {

                }

            }
        });
    }
}
