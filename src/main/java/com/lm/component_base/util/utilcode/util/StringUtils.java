/*
 * Tells whether a character sequence is null or has length zero.
 */
package com.lm.component_base.util.utilcode.util;

public final class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
