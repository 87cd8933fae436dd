// Stand-in for the BadgeView library (q.rorbin.badgeview), which no registry serves: written from its callers in this tree.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A number badge drawn over a target view: bindTarget puts the target and the badge into one
 * frame in the target's place. Number 0 hides the badge.
 */
public class QBadgeView extends View {
    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTarget;
    private int mNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        super(context);
        mBackground.setColor(Color.RED);
        mText.setColor(Color.WHITE);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        setVisibility(GONE);
    }

    public void bindTarget(View target) {
        if (mTarget != null || target == null) {
            return;
        }
        mTarget = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, lp);
    }

    public void setBadgeNumber(int number) {
        mNumber = number;
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
    }

    public int getBadgeNumber() {
        return mNumber;
    }

    public void setBadgeTextColor(int color) {
        mText.setColor(color);
        invalidate();
    }

    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    public void setBadgeTextSize(int size, boolean isSpValue) {
        mText.setTextSize(isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidate();
    }

    public void setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        mOffsetY = isDpValue ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        invalidate();
    }

    public void setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setShowShadow(boolean showShadow) {
        if (showShadow) {
            mBackground.setShadowLayer(px(1, TypedValue.COMPLEX_UNIT_DIP), 0, 0, Color.GRAY);
        } else {
            mBackground.clearShadowLayer();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumber == 0) {
            return;
        }
        // A negative number is drawn here as its digits with a minus sign, unlike the library,
        // where a number below zero shows a plain dot in place of any text.
        String text = String.valueOf(mNumber);
        Paint.FontMetrics fm = mText.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        int h = (int) (textHeight * 1.2f);
        int w = Math.max(h, (int) (mText.measureText(text) + textHeight * 0.6f));
        Rect out = new Rect();
        Gravity.apply(mGravity, w, h, new Rect(0, 0, getWidth(), getHeight()), (int) mOffsetX,
                (int) mOffsetY, out, getLayoutDirection());
        canvas.drawRoundRect(new RectF(out), h / 2f, h / 2f, mBackground);
        canvas.drawText(text, out.exactCenterX(), out.exactCenterY() - (fm.ascent + fm.descent) / 2,
                mText);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
