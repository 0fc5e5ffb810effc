/*
 * Tracks one gesture at a time, from ACTION_DOWN, which resets all per-gesture state, to ACTION_UP
 * or ACTION_CANCEL. A single finger gets an axis once it passes axisDistance, and the listener is
 * then asked whether slides on that axis are on. If they are, each move reports the total offset,
 * and lifting past slideDistance reports a direction. A second finger makes the gesture a pinch
 * for good. If the listener allows scaling, the view's scale follows the ratio of finger
 * distances, clamped to 0.5..3, and onScaled fires once when a finger lifts or the gesture ends.
 * Without a listener, slides and scaling stay off.
 */
package xyz.valtevo.tv.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touch events fed to onTouchEvent into one-finger slides and two-finger pinch scaling
 * of the given view. Positions come straight from the MotionEvent, so no gesture detector is used.
 */
public class SlideTouchHelper {
    /**
     * Applied by clampScale to both setScale and pinches; e.g. a pinch reaching 4x stops at 3.
     */
    private static final float MIN_SCALE = 0.5F;
    private static final float MAX_SCALE = 3F;

    private final View view;
    // How far (px) a slide must travel along its axis to count when the finger lifts.
    private final int slideDistance;
    // How far (px) the finger must move before the move is given an axis.
    private final int axisDistance;
    private OnSlideListener onSlideListener;

    /**
     * Current view scale, starting at 1 and kept within MIN_SCALE..MAX_SCALE.
     */
    private float scale = 1F;
    private float downX;
    private float downY;
    /**
     * Null until updateDirection fixes an axis; cleared on ACTION_DOWN and ACTION_CANCEL.
     */
    private SlideScrollDirection scrollDirection;
    /**
     * True only when the listener accepted the chosen axis; it gates onSlideChange and onSlided.
     */
    private boolean slideEnabled;
    // Set once a second finger comes down; the rest of that gesture is never a slide.
    private boolean pinched;
    /**
     * True while a pinch the listener accepted is under way; endScale clears it.
     */
    private boolean scaling;
    private float startDistance;
    private float startScale;

