/*
 * Dialog whose entire content is a single ProgressBar built in code, with no layout resource and
 * no text.
 */
package com.talrinex.imk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A loading dialog: a spinner. */
public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
