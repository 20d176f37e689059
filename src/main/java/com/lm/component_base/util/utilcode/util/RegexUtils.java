/*
 * Checks a whole string against one precompiled mobile-number pattern and rejects null input.
 */
package com.lm.component_base.util.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    public static boolean isMobileExact(CharSequence input) {
        // For example, "13800000000" passes and "12800000000" fails at the second digit.
        return input != null && MOBILE.matcher(input).matches();
    }
}
