package com.evnorio.guidaevai.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.evnorio.guidaevai.R;

/**
 * A TypefaceSpan that draws its text with a given Typeface, and the loader of the reading-friendly
 * (DSA) font used when SharedController.activateDsaFont is on.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private static Typeface dsaTypeface;

    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    /**
     * Loads the DSA font once and keeps it for the whole process.
     */
    public static synchronized Typeface getTypeface(Context context) {
        if (dsaTypeface == null) {
            dsaTypeface = ResourcesCompat.getFont(context, R.font.dsa_font);
        }
        return dsaTypeface;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    /**
     * Keeps the bold or italic style the text already had, faking it where the font lacks it.
     */
    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0)
            paint.setFakeBoldText(true);
        if ((fake & Typeface.ITALIC) != 0)
            paint.setTextSkewX(-0.25f);
        paint.setTypeface(tf);
    }
}
