/*
 * A radio button that restyles itself as a tab every time its checked state is set. When checked
 * it gets a primary-colored background with white text. When unchecked it gets a bordered drawable
 * with primary-colored text.
 */
package com.teldevik.statussaver.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.teldevik.statussaver.R;

public class TabRadioBox extends AppCompatRadioButton {

    public TabRadioBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked){
            setBackgroundResource(R.color.colorPrimary);
            this.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            setBackgroundResource(R.drawable.check_box_border);
            this.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The styling is applied before super, so the new look is already in place when
        // check-change listeners run inside super.setChecked.
        super.setChecked(checked);
    }
}
