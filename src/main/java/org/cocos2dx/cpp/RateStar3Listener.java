/*
 * Records star 3 as the last one clicked on the rate dialog and has the dialog redraw its stars to
 * match.
 */
package org.cocos2dx.cpp;

import android.view.View;

class RateStar3Listener implements View.OnClickListener {

    final A3RateUsDialog2 rateUsDialog;

    RateStar3Listener(A3RateUsDialog2 rateUsDialog) {
        this.rateUsDialog = rateUsDialog;
    }

    @Override
    public void onClick(View view) {
        rateUsDialog.mLastClickedStar = 3;
        rateUsDialog.updateStars();
    }
}
