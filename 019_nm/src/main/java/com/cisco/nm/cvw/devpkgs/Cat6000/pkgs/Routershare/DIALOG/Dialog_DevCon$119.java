/*
 * Describes a dialog group laid out like DialogDevConClosure114 but with a third monitor button,
 * giving one table with a single cgprsAccPtIndexprop column and nine buttons. m$construct builds
 * the table first and then the buttons, and stores each element both in the array for the base
 * class and in a public field. The MON1, MON2 and MON3 actions read APNstatTable through their
 * parent reference to find the selected row. The parent category is stored but never read here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;

class Dialog_DevCon$119 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD {
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD OK;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD APPLY;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MON1;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MON2;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MON3;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD REF;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD CANCEL;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD PRINT;
    public com.cisco.nm.cvw.cddbase.dlg.ButtonDD HEL;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop cgprsAccPtIndexprop;
    /**
     * m$construct must set this before any of the three monitor buttons is clicked, because their
     * actions pass it to getTable.
     */
    public com.cisco.nm.cvw.cddbase.dlg.TableDD APNstatTable;
    private final DialogDevConClosure118 parent;

    Dialog_DevCon$119(DialogDevConClosure118 parent, com.cisco.nm.cvw.cddbase.dlg.ElementDD element) throws Exception {
        super(element);
        this.parent = parent;
    }

    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[] {
        APNstatTable = new Dialog_DevCon$120(this,_thisElement,new ElmtConstrArg().label("APNstatTable")).h$set(new PropertyDD[] {
         cgprsAccPtIndexprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop(_thisElement,new ElmtConstrArg().label("cgprsAccPtIndexprop"))._$acceptCArgs(), 
 })
 });
        // The StdButtonDD entries differ only by label, alias and trailing integer, and none of
        // them reads the table. The three monitor buttons sit between Apply and Refresh in array
        // order.
        h$setButtons(new ButtonDD[] {
        OK = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("OK").alias("OK"),1), 
        APPLY = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("APPLY").alias("Apply"),2), 
        MON1 = new Dialog_DevCon$121(this,_thisElement,new ElmtConstrArg().label("MON1").alias("Monitor1")), 
        MON2 = new Dialog_DevCon$122(this,_thisElement,new ElmtConstrArg().label("MON2").alias("Monitor2")), 
        MON3 = new Dialog_DevCon$123(this,_thisElement,new ElmtConstrArg().label("MON3").alias("Monitor3")), 
        REF = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("REF").alias("Refresh"),3), 
        CANCEL = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("CANCEL").alias("Cancel"),7), 
        PRINT = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("PRINT").alias("Print"),6), 
        HEL = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,new ElmtConstrArg().label("HEL").alias("Help"),8)
 });
    }

}
