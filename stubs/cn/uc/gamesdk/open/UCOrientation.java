/*
 * Stand-in for the UC game SDK (a sign-in and billing service that cannot be had here), not the SDK itself.
 */
package cn.uc.gamesdk.open;

/** Screen orientation of the game. */
public enum UCOrientation {
    PORTRAIT
}
