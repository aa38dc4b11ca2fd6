/*
 * Lays out two horizontal sub-groups: one holds a three-column path table, the other a Throughput
 * Statistics button. create builds the group and hands it to a category. _$acceptCArgs must run
 * after the constructor, because m$construct is what fills the property, table and button fields.
 * Pressing the button looks up the live table for pathTable in the current device dialog, joins
 * the selected row's first three values into an index and opens a second dialog with that index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_SgsnthruputGrp extends GroupDD implements GeneratedIf {
private static final boolean isADP = false;


    /**
     * These fields are null until m$construct runs. The button handler reads pathTable, so it
     * depends on construction having finished.
     */
    public  Property_PathAddressProp PathAddressProp;
    public  Property_PathPortProp PathPortProp;
    public  Property_IntervalProp IntervalProp;
    public  TableDD pathTable;
    public  ButtonDD stat;
    public static void create(CategoryDD c) throws Exception {
        // invoke the constructor
        c.h$setNamedGroup((new Group_SgsnthruputGrp(c,null))._$acceptCArgs());
    }
    // -----------------------------------------------------------------------
    //  Constructor
    // -----------------------------------------------------------------------
    public Group_SgsnthruputGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
    	super(parent, elmtConstrArg);
    	this._descriptor = Descriptor._Object;
    	this._label = "SgsnthruputGrp";
    }
    // -----------------------------------------------------------------------
    //  _$acceptCArgs method
    // -----------------------------------------------------------------------
    public Group_SgsnthruputGrp _$acceptCArgs() throws Exception
    {
        this.m$construct();
        return this;
    }
    // -----------------------------------------------------------------------
    //  m$construct method
    // -----------------------------------------------------------------------
    protected void m$construct() throws Exception
    {
        this.h$setElements(new ElementDD[] {
            new GroupDD(_thisElement, new ElmtConstrArg().layout('H')).h$setElements(new ElementDD[] {
                this.pathTable = new TableDD(_thisElement, new ElmtConstrArg().label("pathTable")) {
                    protected void m$init() throws Exception {
                        this._descriptor = Descriptor._Object;
                    }
                }.h$set(new PropertyDD[] {
		            this.PathAddressProp = new Property_PathAddressProp(_thisElement, new ElmtConstrArg().label("PathAddressProp"))._$acceptCArgs(),
		            this.PathPortProp = new Property_PathPortProp(_thisElement, new ElmtConstrArg().label("PathPortProp"))._$acceptCArgs(),
                    this.IntervalProp = new Property_IntervalProp(_thisElement, new ElmtConstrArg().label("IntervalProp"))._$acceptCArgs(),
                }),
            }),
            new GroupDD(_thisElement, new ElmtConstrArg().layout('H')).h$setElements(new ElementDD[] {
                this.stat = new ButtonDD(_thisElement, new ElmtConstrArg().label("stat").alias("Throughput Statistics")) {
                    protected void m$action() throws Exception {
                        DialogIf dlg = null;
                        dlg = Device.getDialog();
                        // If the current dialog has no table for pathTable, the handler returns
                        // without a message.
                        TableIf tbl = dlg.getTable(pathTable);
                        if(tbl == null)
                            return;
                        Object[] val = tbl.getSelectedRowValue();
                        // A null selection means no row is chosen. A message box asks for one, and
                        // no dialog opens.
                        if(val == null){
                            Prompt.showMessageBox("CiscoView","Please select a row",0);
                            return;
                        }
                        else{
                            String index = new StringBuffer().append("1.4.").append((String)val[0]).append(".").append((String)val[1]).append(".").append((String)val[2]).toString();
                            DialogDD tcdlg = null;
                            try {
                                // tcdlg is a local set to null just above, so this test always
                                // passes and each click creates and opens a new dialog.
                                if (tcdlg == null || Device.getDialog(tcdlg) == null) {
                                    tcdlg =  Dialog_SgsnPaththruputDlg.create(this.dc(), index);
                                    Device.openDialog(tcdlg, false);
                            }
                        }catch (Exception e) {
                            // Any exception from creating or opening the dialog is printed and
                            // shown in a message box instead of being propagated.
                            e.printStackTrace();
                            Prompt.showMessageBox("CiscoView","Unable to open Throughput Statistics: " + e,0);
                        }
                    }
                }},
            }),
        });
    }
}
