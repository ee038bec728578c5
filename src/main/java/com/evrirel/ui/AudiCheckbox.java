/*
 * Checkbox that takes its font from an asset named in XML and drops to half opacity while
 * unchecked. One internal OnCheckedChangeListener forwards each change to the optional
 * OnAudiCheckedChangeListener and then sets the alpha. Because of that, setCheckedWithoutTrigger
 * can silence the outside listener while the alpha still follows the state.
 */
package com.evrirel.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.evrirel.general.manager.FontManager;

public class AudiCheckbox extends AppCompatCheckBox {
	private OnAudiCheckedChangeListener onAudiCheckedChangeListener;
	private OnAudiCheckedChangeListener onAudiCheckedChangeListenerBak;
	private Context context;

	public AudiCheckbox(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// In the layout editor nothing more runs: no font, no listener and no initial alpha.
		if (isInEditMode())
			return;

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.AudiCheckbox);
		if (typedArray != null) {
			try {
				setFontAsset(typedArray.getString(R.styleable.AudiCheckbox_checkbox_typefaceAsset));
			} finally {
				typedArray.recycle();
			}
		}

		setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (onAudiCheckedChangeListener != null)
					onAudiCheckedChangeListener.onAudiCheckedChange(isChecked);
				if (!isChecked) {
					setAlpha(0.5f);
				} else {
					setAlpha(1f);
				}
			}
		});
		// The listener fires only on changes, so the alpha for the starting state is set here.
		setAlpha(isChecked() ? 1f : 0.5f);
	}

	private void setFontAsset(String fontAsset) {
		if (!TextUtils.isEmpty(fontAsset)) {
			Typeface typeface = FontManager.getInstance(context)
					.getFont(fontAsset);

			int style = Typeface.NORMAL;

			// The current style, such as bold, is kept when the asset font is applied; an empty
			// asset name or a null font leaves the typeface as it was.
			if (getTypeface() != null)
				style = getTypeface().getStyle();

			if (typeface != null)
				setTypeface(typeface, style);
		}
	}

	public void setOnAudiCheckedChangeListener(OnAudiCheckedChangeListener onAudiCheckedChangeListener){
		// Passing null saves the current listener as the backup that setCheckedWithoutTrigger
		// restores.
		if (onAudiCheckedChangeListener == null) {
			onAudiCheckedChangeListenerBak = this.onAudiCheckedChangeListener;
		}
		this.onAudiCheckedChangeListener = onAudiCheckedChangeListener;
	}

	public void setCheckedWithoutTrigger(boolean value){
		setOnAudiCheckedChangeListener(null);
		setChecked(value);
		setOnAudiCheckedChangeListener(onAudiCheckedChangeListenerBak);
	}

}
