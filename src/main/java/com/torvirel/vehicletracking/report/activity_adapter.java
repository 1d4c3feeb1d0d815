/*
 * Binds each vehiclelist_model of a list to a vehicle_list_item row that shows its project and
 * hours text. A tap on the row starts search_data with the model's ref number and hours as extras.
 * The list is kept by reference, so its owner decides when the rows change; acitivity_fragment
 * builds a new adapter over its growing list for each reply.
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

public class activity_adapter extends RecyclerView.Adapter<activity_adapter.ViewHolder> {
    public Context context;
    private List<vehiclelist_model> vehiclelist_models;
    public static final String mypreference = "mypref";
    public static final String edittext = "textkey";
    /**
     * One Intent shared by every instance, replaced on each tap before it is started.
     */
    static Intent intent;


    //Initializing the dataset
    public activity_adapter(Context context, List<vehiclelist_model> vehiclelist_models) {
        this.context = context;
        this.vehiclelist_models = vehiclelist_models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot false lets RecyclerView add the row itself, while the parent still supplies
        // its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item, parent, false);

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //Getting the vehiclelist_model for the specified position
        vehiclelist_model vehiclelist_models1 = vehiclelist_models.get(position);

        holder.vehiclename.setText(vehiclelist_models1.getVechicle_project());
        holder.vehiclehour.setText(vehiclelist_models1.getVechicle_hours());
        // A new listener on each bind captures the model at this position, so a recycled holder
        // opens the row it shows now, not the one it showed before.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intent = new Intent(v.getContext(), search_data.class);
                // ref_no and hrs are the extra names search_data receives.
                intent.putExtra("ref_no", vehiclelist_models1.getRefno());
                intent.putExtra("hrs", vehiclelist_models1.getVechicle_hours());
                System.out.println("looooo" +vehiclelist_models1.getRefno());
                v.getContext().startActivity(intent);
            }
        });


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

        }
    }
}
