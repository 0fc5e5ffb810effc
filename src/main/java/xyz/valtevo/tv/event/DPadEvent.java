package xyz.valtevo.tv.event;

/**
 * Remote-control key handlers. Each returns true when it handled the key.
 * The defaults return true: BaseActivity.dispatchKeyEvent falls through to the next handler on
 * false, so a false from super.onDPadUp() would also run onDPadDown and undo the move.
 */
public interface DPadEvent {

    default boolean onOk() {
        return true;
    }

    default boolean onDPadUp() {
        return true;
    }

    default boolean onDPadDown() {
        return true;
    }

    default boolean onDPadLeft() {
        return true;
    }

    default boolean onDPadRight() {
        return true;
    }

    default boolean onNumber(int number) {
        return true;
    }

    default boolean onMenu() {
        return true;
    }
}
