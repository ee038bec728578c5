/*
 * Connects a WazeView to the WazeManager singleton: it registers itself as the WazeImpl listener
 * with a context taken from the view and forwards each connection status back to the view.
 */
package com.evrirel.hud.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.evrirel.hud.mvp.view.WazeView;
import com.evrirel.hud.waze.WazeImpl;
import com.evrirel.hud.waze.WazeManager;

public class WazePresenter implements WazeImpl {

    private Context context;
    private WazeView view;

    /**
     * The context comes from an Activity view or a support Fragment's getContext, which is null
     * while the Fragment is detached. Any other view leaves it null before init receives it.
     */
    public WazePresenter(WazeView view) {
        if (view instanceof Activity) {
            this.context = (Context) view;
        } else if (view instanceof Fragment) {
            this.context = ((Fragment) view).getContext();
        }
        this.view = view;
        WazeManager.getInstance().init(context, this);
    }

    @Override
    public void onConnectionStatus(boolean isConnect) {
        view.onConnectionStatus(isConnect);
    }
}
