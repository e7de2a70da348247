/*
 * Moves a view with one-finger drags and scales it evenly with two-finger pinches, as the touch
 * listener set on that view. Each down event records a reference: the raw screen position for a
 * drag, or the finger spacing for a pinch. Each move event applies the change since the last event
 * and then stores the new reference, so motion builds up in the view's translation and scale.
 */
package com.pritavel.imagesnquotes.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with one finger and scales it with a pinch of two.
 */
public class MultiTouchListener implements View.OnTouchListener {

    /**
     * Raw screen coordinates, not view-relative ones, so the view's own movement does not shift
     * the reference point between events.
     */
    private float lastX;
    private float lastY;
    /**
     * Spacing of the first two fingers at the last pinch event; it is zero until a second finger
     * goes down, and the move case checks for that before dividing.
     */
    private float lastSpacing;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    if (lastSpacing > 0) {
                        // Scales by the ratio of new spacing to old: spacing going from 100 to 150
                        // px turns scale 1.0 into 1.5, and X and Y get the same value so the
                        // aspect ratio holds.
                        float scale = view.getScaleX() * spacing / lastSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    lastSpacing = spacing;
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            default:
                break;
        }
        // Consumes every event, so the view goes on receiving the move events of the gesture.
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
