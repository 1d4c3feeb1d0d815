/*
 * Lets the user pick a project, a start date, an end date and optionally a vehicle, then opens the
 * next report screen with those choices. onCreate reads the stored credentials and starts
 * loadProjects, whose reply fills the project list through response(). Accepting an end date in
 * to_date(), or picking a project once an end date is accepted, runs loadVehicles, whose replies
 * fill the vehicle list through response1(). Both requests run on an IO thread and are handled on
 * the main thread. The picks made in the lists and dialogs are held in fields that next() reads
 * when it builds the Intent.
 */
package com.torvirel.vehicletracking.report;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvirel.vehicletracking.Alert;
import com.torvirel.vehicletracking.Home_Activity1;
import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.SOAPHelperDetails;
import com.torvirel.vehicletracking.login_activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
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

public class report_ctivity extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Project picker, filled by response(); next() checks its text to decide whether a project was
     * chosen.
     */
    AutoCompleteTextView proj;

    /**
     * Vehicle picker, filled by response1(); when it is left empty, next() opens vehicle_activity
     * instead of fragment_activity.
     */
    AutoCompleteTextView proj1;


    /**
     * Start date field, set only by the dialog in date().
     */
    TextInputEditText fromdate;

    /**
     * End date field, set by to_date() when the picked day is not before the start day, and
     * cleared when no start date was picked.
     */
    TextInputEditText to_date;

    ImageView home;

    ImageView logout;

    Button next;

    /**
     * Name of the private preference file that holds the credentials read in onCreate; the role
     * list in getArrayList comes from the default preferences instead.
     */
    public static final String mypreference = "mypref";
    public Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Filled from preferences in onCreate; userid and password go to both SOAP calls made by this
     * screen.
     */
    String username, password, userid;
    DatePickerDialog dateDlg;
    /**
     * Last picked start date as dd-MMM-yy text; to_date() parses it to compare, and null there
     * means no start date has been picked yet.
     */
    String From_date;
    Toast toast;
    Intent intent;
    /**
     * Last picked end date, kept even when to_date() rejects it.
     */
    String To_date;
    /**
     * Reference and name of the project last picked from the list, set in response()'s click
     * handler and passed on by next() and loadVehicles.
     */
    String projectrefno;
    String projectname;
    /**
     * Name, reference and hours of the picked vehicle, all taken from one reply row in
     * response1(); next() sends them only when the vehicle field has text.
     */
    String vehicleproject;
    String vehicleref,vehiclehrs;
    /**
     * Text of the start and end fields once accepted; these are the values the vehicle search
     * sends. todate stays null until an end date is accepted, and response() checks it to decide
     * whether a project pick reloads vehicles.
     */
    String from_date, todate;
    /**
     * All project names received, in reply order; its indexes match the ref list built beside it
     * in response(), and entries are only appended, never cleared.
     */
    List<String> project = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_ctivity);
        this.getSupportActionBar().hide();
        ButterKnife.bind(this);
        Context context = this.context;
        pref = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();
        username = pref.getString("usertoken", "");
        password = pref.getString("password", "");
        userid = pref.getString("userid", "");

        // Starts the project request at once; the spinner it shows stays up until response()
        // dismisses it.
        loadProjects();

        ImageView abcd = findViewById(R.id.image);
        ImageView abcd1 = findViewById(R.id.image1);

        // The two icons open the full lists without typing; otherwise the pickers only show
        // suggestions after one character has been typed.
        abcd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proj.showDropDown();

            }
        });
        abcd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proj1.showDropDown();

            }
        });
    }


    /**
     * Checks project, start date and end date in that order and shows an alert for the first one
     * that is empty. It then opens vehicle_activity when no vehicle is named, or
     * fragment_activity, which also gets the vehicle's ref, name and hours, when one is.
     */
    public void next() {
        if (proj.getText().toString().isEmpty()) {
            FragmentManager fm = getSupportFragmentManager();
            Alert.newInstance("Please select the Project").show(fm, "alert");
        } else {
            if (fromdate.getText().toString().isEmpty()) {
                fromdate.requestFocus();
                FragmentManager fm = getSupportFragmentManager();
                Alert.newInstance("Please select FromDate").show(fm, "alert");

            }
            else if (to_date.getText().toString().isEmpty()) {
               to_date.requestFocus();
                FragmentManager fm = getSupportFragmentManager();
                Alert.newInstance("Please select the ToDate").show(fm, "alert");

            }
            else if (proj1.getText().toString().isEmpty())
            {
                System.out.println("android...");

                // Dates are sent as the text shown; the project ref and name are those of the last
                // pick from the list, not values read from the field's text.
                intent = new Intent(this, vehicle_activity.class);
                intent.putExtra("fromdate", fromdate.getText().toString());
                intent.putExtra("todate", to_date.getText().toString());
                intent.putExtra("project_ref",projectrefno);
                intent.putExtra("project_name",projectname);
                startActivity(intent);

            }else {
                System.out.println("android.123..");
                intent = new Intent(this, fragment_activity.class);
                intent.putExtra("fromdate", fromdate.getText().toString());
                intent.putExtra("todate", to_date.getText().toString());
                intent.putExtra("project_ref",projectrefno);
                intent.putExtra("project_name",projectname);
                intent.putExtra("vehicle_ref",vehicleref);
                intent.putExtra("vehicle_name",vehicleproject);
                intent.putExtra("vehiclehrs",vehiclehrs);
                startActivity(intent);
            }
        }

    }

    /**
     * Bound to a click on the vehicle field itself, so tapping the field shows its list.
     */
    public void proj1() {
        proj1.showDropDown();
    }

    /**
     * Both this and logout() start a new screen without finishing this one, so this screen stays
     * on the back stack.
     */
    public void home2() {
        intent = new Intent(this, Home_Activity1.class);
        startActivity(intent);
    }
    public void logout() {
        intent = new Intent(this, login_activity.class);
        startActivity(intent);
    }
    /**
     * Opens a date dialog set to today; the chosen day is written to the start field as dd-MMM-yy
     * text and kept in both From_date and from_date. Picking a new start day does not re-check the
     * end day or reload vehicles.
     */
    public void date() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        dateDlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Time chosenDate = new Time();
                // Time.set takes day, month and year in that order, and its month counts from 0
                // just as DatePicker's does.
                chosenDate.set(day, month, year);
                long dtDob = chosenDate.toMillis(true);
                SimpleDateFormat simpledateformat = new SimpleDateFormat("MM-dd-yyyy");
                // This formatting and the SimpleDateFormat parse in to_date() both use English
                // month names, as the service reads them, so the text parses back to the same day.
                CharSequence strDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(dtDob);
                // For day 5 of the third month the text starts with 05-Mar- followed by the year's
                // last two digits. From_date keeps it for to_date(), and the field's text is read
                // back into from_date for the search.
                From_date = (String) strDate;
                fromdate.setText(From_date);

                from_date = fromdate.getText().toString();
                System.out.println("todate" + from_date);
            }
        }, mYear, mMonth, mDay);
        dateDlg.show();
    }

    /**
     * Opens a date dialog for the end day and accepts the day only if a start date is set and the
     * end day is the same as it or later. An accepted day is shown in the field, stored in todate,
     * and starts loadVehicles.
     */
    public void to_date() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        dateDlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Time chosenDate = new Time();
                chosenDate.set(day, month, year);
                long dtDob = chosenDate.toMillis(true);
                SimpleDateFormat simpledateformat = new SimpleDateFormat("MM-dd-yyyy");
                CharSequence strDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(dtDob);

                To_date = (String) strDate;

                // Both strings are parsed with one pattern, so each becomes midnight of its day
                // and a same-day pick compares equal rather than later. SimpleDateFormat places a
                // yy year within 80 years before and 20 after the time the format was created.
                SimpleDateFormat myFormat = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
                Date date1 = null;
                Date date2 = null;
                try {
                    if (From_date != null) {
                        date1 = myFormat.parse(From_date);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Select StartDate", Toast.LENGTH_SHORT).show();
                        to_date.setText("");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    date2 = myFormat.parse(To_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A missing start date is handled first, so date1, which is null in that case, is
                // never compared.
                if (From_date == null) {
                    Toast.makeText(getApplicationContext(), "Please Select StartDate", Toast.LENGTH_SHORT).show();
                    to_date.setText("");
                } else if (date2.equals(date1)) {
                    to_date.setText(To_date);
                    todate = to_date.getText().toString();
                    System.out.println("todate" + todate);

                    loadVehicles();

                } else if (date2.after(date1)) {


                    to_date.setText(To_date);

                    todate = to_date.getText().toString();
                    System.out.println("todate" + todate);
                    loadVehicles();

                } else {
                    // An earlier end day is rejected: the field, todate and the vehicle list keep
                    // what they had.
                    Toast.makeText(getApplicationContext(), "EndDate should be greater than StartDate", Toast.LENGTH_SHORT).show();
                }
            }
        }, mYear, mMonth, mDay);
        dateDlg.show();
    }

    /**
     * Runs the project request on an IO thread and handles the result on the main thread. The
     * spinner cannot be cancelled by the user; response() dismisses it for every result.
     */
    public void loadProjects(){

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("loading");
        progressDialog.show();


        disposables.add(Observable.fromCallable(() ->
                GetProject_For_Report(userid,password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    String response = this.response(result,progressDialog);

        }));
    }

    /**
     * Builds a request with one property, userId, taken from the field userid. It then passes the
     * two arguments, the method name, the list, 60000 and the action to callSOAP_NTLM and returns
     * whatever that returns.
     */
    private String GetProject_For_Report(String username,String password) {
        String SOAP_ACTION = "getProject_For_Report";
        String METHOD_NAME = "GetProject_For_Report";
        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        PropertyInfo userIdPropertyInfo = new PropertyInfo();
        userIdPropertyInfo.setName("userId");
        userIdPropertyInfo.setValue(userid);
        userIdPropertyInfo.setType(String.class);
        propertyInfoList.add(userIdPropertyInfo);
        return SOAPHelperDetails.callSOAP_NTLM(username,password, METHOD_NAME, propertyInfoList, 60000, SOAP_ACTION);
    }

    /**
     * Dismisses the spinner first so it closes on every path. Returns -1 for a null reply, the
     * reply itself for 001, 7 when the JSON cannot be read, and -1 once the list is set up.
     */
    public String response(String result, ProgressDialog pgd) {

        pgd.dismiss();
        if (result == null) {
            return "-1";
        }
        switch (result) {
            case "001":
                return result;
        }
        JSONObject jObj = null;
        JSONArray jarray;
        try {
            System.out.println("json1..." + result);
            jObj = new JSONObject(result);
            List<String> ref = new ArrayList<>();
            // Each Projects entry must hold both Project_Data and Project_Ref_No; getString throws
            // on a missing key, and the catch then returns 7.
            jarray = jObj.getJSONArray("Projects");
            // Name and ref are appended in the same pass, so index i of project and of ref belong
            // to the same entry.
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jObject = jarray.getJSONObject(i); //get as JSONObject
                project.add(jObject.getString("Project_Data"));
                ref.add(jObject.getString("Project_Ref_No"));


            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, project);
            proj.setThreshold(1);//will start working from first character
            proj.setAdapter(adapter);
            System.out.println("str" + project.toString());
            proj.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position,
                                        long id) {
                    System.out.println("project"+position);
                    // position counts in the list as shown, which typing may have filtered; the
                    // picked name finds its place in the full lists.
                    projectname = (String) proj.getAdapter().getItem(position);
                    // indexOf finds the first match, so when two projects share a name the first
                    // one's ref is used. Example: names A, B and C filtered by typing down to C
                    // alone give position 0, then indexOf gives 2 and ref.get(2) is used.
                    projectrefno = ref.get(project.indexOf(projectname));
                    System.out.println("name111" + projectname);
                    if (position == 0) {
                        System.out.println("ref1" + projectrefno);
                    }
                    // Vehicles already searched belong to the project before: with an accepted
                    // end date they are searched again for this one.
                    if (todate != null) {
                        // With the text cleared, next() opens vehicle_activity unless a new
                        // vehicle is picked; vehicleref and vehiclehrs still hold the earlier pick
                        // until then.
                        proj1.setText("");
                        loadVehicles();
                    }
                }


            });
        } catch (Exception ex) {
            ex.printStackTrace();
            return "7";

        }
        return "-1";

    }
    /**
     * Reads a JSON list of strings stored under key in the default preferences and decodes it with
     * Gson; the TypeToken keeps the String element type. Returns null when the key is absent,
     * because Gson returns null for a null string.
     */
    public ArrayList<String> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return gson.fromJson(json, type);
    }
    /**
     * Sends one vehicle search per stored role, each with the current project ref, from_date and
     * todate and an empty vehicle id. Every branch makes the same call, so the role matters only
     * as the value sent. All searches share one spinner, which the first reply dismisses, and each
     * reply rebuilds the vehicle list, so the last reply to arrive decides what the list shows.
     */
    public void loadVehicles(){
        System.out.println("hiiii"+projectrefno);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("loading");
        progressDialog.show();

        ArrayList<String> al = getArrayList("roles");
        for(final String roleName : al){
            if (roleName.equalsIgnoreCase("VT_ADMIN")) {

                // The lambda reads projectrefno, from_date and todate from the activity when the
                // IO thread runs it, not when the lambda is built.
                disposables.add(Observable.fromCallable(() ->
                        GetSearch_Vehicles(userid, password, projectrefno,from_date, todate, "",roleName))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            String response1 = this.response1(result, progressDialog);

                        }));
            }
            else if (roleName.equalsIgnoreCase("VT_REPORT")) {
                disposables.add(Observable.fromCallable(() ->
                        GetSearch_Vehicles(userid, password, projectrefno, from_date,todate, "",roleName))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            String response1 = this.response1(result, progressDialog);

                        }));
            }
            else{
                disposables.add(Observable.fromCallable(() ->
                        GetSearch_Vehicles(userid, password, projectrefno, from_date,todate, "",roleName))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            String response1 = this.response1(result, progressDialog);

                        }));


            }
        }



    }

    /**
     * Builds the search request from six named string properties and returns callSOAP_NTLM's
     * reply; userID comes from the field userid, not from the username argument.
     */
    private String GetSearch_Vehicles(String username, String password, String projectrefno,String fromdate,String todate, String vehiclerefno,final String roleName) throws ParseException {
        String SOAP_ACTION = "getSearch_Vehicles";
        String METHOD_NAME = "GetSearch_Vehicles";

        // the end date is sent one day later
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        // Here todate is the parameter, so adding the day changes only the value sent, not the
        // field or the end field's text. Calendar carries over month and year ends, so the last
        // day of a month becomes the first of the next. Text that does not match dd-MMM-yy throws
        // ParseException, which fromCallable passes on as an error instead of a reply.
        c.setTime(sdf.parse(todate));
        c.add(Calendar.DATE, 1);
        todate = sdf.format(c.getTime());

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        PropertyInfo userIdPropertyInfo = new PropertyInfo();
        userIdPropertyInfo.setName("userID");
        userIdPropertyInfo.setValue(userid);
        userIdPropertyInfo.setType(String.class);
        propertyInfoList.add(userIdPropertyInfo);

        PropertyInfo projectIdPropertyInfo = new PropertyInfo();
        projectIdPropertyInfo.setName("project_ID");
        projectIdPropertyInfo.setValue(projectrefno);
        projectIdPropertyInfo.setType(String.class);
        propertyInfoList.add(projectIdPropertyInfo);

        PropertyInfo fromdatePropertyInfo = new PropertyInfo();
        fromdatePropertyInfo.setName("fromDate");
        fromdatePropertyInfo.setValue(fromdate);
        fromdatePropertyInfo.setType(String.class);
        propertyInfoList.add(fromdatePropertyInfo);

        PropertyInfo toDatePropertyInfo = new PropertyInfo();
        toDatePropertyInfo.setName("toDate");
        toDatePropertyInfo.setValue(todate);
        toDatePropertyInfo.setType(String.class);
        propertyInfoList.add(toDatePropertyInfo);

        PropertyInfo vehiclerefPropertyInfo = new PropertyInfo();
        vehiclerefPropertyInfo.setName("vehicle_ID");
        vehiclerefPropertyInfo.setValue(vehiclerefno);
        vehiclerefPropertyInfo.setType(String.class);
        propertyInfoList.add(vehiclerefPropertyInfo);

        PropertyInfo rolePropertyInfo = new PropertyInfo();
        rolePropertyInfo.setName("role");
        rolePropertyInfo.setValue(roleName);
        rolePropertyInfo.setType(String.class);
        propertyInfoList.add(rolePropertyInfo);

        return SOAPHelperDetails.callSOAP_NTLM(username,password, METHOD_NAME, propertyInfoList, 60000, SOAP_ACTION);
    }

    /**
     * Follows the same steps as response(), but for the Vehicle_Hours array: it dismisses the
     * spinner, returns -1, 001 or 7 in the same cases, and sets up the vehicle list. Unlike
     * project, its three lists are new for each reply, so a reply replaces the earlier vehicles
     * rather than adding to them.
     */
    public String response1(String result1, ProgressDialog pgd) {

        pgd.dismiss();
        if (result1 == null) {
            return "-1";
        }
        switch (result1) {
            case "001":
                return result1;
        }
        JSONObject jObj = null;
        JSONArray jarray;
        try {
            System.out.println("json1 sethu..." + result1);
            jObj = new JSONObject(result1);
            List<String> name = new ArrayList<>();
            List<String> ref = new ArrayList<>();
            List<String> hr = new ArrayList<>();
            // Each entry needs Vehicle_Name, Vehicle_Ref_No and Vehicle_Hours; a missing key
            // throws, the method returns 7, and the picker keeps its previous adapter.
            jarray = jObj.getJSONArray("Vehicle_Hours");
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jObject = jarray.getJSONObject(i); //get as JSONObject
                name.add(jObject.getString("Vehicle_Name"));
                ref.add(jObject.getString("Vehicle_Ref_No"));
                hr.add(jObject.getString("Vehicle_Hours"));


            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,name);
            proj1.setThreshold(1);//will start working from first character
            proj1.setAdapter(adapter);
            System.out.println("str" + name.toString());
            proj1.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position,
                                        long id) {
                    System.out.println("project"+position);
                    // Name, ref and hours are added in the same loop, so one index selects the
                    // matching three values: the picked name's, as position counts in the list
                    // as shown, which typing may have filtered.
                    vehicleproject = (String) proj1.getAdapter().getItem(position);
                    // indexOf finds the first match, so when names repeat, the first row's ref and
                    // hours are used.
                    vehicleref = ref.get(name.indexOf(vehicleproject));
                    vehiclehrs = hr.get(name.indexOf(vehicleproject));

                    System.out.println("name111" + vehicleref);
                    if (position == 0) {
                        System.out.println("ref1" + vehicleproject);
                    }
                }


            });
        } catch (Exception ex) {
            ex.printStackTrace();
            return "7";

        }
        return "-1";

    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy(); after dispose(), the set also disposes anything added
        // to it later.
        disposables.dispose();
        super.onDestroy();
    }
}
