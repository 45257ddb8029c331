package com.bridavan.fishregiment.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridavan.fishregiment.R;

/**
 * Price breakdown shown just above the order screen's bottom bar. It does not dim the window:
 * the callers show their own cover and hide it in their OnDismissListener. The insurance row is
 * shown for fishing orders only (empty text reads "未投保").
 */
public class PayDetailPopWindow extends PopupWindow {

    /**
     * Only FISH_TYPE shows the insurance row. Any other value hides it.
     */
    public static final int FISH_TYPE = 1;
    public static final int BLACKPIT_TYPE = 2;

    public PayDetailPopWindow(Context context, String productMoney, String insurance, String discountMoney,
                              String totalMoney, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_pay_detail, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so nothing behind the popup is painted over. With outside
        // touchable, it lets a touch outside close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) view.findViewById(R.id.tv_product_money)).setText("¥" + money(productMoney));
        view.findViewById(R.id.ll_insurance).setVisibility(type == FISH_TYPE ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_insurance)).setText(TextUtils.isEmpty(insurance) ? "未投保" : insurance);
        ((TextView) view.findViewById(R.id.tv_discount_money)).setText("-¥" + money(discountMoney));
        ((TextView) view.findViewById(R.id.tv_total_money)).setText("¥" + money(totalMoney));
    }

    /**
     * Empty or null amounts read as 0; for example, a null discount shows "-¥0". Other text is
     * shown as given, unformatted.
     */
    private static String money(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Opens the popup with its bottom edge on the top edge of anchor (the bottom bar).
     */
    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // This is the distance from the root view's bottom to the anchor's top. With
        // Gravity.BOTTOM the y offset lifts the popup by exactly that. For example, a root of 1920
        // with the anchor top at 1800 gives 120.
        int fromBottom = anchor.getRootView().getHeight() - location[1];
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, fromBottom);
    }
}
