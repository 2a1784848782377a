// Stand-in for the card slider library com.ramotion.cardslider, which no registry serves: the
// view updater that CardSliderLayoutManager calls for each card it lays out.
package com.ramotion.cardslider;

import android.view.View;

public class DefaultViewUpdater {
    CardSliderLayoutManager layoutManager;

    /**
     * position is the card's place counted in cards from the active card (0): the further a card
     * lies from it, up to one card, the smaller and fainter it is drawn.
     */
    public void updateView(View itemView, float position) {
        float away = Math.min(Math.abs(position), 1f);
        itemView.setScaleX(1f - away * 0.2f);
        itemView.setScaleY(1f - away * 0.2f);
        itemView.setAlpha(1f - away * 0.5f);
    }

    public CardSliderLayoutManager getLayoutManager() {
        return layoutManager;
    }
}
