/*
 * Lists the vehicles of one project with the hours each logged over a date range, and chains
 * further report queries over SOAP. onCreate reads the login from "mypref" and the project and
 * dates from the starting Intent into fields, saves the latter back to "mypref", then calls
 * loadVehicles; every later request reads those fields. Each request is built by a private method
 * that packs named string properties for SOAPHelperDetails.callSOAP_NTLM, runs on an io thread,
 * and hands its reply to a responseN method on the main thread. response1 fills the vehicle list
 * and the title. vehiclewise_activity starts a second chain in which each response, once its reply
 * parses, starts the next request: GetSearch_Data, then GetDatewise_Data_Using_Vehicle_No, then
 * GetSelected_Date_Data.
 */
package com.torvirel.vehicletracking.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.SOAPHelperDetails;
import com.torvirel.vehicletracking.login_activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class vehicle_activity extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The list on screen; onCreate does not configure it, and response1 sets its layout manager
     * and adapter on every successful reply.
     */
    private RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on each successful response1, always built over the same
     * vechicle_list.
     */
    private vehicle_list_adapter mAdapter;
    public Context context;
    SharedPreferences pref;
    /**
     * Name of the preference file that holds the login values and, after onCreate, the selected
     * project and range; getArrayList reads roles from the default preferences instead.
     */
    public static final String mypreference = "mypref";
    /**
     * Editor on "mypref" opened in onCreate; response1 writes vehicle_name and Project_Hours
     * through it.
     */
    SharedPreferences.Editor editor;
    /**
     * Set in onCreate: username, password and userid from "mypref", and from_date, to_date,
     * project_refno and projectname from the starting Intent; response1 fills Project_Hours and
     * vehicle_name. Every request reads these fields, so they must be set before loadVehicles
     * runs.
     */
    String password, userid, username, projectname, projectrefno, from_date, to_date, project_refno, project_name, Project_Hours,vehicle_name;
    /**
     * Holds the model built for the vehicle response1 handled last; each array element replaces
     * it.
     */
    public vehiclelist_model vechicleModel = new vehiclelist_model();
    /**
     * Backing list of the adapter; it only grows, through vehiclelist_model.addOnce.
     */
    private List<vehiclelist_model> vechicle_list = new ArrayList<>();

    /**
     * home, title_date and title_page are assigned by vehicle_activity_ViewBinding when the
     * binding is created, and set back to null by its unbind.
     */
    ImageView home;

    TextView title_date;

    TextView title_page;
    /**
     * Reused by home2 and logout for the screen each one starts.
     */
    Intent intent;
    /**
     * key ends up holding the last JSON key read in response2, and vehicle_refno the last
     * Vehicle_Ref_No read in response1.
     */
    String key,vehicle_refno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_no_recylerview);
        getSupportActionBar().hide();
        // Must run before title_date is used below, because the bound fields stay null until the
        // binding assigns them.
        ButterKnife.bind(this);

        recyclerView =  findViewById(R.id.recyclerView);

        Context context = this.context;

        pref = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();

        // "userid", the token the user signed in with, is the NTLM login passed to every SOAP call
        // and the userID parameter inside each request.
        username = pref.getString("usertoken", "");
        // A missing key reads as the empty string, so these three fields are non-null even before
        // a login has stored them.
        password = pref.getString("password", "");
        userid = pref.getString("userid", "");





        // GetSearch_Vehicles parses "todate" as dd-MMM-yy, for example "07-Jan-24", while
        // "fromdate" is only passed on; a missing extra leaves its field null.
        Intent intent = getIntent();
        from_date = intent.getStringExtra("fromdate");
        to_date = intent.getStringExtra("todate");
        project_refno = intent.getStringExtra("project_ref");
        projectname=intent.getStringExtra("project_name");
        Context context1 = this.context;
        // Writes the project and range into "mypref" with a local editor. apply writes to disk in
        // the background, and later reads of the same file see the values at once.
        SharedPreferences pref = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("project_ref", project_refno);
        editor.putString("from", from_date);
        editor.putString("to",to_date);
        editor.putString("projectname",projectname);
        editor.apply();

        // Returns at once; the list and title_page fill in later, when response1 runs on the main
        // thread.
        loadVehicles();

        // Shows the range exactly as received, for example "01-Jan-24 - 07-Jan-24".
        title_date.setText(from_date+" - "+to_date);

    }

    /**
     * Bound to clicks on the home2 view by vehicle_activity_ViewBinding; it starts report_ctivity
     * without calling finish(), so this screen stays on the back stack.
     */
    public void home2(){
        intent=new Intent(this,report_ctivity.class);
        startActivity(intent);
    }

    /**
     * Bound to clicks on the signout view; it starts login_activity on top of this screen without
     * calling finish().
     */
    public void logout(){
        intent=new Intent(this,login_activity.class);
        startActivity(intent);
    }

    /**
     * Rounds a decimal value to at most one place and drops a trailing zero: "12.34" becomes
     * "12.3" and "7.0" becomes "7". A value without a dot, such as "" or "12", comes back
     * unchanged. The decimal separator is a dot in any device locale, as vehicle_list_adapter
     * parses the text back.
     */
    private String formatValue(String value) {
        // new Double throws NumberFormatException on text such as "1.2.3", and response1 turns
        // that into "7". DecimalFormat rounds half to even by default, so "12.25" becomes "12.2".
        if (value.trim().length() > 0 && value.contains(".")) {
            Double d = new Double(value);
            DecimalFormat df2 = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            value = df2.format(d);
        }

        return value;
    }

    /////////project wise summary

    public ArrayList<String> getArrayList(String key) {
        // Reads a JSON array of strings stored under key in the default shared preferences, not in
        // "mypref", and decodes it with Gson; for example ["VT_ADMIN","VT_REPORT"] gives a
        // two-element list. When the key is absent, json is null and Gson returns null.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Shows a non-cancelable spinner, then sends one GetSearch_Vehicles request per entry in
     * "roles". All the requests share dialog1, so the first reply or error to arrive dismisses it
     * while the others may still be pending.
     */
    public void loadVehicles() {
        System.out.println("inside...");
        final ProgressDialog dialog1 = new ProgressDialog(this);
        dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog1.setCancelable(false);
        dialog1.setMessage("loading");
        dialog1.show();

        List<String> roles=getArrayList("roles");
        // The three branches make the same call and pass the role string as stored. A user with
        // VT_ADMIN and VT_REPORT sends two requests, and both replies feed one list.
        for(String role : roles){
            if(role.equalsIgnoreCase("VT_ADMIN")) {
                // A ParseException from the date step, or any exception from the SOAP call,
                // reaches the error consumer, which prints it and dismisses the dialog; response1
                // is not called in that case.
                disposables.add(io.reactivex.Observable.fromCallable(() -> GetSearch_Vehicles(userid, password, project_refno, from_date, to_date, "", role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response1(result, dialog1), error -> {
                            error.printStackTrace();
                            dialog1.dismiss();
                        }));
            }
            else if(role.equalsIgnoreCase("VT_REPORT")){
                disposables.add(io.reactivex.Observable.fromCallable(() -> GetSearch_Vehicles(userid, password, project_refno, from_date, to_date, "",role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response1(result, dialog1), error -> {
                            error.printStackTrace();
                            dialog1.dismiss();
                        }));
            }
            else{
                disposables.add(Observable.fromCallable(() -> GetSearch_Vehicles(userid, password, project_refno, from_date, to_date, "", role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response1(result, dialog1), error -> {
                            error.printStackTrace();
                            dialog1.dismiss();
                        }));
            }
        }

    }

    /////////week report

    private String GetSearch_Vehicles(String uname, String pwd, String project_ID, String fromDate,String toDate,String vehicle_ID,String role) throws ParseException {

        // the request is sent with the day after toDate
        SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        Calendar calendarValue = Calendar.getInstance();
        // Parsing and formatting use English month abbreviations, as the filter screen writes them
        // and the service reads them. The added day rolls over months and years: "31-Dec-23" is
        // sent as "01-Jan-24". fromDate is sent unchanged.
        calendarValue.setTime(formatter1.parse(toDate));
        calendarValue.add(Calendar.DATE, 1);
        String date = formatter1.format(calendarValue.getTime());

        // userID is taken from the userid field, not from uname; loadVehicles passes userid as
        // uname as well, so both carry the same value. loadVehicles also sends vehicle_ID as the
        // empty string.
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("userID");
        pi1.setValue(userid);
        pi1.setType(String.class);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("project_ID");
        pi2.setValue(project_ID);
        pi2.setType(String.class);

        PropertyInfo pi3=new PropertyInfo();
        pi3.setName("fromDate");
        pi3.setValue(fromDate);
        pi3.setType(String.class);

        PropertyInfo pi4=new PropertyInfo();
        pi4.setName("toDate");
        pi4.setValue(date);
        pi4.setType(String.class);

        PropertyInfo pi5=new PropertyInfo();
        pi5.setName("vehicle_ID");
        pi5.setValue(vehicle_ID);
        pi5.setType(String.class);

        PropertyInfo pi6=new PropertyInfo();
        pi6.setName("role");
        pi6.setValue(role);
        pi6.setType(String.class);

        List<PropertyInfo> propertiesList=new ArrayList<>();
        propertiesList.add(pi1);
        propertiesList.add(pi2);
        propertiesList.add(pi3);
        propertiesList.add(pi4);
        propertiesList.add(pi5);
        propertiesList.add(pi6);

        // Runs on the io thread, and whatever comes back goes to response1 on the main thread;
        // response1 also handles null.
        return SOAPHelperDetails.callSOAP_NTLM(uname, pwd, "GetSearch_Vehicles", propertiesList, 60000, "getSearch_Vehicles");

    }

    /**
     * The subscriber in loadVehicles discards this return value. Every reply dismisses the dialog; a
     * null or "001" reply adds nothing to the list, and a malformed one ends in "7".
     */
    public String response1(String output, ProgressDialog dialog1) {
        dialog1.dismiss();
        if (output == null) {
            return "-1";
        }
        // "001" is handed back as is; any other reply is read as JSON
        switch (output) {
            case "001": {
                return output;
            }
            default: {
                try {
                    System.out.println("json1..." + output);

                    JSONObject obj = new JSONObject(output);

                    // A reply without Project_Hours counts as "0" hours, so with projectname
                    // "Depot" the title reads "Depot(0h)".
                    if (obj.has("Project_Hours")) {
                        Project_Hours = obj.getString("Project_Hours");
                    }
                    else{
                        Project_Hours="0";
                    }

                    // Vehicle_Hours is required: if it is absent, getJSONArray throws and the
                    // reply ends in "7" with the list untouched. An element lacking
                    // Vehicle_Ref_No, Vehicle_Name or Vehicle_Hours also ends the reply in "7",
                    // but the elements before it stay added.
                    JSONArray Vehicle_Hours = obj.getJSONArray("Vehicle_Hours");
                    for (int i = 0; i < Vehicle_Hours.length(); i++) {
                        JSONObject json_data = Vehicle_Hours.getJSONObject(i);
                        System.out.println("data"+ json_data.getString("Vehicle_Ref_No"));
                        vehicle_refno = json_data.getString("Vehicle_Ref_No");
                        vehicle_name=json_data.getString("Vehicle_Name");

                        // The hours pass through formatValue before the model is built, and the
                        // model takes name, rounded hours and reference number in that order.
                        vechicleModel = new vehiclelist_model(json_data.getString("Vehicle_Name"),formatValue(json_data.getString("Vehicle_Hours")),json_data.getString("Vehicle_Ref_No"));

                        // The list is never cleared. Replies for several roles accumulate, each
                        // vehicle listed once.
                        vehiclelist_model.addOnce(vechicle_list, vechicleModel);


                    }
                    System.out.println("data123..." + vechicle_list.size());

                    // Builds a new adapter over the whole accumulated list on every successful
                    // reply; its third argument is the inclusive day count of the range.
                    mAdapter = new vehicle_list_adapter(context,vechicle_list,Daybetween(from_date,to_date,"dd-MMM-yyyy"));
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    // For example, projectname "Depot" with Project_Hours "12.34" gives
                    // "Depot(12.3h)". With several roles, the last reply to succeed sets the
                    // title.
                    title_page.setText(projectname+"("+formatValue(Project_Hours)+"h)");

                    // vehicle_name holds the last element's name, so only one vehicle is saved;
                    // with an empty array it keeps whatever an earlier reply set.
                    editor.putString("vehicle_name", vehicle_name);
                    editor.putString("Project_Hours",formatValue(Project_Hours));
                    editor.apply();

                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }
                return "-1";
            }
        }
    }

    /**
     * Counts the days from fromDate to toDate inclusive, with English month names and the default
     * time zone. "01-Jan-2024" to "07-Jan-2024" spans 6 days of milliseconds; divided by
     * 1000*60*60*24 and plus one, that gives 7. The integer division drops any remainder, and a
     * toDate one day before fromDate gives 0.
     */
    public int Daybetween(String fromDate,String toDate,String pattern){
        SimpleDateFormat sdf=new SimpleDateFormat(pattern,Locale.ENGLISH);
        Date date1 = null;
        Date date2 = null;
        try {
            date1=sdf.parse(fromDate);
            date2=sdf.parse(toDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long nod=(date2.getTime()-date1.getTime())/(1000*60*60*24)+1;
        return (int) nod;

    }



    ////////vehicle wise activity_hours

    public void vehiclewise_activity(){
        // Starts the second chain with a single GetVechilewise_Activity_Hours request for the
        // literal vehicle "11", with no role loop; a failing call does not reach response2.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();
        disposables.add(io.reactivex.Observable.fromCallable(() -> getvehiclewise_activity(userid, password, project_refno,from_date,to_date,"11"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> response2(result,dialog)));
    }

    /**
     * Unlike GetSearch_Vehicles, this sends toDate as given, without adding a day, and sends no role.
     */
    private String getvehiclewise_activity(String uname, String pwd, String project_ID, String fromDate,String toDate,String vehicle_ID){
        // userID again comes from the userid field, and uname and pwd are used only for the login.
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("userID");
        pi1.setValue(userid);
        pi1.setType(String.class);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("project_ID");
        pi2.setValue(project_ID);
        pi2.setType(String.class);

        PropertyInfo pi3=new PropertyInfo();
        pi3.setName("fromDate");
        pi3.setValue(fromDate);
        pi3.setType(String.class);

        PropertyInfo pi4=new PropertyInfo();
        pi4.setName("toDate");
        pi4.setValue(toDate);
        pi4.setType(String.class);

        PropertyInfo pi5=new PropertyInfo();
        pi5.setName("vehicle_ID");
        pi5.setValue(vehicle_ID);
        pi5.setType(String.class);

        List<PropertyInfo> propertiesList=new ArrayList<>();
        propertiesList.add(pi1);
        propertiesList.add(pi2);
        propertiesList.add(pi3);
        propertiesList.add(pi4);
        propertiesList.add(pi5);

        return SOAPHelperDetails.callSOAP_NTLM(uname, pwd, "GetVechilewise_Activity_Hours", propertiesList, 60000, "getVechilewise_Activity_Hours");
    }

    /**
     * Returns the same codes as response1, and the subscriber ignores them. A reply that parses
     * and holds Activity_Wise_Details is logged, then GetSearch_Data starts; a null, "001" or
     * malformed reply stops the chain here.
     */
    public String response2(String output, ProgressDialog dialog) {
        dialog.dismiss();
        if (output == null) {
            return "-1";
        }
        switch (output) {
            case "001": {
                return output;
            }
            default: {
                try {
                    System.out.println("json1..." + output);


                    JSONObject obj = new JSONObject(output);

                    JSONArray Activity_Wise_Details=obj.getJSONArray("Activity_Wise_Details");

                    for (int i = 0; i < Activity_Wise_Details.length(); i++) {

                        JSONObject json_data = Activity_Wise_Details.getJSONObject(i);

                        // Walks every key of each activity object. Activity_Ref_No is printed by
                        // name, and every other key's value is logged under the tag "res1"; the
                        // shared field key ends holding the last key read.
                        Iterator<String> iter = json_data.keys();
                        while (iter.hasNext()) {
                            key = iter.next();
                            if("Activity_Ref_No".equalsIgnoreCase(key)){
                                System.out.println("key"+key);
                            }

                            if(!"Activity_Ref_No".equalsIgnoreCase(key)) {
                                Log.d("res1", json_data.get(key).toString());
                            }

                        }
                    }

                    // Reached only when the whole loop ran without an exception, so each stage
                    // waits for the previous stage's reply.
                    GetSearch_Data();

                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }
                return "-1";
            }
        }
    }


    ///////getsearch_data

    public void GetSearch_Data(){
        // Sends one request per role, all sharing one dialog, with the fixed vehicle_ID "11" and
        // activity reference "7". Each reply that parses starts GetDatewise_Data_Using_Vehicle_No,
        // which loops over every role again. With two roles this sends 2 GetSearch_Data requests,
        // then 4 GetDatewise requests, then 4 GetSelected_Date_Data requests.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();

        List<String> roles=getArrayList("roles");
        for(String role : roles){
            if(role.equalsIgnoreCase("VT_ADMIN")) {
                disposables.add(io.reactivex.Observable.fromCallable(() -> GetSearch_Data(userid, password, project_refno,from_date,to_date,"11","7",role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response3(result,dialog)));
            }
            else if(role.equalsIgnoreCase("VT_REPORT")){
                disposables.add(io.reactivex.Observable.fromCallable(() -> GetSearch_Data(userid, password, project_refno,from_date,to_date,"11","7",role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response3(result,dialog)));
            }
            else{
                disposables.add(io.reactivex.Observable.fromCallable(() -> GetSearch_Data(userid, password, project_refno,from_date,to_date,"11","7",role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response3(result,dialog)));
            }
        }

    }

    private String GetSearch_Data(String uname, String pwd, String project_ID, String fromDate,String toDate,String vehicle_ID,String activity_Ref_No,String role){
        // userID comes from the userid field, as in every builder that sends it, and the activity
        // parameter goes out under the name "activity_Ref_NO".
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("userID");
        pi1.setValue(userid);
        pi1.setType(String.class);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("project_ID");
        pi2.setValue(project_ID);
        pi2.setType(String.class);

        PropertyInfo pi3=new PropertyInfo();
        pi3.setName("fromDate");
        pi3.setValue(fromDate);
        pi3.setType(String.class);

        PropertyInfo pi4=new PropertyInfo();
        pi4.setName("toDate");
        pi4.setValue(toDate);
        pi4.setType(String.class);

        PropertyInfo pi5=new PropertyInfo();
        pi5.setName("vehicle_ID");
        pi5.setValue(vehicle_ID);
        pi5.setType(String.class);

        PropertyInfo pi6=new PropertyInfo();
        pi6.setName("activity_Ref_NO");
        pi6.setValue(activity_Ref_No);
        pi6.setType(String.class);

        PropertyInfo pi7=new PropertyInfo();
        pi7.setName("role");
        pi7.setValue(role);
        pi7.setType(String.class);

        List<PropertyInfo> propertiesList=new ArrayList<>();
        propertiesList.add(pi1);
        propertiesList.add(pi2);
        propertiesList.add(pi3);
        propertiesList.add(pi4);
        propertiesList.add(pi5);
        propertiesList.add(pi6);
        propertiesList.add(pi7);

        return SOAPHelperDetails.callSOAP_NTLM(uname, pwd, "GetSearch_Data", propertiesList, 60000, "getSearch_Data");
    }

    /**
     * Only checks that the reply parses as a JSON object, and nothing from it is kept. On success
     * it starts GetDatewise_Data_Using_Vehicle_No; a parse failure returns "7" and ends the chain.
     */
    public String response3(String output, ProgressDialog dialog){
        dialog.dismiss();
        if (output == null) {
            return "-1";
        }
        switch (output) {
            case "001": {
                return output;
            }
            default: {
                try {
                    System.out.println("json1..." + output);


                    new JSONObject(output);

                    GetDatewise_Data_Using_Vehicle_No();


                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }
                return "-1";
            }
        }
    }

    ////////////GetDatewise_Data_Using_Vehicle_No

    public void GetDatewise_Data_Using_Vehicle_No(){
        // Uses the same role loop and shared dialog as GetSearch_Data, with vehicle_ID "11"; each
        // reply goes to response4.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();

        List<String> roles=getArrayList("roles");
        for(String role : roles){
            if(role.equalsIgnoreCase("VT_ADMIN")) {
                disposables.add(io.reactivex.Observable.fromCallable(() -> GetDatewise_Data_Using_Vehicle_No(userid, password, project_refno,from_date,to_date,"11",role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response4(result,dialog)));
            }
            else if(role.equalsIgnoreCase("VT_REPORT")){
                disposables.add(io.reactivex.Observable.fromCallable(() -> GetDatewise_Data_Using_Vehicle_No(userid, password, project_refno,from_date,to_date,"11",role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response4(result,dialog)));
            }
            else{
                disposables.add(io.reactivex.Observable.fromCallable(() -> GetDatewise_Data_Using_Vehicle_No(userid, password, project_refno,from_date,to_date,"11",role))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> response4(result,dialog)));
            }
        }

    }

    /**
     * Sends toDate unchanged, like every builder except GetSearch_Vehicles.
     */
    private String GetDatewise_Data_Using_Vehicle_No(String uname, String pwd, String project_ID, String fromDate,String toDate,String vehicle_ID,String role){
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("userID");
        pi1.setValue(userid);
        pi1.setType(String.class);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("project_ID");
        pi2.setValue(project_ID);
        pi2.setType(String.class);

        PropertyInfo pi3=new PropertyInfo();
        pi3.setName("fromDate");
        pi3.setValue(fromDate);
        pi3.setType(String.class);

        PropertyInfo pi4=new PropertyInfo();
        pi4.setName("toDate");
        pi4.setValue(toDate);
        pi4.setType(String.class);

        PropertyInfo pi5=new PropertyInfo();
        pi5.setName("vehicle_ID");
        pi5.setValue(vehicle_ID);
        pi5.setType(String.class);

        PropertyInfo pi6=new PropertyInfo();
        pi6.setName("role");
        pi6.setValue(role);
        pi6.setType(String.class);

        List<PropertyInfo> propertiesList=new ArrayList<>();
        propertiesList.add(pi1);
        propertiesList.add(pi2);
        propertiesList.add(pi3);
        propertiesList.add(pi4);
        propertiesList.add(pi5);
        propertiesList.add(pi6);

        return SOAPHelperDetails.callSOAP_NTLM(uname, pwd, "GetDatewise_Data_Using_Vehicle_No", propertiesList, 60000, "getDatewise_Data_Using_Vehicle_No");
    }

    /**
     * Requires a Days array in which every element has Master_Ref_NO; each value is printed, and
     * GetSelected_Date_Data starts only after all are read. A missing array or key returns "7" and
     * the chain stops.
     */
    public String response4(String output, ProgressDialog dialog){
        dialog.dismiss();
        if (output == null) {
            return "-1";
        }
        switch (output) {
            case "001": {
                return output;
            }
            default: {
                try {
                    System.out.println("json1..." + output);


                    JSONObject obj = new JSONObject(output);

                    JSONArray Days=obj.getJSONArray("Days");

                    for (int i = 0; i < Days.length(); i++) {

                        JSONObject json_data = Days.getJSONObject(i);

                        System.out.println("data"+ json_data.getString("Master_Ref_NO"));


                    }


                    GetSelected_Date_Data();



                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }
                return "-1";
            }
        }
    }

    /////////GetSelected_Date_Data

    public void GetSelected_Date_Data(){
        // Last stage of the chain: a single request for the literal ref_No "129", with no role
        // loop; its reply goes to response5.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();
        disposables.add(io.reactivex.Observable.fromCallable(() -> GetSelected_Date_Data(userid, password,"129"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> response5(result,dialog)));

    }

    /**
     * Sends a single property, ref_No, and no userID; uname and pwd serve only as the login.
     */
    private String GetSelected_Date_Data(String uname, String pwd, String ref_No){

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("ref_No");
        pi1.setValue(ref_No);
        pi1.setType(String.class);

        List<PropertyInfo> propertiesList=new ArrayList<>();
        propertiesList.add(pi1);

       return SOAPHelperDetails.callSOAP_NTLM(uname, pwd, "GetSelected_Date_Data", propertiesList, 60000, "getSelected_Date_Data");
    }

    /**
     * End of the chain: it checks that the reply parses as a JSON object, starts nothing further
     * and keeps no result.
     */
    public String response5(String output, ProgressDialog dialog){
        dialog.dismiss();
        if (output == null) {
            return "-1";
        }
        switch (output) {
            case "001": {
                return output;
            }
            default: {
                try {
                    System.out.println("json1..." + output);


                    new JSONObject(output);



                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }
                return "-1";
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cuts every chain, so a stage whose reply has not
        // arrived never runs its response method or starts the next stage.
        disposables.dispose();
        super.onDestroy();
    }
}
