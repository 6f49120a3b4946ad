// Host SDK replacement: told when the player is logged out.
package com.torritor.sy.sdk.core.listener;

public interface LogoutCallback {
    void logout();
}
