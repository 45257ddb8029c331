/*
 * A popup window that shows the transfer-order layout at four fifths of the display width and dims
 * the host activity's window while it exists. The constructor inflates the content and applies the
 * half-alpha dim right away, before any show call. ShareDismissListener restores full alpha when
 * the popup is dismissed. The context must be an Activity, since both the width and the dimming
 * cast it.
 */
package com.bridavan.fishregiment.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bridavan.fishregiment.R;

public class TransferOrderPopWindow extends PopupWindow {

    private Context context;
    private OnItemClickListener listener;

    public TransferOrderPopWindow(Context context) {
        this.context = context;
        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.popupwindow_transfer_order, null);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps integer precision: a 1080-pixel display gives 864.
        this.setWidth(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() *
                              4 / 5);
        this.setFocusable(false);
        // The popup is not focusable but is touchable outside, and with a background set, a touch
        // outside can dismiss it.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new ShareDismissListener());
        backgroundAlpha(context, 0.5f);
    }


    /**
     * Changes the alpha of the activity's whole window through its attributes: 0.5 dims it and 1
     * restores it.
     */
    private void backgroundAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow()
                .setAttributes(lp);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    private class ShareDismissListener implements OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(context, 1f);
        }
    }
}
