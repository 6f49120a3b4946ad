// Host SDK replacement: what the game reports of its role.
package com.torritor.sy.sdk.core.entity;

public enum Report {
    CREATE_ROLE, ENTER_GAME, UPGRADE_LEVEL
}
