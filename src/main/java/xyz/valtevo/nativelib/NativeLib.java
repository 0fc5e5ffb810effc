package xyz.valtevo.nativelib;

public class NativeLib {

    // Used to load the 'nativelib' library on application startup.
    static {
        // If the library cannot be found, loading this class throws UnsatisfiedLinkError.
        System.loadLibrary("nativelib");
    }

    /**
     * A native method that is implemented by the 'nativelib' native library,
     * which is packaged with this application.
     */
    public native String stringFromJNI();
}
