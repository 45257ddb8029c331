package com.bridavan.fishregiment.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bridavan.fishregiment.R;

/**
 * The centred popups' common form (TransferOrderPopWindow's pattern): 4/5 of the display width,
 * the activity dimmed while it is open, closed by an outside touch. tv_cancel closes it; tv_sure
 * closes it and calls the listener. The alpha is restored in dismiss() itself, so a caller's own
 * OnDismissListener does not leave the activity dimmed. context must be an Activity.
 */
public class CenterPopWindow extends PopupWindow {

    private final Activity activity;
    private OnItemClickListener listener;

    protected CenterPopWindow(Context context, int layoutId) {
        // Throws ClassCastException unless context is an Activity; the dimming needs its window.
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 4/5 in whole pixels, e.g. a 1080 px wide display gives 864.
        setWidth(activity.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5);
        // Not focusable, so the back key goes to the activity; an outside touch closes the popup.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        View cancel = view.findViewById(R.id.tv_cancel);
        // Either view may be missing from a layout, and then it gets no handler.
        if (cancel != null) cancel.setOnClickListener(v -> dismiss());
        View sure = view.findViewById(R.id.tv_sure);
        if (sure != null) sure.setOnClickListener(v -> {
            // Closes before calling the listener, so the activity is no longer dimmed when the
            // listener runs.
            dismiss();
            if (listener != null) listener.onItemClick();
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the whole activity window to half.
        backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        // Outside touches also close through this method, so the alpha is put back on every close.
        super.dismiss();
        backgroundAlpha(1f);
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
