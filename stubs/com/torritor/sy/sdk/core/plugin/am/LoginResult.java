// Host SDK replacement: a channel login's outcome.
package com.torritor.sy.sdk.core.plugin.am;

public enum LoginResult {
    SUCCESS, FAILURE
}
