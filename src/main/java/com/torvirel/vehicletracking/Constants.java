/*
 * Collects the app-wide strings a SOAP client needs: namespaces, the endpoint address, each
 * operation name with its SOAP action, and the reply codes callers compare results against. It
 * also holds a permission request code and a helper that closes the soft keyboard. All members are
 * static, and the class keeps no state.
 */
package com.torvirel.vehicletracking;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Constants {

    /**
     * Preferences name; Home_Activity1 reads the "mypref" file and the default preferences rather
     * than this one.
     */
    public static final String PREFER_NAME = "orc_Androidapp";
    public static final String NAMESPACE="http://schemas.cordys.com/Vehicle_Tracking_Database_Metadata";
    public static final String LOGINNAMESPACE = "http://schemas.cordys.com/ORCMetadata";

      public static final String SERVICE_URL="https://soap-gateway.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=Org,cn=cordys,cn=BOP4,o=corp.example";



    /**
     * Each METHOD_ name is the SOAP operation. It is passed together with the matching SOAP_ACTION_
     * name below, as in Home_Activity1.
     */
    public static final  String METHOD_USER_AUTHENTICATION             ="UserAuthentication";
    public static final  String METHOD_GetSelected_Date_Data             ="GetSelected_Date_Data";
    public static final  String METHOD_GetDatewise_Data_Using_Vehicle_No ="GetDatewise_Data_Using_Vehicle_No";
    public static final  String METHOD_GetSearch_Data             = "GetSearch_Data";
    public static final  String METHOD_GetSearch_Vehicles             = "GetSearch_Vehicles";
    public static final String METHOD_Save_Vehicle_Tracking_Details = "Save_Vehicle_Tracking_Details";
    public static final String METHOD_Duplicate_Check_for_new_Vehicle_Entry = "Duplicate_Check_for_new_Vehicle_Entry";
    public static final String METHOD_GetVehicle_Details_Projectwise = "GetVehicle_Details_Projectwise";
    public static final String METHOD_GetVechilewise_Activity_Hours = "GetVechilewise_Activity_Hours";
    public static final String METHOD_Activity_Values = "Activity_Values";
    public static final String METHOD_Login_User_Role_with_Projects = "Login_User_Role_with_Projects";
    public static final String METHOD_DeleteActivity = "DeleteActivity";
    public static final String METHOD_GetProject_For_Report = "GetProject_For_Report";
    public static final String METHOD_Submit_request = "Submit_request";

    /**
     * Each action equals its METHOD_ name with the first letter lower-cased, except
     * authentication, whose action keeps the capital: "GetSearch_Data" pairs with
     * "getSearch_Data". Nothing here checks that a pair matches, so add each new operation as both
     * constants.
     */
    public static final  String SOAP_ACTION_USER_AUTHENTICATION             ="UserAuthentication";
    public static final  String SOAP_ACTION_GetSelected_Date_Data             ="getSelected_Date_Data";
    public static final  String SOAP_ACTION_GetDatewise_Data_Using_Vehicle_No ="getDatewise_Data_Using_Vehicle_No";
    public static final  String SOAP_ACTION_GetSearch_Data             = "getSearch_Data";
    public static final  String SOAP_ACTION_GetSearch_Vehicles             = "getSearch_Vehicles";
    public static final String SOAP_ACTION_Save_Vehicle_Tracking_Details = "save_Vehicle_Tracking_Details";
    public static final String SOAP_ACTION_Duplicate_Check_for_new_Vehicle_Entry = "duplicate_Check_for_new_Vehicle_Entry";
    public static final String SOAP_ACTION_GetVehicle_Details_Projectwise = "getVehicle_Details_Projectwise";
    public static final String SOAP_ACTION_GetVechilewise_Activity_Hours = "getVechilewise_Activity_Hours";
    public static final String SOAP_ACTION_Activity_Values = "activity_Values";
    public static final String SOAP_ACTION_Login_User_Role_with_Projects = "login_User_Role_with_Projects";
    public static final String SOAP_ACTION_DeleteActivity = "deleteActivity";
    public static final String SOAP_ACTION_GetProject_For_Report = "getProject_For_Report";
    public static final String SOAP_ACTION_Submit_request = "submit_request";


    /**
     * Reply codes are strings, compared with equals or in a string switch against the raw reply,
     * as Home_Activity1.response does with RESPONSE_HTTP_UNKNOWN_HOST.
     */
    public static final String  RESPONSE_SUCCESS        = "0";
    public static final String  RESPONSE_INVALID_CREDENTIALS        = "1";
    public static final String  RESPONSE_NO_RECORD        = "2";
    public static final String  RESPONSE_ROLE_NOT_ASSIGNED       = "3";
    public static final String  RESPONSE_ACCESS_DENIED               = "4";
    /**
     * "-1" is also what Home_Activity1.response returns for a null reply.
     */
    public static final String  RESPONSE_UNKNOWN_ERROR              = "-1";
    public static final String  RESPONSE_HTTP_OK                     = "200";
    public static final String  RESPONSE_HTTP_NOTOK                  = "500";
    /**
     * Leading zeros matter: "001" and "1" are different strings, so this never equals
     * RESPONSE_INVALID_CREDENTIALS.
     */
    public static final String RESPONSE_HTTP_UNKNOWN_HOST            = "001";
    /**
     * A SOAP fault code with its namespace prefix, not a number; a string comparison only matches
     * when the fault uses the same "ns0" prefix.
     */
    public static final String FAULT_ACCESS_DENIED                   = "ns0:Client";
    /**
     * "7" is what Home_Activity1.response returns when the reply cannot be read as the expected
     * JSON.
     */
    public static final String RESPONSE_INVALID_FORMAT                = "7";


    /**
     * Request code for a permission request; the result callback receives it back to tell which
     * request answered.
     */
    public static final int PERMISSION_REQUEST_WRITE = 12 ;
    /**
     * Needs a focused view for its window token; when nothing has focus the method returns without
     * hiding anything.
     */
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
