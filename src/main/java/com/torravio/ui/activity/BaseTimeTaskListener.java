/*
 * Callback with one method, doTimeTask, for code that runs a timed task; each implementer decides
 * what runs.
 */
package com.torravio.ui.activity;

public interface BaseTimeTaskListener {
    void doTimeTask();
}
