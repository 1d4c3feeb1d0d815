/*
 * Runs a RecyclerView of timed activity rows for the vehicle_act screen. Each new view holder
 * fetches the activity names over SOAP into its dropdown. Binding shows a row's model and sets the
 * screen's buttons from vehicle_act.Status. The two time pickers write "HH.mm" text into the
 * shared model list after testing it against earlier rows, and a valid end pick runs
 * calculateRowHours: it turns the gap into hours and minutes, stores both on the row, adds the
 * earlier rows' stored minutes and shows the total as a percentage of 15 hours in
 * vehicle_act.percent. A long-click on a complete row asks for confirmation, sends a delete with
 * reference numbers copied from vehicle_act, removes the row and rebuilds that percentage. The
 * checks and totals read earlier rows from the model, so a row's start, end and minutes must be
 * stored before a later row is validated or summed.
 */
package com.torvirel.vehicletracking;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Adapter for the rows of vehicle activity times. Each row has an activity name, a start and an
 * end time, and hour fields. Both time pickers reject a time that falls inside the range of any
 * earlier row. The list and the activity choices are static, so every instance of this adapter
 * shares them.
 *
 * Rows of vechicle_model. The list and delete references are static, so every instance shares
 * them.
 */
public class vechicle_adapter extends RecyclerView.Adapter<vechicle_adapter.MyViewHolder> {
    /**
     * Assigned by both constructors through this., so the list handed to the most recently built
     * adapter is the one every instance reads. The pickers, calculateRowHours, ConvertHours and
     * the delete dialog all change its elements or its length in place rather than working on a
     * copy.
     */
    private static List<vechicle_model> vechicle_list;
    /**
     * Activity choices in the same order as the dropdown's names. response1 replaces it with a new
     * list on each parsed reply, and the dropdown's item listener reads act_list.get(i) for the
     * picked index. It starts as an empty list.
     */
    static List<Activity_model> act_list=new ArrayList<>();
    /**
     * Starts false. The end picker reads it: when true, a valid end picked on the last row copies
     * that row's field texts back into the last list element.
     */
    static boolean add_activity=false;
    View view;
    /**
     * The start click fills these from the clock before building its picker, and both pickers set
     * them to the picked time when they finish. The end picker is built from their values without
     * reading the clock, so it opens at whatever the last start click or picker left here, or 0:00
     * in a new adapter.
     */
    private int mHour, mMinute;
    private int mhr, mMin;
     /**
      * Activity code sent with a delete as act_Ref_No. onLongClick maps the row's activity name to
      * "1" through "16"; because the field is static, a name outside that mapping leaves the code
      * from an earlier long-click, or null if none set it.
      */
     static String act_ref;
     TimePickerDialog timePickerDialog;

     /**
      * Row count taken by onLongClick before the yes button removes the row. It is compared with
      * vehicle_act.size to choose whether the new percentage starts from vehicle_act.total2 or is
      * rebuilt from the remaining rows.
      */
     int size;
    /**
     * Start and end of the most recent picks through this adapter. The end handler sets sd to the
     * edited row's start before it compares its end with it.
     */
    float sd, ed;
    /**
     * Scratch values for the overlap checks: st is row 0's start and stN row N's start, parsed
     * from the model's "HH.mm" text, so "09.30" becomes 9.3. Each branch assigns every value its
     * comparison reads before comparing, so nothing carries over from one pick to the next.
     */
    double st, st1, st2, st3, st4, st5, st6, st7, st8, st9, st10, st11, st12, st13;
    /**
     * edN is row N's end, parsed the same way. Both checks compare with >= on both sides, so a
     * time equal to an earlier row's start or end counts as inside that row.
     */
    double ed0, ed1, ed2, ed3, ed4, ed5, ed6, ed7, ed8, ed9, ed10, ed11, ed12, ed13;
    /**
     * Text of row 0's hours, from its stored minutes, used as the first term of the running
     * totals.
     */
    String hrs;
    /**
     * The duration of the row last passed to calculateRowHours, as whole hours and leftover
     * minutes; after the sign fixes min lies between 0 and 59. ConvertHours reads both fields, so
     * they have to be set before it runs.
     */
    int hours1, min;
    /**
     * Text of the last computed duration in hours. The running total for the current row adds
     * Double.parseDouble(c) to the earlier rows' hours.
     */
    String c;
    /**
     * Running totals in hours: difN is rows 0 to N-1, counted from their stored minutes, plus row
     * N's c. Only the field for the current position is recomputed on a call; the others keep
     * values from earlier calls. The one just computed is tested against 24 before the percentage
     * is shown.
     */
    double dif,dif1,dif2,dif3,dif4,dif5,dif6,dif7,dif8,dif9,dif10,dif11,dif12,dif13;
    /**
     * Percentage text last shown by calculateRowHours, such as "70.0"; static, so every instance
     * overwrites the same value.
     */
    static String val_2;
    Context context;
    /**
     * Copied from vehicle_act.save_ref on each long-click; deleteactivity sends it when ref is
     * "0".
     */
    static String ref_1;
    /**
     * Copied from vehicle_act.ref_no on each long-click; deleteactivity sends it as ref_No unless
     * it equals "0", ignoring case.
     */
    static String ref;
    private Dialog list_dialog;
    /**
     * Last "h.mm" text built by formatHoursAndMinutes; static, so shared by all instances.
     */
    static String tol;
    /**
     * Percentage text set by the delete dialog after a row is removed, for example "70.0".
     */
    static String val_1;
    /**
     * Filled from the "mypref" preferences by each holder's constructor before it calls
     * loadActivities. All holders write the same adapter fields; loadActivities sends userid and
     * password, and Activity_Values receives userid in its username parameter.
     */
    String password,username,userid;
    /**
     * The deleted row's duration in hours as text, set in onLongClick and parsed by the yes
     * handler to take that row off the total.
     */
    String hours;
    /**
     * Total minutes from the last ConvertHours call, hours1 * 60 + min; 8h15 gives 495.
     */
    int minutes;
    private static List<Activity_model> act_list1;
    /**
     * The same preferences name that deleteactivity and MyViewHolder pass as a literal.
     */
    public static final String mypreference = "mypref";
    static String val;
    double dif14;
    double dif15;
    double dif16;
    double dif17;
    double dif18;
    double dif19;
    double dif20;
    double dif21;
    double dif22;
    double dif23;
    String dt;
    String dt1;
    SharedPreferences.Editor editor;
    private FragmentManager fragmentManager;
    private int mDay;
    private int mHour1;
    private int mMin1;
    private int mMinute1;
    private int mMonth;
    private int mYear;
    private int mhr1;
    SharedPreferences pref;
    double val1;
    double total = 0.0;
    double sum = 0.0;

