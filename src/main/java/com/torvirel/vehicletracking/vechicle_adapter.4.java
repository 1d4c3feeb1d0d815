package com.torvirel.vehicletracking;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Rows of vechicle_model. The list, dialog and delete references are static, so every instance
 * shares them.
 */
public class vechicle_adapter extends RecyclerView.Adapter<vechicle_adapter.MyViewHolder> {

    static Context context;

    static String ref_1;

    static String ref;
    private static Dialog list_dialog;
    private static  List<vechicle_model> vechicle_list;
    static List<Activity_model> act_list = new ArrayList<>();


    int size;
    static String tol;
    static String val_1;
    static String act_ref;
    String password,username,userid;
    String hours;
    double dif,dif1,dif2,dif3,dif4,dif5,dif6,dif7,dif8,dif9,dif10,dif11,dif12,dif13;
    int hours1,min,minutes;
    View view;

    void ConvertHours(int pos, MyViewHolder myViewHolder, int position) {
        // Example: hours1 2 and min 15 give 135.
        minutes = hours1*60 + min;
        System.out.println("hiii"+minutes);
        myViewHolder.hour1.setText(Integer.toString(minutes));
        // The model keeps the same string the view shows.
        vechicle_list.get(position).setVechicle_hours1(myViewHolder.hour1.getText().toString());
        System.out.println("hiii"+myViewHolder.hour1.getText().toString());
    }

    // converts a number of minutes into "h.mm" and shows it in the row
    public static String formatHoursAndMinutes(int totalMinutes, MyViewHolder myViewHolder, int position) {
        // The result reads like a decimal but the part after the dot is minutes. Example: 135
        // gives "2.15" (2 h 15 min), and 65 gives "1.05" because single-digit minutes get a
        // leading zero.
        String minutesText = Integer.toString(totalMinutes % 60);
        if (minutesText.length() == 1) {
            minutesText = "0" + minutesText;
        }
        int hoursPart = totalMinutes / 60;
        System.out.println("xxxxxxxx" + hoursPart + "." + minutesText);
        tol = hoursPart + "." + minutesText;
        myViewHolder.hour.setText(tol);
        Log.d("ANS", myViewHolder.hour.getText().toString());
        vechicle_list.get(position).setVechicle_hours(myViewHolder.hour.getText().toString());
        // Set after the text is written, so it governs later changes, not the value just shown.
        myViewHolder.hour.setFilters(new InputFilter[]{new InputFilterMinMax("0", "24")});
        return hoursPart + "." + minutesText;
    }

