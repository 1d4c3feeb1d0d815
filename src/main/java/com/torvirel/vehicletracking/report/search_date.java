/*
 * Shows the fields of one selected date entry as a list of name and value rows. onCreate loads the
 * same saved search as search_data and reuses its layout. It fills the header from the sub_ set or
 * the main set and reads the ref_no1 extra. GetSelected_Date_Data sends one SOAP request with that
 * reference off the main thread. response5 then turns each kept field of the reply into a row for
 * a date_adapter, and disposables ties the request to the activity's life.
 */
package com.torvirel.vehicletracking.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.SOAPHelperDetails;
import com.torvirel.vehicletracking.login_activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class search_date extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    String userid,username,password,act_ref,vehicle_ref,hrs;
    public static final String mypreference = "mypref";
    /**
     * Loaded in onCreate and used mostly for the header; key holds the last field name read by
     * response5.
     */
    String vehicle_hrs,ac_ref,Project_Hours,from_date,to_date,project_refno,vehcile_name,Vehicle_ref1,key,projectrefno,project_name,projectname;
    String submit_vecref, submit_vehicle_name,sub_from_date,sub_to_date,sub_project_name,sub_project_ref;
    public Context context;
    private List<vehiclelist_model> vechicle_list = new ArrayList<>();
    public vehiclelist_model vechicleModel = new vehiclelist_model();
    private RecyclerView  recyclerView;
    private date_adapter mAdapter;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Intent intent;
    @BindView(R.id.title_date)
    TextView title_date;
    @BindView(R.id.title_page)
    TextView title_page;

    /**
     * The ref_no1 extra, the only value sent in the request.
     */
    String ref_no;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the search_data layout, so title_date, title_page, home2, signout and
        // recyclerView are looked up by the same ids.
        setContentView(R.layout.search_data);
        getSupportActionBar().hide();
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
        ref_no = intent.getStringExtra("ref_no1");
        hrs = intent.getStringExtra("hrs");

        System.out.println("act_reff"+act_ref);
        System.out.println("vechicle"+vehcile_name);
        System.out.println("vehicle_intent"+Project_Hours);

        // Same header rule as search_data: the sub_ set is used when sub_from_date is non-empty.
        if (sub_from_date.length() > 0) {

            title_date.setText(sub_from_date + " - " + sub_to_date + "/" + sub_project_name + "/" + submit_vehicle_name);
            title_page.setText("Composition" + "(" + formatValue(vehicle_hrs) + "h)");
        } else {

            title_date.setText(from_date +" - " + to_date + "/" + project_name + "/" + vehcile_name);
            title_page.setText("Composition" + "(" + formatValue(hrs) + "h)");
        }

        GetSelected_Date_Data();
    }




    @OnClick(R.id.home2)
    public void home2() {
        intent = new Intent(this, report_ctivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.signout)
    public void logout() {
        intent = new Intent(this, login_activity.class);
        startActivity(intent);
    }

    /**
     * Same rounding as in search_data: a string with a dot is rounded to one decimal, so 7.25
     * gives 7.2, and one without a dot is returned as is.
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
     * Shows a spinner the user cannot cancel and sends one request on the io scheduler. response5
     * receives the reply on the main thread and closes the spinner.
     */
    public void GetSelected_Date_Data()
    {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setCancelable(false);
        progress.setMessage("loading");
        progress.show();
        disposables.add(Observable.fromCallable(() -> GetSelected_Date_Data(userid, password,ref_no))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> response5(response,progress)));
    }
    /**
     * Sends ref as the only parameter, ref_No, of the GetSelected_Date_Data SOAP call and returns
     * the raw reply string.
     */
    private String  GetSelected_Date_Data(String user,String password,String ref)
    {

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("ref_No");
        pi2.setValue(ref);
        pi2.setType(String.class);

        List<PropertyInfo> listProp =new ArrayList<>();
        listProp.add(pi2);
        String methodName = "GetSelected_Date_Data";
        String soapAction = "getSelected_Date_Data";
        int TimeOut = 60000;
        String SOAP = SOAPHelperDetails.callSOAP_NTLM(user, password, methodName, listProp, TimeOut, soapAction);
        return SOAP;

    }
    /**
     * Closes the spinner, then handles the reply. null returns -1, and 001 is returned unchanged
     * with no rows. Otherwise the reply is read as a flat JSON object, and every key except the
     * six skipped below becomes a row of the key and its value as text. For example, an object
     * with Request_ID and two other keys yields two rows. A reply that is not a JSON object
     * returns 7.
     */
    public String response5(String value, ProgressDialog progress) {
        progress.dismiss();
        String response = "-1";
        if (value == null) {
            return response;
        }

        try {
            switch (value) {
                case "001":

                    return value;
                case "4":
                case "1":
                default:
                    System.out.println("json1..."+ value);

                    JSONObject obj = new JSONObject(value);


                    Iterator<String> iterator =  obj.keys();
                    while(iterator.hasNext()){
                        key = iterator.next();
                        System.out.println("key"+key);

                        // Matching ignores case, so REQUEST_ID is skipped just as Request_ID is.
                        if(!"End_ODO_Kms".equalsIgnoreCase(key) && !"Request_ID".equalsIgnoreCase(key)
                                && !"Creator_ID".equalsIgnoreCase(key)
                                && !"Creator_ON".equalsIgnoreCase(key)
                                && !"Start_ODO_Kms".equalsIgnoreCase(key)
                                && !"Creator_Name".equalsIgnoreCase(key)
                        ) {
                            Log.d("res1", obj.get(key).toString());
                            vechicleModel = new vehiclelist_model(key, obj.get(key).toString(),"");
                            // Plain add, unlike the addOnce used in search_data, so each kept key
                            // gives one row.
                            vechicle_list.add(vechicleModel);
                        }
                    }

                    mAdapter = new date_adapter(context,vechicle_list);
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