    /**
     * Both constructors store the context and replace the shared static list; they differ only in
     * the order of their arguments.
     */
    public vechicle_adapter(Context context, List<vechicle_model> vechicle_list)
    {
        this.context = context;
        this.vechicle_list = vechicle_list;
    }

    /**
     * Same effect as the other constructor; building any adapter swaps the list that earlier
     * instances read as well.
     */
    public vechicle_adapter(List<vechicle_model> vechicle_list,Context context) {
        this.vechicle_list = vechicle_list;
        this.context=context;
    }

    /**
     * Rounds a numeric string to at most two decimals with the pattern "##.##": "3.456" gives
     * "3.46" and "8.50" gives "8.5". The pattern uses the default locale's symbols, so the decimal
     * separator follows the device locale. Text that is not a number makes Double.parseDouble
     * throw NumberFormatException, which this method does not catch.
     */
    public static String myFormat(String val_String)
    {
        DecimalFormat decimalFormat=new DecimalFormat("##.##");
        // DecimalFormat cannot format a String directly, so parse it as a number first
        String Val = decimalFormat.format(Double.parseDouble(val_String));
        return  Val;
    }

    /**
     * Inflates one row without attaching it, since RecyclerView attaches it itself. Building the
     * MyViewHolder also reads the stored credentials and starts an activity-list request, so each
     * newly created holder costs one web call; recycled holders do not repeat it.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vechicle_recyclerview, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    /**
     * Copies the model's five texts into the row, sets button visibility and field state from
     * vehicle_act.Status, then installs the listeners. Every listener captures the bind-time
     * position and indexes vechicle_list with it, so the list has to be rebound after rows are
     * removed or moved.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final vechicle_model model=vechicle_list.get(position);


        // hour shows the text written by calculateRowHours or formatHoursAndMinutes, and hour1
        // shows the row's total minutes from ConvertHours.
        holder.vechicle_name.setText(model.getVechicle_project());
        holder.hour.setText(model.getVechicle_hours());
        holder.starttime.setText(model.getStart_time());
          holder.endtime.setText(model.getEnd_time());
        holder.hour1.setText(model.getVechicle_hours1());


        // The status block runs only while vehicle_act.detail is null. Otherwise nothing here
        // changes the row, and a reused view keeps the enabled state and colours its previous
        // binding left.
        if (vehicle_act.detail==null){
            System.out.println("food"+vehicle_act.detail);
            // Status "0" shows all three screen buttons; this branch does not change the row's
            // fields.
            if (vehicle_act.Status.equalsIgnoreCase("0")){
                vehicle_act.submit.setVisibility(View.VISIBLE);
                vehicle_act.save.setVisibility(View.VISIBLE);
                vehicle_act.add_button.setVisibility(View.VISIBLE);
            }
            else if (vehicle_act.Status.equalsIgnoreCase("1")){
                vehicle_act.submit.setVisibility(View.GONE);
                vehicle_act.save.setVisibility(View.GONE);
                holder.vechicle_name.setEnabled(false);
                holder.starttime.setEnabled(false);
                holder.endtime.setEnabled(false);
                holder.hour.setEnabled(false);
            }

            else if (vehicle_act.Status.equalsIgnoreCase("2")){
                System.out.println("sts"+vehicle_act.Status);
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
                vehicle_act.add_button.setVisibility(View.VISIBLE);
                vehicle_act.submit.setVisibility(View.VISIBLE);
                vehicle_act.save.setVisibility(View.VISIBLE);
                holder.vechicle_name.setEnabled(true);
                holder.starttime.setEnabled(true);
                holder.endtime.setEnabled(true);
                holder.hour.setEnabled(true);
            }

        }

        // Opens the list of activities on a tap instead of waiting for the user to type.
        holder.vechicle_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.vechicle_name.showDropDown();
            }
        });
        // Stores the chosen activity's reference number and name on the row's model. i is a
        // position in the dropdown and is used as an index into act_list, which response1 fills in
        // the same order as the dropdown's names.
        holder.vechicle_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("project"+i);
                vechicle_list.get(position).setRefno(act_list.get(i).getAct_refno());

                vechicle_list.get(position).setVechicle_project(act_list.get(i).getAct_name());

                System.out.println(" act_ref"+act_ref);
            }
        });

        // Each click reads the clock into mHour and mMinute and opens a picker at that time with a
        // 12-hour dial (the last argument false). onTimeSet writes the start, clears a dependent
        // end and runs the overlap check.
        holder.starttime.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View v)
            {

                SimpleDateFormat sdf = new SimpleDateFormat("HH.mm");
                Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                timePickerDialog = new TimePickerDialog(v.getContext(),new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                    {
                         // Zero-padded "HH.mm", so 9:05 becomes "09.05". Two minute digits keep
                         // numeric order equal to clock order (9:59 as 9.59 is below 10:00 as
                         // 10.0), which the overlap checks and the end picker's ed > sd comparison
                         // depend on.
                         holder.starttime.setText(String.format("%02d.%02d",hourOfDay,minute));
                        System.out.println("pos"+position);
                      sd=Float.valueOf(holder.starttime.getText().toString());
                         String[] array = String.valueOf(sd).split("\\.");

                         int beforeDecimal = Integer.parseInt(array[0]);
                         int afterDecimal = Integer.parseInt(array[1]);
                        // A new start invalidates an existing end: the end field and the model's
                        // end are cleared and the percent label drops to "0%", so the user has to
                        // pick the end again, and that pick recomputes the hours.
                        if (!holder.endtime.getText().toString().isEmpty()){
                            holder.endtime.setText("");
                            vechicle_list.get(position).setEnd_time("");
                            vehicle_act.percent.setText("0%");
                          Toast.makeText(view.getContext(),"please select end date",Toast.LENGTH_SHORT).show();
                      }

                        System.out.println("start_time_ps"+vechicle_list.get(position).getStart_time());
                        // The start has to reach the model before the checks below, since they
                        // read this row's start from the list, not from the field.
                        vechicle_list.get(position).setStart_time(holder.starttime.getText().toString());

                        mhr=hourOfDay;
                         mMin=minute;
                         System.out.println("fnding"+mhr+"."+mMin);
                         // reject a start time that falls inside an earlier row's range; an earlier
                         // row without a time (its end cleared) has no range, and ends the check
                         try {
                         // Row 0 has no earlier row to meet; its start is only parsed here.
                         if (position == 0) {
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             System.out.println("st"+st);
                         }


                        else if (position==1){
                             st1 = Double.parseDouble(vechicle_list.get(1).getStart_time());
                             st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                             ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                             System.out.println("st1"+st1);
                             System.out.println("st"+st);
                             System.out.println("st"+ed0);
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
                         } catch (NumberFormatException e) {
                             e.printStackTrace();
                         }
                         // A refused start leaves the row's start empty, as its field.
                         vechicle_list.get(position).setStart_time(holder.starttime.getText().toString());


                         // The start click reads the clock before it builds its next picker, so
                         // these values do not decide where that one opens; the end picker uses
                         // them, so after a 09.30 start the end picker opens at 09.30.
                         mHour = hourOfDay;
                        mMinute = minute;
                    }
                }, mHour, mMinute, false);
                timePickerDialog.show();

            }
        });

        // Unlike the start click, this reads no clock before building the picker, so the dialog
        // opens at mHour:mMinute; the clock reading inside onTimeSet is replaced by the picked
        // time before the method ends.
        holder.endtime.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View v)
            {

                TimePickerDialog timePickerDialog = new TimePickerDialog(v.getContext(),new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view,  int hourOfDay, int minute)
                    {
                        Calendar c = Calendar.getInstance();
                        mHour = c.get(Calendar.HOUR_OF_DAY);
                        mMinute = c.get(Calendar.MINUTE);

                        // Display Selected time in textbox
                        holder.endtime.setText(String.format("%02d.%02d",hourOfDay,minute));
                      // For example, "14.30" parses to 14.3f. That value is compared with sd, this
                      // row's start; a row with no start yet refuses any end.
                      ed=Float.valueOf(holder.endtime.getText().toString());
                        sd = vechicle_list.get(position).getStart_time().isEmpty() ? ed : Float.valueOf(vechicle_list.get(position).getStart_time());
                        System.out.println("end_time"+ed);
                        System.out.println("end_time_pos"+position);
                        System.out.println("ending"+mHour+"."+mMinute);

                        // The end has to reach the model before the overlap checks, which read
                        // this row's end from the list.
                        vechicle_list.get(position).setEnd_time(holder.endtime.getText().toString());

                        // Strictly later only: 09.00 to 09.00 is refused. calculateRowHours runs
                        // before the overlap check below, so the row's hours, minutes and the
                        // percentage are written before that check, and a refusal there clears
                        // only the end.
                        if (ed>sd){
                        calculateRowHours(holder,position,v);
                            if (add_activity && position == vechicle_list.size()-1)
                            {
                                System.out.println("add_act"+add_activity);
                                // Copies this row's current field texts into the last element of
                                // the list, which is this row: an end picked in an earlier row
                                // leaves the last row's values as they are.
                                vechicle_model vechicle_model=vechicle_list.get(vechicle_list.size()-1);

                                vechicle_model.setEnd_time(holder.endtime.getText().toString());
                                vechicle_model.setStart_time(holder.starttime.getText().toString());
                                vechicle_model.setVechicle_hours(holder.hour.getText().toString());
                                vechicle_model.setVechicle_project(holder.vechicle_name.getText().toString());
                                vechicle_model.setVechicle_hours1(holder.hour1.getText().toString());
                                int pos = vechicle_list.size()-1;
                                vechicle_list.set(pos,vechicle_model);
                            }

                        }
                       else {
                         // The overlap check below still runs on the end written above; after it,
                         // the field and the row's end are cleared.
                         holder.endtime.setText("");
                        Toast.makeText(view.getContext(), "End date should be greater than start date", Toast.LENGTH_SHORT).show();
                       }

                        // reject an end time that falls inside an earlier row's range; an earlier
                        // row without a time (its end cleared) has no range, and ends the check
                        try {
                        // Row 0's end is only parsed; there is no earlier row to test it against.
                        if (position==0){
                            ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                            System.out.println("st"+st);
                        }

                         else if (position==1){
                            ed1=Double.parseDouble(vechicle_list.get(1).getEnd_time());
                            st=Double.parseDouble(vechicle_list.get(0).getStart_time());
                              ed0=Double.parseDouble(vechicle_list.get(0).getEnd_time());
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
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // An end refused as overlapping leaves the row's end empty, as its field.
                        vechicle_list.get(position).setEnd_time(holder.endtime.getText().toString());


                        // A refused end leaves the field and the row's end empty.
                        if (ed <= sd) {
                            holder.endtime.setText("");
                            vechicle_list.get(position).setEnd_time("");
                        }

                        // The next end picker opens at this time, so after a 17.00 end it shows
                        // 17.00.
                        mHour = hourOfDay;
                        mMinute = minute;
                        System.out.println("ending"+mHour+"."+mMinute);
                    }
                }, mHour, mMinute,false);
                timePickerDialog.show();
            }
        });

    }

  /**
   * Counts the shared static list, so another adapter's constructor changes this count as well.
   */
  @Override
        public int getItemCount() {
        return vechicle_list.size();
        }
/**
 * Rounds a numeric string to one decimal with "#.#" and English symbols, so the output uses a dot
 * whatever the device locale: "53.333333333333336" gives "53.3" and "70.0" gives "70". Blank text
 * or text without a dot returns null; String.valueOf of a finite double always contains a dot, so
 * the callers here get a value.
 */
private String formatValue(String s){
        if(s.trim().length()>0&& s.contains(".")) {
        Double d = new Double(s);
        DecimalFormat ad = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        DecimalFormat b=new DecimalFormat("#.00");

        System.out.println("nandyy"+b.format(d));

        DecimalFormat a=new DecimalFormat("0.00");
        System.out.println("nandy"+a.format(d));

        return  ad.format(d);
        }
        return null;
        }
    /**
     * Works from the row's two field texts, not the model, so both fields must be set first; the
     * end picker calls it only after ed > sd. It turns the gap into hours and minutes, writes the
     * hour text and, through ConvertHours, the minutes, then adds the earlier rows' stored minutes
     * to show a running total as a percentage of 15 hours.
     */
    private void calculateRowHours(MyViewHolder holder, int position,View view)
    {



        // Both texts parse to times on the same day in the default time zone, so the difference
        // between the two Dates is just the gap between the clock times.
        SimpleDateFormat df = new SimpleDateFormat("HH.mm");
        Date startDate = null, endDate = null;
        try {
            // With "09.30" and "17.45" the gap is 29,700,000 ms, which the steps below turn into
            // hours1 = 8 and min = 15.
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
        // For 22.00 to 02.30 the gap is -70,200,000 ms: integer division gives hours1 = -19 and
        // min = -30. This step makes hours1 5, and the next one makes min 30 and hours1 (int)(5 -
        // 0.5) = 4, so the row gets 4h30.
        if (hours1 < 0){
            hours1 = 24 + hours1;

        }
        // ff lies between -1 and 0 here, so for hours1 of 1 or more the cast takes off exactly one
        // hour, the hour that adding 60 to min borrowed.
        if (min < 0){
            float ff = min / 60.0f;
            min = 60+min;
            hours1 = (int) (hours1+ff);
        }


        // c is the duration in hours, the minutes as sixtieths: 8h30 gives "8.5" and 8h05 gives
        // "8.083...". The hour field below shows hours and minutes instead.
        c = String.valueOf(hours1 + min / 60.0);
        Double.parseDouble(hours1 + "." + min);
        Log.d("ANSWER",c);


        // formatValue keeps one decimal of the "HH.mm" text, so 8h30 shows "8.3" and 9h00 shows
        // "9". The formatted text always contains a dot, so formatValue does not return null here.
        holder.hour.setText( formatValue(String.format("%02d.%02d", hours1, min)));
        Log.d("ANS",holder.hour.getText().toString());

        // The displayed text is copied into the model, which shows it when the row is bound again.
        // The running totals read each earlier row's minutes, which ConvertHours stores.
        vechicle_list.get(position).setVechicle_hours(holder.hour.getText().toString());

        // setFilters replaces any filters already on the field, so installing it on each
        // calculation does not stack them.
        holder.hour.setFilters(new InputFilter[]{new InputFilterMinMax("0","24")});

        // Must follow the hours1 and min steps: ConvertHours reads those fields and stores hours1
        // * 60 + min, 495 for 8h15, as the row's minutes. Later rows' running totals read those
        // minutes back through hoursOf.
        ConvertHours(hours1,holder,position);

        // running total of the hours of all rows up to this one
        if (position==0)
        {
            // Row 0's running total is just its own duration.
            dif=Double.parseDouble(c);
            float sum = Float.parseFloat(c);
            System.out.println("running"+position);
            System.out.println("run"+dif);
            System.out.println("run"+sum);
        }



            // Only the branch for this position runs, so the dif fields of other positions keep
            // the values from earlier calls.
            if (position==1) {

                hrs= hoursOf(vechicle_list.get(0));
                System.out.println("dif"+hrs);
                // Row 0 counts with its minutes turned into hours by hoursOf, so 8h30 adds 8.5,
                // as this row's c does.
                dif1 = Double.parseDouble(hrs) + Double.parseDouble(c);
                System.out.println("running1"+position);
                System.out.println("run1"+dif1);

            }

        // Rows 0 and 1 stored as 480 and 90 minutes count as 8.0 and 1.5; with c = 2.25 (2h15),
        // dif2 is 11.75.
        if (position==2) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            dif2 = Double.parseDouble(hrs) + Double.parseDouble(hr1)
                     +Double.parseDouble(c);

        }
        // hoursOf reads the stored minutes, not the row's times, so a row whose end was cleared
        // later still counts with the minutes last written for it.
        if (position==3) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            dif3 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2) +
                    Double.parseDouble(c);

        }
        // A row that never had an end accepted has no minutes yet, and hoursOf counts it as "0".
        if (position==4) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            dif4 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(c);

        }
        if (position==5) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            dif5 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(c);

        }
        if (position==6) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            String hr5= hoursOf(vechicle_list.get(5));
            dif6 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5);

            dif6 = Double.parseDouble(c) + dif6;

        }
        if (position==7) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            String hr5= hoursOf(vechicle_list.get(5));
            String hr6= hoursOf(vechicle_list.get(6));
            dif7 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(c);

        }
        if (position==8) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            String hr5= hoursOf(vechicle_list.get(5));
            String hr6= hoursOf(vechicle_list.get(6));
            String hr7= hoursOf(vechicle_list.get(7));
            dif8 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(c);

        }
        // Nine earlier rows of 60 minutes each add 9.0; with c = 3.5, dif9 is 12.5.
        if (position==9) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            String hr5= hoursOf(vechicle_list.get(5));
            String hr6= hoursOf(vechicle_list.get(6));
            String hr7= hoursOf(vechicle_list.get(7));
            String hr8= hoursOf(vechicle_list.get(8));
            dif9 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(c);

        }
        if (position==10) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            String hr5= hoursOf(vechicle_list.get(5));
            String hr6= hoursOf(vechicle_list.get(6));
            String hr7= hoursOf(vechicle_list.get(7));
            String hr8= hoursOf(vechicle_list.get(8));
            String hr9= hoursOf(vechicle_list.get(9));
            dif10 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(hr9)+Double.parseDouble(c);

        }
        if (position==11) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            String hr5= hoursOf(vechicle_list.get(5));
            String hr6= hoursOf(vechicle_list.get(6));
            String hr7= hoursOf(vechicle_list.get(7));
            String hr8= hoursOf(vechicle_list.get(8));
            String hr9= hoursOf(vechicle_list.get(9));

            String hr10= hoursOf(vechicle_list.get(10));
            dif11 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(hr9)+Double.parseDouble(hr10)+Double.parseDouble(c);

        }
        // Each earlier row's minutes text must be an integer string for Integer.parseInt in
        // hoursOf; ConvertHours only ever writes Integer.toString values.
        if (position==12) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            String hr5= hoursOf(vechicle_list.get(5));
            String hr6= hoursOf(vechicle_list.get(6));
            String hr7= hoursOf(vechicle_list.get(7));
            String hr8= hoursOf(vechicle_list.get(8));
            String hr9= hoursOf(vechicle_list.get(9));

            String hr10= hoursOf(vechicle_list.get(10));
            String hr11= hoursOf(vechicle_list.get(11));
            dif12 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(hr9)+Double.parseDouble(hr10)+Double.parseDouble(hr11)+
                    Double.parseDouble(c);

        }
        // Rows past index 13 have no branch here or in the percentage step, so their hours and
        // minutes are stored but the percentage keeps its previous value.
        if (position==13) {

            hrs= hoursOf(vechicle_list.get(0));
            String hr1= hoursOf(vechicle_list.get(1));
            String hr2= hoursOf(vechicle_list.get(2));
            String hr3= hoursOf(vechicle_list.get(3));
            String hr4= hoursOf(vechicle_list.get(4));
            String hr5= hoursOf(vechicle_list.get(5));
            String hr6= hoursOf(vechicle_list.get(6));
            String hr7= hoursOf(vechicle_list.get(7));
            String hr8= hoursOf(vechicle_list.get(8));
            String hr9= hoursOf(vechicle_list.get(9));

            String hr10= hoursOf(vechicle_list.get(10));
            String hr11= hoursOf(vechicle_list.get(11));
            String hr12= hoursOf(vechicle_list.get(12));
            dif13 = Double.parseDouble(hrs) + Double.parseDouble(hr1)+Double.parseDouble(hr2)+
                    Double.parseDouble(hr3)+Double.parseDouble(hr4)+Double.parseDouble(hr5)+
                    Double.parseDouble(hr6)+Double.parseDouble(hr7)+Double.parseDouble(hr8)+
                    Double.parseDouble(hr9)+Double.parseDouble(hr10)+Double.parseDouble(hr11)+
                    Double.parseDouble(hr12)+Double.parseDouble(c);

        }



        // show the running total as a percentage of 15 hours, rejecting totals above 24 hours
        if (position==0) {
            // 15 hours is 100%. For 6 hours, 6 * 100 / 15 = 40.0; formatValue gives "40" and
            // parsing it back makes val_2 "40.0", so the label reads "40.0%".
            if (dif <= 24) {
                double jjs = dif;

                Double valt = Double.parseDouble(formatValue(String.valueOf(jjs * 100 / 15)));

                val_2 = String.valueOf(valt);
                vehicle_act.percent.setText(val_2 + "%");

                System.out.println("vimal" + val_2);
            } else {
                // Over 24 hours only the hour field is cleared; the model keeps the hours text and
                // minutes written above, and the percent label keeps its previous text.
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
                // 24.00 and 24 compare the same, so a total of exactly 24 hours is accepted and
                // shows 24 * 100 / 15 = 160, as "160.0%".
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
                // A dif9 of 22.5 hours gives 2250 / 15 = 150, shown as "150.0%".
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
                // A dif13 of 7.75 hours gives 51.666..., which formatValue rounds to "51.7", so
                // the label reads "51.7%".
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

    /**
     * A row's duration in hours, as text, from its minutes: 90 minutes give "1.5". A row with no
     * minutes yet counts "0".
     */
    static String hoursOf(vechicle_model row) {
        // Minutes come from ConvertHours as an integer string: "495" gives "8.25" and "0" gives
        // "0.0".
        String minutes = row.getVechicle_hours1();
        return minutes == null || minutes.isEmpty() ? "0" : String.valueOf(Integer.parseInt(minutes) / 60.0);
    }

    /**
     * Uses the fields hours1 and min, so it has to run after calculateRowHours sets them; for 8h15
     * it writes "495" to the hour1 field and to the model.
     */
    void ConvertHours(int pos, MyViewHolder myViewHolder, int position) {
        minutes = hours1*60 + min;
        System.out.println("hiii"+minutes);
        myViewHolder.hour1.setText(Integer.toString(minutes));
        // These stored minutes are what hoursOf reads for the running totals and for the delete
        // dialog's hours.
        vechicle_list.get(position).setVechicle_hours1(myViewHolder.hour1.getText().toString());
        System.out.println("hiii"+myViewHolder.hour1.getText().toString());
    }

    // converts a number of minutes into "h.mm" and shows it in the row
    public static String formatHoursAndMinutes(int totalMinutes, MyViewHolder myViewHolder, int position) {
        // 495 minutes give "8.15" and 65 give "1.05", the remainder padded to two digits. A
        // negative count keeps Java's negative remainder, so -5 gives "0.-5".
        String minutesText = Integer.toString(totalMinutes % 60);
        if (minutesText.length() == 1) {
            minutesText = "0" + minutesText;
        }
        int hoursPart = totalMinutes / 60;
        System.out.println("xxxxxxxx" + hoursPart + "." + minutesText);
        // tol is static, so it holds the value last formatted by any instance.
        tol = hoursPart + "." + minutesText;
        myViewHolder.hour.setText(tol);
        Log.d("ANS", myViewHolder.hour.getText().toString());
        // Also replaces the row's stored hours text, the same value onBindViewHolder shows when
        // the row is bound again.
        vechicle_list.get(position).setVechicle_hours(myViewHolder.hour.getText().toString());
        myViewHolder.hour.setFilters(new InputFilter[]{new InputFilterMinMax("0", "24")});
        return hoursPart + "." + minutesText;
    }

    //callwebservicecode
    public void loadActivities(View view ,MyViewHolder myViewHolder,int position) {
        // Activity_Values runs on the io scheduler and response1 on the main thread, where it may
        // touch views. No error consumer is given, so a failing call, or a null result, which
        // fromCallable turns into a NullPointerException, goes to RxJava's global error handler
        // instead of response1.
        Observable.fromCallable(() -> Activity_Values(
                userid, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> response1(response, view, myViewHolder, position));
    }

    /**
     * Sends the "Activity_Values" operation with an empty argument list through
     * SOAPHelperDetails.callSOAP_NTLM and returns its reply text. Its first parameter receives the
     * userid that loadActivities passes.
     */
    private String Activity_Values(String username, String password) {

        //initilize the list for sending arguments to webservices
        List<PropertyInfo> argsList = new ArrayList<PropertyInfo>();
        //call webservices
        return SOAPHelperDetails.callSOAP_NTLM(username, password, "Activity_Values", argsList,60000, "activity_Values");
    }
    /**
     * Parses the reply into act_list and this holder's dropdown. Returns "-1" for null and after a
     * successful parse, "001" unchanged, and "7" when parsing throws.
     */
    public String response1(String json, View view, MyViewHolder myViewHolder, int position) {
        String str = "-1";
        if (json == null) {
            return str;
        } else {
            // "1" breaks out to the parse below, "001" is returned as is, and any other string
            // falls through to the parse.
            switch (json) {
                case "1":
                    //case1 - Parse in json
                    break;
                case "001":
                    return json;
            }
            try {
                System.out.println("json1..."+json);
                // Parsing "1" as a JSON object throws, so that reply also ends at "7".
                JSONObject jsonObject = new JSONObject(json);
                List<String> activity_name = new ArrayList<>();
                List<String> refno = new ArrayList<>();

                // getJSONArray throws when "Activity_Details" is missing, which also ends at "7";
                // each element needs the keys "Act_Name" and "Act_Ref_No".
                JSONArray jsonarray = jsonObject.getJSONArray("Activity_Details");
                // A new list replaces the shared act_list before the loop, so a reply from any
                // holder replaces the choices used by every row. An empty array leaves act_list
                // empty and sets no dropdown adapter.
                act_list=new ArrayList<>();
                for(int i=0;i < jsonarray.length();i++) {
                    JSONObject json_data=jsonarray.getJSONObject(i);
                    Activity_model act_val=new Activity_model();
                    act_val.setAct_name(json_data.getString("Act_Name"));
                    act_val.setAct_refno(json_data.getString("Act_Ref_No"));
                    act_list.add(act_val);
                    activity_name.add(json_data.getString("Act_Name"));
                    refno.add(json_data.getString("Act_Ref_No"));


                    // Built on every pass over the same growing name list, so after the loop the
                    // dropdown holds every name in reply order, index for index with act_list.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_1, activity_name);
                    myViewHolder.vechicle_name.setAdapter(adapter);
                }

            } catch (Exception e) {
                //case7 - exact error will be written in log
                e.printStackTrace();
                return "7";
            }
        }

        return str;

    }
    /**
     * Reads the stored credentials, shows a spinner that cannot be cancelled, and sends a delete
     * for the row reference picked from ref or ref_1 and the activity code act_ref. onLongClick
     * sets those three fields, so it must run first. Only the two-argument response1 dismisses the
     * spinner, once the reply arrives.
     */
    public static void deleteactivity(View view) {


        SharedPreferences sp=view.getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        sp.edit();
        String username=sp.getString("usertoken",null);
        String  password=sp.getString("password", "");
        String userid=sp.getString("userid","");

        final ProgressDialog loadingScreen = new ProgressDialog(view.getContext());
        loadingScreen.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingScreen.setCancelable(false);
        loadingScreen.setMessage("loading");
        loadingScreen.show();

        // A ref of "0", in any case, switches to ref_1, which onLongClick copies from
        // vehicle_act.save_ref.
        if(!ref.equalsIgnoreCase("0")){
            Observable.fromCallable(() -> DeleteActivity(
                    userid, password,ref,act_ref))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> response1(response,loadingScreen));
        } else {
            Observable.fromCallable(() -> DeleteActivity(
                    userid, password,ref_1,act_ref))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> response1(response,loadingScreen));
        }

    }
    /**
     * Builds two string arguments, ref_No and then act_Ref_No, and sends the "DeleteActivity"
     * operation with them; deleteactivity runs it on the io scheduler.
     */
    private static String DeleteActivity(String username, String password,String refno,String delete_ref) {


        PropertyInfo myrefno = new PropertyInfo();
        myrefno.setName("ref_No");
        myrefno.setValue(refno);
        myrefno.setType(String.class);

        PropertyInfo myrefno1 = new PropertyInfo();
        myrefno1.setName("act_Ref_No");
        myrefno1.setValue(delete_ref);
        myrefno1.setType(String.class);

        //call webservices
        List<PropertyInfo> propertyList = new ArrayList<PropertyInfo>();
        propertyList.add(myrefno);
        propertyList.add(myrefno1);


        return SOAPHelperDetails.callSOAP_NTLM(username, password, "DeleteActivity", propertyList,60000, "deleteActivity");
    }
    /**
     * Returns "-1" for null and for every reply except "001", which comes back unchanged. The yes
     * handler removes the row without waiting for this reply, so its result does not affect the
     * list.
     */
    public static String response1(String json,final ProgressDialog loadingScreen) {
        loadingScreen.dismiss();
        String str = "-1";
        if (json == null) {
            return str;
        } else {
            // The spinner is already dismissed for every reply; "001" and null return here.
            switch (json) {
                case "1":
                case "4":
                    break;
                case "001":
                    return json;
            }
            try {
                System.out.println("json1..."+json);

            } catch (Exception e) {
                //case7 - exact error will be written in log
                e.printStackTrace();
                return "7";
            }
        }

        return str;

    }


    /**
     * Holds one row's five views and handles the long-click that offers deletion. Its constructor
     * also loads the credentials into the adapter's fields and starts the activity request for
     * this row's dropdown.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

     AutoCompleteTextView vechicle_name;
     TextView hour,hour1;
     TextView starttime,endtime;

     public MyViewHolder(View view) {
         super(view);

         // Writes the adapter's username, password and userid fields, shared by all holders; this
         // has to happen before loadActivities below, which sends userid and password.
         SharedPreferences sp=view.getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
         sp.edit();
         username=sp.getString("usertoken",null);
         password=sp.getString("password", "");
         userid=sp.getString("userid","");



         //butterknife
         ButterKnife.bind(this, view);
         // The five fields carry no binding annotations, so these findViewById calls, not the
         // ButterKnife call, set them.
         vechicle_name=(AutoCompleteTextView) view.findViewById(R.id.SelectActivity);
         hour=(TextView) view.findViewById(R.id.totalhour);
         starttime=(TextView) view.findViewById(R.id.starttime);
         endtime=(TextView) view.findViewById(R.id.endtime);
         hour1=(TextView) view.findViewById(R.id.total_hrs1);

         //item view long clicks
         view.setOnLongClickListener(this);

         // The holder is not bound yet, so getAdapterPosition() returns RecyclerView.NO_POSITION
         // (-1) here; response1 does not read the position, only the holder's dropdown.
         loadActivities(view,this,getAdapterPosition());


     }

     @Override
     public void onClick (View view){

     }

     /**
      * Checks that the row has an activity, a start and an end, in that order, then opens a
      * confirmation dialog. It returns false, so the long-click is reported as not consumed.
      */
     @Override
     public boolean onLongClick(View view) {
     // getAdapterPosition() is read again in the yes handler, so the row removed is the holder's
     // position when the user confirms.
     String name_vechicle=vechicle_list.get(getAdapterPosition()).getVechicle_project();

         if (vechicle_name.getText().toString().isEmpty()) {
             Toast.makeText(view.getContext(), "please select project ", Toast.LENGTH_SHORT).show();
         } else if (starttime.getText().toString().isEmpty()) {
             Toast.makeText(view.getContext(), "please select starttime ", Toast.LENGTH_SHORT).show();
         } else if (endtime.getText().toString().isEmpty()) {
             Toast.makeText(view.getContext(), "please select endtime ", Toast.LENGTH_SHORT).show();
         } else {

                 // The row's hours come from its stored minutes: 135 minutes give "2.25".
                 hours = hoursOf(vechicle_list.get(getAdapterPosition()));
                 ref=vehicle_act.ref_no;
                 ref_1=vehicle_act.save_ref;
                 // Case-insensitive mapping from the row's activity name to the codes "1" to "16"
                 // sent as act_Ref_No; a name outside these sixteen leaves act_ref as an earlier
                 // long-click left it.
                 if(name_vechicle.equalsIgnoreCase("ADT")){
                     act_ref="1";
                 }
                 else if(name_vechicle.equalsIgnoreCase("CDT_RUNNING")){
                     act_ref="2";
                 }
                 else if(name_vechicle.equalsIgnoreCase("CALIBRATION")){
                     act_ref="3";
                 }
                 else if(name_vechicle.equalsIgnoreCase("COMPOSITE_RUNNING")){
                     act_ref="4";
                 }
                 else if(name_vechicle.equalsIgnoreCase("DVP")){
                     act_ref="5";
                 }
                 else if(name_vechicle.equalsIgnoreCase("DEVELOPMENTAL_TRAILS")){
                     act_ref="6";
                 }
                 else if(name_vechicle.equalsIgnoreCase("EMISSION_TRAILS")){
                     act_ref="7";
                 }
                 else if(name_vechicle.equalsIgnoreCase("FIGURE_OF_8")){
                     act_ref="8";
                 }
                 else if(name_vechicle.equalsIgnoreCase("FUNCTIONAL_TRAILS")){
                     act_ref="9";
                 }
                 else if(name_vechicle.equalsIgnoreCase("GHD_RUNNING")){
                     act_ref="10";
                 }
                 else if(name_vechicle.equalsIgnoreCase("GSD_RUNNING")){
                     act_ref="11";
                 }
                 else if(name_vechicle.equalsIgnoreCase("HSD_RUNNING")){
                     act_ref="12";
                 }
                 else if(name_vechicle.equalsIgnoreCase("LOGISTICS")){
                     act_ref="13";
                 }
                 else if(name_vechicle.equalsIgnoreCase("REPAIR_RECTIFICATION")){
                     act_ref="14";
                 }
                 else if(name_vechicle.equalsIgnoreCase("TUNING")){
                     act_ref="15";
                 }
                 else if(name_vechicle.equalsIgnoreCase("VEHICLE_MEASUREMENT")){
                     act_ref="16";
                 }

                Log.d("MotionScene", "Item long-clicked at position " + getAdapterPosition());
                System.out.println("name_vechicle"+name_vechicle);
                System.out.println("ref"+ref);
                System.out.println("ref"+ref_1);
                System.out.println("act_ref"+act_ref);
                System.out.println("hours"+hours);
                System.out.println("size111"+vechicle_list.size());
                // Taken before the yes handler removes the row, so it is the count including the
                // row being deleted.
                size=vechicle_list.size();


                System.out.println("Your long press in android " + getAdapterPosition());
                list_dialog = new Dialog(view.getContext());
                list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                list_dialog.setContentView(R.layout.confirmation_dialog);
                TextView title = (TextView) list_dialog.findViewById(R.id.tittle);
                TextView yes_btn = (TextView) list_dialog.findViewById(R.id.yes);
                TextView no_btn = (TextView) list_dialog.findViewById(R.id.No);
                title.setText("Do You Want to delete ? ");
                // A touch outside does not close the dialog; it closes through its two buttons, or
                // the back key, since the dialog itself stays cancelable.
                list_dialog.setCanceledOnTouchOutside(false);
                yes_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // deleteactivity gets the yes button, whose context serves for the
                        // preferences and the spinner. The request is only started here; the next
                        // statements remove the row without waiting for its reply.
                        deleteactivity(view);
                        vechicle_list.remove(getAdapterPosition());
                        // Rebinds every row, so the listeners capture the new positions after the
                        // removal.
                        notifyDataSetChanged();
                        Toast toast = Toast.makeText(view.getContext(), "Deleted Sucessfully", Toast.LENGTH_SHORT);
                        toast.show();
                        // The percentage update runs only when the toast's view reports its window
                        // as not yet visible at this point.
                        if (toast.getView().getWindowVisibility() != View.VISIBLE) {
                            System.out.println("size"+vechicle_list.size());
                            // If the count captured before deletion matches, the percentage starts
                            // from total2. Otherwise total2 is reset and diff is rebuilt from the
                            // rows' hours.
                            if(size==vehicle_act.size) {
                                System.out.println("size"+size);
                                vehicle_act.diff=vehicle_act.total2;
                                System.out.println("f1"+vehicle_act.diff);
                                // hours is the row's duration in hours. Example: diff 8.0, hours
                                // "2.25" (2h15) gives (8.0 - 2.25) * 100 / 15 = 38.3, shown as
                                // "38.3%".
                                double f2=Double.parseDouble(hours);
                                double f1_tol=vehicle_act.diff-f2;
                                System.out.println("f1_tol"+f1_tol);
                                double f_val=(f1_tol * 100);
                                double f1=(f_val/15);
                                String finalamt1 = formatValue(String.valueOf(f1));
                                double val_123 = Double.valueOf(finalamt1);
                                val_1 = String.valueOf(val_123);

                                vehicle_act.percent.setText(val_1 + "%");
                            }
                            else{
                                vehicle_act.total2=0;
                                // The rows left plus the deleted one, which f2 takes off below.
                                vehicle_act.diff=Double.parseDouble(hours);
                                // Example: remaining rows of 480 and 150 minutes with a deleted
                                // row of "2.25" give diff 2.25 + 8.0 + 2.5 = 12.75, f1_tol 10.5
                                // and 10.5 * 100 / 15 = 70, shown as "70.0%".
                                for (vechicle_model row : vechicle_list) {
                                    vehicle_act.diff += Double.parseDouble(hoursOf(row));
                                }
                                System.out.println("f2"+vehicle_act.diff);
                                double f2=Double.parseDouble(hours);
                                double f1_tol=vehicle_act.diff-f2;
                                System.out.println("f2_tol"+f1_tol);
                                double f_val=(f1_tol * 100);
                                double f1=(f_val/15);
                                String finalamt1 = formatValue(String.valueOf(f1));
                                double val_123 = Double.valueOf(finalamt1);
                                val_1 = String.valueOf(val_123);
                                vehicle_act.percent.setText(val_1 + "%");
                                System.out.println("f2"+val_1);
                            }
                        }

                        // Closed after the list and the percentage have changed; the spinner from
                        // deleteactivity stays until the delete reply arrives.
                        list_dialog.dismiss();
                    }
                });
                no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        list_dialog.dismiss();
                    }
                });
                list_dialog.show();

         }
         return false;
     }
 }


}
