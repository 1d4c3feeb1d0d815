/*
 * Plain holder pairing an activity name with a reference number; the number starts as an empty
 * string and the name as null, unless the two-argument constructor sets both.
 */
package com.torvirel.vehicletracking;

public class Activity_model {
    String Act_name;
    String act_refno="";

    public Activity_model(){

            }
    public Activity_model(String act_name,String act_refno){
        this.Act_name=act_name;
        this.act_refno=act_refno;


    }

    public String getAct_name() {
        return Act_name;
    }

    public void setAct_name(String act_name) {
        Act_name = act_name;
    }

    public String getAct_refno() {
        return act_refno;
    }

    public void setAct_refno(String act_refno) {
        this.act_refno = act_refno;
    }
}
