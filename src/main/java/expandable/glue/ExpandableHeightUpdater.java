package expandable.glue;

import android.view.View;

import com.skydoves.expandablelayout.ExpandableLayout;

import kotlin.jvm.internal.Ref;

/**
 * Adds the value ExpandableLayout.measuredHeightOf returns for one child to the holder's element, so instances sharing
 * one holder build a single running total.
 */
public final class ExpandableHeightUpdater implements Runnable {
    public final View $child;
    public final ExpandableLayout $this_run;
    public final Ref.IntRef $totalHeight;

    public ExpandableHeightUpdater(View view, ExpandableLayout expandableLayout, Ref.IntRef heightHolder) {
        this.$child = view;
        this.$this_run = expandableLayout;
        this.$totalHeight = heightHolder;
    }

    @Override
    public final void run() {
        Ref.IntRef heightHolder = this.$totalHeight;
        int height = heightHolder.element;
        ExpandableLayout expandableLayout = this.$this_run;
        View view = this.$child;
        heightHolder.element = height + ExpandableLayout.measuredHeightOf(expandableLayout, view);
    }
}
