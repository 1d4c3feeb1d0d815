package com.torvirel.vehicletracking.report;

/**
 * One vehicle row for vehicle_list_adapter. Hours stay as text and the adapter parses them with
 * Double.parseDouble, so they must be numeric.
 */
public class vehiclelist_model {
    String vechicle_project;
    String vechicle_hours;
    String refno;

    public vehiclelist_model() {
    }

    /**
     * Order is project, hours, reference number.
     */
    public vehiclelist_model(String vechicle_project, String vechicle_hours, String refno) {
        this.vechicle_project = vechicle_project;
        this.vechicle_hours = vechicle_hours;
        this.refno = refno;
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

    public String getRefno(){
        return refno;
    }
    public void setRefno(String refno){
        this.refno = refno;
    }

}
