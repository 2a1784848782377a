// Stand-in for the card slider library com.ramotion.cardslider, which no registry serves: a small
// layout manager that lays the cards out in a row, the active one at activeCardLeft and each next
// one a card width further, scrolls them sideways, and hands each card it lays out to its view
// updater.
package com.ramotion.cardslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardSliderLayoutManager extends RecyclerView.LayoutManager {
    private final int activeCardLeft;
    private final DefaultViewUpdater viewUpdater;
    /** The active card's adapter position, between two whole numbers while the row is dragged. */
    private float activePosition;

    public CardSliderLayoutManager(int activeCardLeft, DefaultViewUpdater viewUpdater) {
        this.activeCardLeft = activeCardLeft;
        this.viewUpdater = viewUpdater;
        viewUpdater.layoutManager = this;
    }

    public int getActiveCardLeft() {
        return activeCardLeft;
    }

    /** Cards leave activeCardLeft free on both sides of the active one. */
    private int getCardWidth() {
        return getWidth() - 2 * activeCardLeft;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void scrollToPosition(int position) {
        activePosition = position;
        requestLayout();
    }

    /** A card that takes focus doesn't scroll the row: the active card stays the one scrolled to. */
    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int cardWidth = getCardWidth();
        if (cardWidth <= 0) {
            return 0;
        }
        float before = activePosition;
        activePosition += dx / (float) cardWidth;
        fill(recycler, state);
        return Math.round((activePosition - before) * cardWidth);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int cardWidth = getCardWidth();
        if (cardWidth > 0) {
            activePosition = Math.max(0, Math.min(activePosition, state.getItemCount() - 1));
            for (int i = Math.max(0, (int) activePosition - 1); i < state.getItemCount(); i++) {
                int left = activeCardLeft + Math.round((i - activePosition) * cardWidth);
                if (left >= getWidth()) {
                    break;
                }
                if (left + cardWidth <= 0) {
                    continue;
                }
                View card = recycler.getViewForPosition(i);
                addView(card);
                measureChildWithMargins(card, getWidth() - cardWidth, 0);
                layoutDecoratedWithMargins(card, left, 0, left + cardWidth, getHeight());
                viewUpdater.updateView(card, i - activePosition);
            }
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            removeAndRecycleView(scrap.get(i).itemView, recycler);
        }
    }
}
