/*
 * Shows a report screen that lists per-day values for one vehicle over a date range. onCreate
 * loads the saved search from the mypref preferences and the ref_no and hrs extras, fills the two
 * header lines, and calls GetSearch_Data. That sends one SOAP request per stored role off the main
 * thread. Each reply comes back on the main thread to response3, which parses its Date_Wise array
 * into the shared vechicle_list and rebinds the RecyclerView with a new data_adapter. The
 * disposables field ties the requests to the activity's life, and onDestroy drops them.
 */
package com.torvirel.vehicletracking.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.SOAPHelperDetails;
import com.torvirel.vehicletracking.login_activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class search_data extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled in onCreate. from_date, to_date, project_refno and Vehicle_ref1 form the main search
     * set, while ac_ref and hrs come from the launching Intent.
     */
    String userid,username,password,act_ref,ac_ref,Project_Hours,project_refno,vehcile_name,Vehicle_ref1,project_name,from_date,to_date,hrs;
    public static final String mypreference = "mypref";
    /**
     * The second search set, read from the sub_ keys and from vehicle_ref1, vehicle_name and
     * vehiclehrs. onCreate and GetSearch_Data each pick between this set and the main one with
     * their own test.
     */
    String vehicle_hrs,submit_vecref, submit_vehicle_name,sub_from_date,sub_to_date,sub_project_name,sub_project_ref;
    public Context context;
    /**
     * Rows backing the list. It lives as long as the activity and is shared by every response3
     * call, so it grows as replies arrive.
     */
    private List<vehiclelist_model> vechicle_list = new ArrayList<>();
    public vehiclelist_model vechicleModel = new vehiclelist_model();
    private RecyclerView  recyclerView;
    private data_adapter mAdapter;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String vehicle_ref;
    Intent intent;
    /**
     * Assigned by search_data_ViewBinding when ButterKnife.bind runs, so it is null until that
     * call in onCreate.
     */
    @BindView(R.id.title_date)
    TextView title_date;
    @BindView(R.id.title_page)
    TextView title_page;
    String projectname,projectrefno;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_data);
        getSupportActionBar().hide();
        // Must run before the title_date and title_page writes below, which use the bound views.
        ButterKnife.bind(this);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        Context context = this.context;
        pref = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();
        username = pref.getString("usertoken", "");
        password = pref.getString("password", "");
        userid = pref.getString("userid", "");
        project_name = pref.getString("projectname", "");
        project_refno = pref.getString("project_ref", "");
        from_date = pref.getString("from", "");
        to_date = pref.getString("to", "");
        Vehicle_ref1 = pref.getString("vehicle_Ref", "");
        vehcile_name = pref.getString("name_vec", "");
        Project_Hours = pref.getString("hour", "");
        submit_vecref = pref.getString("vehicle_ref1", "");
        submit_vehicle_name = pref.getString("vehicle_name", "");
        vehicle_hrs = pref.getString("vehiclehrs", "");
        sub_from_date = pref.getString("sub_from_date", "");
        sub_to_date = pref.getString("sub_to_date", "");
        sub_project_name = pref.getString("sub_projectname", "");
        sub_project_ref = pref.getString("sub_projectref", "");

        Intent intent = getIntent();
        // vehicle_ref and ac_ref both take the same ref_no extra; ac_ref is the one sent as
        // activity_Ref_NO.
        vehicle_ref = intent.getStringExtra("ref_no");
        ac_ref = intent.getStringExtra("ref_no");
        hrs = intent.getStringExtra("hrs");

        System.out.println("user"+sub_from_date);
        System.out.println("pass"+from_date);
        System.out.println("userid"+sub_project_name);
        System.out.println("userid"+sub_project_ref);
        System.out.println("act_reff"+act_ref);
        System.out.println("vechicle"+Vehicle_ref1);
        System.out.println("vehicle_intent"+Project_Hours);

        // The header uses the sub_ set with vehiclehrs whenever sub_from_date is non-empty.
        // Otherwise it uses the main set with the hrs extra, and both hour values pass through
        // formatValue.
        if (sub_from_date.length() > 0) {

            title_date.setText(sub_from_date + " - " + sub_to_date + "/" + sub_project_name + "/" + submit_vehicle_name);
            title_page.setText("Composition" + "(" + formatValue(vehicle_hrs) + "h)");
        } else {

            title_date.setText(from_date + " - " + to_date + "/" + project_name + "/" + vehcile_name);
            title_page.setText("Composition" + "(" + formatValue(hrs) + "h)");
        }

        // Called last because the request reads the fields loaded above.
        GetSearch_Data();
    }





    /**
     * Opens report_ctivity; this activity is not finished here.
     */
    @OnClick(R.id.home2)
    public void home2() {
        intent = new Intent(this, report_ctivity.class);
        startActivity(intent);
    }
    /**
     * Only starts login_activity; nothing in the preferences is cleared here.
     */
    @OnClick(R.id.signout)
    public void logout() {
        intent = new Intent(this, login_activity.class);
        startActivity(intent);
    }
    /**
     * Rounds a numeric string that contains a dot to at most one decimal, using DecimalFormat's
     * default half-even rounding and the default locale's separator. For example, 7.46 gives 7.5,
     * 7.25 gives 7.2 and 7.0 gives 7. A value with no dot, or only blanks, is returned unchanged,
     * so 8 stays 8.
     */
    private String formatValue(String value) {
        String val = value;
        if (val.trim().length() > 0 && val.contains(".")) {
            Double val_double = new Double(value.toString());
            DecimalFormat df = new DecimalFormat("#.#");
            val = df.format(val_double).toString();
        }
        return val;
    }

    /**
     * Reads a JSON string array stored under key in the default shared preferences, not the mypref
     * file used elsewhere here, and converts it with Gson. When the key is absent the stored
     * string is null and Gson returns null.
     */
    public ArrayList<String> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key,null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        ArrayList<String> arrayList = gson.fromJson(json, type);
        return arrayList;
    }
    /**
     * Shows a spinner the user cannot cancel, then sends one request per entry in "roles", each on
     * the io scheduler. Every response is handled on the main thread by response3; a request that
     * fails closes the spinner.
     */
    public void GetSearch_Data()
    {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setCancelable(false);
        progress.setMessage("loading");
        progress.show();
        // The main set is sent when vehicle_Ref is non-empty, otherwise the sub_ set; onCreate
        // instead picks the header's set by sub_from_date.
        if(Vehicle_ref1.length()>0){

            ArrayList<String> roles = getArrayList("roles");
            for(String role : roles) {

                // VT_ADMIN, VT_REPORT and any other role build the same call, with the role string
                // passed as the request's role field. Two stored roles therefore give two requests
                // and two replies.
                if (role.equalsIgnoreCase("VT_ADMIN") ) {
                    disposables.add(Observable.fromCallable(() -> GetSearch_Data(userid, password,project_refno,from_date,to_date,Vehicle_ref1,ac_ref,role))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> response3(response,progress), error -> {
                                // A failed request closes the spinner; this includes a
                                // ParseException from a to date that cannot be parsed. With
                                // several roles, the first reply or error to arrive already closes
                                // it.
                                error.printStackTrace();
                                progress.dismiss();
                            }));

                }else if (role.equalsIgnoreCase("VT_REPORT")) {
                    disposables.add(Observable.fromCallable(() -> GetSearch_Data(userid, password,project_refno,from_date,to_date,Vehicle_ref1,ac_ref,role))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> response3(response,progress), error -> {
                                error.printStackTrace();
                                progress.dismiss();
                            }));
                }
                else {
                    disposables.add(Observable.fromCallable(() -> GetSearch_Data(userid, password, project_refno, from_date, to_date, Vehicle_ref1, ac_ref, role))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> response3(response,progress), error -> {
                                error.printStackTrace();
                                progress.dismiss();
                            }));
                }
            }

        }else {

            ArrayList<String> roles = getArrayList("roles");
            for(String role : roles) {

                if (role.equalsIgnoreCase("VT_ADMIN") ) {
                    disposables.add(Observable.fromCallable(() -> GetSearch_Data(userid, password,sub_project_ref,sub_from_date,sub_to_date,submit_vecref,ac_ref,role))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> response3(response,progress), error -> {
                                error.printStackTrace();
                                progress.dismiss();
                            }));

                }else if (role.equalsIgnoreCase("VT_REPORT")) {
                    disposables.add(Observable.fromCallable(() -> GetSearch_Data(userid, password,sub_project_ref,sub_from_date,sub_to_date,submit_vecref,ac_ref,role))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> response3(response,progress), error -> {
                                error.printStackTrace();
                                progress.dismiss();
                            }));
                }
                else {
                    disposables.add(Observable.fromCallable(() -> GetSearch_Data(userid, password, sub_project_ref, sub_from_date, sub_to_date, submit_vecref, ac_ref, role))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> response3(response,progress), error -> {
                                error.printStackTrace();
                                progress.dismiss();
                            }));
                }
            }
        }

    }
    /**
     * Builds the GetSearch_Data SOAP call and returns the raw reply string. The to date is moved
     * one day ahead before sending, so a to date on the last day of a month is sent as the first
     * of the next month. A to string not in dd-MMM-yy form throws ParseException, which
     * fromCallable turns into an error for the subscriber.
     */
    private String GetSearch_Data(String user,String password,String Pro_ID,String from,String to,String Veh_ID,String Act_Ref,String role) throws ParseException
    {


        // MMM month abbreviations are parsed and formatted in English, as the service reads them.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        c.setTime(dateFormat.parse(to));
        c.add(Calendar.DATE, 1);  // number of days to add
        String output = dateFormat.format(c.getTime());

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("userID");
        pi2.setValue(userid);
        pi2.setType(String.class);
        PropertyInfo pi3 = new PropertyInfo();
        pi3.setName("project_ID");
        pi3.setValue(Pro_ID);
        pi3.setType(String.class);
        PropertyInfo pi4 = new PropertyInfo();
        pi4.setName("fromDate");
        pi4.setValue(from);
        pi4.setType(String.class);
        PropertyInfo pi5 = new PropertyInfo();
        pi5.setName("toDate");
        pi5.setValue(output);
        pi5.setType(String.class);
        PropertyInfo pi6 = new PropertyInfo();
        pi6.setName("vehicle_ID");
        pi6.setValue(Veh_ID);
        pi6.setType(String.class);
        PropertyInfo pi7 = new PropertyInfo();
        pi7.setName("activity_Ref_NO");
        pi7.setValue(Act_Ref);
        pi7.setType(String.class);

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("role");
        pi1.setValue(role);
        pi1.setType(String.class);
        List<PropertyInfo> listProp = new ArrayList<>();
        listProp.add(pi2);
        listProp.add(pi3);
        listProp.add(pi4);
        listProp.add(pi5);
        listProp.add(pi6);
        listProp.add(pi7);
        listProp.add(pi1);
        String methodName = "GetSearch_Data";
        String soapAction = "getSearch_Data";
        int TimeOut = 60000;
        // Runs on the io thread; user and password are passed to callSOAP_NTLM with the method
        // name and action above.
        String SOAP = SOAPHelperDetails.callSOAP_NTLM(user, password, methodName, listProp, TimeOut, soapAction);
        return SOAP;

    }

    /**
     * Closes the spinner, then handles one reply. null returns -1, and 001 is returned as is with
     * the list untouched. Any other string is read as a JSON object whose Date_Wise array holds
     * objects with Date and Value, each becoming one row. A parse failure, such as a missing
     * Date_Wise key, prints the trace and returns 7. The subscriber in GetSearch_Data ignores the
     * returned value.
     */
    public String response3(String value, ProgressDialog progress) {
        progress.dismiss();
        String response = "-1";
        if (value == null) {
            return response;
        }

        try {
            switch (value) {
                case "001":

                    return value;
                // 4 and 1 take the default path, and as bare numbers they fail the JSONObject
                // parse and return 7.
                case "4":
                case "1":
                default:
                    System.out.println("json1..."+ value);

                    JSONObject jsonObj = new JSONObject(value);


                    JSONArray jsonArray=jsonObj.getJSONArray("Date_Wise");
                    System.out.println("hi"+ jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject obj = jsonArray.getJSONObject(i);
                        System.out.println("manu"+obj.getString("Date"));
                        System.out.println("manu"+obj.getString("Value"));
                        vechicleModel = new vehiclelist_model(obj.getString("Date"),obj.getString("Value"),"");
                        // vechicle_list is not cleared here, so each response handled appends its
                        // rows after those of earlier responses, a day listed once.
                        vehiclelist_model.addOnce(vechicle_list, vechicleModel);

                    }
                    // A new adapter is built over the same list on each reply, so the screen shows
                    // every row collected so far.
                    mAdapter = new data_adapter(context,vechicle_list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    break;

            }
        }catch (Exception e) {
            e.printStackTrace();
            return "7";}

        return response;
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
