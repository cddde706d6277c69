// Stand-in for com.flyco.dialog.entity.DialogMenuItem (not served): one entry of a list dialog, text and optional icon.
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String operName;
    public int resId;

    public DialogMenuItem(String operName, int resId) {
        this.operName = operName;
        this.resId = resId;
    }
}
