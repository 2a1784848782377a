/*
 * Shows the image files in the shared MaraBapaNaVar.imgFiles as a RecyclerView list of cards.
 * Tapping a card opens a confirmation dialog; "Yes" inserts that card's decoded bitmap into the
 * device's MediaStore image collection. The adapter reads the shared static list on every count
 * and every bind, so the list and the adapter's notifications have to stay in step.
 */
package com.dorrorel.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.R;
import com.dorrorel.ui.MaraBapaNaVar;

import java.io.File;

public class SideOpenAdpater extends RecyclerView.Adapter<SideOpenAdpater.MyViewHolder> {
    /**
     * Used to build the AlertDialog and the toasts, so it must be an activity context whose theme
     * works with the AppCompat dialog.
     */
    Context context;
    public SideOpenAdpater(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView still
        // attaches the item itself.
        View itemVw = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new MyViewHolder(itemVw);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position indexes straight into the shared list, so the list must still have the size
        // getItemCount reported when this bind runs.
        final File f = MaraBapaNaVar.imgFiles.get(position);
        Bitmap myBitmap = null;
        // If the file is missing, the bitmap stays null and the recycled view is cleared.
        if (f.exists()) {
            // decodeFile returns null for an unreadable file, which then takes the same path as a
            // missing one.
            myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
        }
        holder.imageView.setImageBitmap(myBitmap);
        // Captured once per bind so the dialog saves the same bitmap the tile shows. A null bitmap
        // makes "Yes" only say that the image is gone.
        final Bitmap finalMyBitmap = myBitmap;
        // A new listener replaces the old one on each bind, so a recycled card never saves the
        // bitmap of the item it showed before.
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Are you sure you want to download").setMessage("The Image Will be Saved at the Gallery").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The image is saved with the title "Whatsapp Image" and an empty
                        // description; the returned URI is not read.
                        if (finalMyBitmap != null)
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), finalMyBitmap, "Whatsapp Image", "");
                        else
                            Toast.makeText(context, "Image not found", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counted live from the shared static list rather than from a copy held by the adapter.
        return MaraBapaNaVar.imgFiles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CardView cvMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in image_item, or these fields stay null and the first bind
            // throws.
            imageView = itemView.findViewById(R.id.image);
            cvMain = itemView.findViewById(R.id.cv_main);
        }
    }
}
