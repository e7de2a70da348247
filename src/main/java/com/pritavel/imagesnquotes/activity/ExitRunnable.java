package com.pritavel.imagesnquotes.activity;

/**
 * Ends the exit screen once its delay has passed.
 */
public class ExitRunnable implements Runnable {

    public final ExitActivity activity;

    public ExitRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
