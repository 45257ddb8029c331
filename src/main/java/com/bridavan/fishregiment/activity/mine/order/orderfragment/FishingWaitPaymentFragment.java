/*
 * Lists the user's orders awaiting payment in a paged, pull-to-refresh list and lets the user
 * open, pay or cancel each one. Every load goes through initOrderData, which appends the fetched
 * page to orderDataList and then refills the adapter from the whole list, so page and
 * orderDataList must move together: both refresh paths reset both, while loadMore only steps page.
 * Payment runs either through a password bottom sheet or through WeChat Pay, with order type "1"
 * using pay_order and any other type using blackplace_pay. A successful cancel, or a password
 * payment of a non-"1" order, posts refresh events, and RefreshEventWaitPay reloads this same list
 * from page 1.
 */
package com.bridavan.fishregiment.activity.mine.order.orderfragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.welrarix.lib_base.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PaySuccessActivity;
import com.bridavan.fishregiment.activity.mine.order.FishingOrderActivity;
import com.bridavan.fishregiment.activity.mine.order.OrderBlackPitBuyActivity;
import com.bridavan.fishregiment.activity.mine.order.OrderFishingBuyActivity;
import com.bridavan.fishregiment.adapter.MineOrderAdapter;
import com.bridavan.fishregiment.bean.MineOrderBean;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshEventAll;
import com.bridavan.fishregiment.bean.RefreshEventWaitPay;
import com.bridavan.fishregiment.bean.RefreshEventWaitUse;
import com.bridavan.fishregiment.bean.WxPayBean;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.fragment.PayDialogFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.TimeTaskHelper;
import com.bridavan.fishregiment.view.CancleOrderPopWindow;
import com.bridavan.fishregiment.view.PayPassWordView.PayPasswordView;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FishingWaitPaymentFragment extends BaseFragment {
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private MineOrderAdapter adapter;

    /**
     * One-based page index sent with each request; reset to 1 by both refresh paths and stepped by
     * loadMore.
     */
    private int page = 1;
    private int totalCount;
    /**
     * Holds every order fetched since the last reset, across pages; the adapter is refilled from
     * this list on each non-empty success rather than appended to.
     */
    private List<MineOrderBean.OrderData> orderDataList = new ArrayList<>();

    /**
     * Takes no arguments, so the fragment reads nothing from a Bundle.
     */
    public static FishingWaitPaymentFragment getInstance() {
        FishingWaitPaymentFragment fragment = new FishingWaitPaymentFragment();
        return fragment;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        // initView runs first so the adapter and refresh listeners exist by the time the first
        // response is handled.
        initView();
        initOrderData();

        // From here until onDestroyView, each posted RefreshEventWaitPay reaches the subscriber at
        // the end of the class and reloads page 1.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps teardown from unregistering a subscriber that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Left empty; the first load is started from created instead.
     */
    @Override
    public void loadDatas() {

    }

    @Override
    public int getLayoutId() {
        // Same layout as FishingWaitUseFragment, so both bind the same three view ids.
        return R.layout.fragment_fishing_order_all;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener((RefreshLayout layout) -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener((RefreshLayout layout) -> loadMore(layout));
        // Load-more stays off until a response shows fewer orders held than the count the server
        // reports.
        mRefreshLayout.setEnableLoadMore(false);

        // The status view stays visible until the first non-empty response; tapping it calls
        // autoRefresh, which fires the refresh listener set above and reloads page 1.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });

        adapter = new MineOrderAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new VerticalitemDecoration(10, context));
        recyclerView.setAdapter(adapter);
        // Clicks are routed by the id of the tapped view: the row itself, its pay button or its
        // cancel button; any other id falls through the switch and does nothing.
        adapter.setiClickListener(new IClickListener<MineOrderBean.OrderData>() {
            @Override
            public void onClick(View view, final MineOrderBean.OrderData orderData, int position) {
                switch (view.getId()) {
                    case R.id.layout_root:
                        // Type "1" opens OrderFishingBuyActivity and any other type opens
                        // OrderBlackPitBuyActivity; both get the same order id, status and type
                        // extras.
                        if (orderData.getType().equals("1")) {
                            Intent intent = new Intent(context, OrderFishingBuyActivity.class);
                            intent.putExtra("order_id", orderData.getOrder_id());
                            intent.putExtra("order_status", orderData.getOrder_status());
                            intent.putExtra("order_type", orderData.getType());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, OrderBlackPitBuyActivity.class);
                            intent.putExtra("order_id", orderData.getOrder_id());
                            intent.putExtra("order_status", orderData.getOrder_status());
                            intent.putExtra("order_type", orderData.getType());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_order_pay:
                        PayDialogFragment payDialogFragment = new PayDialogFragment(orderData.getPay_money());
                        // The cast requires the fragment to be hosted by FishingOrderActivity; any
                        // other host throws ClassCastException here.
                        payDialogFragment.show(((FishingOrderActivity) context).getSupportFragmentManager(), "");
                        // Payment method 1 asks for the password, method 2 requests WeChat Pay
                        // parameters with an empty password, and other values are ignored; the
                        // order's type then picks pay_order for "1" and blackplace_pay otherwise.
                        payDialogFragment.setClickListener((type) -> {
                            if (orderData.getType().equals("1")) {
                                if (type == 1) {
                                    openPayPasswordDialog(orderData.getStore_id(), orderData.getCode(), type, orderData.getType());
                                } else if (type == 2) {
                                    api.pay_order(orderData.getStore_id(), orderData.getCode(), type, "", new IBaseRequestImp<String>() {
                                        @Override
                                        public void onRequestSuccess(String method, String result) {
                                            WxPayBean bean = GsonUtil.GsonToBean(result, WxPayBean.class);
                                            startWechatPay(bean);
                                        }
                                    });
                                }
                            } else {
                                if (type == 1) {
                                    openPayPasswordDialog(orderData.getStore_id(), orderData.getCode(), type, orderData.getType());
                                } else if (type == 2) {
                                    api.blackplace_pay(orderData.getStore_id(), orderData.getCode(), type, "", new IBaseRequestImp<String>() {
                                        @Override
                                        public void onRequestSuccess(String method, String result) {
                                            try {
                                                WxPayBean bean = GsonUtil.GsonToBean(result, WxPayBean.class);
                                                startWechatPay(bean);
                                            } catch (Exception e) {

                                            }
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case R.id.tv_order_cancle:
                        // close_order is sent only from the popup's click callback, not when the
                        // popup is shown.
                        CancleOrderPopWindow cancleOrderPopWindow = new CancleOrderPopWindow(context);
                        cancleOrderPopWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
                        cancleOrderPopWindow.setClickListener(() -> {
                            Api api = new Api(context);
                            api.close_order(orderData.getOrder_id(), orderData.getType(), new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String method, String result) {
                                    ToastUtil.showShort(context, result);

                                    // RefreshEventWaitPay reaches this fragment's own subscriber,
                                    // so the list reloads from page 1 without the cancelled order;
                                    // the other two events go to whatever else subscribes to them.
                                    EventBus.getDefault().post(new RefreshEvent());
                                    EventBus.getDefault().post(new RefreshEventAll());
                                    EventBus.getDefault().post(new RefreshEventWaitPay());
                                }
                            });
                        });
                        break;
                }
            }
        });
    }

    /**
     * Shows a password sheet and pays when the view reports a full password; store_id and
     * order_code identify the order, type is the payment method passed through unchanged, and
     * orderType picks the endpoint.
     */
    private void openPayPasswordDialog(String store_id, String order_code, int type, String orderType) {
        PayPasswordView payPasswordView = new PayPasswordView(context);  //支付密码输入框
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        payPasswordView.setOnPasswordFullListener(new PayPasswordView.OnPasswordFullListener() {
            @Override
            public void fullPassword(String password) {
                if (orderType.equals("1")) {
                    api.pay_order(store_id, order_code, type, password, new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String method, String result) {
                            // Password payments of type "1" orders dismiss the sheet and open
                            // PaySuccessActivity, but post no refresh events.
                            bottomSheetDialog.dismiss();
                            PaySuccessActivity.start(context);
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            super.onRequestError(code, msg);
                            // On error code 10004 the sheet stays open and the entered digits are
                            // cleared; other errors get only the base handling and keep the
                            // digits.
                            if (code == 10004) {
                                payPasswordView.clearPassword();
                            }
                        }
                    });
                } else {
                    api.blackplace_pay(store_id, order_code, type, password, new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String method, String result) {
                            bottomSheetDialog.dismiss();
                            ToastUtil.showShort(context, result);

                            // RefreshEventWaitUse makes FishingWaitUseFragment reload its page 1
                            // as well, so both lists are rebuilt after this payment.
                            EventBus.getDefault().post(new RefreshEvent());
                            EventBus.getDefault().post(new RefreshEventAll());
                            EventBus.getDefault().post(new RefreshEventWaitUse());
                            EventBus.getDefault().post(new RefreshEventWaitPay());
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            super.onRequestError(code, msg);
                            if (code == 10004) {
                                payPasswordView.clearPassword();
                            }
                        }
                    });
                }
            }

            @Override
            public void close() {
                // Closing only dismisses the sheet; no request is sent.
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    //发起微信支付
    private void startWechatPay(WxPayBean bean) {
        // The same app id string is used to create the API object, register it and fill the
        // request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        // Apart from the app id and the fixed packageValue, every field is copied from the
        // server's WxPayBean.
        final PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = bean.getPartnerid(); //微信商户号
        req.prepayId = bean.getPrepayid();  //微信订单号
        req.packageValue = "Sign=WXPay";  //暂填写固定值Sign=WXPay
        req.nonceStr = bean.getNoncestr();  //随机字符串
        req.timeStamp = bean.getTimestamp(); //时间戳
        req.sign = bean.getSign();      //签名

        // The boolean that sendReq returns is ignored, so a failed hand-off to WeChat shows
        // nothing here.
        api.sendReq(req);
    }

    /**
     * The page number goes up before the request is sent, and is rolled back if the request
     * fails.
     */
    private void loadMore(RefreshLayout layout) {
        page++;
        initOrderData();
    }

    private void refresh(RefreshLayout layout) {
        // Clearing before the request means a failed refresh leaves orderDataList empty while the
        // adapter still shows the old rows until the next success.
        page = 1;
        orderDataList.clear();
        initOrderData();
    }

    private void initOrderData() {
        TimeTaskHelper.getInstance().closeAllTask();
        // List "1" is requested with the page number as text; the same call with "2" feeds
        // FishingWaitUseFragment.
        api.fishing_order("1", "" + page, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String method, String result) {
                // Both finish calls run on every success, since only one of them matches the
                // gesture that started the load.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                MineOrderBean bean = GsonUtil.GsonToBean(result, MineOrderBean.class);
                try {
                    totalCount = bean.getCount();
                    // totalCount is treated as the total number of orders, not of pages; with 10
                    // held and a count of 25, load-more stays on.
                    orderDataList.addAll(bean.getData());

                    // Example: count 12, page 1 gives 10, so 10 < 12 turns load-more on; page 2
                    // gives 2, the list holds 12, and load-more turns off.
                    if (orderDataList.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        adapter.clear();
                        adapter.addAll(orderDataList);

                        if (orderDataList.size() < totalCount) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // Reached only when the accumulated list is empty; the status view then
                        // offers a tap to retry.
                        adapter.clear();
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // Page is never stepped below 1, so a failed refresh stays on page 1.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Event-driven twin of refresh(RefreshLayout); ThreadMode.MAIN delivers it on the main thread,
     * so it can touch the list and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEventWaitPay refreshEvent) {
        page = 1;
        orderDataList.clear();
        initOrderData();
    }
}
