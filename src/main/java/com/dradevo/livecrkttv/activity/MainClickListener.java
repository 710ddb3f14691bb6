/*
 * Lets one listener class serve eight buttons of the main activity: the caller fixes a selector
 * from 0 to 7 at construction, and onClick maps it to the matching static handler, which receives
 * the stored activity and the clicked view.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    // picks which handler of the owner runs
    public final int selector;
    public final MainActivity owner;

    public MainClickListener(MainActivity owner, int selector) {
        this.selector = selector;
        // The switch has only a default branch, so the owner is assigned the same way for every
        // selector.
        switch (selector) {
            default:
                this.owner = owner;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                MainActivity.handleFirstClick(this.owner, view);
                return;
            case 1:
                MainActivity.handleSecondClick(this.owner, view);
                return;
            case 2:
                MainActivity.handleThirdClick(this.owner, view);
                return;
            case 3:
                MainActivity.handleFourthClick(this.owner, view);
                return;
            case 4:
                MainActivity.handleFifthClick(this.owner, view);
                return;
            case 5:
                MainActivity.handleSixthClick(this.owner, view);
                return;
            case 6:
                MainActivity.handleSeventhClick(this.owner, view);
                return;
            // Selector 7 and any value outside 0 to 6 reach this handler.
            default:
                MainActivity.handleEighthClick(this.owner, view);
                return;
        }
    }
}
