/*
 * Gives every screen one start-up path. onCreate stores the activity as context, builds a
 * CompatUtils and a DialogProgress.Build, and inflates the layout from setView when its id is not
 * zero. It then calls initView, initValue and initAction in that order, so views exist before
 * values and listeners are set. A touch that lands outside the focused EditText clears its focus
 * and hides the keyboard. The static isActive flag is set on create and cleared on destroy.
 */
package com.evrirel.hud.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evrirel.hud.dialog.DialogProgress;
import com.evrirel.hud.helper.SystemHelper;
import com.evrirel.hud.utils.CompatUtils;

public abstract class BaseActivity extends AppCompatActivity implements Init {

    /**
     * Static, so shared by all instances: destroying any subclass sets it false, even while
     * another activity is still alive.
     */
    public static boolean isActive = false;
    protected Context context;
    protected CompatUtils compatUtils;
    protected DialogProgress.Build dialogProgress;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    SystemHelper.hideKeyboard(context);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        context = this;
        compatUtils = new CompatUtils(context);
        if (this.setView() != 0) {
            setContentView(this.setView());
        }
        dialogProgress=new DialogProgress.Build(context);
        this.initView();
        this.initValue();
        this.initAction();
    }

    protected void goToActivity(Class cls) {
        startActivity(new Intent(context, cls));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }
}
