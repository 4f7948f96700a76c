package com.qiyukf.unicorn.widget.dialog;

import android.content.Context;

/**
 * The choices of a robot's multiple choice, under its title.
 */
public class ChoiceDialog extends ListDialog {
    public ChoiceDialog(Context context, int gravity) {
        super(context, gravity);
    }
}
