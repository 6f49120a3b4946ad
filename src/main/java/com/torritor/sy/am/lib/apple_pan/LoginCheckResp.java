/*
 * Server answer to the login check: a true result marks success, and gameUin then becomes the
 * AmLoginInfo id. Setters return this for chaining.
 */
package com.torritor.sy.am.lib.apple_pan;

public class LoginCheckResp {
    private  Boolean result;
    private String gameUin;

    public Boolean getResult() {
        return result;
    }

    public LoginCheckResp setResult(Boolean result) {
        this.result = result;
        return this;
    }

    public String getGameUin() {
        return gameUin;
    }

    public LoginCheckResp setGameUin(String gameUin) {
        this.gameUin = gameUin;
        return this;
    }
}
