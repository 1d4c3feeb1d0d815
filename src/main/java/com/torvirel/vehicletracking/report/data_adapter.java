/*
 * Binds each vehiclelist_model of a list to a vehicle_list_item row that shows only the project
 * and hours text. Unlike activity_adapter, it sets no click handler and hides the row's arrow. The
 * list is held by reference, so its owner must notify the adapter after changing it.
 */
package com.torvirel.vehicletracking.report;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.vehicletracking.R;

import java.util.List;

public class data_adapter extends RecyclerView.Adapter<data_adapter.ViewHolder> {
    public Context context;
    private List<vehiclelist_model> vehiclelist_models;
    public static final String mypreference = "mypref";
    public static final String edittext = "textkey";
    static Intent intent;


    //Initializing the dataset
    public data_adapter(Context context, List<vehiclelist_model> vehiclelist_models) {
        this.context = context;
        this.vehiclelist_models = vehiclelist_models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Uses the same row layout as the other report adapters; attachToRoot false leaves adding
        // the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item, parent, false);

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //Getting the vehiclelist_model for the specified position
        vehiclelist_model vehiclelist_models1 = vehiclelist_models.get(position);

        // Rows are display only: no listener is ever attached, so tapping a row does nothing.
        holder.vehiclename.setText(vehiclelist_models1.getVechicle_project());
        holder.vehiclehour.setText(vehiclelist_models1.getVechicle_hours());



    }


    @Override
    public int getItemCount() {
        return vehiclelist_models.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        //Views
        public TextView vehiclename, vehiclehour;
        public ImageView imageView;
        public RelativeLayout relativeLayout;


        //Initializing Views
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.arrow);
            vehiclename = (TextView) itemView.findViewById(R.id.vehiclelist_name);
            vehiclehour = (TextView) itemView.findViewById(R.id.vehiclelist_hours);
            relativeLayout = itemView.findViewById(R.id.relative);
            // Hidden once, when the holder is created; binding never shows it again, so every
            // reused row keeps it hidden, and GONE also frees its space.
            imageView.setVisibility(View.GONE);
        }
    }
}
