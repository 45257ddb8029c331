/*
 * Shows a user's orders in a list and picks a row layout from each order's numeric status.
 * getItemViewType maps the status to a view-type code. onCreateBaseViewHolder inflates the shared
 * row plus a status-specific button strip and wraps it in the matching holder. Each holder's
 * setData first fills the shared fields through BaseHolder, then wires its own buttons. Buttons
 * start an activity with the order's id and type, request a QR code from the API and show it in a
 * popup, or forward to the listener set through setiClickListener.
 */
package com.bridavan.fishregiment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.welrarix.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.mine.bigfish.BigFishUploadActivity;
import com.bridavan.fishregiment.activity.mine.order.evaluate.OrderEvaluateActivity;
import com.bridavan.fishregiment.activity.mine.order.transfer.OrderTransferActivity;
import com.bridavan.fishregiment.bean.MineOrderBean;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshEventAll;
import com.bridavan.fishregiment.bean.RefreshEventWaitEvaluate;
import com.bridavan.fishregiment.bean.RefreshEventWaitUse;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.TimeTaskHelper;
import com.bridavan.fishregiment.view.GsyLayout;
import com.bridavan.fishregiment.view.QrcodePopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineOrderAdapter extends RecyclerAdapter<MineOrderBean.OrderData> {
	/**
	 * These are view-type codes, not order-status codes: status 1 gives WAIT_PAY, 2 gives
	 * WAIT_USE, 5 gives WAIT_EVALUATE (3), 6 gives FINISH (5), and any other status gives ALL.
	 */
	public static final int WAIT_PAY = 1;
	public static final int WAIT_USE = 2;
	public static final int WAIT_EVALUATE = 3;
	public static final int ALL = 4;
	public static final int FINISH = 5;
	/**
	 * When true, position 0 keeps the base adapter's view type instead of being read as an order.
	 */
	private boolean isHasBanner = false;
	private int rvWidth;
	/**
	 * Returned as the same list by getGsyLayouts and emptied by refreshGsy.
	 */
	private List<GsyLayout> gsyLayouts = new ArrayList<>();
	private IClickListener<List<String>> iPhotoClickListener;
	/**
	 * Receives row taps and the pay and cancel buttons; the view passed first tells the callee
	 * which one was pressed. Handlers read it at click time, so it may be set after rows are
	 * bound.
	 */
	private IClickListener<MineOrderBean.OrderData> iClickListener;
	private Context context;

	public MineOrderAdapter(Context context) {
		super(context);
		this.context = context;
		// Screen width less 30 dp in pixels; for example, on a 1080-pixel-wide screen where dp2px
		// gives 90 for 30 dp, rvWidth is 990.
		rvWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 30);
	}

	public void setHasBanner(boolean hasBanner) {
		isHasBanner = hasBanner;
	}

	@Override
	public BaseViewHolder<MineOrderBean.OrderData> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
		// The row root must be a LinearLayout or the cast throws. The status strip is added to
		// layout_content before the holder is built, because the holder's constructor binds all
		// its required views and a view missing at that moment makes the binding throw.
		LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_mine_order_base, parent, false);
		LinearLayout layout_content = view.findViewById(R.id.layout_content);
		switch (viewType) {
			case WAIT_PAY:
				layout_content.addView(LayoutInflater.from(context).inflate(R.layout.item_mine_order_wait_pay, parent, false));
				return new WaitPayHolder(view);
			case WAIT_USE:
				layout_content.addView(LayoutInflater.from(context).inflate(R.layout.item_mine_order_wait_use, parent, false));
				return new WaitUseHolder(view);
			case WAIT_EVALUATE://待评价,大鱼奖励,上传成绩
				layout_content.addView(LayoutInflater.from(context).inflate(R.layout.item_mine_order_wait_evaluate, parent, false));
				return new WaitEvaluateHolder(view);
			case FINISH:
				layout_content.addView(LayoutInflater.from(context).inflate(R.layout.item_mine_order_finish, parent, false));
				return new FinishEvaluateHolder(view);
			// ALL, and any code not listed such as the base adapter's own types, ends in a plain
			// BaseHolder with no button strip.
			case ALL:
		}
		return new BaseHolder(view);
	}

	@Override
	public int getItemViewType(int position) {
		if (isHasBanner && position == 0) {
			return super.getItemViewType(position);
		}
		// Positions past the data, such as extra rows the base adapter adds, take its type.
		// Otherwise the status string is parsed, so a non-numeric status throws
		// NumberFormatException.
		if (getData().size() > 0 && position < getData().size()) {
			int order_status = Integer.parseInt(getData().get(position).getOrder_status());
			if (order_status == 1) {
				return WAIT_PAY;
			} else if (order_status == 2) {
				return WAIT_USE;
			} else if (order_status == 5) {
				return WAIT_EVALUATE;
			} else if (order_status == 6) {
				return FINISH;
			} else {
				return ALL;
			}
		} else {
			return super.getItemViewType(position);
		}
	}

	/**
	 * Fills the fields that every order row shares; each subclass calls super.setData first and
	 * then wires its own buttons.
	 */
	class BaseHolder extends BaseViewHolder<MineOrderBean.OrderData> {

		@BindView(R.id.layout_root)
		View layout_root;
		@BindView(R.id.tv_order_type)
		TextView tv_order_type;
		@BindView(R.id.tv_order_status)
		TextView tv_order_status;
		@BindView(R.id.tv_end_time)
		TextView tv_end_time;
		@BindView(R.id.tv_label_name)
		TextView tv_label_name;
		@BindView(R.id.tv_order_money)
		TextView tv_order_money;
		@BindView(R.id.tv_order_time)
		TextView tv_order_time;
		@BindView(R.id.tv_order_name)
		TextView tv_order_name;

		public BaseHolder(View itemView) {
			super(itemView);
			// ButterKnife chooses the binding class from the holder's runtime class. This one call
			// therefore also fills a subclass's extra fields, for example WaitPayHolder's pay and
			// cancel buttons, through that subclass's generated binding.
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void setData(MineOrderBean.OrderData data) {
			int order_status = Integer.parseInt(data.getOrder_status());
			String status = "";
			// Colour and end-time visibility are reset on every bind because holders are reused.
			// Only the branches below change them: for example, status 4 turns the label grey, and
			// only status 1 shows the end time.
			tv_order_status.setTextColor(Color.parseColor("#FF3F40"));
			tv_end_time.setVisibility(View.GONE);
			// A status with no branch here, such as 10, leaves the label empty in the reset red
			// colour.
			if (order_status == 1) {
				status = "待付款";
				tv_end_time.setVisibility(View.VISIBLE);
			} else if (order_status == 2) {
				status = "待消费";
			} else if (order_status == 3) {
				status = "转单待确认";
			} else if (order_status == 4) {
				tv_order_status.setTextColor(Color.parseColor("#999999"));
				status = "已转单";
			} else if (order_status == 5) {
				status = "待评价";
			} else if (order_status == 6) {
				tv_order_status.setTextColor(Color.parseColor("#999999"));
				status = "已完成";
			} else if (order_status == 7 || order_status == 8) {
				tv_order_status.setTextColor(Color.parseColor("#999999"));
				status = "交易关闭";
			} else if (order_status == 9) {
				tv_order_status.setTextColor(Color.parseColor("#999999"));
				status = "已过期";
			}
			// Each bind replaces the previous listener, so a reused row reports the order it
			// currently shows; the position is read when the tap happens.
			layout_root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (iClickListener != null) {
						iClickListener.onClick(layout_root, data, getAdapterPosition());
					}
				}
			});
			tv_order_status.setText(status);
			// Type "1" shows the begin and end times as a range. Any other type shows the event
			// date followed by the time span. A null type throws here.
			if (data.getType().equals("1")) {//钓鱼
				tv_order_type.setText("游钓");
				Drawable drawable = context.getResources().getDrawable(R.mipmap.img_fish_fishing);
				// setCompoundDrawables draws using the drawable's own bounds, so they are set to
				// its minimum size first; left at zero, the icon would not appear.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tv_order_type.setCompoundDrawables(drawable, null, null, null);
				tv_order_time.setText("时间：" + data.getBegin_time() + "  至  " + data.getEnd_time());
			} else {//黑坑
				tv_order_type.setText("黑坑");
				Drawable drawable = context.getResources().getDrawable(R.mipmap.img_fish_blackpit);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tv_order_type.setCompoundDrawables(drawable, null, null, null);
				tv_order_time.setText("时间：" + data.getEvent_date() + "  " + data.getBegin_time() + "—" + data.getEnd_time());
			}
			// A countdown is registered only when seconds remain, passing tv_end_time together
			// with the expiry values and order id. Only status 1 makes that view visible.
			if (data.getExpiredsecondtime() > 0) {
				TimeTaskHelper.getInstance().addOneTask(tv_end_time, data.getExpiredtime(), data.getExpiredsecondtime(), data.getOrder_id());
			}
			tv_order_name.setText(data.getProduct_name());
			tv_label_name.setText(data.getLabelname());
			tv_order_money.setText(data.getPay_money());
		}
	}

	class WaitPayHolder extends BaseHolder {

		@BindView(R.id.tv_order_pay)
		TextView tv_order_pay;
		@BindView(R.id.tv_order_cancle)
		TextView tv_order_cancle;

		public WaitPayHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void setData(MineOrderBean.OrderData data) {
			super.setData(data);
			// Both buttons go through the same listener and differ only in the view passed to it.
			tv_order_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (iClickListener != null) {
						iClickListener.onClick(tv_order_cancle, data, getAdapterPosition());
					}
				}
			});
			tv_order_pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (iClickListener != null) {
						iClickListener.onClick(tv_order_pay, data, getAdapterPosition());
					}
				}
			});
		}
	}

	class WaitUseHolder extends BaseHolder {
		@BindView(R.id.tv_order_transfer)
		TextView tv_order_transfer;
		@BindView(R.id.tv_order_code)
		TextView tv_order_code;

		public WaitUseHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void setData(MineOrderBean.OrderData data) {
			super.setData(data);
			// Visibility is set in both branches so a reused row does not keep the button from an
			// earlier order.
			if (data.getIs_show_makeover().equals("1")) {
				tv_order_transfer.setVisibility(View.VISIBLE);
			} else {
				tv_order_transfer.setVisibility(View.GONE);
			}
			// Opens the transfer screen with the order's id, type and status as string extras.
			tv_order_transfer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, OrderTransferActivity.class);
					intent.putExtra("order_id", data.getOrder_id());
					intent.putExtra("order_type", data.getType());
					intent.putExtra("order_status", data.getOrder_status());
					context.startActivity(intent);
				}
			});
			tv_order_code.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Requests a write-off QR code for the order. Inside the callbacks, the name
					// data refers to the response string, which shadows the order.
					new Api(context).write_off_qrcode(data.getOrder_id(), data.getType(), new IBaseRequestImp<String>() {
						@Override
						public void onRequestSuccess(String msg, String data) {
							// The popup is centred on the screen and receives true here, while the
							// big-fish and PK popups pass false.
							new QrcodePopWindow(context, data, true).showAtLocation(tv_order_code, Gravity.CENTER, 0, 0);
						}

						@Override
						public void onRequestError(int code, String msg) {
							// After the default error handling, posts the general, all-orders and
							// pending-use refresh events.
							super.onRequestError(code, msg);
							EventBus.getDefault().post(new RefreshEvent());
							EventBus.getDefault().post(new RefreshEventAll());
							EventBus.getDefault().post(new RefreshEventWaitUse());
						}
					});
				}
			});
		}
	}

	class WaitEvaluateHolder extends BaseHolder {
		@BindView(R.id.tv_order_bigfish)
		TextView tv_order_bigfish;
		@BindView(R.id.tv_order_evaluate)
		TextView tv_order_evaluate;

		public WaitEvaluateHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void setData(MineOrderBean.OrderData data) {
			super.setData(data);
			// For type "1" the button shows only when is_show_bigfish is "1". Other types show it,
			// relabelled for uploading results, only when is_show_uploadpk is "1". Every remaining
			// case hides it, which also resets a reused row.
			if (data.getType().equals("1")) {
				if (data.getIs_show_bigfish().equals("1")) {
					tv_order_bigfish.setVisibility(View.VISIBLE);
					tv_order_bigfish.setText("大鱼奖励");
				} else {
					tv_order_bigfish.setVisibility(View.GONE);
				}
			} else if (data.getIs_show_uploadpk().equals("1")) {
				tv_order_bigfish.setVisibility(View.VISIBLE);
				tv_order_bigfish.setText("上传成绩");
			} else {
				tv_order_bigfish.setVisibility(View.GONE);
			}
			tv_order_bigfish.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// One button serves both cases: type "1" opens the big-fish upload screen, any
					// other type requests a PK QR code and shows it in a popup.
					if (data.getType().equals("1")) {
						Intent intent = new Intent(context, BigFishUploadActivity.class);
						intent.putExtra("order_id", data.getOrder_id());
						context.startActivity(intent);
					} else {
						new Api(context).pk_qrcode(data.getOrder_id(), new IBaseRequestImp<String>() {
							@Override
							public void onRequestSuccess(String msg, String data) {
								new QrcodePopWindow(context, data, false).showAtLocation(tv_order_bigfish, Gravity.CENTER, 0, 0);
							}

							@Override
							public void onRequestError(int code, String msg) {
								// After the default error handling, posts the general, all-orders
								// and pending-review refresh events.
								super.onRequestError(code, msg);
								EventBus.getDefault().post(new RefreshEvent());
								EventBus.getDefault().post(new RefreshEventAll());
								EventBus.getDefault().post(new RefreshEventWaitEvaluate());
							}
						});
					}
				}
			});
			// Opens the review screen with the order's id, type and status.
			tv_order_evaluate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, OrderEvaluateActivity.class);
					intent.putExtra("order_id", data.getOrder_id());
					intent.putExtra("order_type", data.getType());
					intent.putExtra("order_status", data.getOrder_status());
					context.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Same button rule and click action as the pending-review row, but without a review button.
	 */
	class FinishEvaluateHolder extends BaseHolder {
		@BindView(R.id.tv_order_bigfish)
		TextView tv_order_bigfish;

		public FinishEvaluateHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void setData(MineOrderBean.OrderData data) {
			super.setData(data);
			if (data.getType().equals("1")) {
				if (data.getIs_show_bigfish().equals("1")) {
					tv_order_bigfish.setVisibility(View.VISIBLE);
					tv_order_bigfish.setText("大鱼奖励");
				} else {
					tv_order_bigfish.setVisibility(View.GONE);
				}
			} else if (data.getIs_show_uploadpk().equals("1")) {
				tv_order_bigfish.setVisibility(View.VISIBLE);
				tv_order_bigfish.setText("上传成绩");
			} else {
				tv_order_bigfish.setVisibility(View.GONE);
			}
			tv_order_bigfish.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (data.getType().equals("1")) {
						Intent intent = new Intent(context, BigFishUploadActivity.class);
						intent.putExtra("order_id", data.getOrder_id());
						context.startActivity(intent);
					} else {
						// There is no onRequestError override here, so a failure gets only the
						// callback's default handling and no refresh events are posted.
						new Api(context).pk_qrcode(data.getOrder_id(), new IBaseRequestImp<String>() {
							@Override
							public void onRequestSuccess(String msg, String data) {
								new QrcodePopWindow(context, data, false).showAtLocation(tv_order_bigfish, Gravity.CENTER, 0, 0);
							}
						});
					}
				}
			});
		}
	}

	/**
	 * Collapses its row to zero height and zero top margin each time it is bound.
	 */
	class EmptyHolde extends BaseViewHolder<MineOrderBean.OrderData> {

		public EmptyHolde(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void setData(MineOrderBean.OrderData data) {
			super.setData(data);
			ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
			layoutParams.height = 0;
			((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
			itemView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Hands out the adapter's own list, so a caller's changes show up here as well.
	 */
	public List<GsyLayout> getGsyLayouts() {
		return gsyLayouts;
	}

	/**
	 * Only empties the list; the adapter is not notified.
	 */
	public void refreshGsy() {
		gsyLayouts.clear();
	}

	public void setiPhotoClickListener(IClickListener<List<String>> iPhotoClickListener) {
		this.iPhotoClickListener = iPhotoClickListener;
	}

	/**
	 * Passing null turns off row taps and the pay and cancel buttons, because each of those
	 * handlers checks for null before calling.
	 */
	public void setiClickListener(IClickListener<MineOrderBean.OrderData> iClickListener) {
		this.iClickListener = iClickListener;
	}


}
