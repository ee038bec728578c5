/*
 * A TextView that, when inflated from XML, reads a font asset name from its typefaceAsset
 * attribute and applies the matching Typeface from FontManager while keeping the current style.
 * All constructors chain into the three-argument one, which does the work and skips the font
 * lookup in layout-editor preview.
 */
package com.evrirel.general.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.evrirel.general.R;
import com.evrirel.general.manager.FontManager;

public class FontTextView extends AppCompatTextView {
    private Context context;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        // Passes 0, so unlike FontEditText no theme default style attribute is applied on this
        // path.
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        if (isInEditMode()) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        if (ta != null) {
            try {
            	setFontAsset(ta.getString(R.styleable.FontTextView_typefaceAsset));
            } finally {
                ta.recycle();
            }
        }
    }

    private void setFontAsset(String fontAsset) {
        if (!TextUtils.isEmpty(fontAsset)) {
            Typeface t = FontManager.getInstance(context).getFont(fontAsset);
            // Preserves an existing bold or italic style; falls back to NORMAL when no typeface is
            // set.
            int style = (getTypeface() == null) ? Typeface.NORMAL : getTypeface().getStyle();
            if (t != null) {
                setTypeface(t, style);
            }
        }
    }
}
