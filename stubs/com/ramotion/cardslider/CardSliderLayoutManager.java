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
    /** Pixels scrolled past the first card: the active card is scrolled / card width. */
    private int scrolled;
    private int pendingPosition = RecyclerView.NO_POSITION;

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
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrolled = pendingPosition * getCardWidth();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int before = scrolled;
        scrolled += dx;
        fill(recycler, state);
        return scrolled - before;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int cardWidth = getCardWidth();
        if (cardWidth > 0) {
            scrolled = Math.max(0, Math.min(scrolled, (state.getItemCount() - 1) * cardWidth));
            for (int i = Math.max(0, (scrolled - activeCardLeft) / cardWidth); i < state.getItemCount(); i++) {
                int left = activeCardLeft + i * cardWidth - scrolled;
                if (left >= getWidth()) {
                    break;
                }
                View card = recycler.getViewForPosition(i);
                addView(card);
                measureChildWithMargins(card, getWidth() - cardWidth, 0);
                layoutDecoratedWithMargins(card, left, 0, left + cardWidth, getHeight());
                viewUpdater.updateView(card, (left - activeCardLeft) / (float) cardWidth);
            }
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            removeAndRecycleView(scrap.get(i).itemView, recycler);
        }
    }
}
