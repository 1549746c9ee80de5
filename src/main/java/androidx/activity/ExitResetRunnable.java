/*
 * Clears Startactivity's exit flag when run. code is stored but not read here, so target must be a
 * Startactivity whatever code holds, or run throws ClassCastException.
 */
package androidx.activity;

import my.name.facts.Startactivity;

/**
 * The app's Runnable; code fixes the target's type. 18: Startactivity, whose exit flag is cleared
 * when the two seconds for a second back press are over.
 */
public final class ExitResetRunnable implements Runnable {
    public final int code;
    public final Object target;

    public ExitResetRunnable(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        ((Startactivity) target).exit = false;
    }
}
