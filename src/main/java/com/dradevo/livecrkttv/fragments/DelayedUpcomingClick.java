/*
 * Defers opening a match: UpcomingClickListener builds one with the tapped position and JSON row
 * text, and a Handler later runs it, passing those stored values unchanged to one of the
 * listener's two static launch helpers.
 */
package com.dradevo.livecrkttv.fragments;

/**
 * Posted by UpcomingClickListener with a 4000 ms delay. Kind 0 calls openMatchInfo; any other value
 * calls openMatchInfoAlt.
 */
public final class DelayedUpcomingClick implements Runnable {
    public final int kind;
    public final UpcomingClickListener owner;
    public final int position;
    /**
     * The JSON is built from the row at tap time, so reloading the list during the delay does not
     * change this text.
     */
    public final String matchData;

    public DelayedUpcomingClick(UpcomingClickListener owner, int position, String matchData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.matchData = matchData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UpcomingClickListener.openMatchInfo(this.owner, this.position, this.matchData);
                return;
            default:
                UpcomingClickListener.openMatchInfoAlt(this.owner, this.position, this.matchData);
                return;
        }
    }
}
