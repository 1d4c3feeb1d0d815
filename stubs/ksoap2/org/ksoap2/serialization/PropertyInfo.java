package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's PropertyInfo, which no registry here serves: one named, typed parameter of
 * a SOAP call, with only the members that the app and its SOAP helpers call.
 */
public class PropertyInfo {

    private String name;
    private Object value;
    private Object type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
