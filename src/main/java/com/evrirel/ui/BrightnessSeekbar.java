/*
 * Combines an auto checkbox with two seekbars: a manual one (0..100) and an offset one (0..20,
 * shown as -10..+10). Only the panel that matches the checkbox is visible: the offset panel when
 * it is checked, the manual panel otherwise. The checkbox handler is wired in the constructor. The
 * seek and touch handlers are wired only by setOnBrightnessChangeListener, so no floating value
 * label or progress callback exists until that is called. While a thumb moves, a label follows it;
 * on release the listener gets the raw progress and the label is hidden.
 */
package com.evrirel.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrirel.ui.widget.SmartSeekBar;

public class BrightnessSeekbar extends LinearLayout {

    /**
     * Upper bound of the manual bar and the range that setDefaultManualProgress accepts.
     */
    private static final int SEEKBAR_MANUAL_MAX = 100;
    /**
     * The offset bar spans 0..20, and its labels subtract 10, so the user sees -10..+10 with raw
     * 10 as zero.
     */
    private static final int SEEKBAR_OFFSET_MAX = 20;

    private SmartSeekBar sbManual;
    private TextView tvManualValue;
    private SmartSeekBar sbOffset;
    private TextView tvOffsetValue;

    private AudiCheckbox cbAuto;
    /**
     * Panel shown while the auto checkbox is unchecked; viewOffset is shown while it is checked,
     * and every place in this class gives the two opposite visibilities.
     */
    private View viewManual;
    private View viewOffset;

    public OnProgressChangedListener onProgressChangedListener;
    public OnCheckboxCheckedChangeListener onCheckboxCheckedChangeListener;

    /**
     * Backs the isEnabled override; only setEnabled writes it, and it starts false.
     */
    private boolean enabled;

