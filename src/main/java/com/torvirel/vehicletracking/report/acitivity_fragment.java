/*
 * Shows one vehicle's activity hours in a list. onCreate reads the login and report range from the
 * private "mypref" preferences and the selection from the hosting activity's intent.
 * vehiclewise_activity then sends one SOAP request per stored role on an io thread. Each reply
 * comes back on the main thread to response2, which dismisses the shared spinner, parses the
 * Activity_Wise_Details array into vehiclelist_model rows, and rebinds activity_adapter over the
 * accumulated vechicle_list. The intent extras are copied into the preferences after the requests
 * start, and response2 also stores the last activity ref.
 */
package com.torvirel.vehicletracking.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.SOAPHelperDetails;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class acitivity_fragment extends Fragment {

    /**
     * Name of the private preference file read and written here; the roles come from the default
     * preferences instead, see getArrayList.
     */
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    public Context context;
    /**
     * The login and report range come from the preferences and the vehicle refs from the intent;
     * key keeps the last JSON key seen by response2 and is reused for the row it builds.
     */
    String username, password, userid, project_refno, project_name, key, from_date, to_date, vehicle_ref, vehicle_ref1;
    Intent intent;
    public vehiclelist_model vechicleModel = new vehiclelist_model();
    /**
     * Rows shown by the list; activity_adapter keeps this same list object, so rows added by later
     * replies appear in the next adapter built over it.
     */
    private List<vehiclelist_model> vechicle_list = new ArrayList<>();
    private activity_adapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * act_ref ends as the Activity_Ref_No of the last parsed row and is saved as activity_ref; the
     * sub_ values come from the intent and feed the request when the intent has no ref_no.
     */
    String projectname, vehicle_hrs, vehicle_project, projectrefno, act_ref, sub_from_date, sub_to_date, sub_projectref, sub_projectname;

    String Project_Hours;
    /**
     * The requests in flight, dropped when the fragment is destroyed, so that no late reply
     * touches its views or its dialog.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();


        pref = activity.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();
        username = pref.getString("usertoken", "");
        password = pref.getString("password", "");
        userid = pref.getString("userid", "");
        project_refno = pref.getString("project_ref", "");
        from_date = pref.getString("from", "");
        to_date = pref.getString("to", "");

        System.out.println("user" + project_refno);


        Intent intent1 = getActivity().getIntent();
        // ref_no decides the source vehiclewise_activity uses: when absent, the sub_ extras of
        // this intent; when present, the project and range stored in the preferences.
        vehicle_ref = intent1.getStringExtra("ref_no");
        vehicle_ref1 = intent1.getStringExtra("vehicle_ref");
        vehicle_project = intent1.getStringExtra("vehicle_name");
        vehicle_hrs = intent1.getStringExtra("vehiclehrs");
        sub_from_date = intent1.getStringExtra("fromdate");
        sub_to_date = intent1.getStringExtra("todate");
        sub_projectref = intent1.getStringExtra("project_ref");
        sub_projectname = intent1.getStringExtra("project_name");

        System.out.println("vehicle_ref55" + vehicle_ref);
        // Started before the extras are written below; the requests read these fields, not the
        // preferences, so this order does not change what is sent.
        vehiclewise_activity();

        // Each extra is copied into mypref; a null extra passed to putString removes that key, as
        // the SharedPreferences editor treats null as a remove.
        editor.putString("vehicle_ref1", vehicle_ref1);
        editor.putString("vehicle_name", vehicle_project);
        editor.putString("vehiclehrs", vehicle_hrs);
        editor.putString("sub_from_date", sub_from_date);
        editor.putString("sub_to_date", sub_to_date);
        editor.putString("sub_projectref", sub_projectref);
        editor.putString("sub_projectname", sub_projectname);
        editor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.acitivity_fragment, container, false);

        recyclerView = view.findViewById(R.id.recyclerview1);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Reads a JSON array of strings stored under key in the app's default preferences, not in
     * mypref, and parses it with Gson; the TypeToken keeps the element type ArrayList<String>,
     * which a plain class literal would lose to erasure. A stored value of
     * ["VT_ADMIN","VT_REPORT"] yields a two-element list, and a missing key gives a null json,
     * which Gson turns into a null result.
     */
    public ArrayList<String> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }






    //fetch data for vehicle wise activity
    public void vehiclewise_activity() {
        // A spinner the user cannot dismiss. response2 dismisses it for every reply, and a
        // request that fails dismisses it too.
        ProgressDialog pro4 = new ProgressDialog(getActivity());
        pro4.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pro4.setCancelable(false);
        pro4.setMessage("loading");
        pro4.show();

        // A null ref_no selects the intent's sub_ project and range with its vehicle_ref extra;
        // otherwise the project and range from mypref with ref_no as the vehicle.
        if(vehicle_ref == null){
            // One request per role, all sharing pro4; with two roles two replies arrive, and the
            // first already dismisses the spinner. The three branches send the same request, each
            // with the role string it tested, so every role is queried.
            for (String role : getArrayList("roles")) {
                if (role.equalsIgnoreCase("VT_ADMIN")) {
                    // fromCallable runs the blocking SOAP call on an io thread and observeOn hands
                    // the reply to response2 on the main thread, where views may be touched; a
                    // ParseException or any other throw goes to the error handler instead.
                    disposables.add(Observable.fromCallable(() -> getvehiclewise_activity(userid, password, sub_projectref,
                            sub_from_date, sub_to_date, vehicle_ref1, role)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                        response2(v, pro4);

                    }, error -> {
                        error.printStackTrace();
                        pro4.dismiss();
                    }));
                } else if (role.equalsIgnoreCase("VT_REPORT")) {
                    disposables.add(Observable.fromCallable(() -> getvehiclewise_activity(userid, password, sub_projectref,
                            sub_from_date, sub_to_date, vehicle_ref1, role)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                        response2(v, pro4);

                    }, error -> {
                        error.printStackTrace();
                        pro4.dismiss();
                    }));
                } else {
                    disposables.add(Observable.fromCallable(() -> getvehiclewise_activity(userid, password, sub_projectref,
                            sub_from_date, sub_to_date, vehicle_ref1, role)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                        response2(v, pro4);

                    }, error -> {
                        error.printStackTrace();
                        pro4.dismiss();
                    }));
                }
            }

        }else{
            for (String role : getArrayList("roles")) {
                if (role.equalsIgnoreCase("VT_ADMIN")) {
                    // Same pipeline as above, but with the preference project and range and the
                    // intent's ref_no as the vehicle.
                    disposables.add(Observable.fromCallable(() -> getvehiclewise_activity(userid, password, project_refno,
                            from_date, to_date, vehicle_ref, role)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                        response2(v, pro4);

                    }, error -> {
                        error.printStackTrace();
                        pro4.dismiss();
                    }));
                } else if (role.equalsIgnoreCase("VT_REPORT")) {
                    disposables.add(Observable.fromCallable(() -> getvehiclewise_activity(userid, password, project_refno,
                            from_date, to_date, vehicle_ref, role)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                        response2(v, pro4);

                    }, error -> {
                        error.printStackTrace();
                        pro4.dismiss();
                    }));
                } else {
                    disposables.add(Observable.fromCallable(() -> getvehiclewise_activity(userid, password, project_refno,
                            from_date, to_date, vehicle_ref, role)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                        response2(v, pro4);

                    }, error -> {
                        error.printStackTrace();
                        pro4.dismiss();
                    }));
                }
            }


        }
    }


    //method to get vehicle wise activity
    private String getvehiclewise_activity(String username, String password, String project_refno, String db, String dc, String vehicle_ref, String role) throws ParseException {

        // Dates use the "dd-MMM-yy" form, with English month names. The end date is sent one day
        // later, so day 31 of a month becomes day 01 of the next month.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        // Text not in the dd-MMM-yy form throws ParseException here, which fromCallable turns into
        // the error path that dismisses the spinner.
        c.setTime(sdf.parse(dc)); // Now use date passed in dc
        // Calendar carries the overflow into month and year, so the last day of December becomes
        // the first day of January in the next year.
        c.add(Calendar.DATE, 1); // Adding 1 day
        String output = sdf.format(c.getTime());

        // The caller passes userid as username, so the userID property, set from the field, and
        // the credential given to callSOAP_NTLM below carry the same value.
        PropertyInfo userDetailsProp = new PropertyInfo();
        userDetailsProp.setName("userID");
        userDetailsProp.setValue(userid);
        userDetailsProp.setType(String.class);

        PropertyInfo project_refnoProp = new PropertyInfo();
        project_refnoProp.setName("project_ID");
        project_refnoProp.setValue(project_refno);
        project_refnoProp.setType(String.class);

        PropertyInfo db_FromdateProp = new PropertyInfo();
        db_FromdateProp.setName("fromDate");
        // fromDate goes out exactly as stored; only toDate is parsed and rewritten.
        db_FromdateProp.setValue(db);
        db_FromdateProp.setType(String.class);

        PropertyInfo dc_todateProp = new PropertyInfo();
        dc_todateProp.setName("toDate");
        dc_todateProp.setValue(output);
        dc_todateProp.setType(String.class);

        PropertyInfo vehicle_refProp = new PropertyInfo();
        vehicle_refProp.setName("vehicle_ID");
        vehicle_refProp.setValue(vehicle_ref);
        vehicle_refProp.setType(String.class);

        PropertyInfo roleProp = new PropertyInfo();
        roleProp.setName("role");
        roleProp.setValue(role);
        roleProp.setType(String.class);

        List<PropertyInfo> listProperty = new ArrayList<PropertyInfo>();

        listProperty.add(userDetailsProp);
        listProperty.add(project_refnoProp);
        listProperty.add(db_FromdateProp);
        listProperty.add(dc_todateProp);
        listProperty.add(vehicle_refProp);
        listProperty.add(roleProp);


        // The reply string is returned unchanged; response2 decides what null, "001" and a JSON
        // body mean.
        String result = SOAPHelperDetails.callSOAP_NTLM(username, password, "GetVechilewise_Activity_Hours", listProperty, 60000, "getVechilewise_Activity_Hours");

        return result;
    }

    //response for vehicle wise activity
    public String response2 (String s,ProgressDialog pro4){
        // Dismissed before any check, so every reply, parsed or not, closes the spinner.
        pro4.dismiss();
        if (s == null) {
            // The subscribers in vehiclewise_activity discard the return value: -1 for null and
            // after a parsed reply, 001 echoed back, 7 when parsing fails.
            return "-1";
        }

        // Only 001 returns here; 1 and 4 break out to the JSON parse, where new JSONObject("1")
        // throws and the method returns 7.
        switch (s){
            case "1":

                break;
            case "001":
                return s;
            case "4":

                break;
        }

        try {
            System.out.println("json1..." + s);
            JSONObject jsonobject = new JSONObject(s);
            JSONArray jArray = jsonobject.getJSONArray("Activity_Wise_Details");


            // An empty array adds no rows but still rebinds the list and saves the previous
            // act_ref.
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsn = jArray.getJSONObject(i);


                //Iterate the jsonArray and print the info of JSONObjects

                act_ref=jsn.getString("Activity_Ref_No");
                System.out.println("data kiran.." + act_ref);

                // The loop only logs; key keeps whatever the iterator yields last, which may be
                // Activity_Ref_No itself.
                Iterator<String> iter = jsn.keys();
                while (iter.hasNext()) {
                    key = iter.next();
                    System.out.println("key" + key);
                    if (!"Activity_Ref_No".equalsIgnoreCase(key)) {
                        Log.d("res1", jsn.get(key).toString());

                    }

                }

                // Built from that last key, its value as text, and the ref: an object with
                // Activity_Ref_No A1 and Loading 3.5, iterated in that order, gives key Loading,
                // value 3.5 and ref A1.
                vechicleModel = new vehiclelist_model(key, jsn.get(key).toString(), jsn.getString("Activity_Ref_No"));

                // vechicle_list is never cleared, so each reply (one per role) appends to the same
                // list, an activity listed once.
                vehiclelist_model.addOnce(vechicle_list, vechicleModel);
            }
            // A new adapter is made per reply over the whole shared list, so it shows the rows of
            // every reply so far.
            mAdapter = new activity_adapter(getContext(), vechicle_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();


            // Saves the last row's ref and the ref_no extra into mypref; when the request used the
            // sub_ values, vehicle_ref is null and putString removes vehicle_Ref.
            editor.putString("activity_ref",act_ref);
            editor.putString("vehicle_Ref",vehicle_ref);
            editor.apply();

        }






        catch (Exception e) {
            e.printStackTrace();
            return "7";
        }


        return "-1";
    }


}
