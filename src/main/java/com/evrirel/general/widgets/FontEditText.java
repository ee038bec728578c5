/*
 * An EditText that, when inflated from XML, reads a font asset name from its edt_typefaceAsset
 * attribute and applies the matching Typeface from FontManager while keeping the current style.
 * All constructors chain into the three-argument one, which does the work and skips the font
 * lookup in layout-editor preview.
 */
package com.evrirel.general.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.evrirel.general.R;
import com.evrirel.general.manager.FontManager;

public class FontEditText extends AppCompatEditText {
    private Context context;

    public FontEditText(Context context) {
        this(context, null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        // Uses the theme's editTextStyle as the default style, so the view keeps ordinary EditText
        // styling.
        this(context, attrs, R.attr.editTextStyle);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        if (isInEditMode()) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FontEditText);
        if (ta != null) {
            try {
            	setFontAsset(ta.getString(R.styleable.FontEditText_edt_typefaceAsset));
            } finally {
                // Recycling in finally releases the TypedArray even if the font lookup throws.
                ta.recycle();
            }
        }
    }

    private void setFontAsset(String fontAsset) {
        if (!TextUtils.isEmpty(fontAsset)) {
            Typeface t = FontManager.getInstance(context).getFont(fontAsset);
            // Keeps the style already set, for example bold from textStyle, so only the family
            // changes; NORMAL when no typeface exists yet.
            int style = (getTypeface() == null) ? Typeface.NORMAL : getTypeface().getStyle();
            // A null font leaves the existing typeface untouched.
            if (t != null) {
                setTypeface(t, style);
            }
        }
    }
}
