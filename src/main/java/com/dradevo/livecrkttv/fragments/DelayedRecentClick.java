package com.dradevo.livecrkttv.fragments;

/**
 * Forwards to RecentFragment$2 with the stored position and data. Kind 0 calls openMatchInfo; any
 * other value calls openMatchInfoReversed.
 */
public final class DelayedRecentClick implements Runnable {
    public final int kind;
    public final RecentFragment$2 owner;
    public final int position;
    public final String matchData;

    public DelayedRecentClick(RecentFragment$2 owner, int position, String matchData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.matchData = matchData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RecentFragment$2.openMatchInfo(this.owner, this.position, this.matchData);
                return;
            default:
                RecentFragment$2.openMatchInfoReversed(this.owner, this.position, this.matchData);
                return;
        }
    }
}
