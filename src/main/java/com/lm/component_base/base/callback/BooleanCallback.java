/*
 * Single-method callback that passes one boolean result back to the caller.
 */
package com.lm.component_base.base.callback;

public interface BooleanCallback {
    void callback(boolean result);
}
