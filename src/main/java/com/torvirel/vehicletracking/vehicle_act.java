/*
 * Shows and edits one day's activity rows for a chosen project, vehicle and location, and
 * exchanges them as JSON text with SOAP methods through SOAPHelperDetails. onCreate takes the
 * choice and the day from the launching intent, and checkvehicle loads the stored entry into
 * vechicle_list, which backs the RecyclerView adapter and the percent text. Every request is built
 * and sent on an io thread, and its reply string goes to a handler on the main thread; the load
 * handlers rewrite the shared reference, status, total and row fields. A load sets ref_no, a save
 * reply sets save_ref, and submit needs one of them other than "0".
 */
package com.torvirel.vehicletracking;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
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
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Several fields are static, so every instance of this screen shares save_ref, ref_no, Status, the
 * totals, percent and the three buttons, and other classes can read them without an instance.
 */
public class vehicle_act extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the last row object built, first by the field initializer and then by addEmptyRow or a
     * load; the rows themselves live in vechicle_list.
     */
    public vechicle_model vechicleModel = new vechicle_model();
    /**
     * Rebuilt over the current vechicle_list by every addEmptyRow and every load that finds an
     * entry, so it normally wraps the same list object; its item count feeds clickcount.
     */
    private vechicle_adapter mAdapter;
    /**
     * The rows that are shown and that save sends. A load that finds an entry replaces the list
     * object, addEmptyRow appends to it, and a Details reply clears it in place.
     */
    private List<vechicle_model> vechicle_list = new ArrayList<>();
    private RecyclerView recyclerView;
    public Context context ;

    Button next ;
    /**
     * proj holds project names, proj1 VINs and proj2 locations, each filled by an ArrayAdapter
     * from a reply; picks in them set projectrefno, vin_no1 and location_ref.
     */
    AutoCompleteTextView proj  , proj1  , proj2 ;
    TextView date1 , title_page  ;
    Intent intent ;
    /**
     * edit shows apply_layout and cancel_layout and hides content_layout and edit_layout; next and
     * cancel swap them back.
     */
    LinearLayout apply_layout , cancel_layout , content_layout  ;
    RelativeLayout edit_layout ;
    ImageView edit , cancel , logout, home2 ,date;
    DatePickerDialog dateDlg ;
    Date d1 ;
    Double val ,val1;
    /**
     * onCreate zeroes diff; response2 keeps total2 equal to the hour sum of the last loaded entry
     * and size to its row count, and a Details reply puts total2 back to 0.
     */
    static double diff ,total2 ;
    static int size ;
    double sum ;
    /**
     * Static, so reply handlers and other classes reach the current screen's views; each onCreate
     * reassigns these to the views of its own layout.
     */
    static TextView percent ;
    static Button add_button,save,submit ;
    /**
     * save_ref holds the Ref_No from the last save reply on the shown choice and date (Next and a
     * picked date reset it), and ref_no the one from the last load.
     * "0" in either means there is no reference, and save, submit and sendSubmit branch on that.
     */
    static String Status,save_ref = "0",detail ,ref_no = "0" ,tol ;
    long now ;
    String endkm,username ,userid , password ;
    TextView longtext  ;
    String act_ref, act_ref1, act_ref2, act_ref3,act_ref4,act_ref5,act_ref6,act_ref7, project1, project2,project3, project4, project5, project6, project7, project8, project9, project10, project11, project12, project13, project14, project15, project16,Status1,project;
    /**
     * strdate is the intent's sow_date text, which date() parses with the dd-MMM-yy pattern and
     * which is sent as the day until another day is picked.
     */
    String vin,startkm,strdate, select  ;
    String location;
    /**
     * The project, VIN and location texts that next applied; edit refills the three fields from
     * them once proj already holds text.
     */
    String projno, vehicle, location1 ;
    String location_no;
    /**
     * vin_no1 stays "0" until response3 or a pick in proj1 stores a vehicle reference, and
     * checkvehicle1 and next branch on that. projectrefno and location_ref hold the first listed
     * or the picked project and location reference; editdate is the day sent once a day has been
     * picked.
     */
    String project_no,vin_no,ref_no1,vin_no1 = "0",location_ref,projectrefno,editdate,editdate1 ;
    /**
     * Filled from the ODO fields of a load reply, or set to null when absent; both save payloads
     * send "0" for the odometer fields regardless.
     */
    String  start_km ,end_km;
    public static final String mypreference = "mypref";
    /**
     * Running hour sums of the loaded rows, reset to 0.0 at the start of each load that finds an
     * entry; the percent text is derived from total.
     */
    double total = 0.0 ,total1 = 0.0;
    /**
     * clickcount follows the row count: each load and each add press ends by setting it to the
     * adapter's item count, and the add listener uses it to choose which row must be filled first.
     */
    int i = 0 ,clickcount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_vehicle_act);
        ButterKnife.bind(this);
        double v = Double.parseDouble("23.60");

        System.out.println("ji" +v);
        // The adapter's flag is static and addEmptyRow sets it to true, so it is cleared here
        // before this screen adds any row.
        vechicle_adapter.add_activity = false ;
        // These statics outlive any one instance, so they are reset here; otherwise a reopened
        // screen would start with the last screen's references and submit could send one of them.
        diff = 0 ;
        save_ref = "0" ;

        ref_no = "0" ;
        SharedPreferences sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedpreferences.edit();

        // The stored user token becomes username and is sent as USER_NAME; userid and password
        // authenticate every SOAP call, and userid also goes out as USER_TOKEN_NO and as user_ID.
        username = sharedpreferences.getString("usertoken", null);
        password = sharedpreferences.getString("password", "");
        userid = sharedpreferences.getString("userid", "");


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        percent = (TextView)findViewById(R.id.percent) ;
       submit = (Button)findViewById(R.id.submit) ;
       save= (Button)findViewById(R.id.save) ;
       add_button = (Button)findViewById(R.id.add_activity) ;

        System.out.println("refno"+ref_no);
        System.out.println("Satus" +Status);

        Intent intent = getIntent();
        // The intent supplies the display texts (project, vin, location), their service references
        // (project_ref, vin_no, location_no) and the day as sow_date; editdate starts as that day
        // so checkvehicle and the payloads agree before any day is picked.
        project = intent.getStringExtra("project");
        vin = intent.getStringExtra("vin");
        location = intent.getStringExtra("location");
        project_no = intent.getStringExtra("project_ref");
        vin_no = intent.getStringExtra("vin_no");
        location_no = intent.getStringExtra("location_no");
        strdate = intent.getStringExtra("sow_date");
        editdate = strdate;
        System.out.println("project_no"+project_no);
        System.out.println("str_date" +strdate);
        // longtext shows project/vin/location, the same text the save payload sends as REQUEST_ID.
        longtext.setText(project+"/"+vin+"/"+location );
        title_page.setText(strdate);
        // Save stays unclickable until an add press adds a row or response2 finds a stored entry;
        // a Details reply makes it unclickable again.
        save.setClickable(false);

        System.out.println("darl" + date1.getText().toString());
            // The load is asynchronous: response2 fills the rows, ref_no, Status and percent after
            // onCreate has returned, so the prints below still show the reset values.
            checkvehicle();




        System.out.println("nandhu" +ref_no);
        System.out.println("save_ref11"+save_ref);



        ImageView image = (ImageView) findViewById(R.id.image);
        ImageView image1 = (ImageView) findViewById(R.id.image1);
        ImageView image2 = (ImageView) findViewById(R.id.image2);

        // Each press raises clickcount, and the end of the listener resets it to the row count, so
        // a press tests row clickcount - 2, the last one. With three rows clickcount becomes 4 and
        // get(2) must have start, end and project before a fourth empty row is added. At 17 rows
        // the press makes 18, no branch matches, and nothing is added.
        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                System.out.println("clickcount=0"+clickcount);

                clickcount++ ;

                // Reached when there are no rows yet, so there is no earlier row to check.
                if(clickcount == 1){

                    System.out.println("clickcount=0"+clickcount);
                    addEmptyRow();
                    save.setClickable(true);
                }else if(clickcount  == 2){


                    System.out.println("clickcount=0"+clickcount);

                    // All three fields of the previous row must be non-empty; a missing one shows
                    // the same toast and leaves the list unchanged.
                    if(!(vechicle_list.get(0).getStart_time().isEmpty()))
                    {
                        if(!(vechicle_list.get(0).getEnd_time().isEmpty()))
                        {
                            if(!(vechicle_list.get(0).getVechicle_project().isEmpty()))
                            {
                                addEmptyRow();
                                save.setClickable(true);

                            }else {

                                Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();
                            }


                        }else {

                            Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();

                        }


                    }else {

                        Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();

                    }

                }else if(clickcount  == 3){
                    if(!(vechicle_list.get(1).getStart_time().isEmpty()))
                    {
                        if(!(vechicle_list.get(1).getEnd_time().isEmpty()))
                        {
                            if(!(vechicle_list.get(1).getVechicle_project().isEmpty()))
                            {
                                   System.out.println("nee"+ vechicle_list.get(1).getStart_time());
                                addEmptyRow();
                                save.setClickable(true);

                            }
                            else {

                                Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();
                            }


                        }else {

                            Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();

                        }


                    }else {

                        Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();

                    }

                }else if(clickcount  == 4){
                    if(!(vechicle_list.get(2).getStart_time().isEmpty()))
                    {
                        if(!(vechicle_list.get(2).getEnd_time().isEmpty()))
                        {
                            if(!(vechicle_list.get(2).getVechicle_project().isEmpty()))
                            {
                                addEmptyRow();
                                save.setClickable(true);

                            }
                            else {

                                Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();
                            }


                        }else {

                            Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();

                        }


                    }else {

                        Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();

                    }

                }else if(clickcount  == 5) {
                    if (!(vechicle_list.get(3).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(3).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(3).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);

                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 6){
                    if (!(vechicle_list.get(4).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(4).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(4).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 7){

                    if (!(vechicle_list.get(5).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(5).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(5).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 8){

                    if (!(vechicle_list.get(6).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(6).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(6).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 9){

                    if (!(vechicle_list.get(7).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(7).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(7).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 10){

                    if (!(vechicle_list.get(8).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(8).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(8).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 11){

                    if (!(vechicle_list.get(9).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(9).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(9).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 12){

                    if (!(vechicle_list.get(10).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(10).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(10).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 13) {

                    if (!(vechicle_list.get(11).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(11).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(11).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 14){

                    if (!(vechicle_list.get(12).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(12).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(12).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 15){

                    if (!(vechicle_list.get(13).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(13).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(13).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 16){

                    if (!(vechicle_list.get(14).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(14).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(14).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }else if ( clickcount == 17){

                    if (!(vechicle_list.get(15).getStart_time().isEmpty())) {
                        if (!(vechicle_list.get(15).getEnd_time().isEmpty())) {
                            if (!(vechicle_list.get(15).getVechicle_project().isEmpty())) {
                                addEmptyRow();
                                save.setClickable(true);
                            } else {

                                Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();
                            }


                        } else {

                            Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                        }


                    } else {

                        Toast.makeText(getApplicationContext(), "please fill the about data", Toast.LENGTH_LONG).show();

                    }
                }



                // Setting clickcount from the adapter undoes the increment of a refused press:
                // with two rows a refused press goes 2 to 3 and back to 2, so it can be repeated
                // after the row is filled.
                if(mAdapter != null){
                    clickcount = mAdapter.getItemCount() ;
                    System.out.println("vehicle_count"+clickcount);

                }

            }

        });


        // Only opens the project list that response1 already set; no request is made.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                proj.showDropDown();
            }
        });

        // onTouch runs for every touch event, so a single tap, a down and an up event, starts two
        // vehicle and location requests for projectrefno; returning false lets the field handle
        // the touch as usual.
        proj1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                loadVehicles();
                proj1.showDropDown();

                return false;
            }
        });
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadVehicles();
                proj1.showDropDown();
            }
        });



            // Opens the location list from the last response3 reply without a new request.
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proj2.showDropDown();
                }
            });

        System.out.println("percent" + vechicleModel.getVechicle_hours());

    }

    /**
     * Appends a row of seven empty strings and sets a new adapter and layout manager over the
     * whole list, so every row is redrawn; it also sets the adapter's static add_activity flag,
     * which onCreate clears.
     */
    public void addEmptyRow() {
        vechicleModel = new vechicle_model("", "", "",
                "", "", "", "");
        vechicle_list.add(vechicleModel);

        mAdapter = new vechicle_adapter(vechicle_list, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        vechicle_adapter.add_activity = true ;

    }

    /**
     * Starts the home screen without finishing this one, so this screen stays on the back stack.
     */
    public void home2() {
        intent = new Intent(this, Home_Activity1.class);
        startActivity(intent);
    }

    /**
     * Opens the login screen without finishing this one; the stored preferences are left as they
     * are.
     */
    public void logout() {
        intent = new Intent(this, login_activity.class);
        startActivity(intent);
    }

    /**
     * Rounds a decimal string to at most one digit after the point. English symbols keep the
     * separator a dot, which Double.valueOf needs when a load parses the result back:
     * "33.333333333333336" gives "33.3" and "50.0" gives "50". Blank text and text without a dot
     * come back unchanged.
     */
    private String formatValue(String value) {
        if (value.trim().length() > 0 && value.contains(".")) {
            Double val = new Double(value);
            DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            value = decimalFormat.format(val);
        }
        return value;
    }
    /**
     * The spinner cannot be cancelled and closes only in response; the payload is built and sent
     * on an io thread and response runs on the main thread.
     */
    public void sendSave() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("loading");
        progressDialog.show();
        disposables.add(Observable.fromCallable(() -> {
            return Save_Vehicle_Tracking_Details(userid, password,  "JSON_Data");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> response(result, progressDialog)));




    }

    /**
     * Builds one JSON entry object inside an array, with every row of vechicle_list under
     * Activity_Data, and sends the array's text as the single SOAP property named json_data;
     * sendSave passes "JSON_Data".
     */
    private String Save_Vehicle_Tracking_Details(String userid, String password,  String json_data ) {

        // Create request
        JSONObject jsonObj = new JSONObject();
        JSONArray jsonArr = new JSONArray();
        JSONArray act = new JSONArray();




        try {
            System.out.println("list11"+ vechicle_list.size());
            // ref_no starts as "0", so this branch runs unless a reply stored an empty Ref_No; the
            // other branch sends REF_NO "0" and joins REQUEST_ID without the slashes.
            if(ref_no.length() > 0){

                for (vechicle_model post : vechicle_list) {

                    JSONObject list = new JSONObject();

                    // Rows are sent by activity reference, not name: getactivityname maps the
                    // chosen name to its reference, or to "" when the name is not in the adapter's
                    // activity list.
                    list.put("Act_Ref_No" , getactivityname(post.getVechicle_project()));
                    list.put("Total_Hours" , post.getVechicle_hours1());
                    list.put("START" ,post.getStart_time());
                    list.put("END" , post.getEnd_time());



                    act.put(list);

                }
                jsonObj.put("REF_NO" , ref_no );
                jsonObj.put("PROJECT" ,project_no );
                jsonObj.put("VEHICLE_VIN_NO" , vin_no);
                jsonObj.put("LOCATION" ,location_no );

                // An empty date1 means no day was picked, so the intent's strdate goes out; date()
                // sets date1 and editdate together.
                if(date1.getText().toString().isEmpty()){
                    jsonObj.put("Date" ,strdate );
                }else {

                    jsonObj.put("Date" ,editdate );
                }

                // The odometer fields are sent as "0" whatever start_km and end_km hold.
                jsonObj.put("START_ODO_KMS", "0" );
                jsonObj.put("END_ODO_KMS","0");
                // REQUEST_ID repeats the display text longtext shows, not the references.
                jsonObj.put("REQUEST_ID",project+"/"+vin+"/"+location );
                jsonObj.put("USER_TOKEN_NO" , userid);
                jsonObj.put("USER_NAME" , username);
                jsonObj.put("Activity_Data" , act);
                jsonArr.put(jsonObj);


            }else{

                for (vechicle_model post : vechicle_list) {

                    JSONObject list = new JSONObject();

                    list.put("Act_Ref_No" , getactivityname(post.getVechicle_project()));
                    list.put("Total_Hours" , post.getVechicle_hours1());
                    list.put("START" ,post.getStart_time());
                    list.put("END" , post.getEnd_time());




                    act.put(list);

                }
                jsonObj.put("REF_NO" , "0" );
                jsonObj.put("PROJECT" ,project_no );
                jsonObj.put("VEHICLE_VIN_NO" , vin_no);
                jsonObj.put("LOCATION" ,location_no );

                if(date1.getText().toString().isEmpty()){
                    jsonObj.put("Date" ,strdate );
                }else {

                    jsonObj.put("Date" ,editdate );
                }
                jsonObj.put("START_ODO_KMS", "0" );
                jsonObj.put("END_ODO_KMS","0");
                jsonObj.put("REQUEST_ID", project+""+vin+""+location );
                jsonObj.put("USER_TOKEN_NO" , userid);
                jsonObj.put("USER_NAME" , username);
                jsonObj.put("Activity_Data" , act);
                jsonArr.put(jsonObj);


            }



        } catch (JSONException we) {
            // A JSONException is only printed; the call still goes out with what was built, which
            // is "[]" if the failure came before jsonArr.put.
            we.printStackTrace();
        }
        // The whole array travels as one string property; json_data sets its name.
        PropertyInfo propJSONObj = new PropertyInfo();
        propJSONObj.setValue(jsonArr.toString());
        propJSONObj.setType(String.class);
        propJSONObj.setName(json_data);
        List<PropertyInfo> properties = new ArrayList<>();
        properties.add(propJSONObj);

        System.out.println("nan...........  "+propJSONObj);






        return SOAPHelperDetails.callSOAP_NTLM(userid,password , "Save_Vehicle_Tracking_Details",properties, 60 * 1000 , "save_Vehicle_Tracking_Details");

    }

    /**
     * "001" is returned unchanged and a null reply returns "-1", both without a reload or a
     * message. Cases "4" and "1" fall through to default, so they are parsed as JSON like any
     * other reply. A reply that is not a JSON object or lacks Ref_No returns "7", with save_ref
     * unchanged and no message.
     */
    public String response(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();

        if (result == null) {
            return "-1";

        }


        switch (result) {
            case "001":
                return result;

            case "4":
            case "1":
            default:
                try {

                    System.out.println("json1..." + result);

                    JSONObject object = new JSONObject(result);
                    // "Saved" when no reference existed before this save, "Updated" otherwise.
                    String message = ref_no.equalsIgnoreCase("0") && save_ref.equalsIgnoreCase("0")
                            ? "Saved Sucessfully" : "Updated Sucessfully";
                    // The message is chosen on the line above because this assignment changes
                    // save_ref; reversing the two would report a first save as an update whenever
                    // the reply's Ref_No is not "0".
                    save_ref = (object.getString("Ref_No"));
                    System.out.println("save_ref"+save_ref);
                    // The reload and the message follow the reply, so they show what was saved.
                    checkvehicle();
                    Alert.newInstance(message).show(getSupportFragmentManager(), "alert");


                } catch (Exception e) {

                    e.printStackTrace();
                    return "7";
                }
                return "-1";


        }
    }


    /**
     * Sends the same payload as sendSave but with save_ref as REF_NO, and hands the reply to res,
     * which only prints it: nothing is reloaded and no message shows.
     */
    public void save_req() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("loading");
        progressDialog.show();
        disposables.add(Observable.fromCallable(() -> {
            return Resave_Vehicle_Tracking_Details(userid, password,  "JSON_Data");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> res(result, progressDialog)));




    }


    /**
     * Same payload as Save_Vehicle_Tracking_Details, but REF_NO comes from save_ref. An empty
     * save_ref sends "[]".
     */
    private String Resave_Vehicle_Tracking_Details(String userid, String password,  String json_data ) {

        // Create request
        JSONObject jsonObj = new JSONObject();
        JSONArray jsonArr = new JSONArray();
        JSONArray act = new JSONArray();




        try {
            System.out.println("list11"+ vechicle_list.size());
            System.out.println("acr_ref"+ref_no);
            System.out.println("acr_ref1"+save_ref);

             // A reset leaves save_ref as "0", not empty, so this branch runs and sends REF_NO "0"
             // until a save reply stores a reference.
             if(save_ref.length() > 0){
                for (vechicle_model post : vechicle_list) {

                    JSONObject list = new JSONObject();

                    list.put("Act_Ref_No" , getactivityname(post.getVechicle_project()));
                    list.put("Total_Hours" , post.getVechicle_hours1());
                    list.put("START" ,post.getStart_time());
                    list.put("END" , post.getEnd_time());



                    act.put(list);

                }
                jsonObj.put("REF_NO" , save_ref);
                jsonObj.put("PROJECT" ,project_no );
                jsonObj.put("VEHICLE_VIN_NO" , vin_no);
                jsonObj.put("LOCATION" ,location_no);
                if(date1.getText().toString().isEmpty()){
                    jsonObj.put("Date" ,strdate );
                }else {

                    jsonObj.put("Date" ,editdate );
                }
                jsonObj.put("START_ODO_KMS", "0" );
                jsonObj.put("END_ODO_KMS","0");
                jsonObj.put("REQUEST_ID",project+"/"+vin+"/"+location );
                jsonObj.put("USER_TOKEN_NO" , userid);
                jsonObj.put("USER_NAME" , username);
                jsonObj.put("Activity_Data" , act);
                jsonArr.put(jsonObj);


            }



        } catch (JSONException we) {
            we.printStackTrace();
        }


        PropertyInfo propJSONObj = new PropertyInfo();
        propJSONObj.setValue(jsonArr.toString());
        propJSONObj.setType(String.class);
        propJSONObj.setName(json_data);
        List<PropertyInfo> properties = new ArrayList<>();
        properties.add(propJSONObj);

        System.out.println("nan...........  "+propJSONObj);






        return SOAPHelperDetails.callSOAP_NTLM(userid,password , "Save_Vehicle_Tracking_Details",properties, 60 * 1000 , "save_Vehicle_Tracking_Details");

    }

    /**
     * Closes the dialog and prints the reply; it parses nothing and changes no state, so any
     * non-null reply other than "001" returns "-1".
     */
    public String res(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();

        if (result == null) {
            return "-1";

        }


        switch (result) {
            case "001":
                return result;

            case "4":
            case "1":
            default:
                try {

                    System.out.println("json1..." + result);


                } catch (Exception e) {

                    e.printStackTrace();
                    return "7";
                }
                return "-1";


        }
    }


    /**
     * The dialog is shown before the branch and is closed by response4. submit calls this only
     * when save_ref or ref_no is other than "0", so one branch starts a request.
     */
    public void sendSubmit() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("loading");
        progressDialog.show();

        if(!save_ref.equalsIgnoreCase("0")){
            disposables.add(Observable.fromCallable(() -> {
                return Submit_request(userid, password,save_ref);})

                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                    .subscribe((String result) -> response4(result,progressDialog)));

        }else if(!ref_no.equalsIgnoreCase("0")){
            disposables.add(Observable.fromCallable(() -> {
                return Submit_request(userid, password,ref_no);}).

                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                    .subscribe((String result) -> response4(result,progressDialog)));

        }

    }

    /**
     * Sends the chosen reference as the single property refNo.
     */
    private String Submit_request(String userId,String password,String refno) {

        // Create request
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("refNo");
        propertyInfo.setValue(refno);
        propertyInfo.setType(String.class);

        List<PropertyInfo> properties = new ArrayList<>();
        properties.add(propertyInfo);

        return SOAPHelperDetails.callSOAP_NTLM(userId,password , "Submit_request",properties, 60 * 1000 , "submit_request");

    }

    /**
     * A null or "001" reply only closes the dialog: nothing is reloaded, no message shows and the
     * buttons keep their visibility.
     */
    public String response4(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();

        if (result == null) {
            return "-1";

        }


        switch (result) {
            case "001":
                return result;

            case "4":
            case "1":
            default:
                try {

                    System.out.println("json1..." + result);
                    // Only a reply that reads as JSON is a done submit: the entry is reloaded, the
                    // message shows and the buttons hide.
                    new JSONObject(result);
                    checkvehicle();
                    Alert.newInstance("Submited Sucessfully").show(getSupportFragmentManager(), "alert");
                    // The reload started above replies later, and response2 may change these
                    // buttons again according to the reloaded Status or a Details reply.
                    save.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                    add_button.setVisibility(View.GONE);

                } catch (Exception e) {

                    e.printStackTrace();
                    return "7";
                }
                return "-1";


        }
    }
    /**
     * Looks up an activity reference by a case-insensitive linear search of the adapter's static
     * act_list and returns the first match. An empty list, no match or a null name gives "", which
     * the save payload then sends as Act_Ref_No.
     */
    private String getactivityname(String name){

        if(!vechicle_adapter.act_list.isEmpty()){

            for (Activity_model post : vechicle_adapter.act_list) {
                if (post.getAct_name().equalsIgnoreCase(name)) {
                    name = post.getAct_refno();
                    return name;
                }

            }

        }

        return "";

    }

    /**
     * Opens a picker that starts on today and is limited to the last seven days; a picked day
     * becomes editdate, the title and the date1 text, and the entry for that day is reloaded.
     */
    public void date() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(vehicle_act.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Day, abbreviated English month name, as the service reads it, and two-digit
                // year. This is the same pattern that strdate is parsed with below, and the text
                // goes to the service as "Date".
                String myFormat = "dd-MMM-yy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);

                // From here checkvehicle, checkvehicle1 and both save payloads send editdate,
                // because date1 is no longer empty.
                editdate = sdf.format(calendar.getTime());
                System.out.println("myFormat"+editdate);
                title_page.setText(editdate);

                date1.setText(editdate);
                // The earlier date's save reference does not belong to the newly picked date.
                save_ref = "0";
                // save_ref is cleared before this reload, so response2 sets ref_no for the new day
                // and a following save or submit works from that reference.
                checkvehicle();


            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        // strdate is parsed with the same pattern as the picked text; a ParseException is only
        // printed and d1 keeps the value it had.
        String inputDateString = strdate;

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        try {
            d1 = sdf.parse(inputDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long start = d1.getTime();
        // Only the last seven days up to now can be picked
        long today  = System.currentTimeMillis() -1000;
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, so the earliest selectable day is one week
        // before the maximum.
        datePickerDialog.getDatePicker().setMinDate(today -604800000);
        datePickerDialog.getDatePicker().setMaxDate(today);
        System.out.println("now"+today);
        datePickerDialog.show();
    }

    /**
     * Only the first row is checked, in the order project, start, end; later rows go out as they
     * are, though the add button refuses to add a row after an unfilled one.
     */
    public void save() {

        System.out.println("activity" +vechicle_adapter.add_activity );
        System.out.println();

        if((vechicle_list.get(0).getVechicle_project().isEmpty()) ){
            Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();

        }else if (vechicle_list.get(0).getStart_time().isEmpty()){
            Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();

        }else if (vechicle_list.get(0).getEnd_time().isEmpty()){
            Toast.makeText(getApplicationContext(),"please fill the about data" ,Toast.LENGTH_LONG).show();
        }      else{
            System.out.println("ref_no13"+ref_no);

            System.out.println("ref_no13"+save_ref);

            // response reloads the entry and shows "Saved Sucessfully" when no reference existed
            // yet, "Updated Sucessfully" otherwise, once the reply holds the entry's Ref_No.
            sendSave();

        }

    }

    public void submit() {

        System.out.println("save_ref"+save_ref);
        System.out.println("ref"+ref_no);

        // A reference from this session's save is submitted first, else a loaded ref_no.
        // response4 reloads the entry, shows the message and hides the buttons once the reply
        // arrives.
        if(!(save_ref.equalsIgnoreCase("0")))
        {

            sendSubmit();

        }else if(ref_no.equalsIgnoreCase("0")){
            // Neither a save reply nor a load has given a reference, so there is nothing to
            // submit.
            FragmentManager fm1 = getSupportFragmentManager();
            Alert.newInstance("Please save the data").show(fm1, "alert");

        }else if (!(ref_no.equalsIgnoreCase("0"))){
            sendSubmit();

        }

    }

    /**
     * Returns to the content view without applying anything: project_no, vin_no, location_no and
     * the shown texts stay as before, while the field texts and the picked projectrefno, vin_no1
     * and location_ref keep their new values.
     */
    public void cancel() {
        apply_layout.setVisibility(View.GONE);
        cancel_layout.setVisibility(View.GONE);
        content_layout.setVisibility(View.VISIBLE);
        edit_layout.setVisibility(View.VISIBLE);
    }


    /**
     * Fetches the user's projects for proj; the reply goes to response1, and the single property
     * userId carries the same userid that authenticates the call.
     */
    public void loadProjects() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("loading");
        progressDialog.show();
        disposables.add(Observable.fromCallable(() -> {
            return Login_User_Role_with_Projects(userid, password);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> response1(result, progressDialog)));




    }

    private String Login_User_Role_with_Projects(String userid, String password) {

        // Create request
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("userId");
        propertyInfo.setValue(userid);
        propertyInfo.setType(String.class);

        List<PropertyInfo> properties = new ArrayList<>();
        properties.add(propertyInfo);

        return SOAPHelperDetails.callSOAP_NTLM(userid,password , "Login_User_Role_with_Projects",properties, 60 * 1000 , "login_User_Role_with_Projects");

    }

    /**
     * Reads the Projects array into two parallel lists, names and references, so a name's index
     * finds its reference. A missing array or field throws and returns "7" before proj gets a new
     * adapter or listener.
     */
    public String response1(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();

        if (result == null) {
            return "-1";

        }


        switch (result) {
            case "001":
                return result;

            case "4":
            case "1":
            default:
                try {

                    System.out.println("json1..." + result);


                    JSONObject object = new JSONObject(result);

                    final List<String> email = new ArrayList<>();
                    final List<String> projectref = new ArrayList<>();

                    JSONArray jArray5 = object.getJSONArray("Projects");
                    for (int i = 0; i < jArray5.length(); i++) {
                        JSONObject jsonObject = jArray5.getJSONObject(i);

                        email.add(jsonObject.getString("Project_Data"));

                        projectref.add(jsonObject.getString("Project_Ref_No"));
                        // Set on every pass but always to element 0, so after the loop
                        // projectrefno is the first project's reference until a pick changes it;
                        // an empty array leaves it unchanged.
                        projectrefno = projectref.get(0);
                        System.out.println("ref22222"+ projectrefno);
                        System.out.println("ref22222"+ vin_no1);

                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(vehicle_act.this, android.R.layout.simple_list_item_1, email );
                    // A threshold of 1 opens the suggestions after one typed character.
                    proj.setThreshold(1);


                    proj.setAdapter(adapter);

                    proj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {


                            System.out.println("project"+position);
                            // position counts in the list as shown, which typing may have
                            // filtered; the picked name finds its place in email.
                            projectrefno = projectref.get(email.indexOf(proj.getAdapter().getItem(position)));
                            System.out.println("ref22222"+projectrefno);
                            // Any picked project clears the VIN and location fields, which
                            // belonged to the project before.
                            if(position == 0){

                                if(proj.getText().toString().length() > 0){
                                    proj1.setText("");
                                    proj2.setText("");

                                }
                            }else {
                                if(proj.getText().toString().length() > 0){
                                    proj1.setText("");
                                    proj2.setText("");

                                }
                            }

                            // Vehicles and locations are fetched again for the newly picked
                            // project reference.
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
     * Fetches the vehicles and locations of projectrefno, which is read when the background call
     * runs; edit calls this right after loadProjects, so that request uses the reference held
     * before response1 arrives.
     */
    public void loadVehicles() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        disposables.add(Observable.fromCallable(() -> {
            return GetVehicle_Details_Projectwise(userid, password,projectrefno);})

                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe((String result) -> response3(result,progressDialog)));

    }

    /**
     * Sends projectrefno as the single property project_No.
     */
    private String GetVehicle_Details_Projectwise(String userId,String password,String projectrefno) {

        // Create request
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("project_No");
        propertyInfo.setValue(projectrefno);
        propertyInfo.setType(String.class);

        List<PropertyInfo> properties = new ArrayList<>();
        properties.add(propertyInfo);

        return SOAPHelperDetails.callSOAP_NTLM(userId,password , "GetVehicle_Details_Projectwise",properties, 60 * 1000 , "getVehicle_Details_Projectwise");

    }

    /**
     * Fills proj1 from the Vehicles array and proj2 from Locations, each as parallel lists of
     * shown text and reference. After a reply with entries, vin_no1 and location_ref hold the
     * first listed references until a pick changes them, so next applies the first vehicle and
     * location when nothing was picked.
     */
    public String response3(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();

        if (result == null) {
            return "-1";

        }


        switch (result) {
            case "001":
                return result;

            case "4":
            case "1":
            default:
                try {

                    System.out.println("json1..." + result);


                    JSONObject object = new JSONObject(result);

                    final List<String> email = new ArrayList<>();
                    final List<String> vin_refno = new ArrayList<>();
                    List<String> location_name = new ArrayList<>();
                     final List<String> location_refno = new ArrayList<>();

                    JSONArray jArray5 = object.getJSONArray("Vehicles");

                    for (int i = 0; i < jArray5.length(); i++) {
                        JSONObject jsonObject = jArray5.getJSONObject(i);

                        email.add(jsonObject.getString("Vehicle_VIN_No"));

                        vin_refno.add(jsonObject.getString("Vehicle_VIN_Ref_NO"));
                        vin_no1 = (vin_refno.get(0));
                        System.out.println(" vin_no_000"+vin_no1);

                    }



                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(vehicle_act.this, android.R.layout.simple_list_item_1, email );
                    proj1.setAdapter(adapter);
                    proj1.setThreshold(1);

                    // Locations is read before the VIN listener is set, so a reply without it
                    // throws and leaves proj1 with the new list but its earlier listener, and
                    // returns "7".
                    JSONArray jArray6 = object.getJSONArray("Locations");

                    proj1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {


                            System.out.println("project"+position);

                            // indexOf finds the first VIN with the picked text, so repeated VIN
                            // texts resolve to the first one's reference.
                            vin_no1 = vin_refno.get(email.indexOf(proj1.getAdapter().getItem(position)));
                            System.out.println(" vin_no_000"+vin_no1);

                        }
                    });
                    for (int i = 0; i < jArray6.length(); i++) {
                        JSONObject jsonObject = jArray6.getJSONObject(i);

                        location_name.add(jsonObject.getString("Location_Name"));

                        location_refno.add(jsonObject.getString("Loc_Ref_No"));

                        location_ref = location_refno.get(0);
                        System.out.println("ref12"+ location_ref);


                    }

                    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(vehicle_act.this, android.R.layout.simple_list_item_1, location_name );
                    proj2.setAdapter(adapter1);
                    proj2.setThreshold(1);
                    System.out.println("dg");

                    proj2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {


                            System.out.println("project" + position);

                            // The picked location replaces the first-listed reference that the
                            // loop above stored.
                            location_ref = location_refno.get(location_name.indexOf(proj2.getAdapter().getItem(position)));
                            System.out.println("ref12"+ location_ref);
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
     * Checks project, then VIN, then location, focusing the empty field and showing an alert; only
     * when all three have text does it apply the choice and switch back to the content view.
     */
    public void next() {
        if(proj.getText().toString().isEmpty()){
            FragmentManager fm = getSupportFragmentManager();
            Alert.newInstance("Please select the Project").show(fm, "alert");
        }else if(proj1.getText().toString().isEmpty()){
            proj1.requestFocus();
            FragmentManager fm = getSupportFragmentManager();
            Alert.newInstance("Please select the VIN").show(fm, "alert");

        }else if(proj2.getText().toString().isEmpty()){

            proj2.requestFocus();
            FragmentManager fm = getSupportFragmentManager();
            Alert.newInstance("Please select the Location").show(fm, "alert");

        }else {
           // Starts before the fields below change, but it reads projectrefno, vin_no1 and
           // location_ref directly, so it queries the same choice that is applied below; its reply
           // goes to response5.
           checkvehicle1();

            projno = proj.getText().toString();
            vehicle = proj1.getText().toString();
            location1 = proj2.getText().toString();
            // Save, submit and the reloads go to the applied choice from here on.
            project_no = projectrefno;
            // A vin_no1 of "0" means no vehicle reference came from a list, so the intent's or the
            // last applied vin_no is kept.
            vin_no = vin_no1.equalsIgnoreCase("0") ? vin_no : vin_no1;
            location_no = location_ref;
            project = projno;
            vin = vehicle;
            location = location1;
            // With save_ref cleared, the next save reports "Saved" or "Updated" from ref_no alone,
            // which response5 sets for the new choice.
            save_ref = "0";
            longtext.setText(projno + "/" + vehicle + "/" + location1);
            apply_layout.setVisibility(View.GONE);
            cancel_layout.setVisibility(View.GONE);
            content_layout.setVisibility(View.VISIBLE);
            edit_layout.setVisibility(View.VISIBLE);

        }


    }

    /**
     * On the first edit proj is empty, so the fields take the intent texts; later they take the
     * texts the last next applied. Projects and vehicles are fetched again before the apply and
     * cancel layouts are shown.
     */
    public void edit() {
        if(proj.getText().toString().isEmpty()){
            proj.setText(project);
            proj1.setText(vin);
            proj2.setText(location);
        }else {
            proj.setText(projno);
            proj1.setText(vehicle);
            proj2.setText(location1);
        }

        loadProjects();
        // Runs before response1 can update projectrefno, so this request uses the project
        // reference already held.
        loadVehicles();

        apply_layout.setVisibility(View.VISIBLE);
        cancel_layout.setVisibility(View.VISIBLE);
        content_layout.setVisibility(View.GONE);
        edit_layout.setVisibility(View.GONE);
    }



    /**
     * Loads the entry for the picked, not yet applied choice and sends the reply to response5.
     * With vin_no1 still "0" the applied vin_no goes out; otherwise vin_no1, with strdate when no
     * day was picked and editdate after one.
     */
    public void checkvehicle1() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("loading");
        progressDialog.show();

        if(vin_no1.equalsIgnoreCase("0")){
            disposables.add(Observable.fromCallable(() -> {
                return Duplicate_Check_for_new_Vehicle_Entry(userid, password,projectrefno,vin_no,location_ref,editdate,userid);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> response5(result, progressDialog)));

        }else if (date1.getText().toString().isEmpty()){
            disposables.add(Observable.fromCallable(() -> {
                return Duplicate_Check_for_new_Vehicle_Entry(userid, password,projectrefno ,vin_no1, location_ref,strdate,userid);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> response5(result, progressDialog)));

        }else {

            disposables.add(Observable.fromCallable(() -> {
                return Duplicate_Check_for_new_Vehicle_Entry(userid, password,projectrefno ,vin_no1, location_ref,editdate,userid);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> response5(result, progressDialog)));
        }


    }

    /**
     * Property order is project_No, VIN_No, location, date, user_ID.
     */
    private String Duplicate_Check_for_new_Vehicle_Entry(String userId,String password,String ref,String vin_no,String location,String date,String uid) {

        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("project_No");
        propertyInfo.setValue(ref);
        propertyInfo.setType(String.class);

        PropertyInfo propertyInfo1 = new PropertyInfo();
        propertyInfo1.setName("VIN_No");
        propertyInfo1.setValue(vin_no);
        propertyInfo1.setType(String.class);

        PropertyInfo propertyInfo2 = new PropertyInfo();
        propertyInfo2.setName("location");
        propertyInfo2.setValue(location);
        propertyInfo2.setType(String.class);

        PropertyInfo propertyInfo3 = new PropertyInfo();
        propertyInfo3.setName("date");
        propertyInfo3.setValue(date);
        propertyInfo3.setType(String.class);

        PropertyInfo propertyInfo4 = new PropertyInfo();
        propertyInfo4.setName("user_ID");
        propertyInfo4.setValue(uid);
        propertyInfo4.setType(String.class);

        List<PropertyInfo> properties = new ArrayList<>();
        properties.add(propertyInfo);
        properties.add(propertyInfo1);
        properties.add(propertyInfo2);
        properties.add(propertyInfo3);
        properties.add(propertyInfo4);

        return SOAPHelperDetails.callSOAP_NTLM(userId,password , "Duplicate_Check_for_new_Vehicle_Entry",properties, 60 * 1000 , "duplicate_Check_for_new_Vehicle_Entry");

    }

    /**
     * Like the other reply handlers, this one dismisses the dialog first, so the dialog also closes
     * on a null or "001" reply.
     */
    public String response5(String result, ProgressDialog progressDialog) {
        progressDialog.dismiss();

        if (result == null) {
            return "-1";

        }


        switch (result) {
            case "001":
                return result;

            case "4":
            case "1":
            default:
                try {

                    System.out.println("json1..." + result);

                    JSONObject object = new JSONObject(result);

                    // A reply without Details holds an entry: its rows replace the list, and
                    // Ref_No and STATUS set ref_no and Status, or "0" and null when absent. A
                    // reply with Details empties the list and puts ref_no back to "0".
                    if(!(object.has("Details"))) {
                        total = 0.0;
                        // A new list object, not a clear, so the old adapter keeps showing its
                        // rows until the new adapter is set below.
                        vechicle_list = new ArrayList<>();

                        if (object.has("Ref_No")) {
                            ref_no = (object.getString("Ref_No"));
                        } else {
                            ref_no = "0";
                        }

                        if (object.has("STATUS")) {
                            Status = (object.getString("STATUS"));

                        }else{
                            Status = null;
                        }
                        if (object.has("Start_ODO_Kms")) {
                            start_km = (object.getString("Start_ODO_Kms"));
                        }
                        else {
                            start_km = null;
                        }
                        if (object.has("End_ODO_Kms")) {
                            end_km = (object.getString("End_ODO_Kms"));
                        }
                        else{

                            end_km = null ;
                        }


                        // A missing Activity_Values array throws here after ref_no and Status were
                        // already updated, leaving vechicle_list as the new empty list and
                        // returning "7".
                        JSONArray jArray6 = object.getJSONArray("Activity_Values");

                        for (int i = 0; i < jArray6.length(); i++) {
                            JSONObject jsonObject = jArray6.getJSONObject(i);
                            // Act_Total_Hours must be whole minutes written as digits;
                            // Integer.parseInt throws on anything else and the handler returns
                            // "7".
                            formatHoursAndMinutes(Integer.parseInt(jsonObject.getString("Act_Total_Hours")));

                            // formatHoursAndMinutes must run before this constructor. It writes
                            // the static tol, which is passed here as the second argument, so
                            // swapping the two lines would give each row the previous row's hours.
                            // The raw Act_Total_Hours minutes are the seventh argument.
                            vechicleModel = new vechicle_model(jsonObject.getString("Activity_Name"), tol, jsonObject.getString("Start_Time"),
                                    jsonObject.getString("End_Time"), "", "", jsonObject.getString("Act_Total_Hours"));


                            vechicle_list.add(vechicleModel);

                            // get(i) is the row added just above, because vechicle_list was
                            // replaced with a new list before the loop. total is the running sum,
                            // and the percentage is recomputed on every row, so the final text
                            // reflects all rows. Each row adds its minutes as hours, so 90 minutes
                            // add 1.5. For example, a total of 7.5 gives 7.5 * 100 / 15 = 50.0,
                            // which is shown as "50%".
                            total += Double.parseDouble(vechicle_adapter.hoursOf(vechicle_list.get(i)));
                            System.out.println("percent11"+total);
                            val = Double.valueOf(formatValue(String.valueOf((total*100)/15)));
                            System.out.println("data"+val);
                            // The text is rewritten on every pass; with no Activity_Values rows
                            // the loop does not run and the text keeps its previous value.
                            percent.setText(formatValue(String.valueOf((total*100)/15))+"%");
                        }




                        System.out.println("select" + ref_no);

                        mAdapter = new vechicle_adapter(vechicle_list, context);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));

                        recyclerView.setAdapter(mAdapter);

                        mAdapter.notifyDataSetChanged();
                        // Status "0" shows all three buttons, "1" hides submit and save, and "2"
                        // hides all three; another value or no STATUS leaves them as they are.
                        if(Status != null) {
                            if (Status.equalsIgnoreCase("0")) {

                                submit.setVisibility(View.VISIBLE);
                                save.setVisibility(View.VISIBLE);
                                add_button.setVisibility(View.VISIBLE);
                            } else if (Status.equalsIgnoreCase("1")) {

                                submit.setVisibility(View.GONE);
                                save.setVisibility(View.GONE);

                            } else if (Status.equalsIgnoreCase("2")) {
                                add_button.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                                save.setVisibility(View.GONE);

                            }
                        }

                        // clickcount takes the loaded row count, so the next add press checks the
                        // last loaded row.
                        if(mAdapter != null ){
                            clickcount = mAdapter.getItemCount() ;
                            System.out.println("vehicle_count"+clickcount);


                        }


                    }else{

                        detail = object.getString("Details");

                        System.out.println(" detail"+detail);
                        ref_no = "0" ;
                        submit.setVisibility(View.VISIBLE);
                        save.setVisibility(View.VISIBLE);
                        add_button.setVisibility(View.VISIBLE);

                        // mAdapter normally wraps this same list object, so clearing it and
                        // notifying empties the shown rows; clickcount 0 lets the next add press
                        // insert a row without checks.
                        vechicle_list.clear();
                        clickcount = 0;
                        mAdapter.notifyDataSetChanged();
                        System.out.println("sizee"+ vechicle_list.size());
                        percent.setText("0%");

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                    return "7";
                }
                return "-1";


        }
    }

    /**
     * Loads the entry for the applied project, VIN and location (the intent's until Next applies a
     * choice) on the date the screen shows: strdate until a date has been picked and editdate
     * after that; editdate starts as strdate.
     */
    public void checkvehicle() {

        // The request reads project_no, vin_no and location_no when it runs, so after next it
        // loads the applied choice. It shows no dialog, and the reply goes to response2.
        if(proj1.getText().toString().length() > 0){
            disposables.add(Observable.fromCallable(() -> {
                return Duplicate_Check_for_new_Vehicle_Entry(userid, password, project_no ,vin_no, location_no,editdate,userid);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> response2(result)));

        }else if (date1.getText().toString().isEmpty()){
            disposables.add(Observable.fromCallable(() -> {
                return Duplicate_Check_for_new_Vehicle_Entry(userid, password, project_no ,vin_no, location_no,strdate,userid);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> response2(result)));

        }else {

            disposables.add(Observable.fromCallable(() -> {
                return Duplicate_Check_for_new_Vehicle_Entry(userid, password, project_no ,vin_no, location_no,editdate,userid);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> response2(result)));
        }



    }

    /**
     * Parses like response5, but no dialog is closed, save becomes clickable for an entry and
     * unclickable for a Details reply, total1, total2, size and detail are kept, and a missing
     * STATUS shows submit. Status "0" here shows submit and save but leaves add_button as it is.
     */
    public String response2(String result) {

        if (result == null) {
            return "-1";

        }


        switch (result) {
            case "001":
                return result;

            case "4":
            case "1":
            default:
                try {

                    System.out.println("json1..." + result);

                    JSONObject object = new JSONObject(result);

                    if(!(object.has("Details"))){
                        save.setClickable(true);
                        total = 0.0;
                        total1 = 0.0;
                        vechicle_list = new ArrayList<>();

                        if (object.has("Ref_No")) {
                            ref_no = (object.getString("Ref_No"));
                        } else {
                            ref_no = "0";
                        }

                        if (object.has("STATUS")) {
                            Status = (object.getString("STATUS"));

                        } else {
                            Status = null;

                        }

                        // This branch runs only for replies without Details, so this check is
                        // false and detail is set to null.
                        if (object.has("Details")) {
                            detail = (object.getString("Details"));

                        }else {
                            detail = null;
                        }
                        if (object.has("Start_ODO_Kms")) {
                            start_km = (object.getString("Start_ODO_Kms"));
                        } else {
                            start_km = null;
                        }
                        if (object.has("End_ODO_Kms")) {
                            end_km = (object.getString("End_ODO_Kms"));
                        } else {

                            end_km = null;
                        }


                        JSONArray jArray6 = object.getJSONArray("Activity_Values");

                        for (int i = 0; i < jArray6.length(); i++) {
                            JSONObject jsonObject = jArray6.getJSONObject(i);
                            formatHoursAndMinutes(Integer.parseInt(jsonObject.getString("Act_Total_Hours")));

                            // As in response5, the raw Act_Total_Hours minutes are passed as the
                            // seventh argument, next to the formatted tol.
                            vechicleModel = new vechicle_model(jsonObject.getString("Activity_Name"), tol, jsonObject.getString("Start_Time"),
                                    jsonObject.getString("End_Time"), "", "", jsonObject.getString("Act_Total_Hours"));


                            vechicle_list.add(vechicleModel);

                            // total1 and total add up the same values. The static total2 and size
                            // copy total1 and the row count so that they can be read outside this
                            // instance. Each row adds its minutes as hours.
                            total1 += Double.parseDouble(vechicle_adapter.hoursOf(vechicle_list.get(i)));
                            total2 = total1;
                            System.out.println("percent_tol"+total2);
                            size = vechicle_list.size();
                            System.out.println("size"+size);


                            total += Double.parseDouble(vechicle_adapter.hoursOf(vechicle_list.get(i)));
                            System.out.println("percent"+total);
                            val = Double.valueOf(formatValue(String.valueOf((total*100)/15)));
                            System.out.println("data"+val);
                            System.out.println("ref"+ ref_no);
                            System.out.println("status"+Status);
                            System.out.println("detail"+detail);
                            percent.setText(formatValue(String.valueOf((total*100)/15))+"%");
                        }

                        System.out.println("select" + ref_no);

                        mAdapter = new vechicle_adapter(vechicle_list, context);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));

                        recyclerView.setAdapter(mAdapter);

                        mAdapter.notifyDataSetChanged();
                        if (Status != null) {
                            if (Status.equalsIgnoreCase("0")) {

                                submit.setVisibility(View.VISIBLE);
                                save.setVisibility(View.VISIBLE);

                            } else if (Status.equalsIgnoreCase("1")) {

                                submit.setVisibility(View.GONE);
                                save.setVisibility(View.GONE);

                            } else if (Status.equalsIgnoreCase("2")) {
                                add_button.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                                save.setVisibility(View.GONE);

                            }
                        } else {
                            // With no STATUS only submit is shown; save and add_button keep their
                            // visibility.
                            submit.setVisibility(View.VISIBLE);

                        }
                        if(mAdapter != null ){
                            clickcount = mAdapter.getItemCount() ;
                            System.out.println("vehicle_count"+clickcount);


                        }



                    }else{

                        // Save stays unclickable until an add press adds a row, since each added
                        // row calls save.setClickable(true).
                        save.setClickable(false);
                        detail = object.getString("Details");

                        System.out.println(" detail"+detail);
                        ref_no = "0" ;
                        total2 = 0 ;

                        vechicle_list.clear();
                        clickcount = 0;
                        mAdapter.notifyDataSetChanged();
                        System.out.println("sizee"+ vechicle_list.size());
                        percent.setText("0%");
                        submit.setVisibility(View.VISIBLE);
                        save.setVisibility(View.VISIBLE);
                        add_button.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                    return "7";
                }
                return "-1";


        }
    }

    /**
     * Turns whole minutes into hours and minutes joined by a dot, with the minutes padded to two
     * digits: 135 gives "2.15", meaning two hours and fifteen minutes, not 2.15 hours, and 5 gives
     * "0.05". The result is also written to the static tol, which the loads pass to each new row.
     */
    public static String formatHoursAndMinutes(int totalMinutes) {
        String minutes = Integer.toString(totalMinutes % 60);
        minutes = minutes.length() == 1 ? (("0") + minutes) : minutes;
        System.out.println("xxxxxxxx" + (totalMinutes / 60) + "." + minutes);
        tol = (totalMinutes / 60) + "." + minutes;
        return (totalMinutes / 60) + "." + minutes;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps pending replies from reaching handlers for this
        // screen; a CompositeDisposable that is already disposed disposes any request added to it
        // at once.
        disposables.dispose();
        super.onDestroy();
    }
}
