/*
 * Binds a caller-supplied list of ModelOfDataInRcyvw items to recycle_item rows. Each row puts the
 * item's name in a TextView and has Ion load its imageUrl into an ImageView. The adapter keeps the
 * caller's list object, so any change to that list shows up only after the adapter is notified.
 */
package com.dorrorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrorel.R;
import com.dorrorel.ui.ModelOfDataInRcyvw;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class UpadteKaroViewNeTeAdpter extends RecyclerView.Adapter<UpadteKaroViewNeTeAdpter.MyView> {
    Context context;
    /**
     * The same list object the caller passed; no copy is made, so it is shared with the caller.
     */
    ArrayList<ModelOfDataInRcyvw> rlist;

    public UpadteKaroViewNeTeAdpter(Context context, ArrayList<ModelOfDataInRcyvw> rlist) {

        this.context = context;
        this.rlist = rlist;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // position must be below rlist.size() as it stood when getItemCount last answered.
        ModelOfDataInRcyvw obj = rlist.get(position);
        holder.r_txt.setText(obj.name);
        // The placeholder is shown while Ion loads the image.
        Ion.with(holder.r_img).placeholder(R.drawable.pleaseload).load(obj.imageUrl);
    }
    @Override
    public int getItemCount() {
        // Read from the shared list each time, so it always reflects its current size.
        return rlist.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        ImageView r_img;
        TextView r_txt;

        public MyView(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in recycle_item, or binding fails on a null view.
            r_img = itemView.findViewById(R.id.r_img);
            r_txt = itemView.findViewById(R.id.r_txt);
        }
    }
}