    public BrightnessSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.brightness_seekbar, this, true);

        sbManual = findViewById(R.id.libSbManual);
        tvManualValue = findViewById(R.id.tvManualValue);
        sbOffset = findViewById(R.id.libSbOffset);
        tvOffsetValue = findViewById(R.id.tvOffsetValue);
        cbAuto = findViewById(R.id.libChkManual);
        viewManual = findViewById(R.id.viewManual);
        viewOffset = findViewById(R.id.viewOffset);

        // Labels stay hidden until a thumb is pressed or moved.
        tvManualValue.setVisibility(INVISIBLE);
        tvOffsetValue.setVisibility(INVISIBLE);

        // Maxima and the initial panel state are applied only when inflated with attributes at
        // runtime; in the layout editor the bars keep whatever maxima they already have.
        if (attrs != null && !isInEditMode()) {
            sbManual.setMax(SEEKBAR_MANUAL_MAX);
            sbOffset.setMax(SEEKBAR_OFFSET_MAX);

            // isEnabled reads the enabled field rather than the View flag, so the alpha matches
            // what setEnabled would apply: full when enabled, 0.3 when disabled.
            if (isEnabled()) {
                cbAuto.setAlpha(1f);
            } else {
                cbAuto.setAlpha(0.3f);
            }

            viewOffset.setVisibility(cbAuto.isChecked() ? VISIBLE : INVISIBLE);
            viewManual.setVisibility(cbAuto.isChecked() ? INVISIBLE : VISIBLE);
        }

        // Registered outside the attrs check, so the checkbox swaps panels even without
        // attributes.
        setupAutoCheckbox();
    }

    /**
     * Stores the listener and installs the seek and touch handlers on both bars; calling it again
     * replaces all four handlers along with the listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setOnBrightnessChangeListener(final OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;

        // Manual Seekbar
        sbManual.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves and refreshes the label on every progress change reported to this
                // callback.
                setValueAlongTheSeekBar(seekBar, tvManualValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The field is read once into a local, so a listener cleared between the null
                // check and the call cannot cause a null dereference.
                final OnProgressChangedListener temp = onProgressChangedListener;
                if (temp != null) {
                    // Fires only when the finger lifts, passing the raw progress.
                    temp.onManualProgressChanged(seekBar, seekBar.getProgress());
                }
                tvManualValue.setVisibility(View.INVISIBLE);
            }
        });

        // Manual Seekbar touch
        sbManual.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float down = Float.MIN_VALUE;
                Drawable thumb = sbManual.getThumb();

                // Shows the label as soon as a press lands inside the thumb's bounds, before any
                // progress change arrives.
                if (event.getAction() == MotionEvent.ACTION_DOWN &&
                        event.getX() >= thumb.getBounds().left && event.getX() <= thumb.getBounds().right &&
                        event.getY() >= thumb.getBounds().top && event.getY() <= thumb.getBounds().bottom) {
                    setValueAlongTheSeekBar(sbManual, tvManualValue);
                }

                if (event.getAction() == MotionEvent.ACTION_UP &&
                        event.getX() >= thumb.getBounds().left && event.getX() <= thumb.getBounds().right &&
                        event.getY() >= thumb.getBounds().top && event.getY() <= thumb.getBounds().bottom &&
                        Math.abs(event.getX() - down) < 0.001f) {
                    tvManualValue.setVisibility(View.INVISIBLE);
                }
                // Returning false lets the SeekBar still handle the event, so dragging works as
                // usual.
                return false;
            }
        });

        // Offset Seekbar
        sbOffset.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvOffsetValue.setVisibility(View.VISIBLE);
                // Same placement as setValueAlongTheSeekBar, but the text is shifted by 10:
                // progress 15 shows as 5 and progress 0 as -10.
                int val = (seekBar.getProgress() * (seekBar.getWidth() - 3 * seekBar.getThumbOffset())) / seekBar.getMax();
                tvOffsetValue.setText(String.valueOf(seekBar.getProgress() - 10));
                tvOffsetValue.setX(seekBar.getX() + val + seekBar.getThumbOffset() / 6);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final OnProgressChangedListener temp = onProgressChangedListener;
                if (temp != null) {
                    // Passes the raw 0..20 progress, not the shifted value shown in the label.
                    temp.onOffsetProgressChanged(seekBar, seekBar.getProgress());
                }
                tvOffsetValue.setVisibility(View.INVISIBLE);
            }
        });

        // Offset Seekbar touch
        sbOffset.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float down = Float.MIN_VALUE;
                Drawable thumb = sbOffset.getThumb();

                if (event.getAction() == MotionEvent.ACTION_DOWN &&
                        event.getX() >= thumb.getBounds().left && event.getX() <= thumb.getBounds().right &&
                        event.getY() >= thumb.getBounds().top && event.getY() <= thumb.getBounds().bottom) {
                    down = event.getX();
                    tvOffsetValue.setVisibility(View.VISIBLE);
                    // Repeats the offset change callback's placement and shifted text, so the
                    // label appears the moment the thumb is pressed.
                    int val = (sbOffset.getProgress() * (sbOffset.getWidth() - 3 * sbOffset.getThumbOffset())) / sbOffset.getMax();
                    tvOffsetValue.setText(String.valueOf(sbOffset.getProgress() - 10));
                    tvOffsetValue.setX(sbOffset.getX() + val + sbOffset.getThumbOffset() / 6);
                }

                if (event.getAction() == MotionEvent.ACTION_UP &&
                        event.getX() >= thumb.getBounds().left && event.getX() <= thumb.getBounds().right &&
                        event.getY() >= thumb.getBounds().top && event.getY() <= thumb.getBounds().bottom &&
                        Math.abs(event.getX() - down) < 0.001f) {
                    tvOffsetValue.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
    }

    /**
     * Shows the label over the thumb. Progress is scaled to the width minus three thumb offsets,
     * then moved by the bar's x and one sixth of the thumb offset. Example: progress 50, max 100,
     * width 400, thumb offset 20 gives 50*340/100 = 170, and 20/6 = 3 in integer division, so x is
     * the bar's x plus 173. The text is the raw progress.
     */
    private void setValueAlongTheSeekBar(SeekBar seekBar, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        int val = (seekBar.getProgress() * (seekBar.getWidth() - 3 * seekBar.getThumbOffset())) / seekBar.getMax();
        textView.setText(String.valueOf(seekBar.getProgress()));
        textView.setX(seekBar.getX() + val + seekBar.getThumbOffset() / 6);
    }

    /**
     * Only stored; the checkbox handler reads the field on each change, so setting it later still
     * takes effect.
     */
    public void setOnCheckboxCheckedChangeListener(final OnCheckboxCheckedChangeListener onCheckboxCheckedChangeListener) {
        this.onCheckboxCheckedChangeListener = onCheckboxCheckedChangeListener;
    }

    private void setupAutoCheckbox() {
        // Panels switch first; then the outside listener is told, if one is set.
        cbAuto.setOnAudiCheckedChangeListener(new OnAudiCheckedChangeListener() {
            @Override
            public void onAudiCheckedChange(boolean isChecked) {
                updateViewEnable(isChecked);
                if (onCheckboxCheckedChangeListener != null) {
                    onCheckboxCheckedChangeListener.onAutoChecked(isChecked);
                }
            }
        });
    }

    public AudiCheckbox getCbAuto() {
        return cbAuto;
    }

    /**
     * Out-of-range values such as -1 or 101 are ignored and leave the current progress unchanged.
     */
    public void setDefaultManualProgress(int progress) {
        if (progress >= 0 && progress <= SEEKBAR_MANUAL_MAX) {
            sbManual.setProgressWithoutTrigger(progress);
        }
    }

    /**
     * Takes the raw 0..20 value, where 10 is shown as 0; values such as -1 or 21 are ignored.
     */
    public void setDefaultOffsetProgress(int progress) {
        if (progress >= 0 && progress <= SEEKBAR_OFFSET_MAX) {
            sbOffset.setProgressWithoutTrigger(progress);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * When disabled, the checkbox is dimmed to 0.3 and made unclickable and both bars are
     * disabled. The panel for the current checkbox state is then re-applied; panels stay visible
     * in either case.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        cbAuto.setClickable(enabled);
        cbAuto.setAlpha(enabled ? 1f : 0.3f);
        sbManual.setEnabled(enabled);
        sbOffset.setEnabled(enabled);

        updateViewEnable(cbAuto.isChecked());
    }

    /**
     * Changes only visibility: a checked state shows the offset panel and an unchecked state shows
     * the manual panel.
     */
    private void updateViewEnable(boolean isChecked) {
        viewOffset.setVisibility(isChecked ? VISIBLE : INVISIBLE);
        viewManual.setVisibility(isChecked ? INVISIBLE : VISIBLE);
    }

    /**
     * Both methods fire on release with the raw progress of the bar that is passed in.
     */
    public interface OnProgressChangedListener {
        void onManualProgressChanged(SeekBar seekBar, int progress);
        void onOffsetProgressChanged(SeekBar seekBar, int progress);
    }

    /**
     * Receives the new auto state after the panels have already been switched.
     */
    public interface OnCheckboxCheckedChangeListener {
        void onAutoChecked(boolean isChecked);
    }
}
