/*
 * Lets the user pick a project, then a vehicle and a location belonging to it, and a day within
 * the past week, and passes these picks with their reference numbers to vehicle_act. onCreate
 * reads the saved credentials, shows today's date and calls loadProjects. Each SOAP request runs
 * on an io thread through Observable.fromCallable, and its reply handler runs on the main thread,
 * closing the spinner and filling the matching AutoCompleteTextView. Picking a project stores its
 * reference number and calls loadVehicles, whose reply fills both the vehicle and the location
 * lists; picking from those stores their reference numbers in fields. next() compares the box
 * texts with the stored names before moving on, and checkvehicle sends a duplicate check whose
 * reply response2 writes to the "mypref" preferences.
 */
package com.torvirel.vehicletracking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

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
 * Holds the picks as plain fields shared between the item listeners, which write them, and next()
 * and the request methods, which read them; projectrefno, vin_no and location_ref stay null until
 * the matching list item is picked.
 */
public class create_vechicle extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bound fields stay null until ButterKnife.bind runs in onCreate. date receives the same text
     * as title_page only when a day is picked in the dialog, so its emptiness tells checkvehicle
     * whether strDate1 is set.
     */
    @BindView(R.id.date)
    TextView date;
    ImageView date1;
    @BindView(R.id.title_page)
    TextView title_page;
    @BindView(R.id.home)
    ImageView home;
    /**
     * Project box; its adapter and item listener come from response.
     */
    @BindView(R.id.proj)
    AutoCompleteTextView proj;
    /**
     * Vehicle box, filled with VIN numbers by response1.
     */
    @BindView(R.id.proj1)
    AutoCompleteTextView proj1;
    /**
     * Location box, filled with location names by response1.
     */
    @BindView(R.id.proj2)
    AutoCompleteTextView proj2;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.datepick)
    DatePicker picker;
    DatePickerDialog dateDlg;
    Intent intent;
    /**
     * strDate1 is the picked day in dd-MMM-yy form, assigned only by the date dialog's listener.
     */
    String strDate1, strDate2;
    Boolean selected = false;
    String Status, ref_no, username, password, userid, projectrefno, vehiclename, location_name, location_ref, vin_no;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Name of the preferences file read in onCreate and written by response2.
     */
    public static final String mypreference = "mypref";
    String project1, project2, project3, project4, project5, project6, project7, project8, project9, project10,
            project11, project12, project13, project14, project15, project16, start_km, end_km;
    /**
     * Project names in reply order; response appends to it and the adapter shows it. Its indices
     * line up with the local projectref list, so indexOf on a name finds that project's reference
     * number. With duplicate names indexOf returns the first, so the first one's reference is
     * used.
     */
    List<String> project = new ArrayList<>();
    String starttime, endtime, starttime1, endtime1, starttime2, endtime2, starttime3, endtime3, starttime4,
            endtime4, starttime5, endtime5, starttime6, endtime6, starttime7, endtime7, starttime8, endtime8,
            starttime9, endtime9, starttime10, endtime10, starttime11, endtime12,
            starttime13, endtime13, starttime14, endtime14, starttime15, endtime15,
            projectname, currentdate, currentdate1;
    private Dialog list_dialog;
    public Context context;
    @BindView(R.id.logout)
    ImageView logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_vechicle);
        getSupportActionBar().hide();
        // Must run before any bound view is touched: title_page.setText below and the proj boxes
        // would otherwise be null.
        ButterKnife.bind(this);
        pref = getSharedPreferences(mypreference, MODE_PRIVATE);
        editor = pref.edit();
        // Missing keys give empty strings, not null. userid, the token the user signed in with,
        // is the NTLM user name and the value sent to the project lookup.
        username = pref.getString("usertoken", "");
        password = pref.getString("password", "");
        userid = pref.getString("userid", "");
        ImageView imageView = (ImageView) findViewById(R.id.image);
        ImageView imageView1 = (ImageView) findViewById(R.id.image1);
        ImageView imageView2 = (ImageView) findViewById(R.id.image2);
        final TextView autocompleteTextView = (TextView) findViewById(R.id.autoTextViewState);
        autocompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Same "dd-MMM-yy" pattern as date(), so the default and a picked date read alike:
        // two-digit day, English month abbreviation, as the service reads it, two-digit year.
        currentdate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(new Date());
        // The title shows today until a day is picked; next() sends this text on as the date.
        title_page.setText(currentdate);
        System.out.println("currentdate" + currentdate);
        // The request sends userid and password, so it must follow the preference reads above.
        loadProjects();
        // The arrow images open the full suggestion list without typing, since setThreshold(1)
        // otherwise waits for one character.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proj.showDropDown();
            }
        });
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proj1.showDropDown();
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proj2.showDropDown();
            }
        });
    }

    /**
     * Starts the home screen without finishing this one, so it stays on the back stack.
     */
    @OnClick(R.id.home)
    public void home2() {
        intent = new Intent(this, Home_Activity1.class);
        startActivity(intent);
    }

    /**
     * Only starts login_activity; this screen stays on the back stack and the stored preferences
     * are left as they are.
     */
    @OnClick(R.id.logout)
    public void logout() {
        intent = new Intent(this, login_activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.title_page)
    public void date() {
        // A fresh Calendar on each call, so the dialog opens at today rather than at the last
        // picked day.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd-MMM-yy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
                strDate1 = sdf.format(calendar.getTime());
                System.out.println("myFormat" + strDate1);
                title_page.setText(sdf.format(calendar.getTime()));
                date.setText(sdf.format(calendar.getTime()));
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(create_vechicle.this, dateSetListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Only the last seven days can be picked
        long now = System.currentTimeMillis() - 1000;
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, so the earliest selectable moment is exactly
        // seven days before now; the one second taken off the current time keeps the maximum just
        // behind it.
        dialog.getDatePicker().setMinDate(now - 604800000);
        dialog.getDatePicker().setMaxDate(now);
        System.out.println("now" + now);
        dialog.show();
    }

    /**
     * The spinner cannot be cancelled and is closed only in response, so the screen stays blocked
     * until the reply arrives. The subscription is kept in disposables, so onDestroy drops a reply
     * that comes later.
     */
    public void loadProjects() {
        final ProgressDialog setProgressBar = new ProgressDialog(this);
        setProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setProgressBar.setCancelable(false);
        setProgressBar.setMessage("loading");
        setProgressBar.show();
        disposables.add(Observable.fromCallable(() -> Login_User_Role_with_Projects(userid, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> response(result, setProgressBar)));
    }


    /**
     * Runs on the io thread. Sends a single userId property taken from the userid field, uses user
     * and pass as the NTLM credentials, and returns the service's reply text as is.
     */
    private String Login_User_Role_with_Projects(String user, String pass) {

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("userId");
        pi2.setValue(userid);
        pi2.setType(String.class);

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(pi2);

        return SOAPHelperDetails.callSOAP_NTLM(user, pass, "Login_User_Role_with_Projects",
                propertyInfoList, 60000, "login_User_Role_with_Projects");

    }

    /**
     * Returns "-1" for null, "001" unchanged, "7" when parsing throws and "-1" after a successful
     * parse. "1" and "4" fall through and are parsed as JSON like any other text. The subscriber
     * ignores the return value. The dialog closes for every result.
     */
    public String response(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();
        String err = "-1";
        if (result == null) {
            return err;
        }
        // "001" comes back unparsed; every other text, including "1" and "4", goes to the JSON
        // parse.
        switch (result) {
            case "001":
                return result;
            case "1":
            case "4":
            default:
                try {
                    System.out.println("json1..." + result);
                    JSONObject jsonResObj = new JSONObject(result);
                    // Reference numbers, kept local and captured by the listener below, in step
                    // with project.
                    List<String> projectref = new ArrayList<>();
                    JSONArray jsonArrayexe = jsonResObj.getJSONArray("Projects");
                    for (int i = 0; i < jsonArrayexe.length(); i++) {
                        JSONObject objectexe = jsonArrayexe.getJSONObject(i);
                        // getString throws when either key is missing, which ends the loop midway:
                        // names read so far stay in project, no adapter or listener is set, and
                        // "7" is returned.
                        project.add(objectexe.getString("Project_Data"));
                        projectref.add(objectexe.getString("Project_Ref_No"));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>
                            (this, android.R.layout.simple_list_item_1, project);
                    // Suggestions appear after one typed character.
                    proj.setThreshold(1);
                    proj.setAdapter(adapter);
                    System.out.println("str" + project.toString());
                    proj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            System.out.println("project" + position);
                            // position counts in the list as shown, which typing may have
                            // filtered; the picked name finds its place in the full lists.
                            projectname = (String) proj.getAdapter().getItem(position);
                            // Example: project holds A, B, C with references r0, r1, r2; typing
                            // "C" leaves one row, so position is 0 and getItem(0) is "C", whose
                            // index 2 in project selects r2.
                            projectrefno = projectref.get(project.indexOf(projectname));
                            System.out.println("name111" + projectname);
                            // Any picked project clears the vehicle and location text, which
                            // belonged to the project before.
                            if (position == 0) {
                                System.out.println("ref1" + projectrefno);
                                // Emptying proj1 and proj2 makes their texts differ from any
                                // earlier vehiclename and location_name, so next() rejects them
                                // until a new vehicle and location are picked.
                                if (proj.getText().toString().length() > 0) {
                                    proj1.setText("");
                                    proj2.setText("");
                                }
                            } else {
                                System.out.println("ref2" + projectrefno);
                                if (proj.getText().toString().length() > 0) {
                                    proj1.setText("");
                                    proj2.setText("");
                                }
                            }
                            // Must follow the projectrefno assignment, since loadVehicles sends that
                            // field.
                            loadVehicles();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // "7" marks any parse failure; the adapter state left is whatever was set
                    // before the exception.
                    err = "7";
                }
        }
        return err;
    }

    /**
     * Same blocking spinner pattern as loadProjects. projectrefno is read when the callable runs
     * on the io thread, after the project listener has set it.
     */
    public void loadVehicles() {
        final ProgressDialog progressBar = new ProgressDialog(this);
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(false);
        progressBar.setMessage("loading");
        progressBar.show();
        disposables.add(Observable.fromCallable(() -> GetVehicle_Details_Projectwise(userid, password, projectrefno))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> response1(result, progressBar)));
    }


    /**
     * Sends one project_No property with project_ref and the caller's credentials; the reply text
     * is returned as is.
     */
    private String GetVehicle_Details_Projectwise(String user, String pass, String project_ref) {

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("project_No");
        pi2.setValue(project_ref);
        pi2.setType(String.class);

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(pi2);

        return SOAPHelperDetails.callSOAP_NTLM(user, pass, "GetVehicle_Details_Projectwise",
                propertyInfoList, 60000, "getVehicle_Details_Projectwise");

    }

    /**
     * Vehicles are parsed before locations inside one try. If "Vehicles" is missing or malformed,
     * the location list and its listener are never set, and "7" is returned. The dialog closes
     * for every result.
     */
    public String response1(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();
        String err = "-1";
        if (result == null) {
            return err;
        }
        // Same status handling as response: "001" is returned unparsed, anything else is parsed.
        switch (result) {
            case "001":
                return result;
            case "1":
            case "4":
            default:
                try {
                    System.out.println("json1..." + result);
                    JSONObject jsonResObj = new JSONObject(result);
                    // Two pairs of parallel lists: a VIN and its reference share an index, as do a
                    // location name and its reference.
                    List<String> vin = new ArrayList<>();
                    List<String> vin_refno = new ArrayList<>();
                    List<String> location = new ArrayList<>();
                    List<String> location_refno = new ArrayList<>();
                    JSONArray jsonArrayexe = jsonResObj.getJSONArray("Vehicles");
                    for (int i = 0; i < jsonArrayexe.length(); i++) {
                        JSONObject objectexe = jsonArrayexe.getJSONObject(i);
                        vin.add(objectexe.getString("Vehicle_VIN_No"));
                        vin_refno.add(objectexe.getString("Vehicle_VIN_Ref_NO"));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>
                            (this, android.R.layout.simple_list_item_1, vin);
                    proj1.setThreshold(1);
                    proj1.setAdapter(adapter);
                    for (int i = 0; i < vin.size(); i++) {
                        System.out.println("ref111" + vehiclename);

                    }
                    proj1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            System.out.println("project" + position);
                            vehiclename = (String) proj1.getAdapter().getItem(position);
                            // Looks up the reference through the name's index in the unfiltered
                            // vin list, so filtering by typing doesn't shift it; duplicate VINs
                            // resolve to the first.
                            vin_no = vin_refno.get(vin.indexOf(vehiclename));
                            System.out.println(" vin_no" + vin_no);
                            System.out.println(" vin_name" + vehiclename);

                        }
                    });
                    // A missing Locations array throws after the vehicle list is already in place;
                    // proj2 then keeps any adapter and listener from an earlier reply, and "7" is
                    // returned.
                    JSONArray jsonArray = jsonResObj.getJSONArray("Locations");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objectexe = jsonArray.getJSONObject(i);
                        location.add(objectexe.getString("Location_Name"));
                        location_refno.add(objectexe.getString("Loc_Ref_No"));

                    }
                    ArrayAdapter<String> adapter1 = new ArrayAdapter<>
                            (this, android.R.layout.simple_list_item_1, location);
                    proj2.setThreshold(1);
                    proj2.setAdapter(adapter1);
                    proj2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            System.out.println("project" + position);
                            location_name = (String) proj2.getAdapter().getItem(position);
                            // Same name-to-index lookup as the vehicle list.
                            location_ref = location_refno.get(location.indexOf(location_name));
                            System.out.println("ref12" + location_name);
                            System.out.println("ref12" + location_ref);

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    err = "7";
                }
        }
        return err;
    }

    /**
     * Blocks the screen with a spinner closed by response2. Sends username, not userid, as the
     * NTLM user, a fixed location of "1", and the picked day in strDate1 or, before any pick,
     * today's currentdate; projectrefno and vin_no are still null unless picked first.
     */
    public void checkvehicle() {
        final ProgressDialog progressBar = new ProgressDialog(this);
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(false);
        progressBar.setMessage("loading");
        progressBar.show();
        System.out.println("nnnn" + date.getText().toString());
        // An empty date box means no day was confirmed in the dialog, so strDate1 is still null
        // and today's date is sent instead.
        if (date.getText().toString().isEmpty()) {
            disposables.add(Observable.fromCallable(() -> Duplicate_Check_for_new_Vehicle_Entry(username, password, projectrefno, vin_no, "1", currentdate, "SAMPLE_CONT"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> response2(result, progressBar)));

        } else {
            disposables.add(Observable.fromCallable(() -> Duplicate_Check_for_new_Vehicle_Entry(username, password, projectrefno, vin_no, "1", strDate1, "SAMPLE_CONT"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> response2(result, progressBar)));
        }
    }


    /**
     * Runs on the io thread. Sends five properties in this order: project_No, VIN_No, location,
     * date and user_ID, the last set from user; the reply text is returned as is.
     */
    private String Duplicate_Check_for_new_Vehicle_Entry(String user, String pass, String project_No, String VIN_No, String location, String date, String user_id) {

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("project_No");
        pi2.setValue(project_No);
        pi2.setType(String.class);

        PropertyInfo pi3 = new PropertyInfo();
        pi3.setName("VIN_No");
        pi3.setValue(VIN_No);
        pi3.setType(String.class);

        PropertyInfo pi4 = new PropertyInfo();
        pi4.setName("location");
        pi4.setValue(location);
        pi4.setType(String.class);


        PropertyInfo pi5 = new PropertyInfo();
        pi5.setName("date");
        pi5.setValue(date);
        pi5.setType(String.class);

        PropertyInfo pi6 = new PropertyInfo();
        pi6.setName("user_ID");
        pi6.setValue(user);
        pi6.setType(String.class);

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(pi2);
        propertyInfoList.add(pi3);
        propertyInfoList.add(pi4);
        propertyInfoList.add(pi5);
        propertyInfoList.add(pi6);

        return SOAPHelperDetails.callSOAP_NTLM(user, pass, "Duplicate_Check_for_new_Vehicle_Entry",
                propertyInfoList, 60000, "duplicate_Check_for_new_Vehicle_Entry");

    }

    /**
     * Handles the duplicate-check reply: null and "001" return early, anything else is parsed and
     * saved to preferences, with "7" on any parse failure. The spinner closes first, for every
     * result.
     */
    public String response2(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();
        if (result == null) {
            return "-1";
        }
        String err = "-1";

        switch (result) {
            case "001":
                return result;
            case "1":
            case "4":
            default:
                try {
                    System.out.println("json1..." + result);
                    JSONObject jsonResObj = new JSONObject(result);
                    // A reply without Ref_No stores "0" as the reference; missing STATUS and
                    // odometer readings become null.
                    if (jsonResObj.has("Ref_No")) {
                        ref_no = jsonResObj.getString("Ref_No");
                    } else {
                        ref_no = "0";
                    }
                    if (jsonResObj.has("STATUS")) {
                        Status = jsonResObj.getString("STATUS");
                    } else {
                        Status = null;
                    }
                    if (jsonResObj.has("Start_ODO_Kms")) {
                        start_km = jsonResObj.getString("Start_ODO_Kms");
                    } else {
                        start_km = null;
                    }
                    if (jsonResObj.has("End_ODO_Kms")) {
                        end_km = jsonResObj.getString("End_ODO_Kms");
                    } else {
                        end_km = null;
                    }

                    // getJSONArray throws when Activity_Values is missing; the fields set above
                    // keep their new values, but nothing is written to preferences and "7" is
                    // returned.
                    JSONArray jsonArray = jsonResObj.getJSONArray("Activity_Values");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        System.out.println("res" + jsonArray.length());
                        if (jsonObject.has("Activity_Name")) {
                            project1 = jsonObject.getString("Activity_Name");
                        } else if (jsonObject.has("Activity_Name")) {
                            project2 = jsonObject.getString("Activity_Name");
                        }
                        if (jsonObject.has("Act_Total_Hours")) {
                            project1 = jsonObject.getString("Act_Total_Hours");
                        }
                        // Each entry with these keys overwrites endtime and starttime, so after
                        // the loop they hold the times of the last entry that had them.
                        if (jsonObject.has("End_Time")) {
                            endtime = jsonObject.getString("End_Time");
                        }
                        if (jsonObject.has("Start_Time")) {
                            starttime = jsonObject.getString("Start_Time");
                        }
                    }
                    System.out.println("start_km" + start_km);
                    System.out.println("end_km" + end_km);
                    System.out.println("starttime" + starttime);
                    System.out.println("endtime" + endtime);
                    System.out.println("starttime" + starttime1);
                    System.out.println("endtime" + endtime1);
                    System.out.println("project1" + project1);
                    System.out.println("project2" + project2);
                    System.out.println("project3" + project3);


                    // A fresh editor on the same file as pref. putString with a null value removes
                    // that key, so a null Status, odometer reading or unset time erases any
                    // earlier stored value rather than storing text.
                    SharedPreferences.Editor editor = getSharedPreferences(mypreference, Context.MODE_PRIVATE).edit();
                    editor.putString("start", start_km);
                    editor.putString("end", end_km);
                    editor.putString("project1", project1);
                    editor.putString("project2", project2);
                    editor.putString("project3", project3);
                    editor.putString("project4", project4);
                    editor.putString("project5", project5);
                    editor.putString("project6", project6);
                    editor.putString("project7", project7);
                    editor.putString("project8", project8);
                    editor.putString("starttime", starttime);
                    editor.putString("endtime", endtime);
                    editor.putString("starttime1", starttime1);
                    editor.putString("endtime1", endtime1);
                    editor.putString("starttime2", starttime2);
                    editor.putString("endtime2", endtime2);
                    editor.putString("starttime3", starttime3);
                    editor.putString("endtime3", endtime3);
                    editor.putString("starttime4", starttime4);
                    editor.putString("endtime4", endtime4);
                    editor.putString("starttime5", starttime5);
                    editor.putString("endtime5", endtime5);
                    editor.putString("starttime6", starttime6);
                    editor.putString("endtime6", endtime6);
                    editor.putString("starttime7", starttime7);
                    editor.putString("endtime7", endtime7);
                    editor.putString("refno", ref_no);
                    editor.putString("status", Status);
                    // apply updates the in-memory values at once and writes to disk in the
                    // background, so readers in this process see the new values immediately.
                    editor.apply();

                } catch (Exception e) {
                    e.printStackTrace();
                    err = "7";
                }
        }
        return err;
    }


    public void proj() {

    }

    /**
     * Checks run in this order and stop at the first failure. Before any pick projectname is null
     * and equalsIgnoreCase(null) is false, so an empty project box gets "Please select valid
     * Project" rather than the empty-box message below. Case is ignored, so typing "abc" over a
     * picked "ABC" passes.
     */
    @OnClick(R.id.next)
    public void next() {
        System.out.println("final" + title_page.getText().toString());
        System.out.println("nnnn" + date.getText().toString());
        if (!proj.getText().toString().equalsIgnoreCase(projectname)) {
            FragmentManager ft = getSupportFragmentManager();
            Alert.newInstance("Please select valid Project").show(ft, "alert");
        } else if (!proj1.getText().toString().equalsIgnoreCase(vehiclename)) {
            FragmentManager ft = getSupportFragmentManager();
            Alert.newInstance("Please select valid VehicleNo").show(ft, "alert");
        } else if (!proj2.getText().toString().equalsIgnoreCase(location_name)) {
            FragmentManager ft = getSupportFragmentManager();
            Alert.newInstance("Please select valid Location").show(ft, "alert");
        } else if (proj.getText().toString().isEmpty()) {
            FragmentManager ft = getSupportFragmentManager();
            Alert.newInstance("Please select the Project").show(ft, "alert");
        } else if (proj1.getText().toString().isEmpty()) {
            proj1.requestFocus();
            FragmentManager ft = getSupportFragmentManager();
            Alert.newInstance("Please select the VIN").show(ft, "alert");
        } else if (proj2.getText().toString().isEmpty()) {
            proj2.requestFocus();
            FragmentManager ft = getSupportFragmentManager();
            Alert.newInstance("Please select the Location").show(ft, "alert");
        } else if (title_page.getText().toString().isEmpty()) {
            title_page.requestFocus();
            FragmentManager ft = getSupportFragmentManager();
            Alert.newInstance("Please select the Date").show(ft, "alert");
        } else {
            // Indeterminate spinner shown while a plain thread waits 5000 ms before starting
            // vehicle_act.
            final ProgressDialog progressBar_cyclic = ProgressDialog.show(create_vechicle.this, "", "loading", true);
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                        // Extras are read from the boxes and fields when the wait ends, so changes
                        // made during those five seconds go along. start_km and end_km come from
                        // response2 and are null unless its reply has set them.
                        intent = new Intent(create_vechicle.this, vehicle_act.class);
                        intent.putExtra("project", proj.getText().toString());
                        intent.putExtra("vin", proj1.getText().toString());
                        intent.putExtra("location", proj2.getText().toString());
                        intent.putExtra("project_ref", projectrefno);
                        intent.putExtra("vin_no", vin_no);
                        intent.putExtra("location_no", location_ref);
                        intent.putExtra("sow_date", title_page.getText().toString());
                        intent.putExtra("start_km", start_km);
                        intent.putExtra("end_km", end_km);
                        startActivity(intent);
                        progressBar_cyclic.dismiss();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            t.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Once disposed, disposables disposes anything added to it, so a request started
        // afterwards, such as by a late item pick, is dropped at once.
        disposables.dispose();
        super.onDestroy();
    }
}
