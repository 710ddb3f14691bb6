package expandable.glue;

import android.view.View;

import com.skydoves.expandablelayout.ExpandableLayout;

/**
 * Adds the value ExpandableLayout.a returns for one child to the holder's b, so instances sharing
 * one holder build a single running total.
 */
public final class ExpandableHeightUpdater implements Runnable {
    public final View $child;
    public final ExpandableLayout $this_run;
    public final ia.e_2 $totalHeight;

    public ExpandableHeightUpdater(View view, ExpandableLayout expandableLayout, ia.e_2 heightHolder) {
        this.$child = view;
        this.$this_run = expandableLayout;
        this.$totalHeight = heightHolder;
    }

    @Override
    public final void run() {
        ia.e_2 heightHolder = this.$totalHeight;
        int height = heightHolder.b;
        ExpandableLayout expandableLayout = this.$this_run;
        View view = this.$child;
        heightHolder.b = height + ExpandableLayout.a(expandableLayout, view);
    }
}
