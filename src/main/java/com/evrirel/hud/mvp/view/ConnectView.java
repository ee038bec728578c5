/*
 * Callbacks an implementing screen gets for HUD busy, app idle and app-active changes.
 */
package com.evrirel.hud.mvp.view;

public interface ConnectView {
    public void onHUDBusy();

    public void onAppStateIdle();

    public void onUpdateAppStatus(boolean isActive);
}
