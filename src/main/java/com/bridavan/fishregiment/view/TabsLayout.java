/*
 * A tab strip that places RadioButtons in a RadioGroup inside a HorizontalScrollView and slides an
 * indicator view under the checked tab. addRBs adds the buttons and then calls initScoll, which
 * applies the stored mode through setScrollMode and binds each button's click. Clicks and scrollTo
 * both go through scrollToTarget, which scrolls the tab to the centre and calls transIndecator to
 * move the indicator and check the button. In spaced mode, Space views sit between the buttons, so
 * tab k is child 2k and the positions sent to the listener are halved. checkedButton holds the
 * current tab and is shared by every path.
 */
package com.bridavan.fishregiment.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.welrarix.lib_base.views.RoundCornerTextView;
import com.bridavan.fishregiment.R;

import java.util.ArrayList;
import java.util.List;

public class TabsLayout extends LinearLayout {

    private LayoutInflater layoutInflater;
    private RadioGroup radioGroup;
    private LinearLayout fontLayout;
    /**
     * Sits under the checked tab. transIndecator animates its translationX, and its width can
     * follow widthRadio.
     */
    private RoundCornerTextView indicator;
    private HorizontalScrollView horizontalScrollView;
    /**
     * The current tab, read and written by the click listeners and by scrollTo. A second click on
     * this button is ignored.
     */
    private RadioButton checkedButton;
    private ITabClickListener iTabClickListener;
    private int scrollViewWidth;
    /**
     * 居左
     */
    public static final int LEFT_SCROLL = 0;
    /**
     * 居中
     */
    public static final int CENTER_SCROLL = 1;
    /**
     * 一行显示完不滑动
     */
    public static final int WEIGHT_NOT_SCROLL = 2;
    /**
     * 中间间隔，两边不间隔
     */
    public static final int WEIGHT_EXCLUDE_BOTH_ENDS_SCROLL = 3;

    private Rect rect = new Rect();
    /**
     * The active layout mode. setScrollMode stores it even when there are no tabs, and initScoll
     * applies it once buttons are added. By default the tabs get equal widths.
     */
    private int normalScoll = WEIGHT_NOT_SCROLL;
    private Context context;

    /**
     * The indicator's width as a fraction of the checked button's width. A value of 0 keeps the
     * width set by setIndicatorWH(int, int).
     */
    private float widthRadio = 0;

