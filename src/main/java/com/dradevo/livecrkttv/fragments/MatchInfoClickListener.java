/*
 * Sends a click, with the clicked view, to one of two static toggle helpers on MatchInfoFragment:
 * toggleExpandable1 when kind is 0 and toggleExpandable2 for any other kind, so one listener class
 * can be attached with different kind values.
 */
package com.dradevo.livecrkttv.fragments;

import android.view.View;

public final class MatchInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchInfoFragment owner;

    public MatchInfoClickListener(MatchInfoFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MatchInfoFragment.toggleExpandable1(this.owner, view);
                return;
            default:
                MatchInfoFragment.toggleExpandable2(this.owner, view);
                return;
        }
    }
}
