package com.torvirel.vehicletracking.report;

import java.util.List;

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

    /**
     * Adds the row unless the list holds one of that name already, from the reply for another
     * role; then the one with more hours stays, since a role sees all the entries that a
     * narrower one sees.
     */
    static void addOnce(List<vehiclelist_model> list, vehiclelist_model row) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVechicle_project().equals(row.getVechicle_project())) {
                if (Double.parseDouble(list.get(i).getVechicle_hours()) < Double.parseDouble(row.getVechicle_hours())) {
                    list.set(i, row);
                }
                return;
            }
        }
        list.add(row);
    }

}
