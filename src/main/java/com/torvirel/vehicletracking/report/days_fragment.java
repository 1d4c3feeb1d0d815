/*
 * Loads per-day working hours for one vehicle from a SOAP service and lists them newest first,
 * with an efficiency percentage per day. onCreate reads the login and date range from the "mypref"
 * preferences and the vehicle and range extras from the host activity's intent, then starts one
 * background request per role stored under "roles". When the "ref_no" extra is null the request
 * uses the intent's project, dates and "vehicle_ref"; otherwise it uses the stored project and
 * dates with "ref_no". Each reply reaches response4 on the main thread, which merges its days into
 * vechicle_list without repeats, re-sorts it and gives the RecyclerView a new day_adapter over it.
 */
package com.torvirel.vehicletracking.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.SOAPHelperDetails;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class days_fragment extends Fragment {

    private day_adapter mAdapter;
    public Context context;
    /**
     * These statics are shared by every instance of the fragment; response4 overwrites size,
     * total2 and val1 for each day it parses, and formatHoursAndMinutes writes tol.
     */
    static int size;
    static double tol;
    static String tol1;
    static double total2;
    static double val1;
    String userid, password, username,  project_refno, projectname, projectrefno, vehicle_project, vehicle_ref,vehicle_ref1, vehicle_hrs, Project_Hours, from_date, to_date;
    String sub_from_date, sub_to_date, sub_projectref, sub_projectname, project_name;

    public static final String mypreference = "mypref";

    /**
     * Replaced with a new model for each parsed day, so after a reply it holds that reply's last
     * day.
     */
    public vehicle_eff_model vechicleModel = new vehicle_eff_model();
    private RecyclerView recyclerView;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    double val;
    String val2;
    double total = 0;
    double total1 = 0;
    /**
     * Every response from every role request is appended here, each day once. Nothing clears the
     * list between responses.
     */
    private List<vehicle_eff_model> vechicle_list = new ArrayList<vehicle_eff_model>();
    String key;
    Intent intent;
    /**
     * The requests in flight, dropped when the fragment is destroyed, so that no late reply
     * touches its views or its dialog.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the same "mypref" file that fragment_activity writes to; missing keys come back as
        // empty strings, not null.
        pref = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();

        username = pref.getString("usertoken", "");
        password = pref.getString("password", "");
        userid = pref.getString("userid", "");
        project_refno = pref.getString("project_ref", "");

        from_date = pref.getString("from", "");
        to_date = pref.getString("to", "");

        // The extras come from the host activity's intent, the same ones fragment_activity reads
        // for its titles.
        Intent intent = getActivity().getIntent();
        vehicle_ref = intent.getStringExtra("ref_no");
        vehicle_ref1 = intent.getStringExtra("vehicle_ref");
        vehicle_project = intent.getStringExtra("vehicle_name");
        vehicle_hrs = intent.getStringExtra("vehiclehrs");
        sub_from_date = intent.getStringExtra("fromdate");
        sub_to_date = intent.getStringExtra("todate");
        sub_projectref = intent.getStringExtra("project_ref");
        sub_projectname = intent.getStringExtra("project_name");



        // Requests start here, before onCreateView; response4 needs recyclerView, which is
        // assigned only in onCreateView.
        GetDatewise_Data_Using_Vehicle_No();

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.days_fragment, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.recyclerview);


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
     * Reads from the app's default preferences, not "mypref", and decodes a JSON array of strings
     * with Gson. A missing key yields null, which the for loops in
     * GetDatewise_Data_Using_Vehicle_No throw on, so "roles" must be stored before this fragment
     * is created.
     */
    public ArrayList<String> getArrayList(String key) {
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(key, null), new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * Starts one request per role, all sharing one dialog, so with N roles N replies arrive in any
     * order and each is merged into the list. An empty role list sends nothing, so nothing
     * dismisses the dialog.
     */
    public void GetDatewise_Data_Using_Vehicle_No() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled. It goes away when response4 dismisses it, or when a
        // request fails.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("loading");
        progressDialog.show();

        if (vehicle_ref == null) {

            // The three branches build the same call; the role text itself, not the branch taken,
            // is what the service receives as "role".
            for (String next : getArrayList("roles")) {
                if (next.equalsIgnoreCase("VT_ADMIN")) {
                    disposables.add(Observable.fromCallable(new Callable<String>() {
                        public String call() throws Exception {
                            // Runs on an io thread; any exception thrown here, such as a
                            // ParseException from a malformed toDate, goes to the error consumer,
                            // which dismisses the dialog.
                            return GetDatewise_Data_Using_Vehicle_No(userid, password, sub_projectref, sub_from_date, sub_to_date, vehicle_ref1, next);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        public void accept(String str) throws Exception {
                            // Runs on the main thread, so response4 may touch views.
                            response4(str, progressDialog);
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable th) {
                            th.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }));
                } else if (next.equalsIgnoreCase("VT_REPORT")) {
                    disposables.add(Observable.fromCallable(new Callable<String>() {
                        public String call() throws Exception {
                            return GetDatewise_Data_Using_Vehicle_No(userid, password, sub_projectref, sub_from_date, sub_to_date, vehicle_ref1, next);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        public void accept(String str) throws Exception {
                            response4(str, progressDialog);
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable th) {
                            th.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }));
                } else {
                    disposables.add(Observable.fromCallable(new Callable<String>() {
                        public String call() throws Exception {
                            return GetDatewise_Data_Using_Vehicle_No(userid, password, sub_projectref, sub_from_date, sub_to_date, vehicle_ref1, next);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        public void accept(String str) throws Exception {
                            response4(str, progressDialog);
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable th) {
                            th.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }));
                }
            }

        } else {

            // Same as the loop above, but with the stored project and dates and the "ref_no"
            // vehicle.
            for (String next2 : getArrayList("roles")) {
                if (next2.equalsIgnoreCase("VT_ADMIN")) {
                    disposables.add(Observable.fromCallable(new Callable<String>() {
                        public String call() throws Exception {
                            return GetDatewise_Data_Using_Vehicle_No(userid, password, project_refno, from_date, to_date, vehicle_ref, next2);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        public void accept(String str) throws Exception {
                            response4(str, progressDialog);
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable th) {
                            th.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }));
                } else if (next2.equalsIgnoreCase("VT_REPORT")) {
                    disposables.add(Observable.fromCallable(new Callable<String>() {
                        public String call() throws Exception {
                            return GetDatewise_Data_Using_Vehicle_No(userid, password, project_refno, from_date, to_date, vehicle_ref, next2);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        public void accept(String str) throws Exception {
                            response4(str, progressDialog);
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable th) {
                            th.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }));
                } else {
                    disposables.add(Observable.fromCallable(new Callable<String>() {
                        public String call() throws Exception {
                            return GetDatewise_Data_Using_Vehicle_No(userid, password, project_refno, from_date, to_date, vehicle_ref, next2);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        public void accept(String str) throws Exception {
                            response4(str, progressDialog);
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable th) {
                            th.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }));
                }
            }

        }
    }

    /**
     * Builds six named string parameters in a fixed order, hands them with the login to
     * SOAPHelperDetails.callSOAP_NTLM and returns its text reply. toDate must be dd-MMM-yy text,
     * or parse throws ParseException.
     */
    private String GetDatewise_Data_Using_Vehicle_No(String userId, String password, String prefNo, String fromDate, String toDate, String vehicleNo, String roles) throws ParseException {
        // The end date sent to the service is moved one day forward. Month names are English, as
        // the service reads them.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(simpleDateFormat.parse(toDate));
        // add() rolls over into the next month and year as needed.
        calendar.add(Calendar.DATE, 1);
        String nextDay = simpleDateFormat.format(calendar.getTime());

        // The "userID" value is the field userid, which every shown caller also passes as userId.
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("userID");
        propertyInfo.setValue(userid);
        propertyInfo.setType(String.class);

        PropertyInfo propertyInfo2 = new PropertyInfo();
        propertyInfo2.setName("project_ID");
        propertyInfo2.setValue(prefNo);
        propertyInfo2.setType(String.class);

        PropertyInfo propertyInfo3 = new PropertyInfo();
        propertyInfo3.setName("fromDate");
        propertyInfo3.setValue(fromDate);
        propertyInfo3.setType(String.class);

        PropertyInfo propertyInfo4 = new PropertyInfo();
        propertyInfo4.setName("toDate");
        propertyInfo4.setValue(nextDay);
        propertyInfo4.setType(String.class);

        PropertyInfo propertyInfo5 = new PropertyInfo();
        propertyInfo5.setName("vehicle_ID");
        propertyInfo5.setValue(vehicleNo);
        propertyInfo5.setType(String.class);

        PropertyInfo propertyInfo6 = new PropertyInfo();
        propertyInfo6.setName("role");
        propertyInfo6.setValue(roles);
        propertyInfo6.setType(String.class);

        List<PropertyInfo> arrayList = new ArrayList<>();
        arrayList.add(propertyInfo);
        arrayList.add(propertyInfo2);
        arrayList.add(propertyInfo3);
        arrayList.add(propertyInfo4);
        arrayList.add(propertyInfo5);
        arrayList.add(propertyInfo6);
        return SOAPHelperDetails.callSOAP_NTLM(userId, password, "GetDatewise_Data_Using_Vehicle_No", arrayList, 60000, "getDatewise_Data_Using_Vehicle_No");
    }

    /**
     * Handles one reply and returns a status string: "-1" for null or a parsed reply, "001" when
     * the service sends that text, and "7" when parsing fails. A null reply leaves the dialog
     * showing.
     */
    public String response4(String result, final ProgressDialog progressDialog) {
        if (result == null) {
            return "-1";
        }
        // Only the exact string "001" stops here, dismissing the dialog and returning it. "1", "4"
        // and every other string fall through to JSON parsing.
        if (result.equals("001")) {
            progressDialog.dismiss();
            return result;
        }
        try {
            System.out.println("json1..." + result);
            // Dismissed before parsing, so a malformed reply still clears the dialog; with several
            // roles, the first reply to get here clears it for all of them.
            progressDialog.dismiss();
            // The reply must be a JSON object with a "Days" array. A missing key or non-JSON text
            // throws and returns "7"; days added before the failure stay in the list, but the
            // adapter is not rebuilt for them.
            JSONArray jsonArray = new JSONObject(result).getJSONArray("Days");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String masterRefNo = jsonObject.getString("Master_Ref_NO");
                System.out.println("data" + masterRefNo);
                // A non-numeric Total_Hours throws here and ends this reply's loop.
                total1 = Double.parseDouble(jsonObject.getString("Total_Hours"));
                total2 = total1;
                System.out.println("percent_tol" + total2);
                size = vechicle_list.size();
                System.out.println("size" + size);
                // Efficiency in percent, relative to 15 hours
                val = Double.valueOf(formatValue(String.valueOf(total1 * 100.0 / 15.0)));
                val1 = val;
                // Worked example: Total_Hours "13" gives 1300/15 = 86.666..., which formatValue
                // makes "86.7", so val2 is "86.7". "12" gives 80.0, formatted as "80", then read
                // back and written as "80.0".
                val2 = String.valueOf(val);

                System.out.println("data" + val);
                System.out.println("data1" + val1);
                // The day's Date, Total_Hours and Master_Ref_NO go into the model, with val2 as
                // the efficiency that day_adapter later parses and bands.
                vechicleModel = new vehicle_eff_model(jsonObject.getString("Date"), jsonObject.getString("Total_Hours"), masterRefNo, val2);
                // A day that the reply for another role listed already is not listed again.
                boolean listed = false;
                for (vehicle_eff_model row : this.vechicle_list) {
                    // Exact, case-sensitive match on Master_Ref_NO; the whole list is scanned for
                    // each new day.
                    listed = listed || row.getRefno().equals(masterRefNo);
                }
                if (!listed) {
                    vechicle_list.add(vechicleModel);
                }
            }
            // Newest day first: getVechicle_project holds the dd-MMM-yy date, compared as a date.
            final SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
            Collections.sort(this.vechicle_list, new Comparator<vehicle_eff_model>() {
                public int compare(vehicle_eff_model item, vehicle_eff_model t1) {
                    try {
                        // t1 is compared before item, which puts later dates first.
                        return day.parse(t1.getVechicle_project()).compareTo(day.parse(item.getVechicle_project()));
                    } catch (ParseException e) {
                        // If either date fails to parse, the two texts are compared in reverse
                        // instead, which orders them by their leading day digits rather than by
                        // date.
                        return t1.getVechicle_project().compareTo(item.getVechicle_project());
                    }
                }
            });
            // A new adapter over the same merged list each time, so after every reply the view
            // shows all days from all replies so far.
            this.mAdapter = new day_adapter(getContext(), this.vechicle_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            this.recyclerView.setAdapter(this.mAdapter);
            this.mAdapter.notifyDataSetChanged();
            return "-1";
        } catch (Exception e) {
            e.printStackTrace();
            return "7";
        }
    }


    /**
     * Rounds to at most one decimal with DecimalFormat's default half-even mode and drops a
     * trailing zero: "94.666" becomes "94.7" and "80.0" becomes "80". Blank text or text with no
     * "." is returned unchanged; null throws. The result keeps the dot in any device locale, as
     * it is parsed back.
     */
    private String formatValue(String value) {

        String result = value;
        if (result.trim().length() > 0 && result.contains(".")) {

            Double d = new Double(result);
            result = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(d);
        }

        return result;

    }

    /**
     * Same rounding as formatValue, but static so that formatHoursAndMinutes can call it.
     */
    private static String formatValue1(String value) {

        String result = value;
        if (result.trim().length() > 0 && result.contains(".")) {

            Double d = new Double(result);
            result = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(d);
        }

        return result;

    }

    /**
     * Turns a minute count into hours.minutes text and stores its numeric form in the static tol.
     * Minutes are padded to two digits, so 65 gives "1.05", not "1.5"; 150 gives "2.30", which
     * formatValue1 turns into "2.3", so tol becomes 2.3.
     */
    public static String formatHoursAndMinutes(double totalMinutes) {
        // Whole minutes and whole hours, so that the text holds one dot: 135 gives "2.15".
        String minutes = Integer.toString((int) (totalMinutes % 60));
        if (minutes.length() == 1)
            minutes = "0" + minutes;
        int hours = (int) (totalMinutes / 60);
        System.out.println("xxxxxxxx" + hours + "." + minutes);

        tol = Double.parseDouble(formatValue1(hours + "." + minutes));
        return hours + "." + minutes;
    }
}
