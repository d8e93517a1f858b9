/*
 * Click listener for the dialog's Yes button that runs its mOnYes callback; when that callback is
 * null, the click does nothing.
 */
package org.cocos2dx.cpp;

import android.view.View;

class YesClickListener implements View.OnClickListener {

    final A3YesNoDialog yesNoDialog;

    YesClickListener(A3YesNoDialog yesNoDialog) {
        this.yesNoDialog = yesNoDialog;
    }

    @Override
    public void onClick(View view) {
        if (yesNoDialog.mOnYes != null) {
            yesNoDialog.mOnYes.onSuccess();
        }
    }
}
