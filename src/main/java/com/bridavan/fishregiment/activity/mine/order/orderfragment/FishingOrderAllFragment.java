/*
 * Lists orders fetched page by page through Api.fishing_order with filter "0" in a pull-to-refresh
 * RecyclerView. Taps on a row open a detail screen, a cancel confirmation or a payment flow. Each
 * response is appended to orderDataList, which holds all pages loaded so far, and the adapter is
 * refilled from that whole list. The page counter, the accumulated list and totalCount are shared
 * by refresh, loadMore, the RefreshEventAll subscriber and the request callbacks, so every full
 * reload must reset page to 1 and clear the list before calling initOrderData. Payment either asks
 * for a password in a bottom sheet or hands a server-signed request to the WeChat SDK; cancelling,
 * and paying non-type-"1" orders by password, post refresh events that bring this list back to
 * page one.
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
import com.bridavan.fishregiment.activity.mine.order.OrderCloseActivity;
import com.bridavan.fishregiment.activity.mine.order.OrderFinishActivity;
import com.bridavan.fishregiment.activity.mine.order.OrderFishingBuyActivity;
import com.bridavan.fishregiment.activity.mine.order.evaluate.OrderWaitEvaluateActivity;
import com.bridavan.fishregiment.activity.mine.order.expried.OrderExpriedActivity;
import com.bridavan.fishregiment.activity.mine.order.transfer.OrderAlreayTransferActivity;
import com.bridavan.fishregiment.activity.mine.order.transfer.OrderWaitTransferActivity;
import com.bridavan.fishregiment.activity.mine.order.use.OrderWaitUseActivity;
import com.bridavan.fishregiment.adapter.MineOrderAdapter;
import com.bridavan.fishregiment.bean.MineOrderBean;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshEventAll;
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

public class FishingOrderAllFragment extends BaseFragment {

    /**
     * Filled by FishingOrderAllFragment_ViewBinding from the inflated layout and set back to null
     * by its unbind.
     */
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * Created in initView; after each successful response it is cleared and refilled with the
     * whole accumulated list.
     */
    private MineOrderAdapter adapter;

    /**
     * One-based page number sent to the server; loadMore raises it, a failed request lowers it
     * back, and every full reload resets it to 1.
     */
    private int page = 1;
    /**
     * Total order count reported by the latest response, compared with orderDataList's size to
     * decide whether load more stays enabled.
     */
    private int totalCount;
    /**
     * All orders received since the last reset, across pages; after a successful response the
     * adapter shows exactly this list.
     */
    private List<MineOrderBean.OrderData> orderDataList = new ArrayList<>();


    /**
     * Creates a fragment with no arguments; state starts at page 1 with an empty list.
     */
    public static FishingOrderAllFragment getInstance() {
        FishingOrderAllFragment fishingOrderAllFragment = new FishingOrderAllFragment();
        return fishingOrderAllFragment;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    /**
     * Left empty because the first load is started from created instead.
     */
    @Override
    public void loadDatas() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fishing_order_all;
    }

    @Override
    public View getTitleView() {
        return null;
    }


    /**
     * Wires the refresh and load-more gestures, shows the empty-state layout until data arrives,
     * builds the list, sends the first page request and then registers for refresh events.
     */
    @Override
    public void created(View view) {
        // this::refresh resolves to the RefreshLayout overload by parameter type, not to the
        // RefreshEventAll subscriber.
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);

        // Load more stays off until a response shows fewer loaded orders than totalCount.
        mRefreshLayout.setEnableLoadMore(false);

        mBaseStatus.setVisibility(View.VISIBLE);
        // Tapping the empty-state layout runs autoRefresh, which fires the refresh listener and so
        // reloads from page 1.
        mBaseStatus.setOnClickListener(listener -> mRefreshLayout.autoRefresh());
        initView();
        initOrderData();
        // Registration happens after the first request is sent; any RefreshEventAll posted before
        // this point is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if still registered, so events stop reaching this fragment once its
        // view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets up a vertical list with 10-unit spacing between items and a single click listener that
     * branches on which child view of the row was tapped.
     */
    private void initView() {
        adapter = new MineOrderAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new VerticalitemDecoration(10, context));
        recyclerView.setAdapter(adapter);
        adapter.setiClickListener(new IClickListener<MineOrderBean.OrderData>() {
            @Override
            public void onClick(View view, MineOrderBean.OrderData orderData, int position) {
                // The row root opens details, tv_order_cancle starts cancellation and tv_order_pay
                // starts payment; taps on any other id do nothing.
                switch (view.getId()) {
                    case R.id.layout_root:
                        // order_status arrives as a numeric string; each value from 1 to 9 maps to
                        // a detail screen, and other numbers open nothing. Every screen receives
                        // order_id, order_status and order_type as extras.
                        int state = Integer.parseInt(orderData.getOrder_status());
                        Intent intent;
                        switch (state) {
                            case 1:
                                // Status 1 picks the screen by type: type "1" opens
                                // OrderFishingBuyActivity, any other type opens
                                // OrderBlackPitBuyActivity.
                                if (orderData.getType().equals("1")) {
                                    intent = new Intent(context, OrderFishingBuyActivity.class);
                                    intent.putExtra("order_id", orderData.getOrder_id());
                                    intent.putExtra("order_status", orderData.getOrder_status());
                                    intent.putExtra("order_type", orderData.getType());
                                    startActivity(intent);
                                } else {
                                    Intent intent1 = new Intent(context, OrderBlackPitBuyActivity.class);
                                    intent1.putExtra("order_id", orderData.getOrder_id());
                                    intent1.putExtra("order_status", orderData.getOrder_status());
                                    intent1.putExtra("order_type", orderData.getType());
                                    startActivity(intent1);
                                }

                                break;
                            case 2:
                                intent = new Intent(context, OrderWaitUseActivity.class);
                                intent.putExtra("order_id", orderData.getOrder_id());
                                intent.putExtra("order_status", orderData.getOrder_status());
                                intent.putExtra("order_type", orderData.getType());
                                startActivity(intent);
                                break;
                            case 3:
                                intent = new Intent(context, OrderWaitTransferActivity.class);
                                intent.putExtra("order_id", orderData.getOrder_id());
                                intent.putExtra("order_status", orderData.getOrder_status());
                                intent.putExtra("order_type", orderData.getType());
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(context, OrderAlreayTransferActivity.class);
                                intent.putExtra("order_id", orderData.getOrder_id());
                                intent.putExtra("order_status", orderData.getOrder_status());
                                intent.putExtra("order_type", orderData.getType());
                                startActivity(intent);
                                break;
                            case 5:
                                intent = new Intent(context, OrderWaitEvaluateActivity.class);
                                intent.putExtra("order_id", orderData.getOrder_id());
                                intent.putExtra("order_status", orderData.getOrder_status());
                                intent.putExtra("order_type", orderData.getType());
                                startActivity(intent);
                                break;
                            case 6:
                                intent = new Intent(context, OrderFinishActivity.class);
                                intent.putExtra("order_id", orderData.getOrder_id());
                                intent.putExtra("order_status", orderData.getOrder_status());
                                intent.putExtra("order_type", orderData.getType());
                                startActivity(intent);
                                break;
                            case 7:
                            // Statuses 7 and 8 share OrderCloseActivity.
                            case 8:
                                intent = new Intent(context, OrderCloseActivity.class);
                                intent.putExtra("order_id", orderData.getOrder_id());
                                intent.putExtra("order_status", orderData.getOrder_status());
                                intent.putExtra("order_type", orderData.getType());
                                startActivity(intent);
                                break;
                            case 9:
                                intent = new Intent(context, OrderExpriedActivity.class);
                                intent.putExtra("order_id", orderData.getOrder_id());
                                intent.putExtra("order_status", orderData.getOrder_status());
                                intent.putExtra("order_type", orderData.getType());
                                startActivity(intent);
                                break;
                        }
                        break;
                    case R.id.tv_order_cancle:
                        // Shows a confirmation popup centred over the list; the close request is
                        // sent only when its item is clicked.
                        CancleOrderPopWindow cancleOrderPopWindow = new CancleOrderPopWindow(context);
                        cancleOrderPopWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
                        cancleOrderPopWindow.setClickListener(new CancleOrderPopWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick() {
                                // Uses a new Api instance rather than the fragment's api field. On
                                // success the text in data is toasted and both refresh events are
                                // posted; RefreshEventAll reloads this fragment from page 1.
                                new Api(context).close_order(orderData.getOrder_id(), orderData.getType(), new IBaseRequestImp<String>() {
                                    @Override
                                    public void onRequestSuccess(String msg, String data) {
                                        ToastUtil.showShort(context, data);
                                        EventBus.getDefault().post(new RefreshEvent());
                                        EventBus.getDefault().post(new RefreshEventAll());
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.tv_order_pay:
                        // The dialog shows the order's pay_money and reports the chosen payment
                        // method as an int.
                        PayDialogFragment payDialogFragment = new PayDialogFragment(orderData.getPay_money());

                        // The cast requires this fragment to be hosted in FishingOrderActivity to
                        // reach its support FragmentManager.
                        payDialogFragment.show(((FishingOrderActivity) context).getSupportFragmentManager(), "");
                        payDialogFragment.setClickListener(new PayDialogFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(int things) {
                                // Type "1" orders pay through pay_order and other types through
                                // blackplace_pay. Method 1 asks for a password first; method 2
                                // sends an empty password and expects WeChat payment parameters
                                // back as JSON in data; other values do nothing.
                                if (orderData.getType().equals("1")) {
                                    if (things == 1) {
                                        openPayPasswordDialog(orderData.getStore_id(), orderData.getCode(), things, orderData.getType());
                                    } else if (things == 2) {
                                        api.pay_order(orderData.getStore_id(), orderData.getCode(), things, "", new IBaseRequestImp<String>() {
                                            @Override
                                            public void onRequestSuccess(String msg, String data) {
                                                // Parses the prepay fields and passes them straight
                                                // to the WeChat SDK; no refresh event is posted on
                                                // this path.
                                                WxPayBean wxPayBean = GsonUtil.GsonToBean(data, WxPayBean.class);
                                                startWechatPay(wxPayBean);
                                            }
                                        });
                                    }
                                } else {
                                    if (things == 1) {
                                        openPayPasswordDialog(orderData.getStore_id(), orderData.getCode(), things, orderData.getType());
                                    } else if (things == 2) {
                                        api.blackplace_pay(orderData.getStore_id(), orderData.getCode(), things, "", new IBaseRequestImp<String>() {
                                            @Override
                                            public void onRequestSuccess(String msg, String data) {
                                                try {
                                                    WxPayBean wxPayBean = GsonUtil.GsonToBean(data, WxPayBean.class);
                                                    startWechatPay(wxPayBean);
                                                } catch (Exception e) {

                                                }
                                            }
                                        });
                                    }
                                }


                            }
                        });
                        break;
                }

            }
        });
    }

    /**
     * Shows a password pad in a bottom sheet and, once the pad reports a full password, sends the
     * payment with it. store_id and order_code identify the order, pay_type is passed through
     * unchanged and type chooses the endpoint as in the pay dialog.
     */
    private void openPayPasswordDialog(String store_id, String order_code, int pay_type, String type) {
        PayPasswordView payPasswordView = new PayPasswordView(context);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);

        bottomSheetDialog.setContentView(payPasswordView);
        // Tapping outside dismisses the sheet without sending a payment.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        payPasswordView.setOnPasswordFullListener(new PayPasswordView.OnPasswordFullListener() {

            @Override
            public void close() {
                bottomSheetDialog.dismiss();
            }

            @Override
            public void fullPassword(String password) {
                // Type "1" success closes the sheet and opens PaySuccessActivity without
                // refreshing the list; other types close the sheet, toast data and post both
                // refresh events so the list reloads.
                if (type.equals("1")) {
                    api.pay_order(store_id, order_code, pay_type, password, new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String msg, String data) {
                            bottomSheetDialog.dismiss();
                            PaySuccessActivity.start(context);
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            super.onRequestError(code, msg);
                            // Only error code 10004 clears the typed digits so the password can be
                            // entered again; the sheet stays open for any error.
                            if (code == 10004) {
                                payPasswordView.clearPassword();
                            }
                        }
                    });

                } else {
                    api.blackplace_pay(store_id, order_code, pay_type, password, new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String msg, String data) {
                            bottomSheetDialog.dismiss();
                            ToastUtil.showShort(context, data);
                            EventBus.getDefault().post(new RefreshEvent());
                            EventBus.getDefault().post(new RefreshEventAll());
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
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Copies partner id, prepay id, nonce, timestamp and signature from the server response into a
     * PayReq and sends it through the WeChat Open SDK, which opens the WeChat app for payment;
     * this fragment has no callback for the payment result.
     */
    private void startWechatPay(WxPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        // Fixed package value that the WeChat SDK expects for app payment requests.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        api.sendReq(req);
    }

    /**
     * Requests the next page; if it fails, onRequestError steps page back so the next attempt asks
     * for the same page.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        initOrderData();
    }

    /**
     * Resets to page 1 and empties the accumulated list before reloading; without the clear, page
     * one would be appended after the old rows.
     */
    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        orderDataList.clear();
        initOrderData();
    }

    /**
     * Fetches one page with filter "0". Each success appends that page to orderDataList and
     * redraws the adapter from the whole list.
     */
    private void initOrderData() {
        // Calls closeAllTask on the shared TimeTaskHelper before every request, whether it is a
        // reload or a next page.
        TimeTaskHelper.getInstance().closeAllTask();
        api.fishing_order("0", page + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String data) {
                // Ends both the refresh and load-more indicators, since this one callback serves
                // both gestures.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                MineOrderBean mineOrderBean = GsonUtil.GsonToBean(data, MineOrderBean.class);
                // count is the server's total for the filter, not the size of this page.
                totalCount = mineOrderBean.getCount();
                try {
                    orderDataList.addAll(mineOrderBean.getData());
                    if (orderDataList.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        // Rebuilds the adapter from the full accumulated list instead of appending
                        // only the new page.
                        adapter.clear();
                        adapter.addAll(orderDataList);
                        // Example: with count 25 and ten orders per page, sizes 10 and 20 keep
                        // load more on, and size 25 turns it off.
                        if (orderDataList.size() < totalCount) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // Reached only when the list was just reset and page 1 came back empty;
                        // the rows are cleared and the empty-state layout is shown again.
                        adapter.clear();
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // Undoes the loadMore increment so a retry asks for the same page; page 1 is never
                // lowered to 0.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Runs on the main thread for every RefreshEventAll posted, including those this fragment
     * posts after cancelling or paying, and reloads from page 1 the same way as a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEventAll event) {
        page = 1;
        orderDataList.clear();
        initOrderData();
    }
}
