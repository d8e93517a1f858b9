/*
 * Dialog key listener that consumes the back key, so a back press never reaches the dialog; other
 * keys pass through.
 */
package org.cocos2dx.cpp;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final A3Dialog dialog;

    BackKeyListener(A3Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }
}
