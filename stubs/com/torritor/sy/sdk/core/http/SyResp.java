// Host SDK replacement: the SDK server's reply.
package com.torritor.sy.sdk.core.http;

public class SyResp<T> {
    private int ret;
    private String msg;
    private T content;

    public int getRet() { return ret; }
    public String getMsg() { return msg; }
    public T getContent() { return content; }
}
