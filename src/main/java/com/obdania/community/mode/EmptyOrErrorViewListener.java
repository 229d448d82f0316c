/*
 * Declares two parameterless void hooks, getDate and result, for implementers.
 */
package com.obdania.community.mode;

public interface EmptyOrErrorViewListener {
    void getDate();
    void result();
}
