// Host SDK replacement: the servers the host knows.
package com.torritor.sy.sdk.core.http;

public enum ReqServer {
    SY_SERVER
}
