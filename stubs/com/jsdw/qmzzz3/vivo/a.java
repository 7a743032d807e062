/*
 * Stand-in for the obfuscated switch class (which cannot be had here): the switch for
 * GameConfig.switch_key is read from this machine's Java system property of that name, 0 when unset.
 */
package com.jsdw.qmzzz3.vivo;

import gamelib.GameConfig;

public class a {
    private static int code;

    public static int initA() {
        code = Integer.getInteger(GameConfig.switch_key, 0);
        return code;
    }

    public static int getCode() {
        return code;
    }
}
