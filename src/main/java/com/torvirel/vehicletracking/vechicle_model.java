/*
 * Holds one vehicle entry as plain strings: a project, two hour values, start and end times and
 * two references. Each field has a getter and a setter. Nothing is checked, so any field may be
 * null except refno, which starts as "0".
 */
package com.torvirel.vehicletracking;

public class vechicle_model {


    /**
     * Stays "0" only with the no-argument constructor; the full constructor overwrites it with
     * whatever is passed, including null.
     */
    String refno = "0";
    String vechicle_project;
    String vechicle_hours;
    String act_ref;
    String vechicle_hours1;
    String start_time;
    String end_time;

    public vechicle_model() {

    }

    /**
     * The argument order differs from the field order: the times come before refno and act_ref,
     * and vechicle_hours1 is last. Callers must follow this order, not the order of declaration.
     */
    public vechicle_model(String vechicle_project, String vechicle_hours, String start_time,
                          String end_time, String refno, String act_ref, String vechicle_hours1) {
        this.vechicle_project = vechicle_project;
        this.vechicle_hours = vechicle_hours;
        this.start_time = start_time;
        this.end_time = end_time;
        this.refno = refno;
        this.act_ref = act_ref;
        this.vechicle_hours1 = vechicle_hours1;
    }

    public String getVechicle_project() {
        return vechicle_project;
    }

    public String getVechicle_hours() {
        return vechicle_hours;
    }

    public void setVechicle_hours(String vechicle_hours) {
        this.vechicle_hours = vechicle_hours;
    }

    public void setVechicle_project(String vechicle_project) {
        this.vechicle_project = vechicle_project;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;

    }

    public String getAct_ref() {
        return act_ref;
    }

    public void setAct_ref(String act_ref) {
        this.act_ref = act_ref;
    }

    public String getVechicle_hours1() {
        return vechicle_hours1;
    }

    public void setVechicle_hours1(String vechicle_hours1) {
        this.vechicle_hours1 = vechicle_hours1;
    }

}
