/*
 * Shows a list of vehicle_eff_model rows in a RecyclerView, one inflated search layout per row,
 * with the row's getVechicle_project text, its hours and its efficiency as a percentage.
 * onBindViewHolder parses the efficiency as a number and shows it in one of three text views by
 * band. It then sets a click listener that opens search_date with the row's ref number and hours
 * as extras. The list is kept as passed in, so binding and getItemCount follow whatever the owner
 * puts in it.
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

public class day_adapter extends RecyclerView.Adapter<day_adapter.ViewHolder> {

    public Context context;
    private List<vehicle_eff_model> vehiclelist_models;
    /**
     * Shared by every adapter and holder; each click assigns a fresh Intent to it just before
     * starting the activity, so no earlier value is relied on.
     */
    static Intent intent;

    public static final String mypreference = "mypref";
    public static final String edittext = "textkey";


    public day_adapter(Context context, List<vehicle_eff_model> vehiclelist_models) {
        this.context = context;
        this.vehiclelist_models = vehiclelist_models;
    }


    /**
     * Looks up the row's views once per inflated layout, so binding does no lookups; R.id.relative
     * must exist in the layout, as a listener is set on it right away.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView vehiclename;
        public TextView vehiclehour;
        public TextView week1, week2, week3;
        public ImageView imageView;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.arrow);

            vehiclename = itemView.findViewById(R.id.vehiclelist_name);
            vehiclehour = itemView.findViewById(R.id.vehiclelist_hours);

            week1 = itemView.findViewById(R.id.w1);
            week2 = itemView.findViewById(R.id.w2);
            week3 = itemView.findViewById(R.id.w3);

            relativeLayout = itemView.findViewById(R.id.relative);

            // This listener opens search_date with no extras, and onBindViewHolder replaces it on
            // every bind, so it only stands until the holder is first bound.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    intent = new Intent(v.getContext(), search_date.class);
                    v.getContext().startActivity(intent);

                }
            });


        }


    }


    @Override
    public day_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(day_adapter.ViewHolder holder, final int position) {
        final vehicle_eff_model vehiclelistModel = vehiclelist_models.get(position);
        holder.vehiclename.setText(vehiclelistModel.getVechicle_project());
        holder.vehiclehour.setText(vehiclelistModel.getVechicle_hours());


        // Throws NumberFormatException on text that is not a number and NullPointerException on
        // null, so every model needs a numeric efficiency string such as "86.7".
        double val1 = Double.parseDouble(vehiclelistModel.getEfficency());

        // Bands: 95 and above uses week1, 80 to below 95 uses week2, below 80 uses week3. Exactly
        // 95 takes this first branch. Each branch hides the other two views because holders are
        // recycled, and sets the hours' left padding, which only the low band shifts.
        if (val1 >= 95) {

            holder.week1.setText(vehiclelistModel.getEfficency() + "%");
            holder.week1.setVisibility(View.VISIBLE);

            holder.week2.setVisibility(View.GONE);
            holder.week3.setVisibility(View.GONE);
            holder.vehiclehour.setPadding(0,0,0,0);

        } else if (val1 >= 80 && val1 <= 95) {
            holder.week2.setText(vehiclelistModel.getEfficency() + "%");

            holder.week1.setVisibility(View.GONE);
            holder.week2.setVisibility(View.VISIBLE);
            holder.week3.setVisibility(View.GONE);
            holder.vehiclehour.setPadding(0,0,0,0);

        }
        else if (val1 < 80) {
            holder.week3.setText(vehiclelistModel.getEfficency() + "%");
            holder.week1.setVisibility(View.GONE);
            holder.week2.setVisibility(View.GONE);
            holder.week3.setVisibility(View.VISIBLE);
            holder.vehiclehour.setPadding(50,0,0,0);

        }

        // Captures this position's model, so a tap sends that row's ref under "ref_no1" and its
        // hours under "hrs"; set on every bind because a recycled holder would otherwise keep the
        // previous row's listener.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(v.getContext(), search_date.class);
                intent.putExtra("ref_no1",vehiclelistModel.getRefno());
                intent.putExtra("hrs",vehiclelistModel.getVechicle_hours());
                System.out.println("ref_no" + vehiclelistModel.getRefno());
                v.getContext().startActivity(intent);


            }
        });




    }


    @Override
    public int getItemCount() {
        // Reads the list live, so rows the owner adds are counted once it calls
        // notifyDataSetChanged.
        return vehiclelist_models.size();
    }


}
