/*
 * Describes a dialog group made of one table and eight buttons, two of which act on the table's
 * selected row. The base class calls m$construct, which builds the table with its single
 * cgprsAccPtIndexprop column first and then the buttons. Each element is stored both in the array
 * handed to the base class and in a public field. The Dialog_DevCon$116 and Dialog_DevCon$117
 * buttons reach APNstatTable through that field when they are clicked.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;

class DialogDevConClosure114 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD {
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD OK;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD APPLY;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MON1;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MON2;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD REF;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD CANCEL;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD PRINT;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD HEL;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop cgprsAccPtIndexprop;
    /**
     * Read by the MON1 and MON2 actions at click time, so m$construct must have assigned it before
     * either button can run.
     */
    public com.cisco.nm.cvw.cddbase.dlg.TableDD APNstatTable;
    private final DialogDevConClosure113 parent;

    /**
     * The parent is kept but never read in this class; element is the enclosing element handed to the
     * base group.
     */
    DialogDevConClosure114(DialogDevConClosure113 parent, com.cisco.nm.cvw.cddbase.dlg.ElementDD element) throws Exception {
        super(element);
        this.parent = parent;
    }

    protected void m$construct() throws Exception {
        // The table is created and given its property column in one expression, and the TableDD
        // returned by h$set is the object that ends up in both the field and the element array.
        h$setElements(new ElementDD[] {
        APNstatTable = new Dialog_DevCon$115(this,_thisElement,new ElmtConstrArg().label("APNstatTable")).h$set(new PropertyDD[] {
         cgprsAccPtIndexprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop(_thisElement,new ElmtConstrArg().label("cgprsAccPtIndexprop"))._$acceptCArgs(), 
 })
 });
        // Six buttons are plain StdButtonDD instances told apart by the trailing integer. In array
        // order these are 1, 2, 3, 7, 6 and 8, so Cancel's 7 comes before Print's 6. MON1 and MON2
        // use their own subclasses instead.
        h$setButtons(new ButtonDD[] {
        OK = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("OK").alias("OK"),1), 
        APPLY = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("APPLY").alias("Apply"),2), 
        MON1 = new Dialog_DevCon$116(this,_thisElement,new ElmtConstrArg().label("MON1").alias("Monitor1")), 
        MON2 = new Dialog_DevCon$117(this,_thisElement,new ElmtConstrArg().label("MON2").alias("Monitor2")), 
        REF = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("REF").alias("Refresh"),3), 
        CANCEL = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("CANCEL").alias("Cancel"),7), 
        PRINT = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("PRINT").alias("Print"),6), 
        HEL = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("HEL").alias("Help"),8)
 });
    }

}
