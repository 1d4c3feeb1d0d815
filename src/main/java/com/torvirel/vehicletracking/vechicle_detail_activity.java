/*
 * Runs the screen where one day's tracking entry for a single vehicle is viewed, edited, saved and
 * submitted: start and end odometer readings plus sixteen hour fields, under a heading of project,
 * VIN and location. onCreate fills the fields from the "mypref" preferences and from the caller's
 * intent extras, and the chain edit, loadProjects, response1, loadVehicles, response2 and next
 * lets the user switch to another project and vehicle. date, checkvehicle and response3 load the
 * entry for a picked day into the same fields. Each of the five SOAP requests runs on an io thread
 * behind a spinner that cannot be cancelled, and its reply reaches a matching response method on
 * the main thread, which dismisses the spinner and updates shared fields such as ref_no, Status,
 * project_no and vin_no. save posts the fields and response keeps the returned Ref_No, which
 * submit needs before sendSubmit can run, while typing in any enterhrs field recomputes the hour
 * total and warns once it passes 24.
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
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class vechicle_detail_activity extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    ImageView edit,cancel,date;
    /**
     * The hours to hours15 fields are the ones that the totals, the saved JSON, the preference
     * values and the loaded day entries all read or write. enterhrs to enterhrs15 are looked up in
     * onCreate by the ids hours to hours15, and they are the fields that carry the text watchers.
     */
    EditText hours,hours1,hours2,hours3,hours4,hours5,hours6,hours7,hours8,hours9,hours10,hours11,hours12,hours13,hours14,hours15;
    TextInputEditText start_kms,end_kms;
    EditText enterhrs,enterhrs1,enterhrs2,enterhrs3,enterhrs4,enterhrs5,enterhrs6,enterhrs7,enterhrs8,enterhrs9,enterhrs10,enterhrs11,enterhrs12,enterhrs13,enterhrs14,enterhrs15;
    Intent intent;
    Button next,save,submit;
    public Context context;
    RelativeLayout edit_layout;
    AutoCompleteTextView proj,proj1,proj2;
    /**
     * Strings shared between the callbacks. project1 to project16 hold the last loaded hour
     * values, and Status decides whether the entry can still be edited and submitted. projectrefno
     * and vin_no1 hold the reference numbers of the last picked project and vehicle until next
     * copies them into project_no and vin_no. editdate1 holds the picked day in dd-MMM-yy form.
     */
    String projno,vehicle,location1,project1,project2,project3,project4,project5,project6,project7,project8,project9,
    project10,project11,project12,project13,project14,project15,project16,start_km,end_km,project,vin,location,project_no,ref_no,Status,
    vin_no,ref_no1,vin_no1,Status1,strdate,currentdate1,projectrefno,editdate,editdate1,startkm,endkm;
    /**
     * apply_layout and cancel_layout are shown while a project and vehicle are being picked, and
     * content_layout with edit_layout the rest of the time. edit, cancel and next always switch
     * all four together, so exactly one of the two pairs is visible after any of them.
     */
    LinearLayout apply_layout,cancel_layout,content_layout;
    int   pr1,pr2,pr3,pr4,pr5,pr6,pr7,pr8,pr9,pr10,pr11,pr12,pr13,pr14,pr15,pr16;
    /**
     * The last parsed value of each hours field, written by recalculateHourTotals. An empty field
     * counts as 0.
     */
    double hour = 0,hour1 = 0,hour2 = 0,hour3 = 0,hour4 = 0,hour5 = 0,hour6 = 0,hour7 = 0,hour8 = 0,hour9 = 0,hour10 = 0,hour11 = 0,hour12 = 0,hour13 = 0,hour14 = 0,hour15 = 0;
    /**
     * longtext shows project/VIN/location and title_page shows the current date. date1 receives
     * the picked date as well, and Save_Vehicle_Tracking_Details reads date1 to tell whether a day
     * has been picked.
     */
    TextView longtext,title_page;
    TextView percent,date1;
    public static final String mypreference = "mypref";
    /**
     * val and val1 start at 0 and are written only by recalculateHourTotals. Every check against
     * them therefore sees the totals of the last successful recalculation, which can differ from
     * the current text while a field holds something that does not parse.
     */
    int val;
    double val1;
    /**
     * The most recent warning toast. Each toast method replaces it whenever the total is over the
     * limit.
     */
    Toast toast;
    DatePicker picker;
    ImageView home2;
    int srt_km,ed_km;
    int difference;
    private Dialog list_dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vechicle_detail_activity);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        context=this;
        // The lookups follow the ids in order, so enterhrs gets R.id.hours and enterhrs15 gets
        // R.id.hours15. Only these sixteen fields receive the text watchers set up below.
        enterhrs = findViewById(R.id.hours);
        enterhrs1 = findViewById(R.id.hours1);
        enterhrs2= findViewById(R.id.hours2);
        enterhrs3= findViewById(R.id.hours3);
        enterhrs4= findViewById(R.id.hours4);
        enterhrs5= findViewById(R.id.hours5);
        enterhrs6= findViewById(R.id.hours6);
        enterhrs7= findViewById(R.id.hours7);
        enterhrs8= findViewById(R.id.hours8);
        enterhrs9= findViewById(R.id.hours9);
        enterhrs10= findViewById(R.id.hours10);
        enterhrs11= findViewById(R.id.hours11);
        enterhrs12= findViewById(R.id.hours12);
        enterhrs13= findViewById(R.id.hours13);
        enterhrs14= findViewById(R.id.hours14);
        enterhrs15= findViewById(R.id.hours15);

        Calendar calendar=Calendar.getInstance();
        DateFormat.getDateInstance().format(calendar.getTime());



        // Each arrow image opens the full drop-down of its field: image for the project, image1
        // for the VIN and image2 for the location. The lists have entries only after response1 and
        // response2 have given the fields their adapters.
        ImageView img = findViewById(R.id.image);
        ImageView img1 = findViewById(R.id.image1);
        ImageView img2 = findViewById(R.id.image2);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proj.showDropDown();

            }
        });
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proj1.showDropDown();

            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proj2.showDropDown();

            }
        });

        final Context context = this;
        // "start" and "end" feed start_kms and end_kms, and "refno" and "status" feed ref_no and
        // Status. "project1" to "project16" feed hours to hours15 in that order. A missing key
        // reads as null, except "refno", which reads as "0": no saved record.
        SharedPreferences sharedPreferences = getSharedPreferences(mypreference, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Because refno falls back to "0" while the other keys fall back to null, submit stays
        // blocked until save or response3 supplies a real reference.
        start_km = sharedPreferences.getString("start", null);
        ref_no = sharedPreferences.getString("refno", "0");
        Status = sharedPreferences.getString("status", null);
        end_km = sharedPreferences.getString("end", null);
        project1 = sharedPreferences.getString("project1", null);
        project2 = sharedPreferences.getString("project2", null);
        project3 = sharedPreferences.getString("project3", null);
        project4 = sharedPreferences.getString("project4", null);
        project5 = sharedPreferences.getString("project5", null);
        project6 = sharedPreferences.getString("project6", null);
        project7 = sharedPreferences.getString("project7", null);
        project8 = sharedPreferences.getString("project8", null);
        project9 = sharedPreferences.getString("project9", null);
        project10   = sharedPreferences.getString("project10", null);
        project11   = sharedPreferences.getString("project11", null);
        project12   = sharedPreferences.getString("project12", null);
        project13   = sharedPreferences.getString("project13", null);
        project14   = sharedPreferences.getString("project14", null);
        project15   = sharedPreferences.getString("project15", null);
        project16   = sharedPreferences.getString("project16", null);
        System.out.println("start"+ start_km);
        System.out.println("start1"+ end_km);
        System.out.println("start2"+ project4);
        System.out.println("start3"+ project5);
        System.out.println("start6"+ project6);
        System.out.println("refno"+ ref_no);
        System.out.println("Satus"+ Status);

        // The extras describe the entry being opened. project, vin and location make up the
        // heading, project_ref and vin_no are the reference numbers sent to the service, and
        // sow_date is the entry's date. A missing extra reads as null.
        Intent intent=getIntent();
        project=intent.getStringExtra("project");
        vin=intent.getStringExtra("vin");
        location=intent.getStringExtra("location");
        project_no=intent.getStringExtra("project_ref");
        vin_no=intent.getStringExtra("vin_no");
        strdate=intent.getStringExtra("sow_date");
        System.out.println("project_no"+ project_no);
        System.out.println("str_date"+ strdate);


        // String concatenation turns a missing extra into the text "null", so a missing vin extra
        // with project P1 and location L2 shows "P1/null/L2".
        longtext.setText(project+"/"+vin+"/"+location);
        // The title starts as the sow_date extra. date() later replaces it with the picked day,
        // and applyValuesForShownDate compares it against strdate.
        title_page.setText(strdate);

        System.out.println("darl"+date1.getText().toString());
        // The stored Status picks the mode, compared without regard to case. null or "0" shows
        // submit, "1" hides submit but leaves the fields editable, and "2" makes every field
        // unfocusable and hides submit. Any other value changes neither, so submit keeps the
        // visibility the layout gave it.
        if(Status==null)
        {
            submit.setVisibility(View.VISIBLE);

        }
        else if(Status.equalsIgnoreCase("0")) {
            submit.setVisibility(View.VISIBLE);


        }
        else if(Status.equalsIgnoreCase("1")) {
            submit.setVisibility(View.GONE);

        }
        else if(Status.equalsIgnoreCase("2")) {
            start_kms.setFocusable(false);
            end_kms.setFocusable(false);
            hours.setFocusable(false);
            hours1.setFocusable(false);
            hours2.setFocusable(false);
            hours3.setFocusable(false);
            hours4.setFocusable(false);
            hours5.setFocusable(false);
            hours6.setFocusable(false);
            hours7.setFocusable(false);
            hours8.setFocusable(false);
            hours9.setFocusable(false);
            hours10.setFocusable(false);
            hours11.setFocusable(false);
            hours12.setFocusable(false);
            hours13.setFocusable(false);
            hours14.setFocusable(false);
            hours15.setFocusable(false);

            submit.setVisibility(View.GONE);

        }

        // setText with a null string, which is what a key that was never stored gives, leaves the
        // field empty.
        start_kms.setText(start_km);
        end_kms.setText(end_km);
        hours.setText(project1);
        hours1.setText(project2);
        hours2.setText(project3);
        hours3.setText(project4);
        hours4.setText(project5);
        hours5.setText(project6);
        hours6.setText(project7);
        hours7.setText(project8);
        hours8.setText(project9);
        hours9.setText(project10);
        hours10.setText(project11);
        hours11.setText(project12);
        hours12.setText(project13);
        hours13.setText(project14);
        hours14.setText(project15);
        hours15.setText(project16);
        // The label and val1 are brought up to date from the loaded text before any watcher
        // exists. A loaded total over 24 therefore shows in the label, but no toast is raised from
        // the watchers until a field is edited.
        recalculateHourTotals();

        // The filters are installed after the stored values were written, so those values never
        // passed through InputFilterMinMax and only later input does. The bounds are given as the
        // strings "0" and "24".
        hours.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours1.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours2.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours3.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours4.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours5.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours6.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours7.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours8.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours9.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours10.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours11.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours12.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours13.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours14.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});
        hours15.setFilters(new InputFilter[]{ new InputFilterMinMax("0", "24")});

        // Each watcher reacts in onTextChanged, so every keystroke, paste or setText recomputes
        // the totals and then runs the toast method that clears this same field when the sum
        // passes 24. The pairs are enterhrs with toast0, enterhrs1 with toast, and enterhrs2 to
        // enterhrs15 with toast1 to toast14.
        enterhrs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The totals must be recomputed first, because the toast method only reads val1
                // and would otherwise judge the previous total.
                recalculateHourTotals();
                toast0();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same pattern as above. enterhrs1 pairs with toast(), the only toast method without a
        // number.
        enterhrs1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // enterhrs2 pairs with toast1. From this field on, each toast method's number is one less
        // than its field's number.
        enterhrs2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast1();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast2();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast3();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast4();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast5();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast6();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast7();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast8();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast9();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast10();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast11();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast12();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterhrs14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast13();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The last pair: enterhrs15 with toast14.
        enterhrs15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalculateHourTotals();
                toast14();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Starts the project request first and then swaps the content for the picker layouts, while
     * the spinner covers the screen until response1 fills proj. The current entry, heading and
     * references stay untouched until next succeeds.
     */
    public void edit() {
        loadProjects();
        apply_layout.setVisibility(View.VISIBLE);
        cancel_layout.setVisibility(View.VISIBLE);
        content_layout.setVisibility(View.GONE);
        edit_layout.setVisibility(View.GONE);
    }

    /**
     * Restores the content view without clearing proj, proj1, proj2, projectrefno or vin_no1. A
     * later edit therefore shows the earlier text, and next can still use the earlier picks.
     */
    public void cancel() {
        apply_layout.setVisibility(View.GONE);
        cancel_layout.setVisibility(View.GONE);
        content_layout.setVisibility(View.VISIBLE);
        edit_layout.setVisibility(View.VISIBLE);
    }




    /**
     * Opens Home_Activity1 with a plain intent. This screen is not finished here.
     */
    public void home2() {
        intent=new Intent(this,Home_Activity1.class);
        startActivity(intent);
    }
    /**
     * The spinner cannot be cancelled. response1 dismisses it for every result.
     */
    public void loadProjects(){
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();
        // The request runs on an io thread and its reply reaches response1 on the main thread,
        // which dismisses this spinner. The subscriber discards the code that response1 returns.
        disposables.add(Observable.fromCallable(() -> Login_User_Role_with_Projects("demo-user","YOUR_PASSWORD"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SOAP) -> response1(SOAP,dialog)));
    }
    /**
     * Asks Login_User_Role_with_Projects for the projects of the given user.
     */
    private String Login_User_Role_with_Projects(String user,String password) {
        // Builds a single userId property from the user argument, and the password goes only to
        // callSOAP_NTLM. The reply string is returned unchanged.
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("userId");
        pi1.setValue(user);
        pi1.setType(String.class);
        List<PropertyInfo> pis = new ArrayList<>();
        pis.add(pi1);
        String finish = SOAPHelperDetails.callSOAP_NTLM(user,password,"Login_User_Role_with_Projects",pis,60000,"login_User_Role_with_Projects");
        return finish;
    }
    /**
     * Return codes shared by all the response methods: "-1" for a null reply or a handled one,
     * "001" passed through when the reply is exactly that string, and "7" when parsing or a later
     * step throws. None of the subscribers in this class use them.
     */
    public String  response1(String SOAP, ProgressDialog dialog){
        dialog.dismiss();
        if (SOAP == null)
            return "-1";
        // The string switch catches the single "001" reply before any JSON parsing. Every other
        // text, an empty one included, goes to the JSON parser, and an empty one ends in "7".
        switch (SOAP) {
            case "001":
                return SOAP;

            default:
                try {
                    System.out.println("json1..." + SOAP);

                    // The reply must be an object with a Projects array whose items each carry
                    // Project_Data and Project_Ref_No. Otherwise getString or getJSONArray throws
                    // before setAdapter, and proj keeps its earlier list and listener.
                    JSONObject jsonObjectData = new JSONObject(SOAP);
                    // qcl and projectref are parallel lists: the name at index i belongs to the
                    // reference at index i.
                    List<String> qcl =new ArrayList<String>();
                    List<String> projectref=new ArrayList<String>();
                    JSONArray orderArray = jsonObjectData.getJSONArray("Projects");
                    for (int i = 0; i < orderArray.length(); i++) {

                        JSONObject employee = orderArray.getJSONObject(i);
                        String vinno = employee.getString("Project_Data");
                        String ref = employee.getString("Project_Ref_No");

                        qcl.add(vinno);
                        projectref.add(ref);


                    }
                    // A new adapter replaces any earlier project list. The listener set below
                    // captures this reply's lists, so a pick always resolves against the latest
                    // reply.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, qcl);
                    proj.setAdapter(adapter);
                        proj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Two projects with the same name resolve to the first one's
                                // reference, because indexOf returns the first match.
                                System.out.println("project" + position);
                                // position counts in the list as shown, which typing may have
                                // filtered; the picked name finds its place in qcl.
                                projectrefno = projectref.get(qcl.indexOf(proj.getAdapter().getItem(position)));
                                System.out.println("ref" + projectrefno);
                                // Any picked project clears the VIN and location fields, which
                                // belonged to the project before, and the vehicles for the picked
                                // project are loaded next.
                                if (position==0) {
                                    if (proj.getText().toString().length() > 0) {
                                       proj1.setText("");
                                        proj2.setText("");
                                    }
                                }
                                else {
                                    if (proj.getText().toString().length() > 0) {
                                        proj1.setText("");
                                        proj2.setText("");
                                    }
                                }
                                // loadVehicles reads projectrefno when its request runs, so the
                                // assignment above has to come before this call.
                                loadVehicles();
                            }
                        });
                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }
                return "-1";
        }
    }
    /**
     * Same dialog handling as loadProjects: response2 dismisses it for every result.
     */
    public void loadVehicles(){
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();
        // Each project pick starts a new vehicle request, and its reply reaches response2 on the
        // main thread together with this call's spinner.
        disposables.add(Observable.fromCallable(() -> GetVehicle_Details_Projectwise("demo-user","YOUR_PASSWORD",projectrefno))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SOAP) -> response2(SOAP,dialog)));
    }
    /**
     * Fetches the vehicles and locations for one project through GetVehicle_Details_Projectwise.
     */
    private String GetVehicle_Details_Projectwise(String user,String password,String projectrefno) {
        // Sends the project's reference number as project_No, while the user and password go only
        // to callSOAP_NTLM.
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("project_No");
        pi1.setValue(projectrefno);
        pi1.setType(String.class);
        List<PropertyInfo> pis = new ArrayList<>();
        pis.add(pi1);
        String finish = SOAPHelperDetails.callSOAP_NTLM(user,password,"GetVehicle_Details_Projectwise",pis,60000,"getVehicle_Details_Projectwise");
        return finish;
    }
    /**
     * Fills the VIN list and the location list from one reply. A bad vehicle item throws before
     * either list changes. A reply without Locations, or with a bad location item, throws after
     * proj1 already has its new adapter, so proj2 keeps its old list and "7" is returned.
     */
    public String  response2(String SOAP, ProgressDialog dialog){
        dialog.dismiss();
        if (SOAP == null)
            return "-1";
        switch (SOAP) {
            case "001":
                return SOAP;

            default:
                try {
                    System.out.println("json1..." + SOAP);

                    JSONObject jsonObjectData = new JSONObject(SOAP);
                    // vinno and vin_refno are parallel lists. locations has no matching reference
                    // list, so only the location names are used.
                    List<String> vinno =new ArrayList<String>();
                    List<String> vin_refno=new ArrayList<String>();
                    List<String> locations=new ArrayList<String>();
                    JSONArray vin_no = jsonObjectData.getJSONArray("Vehicles");
                    for (int x = 0; x < vin_no.length(); x++) {

                        JSONObject employee = vin_no.getJSONObject(x);
                        String vin= employee.getString("Vehicle_VIN_No");
                        String ref= employee.getString("Vehicle_VIN_Ref_NO");
                        vinno.add(vin);
                        vin_refno.add(ref);

                    }
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, vinno);
                    proj1.setAdapter(adapter);
                    // Each Locations item is an object; its Location_Name is listed.
                    JSONArray location=jsonObjectData.getJSONArray("Locations");
                    proj1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // As with projects, a VIN listed twice resolves to the first one's
                            // reference. The picked reference waits in vin_no1 until next copies
                            // it into vin_no.
                            System.out.println("project" + position);
                            vin_no1 = vin_refno.get(vinno.indexOf(proj1.getAdapter().getItem(position)));
                            System.out.println(" vin_no" + vin_no1);


                        }});
                    for (int x = 0; x < location.length(); x++) {

                        locations.add(location.getJSONObject(x).getString("Location_Name"));

                    }
                    final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, locations);
                    proj2.setAdapter(adapter1);
                    System.out.println("dg");

                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }

                return "-1";

        }
    }
    /**
     * Checks the three fields in order and stops at the first empty one with an Alert, and only
     * the VIN and location fields take focus. The checks look only at the text, so projectrefno
     * and vin_no1 keep whatever the last drop-down picks set, even if the text was typed by hand.
     */
    public void next() {

        if (proj.getText().toString().isEmpty()) {

            FragmentManager fm = getSupportFragmentManager();
            Alert alert = Alert.newInstance("Please select the Project");
            alert.show(fm, "alert");
        } else if (proj1.getText().toString().isEmpty()) {
            proj1.requestFocus();
            FragmentManager fm = getSupportFragmentManager();
            Alert alert = Alert.newInstance("Please select the VIN");
            alert.show(fm, "alert");
        } else if (proj2.getText().toString().isEmpty()) {
            proj2.requestFocus();
            FragmentManager fm = getSupportFragmentManager();
            Alert alert = Alert.newInstance("Please select the Location");
            alert.show(fm, "alert");
        } else {
            projno = proj.getText().toString();
            vehicle = proj1.getText().toString();
            location1=proj2.getText().toString();
            // Save, submit and the date load go to the applied project and vehicle; the entry
            // loaded for the first one is not theirs.
            project_no = projectrefno;
            vin_no = vin_no1;
            project = projno;
            vin = vehicle;
            location = location1;
            // With ref_no back at "0", the next save creates a new record and submit is blocked
            // until then. Status, the shown date and the hour fields are left as they were.
            ref_no = "0";
            longtext.setText(projno+"/"+vehicle+"/"+location1);

            apply_layout.setVisibility(View.GONE);
            cancel_layout.setVisibility(View.GONE);
            content_layout.setVisibility(View.VISIBLE);
            edit_layout.setVisibility(View.VISIBLE);
            // The picker fields are emptied for the next edit, but projectrefno and vin_no1 keep
            // their values.
            proj.setText("");
            proj1.setText("");
            proj2.setText("");

        }
    }

    /**
     * Reads the sixteen hours fields, not the enterhrs fields the watchers sit on, and derives val
     * and val1 from their sum. It is called after the stored values are loaded, after each watched
     * edit and after a date pick.
     */
    private void recalculateHourTotals() {
        // A field that does not parse as a number ends the try block. Later hourN values stay at
        // the 0 set below, and val, val1 and the percent label keep their previous values, because
        // they are assigned only after all sixteen parses.
        try {
            hour = 0;
            hour1 = 0;
            hour2 = 0;
            hour3 = 0;
            hour4 = 0;
            hour5 = 0;
            hour6 = 0;
            hour7 = 0;
            hour8 = 0;
            hour9 = 0;
            hour10 = 0;
            hour11 = 0;
            hour12 = 0;
            hour13 = 0;
            hour14 = 0;
            hour15 = 0;
            // new Double accepts text such as "7", "7.5" or ".5", but a lone "." or "-" throws
            // NumberFormatException and ends the parsing at that field.
            if (hours.getText().toString().length() > 0) {
                hour = new Double(hours.getText().toString());
            }
            else{
                hour=0;
            }

            if (hours1.getText().toString().length() > 0) {
                hour1 = new Double(hours1.getText().toString());
            }
            else{
                hour1=0;
            }
            if (hours2.getText().toString().length() > 0) {
                hour2 = new Double(hours2.getText().toString());
            }
            else{
                hour2=0;
            }

            if (hours3.getText().toString().length() > 0) {
                hour3 = new Double(hours3.getText().toString());
            }
            else{
                hour3=0;
            }

            if (hours4.getText().toString().length() > 0) {
                hour4 = new Double(hours4.getText().toString());
            }
            else{
                hour4=0;
            }
            if (hours5.getText().toString().length() > 0) {
                hour5 = new Double(hours5.getText().toString());
            }
            else{
                hour5 =0;
            }

            if (hours6.getText().toString().length() > 0) {
                hour6 = new Double(hours6.getText().toString());
            }
            else{
                hour6 = 0;
            }

            if (hours7.getText().toString().length() > 0) {
                hour7 = new Double(hours7.getText().toString());
            }
            else{
                hour7 =0;
            }
            if (hours8.getText().toString().length() > 0) {
                hour8 = new Double(hours8.getText().toString());
            }
            else{
                hour8 = 0;
            }

            if (hours9.getText().toString().length() > 0) {
                hour9 = new Double(hours9.getText().toString());
            }
            else{
                hour9 = 0;
            }
            if (hours10.getText().toString().length() > 0) {
                hour10 = new Double(hours10.getText().toString());
            }
            else{
                hour10 = 0;
            }

            if (hours11.getText().toString().length() > 0) {
                hour11 = new Double(hours11.getText().toString());
            }
            else{
                hour11 = 0;
            }

            if (hours12.getText().toString().length() > 0) {
                hour12 = new Double(hours12.getText().toString());
            }
            else{
                hour12 = 0;
            }

            if (hours13.getText().toString().length() > 0) {
                hour13= new Double(hours13.getText().toString());
            }
            else{
                hour13 = 0;
            }
            if (hours14.getText().toString().length() > 0) {
                hour14 = new Double(hours14.getText().toString());
            }
            else{
                hour14 = 0;
            }

            if (hours15.getText().toString().length() > 0) {
                hour15 = new Double(hours15.getText().toString());
            }
            else{
                hour15 =0;
            }

            System.out.println("vim"+ hours.getText().toString());
            System.out.println("vim"+hours1.getText().toString());


            // The sum of the sixteen hour values, in tenths of an hour, is multiplied by 10 and
            // divided by 15 in integer arithmetic, so the fraction is dropped. A sum of 8 gives
            // 800 / 15 = 53, and 3 + 2.5 + 1.5 gives 700 / 15 = 46.
            val=(int) (Math.round((hour+hour1+hour2+hour3+hour4+hour5+hour6+hour7+hour8+hour9+hour10+hour11+hour12+hour13+hour14+hour15)*10)*10/15);
            // val1 holds the plain sum of the sixteen values, rounded to one decimal. It is the
            // figure that save() and every toast method compare against 24. For example,
            // 6 + 10 + 9 gives 25, and 10 + 10 + 4 + 0.5 gives 24.5, both over the limit.
            val1=Double.valueOf(formatValue(String.valueOf((hour+hour1+hour2+hour3+hour4+hour5+hour6+hour7+hour8+hour9+hour10+hour11+hour12+hour13+hour14+hour15))));
            // The label shows val with a percent sign added, so a sum of 24 shows "160%".
            percent.setText(val+"%");
            System.out.println("value"+(formatValue(String.valueOf((hour+hour1+hour2+hour3+hour4+hour5+hour6+hour7+hour8+hour9+hour10+hour11+hour12+hour13+hour14+hour15)*100/15)))+"%");
            System.out.println("val" +val1);

        } catch (NumberFormatException nfe) {
        }
        System.out.println("NumberFormatException is handled");
    }


    /**
     * Warns only when val1 is above 24. For example, 20 in one field and 5 in another give 25,
     * while a total of exactly 24 passes. The toast's view window is checked straight after
     * show(), and only when it is not reported visible is enterhrs cleared, a change that runs
     * through the enterhrs watcher again.
     */
    public void toast0(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs.setText("");

        }

    }
    /**
     * Same check and clearing as toast0, called from the enterhrs1 watcher, and it clears
     * enterhrs1.
     */
    public void toast(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs1.setText("");
        }

    }
    /**
     * Called from the enterhrs2 watcher, and clears enterhrs2 under the same visibility test.
     */
    public void toast1(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs2.setText("");

        }

    }
    /**
     * Called from the enterhrs3 watcher, and clears enterhrs3 when the total is over 24.
     */
    public void toast2(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs3.setText("");

        }

    }
    /**
     * Called from the enterhrs4 watcher, and clears enterhrs4 when the total is over 24.
     */
    public void toast3(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs4.setText("");

        }

    }
    /**
     * Called from the enterhrs5 watcher, and clears enterhrs5 when the total is over 24.
     */
    public void toast4(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs5.setText("");

        }

    }
    /**
     * Called from the enterhrs6 watcher, and clears enterhrs6 when the total is over 24.
     */
    public void toast5(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs6.setText("");

        }

    }
    /**
     * Called from the enterhrs7 watcher, and clears enterhrs7 when the total is over 24.
     */
    public void toast6(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs7.setText("");

        }

    }
    /**
     * Called from the enterhrs8 watcher, and clears enterhrs8 when the total is over 24.
     */
    public void toast7(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs8.setText("");

        }

    }
    /**
     * Called from the enterhrs9 watcher, and clears enterhrs9 when the total is over 24.
     */
    public void toast8(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs9.setText("");

        }

    }
    /**
     * Called from the enterhrs10 watcher, and clears enterhrs10 when the total is over 24.
     */
    public void toast9(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs10.setText("");

        }

    }
    /**
     * Called from the enterhrs11 watcher, and clears enterhrs11 when the total is over 24.
     */
    public void toast10(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs11.setText("");

        }

    }
    /**
     * Called from the enterhrs12 watcher, and clears enterhrs12 when the total is over 24.
     */
    public void toast11(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs12.setText("");

        }

    }
    /**
     * Called from the enterhrs13 watcher, and clears enterhrs13 when the total is over 24.
     */
    public void toast12(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs13.setText("");

        }

    }
    /**
     * Called from the enterhrs14 watcher, and clears enterhrs14 when the total is over 24.
     */
    public void toast13(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs14.setText("");

        }

    }
    /**
     * Called from the enterhrs15 watcher, and clears enterhrs15 when the total is over 24.
     */
    public void toast14(){
        if(val1>24)
        {
            toast= Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT);
            System.out.println("toast"+toast);
            toast.show();
            if (toast.getView().getWindowVisibility()!= View.VISIBLE)
                enterhrs15.setText("");

        }

    }



    /**
     * Opens a date picker set to today. Each picked day replaces the shown date, recomputes the
     * totals and asks the service for that day's entry of the current project and vehicle.
     */
    public void date()
    {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // Time.set takes the day, the month and the year in that order, with the month
                // counted from 0 as the picker gives it. toMillis(true) ignores daylight saving
                // when it turns the result into milliseconds.
                Time chosenDate = new Time();
                chosenDate.set(dayOfMonth, month, year);
                long dt = chosenDate.toMillis(true);

                        SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");

                        // The pattern "dd-MMM-yy" gives a two-digit day, a short English month
                        // name, as the service reads it, and a two-digit year joined by dashes.
                        // editdate and editdate1 hold the same string, and both title_page and
                        // date1 show it.
                        CharSequence date = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(dt);
                        editdate = (String) date;
                        title_page.setText(editdate);
                CharSequence formattedDate1 = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(dt);
                editdate1 = (String) formattedDate1;
                System.out.println("edit_date" + editdate1);
                date1.setText(editdate1);
                System.out.println("edit_datemmm" + date1.getText().toString());
                // Recalculated before the request so that the label matches the text as it stands.
                // The fields themselves only change once response3 writes the day's entry.
                recalculateHourTotals();
                // checkvehicle reads editdate1, project_no and vin_no, so editdate1 must already
                // hold the new day, as it does at this point.
                checkvehicle();
            }
        }, year, month, day);

        dialog.show();


    }



    /**
     * Blocks the save when either odometer field is empty or when the rounded total is over 24,
     * and shows one toast for the first check that fails. The odometer fields are only checked for
     * emptiness, and a total of exactly 24 is accepted.
     */
    public void save(){
        if(start_kms.getText().toString().isEmpty()){

            Toast.makeText(getApplicationContext(), "please enter Start KMS", Toast.LENGTH_SHORT).show();
        }

        else if(end_kms.getText().toString().isEmpty()){
            Toast.makeText(getApplicationContext(), "please enter End KMS", Toast.LENGTH_SHORT).show();

        }
        else if(val1>24)
        {

            Toast.makeText(getApplicationContext(), "maximum hour is 24 , please modify", Toast.LENGTH_SHORT).show();

        }



        else{
            // response shows the message once the reply holds the saved entry's Ref_No.
            sendSave();

        }
    }

    /**
     * Submitting needs a saved record, so a ref_no of "0" blocks it. response4 shows the success
     * message once the reply arrives.
     */
    public void submit(){

        if(ref_no.equalsIgnoreCase("0")) {
            Toast.makeText(getApplicationContext(), "Please save the data ", Toast.LENGTH_SHORT).show();
        }

        else{
            sendSubmit();

        }
    }

    // Restores the stored values when the shown date is the original one, otherwise clears the fields.
    private void applyValuesForShownDate() {
        // The comparison ignores case. A null strdate never matches, so in that case the fields
        // are cleared.
        if( title_page.getText().toString().equalsIgnoreCase(strdate)) {
            // The restored values come from project1 to project16 in numeric order, the same order
            // onCreate uses.
            start_kms.setText(start_km);
            end_kms.setText(end_km);
            hours.setText(project1);
            hours1.setText(project2);
            hours2.setText(project3);
            hours3.setText(project4);
            hours4.setText(project5);
            hours5.setText(project6);
            hours6.setText(project7);
            hours7.setText(project8);
            hours8.setText(project9);
            hours9.setText(project10);
            hours10.setText(project11);
            hours11.setText(project12);
            hours12.setText(project13);
            hours13.setText(project14);
            hours14.setText(project15);
            hours15.setText(project16);
            System.out.println("vel1"+ title_page.getText().toString());
        }
        else if(title_page.getText().toString()!=strdate)
        {
            // This branch runs whenever the equality test above failed. Identical strings would
            // have matched that test, so the reference comparison always holds here, and one of
            // the two branches always runs.
            System.out.println("nan"+strdate);
            System.out.println("vel12"+ title_page.getText().toString());
            start_kms.setText("");
            end_kms.setText("");
            hours.setText("");
            hours1.setText("");
            hours2.setText("");
            hours3.setText("");
            hours4.setText("");
            hours5.setText("");
            hours6.setText("");
            hours7.setText("");
            hours8.setText("");
            hours9.setText("");
            hours10.setText("");
            hours11.setText("");
            hours12.setText("");
            hours13.setText("");
            hours14.setText("");
            hours15.setText("");
        }

    }


    /**
     * Asks whether an entry exists for the current project and vehicle on editdate1, always with
     * location "1", and response3 loads the reply into the fields.
     */
    public void checkvehicle(){
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();
        disposables.add(Observable.fromCallable(() -> Duplicate_Check_for_new_Vehicle_Entry("demo-user","YOUR_PASSWORD",project_no,vin_no,"1",editdate1,"demo_user"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SOAP) -> response3(SOAP,dialog)));
    }
    /**
     * Runs Duplicate_Check_for_new_Vehicle_Entry. Properties are added in the order project_No,
     * VIN_No, location, date, user_ID, and user_ID carries userId.
     */
    private String Duplicate_Check_for_new_Vehicle_Entry(String userId,String password,String projectno,String vin_no,String location,String editdate1,String usertoken_no) {
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("project_No");
        pi1.setValue(projectno);
        pi1.setType(String.class);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("VIN_No");
        pi2.setValue(vin_no);
        pi2.setType(String.class);

        PropertyInfo pi7 = new PropertyInfo();
        pi7.setName("location");
        pi7.setValue(location);
        pi7.setType(String.class);
        PropertyInfo pi3 = new PropertyInfo();
        pi3.setName("date");
        pi3.setValue(editdate1);
        pi3.setType(String.class);
        PropertyInfo pi4 = new PropertyInfo();
        pi4.setName("user_ID");
        pi4.setValue(userId);
        pi4.setType(String.class);

        List<PropertyInfo> pis = new ArrayList<>();
        pis.add(pi1);
        pis.add(pi2);
        pis.add(pi7);
        pis.add(pi3);
        pis.add(pi4);
        // The reply string is returned as it is, and response3 reads it as a JSON object.
        String finish = SOAPHelperDetails.callSOAP_NTLM(userId,password,"Duplicate_Check_for_new_Vehicle_Entry",pis,60000,"duplicate_Check_for_new_Vehicle_Entry");
        return finish;
    }
    /**
     * Each expected key replaces its variable, and a missing key resets it to null, or ref_no to
     * "0", so nothing from the previously shown day survives. For example, a reply carrying only
     * Ref_No shows that reference with every field empty.
     */
    public String  response3(String SOAP, ProgressDialog dialog){
        dialog.dismiss();
        if (SOAP == null)
            return "-1";
        switch (SOAP) {
            case "001":
                return SOAP;

            default:
                try {
                    System.out.println("json1..." + SOAP);
                    // A reply that is not a JSON object throws here, before any variable or field
                    // changes, and "7" is returned.
                    JSONObject jsonObjectData = new JSONObject(SOAP);
                    if(jsonObjectData.has("Start_ODO_Kms")) {
                        start_km = jsonObjectData.getString("Start_ODO_Kms");
                    }
                    else
                    {
                        start_km= null;

                    }
                    // A reply without Ref_No means the day has no entry. ref_no "0" then blocks
                    // submit and makes the next save a new record.
                    if(jsonObjectData.has("Ref_No")) {
                        ref_no = jsonObjectData.getString("Ref_No");
                    }
                    else
                    {
                        ref_no="0";

                    }
                    if(jsonObjectData.has("STATUS")) {
                        Status= jsonObjectData.getString("STATUS");
                    }
                    else
                    {
                        Status=null;

                    }
                    if(jsonObjectData.has("End_ODO_Kms")) {
                        end_km = jsonObjectData.getString("End_ODO_Kms");
                    }
                    else
                    {
                        end_km= null;

                    }
                    // Each key fills one projectN string and, further down, the hours field that
                    // Save_Vehicle_Tracking_Details saves under the same key.
                    if(jsonObjectData.has("ADT")) {
                        project1 = jsonObjectData.getString("ADT");
                    }
                    else
                    {
                        project1= null;

                    }

                    if(jsonObjectData.has("CDT_RUNNING")) {
                        project2 = jsonObjectData.getString("CDT_RUNNING");
                    }
                    else
                    {
                        project2= null;

                    }
                    if(jsonObjectData.has("CALIBRATION")) {
                        project3 = jsonObjectData.getString("CALIBRATION");
                    }
                    else
                    {
                        project3= null;

                    }
                    if(jsonObjectData.has("LOGISTICS")) {
                        project4= jsonObjectData.getString("LOGISTICS");
                    }
                    else
                    {
                        project4= null;

                    }
                    if(jsonObjectData.has("GSD_RUNNING")) {
                        project5= jsonObjectData.getString("GSD_RUNNING");
                    }
                    else
                    {
                        project5= null;

                    }
                    if(jsonObjectData.has("TUNING")) {
                        project6= jsonObjectData.getString("TUNING");
                    }
                    else
                    {
                        project6= null;

                    }
                    if(jsonObjectData.has("VEHICLE_MEASUREMENT")) {
                        project7= jsonObjectData.getString("VEHICLE_MEASUREMENT");
                    }
                    else
                    {
                        project7= null;

                    }
                    if(jsonObjectData.has("COMPOSITE_RUNNING")) {
                        project8= jsonObjectData.getString("COMPOSITE_RUNNING");
                    }
                    else
                    {
                        project8= null;

                    }
                    if(jsonObjectData.has("FIGURE_OF_8")) {
                        project9= jsonObjectData.getString("FIGURE_OF_8");
                    }
                    else
                    {
                        project9= null;

                    }
                    if(jsonObjectData.has("HSD_RUNNING")) {
                        project10= jsonObjectData.getString("HSD_RUNNING");
                    }
                    else
                    {
                        project10= null;

                    }
                    if(jsonObjectData.has("REPAIR_RECTIFICATION")) {
                        project11= jsonObjectData.getString("REPAIR_RECTIFICATION");
                    }
                    else
                    {
                        project11= null;

                    }
                    if(jsonObjectData.has("EMISSION_TRAILS")) {
                        project12= jsonObjectData.getString("EMISSION_TRAILS");
                    }
                    else
                    {
                        project12= null;

                    }
                    if(jsonObjectData.has("FUNCTIONAL_TRAILS")) {
                        project13= jsonObjectData.getString("FUNCTIONAL_TRAILS");
                    }
                    else
                    {
                        project13= null;

                    }
                    if(jsonObjectData.has("GHD_RUNNING")) {
                        project14= jsonObjectData.getString("GHD_RUNNING");
                    }
                    else
                    {
                        project14= null;

                    }
                    if(jsonObjectData.has("DEVELOPMENTAL_TRAILS")) {
                        project15 = jsonObjectData.getString("DEVELOPMENTAL_TRAILS");
                    }
                    else
                    {
                        project15= null;

                    }
                    if(jsonObjectData.has("DVP")) {
                        project16 = jsonObjectData.getString("DVP");
                    }
                    else
                    {
                        project16= null;

                    }
                    System.out.println("start_km"+ start_km);
                    System.out.println("end_km"+ end_km);
                    System.out.println("refno"+ ref_no);
                    System.out.println("satus"+ Status);
                    System.out.println("project1"+ project1);
                    System.out.println("project2"+ project2);
                    System.out.println("project3"+ project3);
                    System.out.println("project4"+ project4);
                    System.out.println("project5"+ project5);
                    System.out.println("project6"+ project6);

                    // The fields are written in the order save sends them, not in project1 to
                    // project16 order. For example, project8, read from COMPOSITE_RUNNING, goes
                    // into hours3.
                    start_kms.setText(start_km);
                    end_kms.setText(end_km);
                    hours.setText(project1);
                    hours1.setText(project2);
                    hours2.setText(project3);
                    hours3.setText(project8);
                    hours4.setText(project16);
                    hours5.setText(project15);
                    hours6.setText(project12);
                    hours7.setText(project9);
                    hours8.setText(project13);
                    hours9.setText(project14);
                    hours10.setText(project5);
                    hours11.setText(project10);
                    hours12.setText(project4);
                    hours13.setText(project11);
                    hours14.setText(project6);
                    hours15.setText(project7);
                    // The picked day's Status sets the screen as onCreate does for the first one:
                    // "2" locks the fields, and submit shows only for null or "0".
                    for (EditText field : new EditText[]{start_kms, end_kms, hours, hours1, hours2, hours3, hours4, hours5, hours6,
                            hours7, hours8, hours9, hours10, hours11, hours12, hours13, hours14, hours15}) {
                        // Both flags are set either way, so a day with any other Status makes the
                        // fields editable again after a day locked by "2".
                        field.setFocusable(!"2".equalsIgnoreCase(Status));
                        field.setFocusableInTouchMode(!"2".equalsIgnoreCase(Status));
                    }
                    submit.setVisibility(Status == null || Status.equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }

                return "-1";

        }
    }

    /**
     * The field texts, ref_no and the dates are read on the io thread when
     * Save_Vehicle_Tracking_Details runs, while this spinner blocks the screen.
     */
    public void sendSave(){
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();
        disposables.add(Observable.fromCallable(() ->Save_Vehicle_Tracking_Details("demo-user","YOUR_PASSWORD","JSON_Data"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SOAP) -> response(SOAP,dialog)));
    }
    /**
     * Sends one record as a JSON array holding a single object, such as [{"REF_NO":"0",...}],
     * under JSON_Data to Save_Vehicle_Tracking_Details.
     */
    private String Save_Vehicle_Tracking_Details(String userId,String password,String JSon) {

        // ref_no only decides the REF_NO value: a non-empty one is sent as it is and an empty one
        // as "0". Every other key is the same in both branches.
        JSONArray root = new JSONArray();
        JSONObject jo = null;
        try {
            jo =new JSONObject();


            if(ref_no.length()>0)
            {
                jo.put("REF_NO",ref_no);
                jo.put("PROJECT",project_no);
                jo.put("VEHICLE_VIN_NO",vin_no);
                // LOCATION is always "1", as in checkvehicle. The picked location name appears
                // only in the heading and in REQUEST_ID.
                jo.put("LOCATION","1");
                // An empty date1 means no day has been picked, so the sow_date extra is sent.
                // After a pick, editdate1 in dd-MMM-yy form is sent instead.
                if(date1.getText().toString().isEmpty())
                {
                    jo.put("Date",strdate);
                }
                else
                {
                    jo.put("Date",editdate1);

                }
                jo.put("START_ODO_KMS",start_kms.getText().toString());
                jo.put("END_ODO_KMS",end_kms.getText().toString());
                // REQUEST_ID repeats the heading text, with "null" parts when extras were missing
                // and next was never applied.
                jo.put("REQUEST_ID",project+"/"+vin+"/"+location);
                jo.put("USER_TOKEN_NO","demo-user");
                jo.put("USER_NAME","Demo User");
                // Each key takes the hours field written beside it. response3 fills each field
                // from the same key, so a change to either mapping needs the other checked.
                jo.put("ADT",hours.getText().toString());
                jo.put("CDT_RUNNING",hours1.getText().toString());
                jo.put("CALIBRATION",hours2.getText().toString());
                jo.put("COMPOSITE_RUNNING",hours3.getText().toString());
                jo.put("DVP",hours4.getText().toString());
                jo.put("DEVELOPMENTAL_TRAILS",hours5.getText().toString());
                jo.put("EMISSION_TRAILS",hours6.getText().toString());
                jo.put("FIGURE_OF_8",hours7.getText().toString());

                jo.put("FUNCTIONAL_TRAILS",hours8.getText().toString());
                jo.put("GHD_RUNNING",hours9.getText().toString());
                jo.put("GSD_RUNNING",hours10.getText().toString());
                jo.put("HSD_RUNNING",hours11.getText().toString());
                jo.put("LOGISTICS",hours12.getText().toString());
                jo.put("REPAIR_RECTIFICATION",hours13.getText().toString());
                jo.put("TUNING",hours14.getText().toString());
                jo.put("VEHICLE_MEASUREMENT",hours15.getText().toString());
                // root.put is the last step of the branch, so a JSONException anywhere before it
                // leaves root empty and "[]" is sent.
                root.put(jo);
            }
            else{
                jo.put("REF_NO","0");
                jo.put("PROJECT",project_no);
                jo.put("VEHICLE_VIN_NO",vin_no);
                jo.put("LOCATION","1");
                if(date1.getText().toString().isEmpty())
                {
                    jo.put("Date",strdate);
                }
                else
                {
                    jo.put("Date",editdate1);

                }
                jo.put("START_ODO_KMS",start_kms.getText().toString());
                jo.put("END_ODO_KMS",end_kms.getText().toString());
                jo.put("REQUEST_ID",project+"/"+vin+"/"+location);
                jo.put("USER_TOKEN_NO","demo-user");
                jo.put("USER_NAME","Demo User");
                jo.put("ADT",hours.getText().toString());
                jo.put("CDT_RUNNING",hours1.getText().toString());
                jo.put("CALIBRATION",hours2.getText().toString());
                jo.put("COMPOSITE_RUNNING",hours3.getText().toString());
                jo.put("DVP",hours4.getText().toString());
                jo.put("DEVELOPMENTAL_TRAILS",hours5.getText().toString());
                jo.put("EMISSION_TRAILS",hours6.getText().toString());
                jo.put("FIGURE_OF_8",hours7.getText().toString());

                jo.put("FUNCTIONAL_TRAILS",hours8.getText().toString());
                jo.put("GHD_RUNNING",hours9.getText().toString());
                jo.put("GSD_RUNNING",hours10.getText().toString());
                jo.put("HSD_RUNNING",hours11.getText().toString());
                jo.put("LOGISTICS",hours12.getText().toString());
                jo.put("REPAIR_RECTIFICATION",hours13.getText().toString());
                jo.put("TUNING",hours14.getText().toString());
                jo.put("VEHICLE_MEASUREMENT",hours15.getText().toString());
                root.put(jo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole array goes out as one string property named JSON_Data.
        PropertyInfo pi = new PropertyInfo();
        pi.setValue(root.toString());
        pi.setType(String.class);
        pi.setName("JSON_Data");

        List<PropertyInfo> pis = new ArrayList<>();
        pis.add(pi);
        System.out.println("nan"+"...........  "+pi);
        String finish = SOAPHelperDetails.callSOAP_NTLM(userId,password,"Save_Vehicle_Tracking_Details",pis,60000,"save_Vehicle_Tracking_Details");
        return finish;
    }
    /**
     * The dialog is dismissed for every result.
     */
    public String  response(String SOAP, ProgressDialog dialog){
        dialog.dismiss();
        if (SOAP == null)
            return "-1";
        switch (SOAP) {
            case "001":
                return SOAP;

            default:
                try {
                    System.out.println("json1..." + SOAP);
                    // The saved entry's Ref_No, so that Submit submits it. The message is chosen
                    // from the ref_no before it: "0" means a new record.
                    String saved = new JSONObject(SOAP).getString("Ref_No");
                    // Reached only when Ref_No was present. A reply without it throws at
                    // getString, shows no message and leaves ref_no unchanged.
                    if(ref_no.equalsIgnoreCase("0")) {
                        Toast.makeText(getApplicationContext(), "Saved Sucessfully", Toast.LENGTH_SHORT).show();
                    }
                    else{

                        Toast.makeText(getApplicationContext(), "Updated Sucessfully", Toast.LENGTH_SHORT).show();
                    }
                    // Submit now has a reference, and a later save sends it as REF_NO, which turns
                    // that save into an update.
                    ref_no = saved;

                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }

                return "-1";

        }
    }




    /**
     * ref_no is read on the io thread when the request runs, after submit has already checked that
     * it is not "0".
     */
    public void sendSubmit(){
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();
        disposables.add(Observable.fromCallable(() -> Submit_request("demo-user","YOUR_PASSWORD",ref_no))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SOAP) -> response4(SOAP,dialog)));
    }
    /**
     * Sends the reference as refNo and returns the reply unchanged.
     */
    private String Submit_request(String userId,String password,String ref) {
        PropertyInfo pi = new PropertyInfo();
        pi.setName("refNo");
        pi.setValue(ref);
        pi.setType(String.class);

        List<PropertyInfo> pis = new ArrayList<>();
        pis.add(pi);
        String finish = SOAPHelperDetails.callSOAP_NTLM(userId,password,"Submit_request",pis,60000,"submit_request");
        return finish;
    }
    /**
     * Only shows the success toast. Status, ref_no and the submit button stay as they were.
     */
    public String  response4(String SOAP, ProgressDialog dialog){
        dialog.dismiss();
        if (SOAP == null)
            return "-1";
        switch (SOAP) {
            case "001":
                return SOAP;

            default:
                try {
                    System.out.println("json1..." + SOAP);
                    // Only a reply that reads as JSON is a done submit.
                    new JSONObject(SOAP);
                    Toast.makeText(getApplicationContext(), "Submited Sucessfully", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    return "7";
                }

                return "-1";

        }
    }


    /**
     * Rounds a numeric string to at most one decimal and drops a trailing ".0". For example, "8.0"
     * becomes "8", "0.30000000000000004" from 0.1 + 0.2 becomes "0.3", and "24.04" becomes "24",
     * so a sum of 24.04 passes the limit checks. A string without a dot is returned unchanged.
     */
    private String formatValue(String value) {
        if (value.trim().length() > 0 && value.contains(".")) {
            Double val = new Double(value);
            // English symbols keep the decimal separator a dot, so Double.valueOf in
            // recalculateHourTotals can read the result back whatever the device locale.
            DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            value = df.format(val);
        }
        return value;
    }

    @Override
    protected void onDestroy() {
        // Once disposed, the composite also disposes anything added to it later, so a request
        // started after this point never delivers a reply.
        disposables.dispose();
        super.onDestroy();
    }
}
