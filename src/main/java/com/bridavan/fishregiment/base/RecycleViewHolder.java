package com.bridavan.fishregiment.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridavan.fishregiment.utils.ImageLoadUtils;

/**
 * Row holder of CommonRecycleAdapter: finds the row's views by id once and sets them.
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each row view is looked up once per holder, then served from this cache.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public RecycleViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * Unchecked: the caller's T must match the view's class, or a ClassCastException is thrown
     * where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Only itemView's subtree is searched. A missing id gives null, and the setters then
            // throw a NullPointerException.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /** Shown, or gone (taking no space). */
    public void setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so the layout closes the gap.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    /** @param dimenRes an R.dimen id, not a size */
    public void setTextSize(int viewId, int dimenRes) {
        ((TextView) getView(viewId)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenRes));
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    public void setBackgroundRes(int viewId, int drawableRes) {
        getView(viewId).setBackgroundResource(drawableRes);
    }

    public void setBackground(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
    }

    public void setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setImageByUrl(int viewId, String url) {
        ImageLoadUtils.INSTANCE.loadImageView(context, getView(viewId), url);
    }

    public void setCircleImageByUrl(int viewId, String url) {
        ImageLoadUtils.INSTANCE.loadCircleImageView(context, getView(viewId), url);
    }

    public void setCornerImageByUrl(int viewId, String url) {
        ImageLoadUtils.INSTANCE.loadRoundedImageView(context, getView(viewId), url);
    }

    /** Keeps the view's width; its height follows the image's aspect ratio. */
    public void setFixedWidthImageByUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        // adjustViewBounds with a WRAP_CONTENT height makes the height follow the drawable's
        // aspect ratio at the fixed width. Both are set before the load so the first layout
        // already uses them.
        imageView.setAdjustViewBounds(true);
        // The params are changed in place; the next layout pass picks them up.
        imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Glide.with(context).load(url).into(imageView);
    }

    /** Puts the drawable on the side where the TextView already has one (left when none). */
    public void setTextImageResourse(TextView textView, int drawableRes) {
        // Relative order: start, top, end, bottom. Index 0 is start, which is left in a
        // left-to-right layout.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawablesRelative draws with the bounds as set; without this the drawable has
        // zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int side = 0;
        // The first side that has a drawable wins; drawables on the other sides stay.
        for (int i = 0; i < 4; i++) {
            if (drawables[i] != null) {
                side = i;
                break;
            }
        }
        // Replaces whatever drawable was on that side.
        drawables[side] = drawable;
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * (0, 0) gives the view zero size; any other pair restores it to its content's size, with a
     * padding of half the first number in dp on the left and right and half the second on the top
     * and bottom (a tag's 18 by 5).
     */
    public void setLayoutParams(View view, int width, int height) {
        // Needs layout params, so the view must have been inflated with or added to a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Collapsing leaves the visibility and the old padding as they were.
        if (width == 0 && height == 0) {
            params.width = 0;
            params.height = 0;
        } else {
            // dp to px, halved per side. 18 by 5 at density 3 gives 27 px left and right and 8 px
            // top and bottom (7.5 rounded).
            float density = context.getResources().getDisplayMetrics().density;
            int h = Math.round(width * density / 2);
            int v = Math.round(height * density / 2);
            view.setPadding(h, v, h, v);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Setting the params again is what requests the new layout.
        view.setLayoutParams(params);
    }
}
