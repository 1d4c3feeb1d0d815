/*
 * Start screen after login. It reads the saved user id and password from the "mypref" preferences,
 * asks the server for the user's roles, and offers two buttons that open create_vechicle and
 * report_ctivity. The roles request runs on an io thread through RxJava behind a blocking progress
 * dialog. response then runs on the main thread: it dismisses the dialog, parses the JSON reply
 * and stores the role names as a JSON array under "roles" in the default preferences.
 */
package com.torvirel.vehicletracking;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvirel.vehicletracking.report.report_ctivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class Home_Activity1 extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    ImageView entry, report;
    Intent intent;
    /**
     * Filled by response and never cleared, so it holds the roles from the single request each
     * screen instance sends.
     */
    ArrayList<String> role_array = new ArrayList<>();
    String username="",password="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_1);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        // Missing keys give empty strings, and the request is still sent with them.
        SharedPreferences sp = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        username = sp.getString("userid", "");
        password = sp.getString("password", "");
        // Called after the credentials are read, because the callable reads username and password
        // only when it runs on the io thread.
        loadRoles();
    }


    @OnClick(R.id.entry)
    public void entry() {
        intent = new Intent(Home_Activity1.this, create_vechicle.class);
        startActivity(intent);
    }


    @OnClick(R.id.report)
    public void report() {
        intent = new Intent(Home_Activity1.this, report_ctivity.class);
        startActivity(intent);
    }



    public void loadRoles () {

        // Not cancelable. response() dismisses it for every result.
        ProgressDialog pg = new ProgressDialog(Home_Activity1.this);
        pg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pg.setCancelable(false);
        pg.setMessage("loading");
        pg.show();
        // fromCallable runs the blocking SOAP call on an io thread; observeOn moves the reply to
        // the main thread, where response can touch the dialog and preferences.
        disposables.add(Observable.fromCallable(() -> Login_User_Role_with_Projects(username,password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> response(result,pg)
                 ));
    }
    private String Login_User_Role_with_Projects(String userid,String password) {

        // Only the user id goes into the request body, under the name "userId" as a String.
        PropertyInfo userid1 = new PropertyInfo();
        userid1.setName("userId");
        userid1.setValue(userid);
        userid1.setType(String.class);

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(userid1);

        // The password is passed to the helper alongside the user id, with the login-roles method
        // and action constants and 60000.
        String respon=SOAPHelperDetails.callSOAP_NTLM(userid, password, Constants.METHOD_Login_User_Role_with_Projects,propertyInfoList , 60000,Constants.SOAP_ACTION_Login_User_Role_with_Projects);
        return respon;
    }

    public String response(String result, ProgressDialog pg) {
        pg.dismiss();
        // A null result maps to RESPONSE_UNKNOWN_ERROR. The subscriber in loadRoles ignores the
        // returned code.
        if (result == null) return Constants.RESPONSE_UNKNOWN_ERROR;

        switch (result) {
            // The unknown-host marker is returned as is: no parsing, and no roles are saved.
            case Constants.RESPONSE_HTTP_UNKNOWN_HOST:
                return result;

            default:
                try {
                    System.out.println("json1..." + result);
                    // Expected shape, for example
                    // {"Role":[{"Roles":"VT_USER"},{"Roles":"VT_REPORT"}]}: the loop collects
                    // [VT_USER, VT_REPORT], then VT_USER is dropped and ["VT_REPORT"] is saved.
                    JSONObject jso = new JSONObject(result);
                    JSONArray jsonArray = jso.getJSONArray("Role");
                    for (int i = 0; i<jsonArray.length(); i++)
                    {
                        JSONObject jsonObject= jsonArray.getJSONObject(i);
                        role_array.add(jsonObject.getString("Roles"));
                    }
                    if(role_array.contains("VT_REPORT")){
                        // ArrayList.remove(Object) drops only the first match, so a second VT_USER
                        // entry would stay.
                        role_array.remove("VT_USER");
                    }
                    saveArrayList(role_array,"roles");
                } catch (Exception e) {
                    e.printStackTrace();
                   return Constants.RESPONSE_INVALID_FORMAT;
                }
                return Constants.RESPONSE_UNKNOWN_ERROR;
        }

    }

    public void saveArrayList(ArrayList<String> list,String s){
        // This writes to the default preferences, not "mypref". apply writes to disk in the
        // background, but readers in this process see the new value at once.
        SharedPreferences.Editor edit= PreferenceManager.getDefaultSharedPreferences(this).edit();
        Gson gson=new Gson();
        String json=gson.toJson(list);
        edit.putString(s,json).apply();

    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
