// Stand-in for the SlidingMenu library (com.slidingmenu.lib), which no registry serves: written from its callers in this tree.
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame that takes over an activity's content and holds a menu over its left side, shown or
 * hidden at once (no sliding animation). The menu leaves the behind offset of the content
 * uncovered and casts its shadow there.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int SLIDING_CONTENT = 1;

    private View mMenu;
    private Drawable mShadow;
    private int mShadowWidth;
    private int mBehindOffset;

    public SlidingMenu(Context context) {
        super(context);
    }

    /** Only the left menu exists here. */
    public void setMode(int mode) {
        if (mode != LEFT) {
            throw new IllegalStateException("SlidingMenu mode must be LEFT");
        }
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        mShadow = getContext().getDrawable(resId);
        invalidate();
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
        if (mMenu != null) {
            mMenu.setLayoutParams(menuParams());
        }
    }

    /** The menu is shown or hidden at once, so there is no sliding to fade the menu by. */
    public void setFadeDegree(float degree) {
    }

    /**
     * Moves the activity's content (the children of android.R.id.content) into this frame and puts
     * the frame in their place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child, getChildCount() - (mMenu == null ? 0 : 1));
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int resId) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = LayoutInflater.from(getContext()).inflate(resId, this, false);
        mMenu.setVisibility(GONE);
        mMenu.setClickable(true);
        addView(mMenu, menuParams());
    }

    public boolean isMenuShowing() {
        return mMenu != null && mMenu.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        if (mMenu != null) {
            mMenu.setVisibility(VISIBLE);
            mMenu.bringToFront();
            invalidate();
        }
    }

    public void showContent() {
        if (mMenu != null) {
            mMenu.setVisibility(GONE);
            invalidate();
        }
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    private LayoutParams menuParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.LEFT);
        lp.rightMargin = mBehindOffset;
        return lp;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isMenuShowing() && mShadow != null && mShadowWidth > 0) {
            int right = mMenu.getRight();
            mShadow.setBounds(right, 0, right + mShadowWidth, getHeight());
            mShadow.draw(canvas);
        }
    }
}
