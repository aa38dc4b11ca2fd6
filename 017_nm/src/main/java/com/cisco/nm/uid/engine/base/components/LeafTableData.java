/*
 * Builds the layout element for one leaf component of a table, recording the component and an
 * initial column width. The width starts from the label length, or from the name length when there
 * is no label, and each field type checked below replaces it with 180.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.BigIntFieldBD;
import com.cisco.nm.uid.base.BitMapFieldBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DateTimeFieldBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FloatFieldBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

import java.io.Serializable;
import java.util.Vector;

public class LeafTableData extends TElem implements Serializable {

    public LeafTableData(ComponentBD aComp) {
        _startHtml = new Vector();
        _endHtml = new Vector();
        comp = aComp;

        // set initial width of the component
        if (comp._label != null) {
            width = comp._label.length();
        } else if (comp._name != null) {
            width = comp._name.length();
        }

        // For example, a StringFieldBD labelled "Name" first gets width 4 and then 180, while a
        // FieldBD of a type not listed keeps the text length.
        if (comp instanceof FieldBD) {
            if (comp instanceof BigIntFieldBD) {
				width = 180;
            } else if (comp instanceof BitMapFieldBD) {
				width = 180;
            } else if (comp instanceof BooleanFieldBD) {
				width = 180;
            } else if (comp instanceof DateTimeFieldBD) {
				width = 180;
            } else if (comp instanceof FloatFieldBD) {
				width = 180;
            } else if (comp instanceof IntegerFieldBD) {
				width = 180;
            } else if (comp instanceof IPAddressFieldBD) {
				width = 180;
            } else if (comp instanceof StringFieldBD) {
				width = 180;
            }
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // A null name is appended as the text null.
        sb.append(comp._name);
        return sb.toString();
    }

}
