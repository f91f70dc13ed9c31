/*
 * Colors a date label using an overdue rule supplied by the caller, with a normal color and an
 * overdue color read from XML attributes or from fallback resources. The shorter constructors
 * delegate to the three-argument one.
 */
package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lanvaza.plant.R;

import java.util.Date;

public class DueDateView extends AppCompatTextView {

    public interface DateCondition {
        boolean isOverdue(Date date);
    }

    private int normalColor;
    private int overdueColor;

    public DueDateView(Context context) {
        this(context, null);
    }

    public DueDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DueDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs both colors stay 0, which is fully transparent.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DueDateView);
            // Indexes 0 and 1 follow the attribute order of the DueDateView styleable, and recycle
            // must come after both reads.
            normalColor = typedArray.getColor(0,
                    ContextCompat.getColor(context, R.color.plant_color_jungle));
            overdueColor = typedArray.getColor(1,
                    ContextCompat.getColor(context, R.color.plant_color_red));
            typedArray.recycle();
        }
    }

    /**
     * dateCondition must be non-null; date is passed to it unchanged, so whether a null date works
     * depends on that condition.
     */
    public void setTextColorByDate(Date date, DateCondition dateCondition) {
        if (dateCondition.isOverdue(date)) {
            setTextColor(overdueColor);
        } else {
            setTextColor(normalColor);
        }
    }
}
