// Host SDK replacement: how the host asks for a login; plug-ins pass it through.
package com.torritor.sy.sdk.core.plugin.am;

public enum LoginType {
    DEFAULT
}
