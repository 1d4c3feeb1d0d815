package com.torvirel.vehicletracking;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds vehicle rows. Each bind works out the row's duration from its start and end fields and
 * stores it in the shared list. It then updates the running total and the shared percentage for
 * that position.
 */
public class vechicle_adapter extends RecyclerView.Adapter<vechicle_adapter.MyViewHolder> {
    String hrs;
    /**
     * The list is static, so every adapter instance shares it. The row count and the stored hours
     * of earlier rows both come from this one list.
     */
    private static List<vechicle_model> vechicle_list;
    int hours1, min;
    String c;
    /**
     * dif to dif13 hold the running totals for positions 0 to 13, one field per position. A row at
     * position 14 or later computes no total and leaves the percentage as it was.
     */
    double dif,dif1,dif2,dif3,dif4,dif5,dif6,dif7,dif8,dif9,dif10,dif11,dif12,dif13;
    /**
     * Holds the text of the most recent percentage shown, without the "%" sign.
     */
    static String val_2;
  @Override
        public int getItemCount() {
        // The count comes from the static list shared by all instances.
        return vechicle_list.size();
        }
/**
 * Returns null for blank input or input with no dot. Otherwise it rounds to at most one fraction
 * digit and drops trailing zeros, so "50.0" becomes "50" and "8.30" becomes "8.3". Non-numeric
 * text that contains a dot throws NumberFormatException.
 */
private String formatValue(String s){
        if(s.trim().length()>0&& s.contains(".")) {
        Double d = new Double(s);
        DecimalFormat ad = new DecimalFormat("#.#");
        DecimalFormat b=new DecimalFormat("#.00");

        System.out.println("nandyy"+b.format(d));

        DecimalFormat a=new DecimalFormat("0.00");
        System.out.println("nandy"+a.format(d));

        return  ad.format(d);
        }
        return null;
        }
    /**
     * Each call depends on the fields left by earlier binds: the stored hours of earlier rows, and
     * the instance fields hours1, min and c that this call overwrites.
     */
    private void yourMethodName(MyViewHolder holder, int position,View view)
    {



        // Times are read in the same "HH.mm" form the hour field is written in, so "08.30" means
        // 8h30, with a dot rather than a colon.
        SimpleDateFormat df = new SimpleDateFormat("HH.mm");
        Date startDate = null, endDate = null;
        try {
            // Both fields must hold text in HH.mm form. A ParseException is swallowed here, so the
            // date stays null when the getTime calls below run.
            startDate = df.parse(holder.starttime.getText().toString()); // Convert your startTime to date
            endDate = df.parse(holder.endtime.getText().toString()); // Convert your endTime to date

        } catch (ParseException e) {
        }

        // Get finish time in millisecond
        long finishTime = endDate.getTime();

        // Get start time in millisecond
        long startTime = startDate.getTime();

        // Get total millisecond; negative when the end time is past midnight
        long totalTime = finishTime - startTime;

        // drop whole days
        long startTime1 = totalTime - (int) (totalTime / (24 * 60 * 60 * 1000)) * 24 * 60 * 60 * 1000;
        // calculate hours
        hours1 = (int) (startTime1 / (60 * 60 * 1000));

        // calculate minutes
        min = (int) (startTime1 - (hours1 * 60 * 60 * 1000)) / (60 * 1000);
        // Worked example, start 22.30 and end 01.15: the total is -76,500,000 ms, which gives
        // hours1 -21 and min -15. This step turns hours1 into 3, and the minute step below turns
        // it into 2 with min 45, so the result is 2h45.
        if (hours1 < 0){
            hours1 = 24 + hours1;

        }
        // This borrows one hour by casting hours1 + min/60 to int. For example, (int)(3 - 0.25)
        // gives 2. ff always lies between -1 and 0, so truncation lowers hours1 by one only when
        // hours1 is at least 1.
        if (min < 0){
            float ff = min / 60.0f;
            min = 60+min;
            hours1 = (int) (hours1+ff);
        }


        // c is built without zero padding, so 8h30 gives "8.30" and 8h05 gives "8.5". The hour
        // field below is built with padding instead.
        c = hours1 + "." + min;
        Double.parseDouble(hours1 + "." + min);
        Log.d("ANSWER",c);


        // The field shows hours and minutes as one decimal of at most one fraction digit. For
        // example, "08.30" shows as "8.3" and "10.00" shows as "10". formatValue never returns
        // null here, because the padded text always contains a dot.
        holder.hour.setText( formatValue(String.format("%02d.%02d", hours1, min)));
        Log.d("ANS",holder.hour.getText().toString());

        // The displayed text is copied into the model so that rows bound later can add this row's
        // hours. Each row's total reads the stored hours of every earlier row, so those rows must
        // already have been bound.
        vechicle_list.get(position).setVechicle_hours(holder.hour.getText().toString());

        // The hour field is given the bounds "0" and "24".
        holder.hour.setFilters(new InputFilter[]{new InputFilterMinMax("0","24")});

        ConvertHours(hours1,holder,position);

        // running total of the hours of all rows up to this one
        if (position==0)
        {
            // Row 0 has no earlier rows, so its total is just this row's own duration. It is taken
            // from c as it stands, without passing it through formatValue.
            dif=Double.parseDouble(c);
            float sum = Float.parseFloat(c);
            System.out.println("running"+position);
            System.out.println("run"+dif);
            System.out.println("run"+sum);
        }



            if (position==1) {

                hrs= vechicle_list.get(0).getVechicle_hours();
                System.out.println("dif"+hrs);
                // The stored text of row 0 is either "10" or a single-decimal value like "8.3",
                // and parseDouble accepts both forms. The minutes are added as decimal digits, not
                // as sixtieths of an hour.
                dif1 = Double.parseDouble(hrs) + Double.parseDouble(formatValue(c));
                System.out.println("running1"+position);
                System.out.println("run1"+dif1);

            }

        if (position==2) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            dif2 = Double.parseDouble(hrs) + Double.parseDouble(hr1)
                     +Double.parseDouble(formatValue(c));

        }
        if (position==3) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            dif3 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2) +
                    Double.parseDouble(formatValue(c));

        }
        if (position==4) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            dif4 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(formatValue(c));

        }
        if (position==5) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            dif5 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(formatValue(c));

        }
        if (position==6) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            String hr5= vechicle_list.get(5).getVechicle_hours();
            dif6 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5);

            // This is built in two steps, but the sum is the same as in the other positions: all
            // earlier rows plus this one.
            dif6 = Double.parseDouble(formatValue(c)) + dif6;

        }
        if (position==7) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            String hr5= vechicle_list.get(5).getVechicle_hours();
            String hr6= vechicle_list.get(6).getVechicle_hours();
            dif7 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(formatValue(c));

        }
        if (position==8) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            String hr5= vechicle_list.get(5).getVechicle_hours();
            String hr6= vechicle_list.get(6).getVechicle_hours();
            String hr7= vechicle_list.get(7).getVechicle_hours();
            dif8 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(formatValue(c));

        }
        if (position==9) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            String hr5= vechicle_list.get(5).getVechicle_hours();
            String hr6= vechicle_list.get(6).getVechicle_hours();
            String hr7= vechicle_list.get(7).getVechicle_hours();
            String hr8= vechicle_list.get(8).getVechicle_hours();
            dif9 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(formatValue(c));

        }
        if (position==10) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            String hr5= vechicle_list.get(5).getVechicle_hours();
            String hr6= vechicle_list.get(6).getVechicle_hours();
            String hr7= vechicle_list.get(7).getVechicle_hours();
            String hr8= vechicle_list.get(8).getVechicle_hours();
            String hr9= vechicle_list.get(9).getVechicle_hours();
            dif10 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(hr9)+Double.parseDouble(formatValue(c));

        }
        if (position==11) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            String hr5= vechicle_list.get(5).getVechicle_hours();
            String hr6= vechicle_list.get(6).getVechicle_hours();
            String hr7= vechicle_list.get(7).getVechicle_hours();
            String hr8= vechicle_list.get(8).getVechicle_hours();
            String hr9= vechicle_list.get(9).getVechicle_hours();

            String hr10= vechicle_list.get(10).getVechicle_hours();
            dif11 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(hr9)+Double.parseDouble(hr10)+Double.parseDouble(formatValue(c));

        }
        if (position==12) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            String hr5= vechicle_list.get(5).getVechicle_hours();
            String hr6= vechicle_list.get(6).getVechicle_hours();
            String hr7= vechicle_list.get(7).getVechicle_hours();
            String hr8= vechicle_list.get(8).getVechicle_hours();
            String hr9= vechicle_list.get(9).getVechicle_hours();

            String hr10= vechicle_list.get(10).getVechicle_hours();
            String hr11= vechicle_list.get(11).getVechicle_hours();
            dif12 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(hr9)+Double.parseDouble(hr10)+Double.parseDouble(hr11)+
                    Double.parseDouble(formatValue(c) );

        }
        if (position==13) {

            hrs= vechicle_list.get(0).getVechicle_hours();
            String hr1= vechicle_list.get(1).getVechicle_hours();
            String hr2= vechicle_list.get(2).getVechicle_hours();
            String hr3= vechicle_list.get(3).getVechicle_hours();
            String hr4= vechicle_list.get(4).getVechicle_hours();
            String hr5= vechicle_list.get(5).getVechicle_hours();
            String hr6= vechicle_list.get(6).getVechicle_hours();
            String hr7= vechicle_list.get(7).getVechicle_hours();
            String hr8= vechicle_list.get(8).getVechicle_hours();
            String hr9= vechicle_list.get(9).getVechicle_hours();

            String hr10= vechicle_list.get(10).getVechicle_hours();
            String hr11= vechicle_list.get(11).getVechicle_hours();
            String hr12= vechicle_list.get(12).getVechicle_hours();
            dif13 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(hr9)+Double.parseDouble(hr10)+Double.parseDouble(hr11)+
                    Double.parseDouble(hr12)+Double.parseDouble(formatValue(c));

        }



        // show the running total as a percentage of 15 hours, rejecting totals above 24 hours
        if (position==0) {
            // Worked example: a total of 7.5 gives 7.5 * 100 / 15 = 50.0, which formats to "50".
            // That parses back to 50.0, so the view shows "50.0%".
            if (dif <= 24) {
                double jjs = dif;

                // String.valueOf of a finite double always contains a dot, so formatValue cannot
                // return null on this path.
                Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                val_2 = String.valueOf(valt);
                // A single shared percentage view is overwritten by every bind. It ends up showing
                // the total of whichever row was bound last.
                vehicle_act.percent.setText(val_2 + "%");

                System.out.println("vimal" + val_2);
            } else {
                // This clears only the field. The hours already copied into the model stay there,
                // and rows bound later still add them.
                holder.hour.setText("");
                Toast.makeText(view.getContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
            }
        }
            else if (position==1) {
                if (dif1 <= 24) {
                    double jjs = dif1;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);


                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);
                } else {
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            }
            else if (position==2) {
                if (dif2 <= 24.00) {
                    double jjs = dif2;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);
                } else {
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            }
            else if (position==3) {
                if (dif3 <= 24) {
                    double jjs = dif3;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);

                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);
                } else {
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==4) {
                if (dif4 <= 24.00) {
                    double jjs = dif4;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==5) {
                if (dif5<=24) {
                    double jjs = dif5;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==6) {
                if (dif6<=24) {
                    double jjs = dif6;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==7) {
                if (dif7<=24) {
                    double jjs = dif7;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==8) {
                if (dif8<=24) {
                    double jjs = dif8;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==9) {
                if (dif9<=24) {
                    double jjs = dif9;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==10) {
                if (dif10<=24) {
                    double jjs = dif10;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==11) {
                if (dif11<=24) {
                    double jjs = dif11;

                    Double valt = Double.parseDouble( formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            } else if (position==12) {
                if (dif12<=24) {
                    double jjs = dif12;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            }
        else if (position==13) {
                if (dif13<=24) {
                    double jjs = dif13;

                    Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                    val_2 = String.valueOf(valt);
                    vehicle_act.percent.setText(val_2 + "%");

                    System.out.println("vimal" + val_2);

                }else{
                    holder.hour.setText("");
                    Toast.makeText(view.getContext(),"maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();
                }
            }



        }
}
