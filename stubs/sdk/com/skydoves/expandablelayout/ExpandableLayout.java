// A stand-in for skydoves' ExpandableLayout library (1.0.7), which cannot be had here: a small vertical layout with a
// header that stays shown and a body that expands and collapses.
package com.skydoves.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradevo.livecrkttv.R;

import expandable.glue.BooleanCallback;

/**
 * The header (parentLayout) comes from app:expandable_parentLayout, the body (secondLayout) from
 * app:expandable_secondLayout; it starts collapsed. A spinner arrow sits at the header's end and
 * turns over while expanded.
 */
public class ExpandableLayout extends LinearLayout {
    /**
     * The header, always shown.
     */
    public View parentLayout;
    /**
     * The body, shown only while expanded.
     */
    public View secondLayout;
    private final ImageView spinner;
    private boolean expanded;
    private BooleanCallback onExpandListener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        int parentLayoutId = typedArray.getResourceId(R.styleable.ExpandableLayout_expandable_parentLayout, 0);
        int secondLayoutId = typedArray.getResourceId(R.styleable.ExpandableLayout_expandable_secondLayout, 0);
        typedArray.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout header = new FrameLayout(context);
        parentLayout = inflater.inflate(parentLayoutId, header, false);
        header.addView(parentLayout);
        spinner = new ImageView(context);
        header.addView(spinner, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        secondLayout = inflater.inflate(secondLayoutId, this, false);
        secondLayout.setVisibility(GONE);
        addView(secondLayout);
    }

    /**
     * Expands a collapsed layout and collapses an expanded one, then tells the listener the new
     * state.
     */
    public void toggleLayout() {
        expanded = !expanded;
        secondLayout.setVisibility(expanded ? VISIBLE : GONE);
        spinner.setRotation(expanded ? 180f : 0f);
        if (onExpandListener != null) {
            onExpandListener.onValueChanged(expanded);
        }
    }

    public void setSpinnerDrawable(Drawable drawable) {
        spinner.setImageDrawable(drawable);
    }

    public void setSpinnerColor(int color) {
        spinner.setColorFilter(color);
    }

    /**
     * The space between the spinner and the header's end, in dp.
     */
    public void setSpinnerMargin(float margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) spinner.getLayoutParams();
        params.setMarginEnd(Math.round(margin * getResources().getDisplayMetrics().density));
        spinner.setLayoutParams(params);
    }

    public void setOnExpandListener(BooleanCallback onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * The height the child measured to in the last layout pass.
     */
    public static int measuredHeightOf(ExpandableLayout expandableLayout, View child) {
        return child.getMeasuredHeight();
    }
}
