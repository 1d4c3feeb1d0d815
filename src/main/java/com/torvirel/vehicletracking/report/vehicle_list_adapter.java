/*
 * Binds a list of vehiclelist_model rows to RecyclerView items inflated from R.layout.search. Each
 * row's hour string becomes a percentage of days times 15 hours, shown in one of three text views
 * by band. The list and day count come in through the constructor and are read on every bind, and
 * getItemCount follows the list's current size. Tapping a bound row starts fragment_activity with
 * the row's reference number, name and hours as extras. The Intent field is static, so every
 * adapter instance writes the same one.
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

import java.text.DecimalFormat;
import java.util.List;

public class vehicle_list_adapter extends RecyclerView.Adapter<vehicle_list_adapter.ViewHolder> {

    public Context context;
    private List<vehiclelist_model> vehiclelist_models;
    /**
     * Divisor for every row's efficiency, so a count of zero gives no finite percentage.
     */
    public int days;
    static Intent intent;
    public final static String mypreference = "mypref";
    public final static String edittext = "textkey";



    public vehicle_list_adapter(Context context, List<vehiclelist_model> vehiclelist_models, int days) {
        this.context = context;
        this.vehiclelist_models = vehiclelist_models;
        this.days = days;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the holder looks
        // up its child views once, here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        final vehiclelist_model vehiclelistModel = vehiclelist_models.get(position);
        // Keeps at most one decimal and drops a trailing zero: 85.714 becomes "85.7" and 80.0
        // becomes "80".
        DecimalFormat df = new DecimalFormat("###.#");

        // Efficiency in percent, based on 15 hours per day
        double total_hours = Double.parseDouble(vehiclelistModel.getVechicle_hours());
        // Example: hours "90" over days 7 gives 90 / 105 ≈ 0.857, so final_eff ≈ 85.7 and the
        // middle band is used. A non-numeric hours string makes parseDouble throw. With days 0 the
        // divisor is 0.0, so a positive total gives Infinity (first band) and a zero total gives
        // NaN, which matches no band.
        double total_eff = total_hours / (days * 15.0F);
        double final_eff = total_eff * 100;


        holder.vehiclename.setText(vehiclelistModel.getVechicle_project());
        holder.vehiclehour.setText(vehiclelistModel.getVechicle_hours());

        // 95 and above goes to week1, 80 up to below 95 to week2 (exactly 95 is caught here
        // first), under 80 to week3. Each band sets all three visibilities because a recycled
        // holder may still show its previous row's band.
        if (final_eff >= 95) {
            holder.week1.setText(df.format(final_eff)+"%");
            holder.week1.setVisibility(View.VISIBLE);
            holder.week2.setVisibility(View.GONE);
            holder.week3.setVisibility(View.GONE);


        } else if (final_eff >= 80 && final_eff <= 95) {
            holder.week2.setText(df.format(final_eff)+"%");

            holder.week1.setVisibility(View.GONE);
            holder.week2.setVisibility(View.VISIBLE);
            holder.week3.setVisibility(View.GONE);
        }else if (final_eff < 80){
            holder.week3.setText(df.format(final_eff)+"%");

            holder.week1.setVisibility(View.GONE);
            holder.week2.setVisibility(View.GONE);
            holder.week3.setVisibility(View.VISIBLE);
            holder.vehiclehour.setPadding(50,0,0,0);
        }

        // Replaces the listener the ViewHolder constructor set, so a bound row opens
        // fragment_activity instead of search_date.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(v.getContext(), fragment_activity.class);
                // Hours go out as the original string, not the computed percentage.
                intent.putExtra("ref_no", vehiclelistModel.getRefno());
               intent.putExtra("vehicle_name", vehiclelistModel.getVechicle_project());
                intent.putExtra("vehicle_hr",vehiclelistModel.getVechicle_hours());
                System.out.println("ppppp"+vehiclelistModel.getRefno());

                v.getContext().startActivity(intent);
            }
        });
    }






    @Override
    public int getItemCount() {
        return vehiclelist_models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{


        public TextView vehiclename;

        public TextView vehiclehour;
        public TextView week1;
        public TextView week2;
        public TextView week3;

        public ImageView imageView;
        public RelativeLayout relativeLayout;


        public ViewHolder(View itemView) {
            super(itemView);

            imageView =(ImageView) itemView.findViewById(R.id.arrow);
            vehiclename = (TextView) itemView.findViewById(R.id.vehiclelist_name);
            vehiclehour = (TextView)itemView.findViewById(R.id.vehiclelist_hours);
            week1=(TextView)itemView.findViewById(R.id.w1);
            week2 = (TextView)itemView.findViewById(R.id.w2);
            week3 = (TextView)itemView.findViewById(R.id.w3);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relative);

            // Opens search_date until onBindViewHolder first runs for this holder and installs its
            // own listener.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(v.getContext(), search_date.class);

                    v.getContext().startActivity(intent);
                }
            });




        }
    }
}
