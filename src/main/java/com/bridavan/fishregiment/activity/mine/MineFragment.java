/*
 * Builds the user's "mine" screen from two network calls. api.get_my fills the profile text views
 * and sets the numbers on four count badges. api.fishing_order adds one countdown TextView to
 * ll_container for each order whose expiry seconds are positive, and TimeTaskHelper drives each
 * countdown. A pull-to-refresh clears those views and their timer tasks before reloading both
 * calls, while a RefreshEvent on EventBus reloads only the profile. The badges must exist before
 * the profile callback runs, and EventBus is registered in initView and unregistered in
 * onDestroyView.
 */
package com.bridavan.fishregiment.activity.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.mine.Coupon.CouponActivity;
import com.bridavan.fishregiment.activity.mine.bigfish.BigFishRecordActivity;
import com.bridavan.fishregiment.activity.mine.collection.CollectionActivity;
import com.bridavan.fishregiment.activity.mine.feedback.FeedBackActivity;
import com.bridavan.fishregiment.activity.mine.homepage.MineFriendCricleActivity;
import com.bridavan.fishregiment.activity.mine.order.FishingOrderActivity;
import com.bridavan.fishregiment.activity.mine.wallet.WalletActivity;
import com.bridavan.fishregiment.bean.MineOrderBean;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.bean.UserBean;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.utils.TimeTaskHelper;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <p>描述：我的页面</p>
 */
public class MineFragment extends BaseFragment {

    /**
     * These view fields are assigned by MineFragment_ViewBinding when the layout is bound and set
     * back to null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_banlance)
    TextView tv_banlance;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @BindView(R.id.tv_wait_use)
    TextView tv_wait_use;
    @BindView(R.id.tv_wait_evluate)
    TextView tv_wait_evluate;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_yutuanid)
    TextView tv_yutuanid;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Created once in initView, each bound to the TextView of its count, and afterwards only given
     * new numbers by loadDatas.
     */
    Badge waitePayQBadge, waiteUseQBadge, collectedQBadge, waiteEvaluateQBadge;

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    /**
     * initView must run before the two loads because their callbacks write to the badges it
     * creates, and it also registers for RefreshEvent.
     */
    @Override
    public void created(View conentView) {
        initView();
        loadDatas();
        initOrderData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This check means unregister only runs when initView actually registered this fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        // The method reference resolves to refresh(RefreshLayout); the overload that takes
        // RefreshEvent is the EventBus handler.
        mRefreshLayout.setOnRefreshListener(this::refresh);
        // Load-more is off, so pull-to-refresh is the only gesture that reloads this screen.
        mRefreshLayout.setEnableLoadMore(false);

        waitePayQBadge = new QBadgeView(context).bindTarget(tv_wait_pay);
        waiteUseQBadge = new QBadgeView(context).bindTarget(tv_wait_use);
        waiteEvaluateQBadge = new QBadgeView(context).bindTarget(tv_wait_evluate);
        collectedQBadge = new QBadgeView(context).bindTarget(tv_collection);
    }

