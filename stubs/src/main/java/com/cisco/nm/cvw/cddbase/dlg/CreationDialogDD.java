package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.cvw.cddbase.DescriptorDD;

/** Stand-in for the device-view host program: the dialog that makes a new row of a table. */
public class CreationDialogDD extends DialogDD {

    public CreationDialogDD(DescriptorDD descriptor, ElementDD parent) {
        super(parent == null ? null : parent._dc);
        _descriptor = descriptor;
        _parent = parent;
    }

    public ElementDD[] _elements = new ElementDD[0];

    /** The dialog's fields; the host shows them in one category and runs the table's m$create. */
    public CreationDialogDD h$set(ElementDD[] elements) {
        _elements = (ElementDD[]) nonNull(elements, new ElementDD[0]);
        return this;
    }

    /** The field at index. */
    public PropertyDD h$getEffectiveProperty(int index) {
        return (PropertyDD) _elements[index];
    }
}
