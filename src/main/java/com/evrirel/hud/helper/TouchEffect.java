/*
 * Gives a view a pressed look and its own click handling. Pressing shows view_line and darkens
 * tv_view. Lifting the finger undoes both and clicks only if the finger is still over the view.
 */
package com.evrirel.hud.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrirel.hud.R;

public class TouchEffect {
    /**
     * Bounds of the pressed view in its parent's coordinates. It is shared by every view set up
     * through addAlpha and is set on each ACTION_DOWN.
     */
    private static Rect rect;

    public static void addAlpha(final Context context, View view, final View view_line, final TextView tv_view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view_line.setVisibility(View.VISIBLE);
                    tv_view.setTextColor(context.getResources().getColor(R.color.black_000000));
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view_line.setVisibility(View.GONE);
                    tv_view.setTextColor(context.getResources().getColor(R.color.black_666666));
                    // Event coordinates are relative to the view, so adding its left and top puts
                    // them in the same parent coordinates as rect.
                    if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        v.performClick();
                    }
                } else {
                    // A cancelled gesture ends the press like a move outside the bounds.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL
                            || !rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        tv_view.setTextColor(context.getResources().getColor(R.color.black_666666));
                        view_line.setVisibility(View.GONE);
                    } else {
                        view_line.setVisibility(View.VISIBLE);
                        tv_view.setTextColor(context.getResources().getColor(R.color.black_000000));
                    }
                }

                // Consuming every event keeps the gesture coming to this listener, which is why
                // the click is performed by hand.
                return true;
            }
        });
    }
}
