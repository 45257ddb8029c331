/*
 * The constructor inflates the layout into this view, adds six equal-width boxes to ll_password
 * and twelve key cells to gl_keyboard, and wires the close view and every non-blank key. Each key
 * press goes through press, which edits the password buffer and then redraws all boxes from it
 * through showBoxes, so the boxes show one dot per entered digit and never the digits. The
 * listener is read at each press, so it can be set after construction.
 */
package com.bridavan.fishregiment.view.PayPassWordView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridavan.fishregiment.R;

/**
 * Pay-password pad: six boxes and a number keyboard. The sixth digit hands the password to the
 * listener at once; later keys are ignored until clearPassword() or a delete. The close key calls
 * the listener's close().
 */
public class PayPasswordView extends LinearLayout {

    private static final int LENGTH = 6;
    private static final String DELETE = "删除";

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnPasswordFullListener listener;

    public PayPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pay_password, this, true);
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            if (listener != null) listener.close();
        });
        LinearLayout ll_password = findViewById(R.id.ll_password);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = cell(context);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // A 1px left margin on every box but the first leaves thin gaps that show the row's
            // background between boxes.
            lp.setMargins(i == 0 ? 0 : 1, 0, 0, 0);
            ll_password.addView(boxes[i], lp);
        }
        GridLayout keyboard = findViewById(R.id.gl_keyboard);
        // The blank entry is a placeholder cell that gets no click listener.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        int keyHeight = (int) (52 * getResources().getDisplayMetrics().density);
        for (String key : keys) {
            TextView tv = cell(context);
            tv.setText(key);
            if (!key.isEmpty()) tv.setOnClickListener(v -> press(key));
            // Width 0 with column weight 1 makes keys share each row's width equally; the 1px top
            // and right margins leave the grid lines.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = keyHeight;
            lp.setMargins(0, 1, 1, 0);
            keyboard.addView(tv, lp);
        }
    }

    private static TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(20);
        return tv;
    }

    private void press(String key) {
        // Delete on an empty password only redraws.
        if (DELETE.equals(key)) {
            if (password.length() > 0) password.deleteCharAt(password.length() - 1);
            showBoxes();
        } else if (password.length() < LENGTH) {
            password.append(key);
            showBoxes();
            // Fires each time the length reaches six: deleting one digit and entering another
            // fires it again with the new password.
            if (password.length() == LENGTH && listener != null) listener.fullPassword(password.toString());
        }
    }

    private void showBoxes() {
        for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < password.length() ? "●" : "");
    }

    public void clearPassword() {
        password.setLength(0);
        showBoxes();
    }

    public void setOnPasswordFullListener(OnPasswordFullListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordFullListener {
        void fullPassword(String password);

        void close();
    }
}
