// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): draws a red number badge (hidden at 0) in a corner of
// the bound target view, through the target's overlay. Dragging the badge away is not offered.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX = density, offsetY = density;
    private View target;

    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final OnLayoutChangeListener resize = (v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t);

    public QBadgeView(Context context) {
        super(context);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View view) {
        if (target != null) {
            target.getOverlay().remove(badge);
            target.removeOnLayoutChangeListener(resize);
        }
        target = view;
        badge.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getOverlay().add(badge);
        view.addOnLayoutChangeListener(resize);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        return changed();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return changed();
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        return changed();
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        return this;
    }

    private Badge changed() {
        badge.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    private void drawBadge(Canvas canvas) {
        if (number <= 0 || target == null) {
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        float h = paint.getTextSize() * 1.5f;
        float w = Math.max(h, paint.measureText(text) + h / 2);
        int g = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection());
        int width = target.getWidth(), height = target.getHeight();
        float left = (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? offsetX
                : (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? width - offsetX - w : (width - w) / 2;
        float top = (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? offsetY
                : (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? height - offsetY - h : (height - h) / 2;
        paint.setColor(Color.RED);
        canvas.drawRoundRect(left, top, left + w, top + h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, left + w / 2, top + h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
