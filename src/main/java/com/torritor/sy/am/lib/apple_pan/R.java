package com.torritor.sy.am.lib.apple_pan;

public final class R {

    private R() {
    }
}
