package xyz.valtevo.nativelib;

public final class R {
    private R() {}
}
