package com.torvirel.vehicletracking;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TimePicker;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter for the rows of vehicle activity times. Each row has an activity name, a start and an
 * end time, and hour fields. Both time pickers reject a time that falls inside the range of any
 * earlier row. The list and the activity choices are static, so every instance of this adapter
 * shares them.
 */
public class vechicle_adapter extends RecyclerView.Adapter<vechicle_adapter.MyViewHolder> {
    /**
     * Static, so this list outlives any one adapter and is the same list for all of them. The time
     * checks below read other rows straight from it by index.
     */
    private static List<vechicle_model> vechicle_list;
    /**
     * The activity choices offered in the name dropdown. The item click handler indexes this list
     * by the dropdown position, so the dropdown must show these entries in the same order.
     */
    static List<Activity_model> act_list=new ArrayList<>();
    /**
     * Static flag read after an end time is accepted. When it is set, the current row's field
     * texts are copied into the last element of the list.
     */
    static boolean add_activity=false;
    View view;
    /**
     * Seed values for the end-time picker, shared by every row. Fields default to 0, so before any
     * pick the end picker opens at midnight.
     */
    private int mHour, mMinute;
    /**
     * Hour and minute of the most recent start pick in any row. They are only written and printed
     * here.
     */
    private int mhr, mMin;
     static String act_ref;
     /**
      * Holds only the start-time dialog. The end-time listener builds its own local dialog.
      */
     TimePickerDialog timePickerDialog;

     int size;
    /**
     * Start and end of the most recent picks through this adapter, from whichever row they came.
     * The end handler compares its value with sd, so sd may belong to a different row than the one
     * being edited.
     */
    float sd, ed;
    /**
     * Scratch values for the overlap checks: st is row 0's start and stN is row N's start. They
     * are reloaded from the list on every pick, so only the current pick's values matter. The
     * fields stop at index 13, which is why the checks cover rows 0 to 13 only.
     */
    double st, st1, st2, st3, st4, st5, st6, st7, st8, st9, st10, st11, st12, st13;
    /**
     * Scratch end times: edN is row N's end, reloaded from the list on every pick, like the start
     * fields above.
     */
    double ed0, ed1, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9, ed10, ed11, ed12, ed13;



