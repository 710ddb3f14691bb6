/*
 * Adapts a BooleanCallback into a call on MatchInfoFragment: each value change is passed with the
 * fragment to bindTeam1List when kind is 0 and to bindTeam2List for any other kind, so two
 * instances can share one class.
 */
package com.dradevo.livecrkttv.fragments;

import expandable.glue.BooleanCallback;

public final class MatchInfoRefreshListener implements BooleanCallback {
    public final int kind;
    public final MatchInfoFragment owner;

    public MatchInfoRefreshListener(MatchInfoFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(boolean value) {
        switch (this.kind) {
            case 0:
                MatchInfoFragment.bindTeam1List(this.owner, value);
                return;
            default:
                MatchInfoFragment.bindTeam2List(this.owner, value);
                return;
        }
    }
}
