/*
 * Lets one listener class serve five buttons of the settings activity: the caller fixes a selector
 * from 0 to 4, and onClick sends the stored activity and clicked view to the matching static
 * handler.
 */
package com.dradevo.livecrkttv.activity;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    // picks which handler of the owner runs
    public final int selector;
    public final SettingActivity owner;

    public SettingClickListener(SettingActivity owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                SettingActivity.handleFirstClick(this.owner, view);
                return;
            case 1:
                SettingActivity.handleSecondClick(this.owner, view);
                return;
            case 2:
                SettingActivity.handleThirdClick(this.owner, view);
                return;
            case 3:
                SettingActivity.handleFourthClick(this.owner, view);
                return;
            // Selector 4 and any value outside 0 to 3 reach this handler.
            default:
                SettingActivity.handleFifthClick(this.owner, view);
                return;
        }
    }
}
