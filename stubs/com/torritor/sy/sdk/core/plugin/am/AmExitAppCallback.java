// Host SDK replacement: told when the player agrees to leave.
package com.torritor.sy.sdk.core.plugin.am;

public interface AmExitAppCallback {
    void exit();
}