    /**
     * Fills one row and attaches its listeners. The listeners capture this bind-time position, so
     * after rows are inserted or removed above it, the row must be rebound or its edits land on
     * the wrong list element.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final vechicle_model model=vechicle_list.get(position);


        holder.vechicle_name.setText(model.getVechicle_project());
        holder.hour.setText(model.getVechicle_hours());
        holder.starttime.setText(model.getStart_time());
          holder.endtime.setText(model.getEnd_time());
        holder.hour1.setText(model.getVechicle_hours1());


        // Button and field states are set only when detail is null. Otherwise a recycled holder
        // keeps whatever enabled state and colours it had from its previous bind.
        if (vehicle_act.detail==null){
            System.out.println("food"+vehicle_act.detail);
            // Status must be non-null here, or equalsIgnoreCase throws. The buttons belong to the
            // activity and are shared, so each bind writes the same state for the same Status.
            if (vehicle_act.Status.equalsIgnoreCase("0")){
                vehicle_act.submit.setVisibility(View.VISIBLE);
                vehicle_act.save.setVisibility(View.VISIBLE);
                vehicle_act.add_button.setVisibility(View.VISIBLE);
            }
            else if (vehicle_act.Status.equalsIgnoreCase("1")){
                // Status "1" hides submit and save but leaves the add button as it was, and it
                // does not change text colours.
                vehicle_act.submit.setVisibility(View.GONE);
                vehicle_act.save.setVisibility(View.GONE);
                holder.vechicle_name.setEnabled(false);
                holder.starttime.setEnabled(false);
                holder.endtime.setEnabled(false);
                holder.hour.setEnabled(false);
            }

            else if (vehicle_act.Status.equalsIgnoreCase("2")){
                System.out.println("sts"+vehicle_act.Status);
                // Status "2" hides all three buttons, disables the fields and greys their text.
                vehicle_act.add_button.setVisibility(View.GONE);
                vehicle_act.submit.setVisibility(View.GONE);
                vehicle_act.save.setVisibility(View.GONE);
                holder.vechicle_name.setEnabled(false);
                holder.vechicle_name.setTextColor(Color.parseColor("#414345"));
                holder.starttime.setTextColor(Color.parseColor("#414345"));
                holder.endtime.setTextColor(Color.parseColor("#414345"));
                holder.hour.setTextColor(Color.parseColor("#414345"));
                holder.starttime.setEnabled(false);
                holder.endtime.setEnabled(false);
                holder.hour.setEnabled(false);
            }

            else {
                // Any other Status shows all buttons and re-enables the fields. This undoes the
                // disabling a recycled holder may carry from a "1" or "2" bind.
                vehicle_act.add_button.setVisibility(View.VISIBLE);
                vehicle_act.submit.setVisibility(View.VISIBLE);
                vehicle_act.save.setVisibility(View.VISIBLE);
                holder.vechicle_name.setEnabled(true);
                holder.starttime.setEnabled(true);
                holder.endtime.setEnabled(true);
                holder.hour.setEnabled(true);
            }

        }

        holder.vechicle_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full list on a tap, without waiting for typed text.
                holder.vechicle_name.showDropDown();
            }
        });
        holder.vechicle_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("project"+i);
                // i is the index within the dropdown as shown. It maps to act_list only if the
                // dropdown lists act_list in the same order. Both the refno and the name are
                // written to the model, so they stay paired.
                vechicle_list.get(position).setRefno(act_list.get(i).getAct_refno());

                vechicle_list.get(position).setVechicle_project(act_list.get(i).getAct_name());

                System.out.println(" act_ref"+act_ref);
            }
        });

        holder.starttime.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View v)
            {

                SimpleDateFormat sdf = new SimpleDateFormat("HH.mm");
                Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                // The picker gives hourOfDay as 0 to 23 even though the dialog is built with
                // 24-hour view off, so the text below is always a 24-hour "HH.mm".
                timePickerDialog = new TimePickerDialog(v.getContext(),new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                    {
                         // Zero-padded "HH.mm" text parses as a decimal that sorts like clock
                         // time, because minutes never exceed 59. For example, "09.05" gives 9.05,
                         // "09.30" gives 9.3 and "10.00" gives 10.0, so 9.05 < 9.3 < 10.0.
                         holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                        System.out.println("pos"+position);
                      sd=Float.valueOf(holder.starttime.getText().toString());
                         String[] array = String.valueOf(sd).split("\\.");

                         int beforeDecimal = Integer.parseInt(array[0]);
                         int afterDecimal = Integer.parseInt(array[1]);
                        // A new start invalidates the row's end, so the end is cleared and the
                        // percent text is reset to "0%". The user must then pick the end after the
                        // start.
                        if (!holder.endtime.getText().toString().isEmpty()){
                            holder.endtime.setText("");
                            vehicle_act.percent.setText("0%");
                          Toast.makeText(view.getContext(),"please select end date",Toast.LENGTH_SHORT).show();
                      }

                        System.out.println("start_time_ps"+vechicle_list.get(position).getStart_time());
                        // The start is written to the model before the check because the check
                        // reads this row's start back from the list at this position.
                        vechicle_list.get(position).setStart_time(holder.starttime.getText().toString());

                        mhr=hourOfDay;
                         mMin=minute;
                         System.out.println("fnding"+mhr+"."+mMin);
                         // reject a start time that falls inside an earlier row's range
                         if (position == 0) {
                             // Row 0 has no earlier row, so any start is accepted. The value is
                             // only loaded.
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             System.out.println("st"+st);
                         }


                        else if (position==1){
                             // Every row below this one must already hold a start and an end that
                             // parse as numbers. An empty string makes parseDouble throw
                             // NumberFormatException, and null makes it throw
                             // NullPointerException.
                             st1 = Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             System.out.println("st1"+st1);
                             System.out.println("st"+st);
                             System.out.println("st"+ed0);
                             // Rejects a start that lies within row 0's range, with both ends
                             // counted. For row 0 at 08.00 to 10.00, a start of 10.00 is rejected
                             // and 10.01 is accepted. Only earlier rows are checked, never later
                             // ones.
                             if (st1 >= st && ed0 >= st1){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }

                         }

                        else if (position==2){
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             System.out.println("st2"+st2);
                             System.out.println("st"+st1);
                             System.out.println("st"+ed1);

                             // Each pair of terms tests one earlier row k: stk <= new start <=
                             // edk. Any single match rejects the pick.
                             if (st2 >= st1 && ed1 >= st2 || st2>=st&& ed0 >= st2){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                                 System.out.println("hello");
                             }

                         }

                         else if (position==3){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             System.out.println("st2"+st2);
                             System.out.println("st"+st1);
                             System.out.println("st"+ed1);
                             // Same inclusive test against rows 2, 1 and 0.
                             if (st3 >= st2 && ed2 >= st3 || st3>=st1 && ed1 >= st3 || st3>=st && ed0 >= st3){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==4){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             System.out.println("st2"+st2);
                             System.out.println("st"+st1);
                             System.out.println("st"+ed1);
                             // Same inclusive test against rows 3 down to 0.
                             if (st4 >= st3 && ed3 >= st4 || st4>=st2 && ed2 >= st4 || st4>=st1
                                     && ed1 >= st4 || st4>=st && ed0 >= st4){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==5){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             // Same inclusive test against rows 4 down to 0.
                             if (st5 >= st4 && ed4 >= st5 || st5>=st3 && ed3 >= st5 || st5>=st2
                                     && ed2 >= st5 || st5>=st1 && ed1 >= st5 || st5>=st && ed0 >= st5){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==6){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                             // Same inclusive test against rows 5 down to 0.
                             if (st6 >= st5 && ed5 >= st6 || st6>=st4 && ed4 >= st6 || st6>=st3 &&
                                     ed3 >= st6 ||
                                     st6>=st2 && ed2 >= st6 || st6>=st1 && ed1 >= st6 || st6>=st &&
                                     ed0 >= st6){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==7){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                             ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                             st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                             // Same inclusive test against rows 6 down to 0.
                             if (st7 >= st6 && ed6 >= st7 || st7>=st5 && ed5 >= st7 || st7>=st4 && ed4 >= st7 ||
                                     st7>=st3 && ed3 >= st7 || st7>=st2 && ed2 >= st7 || st7>=st1 && ed1 >= st7 ||
                                     st7>=st && ed0 >= st7){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==8){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                             ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                             ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                             st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                             st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                             // Same inclusive test against rows 7 down to 0.
                             if (st8 >= st7 && ed7 >= st8 || st8>=st6 && ed6 >= st8 || st8>=st5 && ed5 >= st8 ||
                                     st8>=st4 && ed4 >= st8 || st8>=st3 && ed3 >= st8 || st8>=st2 && ed2 >= st8 ||
                                     st8>=st1 && ed1 >= st8 || st8>=st && ed0 >= st8){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }

                         else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==9){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                             ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                             ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                             ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                             st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                             st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                             st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                             // Same inclusive test against rows 8 down to 0.
                             if (st9 >= st8 && ed8 >= st9 || st9>=st7 && ed7 >= st9 || st9>=st6 &&
                                     ed6 >= st9 ||
                                     st9>=st5 && ed5 >= st9 || st9>=st4 && ed4 >= st9 || st9>=st3 &&
                                     ed3 >= st9 ||
                                     st9>=st2 && ed2 >= st9 || st9>=st1 && ed1 >= st9 || st9>=st &&
                                     ed0 >= st9){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }
                         else if (position==10){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                             ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                             ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                             ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                             ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                             st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                             st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                             st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                             st10=Double.parseDouble(vechicle_list.get(10).getStart_time());
                             // Same inclusive test against rows 9 down to 0.
                             if (st10 >= st9 && ed9 >= st10 || st10>=st8 && ed8 >= st10 || st10>=st7 &&
                                     ed7 >= st10 || st10>=st6 && ed6 >= st10 || st10>=st5 && ed5 >= st10 ||
                                     st10>=st4 && ed4 >= st10 || st10>=st3 && ed3 >= st10 || st10>=st2 &&
                                     ed2 >= st10 || st10>=st1 && ed1 >= st10 || st10>=st && ed0 >= st10){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==11){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                             ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                             ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                             ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                             ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());
                             ed10=Double.parseDouble(vechicle_list.get(10).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                             st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                             st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                             st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                             st10=Double.parseDouble(vechicle_list.get(10).getStart_time());
                             st11=Double.parseDouble(vechicle_list.get(11).getStart_time());
                             // Same inclusive test against rows 10 down to 0.
                             if (st11 >= st10 && ed10 >= st11 || st11>=st9 && ed9 >= st11 ||
                                     st11>=st8 && ed8 >= st11 || st11>=st7 && ed7 >= st11 ||
                                     st11>=st6 && ed6 >= st11 || st11>=st5 && ed5 >= st11 ||
                                     st11>=st4 && ed4 >= st11 || st11>=st3 && ed3 >= st11
                                     || st11>=st2 && ed2 >= st11 || st11>=st1 && ed1 >= st11 ||
                                     st11>=st && ed0 >= st11){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==12){
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                             ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                             ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                             ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                             ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());
                             ed10=Double.parseDouble(vechicle_list.get(10).getEnd_time());
                             ed11=Double.parseDouble(vechicle_list.get(11).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                             st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                             st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                             st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                             st10=Double.parseDouble(vechicle_list.get(10).getStart_time());
                             st11=Double.parseDouble(vechicle_list.get(11).getStart_time());
                             st12=Double.parseDouble(vechicle_list.get(12).getStart_time());
                             // Same inclusive test against rows 11 down to 0.
                             if (st12 >= st11 && ed11 >= st12 || st12>=st10 && ed10 >= st12 || st12>=st9
                                     && ed9 >= st12 || st12>=st8 && ed8 >= st12 || st12>=st7 && ed7 >= st12
                                     || st12>=st6 && ed6 >= st12 || st12>=st5 && ed5 >= st12 || st12>=st4 &&
                                     ed4 >= st12 || st12>=st3 && ed3 >= st12 || st12>=st2 && ed2 >= st12 || st12>=st1
                                     && ed1 >= st12 || st12>=st && ed0 >= st12){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                         else if (position==13){
                             // Position 13 is the last one handled. A row at position 14 or above
                             // matches no branch, so its start is accepted without any overlap
                             // check.
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                             ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                             ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                             ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                             ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                             ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                             ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                             ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                             ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());
                             ed10=Double.parseDouble(vechicle_list.get(10).getEnd_time());
                             ed11=Double.parseDouble(vechicle_list.get(11).getEnd_time());
                             ed12=Double.parseDouble(vechicle_list.get(12).getEnd_time());
                             st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                             st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                             st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                             st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                             st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                             st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                             st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                             st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                             st10=Double.parseDouble(vechicle_list.get(10).getStart_time());
                             st11=Double.parseDouble(vechicle_list.get(11).getStart_time());
                             st12=Double.parseDouble(vechicle_list.get(12).getStart_time());
                             st13=Double.parseDouble(vechicle_list.get(13).getStart_time());
                             // Same inclusive test against rows 12 down to 0.
                             if (st13 >= st12 && ed12 >= st13 || st13>=st11 && ed11 >= st13 || st13>=st10
                                     && ed10 >= st13 || st13>=st9 && ed9 >= st13 || st13>=st8 && ed8 >= st13
                                     || st13>=st7 && ed7 >= st13 || st13>=st6 && ed6 >= st13 || st13>=st5
                                     && ed5 >= st13 || st13>=st4 && ed4 >= st13 || st13>=st3 && ed3 >= st13 ||
                                     st13>=st2 && ed2 >= st13 || st13>=st1 && ed1 >= st13 || st13>=st &&
                                     ed0 >= st13){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.starttime.setText("");
                             }
                             else {
                                 holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }


                         // These values seed the end-time picker, which reads them when it is
                         // built. The start picker overwrites them with the current clock before
                         // it opens, so the start picker always opens at the current time.
                         mHour = hourOfDay;
                        mMinute = minute;
                    }
                }, mHour, mMinute, false);
                timePickerDialog.show();

            }
        });

        holder.endtime.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View v)
            {

                // Local dialog that shadows the field. Only the start dialog is kept in the field.
                TimePickerDialog timePickerDialog = new TimePickerDialog(v.getContext(),new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view,  int hourOfDay, int minute)
                    {
                        // Sets the seed to the current clock. The seed is overwritten with the
                        // picked time at the end of this callback, so the clock value only reaches
                        // the print below.
                        Calendar c = Calendar.getInstance();
                        mHour = c.get(Calendar.HOUR_OF_DAY);
                        mMinute = c.get(Calendar.MINUTE);

                        // Display Selected time in textbox
                        holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                      // For example, "14.30" parses to 14.3f. That value is compared with sd, the
                      // last start picked in any row.
                      ed=Float.valueOf(holder.endtime.getText().toString());
                        System.out.println("end_time"+ed);
                        System.out.println("end_time_pos"+position);
                        System.out.println("ending"+mHour+"."+mMinute);

                        // The end is written to the model before any check, because the overlap
                        // check below reads this row's end back from the list.
                        vechicle_list.get(position).setEnd_time(holder.endtime.getText().toString());

                        // A strict comparison, so an end equal to the start is rejected. For
                        // example, 09.00 to 09.00 fails and 09.00 to 09.01 passes.
                        if (ed>sd){
                        yourMethodName(holder,position,v);
                            if (add_activity)
                            {
                                System.out.println("add_act"+add_activity);
                                // Copies this row's current field texts into the last element of
                                // the list. When this row is itself the last one, it rewrites its
                                // own model.
                                vechicle_model vechicle_model=vechicle_list.get(vechicle_list.size()-1);

                                vechicle_model.setEnd_time(holder.endtime.getText().toString());
                                vechicle_model.setStart_time(holder.starttime.getText().toString());
                                vechicle_model.setVechicle_hours(holder.hour.getText().toString());
                                vechicle_model.setVechicle_project(holder.vechicle_name.getText().toString());
                                vechicle_model.setVechicle_hours1(holder.hour1.getText().toString());
                                int pos = vechicle_list.size()-1;
                                // The setters above already changed this element in place. This
                                // stores the same reference back at the same index.
                                vechicle_list.set(pos,vechicle_model);
                            }

                        }
                       else {
                         // Clears only the text. The model still holds the end written above, and
                         // the overlap check below still runs on it.
                         holder.endtime.setText("");
                        Toast.makeText(view.getContext(), "End date should be greater than start date", Toast.LENGTH_SHORT).show();
                       }

                        // reject an end time that falls inside an earlier row's range
                        if (position==0){
                            // Row 0 has no earlier row to overlap, so any end is accepted here.
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            System.out.println("st"+st);
                        }

                         else if (position==1){
                            // Every earlier row must hold parseable start and end times, or
                            // parseDouble throws.
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                              ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             // Rejects an end inside row 0's range, with both ends counted. For
                             // row 0 at 08.00 to 10.00, an end of 09.15 or 10.00 is rejected and
                             // 10.30 is accepted. Only the end is tested, so a range that fully
                             // covers row 0 passes this check.
                             if (ed1 >= st && ed0 >= ed1){
                                 Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                 holder.endtime.setText("");
                             }

                             else {
                                 holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                             }
                         }

                          else if (position==2){
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            System.out.println("st2"+st2);
                            System.out.println("st"+st1);
                            System.out.println("st"+ed1);

                            // Each pair of terms tests one earlier row k: stk <= new end <= edk.
                            // Any single match rejects the pick.
                            if (ed2 >= st1 && ed1 >= ed2 || ed2>=st && ed0 >= ed2){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                                System.out.println("hello");
                            }

                        }
                        else if (position==3){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            System.out.println("st2"+st2);
                            System.out.println("st"+st1);
                            System.out.println("st"+ed1);

                            // Same inclusive test against rows 2, 1 and 0.
                            if (ed3 >= st2 && ed2 >= ed3 || ed3>=st1 && ed1 >= ed3 || ed3>=st && ed0 >= ed3){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==4){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            System.out.println("st2"+st2);
                            System.out.println("st"+st1);
                            System.out.println("st"+ed1);

                            // Same inclusive test against rows 3 down to 0.
                            if (ed4 >= st3 && ed3 >= ed4 || ed4>=st2 && ed2 >= ed4 || ed4>=st1 &&
                                    ed1 >= ed4 || ed4>=st && ed0 >= ed4){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }


                        else if (position==5){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                               ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());

                            // Same inclusive test against rows 4 down to 0.
                            if (ed5 >= st4 && ed4 >= ed5 || ed5>=st3 && ed3 >= ed5 || ed5>=st2 &&
                                    ed2 >= ed5 || ed5>=st1 && ed1 >= ed5 || ed5>=st && ed0 >= ed5){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==6){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                            ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());

                            // Same inclusive test against rows 5 down to 0.
                            if (ed6 >= st5 && ed5 >= ed6 || ed6>=st4 && ed4 >= ed6 || ed6>=st3 &&
                                    ed3 >= ed6 || ed6>=st2 && ed2 >= ed6 || ed6>=st1 && ed1 >= ed6 || ed6>=st &&
                                    ed0 >= ed6){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==7){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                            ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                            st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                            ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());

                            // Same inclusive test against rows 6 down to 0.
                            if (ed7 >= st6 && ed6 >= ed7 || ed7>=st5 && ed5 >= ed7 || ed7>=st4 &&
                                    ed4 >= ed7 || ed7>=st3 && ed3 >= ed7 || ed7>=st2 && ed2 >= ed7 || ed7>=st1 &&
                                    ed1 >= ed7 || ed7>=st && ed0 >= ed7){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==8){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                            ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                            ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                            st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                            st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                            ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());

                            // Same inclusive test against rows 7 down to 0.
                            if (ed8 >= st7 && ed7 >= ed8 || ed8>=st6 && ed6 >= ed8 || ed8>=st5 &&
                                    ed5 >= ed8 || ed8>=st4 && ed4 >= ed8 || ed8>=st3 && ed3 >= ed8 || ed8>=st2 &&
                                    ed2 >= ed8 || ed8>=st1 && ed1 >= ed8 || ed8>=st && ed0 >= ed8){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==9){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                            ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                            ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                            ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                            st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                            st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                            st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                            ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());

                            // Same inclusive test against rows 8 down to 0.
                            if (ed9 >= st8 && ed8 >= ed9 || ed9>=st7 && ed7 >= ed9 || ed9>=st6 &&
                                    ed6 >= ed9 || ed9>=st5 && ed5 >= ed9 || ed9>=st4 && ed4 >= ed9 || ed9>=st3 &&
                                    ed3 >= ed9 || ed9>=st2 && ed2 >= ed9 || ed9>=st1 && ed1 >= ed9 || ed9>=st &&
                                    ed0 >= ed9){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==10){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                            ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                            ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                            ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                            ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                            st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                            st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                            st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                            st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                            ed10=Double.parseDouble(vechicle_list.get(10).getEnd_time());

                            // Same inclusive test against rows 9 down to 0.
                            if (ed10 >= st9 && ed9 >= ed10 || ed10>=st8 && ed8 >= ed10 || ed10>=st7 && ed7 >= ed10
                                    || ed10>=st6 && ed6 >= ed10 || ed10>=st5 && ed5 >= ed10 || ed10>=st4 &&
                                    ed4 >= ed10 || ed10>=st3 && ed3 >= ed10 || ed10>=st2 && ed2 >= ed10 || ed10>=st1 &&
                                    ed1 >= ed10 || ed10>=st && ed0 >= ed10){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==11){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                            ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                            ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                            ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                            ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());
                            ed10=Double.parseDouble(vechicle_list.get(10).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                            st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                            st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                            st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                            st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                            st10=Double.parseDouble(vechicle_list.get(10).getStart_time());
                            ed11=Double.parseDouble(vechicle_list.get(11).getEnd_time());

                            // Same inclusive test against rows 10 down to 0.
                            if (ed11 >= st10 && ed10 >= ed11 || ed11>=st9 && ed9 >= ed11 || ed11>=st8 &&
                                    ed8 >= ed11 || ed11>=st7 && ed7 >= ed11 || ed11>=st6 && ed6 >= ed11 ||
                                    ed11>=st5 && ed5 >= ed11 || ed11>=st4 && ed4 >= ed11 || ed11>=st3 &&
                                    ed3 >= ed11 || ed11>=st2 && ed2 >= ed11 || ed11>=st1 && ed1 >= ed11 || ed11>=st
                                    && ed0 >= ed11){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==12){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                            ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                            ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                            ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                            ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());
                            ed10=Double.parseDouble(vechicle_list.get(10).getEnd_time());
                            ed11=Double.parseDouble(vechicle_list.get(11).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                            st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                            st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                            st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                            st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                            st10=Double.parseDouble(vechicle_list.get(10).getStart_time());
                            st11=Double.parseDouble(vechicle_list.get(11).getStart_time());
                            ed12=Double.parseDouble(vechicle_list.get(12).getEnd_time());

                            // Same inclusive test against rows 11 down to 0.
                            if (ed12 >= st11 && ed11 >= ed12 || ed12>=st10 && ed10 >= ed12 || ed12>=st9 &&
                                    ed9 >= ed12 || ed12>=st8 && ed8 >= ed12 || ed12>=st7 && ed7 >= ed12 || ed12>=st6 &&
                                    ed6 >= ed12 || ed12>=st5 && ed5 >= ed12 || ed12>=st4 && ed4 >= ed12 || ed12>=st3 &&
                                    ed3 >= ed12 || ed12>=st2 && ed2 >= ed12 || ed12>=st1 && ed1 >= ed12 || ed12>=st &&
                                    ed0 >= ed12){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }

                        else if (position==13){
                            // Position 13 is the last one handled. An end picked at position 14 or
                            // above gets no overlap check.
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            ed2=Double.parseDouble(vechicle_list.get(2).getEnd_time());
                            ed3=Double.parseDouble(vechicle_list.get(3).getEnd_time());
                            ed4=Double.parseDouble(vechicle_list.get(4).getEnd_time());
                            ed5=Double.parseDouble(vechicle_list.get(5).getEnd_time());
                            ed6=Double.parseDouble(vechicle_list.get(6).getEnd_time());
                            ed7=Double.parseDouble(vechicle_list.get(7).getEnd_time());
                            ed8=Double.parseDouble(vechicle_list.get(8).getEnd_time());
                            ed9=Double.parseDouble(vechicle_list.get(9).getEnd_time());
                            ed10=Double.parseDouble(vechicle_list.get(10).getEnd_time());
                            ed11=Double.parseDouble(vechicle_list.get(11).getEnd_time());
                            ed12=Double.parseDouble(vechicle_list.get(12).getEnd_time());
                            st1=Double.parseDouble(vechicle_list.get(1).getStart_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            st2=Double.parseDouble(vechicle_list.get(2).getStart_time());
                            st3=Double.parseDouble(vechicle_list.get(3).getStart_time());
                            st4=Double.parseDouble(vechicle_list.get(4).getStart_time());
                            st5=Double.parseDouble(vechicle_list.get(5).getStart_time());
                            st6=Double.parseDouble(vechicle_list.get(6).getStart_time());
                            st7=Double.parseDouble(vechicle_list.get(7).getStart_time());
                            st8=Double.parseDouble(vechicle_list.get(8).getStart_time());
                            st9=Double.parseDouble(vechicle_list.get(9).getStart_time());
                            st10=Double.parseDouble(vechicle_list.get(10).getStart_time());
                            st11=Double.parseDouble(vechicle_list.get(11).getStart_time());
                            st12=Double.parseDouble(vechicle_list.get(12).getStart_time());
                            ed13=Double.parseDouble(vechicle_list.get(13).getEnd_time());

                            // Same inclusive test against rows 12 down to 0.
                            if (ed13 >= st12 && ed12 >= ed13 || ed13>=st11 && ed11 >= ed13 || ed13>=st10 &&
                                    ed10 >= ed13 || ed13>=st9 && ed9 >= ed13 || ed13>=st8 && ed8 >= ed13 || ed13>=st7 &&
                                    ed7 >= ed13 || ed13>=st6 && ed6 >= ed13 || ed13>=st5 && ed5 >= ed13 || ed13>=st4 &&
                                    ed4 >= ed13 || ed13>=st3 && ed3 >= ed13 || ed13>=st2 && ed2 >= ed13 || ed13>=st1 &&
                                    ed1 >= ed13 || ed13>=st && ed0 >= ed13){
                                Toast.makeText(view.getContext(),"time already selected",Toast.LENGTH_SHORT).show();
                                holder.endtime.setText("");
                            }
                            else {
                                holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                            }
                        }


                        // Next time the end picker opens, in any row, it starts at this picked
                        // time.
                        mHour = hourOfDay;
                        mMinute = minute;
                        System.out.println("ending"+mHour+"."+mMinute);
                    }
                }, mHour, mMinute,false);
                timePickerDialog.show();
            }
        });

    }

}