    public TabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below search this view's own tree.
        View childView = layoutInflater.inflate(R.layout.tabs_layout, this);
        radioGroup = childView.findViewById(R.id.radioGroup);
        fontLayout = childView.findViewById(R.id.layout_top);
        indicator = childView.findViewById(R.id.indicator);
        horizontalScrollView = childView.findViewById(R.id.horizontalScrollView);
        this.context = context;
    }

    /**
     * Holds the buttons last passed to addRBs and is cleared at the start of each call.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();

    public void setIndicatorColor(@ColorRes int color) {
        indicator.setSolidColor(ContextCompat.getColor(getContext(), color));
    }

    public void setIndicatorCorner(int corner) {
        indicator.setCorner(corner);
    }

    /**
     * Writes into the existing layout params, so the new size takes effect on the indicator's next
     * layout pass.
     */
    public void setIndicatorWH(int width, int height) {
        indicator.getLayoutParams().width = width;
        indicator.getLayoutParams().height = height;
    }

    public void setIndicatorWH(float widthRadio, int height) {
        this.widthRadio = widthRadio;
        indicator.getLayoutParams().height = height;
    }

    public void setScrollMode(int scrollMode) {
        normalScoll = scrollMode;
        // With no tabs there is nothing to lay out. The mode stays stored and initScoll applies it
        // after addRBs.
        if (radioGroup.getChildCount() == 0) {
            return;
        }
        // A value that matches no case is stored but changes no layout.
        switch (scrollMode) {
            // Left and centre modes differ only in the outer layout's gravity. The group wraps its
            // content, so a row wider than the view scrolls horizontally.
            case LEFT_SCROLL:
                fontLayout.setGravity(Gravity.START);
                radioGroup.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    radioGroup.getChildAt(i)
                            .setLayoutParams(new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                         LayoutParams.WRAP_CONTENT));
                }
                break;
            case CENTER_SCROLL:
                fontLayout.setGravity(Gravity.CENTER);
                radioGroup.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    View childAt = radioGroup.getChildAt(i);
                    childAt.setLayoutParams(new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                        LayoutParams.WRAP_CONTENT));
                }
                break;
            case WEIGHT_NOT_SCROLL:
                // Each tab gets width 0 and weight 1, so all tabs share the group's width equally
                // and nothing scrolls.
                radioGroup.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    radioGroup.getChildAt(i).setLayoutParams(new RadioGroup.LayoutParams(0,
                                                                                         LayoutParams.WRAP_CONTENT,
                                                                                         1));
                }
                break;
            case WEIGHT_EXCLUDE_BOTH_ENDS_SCROLL:
                radioGroup.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                // A Space already present means the spacers were inserted by an earlier call, so
                // they are removed first to keep inserting again from doubling them.
                if (isContainsSpace()) {
                    removeSpaces();
                }
                List<View> list = new ArrayList<>();
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    View childAt = radioGroup.getChildAt(i);
                    // Buttons keep their natural width. The weighted Spaces added below split the
                    // leftover width, which gives equal gaps between tabs and none at the two
                    // ends.
                    childAt.setLayoutParams(new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                        LayoutParams.WRAP_CONTENT));
                    // The old listeners are cleared because child indices shift once the Spaces
                    // are inserted.
                    childAt.setOnClickListener(null);
                    if (i != 0) {
                        Space space = new Space(context);
                        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, 1, 1);
                        space.setLayoutParams(layoutParams);
                        list.add(space);
                    }
                }
                // Inserting at 2(i+1)-1 puts each Space after the next button. With tabs B0, B1,
                // B2, the first Space goes to index 1 (B0,S,B1,B2) and the second to index 3
                // (B0,S,B1,S,B2), so tab k ends up at child 2k.
                for (int i = 0; i < list.size(); i++) {
                    radioGroup.addView(list.get(i), 2 * (i + 1) - 1);
                }
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    View childAt = radioGroup.getChildAt(i);
                    if (childAt instanceof RadioButton) {
                        int finalI = i;
                        // Each listener captures its child index, and halving it gives the tab
                        // index: child 4 is reported as tab 2.
                        childAt.setOnClickListener(v -> {
                            if (checkedButton == v) {
                                return;
                            }
                            if (checkedButton != null) {
                                checkedButton.setChecked(false);
                            }
                            checkedButton = (RadioButton) v;
                            scrollToTarget(finalI);
                            if (iTabClickListener != null) {
                                iTabClickListener.onTabClick(finalI / 2);
                            }
                        });
                    }
                }
                radioGroup.requestLayout();
                radioGroup.invalidate();
                // Fall back to left mode if the spaces got no room after layout
                radioGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        fontLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                View firstSpace = radioGroup.getChildAt(1);
                                if (firstSpace != null && firstSpace.getMeasuredWidth() == 0) {
                                    // Switching to left mode removes the spacers and rewires the
                                    // clicks to the new child indices.
                                    removeSpaces();
                                    normalScoll = LEFT_SCROLL;
                                    initScoll(radioGroup.indexOfChild(checkedButton));
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    private boolean isContainsSpace() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i) instanceof Space) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks backwards so that a removal does not shift the indices still to be visited.
     */
    private void removeSpaces() {
        for (int i = radioGroup.getChildCount() - 1; i >= 0; i--) {
            if (radioGroup.getChildAt(i) instanceof Space) {
                radioGroup.removeViewAt(i);
            }
        }
    }


    /**
     * Applies the stored mode again, then binds every RadioButton's click, replacing listeners set
     * earlier, including those set in the spaced branch.
     */
    private void initScoll(int position) {
        setScrollMode(normalScoll);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View childAt = radioGroup.getChildAt(i);
            if (childAt instanceof RadioButton) {
                int finalI = i;
                // The child index becomes a tab index only in spaced mode, where the Spaces sit at
                // odd indices.
                childAt.setOnClickListener(v -> {
                    if (checkedButton == v) {
                        return;
                    }
                    if (checkedButton != null) {
                        checkedButton.setChecked(false);
                    }
                    checkedButton = (RadioButton) v;
                    scrollToTarget(finalI);
                    if (iTabClickListener != null) {
                        if (normalScoll == WEIGHT_EXCLUDE_BOTH_ENDS_SCROLL) {
                            iTabClickListener.onTabClick(finalI / 2);
                        } else {
                            iTabClickListener.onTabClick(finalI);
                        }
                    }
                });
            }
        }
    }

    public void scrollTo(int position) {
        scrollTo(position, true);
    }

    /**
     * A tab index becomes a child index, doubled in spaced mode. An index with no RadioButton
     * there, including one past the end, does nothing. With clickCallBack false the selection
     * moves without notifying the listener.
     */
    public void scrollTo(int position, boolean clickCallBack) {
        if (normalScoll == WEIGHT_EXCLUDE_BOTH_ENDS_SCROLL) {
            position = position * 2;
        }
        if (radioGroup.getChildAt(position) instanceof RadioButton) {
            checkedButton = (RadioButton) radioGroup.getChildAt(position);
            scrollToTarget(position);
            if (clickCallBack) {
                if (iTabClickListener != null) {
                    if (normalScoll == WEIGHT_EXCLUDE_BOTH_ENDS_SCROLL) {
                        iTabClickListener.onTabClick(position / 2);
                    } else {
                        iTabClickListener.onTabClick(position);
                    }
                }
            }
        }
    }

    /**
     * Applies the stored mode again and rebinds clicks on the current children.
     */
    public void change() {
        initScoll(radioGroup.indexOfChild(checkedButton));
    }


    public void addRBs(List<RadioButton> data) {
        addRBs(data, 0);
    }

    /**
     * Each button is unchecked before it is added, and then the stored mode is applied. Existing
     * children are not removed here; removeAll does that.
     */
    public void addRBs(List<RadioButton> data, int selectPosition) {
        radioButtons.clear();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChecked(false);
            radioGroup.addView(data.get(i));
            radioButtons.add(data.get(i));
        }

        initScoll(selectPosition);
    }

    public void removeAll() {
        radioGroup.removeAllViews();
    }

    public void indicatorVisible(int visible) {
        indicator.setVisibility(visible);
    }


    /**
     * Adds up the measured widths and horizontal margins of children 0 to position to reach the
     * target's right edge, then subtracts half its width to get its centre. Example: widths 100
     * and 120, no margins, position 1 gives offset 220 and centre 160, so a 300-wide scroll view
     * scrolls to 10. It relies on measured sizes, so the group must already be laid out.
     */
    private void scrollToTarget(int position) {
        if (radioGroup.getChildCount() == 0) {
            return;
        }
        int offset = 0;
        for (int i = 0; i <= position; i++) {
            View childAt = radioGroup.getChildAt(i);
            // The cast works because RadioGroup.LayoutParams extends LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) childAt.getLayoutParams();
            offset += childAt.getMeasuredWidth() + layoutParams.rightMargin +
                            layoutParams.leftMargin;
        }
        int position1 = offset - radioGroup.getChildAt(position).getMeasuredWidth() / 2;
        // scrollViewWidth is taken from the scroll view, so this scrolls the target's center to
        // the middle of the view.
        scrollViewWidth = horizontalScrollView.getWidth();
        horizontalScrollView.smoothScrollTo(position1 - scrollViewWidth / 2, 0);
        transIndecator(position);
    }

    /**
     * Moves the indicator under the button at this child index and checks that button.
     */
    private void transIndecator(int position) {
        RadioButton childAt = (RadioButton) radioGroup.getChildAt(position);
        if (widthRadio != 0) {
            // Example: a 120-wide button with a ratio of 0.5 gives a 60-wide indicator.
            indicator.getLayoutParams().width = (int) (childAt.getMeasuredWidth() * widthRadio);
            indicator.requestLayout();
        }
        // Animates from the current translation to the button's centre minus half the indicator's
        // width, so the indicator ends centred under the button. getX is the button's position
        // within the group.
        ObjectAnimator.ofFloat(indicator,
                               "translationX",
                               indicator.getTranslationX(),
                               childAt.getX() + childAt.getMeasuredWidth() / 2f -
                                       indicator.getLayoutParams().width / 2f)
                .start();
        // The button is checked here, so both clicks and scrollTo end with the target checked.
        childAt.setChecked(true);
    }

    public void setiTabClickListener(
            ITabClickListener iTabClickListener) {
        this.iTabClickListener = iTabClickListener;
    }

    public interface ITabClickListener {
        void onTabClick(int position);
    }
}
