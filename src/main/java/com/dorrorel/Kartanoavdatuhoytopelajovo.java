/*
 * Builds the how-to list by pairing two parallel string resources, entry by entry, into
 * ModelOfDataInRcyvw rows. It hands the rows, in resource order, to a RecyclerView through
 * UpadteKaroViewNeTeAdpter.
 */
package com.dorrorel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.adapter.UpadteKaroViewNeTeAdpter;
import com.dorrorel.ui.ModelOfDataInRcyvw;

import java.util.ArrayList;

/**
 * How to use: one row per step of saving a status, each step's text and picture taken from the
 * string arrays howto_steps and howto_images.
 */
public class Kartanoavdatuhoytopelajovo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kartanoavdatuhoytopelajovo);
        getSupportActionBar().setTitle("How to use");

        String[] steps = getResources().getStringArray(R.array.howto_steps);
        String[] images = getResources().getStringArray(R.array.howto_images);
        ArrayList<ModelOfDataInRcyvw> list = new ArrayList<>();
        // The loop runs over howto_steps, so howto_images needs at least as many entries. One
        // entry fewer throws ArrayIndexOutOfBoundsException, while extra images are ignored.
        for (int i = 0; i < steps.length; i++) {
            list.add(new ModelOfDataInRcyvw(steps[i], images[i]));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // LinearLayoutManager defaults to a vertical list, so the steps stack top to bottom, one
        // row each.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new UpadteKaroViewNeTeAdpter(this, list));
    }
}