    public SlideTouchHelper(View view, int slideDistance, int axisDistance) {
        this.view = view;
        this.slideDistance = slideDistance;
        this.axisDistance = axisDistance;
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    /**
     * Clamped like a pinch, but no listener method is called.
     */
    public void setScale(float scale) {
        this.scale = clampScale(scale);
        view.setScaleX(this.scale);
        view.setScaleY(this.scale);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                scrollDirection = null;
                slideEnabled = false;
                pinched = false;
                scaling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; further fingers while pinched are
                // ignored.
                if (pinched || event.getPointerCount() < 2) {
                    break;
                }
                pinched = true;
                startDistance = distance(event);
                // Fingers landing on the same spot give no usable start distance.
                if (startDistance > 1F && onSlideListener != null && onSlideListener.onEnableScale()) {
                    scaling = true;
                    startScale = scale;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // pinched stays true until the next ACTION_DOWN, so moves after the second finger
                // lifts still report no slide.
                if (pinched) {
                    if (scaling && event.getPointerCount() >= 2) {
                        // E.g. starting at scale 1.0 with 200 px between fingers, 300 px gives 1.0
                        // * 300 / 200 = 1.5; 800 px gives 4.0, clamped to 3.
                        applyScale(startScale * distance(event) / startDistance);
                        // The listener is non-null here, because scaling was only set after asking
                        // it.
                        onSlideListener.onScaleChange(scale);
                    }
                    break;
                }
                // Offsets are taken from the down point, not the previous move, so onSlideChange
                // gets the total drag.
                float moveX = event.getX() - downX;
                float moveY = event.getY() - downY;
                // Until an axis is fixed, slideEnabled stays false and nothing is reported.
                updateDirection(moveX, moveY);
                if (slideEnabled) {
                    onSlideListener.onSlideChange(moveX, moveY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Ends the scaling but not the pinch, so the remaining finger cannot start a
                // slide.
                endScale();
                break;
            case MotionEvent.ACTION_UP:
                if (!pinched) {
                    float upX = event.getX() - downX;
                    float upY = event.getY() - downY;
                    // Checked again on lift, so a quick flick whose moves never passed
                    // axisDistance can still get an axis.
                    updateDirection(upX, upY);
                    if (slideEnabled) {
                        SlideDirection direction = slideDirection(upX, upY);
                        if (direction != null) {
                            onSlideListener.onSlided(direction);
                        }
                    }
                }
                // Does nothing unless a pinch is still scaling.
                endScale();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends any pinch with onScaled and reports no slide.
                endScale();
                scrollDirection = null;
                slideEnabled = false;
                break;
        }
    }

    /**
     * The axis is chosen once per gesture, by the larger offset when either passes axisDistance.
     */
    private void updateDirection(float moveX, float moveY) {
        if (scrollDirection != null) {
            return;
        }
        // With axisDistance 10, a move of (8, -9) waits, while (8, -11) fixes an axis.
        if (Math.abs(moveX) <= axisDistance && Math.abs(moveY) <= axisDistance) {
            return;
        }
        // Ties go to Vertical; e.g. (12, -12) is vertical and (13, 12) is horizontal.
        scrollDirection = Math.abs(moveY) >= Math.abs(moveX)
                ? SlideScrollDirection.Vertical.INSTANCE
                : SlideScrollDirection.Horizontal.INSTANCE;
        // Asked once per gesture; the answer holds until the next ACTION_DOWN.
        slideEnabled = onSlideListener != null && onSlideListener.onEnableSlide(scrollDirection);
    }

    private SlideDirection slideDirection(float moveX, float moveY) {
        // Only the offset along the fixed axis counts; e.g. Vertical with slideDistance 100: moveY
        // -150 gives Up, and moveY 80 gives null whatever moveX is.
        if (scrollDirection == SlideScrollDirection.Vertical.INSTANCE) {
            if (Math.abs(moveY) < slideDistance) {
                return null;
            }
            return moveY > 0 ? SlideDirection.Down.INSTANCE : SlideDirection.Up.INSTANCE;
        }
        // Horizontal case; an offset of exactly slideDistance still counts.
        if (Math.abs(moveX) < slideDistance) {
            return null;
        }
        return moveX > 0 ? SlideDirection.Right.INSTANCE : SlideDirection.Left.INSTANCE;
    }

    private void endScale() {
        if (!scaling) {
            return;
        }
        // Cleared before the callback, so onScaled fires at most once per pinch.
        scaling = false;
        onSlideListener.onScaled(scale);
    }

    private void applyScale(float newScale) {
        scale = clampScale(newScale);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    private static float clampScale(float value) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, value));
    }

    /**
     * Uses pointer indexes 0 and 1 only, so any third finger is ignored.
     */
    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The private constructors allow only the two INSTANCE singletons, so the code compares axes
     * with ==.
     */
    public static abstract class SlideScrollDirection {
        private SlideScrollDirection() {
        }

        public static final class Vertical extends SlideScrollDirection {
            public static final Vertical INSTANCE = new Vertical();

            private Vertical() {
            }
        }

        public static final class Horizontal extends SlideScrollDirection {
            public static final Horizontal INSTANCE = new Horizontal();

            private Horizontal() {
            }
        }
    }

    /**
     * Only the four INSTANCE singletons exist, so directions can be compared with ==.
     */
    public static abstract class SlideDirection {
        private SlideDirection() {
        }

        // The finger moved up (y shrank).
        public static final class Up extends SlideDirection {
            public static final Up INSTANCE = new Up();

            private Up() {
            }
        }

        // The finger moved down (y grew).
        public static final class Down extends SlideDirection {
            public static final Down INSTANCE = new Down();

            private Down() {
            }
        }

        public static final class Left extends SlideDirection {
            public static final Left INSTANCE = new Left();

            private Left() {
            }
        }

        public static final class Right extends SlideDirection {
            public static final Right INSTANCE = new Right();

            private Right() {
            }
        }
    }

    /**
     * The two onEnable queries are asked once per axis choice or pinch start; the other methods
     * report progress and results.
     */
    public interface OnSlideListener {
        boolean onEnableSlide(SlideScrollDirection direction);

        void onSlideChange(float moveX, float moveY);

        void onSlided(SlideDirection direction);

        boolean onEnableScale();

        void onScaleChange(float currentScaled);

        void onScaled(float scaled);
    }
}
