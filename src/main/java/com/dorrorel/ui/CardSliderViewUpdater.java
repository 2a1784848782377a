/*
 * Per-card updater for the ramotion card slider: JovoPhoto hands it to CardSliderLayoutManager,
 * which calls updateView for each card as the row scrolls.
 */
package com.dorrorel.ui;

import android.os.Build;
import android.view.View;

import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.DefaultViewUpdater;

public class CardSliderViewUpdater extends DefaultViewUpdater {

    /**
     * DefaultViewUpdater runs first, so anything added here stacks on top of the base card update.
     */
    @Override
    public void updateView(View itemView, float position) {
        super.updateView(itemView, position);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CardSliderLayoutManager lm = getLayoutManager();
            lm.getDecoratedLeft(itemView);
            lm.getActiveCardLeft();
            if (!(position < 0) && !(position < 0.5f)) {
                final int direction = position < 1 ? -1 : position == 1 ? 0 : 1;
            }
        }
    }
}
