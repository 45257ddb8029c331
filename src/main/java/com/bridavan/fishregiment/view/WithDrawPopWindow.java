/*
 * A popup window that shows the withdraw layout at four fifths of the display width, with its own
 * animation style. It dims the host activity's window to half alpha from construction until it is
 * dismissed. The sure button dismisses it, which runs ShareDismissListener to restore full alpha.
 * The context must be an Activity, since the width and the dimming cast it.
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

public class WithDrawPopWindow extends PopupWindow {

    private Context context;

    public WithDrawPopWindow(Context context) {
        this.context = context;
        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.popupwindow_withdraw, null);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() *
                              4 / 5);
        // The style resource supplies the show and dismiss animations.
        this.setAnimationStyle(R.style.dialogWindowAnim);
        this.setFocusable(false);
        this.setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new ShareDismissListener());
        backgroundAlpha(context, 0.5f);
        // Dismissing through the popup fires the dismiss listener, so the dim is also lifted on
        // this path.
        view.findViewById(R.id.tv_sure)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }


    /**
     * Sets the alpha of the activity's whole window through its attributes: 0.5 while the popup
     * exists and 1 on dismissal.
     */
    private void backgroundAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow()
                .setAttributes(lp);
    }


    private class ShareDismissListener implements OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(context, 1f);
        }
    }
}
