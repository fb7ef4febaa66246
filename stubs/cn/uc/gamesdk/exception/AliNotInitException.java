/*
 * Stand-in for the UC game SDK (a sign-in and billing service that cannot be had here), not the SDK itself.
 */
package cn.uc.gamesdk.exception;

/** Thrown when login, logout or pay is called before the SDK was initialised. */
public class AliNotInitException extends Exception {
    public AliNotInitException() {
        super("sdk is not initialised");
    }
}
