/*
 * Drives the sign-in screen. It checks that a user token and password were typed, then calls a
 * SOAP UserAuthentication service on an RxJava io thread. Back on the main thread, the reply
 * becomes either an alert or a stored session that opens Home_Activity1. onCreate wipes the mypref
 * preferences and wires the show-password checkbox, and login_activity_ViewBinding sends
 * login-button clicks to Login. loginModel carries the typed credentials from Login to both
 * background calls and to decodeResult.
 */
package com.torvirel.vehicletracking;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class login_activity extends AppCompatActivity {

    /**
     * The requests in flight, dropped when the screen is destroyed, so that no late reply touches
     * its views or its dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static final String mypreference = "mypref";
    /**
     * username, password and show_password are filled by ButterKnife.bind in onCreate, so they are
     * null before it runs.
     */
    EditText username;
    EditText password;
    Intent intent;
    /**
     * Replaced by each Login with the typed values, which decodeResult and loadProjects read later
     * to store or resend them.
     */
    Login_model loginModel = new Login_model();
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    CheckBox show_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_activity);

        getSupportActionBar().hide();
        // Must follow setContentView so the views exist, and must come before the listener below
        // uses show_password.
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Clearing the preferences on every create drops any session that decodeResult saved
        // earlier, including IS_LOGGED_IN.
        editor.clear();
        editor.apply();
        show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked masks the password text; checked shows it as plain text.
                if (!isChecked) {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }

        });
    }

    public void Login() {

        // The emptiness checks use the raw text, so a field of only spaces passes here and is
        // trimmed to empty later in getUserDetails.
        if (username.getText().toString().isEmpty()) {
            username.requestFocus();
            FragmentManager fm = getSupportFragmentManager();
            Alert dialog = Alert.newInstance("Enter your User Token number");
            dialog.show(fm, "alert");
        } else if (password.getText().toString().isEmpty()) {
            password.requestFocus();
            FragmentManager fm = getSupportFragmentManager();
            Alert dialog = Alert.newInstance("Enter your password");
            dialog.show(fm, "alert");
        } else {
            loginModel = new Login_model(username.getText().toString(), password.getText().toString());
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the spinner stays up until decodeResult dismisses it.
            dialog.setCancelable(false);
            dialog.setMessage("Validating Credentials");
            dialog.show();
            // fromCallable runs the SOAP call off the main thread, and observeOn brings the reply
            // back to the main thread, where decodeResult can show dialogs and start an activity.
            disposables.add(Observable.fromCallable(() -> getUserDetails(loginModel.getUsername(), loginModel.getPassword()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> decodeResult(result, dialog)));
        }

    }


    /**
     * Builds one SOAP parameter, UserID, from the untrimmed user name. It then passes the trimmed
     * name and password as the NTLM credentials, with 60000 as the timeout argument.
     */
    private String getUserDetails(String userName, String userPassword) {
        PropertyInfo property = new PropertyInfo();
        property.setName("UserID");
        property.setValue(userName);
        property.setType(String.class);
        List<PropertyInfo> list = new ArrayList<>();
        list.add(property);

        System.out.println("property.." + list);

        userName = userName.trim();
        userPassword = userPassword.trim();



        return SOAPHelperLoginDetails.callSOAP_NTLM(userName, userPassword, "UserAuthentication", list, 60000, "UserAuthentication");
    }

    /**
     * A null result does nothing. Only the three listed codes set proceed to false; each dismisses
     * the spinner and shows the alert for its resource. Any other string, for example a JSON body,
     * falls through and is parsed below.
     */
    private void decodeResult(String result, ProgressDialog dialog) {
        if (result != null) {
            boolean proceed = true;
            // short status codes are errors; anything else is the JSON reply
            switch (result) {
                case "001":
                    dialog.dismiss();
                    FragmentManager fm = getSupportFragmentManager();
                    Alert dialog1 = Alert.newInstance(R.string.err_unknown_host);
                    dialog1.show(fm, "alert");
                    proceed = false;
                    break;
                case "1":
                    dialog.dismiss();
                    FragmentManager fm1 = getSupportFragmentManager();
                    Alert dialog11 = Alert.newInstance(R.string.err_invalid_username_password);
                    dialog11.show(fm1, "alert");
                    proceed = false;
                    break;
                case "4":
                    dialog.dismiss();
                    FragmentManager fm2 = getSupportFragmentManager();
                    Alert dialog12 = Alert.newInstance(R.string.err_access_denied);
                    dialog12.show(fm2, "alert");
                    proceed = false;
                    break;
            }
            if (proceed) {
                try {
                    System.out.println("  INSIDE DECODE RESULT " + result);


                    dialog.dismiss();
                    JSONObject json = new JSONObject(result);

                    // Expects a reply shaped like {"data":{"response_object":{"USER_NAME":...}}}.
                    // A missing key throws JSONException, which is caught below and leaves the
                    // user on this screen with the spinner already dismissed.
                    JSONObject jsonReply = json.getJSONObject("data").getJSONObject("response_object");

                    System.out.println("yes" + jsonReply);
                    // Saves the session: USER_NAME from the reply becomes usertoken, while userid
                    // and password are the untrimmed values typed into loginModel.
                    editor.putBoolean("IS_LOGGED_IN", true);
                    editor.putString("usertoken", jsonReply.getString("USER_NAME"));
                    editor.putString("password", loginModel.getPassword());
                    editor.putString("userid", loginModel.getUsername());
                    editor.apply();
                    editor.commit();
                    Intent intent = new Intent(this, Home_Activity1.class);
                    startActivity(intent);
                    // finish removes this screen, so pressing back from Home_Activity1 does not
                    // return to it.
                    finish();


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Sends Login_User_Role_with_Projects using the credentials in loginModel, so it depends on an
     * earlier Login having set them. The reply reaches response on the main thread, and its return
     * value is discarded.
     */
    public void loadProjects() {
        disposables.add(Observable.fromCallable(() -> Login_User_Role_with_Projects(loginModel.getUsername(), loginModel.getPassword()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> response(result)));
    }

    /**
     * The userId parameter is read from loginModel rather than from the userName argument; both
     * hold the same value when called from loadProjects.
     */
    private String Login_User_Role_with_Projects(String userName, String userPassword) {
        PropertyInfo property = new PropertyInfo();
        property.setName("userId");
        property.setValue(loginModel.getUsername());
        property.setType(String.class);
        List<PropertyInfo> list = new ArrayList<>();
        list.add(property);


        return SOAPHelperDetails.callSOAP_NTLM(userName, userPassword, "Login_User_Role_with_Projects", list, 60000, "login_User_Role_with_Projects");
    }


    /**
     * Returns "-1" for null and "001" unchanged. For any other reply it prints the text and still
     * returns "-1", because json changes only if printing throws. For example, a reply of "4"
     * yields "-1".
     */
    public String response(String json1) {
        String json = "-1";
        if (json1 == null) {
            return "-1";
        }
        switch (json1) {
            case "001":
                return json1;
        }
        try {
            System.out.println("json1..." + json1);
        } catch (Exception e) {
            e.printStackTrace();
            json = "7";
        }
        return json;
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
