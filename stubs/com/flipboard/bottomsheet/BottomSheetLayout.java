/*
 * Stand-in for the Flipboard bottom sheet library's BottomSheetLayout, which no registry here
 * serves: a FrameLayout with only the two members the app calls. It never shows a sheet itself;
 * the app's chooser is a material bottom sheet dialog.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSheetShowing() {
        return false;
    }

    public void dismissSheet() {
    }
}