    @Override
    public void loadDatas() {
        // Both callbacks call finishRefresh, so the pull spinner stops whether the profile request
        // succeeds or fails.
        api.get_my(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String tag, String msg) {
                mRefreshLayout.finishRefresh();
                final UserBean bean = GsonUtil.GsonToBean(msg, UserBean.class);
                // The phone number and avatar URL are also stored in the shared User singleton, so
                // they are readable outside this fragment.
                User.getInstance().setPhone(bean.getMobile());
                User.getInstance().setHeadimgurl(bean.getHeadimgurl());
                ImageLoadUtils.INSTANCE.loadCircleImageView(context,iv_logo,bean.getHeadimgurl());
                tv_nickname.setText(bean.getNickname());
                tv_yutuanid.setText("ID：" + bean.getYtno());
                tv_banlance.setText(bean.getBalance_money());
                tv_point.setText(bean.getAccumulate_point());
                // Appending "" turns the coupon count into a String before setText.
                tv_coupon.setText(bean.getCouponnum() + "");
                // Only this badge sets END|TOP gravity; the other three keep the badge library's
                // default gravity. The false in setGravityOffset means the 10, 10 offsets are in
                // pixels, not dp.
                waitePayQBadge.setBadgeNumber(bean.getNopaynum())
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setGravityOffset(10, 10, false)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            }
                        });
                // Re-binding to tv_wait_use attaches the badge to the same view as in initView
                // before its number is updated.
                waiteUseQBadge.bindTarget(tv_wait_use)
                        .setBadgeNumber(bean.getNoconsumenum())
                        .setGravityOffset(10, 10, false)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {

                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            }
                        });
                waiteEvaluateQBadge.setBadgeNumber(bean.getNocommentnum())
                        .setGravityOffset(10, 10, false)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {

                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            }
                        });
                collectedQBadge.setBadgeNumber(bean.getCollectionnum())
                        .setGravityOffset(10, 10, false)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {

                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            }
                        });

            }

            @Override
            public void onRequestError(int returnCode, String msg) {
                super.onRequestError(returnCode, msg);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void initOrderData() {
        // This loads orders for the countdown list. Unlike loadDatas, there is no onRequestError
        // override, so a failure is left to IBaseRequestImp's own handling.
        api.fishing_order("1", "1", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String tag, String msg) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                MineOrderBean mineOrderBean = GsonUtil.GsonToBean(msg, MineOrderBean.class);

                // Any exception, such as one from a null bean or null data list, is swallowed. Any
                // countdown views already added stay in the container.
                try {
                    for (MineOrderBean.OrderData orderData : mineOrderBean.getData()) {
                        // Only orders still counting down get a view. For example, an
                        // expiredsecondtime of 120 adds one, while 0 or a negative value is
                        // skipped.
                        if (orderData.getExpiredsecondtime() > 0) {
                            TextView textView = new TextView(context);
                            // TimeTaskHelper receives the view, the expiry values and the order
                            // id, and runs the countdown on that view.
                            TimeTaskHelper.getInstance().addOneTask(textView, orderData.getExpiredtime(), orderData.getExpiredsecondtime(), orderData.getOrder_id());
                            ll_container.addView(textView);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * The old countdown views are removed and their timer tasks closed before reloading. Without
     * this, each pull would add a second view and task for every unexpired order.
     */
    private void refresh(RefreshLayout refreshLayout) {
        ll_container.removeAllViews();
        TimeTaskHelper.getInstance().closeAllTask();
        initOrderData();
        loadDatas();
    }

    /**
     * One handler serves all twelve clickable ids; the binding class forwards each click here, and
     * the switch on the view id chooses which activity to start.
     */
    @OnClick({R.id.iv_logo, R.id.iv_setting, R.id.rl_wait_pay, R.id.rl_wait_use, R.id.rl_wait_evaluate, R.id.rl_collection, R.id.rl_fish, R.id.rl_rank, R.id.rl_feedback, R.id.ll_wallet, R.id.tv_more_order, R.id.ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:  //头像
                startActivity(new Intent(context, MineFriendCricleActivity.class));
                break;
            case R.id.iv_setting: //设置
                startActivity(new Intent(context, SettingActivity.class));
                break;

            // The three order shortcuts open FishingOrderActivity with CODE 1, 2 or 3, while
            // tv_more_order opens it with no CODE extra.
            case R.id.rl_wait_pay:  //待付款
                Intent intent1 = new Intent(context, FishingOrderActivity.class);
                intent1.putExtra("CODE", 1);
                startActivity(intent1);
                break;
            case R.id.rl_wait_use:
                Intent intent2 = new Intent(context, FishingOrderActivity.class);
                intent2.putExtra("CODE", 2);
                startActivity(intent2);
                break;
            case R.id.rl_wait_evaluate:
                Intent intent3 = new Intent(context, FishingOrderActivity.class);
                intent3.putExtra("CODE", 3);
                startActivity(intent3);
                break;
            case R.id.rl_collection:
                startActivity(new Intent(context, CollectionActivity.class));
                break;

            case R.id.rl_fish:
                startActivity(new Intent(context, BigFishRecordActivity.class));
                break;
            case R.id.rl_rank:
                startActivity(new Intent(context, BlackPitMineRankActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(context, WalletActivity.class));
                break;
            case R.id.tv_more_order:
                startActivity(new Intent(context, FishingOrderActivity.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(context, CouponActivity.class));
                break;
        }
    }

    /**
     * Delivery runs on the main thread because loadDatas' callback updates views. The order
     * countdowns are not rebuilt here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent refreshEvent) {
        loadDatas();
    }
}
