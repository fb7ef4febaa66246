/*
 * Stand-in for the UC game SDK (a sign-in and billing service that cannot be had here), not the SDK itself.
 */
package cn.uc.gamesdk.open;

/** The game's parameters handed to the SDK at init. */
public class GameParamInfo {

    private int gameId;
    private UCOrientation orientation;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }
}
