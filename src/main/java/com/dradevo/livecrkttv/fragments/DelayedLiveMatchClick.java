package com.dradevo.livecrkttv.fragments;

/**
 * Forwards to LiveMatchFragment$3 with the stored position and data. Kind 0 calls
 * startMatchInfoColorsFirst; any other value calls startMatchInfoAbcFirst.
 */
public final class DelayedLiveMatchClick implements Runnable {
    public final int kind;
    public final LiveMatchFragment$3 owner;
    public final int position;
    public final String matchData;

    public DelayedLiveMatchClick(LiveMatchFragment$3 owner, int position, String matchData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.matchData = matchData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LiveMatchFragment$3.startMatchInfoColorsFirst(this.owner, this.position, this.matchData);
                return;
            default:
                LiveMatchFragment$3.startMatchInfoAbcFirst(this.owner, this.position, this.matchData);
                return;
        }
    }
}
