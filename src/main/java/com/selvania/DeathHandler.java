/*
 * Reacts to a remote binder dying. Mode 0 clears the shared alive flag in Events and dispatches
 * with null arguments, and any other mode ends the process.
 */
package com.selvania;

import android.os.IBinder;

public final class DeathHandler implements IBinder.DeathRecipient {
    public final int mode;

    @Override
    public final void binderDied() {
        switch (this.mode) {
            case 0: {
                Events.binderAlive = false;
                Events.dispatch(null, null);
                break;
            }
            default: {
                System.exit(0);
            }
        }
    }

    public DeathHandler(int i) {
        this.mode = i;
    }
}
