package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A single-line field whose text is masked as a password.
 */
public class PassWordEditText extends AppCompatEditText {

    public PassWordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
