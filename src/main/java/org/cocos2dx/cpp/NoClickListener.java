/*
 * Click listener for the dialog's No button that runs its mOnNo callback; when that callback is
 * null, the click does nothing.
 */
package org.cocos2dx.cpp;

import android.view.View;

class NoClickListener implements View.OnClickListener {

    final A3YesNoDialog yesNoDialog;

    NoClickListener(A3YesNoDialog yesNoDialog) {
        this.yesNoDialog = yesNoDialog;
    }

    @Override
    public void onClick(View view) {
        if (yesNoDialog.mOnNo != null) {
            yesNoDialog.mOnNo.onSuccess();
        }
    }
}
