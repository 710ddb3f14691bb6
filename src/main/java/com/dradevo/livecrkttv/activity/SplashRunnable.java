/*
 * Wraps a SplashActivity and a numeric selector so one Runnable class can post either of two
 * activity actions, chosen each time run() is called.
 */
package com.dradevo.livecrkttv.activity;

public final class SplashRunnable implements Runnable {
    /**
     * Zero selects runPrimaryAction; any other value, negatives included, selects
     * runSecondaryAction.
     */
    public final int kind;

    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    // Dispatches to the SplashActivity action selected by kind
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity.runPrimaryAction(this.activity);
                return;
            default:
                SplashActivity.runSecondaryAction(this.activity);
                return;
        }
    }
}
