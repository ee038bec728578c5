/*
 * Hooks that BaseConnectActivity calls when the HUD connects or disconnects.
 */
package com.evrirel.hud.base;

public abstract class BaseConnectFragment extends BaseFragment {
    public abstract void onHUDConnected();

    public abstract void onHUDDisconnected();
}
