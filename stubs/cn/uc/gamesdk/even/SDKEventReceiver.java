/*
 * Stand-in for the UC game SDK (a sign-in and billing service that cannot be had here), not the SDK itself.
 */
package cn.uc.gamesdk.even;

/** Base of the game's event receivers: their methods marked with {@link Subscribe} get the SDK's events. */
public abstract class SDKEventReceiver {
}
