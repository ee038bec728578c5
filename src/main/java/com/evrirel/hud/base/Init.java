/*
 * Setup hooks that BaseActivity.onCreate runs; setView returns a layout id, or 0 for none.
 */
package com.evrirel.hud.base;

public interface Init {
    void initView();

    void initValue();

    void initAction();

    int setView();
}
