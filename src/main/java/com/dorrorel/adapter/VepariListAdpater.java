/*
 * Builds grid cells for a list of local files. Glide loads each file into an ImageView, and the
 * shared MaraBapaNaVar.videoFlag decides whether the play icon shows. getView inflates a fresh
 * cell on every call and does not reuse convertView.
 */
package com.dorrorel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrorel.R;
import com.dorrorel.ui.MaraBapaNaVar;

import java.io.File;
import java.util.ArrayList;

/**
 * GridView adapter over local files. The global videoFlag decides whether every item is drawn as a
 * video with a play overlay.
 */
public class VepariListAdpater extends BaseAdapter {
    Context context;
    /**
     * The caller's list object, kept without a copy; getCount and getView index into it directly.
     */
    ArrayList<File> listFiles;

    public VepariListAdpater(Context context, ArrayList<File> listFiles) {
        this.context = context;
        this.listFiles = listFiles;
    }

    @Override
    public int getCount() {
        return listFiles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than the file, so callers must read listFiles themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.malmatelist, parent, false);


        ImageView imageView = view.findViewById(R.id.itemName);
        ImageView play = view.findViewById(R.id.play);
        // The flag is read once per cell, so all cells drawn after a change use the new mode.
        if (MaraBapaNaVar.videoFlag) {
            // thumbnail(.5f) first loads a copy at half the target size while the full load runs;
            // only video cells ask for it.
            Glide.with(context).load(Uri.fromFile(new File(listFiles.get(position).getAbsolutePath()))).placeholder(R.drawable.pleaseload).thumbnail(.5f).into(imageView);
            play.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(Uri.fromFile(new File(listFiles.get(position).getAbsolutePath()))).placeholder(R.drawable.pleaseload).into(imageView);
            play.setVisibility(View.GONE);
        }
        return view;
    }
}
