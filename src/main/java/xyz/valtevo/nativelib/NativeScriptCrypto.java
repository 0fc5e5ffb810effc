package xyz.valtevo.nativelib;

public class NativeScriptCrypto {

    // Used to load the 'nativelib' library on application startup.
    static {
        // Loading the same library a second time in one class loader has no further effect, so
        // either class may be initialized first.
        System.loadLibrary("nativelib");
    }

    /**
     * Decrypts the given ciphertext in native code and returns the plaintext.
     */
    public static native String decrypt(String ciphertextBase64);
}
