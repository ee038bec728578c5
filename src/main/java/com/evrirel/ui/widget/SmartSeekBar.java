/*
 * Lets code change the bar's progress without firing its change listener, by remembering the last
 * non-null listener and detaching it around the update.
 */
package com.evrirel.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class SmartSeekBar extends AppCompatSeekBar {
    private OnSeekBarChangeListener onSeekBarChangeListener;

    public SmartSeekBar(Context context) {
        super(context);
    }

    public SmartSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        super.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Null clears the parent's listener but keeps the stored one, so setProgressWithoutTrigger
        // can restore it afterwards.
        if (onSeekBarChangeListener != null) {
            this.onSeekBarChangeListener = onSeekBarChangeListener;
        }
    }

    public void setProgressWithoutTrigger(int progress) {
        setOnSeekBarChangeListener(null);
        setProgress(progress);
        setOnSeekBarChangeListener(onSeekBarChangeListener);
    }
}
