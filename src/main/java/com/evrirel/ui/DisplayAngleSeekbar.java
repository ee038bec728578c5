/*
 * Wraps one seekbar, set to 0..10 when inflated with attributes at runtime. It reports the bar's
 * value only when the user lifts the finger, through the listener given to
 * setOnDegreeChangeListener.
 */
package com.evrirel.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.evrirel.ui.widget.SmartSeekBar;

public class DisplayAngleSeekbar extends LinearLayout {

    /**
     * Range of the bar and of the values that setDegreeProgress accepts.
     */
    private static final int SEEKBAR_MAX = 10;

    private SmartSeekBar seekBar;

    public OnProgressChangedListener onProgressChangedListener;

    /**
     * Starts true; isEnabled returns this field rather than the View flag.
     */
    private boolean enabled = true;

    public DisplayAngleSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.display_angle_seekbar, this, true);

        seekBar = findViewById(R.id.seekbar);

        if (attrs != null && !isInEditMode()) {
            seekBar.setMax(SEEKBAR_MAX);
        }
    }

    /**
     * No callback reaches the caller until this runs; a later call replaces both the handler and
     * the listener.
     */
    public void setOnDegreeChangeListener(final OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The local copy guards against the field changing between the null check and the
                // call.
                final OnProgressChangedListener temp = onProgressChangedListener;
                if (temp != null) {
                    temp.onDegreeChange(seekBar, seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Values outside 0..10, such as 11 or -1, are ignored.
     */
    public void setDegreeProgress(int progress) {
        if (progress >= 0 && progress <= SEEKBAR_MAX) {
            seekBar.setProgressWithoutTrigger(progress);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stores the flag and hands the same value to the bar in both branches.
        this.enabled = enabled;

        if (enabled) {
            seekBar.setEnabled(true);
        } else {
            seekBar.setEnabled(false);
        }
    }

    public interface OnProgressChangedListener {
        void onDegreeChange(SeekBar seekBar, int progress);
    }
}
