/*
 * Holds one efficiency row as four strings: a project name, an hours figure, a reference number
 * and an efficiency value, each read and written through its own getter and setter.
 */
package com.torvirel.vehicletracking.report;

public class vehicle_eff_model {
    String vechicle_project;
    String vechicle_hours;
    String refno;
    String efficency;

    /**
     * Leaves every field null, so a caller must use the setters before any getter returns a value.
     */
    public vehicle_eff_model() {
    }

    /**
     * Parameters fill the fields in the order they are listed, with no parsing or checks.
     */
    public vehicle_eff_model(String vechicle_project, String vechicle_hours, String refno, String efficency) {
        this.vechicle_project = vechicle_project;
        this.vechicle_hours = vechicle_hours;
        this.refno = refno;
        this.efficency = efficency;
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
    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public String getEfficency() {
        return efficency;
    }

    public void setEfficency(String efficency) {
        this.efficency = efficency;
    }


}
