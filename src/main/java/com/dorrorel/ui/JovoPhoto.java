/*
 * A CardSliderLayoutManager driven by CardSliderViewUpdater lays out SideOpenAdpater's cards in
 * one row, which then scrolls straight to the index carried in the intent.
 */
package com.dorrorel.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.R;
import com.dorrorel.adapter.SideOpenAdpater;
import com.ramotion.cardslider.CardSliderLayoutManager;

/**
 * Shows MaraBapaNaVar.imgFiles as a row of cards, starting at the picture whose index arrives in
 * the "pos" extra. A tap on a card offers to save it into the gallery.
 */
public class JovoPhoto extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jovophoto);
        getSupportActionBar().hide();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // 24 dp converted to pixels, with the cast truncating the result: density 2.0 gives 48,
        // 2.625 gives 63, 1.33 gives 31.
        int activeCardLeft = (int) (24 * getResources().getDisplayMetrics().density);
        recyclerView.setLayoutManager(new CardSliderLayoutManager(activeCardLeft, new CardSliderViewUpdater()));
        recyclerView.setAdapter(new SideOpenAdpater(this));
        // Without a pos extra the row starts at card 0.
        recyclerView.scrollToPosition(getIntent().getIntExtra("pos", 0));
    }
}
