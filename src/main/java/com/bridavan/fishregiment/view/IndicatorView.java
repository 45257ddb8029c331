/*
 * Builds a LinearLayout of plain child views, one per indicator count, each with a 3dp margin on
 * every side, then styles them through changeIndicator, which can be called again with each new
 * page. Styling gives every dot its own copy of the select or normal drawable and sizes the dot
 * from that drawable's intrinsic size, with 6dp as the fallback.
 */
package com.bridavan.fishregiment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of banner dots, one per page: the current page's dot uses the select drawable, the others
 * the normal drawable at the normal alpha. Built through {@link Builder}.
 */
public class IndicatorView extends LinearLayout {

    private final Drawable selectDrawable;
    private final Drawable normalDrawable;
    private final float normalAlpha;

    private IndicatorView(Builder b) {
        super(b.context);
        selectDrawable = b.selectDrawable;
        normalDrawable = b.normalDrawable;
        normalAlpha = b.normalAlpha;
        // 3dp in pixels; at density 2.0 that is 6px on each side, so two neighbouring dots sit
        // 12px apart.
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < b.count; i++) {
            View dot = new View(b.context);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, gap, gap, gap);
            addView(dot, lp);
        }
        // Styling happens here, after all dots exist, so sizes come from the drawables; a
        // selectPosition outside 0 to count-1 leaves every dot in the normal style.
        changeIndicator(b.selectPosition);
    }

    public void changeIndicator(int position) {
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == position;
            // newDrawable gives each dot its own instance instead of several views sharing one
            // drawable object.
            Drawable d = (selected ? selectDrawable : normalDrawable).getConstantState().newDrawable();
            dot.setBackground(d);
            dot.setAlpha(selected ? 1f : normalAlpha);
            LayoutParams lp = (LayoutParams) dot.getLayoutParams();
            // Drawables with no intrinsic size, such as a plain ColorDrawable, report -1, so the
            // 6dp fallback applies; at density 3 that gives 18px dots.
            lp.width = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : size;
            lp.height = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : size;
            dot.setLayoutParams(lp);
        }
    }

    public static class Builder {
        private Context context;
        private int count;
        private int selectPosition;
        private Drawable selectDrawable;
        private Drawable normalDrawable;
        /**
         * Fully opaque by default, so unselected dots differ from the selected one only by
         * drawable unless a lower alpha is set.
         */
        private float normalAlpha = 1f;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setIndicatorCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            return this;
        }

        public Builder setSelectColor(Drawable selectDrawable) {
            this.selectDrawable = selectDrawable;
            return this;
        }

        public Builder setNormalColor(Drawable normalDrawable) {
            this.normalDrawable = normalDrawable;
            return this;
        }

        public Builder setNormalAlpha(float normalAlpha) {
            this.normalAlpha = normalAlpha;
            return this;
        }

        public IndicatorView builder() {
            return new IndicatorView(this);
        }
    }
}