    //callwebservicecode
    public void checkSPO(View view ,MyViewHolder myViewHolder,int position) {
        // The service call runs on the io scheduler. The reply is handled on the main thread
        // because it touches the row's views.
        Observable.fromCallable(() -> getWeekReport(
                userid, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> response1(response, view, myViewHolder, position));
    }

    /**
     * The argument list is empty, so the service gets no parameters.
     */
    private String getWeekReport(String username, String password) {

        //initilize the list for sending arguments to webservices
        List<PropertyInfo> argsList = new ArrayList<PropertyInfo>();
        //call webservices
        return SOAPHelperDetails.callSOAP_NTLM(username, password, "Activity_Values", argsList,60000, "activity_Values");
    }
    public String response1(String json, View view, MyViewHolder myViewHolder, int position) {
        // Returns "-1" for null, "001" unchanged, "7" if parsing fails, and "-1" after a
        // successful parse.
        String str = "-1";
        if (json == null) {
            return str;
        } else {
            // The switch is on the hash, and each case re-checks with equals, so only the exact
            // strings match. '1' is 49, which is "1".hashCode(); 47665 is "001".hashCode(). "1"
            // breaks out to the parse below, "001" is returned as is, and any other string falls
            // through to the parse.
            switch (json.hashCode()) {
                case '1':
                    if (json.equals("1")) {
                        //case1 - Parse in json
                        break;
                    }
                case 47665:
                    if (json.equals("001")) {
                        str = json;
                        return str;
                    }
            }
            try {
                System.out.println("json1..."+json);
                JSONObject jsonObject = new JSONObject(json);
                List<String> activity_name = new ArrayList<>();
                List<String> refno = new ArrayList<>();

                JSONArray jsonarray = jsonObject.getJSONArray("Activity_Details");
                // Replaced on every reply and shared by all rows, so it holds the last reply
                // received.
                act_list=new ArrayList<>();
                for(int i=0;i < jsonarray.length();i++) {
                    JSONObject json_data=jsonarray.getJSONObject(i);
                    Activity_model act_val=new Activity_model();
                    act_val.setAct_name(json_data.getString("Act_Name"));
                    act_val.setAct_refno(json_data.getString("Act_Ref_No"));
                    act_list.add(act_val);
                    activity_name.add(json_data.getString("Act_Name"));
                    refno.add(json_data.getString("Act_Ref_No"));


                    // Every adapter wraps the same growing list, so the one set last shows every
                    // name.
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
    public static void deleteactivity(View view) {


        SharedPreferences sp=view.getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        sp.edit();
        // The user id, not this token, is what the call receives as the user name.
        String username=sp.getString("usertoken",null);
        String  password=sp.getString("password", "");
        String userid=sp.getString("userid","");
        System.out.println("user"+username);

        final ProgressDialog loadingScreen = new ProgressDialog(view.getContext());
        loadingScreen.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingScreen.setCancelable(false);
        loadingScreen.setMessage("loading");
        loadingScreen.show();

        // Needs ref and act_ref from onLongClick first. A ref of "0" means the saved ref_1 is sent
        // instead.
        if(!ref.equalsIgnoreCase("0")){
            Observable.fromCallable(() -> getWeekReport1(
                    userid, password,ref,act_ref))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> response1(response,loadingScreen));
        } else {
            Observable.fromCallable(() -> getWeekReport1(
                    userid, password,ref_1,act_ref))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> response1(response,loadingScreen));
        }

    }
    /**
     * Sends the row reference as ref_No and the activity code as act_Ref_No.
     */
    private static String getWeekReport1(String username, String password,String refno,String delete_ref) {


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
    public static String response1(String json,final ProgressDialog loadingScreen) {
        String str = "-1";
        if (json == null) {
            return str;
        } else {
            // Same hash-and-equals match as above, with '4' (52) for "4". "1" and "4" go on to
            // dismiss the spinner. "001" returns before it, and so does null, so for those the
            // non-cancelable spinner stays up.
            switch (json.hashCode()) {
                case '1':
                    if (json.equals("1")) {
                        break;
                    }
                case '4':
                    if (json.equals("4")) {
                        break;
                    }
                case 47665:
                    if (json.equals("001")) {
                        str = json;
                        return str;
                    }
            }
            try {
                System.out.println("json1..."+json);
                loadingScreen.dismiss();

            } catch (Exception e) {
                //case7 - exact error will be written in log
                e.printStackTrace();
                return "7";
            }
        }

        return str;

    }


    /**
     * Reads credentials, binds the row's views and loads the activity names when created. A long
     * press asks whether to delete the row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

     AutoCompleteTextView vechicle_name;
     TextView hour,hour1;
     TextView starttime,endtime;

     public MyViewHolder(View view) {
         super(view);

         SharedPreferences sp=view.getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
         sp.edit();
         // These fields belong to the adapter, so every holder overwrites the same credentials.
         username=sp.getString("usertoken",null);
         password=sp.getString("password", "");
         userid=sp.getString("userid","");
         System.out.println("user"+username);



         //butterknife
         ButterKnife.bind(this, view);
         vechicle_name=(AutoCompleteTextView) view.findViewById(R.id.SelectActivity);
         hour=(TextView) view.findViewById(R.id.totalhour);
         starttime=(TextView) view.findViewById(R.id.starttime);
         endtime=(TextView) view.findViewById(R.id.endtime);
         hour1=(TextView) view.findViewById(R.id.total_hrs1);

         //item view long clicks
         view.setOnLongClickListener(this);

         // The holder is not bound yet, so getAdapterPosition() here is RecyclerView.NO_POSITION.
         // The response only fills this holder's activity list. Each created row makes its own
         // service call.
         checkSPO(view,this,getAdapterPosition());


     }

     @Override
     public void onClick (View view){

     }

     @Override
     public boolean onLongClick(View view) {
     // The project name picks act_ref below. The match ignores case. A name outside the sixteen
     // leaves act_ref at its previous value, since the field is static.
     String name_vechicle=vechicle_list.get(getAdapterPosition()).getVechicle_project();

         if (vechicle_name.getText().toString().isEmpty()) {
             Toast.makeText(view.getContext(), "please select project ", Toast.LENGTH_SHORT).show();
         } else if (starttime.getText().toString().isEmpty()) {
             Toast.makeText(view.getContext(), "please select starttime ", Toast.LENGTH_SHORT).show();
         } else if (endtime.getText().toString().isEmpty()) {
             Toast.makeText(view.getContext(), "please select endtime ", Toast.LENGTH_SHORT).show();
         } else {

                 hours = vechicle_list.get(getAdapterPosition()).getVechicle_hours();
                 // Static so that the static deleteactivity can read them after the dialog is
                 // confirmed.
                 ref=vehicle_act.ref_no;
                 ref_1=vehicle_act.save_ref;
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
                // Row count before deletion, compared with vehicle_act.size after the row is
                // removed.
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
                list_dialog.setCanceledOnTouchOutside(false);
                yes_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The delete request runs in the background. The row is removed locally at
                        // once, whatever the server replies.
                        deleteactivity(view);
                        vechicle_list.remove(getAdapterPosition());
                        notifyDataSetChanged();
                        Toast toast = Toast.makeText(view.getContext(), "Deleted Sucessfully", Toast.LENGTH_SHORT);
                        toast.show();
                        if (toast.getView().getWindowVisibility() != View.VISIBLE) {
                            System.out.println("size"+vechicle_list.size());
                            // If the count captured before deletion matches, the percentage starts
                            // from total2. Otherwise total2 is reset and diff is rebuilt from the
                            // fourteen dif fields.
                            if(size==vehicle_act.size) {
                                System.out.println("size"+size);
                                vehicle_act.diff=vehicle_act.total2;
                                System.out.println("f1"+vehicle_act.diff);
                                // hours is the "h.mm" text and is parsed as a plain decimal.
                                // Example: diff 8.0, hours "2.15" gives (8.0 - 2.15) * 100 / 15 =
                                // 39.0, shown as "39.0%".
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
                                vehicle_act.diff=dif+dif1+dif2+dif3+dif4+dif5+dif6+dif7+dif8+dif9+dif10+dif11+dif12+dif13;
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
         // Returning false leaves the long press unconsumed.
         return false;
     }
 }


}
