/*
 * Gives callers one shared AppMarketFactory, an ApplePanAppMarketPlugins built once when the
 * nested enum is first touched by getInstance; JVM class initialization ensures that creation
 * happens once.
 */
package com.torritor.sy.am;

import com.torritor.sy.am.lib.apple_pan.ApplePanAppMarketPlugins;
import com.torritor.sy.sdk.core.plugin.AppMarketFactory;

/**
 * 渠道扩展
 *
 */
public final class AppMarketExpend {

    private enum SingleEnum {
        Single(new ApplePanAppMarketPlugins());
        private final AppMarketFactory instance;

        SingleEnum(ApplePanAppMarketPlugins instance) {
            this.instance = instance;
        }
    }

    public static AppMarketFactory getInstance() {
        return SingleEnum.Single.instance;
    }

}
