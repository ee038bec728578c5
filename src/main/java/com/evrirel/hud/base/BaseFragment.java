/*
 * Gives fragments the same setView, initView, initValue, initAction order as the activities, run
 * in onCreateView after inflation. It also keeps the keyboard hidden on create and on resume. The
 * host is reached through context, cast to BaseConnectActivity, MainActivity or
 * BaseSpeedifyIntentActivity, and its progress dialog is borrowed, not created. A one-shot Timer
 * guards long operations: startTimer arms it and stopTimerTask cancels it. When it fires, it
 * dismisses the dialog and broadcasts connect-failed, which the host's receiver handles like a
 * real failure.
 */
package com.evrirel.hud.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evrirel.hud.R;
import com.evrirel.hud.activity.MainActivity;
import com.evrirel.hud.connect.Alive;
import com.evrirel.hud.dialog.DialogOK;
import com.evrirel.hud.dialog.DialogProgress;
import com.evrirel.hud.helper.SystemHelper;
import com.evrirel.hud.instance.AppState;
import com.evrirel.hud.instance.TimerManager;
import com.evrirel.hud.mvp.presenter.MainPresenter;
import com.evrirel.hud.prefs.BroadcastFilter;
import com.evrirel.hud.prefs.Constant;
import com.evrirel.hud.prefs.Extras;
import com.evrirel.hud.utils.CompatUtils;
import com.evrirel.hud.waze.WazeManager;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected View rootView;
    protected CompatUtils compatUtils;
    protected DialogProgress.Build dialogProgress;
    private Timer timer;
    private TimerTask timeOutTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        SystemHelper.hideKeyboard(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With setView returning 0, nothing is inflated, the init methods still run with rootView
        // null, and the fragment returns no view.
        if (setView() != 0) {
            rootView = inflater.inflate(setView(), container, false);
            // Consume touches so they don't reach views underneath this fragment
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
        compatUtils = new CompatUtils(context);
        initView();
        initValue();
        initAction();
        // Assigned after the three init calls, so those methods see dialogProgress as null on the
        // first onCreateView; the host must be a BaseConnectActivity.
        dialogProgress = ((BaseConnectActivity) context).dialogProgress;
        return rootView;
    }

    protected MainActivity getMainActivity() {
        return (MainActivity) context;
    }

    protected MainPresenter getMainPresenter() {
        return getMainActivity().presenter;
    }

    protected abstract void initView();

    protected abstract void initValue();

    protected abstract void initAction();

    protected abstract int setView();

    protected void onBackPressed() {
        SystemHelper.hideKeyboard(context);
        getMainActivity().onBackPressed();
    }

    protected void sendBroadcast(String action) {
        Intent intent = new Intent(action);
        // The explicit null extra gives the intent a bundle, so a success action sent from here
        // still reaches onConnectToHUDSuccess, with a null message.
        intent.putExtra(Extras.ACK_MESSAGE, (byte[]) null);
        context.sendBroadcast(intent);

    }

    protected void startTimer(int timeMs) {
        // Cancels any earlier timer so only one timeout is pending; a cancelled Timer cannot
        // schedule again, hence a new one each call.
        stopTimerTask();
        timer = new Timer();
        initTimerTask();
        timer.schedule(timeOutTask, timeMs);
    }

    protected void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected void initTimerTask() {
        timeOutTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the main thread.
                dialogProgress.dismiss();
                sendBroadcast(BroadcastFilter.ACTION_CONNECT_FAILED);
            }
        };
    }

    /**
     * A transfer whose config or start fails gives back what it stopped (app state, navigation
     * updates, keep-alive) and asks the user to try again.
     */
    protected void transferFailed() {
        stopTimerTask();
        dialogProgress.dismiss();
        AppState.getInstance().setState((byte) 0);
        WazeManager.getInstance().setWazePaused(false);
        TimerManager.getInstance().schedule(new Alive(context), Constant.TIMER_RELOAD, Constant.TIMER_RELOAD);
        DialogOK.show(context, getString(R.string.up_retry));
    }

    /**
     * The host must be a BaseSpeedifyIntentActivity; otherwise the cast throws.
     */
    protected void openWazeMap() {
        ((BaseSpeedifyIntentActivity)context).openWazemap();
    }
}
