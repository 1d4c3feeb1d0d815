/*
 * Sends sign-in calls through SOAPHelperDetails.call with Constants.LOGINNAMESPACE in place of
 * Constants.NAMESPACE; everything else, including the codes returned on failure, comes from that
 * call unchanged.
 */
package com.torvirel.vehicletracking;

import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

/**
 * The sign-in call: SOAPHelperDetails' call in Constants.LOGINNAMESPACE.
 */
public class SOAPHelperLoginDetails {

    public static String callSOAP_NTLM(String user, String password, String method,
                                       List<PropertyInfo> properties, int timeout, String soapAction) {
        return SOAPHelperDetails.call(Constants.LOGINNAMESPACE, user, password, method, properties, timeout, soapAction);
    }
}
