// Host SDK replacement: a payment's outcome.
package com.torritor.sy.sdk.core.fun.pay;

public enum PayResult {
    SUCCESS, CANCEL, FAILURE
}
