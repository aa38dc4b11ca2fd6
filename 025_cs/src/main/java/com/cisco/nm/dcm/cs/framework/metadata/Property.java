/*
 * Pairs a name with a value of any type. The reader uses it both for XML attributes and to wrap
 * parsed elements, whose value is an MDElement. Clone builds a new Property that shares the same
 * value object.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import java.io.Serializable;

public class Property implements Serializable {

    private String name;
    private Object value;

    /**
     * Starts with an empty name and a null value.
     */
    public Property() {
	this.name = "";
    }

    public Property(String n) {
	this.name = n;
    }

    public Property(String n, Object v) {
	this.name = n;
	this.value = v;
    }
    
    public String getName() {
	return this.name;
    }

    public Object getValue() {
	return this.value;
    }

    public void setName(String n) {
	this.name = n;
    }

    public void setValue(Object v) {
	this.value = v;
    }

    public Property Clone() {
	return new Property(getName(), getValue());
    }

    public String toString() {
	String s;
	if (value == null) {
	    s = "{n=" + this.name + " " + "v=" + null + "}";
	} else {
	    s = "{n=" + this.name + " " + "v=" + value.toString() + "}";
	}
        return s;
    }

    public void print() {
	System.out.println(toString());
    }

}
