/*
 * Builds a dialog group holding one table with a single property element and a row of seven
 * buttons. create constructs the group, _$acceptCArgs runs m$construct, and the built group is
 * registered on the category as a named group. Public fields stay null until m$construct assigns
 * them. The Monitor button encodes the first value of the selected row as a length-prefixed list
 * of character codes and opens Dialog_IPPoolGroupMon with that index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Implements the CDD group {@code IPPoolGroupGrp}.
 */
public class Group_IPPoolGroupGrp extends GroupDD implements GeneratedIf
{
///////////////////////////// Miscellaneous Constants & Data Items

  private static final boolean isADP = false;

///////////////////////////// Member Variables

/// BEGIN - Generated - Placed here by generator
        public  ButtonDD OK;
        public  ButtonDD APPLY;
        public  ButtonDD MO;
        public  ButtonDD REF;
        public  ButtonDD CANCEL;
        public  ButtonDD PRINT;
        public  ButtonDD HEL;
        public      Property_cIpLocalPoolGroupNameInfoProp cIpLocalPoolGroupNameInfoProp;
        /**
         * Kept as a field so the Monitor action can pass it to getTable to reach the table shown
         * in the open dialog.
         */
        public      TableDD IPPoolGroupTable;
/// END - Generated

//////////////// Constructors

  public static void create( CategoryDD dc) throws Exception
        {
                dc.h$setNamedGroup((new Group_IPPoolGroupGrp(
                                                                        dc,null)._$acceptCArgs()));
        }

        /**
         * Sets only descriptor and label; the table and buttons come from m$construct.
         */
        public Group_IPPoolGroupGrp(ElementDD parent,
                			ElmtConstrArg p_cargs)
        {
                super(parent,p_cargs);
                _descriptor=Descriptor._Object;// generated
                _label="IPPoolGroupGrp"; // generated
        }// constructor

        public Group_IPPoolGroupGrp _$acceptCArgs() throws Exception
        {
                m$construct();
                return this;
        }

/// BEGIN - Generated - Placed here by generator
	protected void m$construct() throws Exception
	{
                // The table's single property is handed over through h$set. The trailing comma in
                // the array initializer is legal Java and adds no element.
                h$setElements(new ElementDD[]{
                IPPoolGroupTable=(new
	              TableDD(_thisElement, new
			ElmtConstrArg().label("IPPoolGroupTable")){
	         // m$init sets the table's descriptor to the same Descriptor object that the group
	         // uses.
	         protected void m$init() throws Exception { _descriptor=Descriptor._Object; }}
	        .h$set(new PropertyDD[]{
		cIpLocalPoolGroupNameInfoProp=(new
                                Property_cIpLocalPoolGroupNameInfoProp(_thisElement,new
                                ElmtConstrArg().label("cIpLocalPoolGroupNameInfoProp"))._$acceptCArgs()),
                 }))});// element

		// Every button except Monitor is a StdButtonDD given a label, a display alias and an
		// integer code; only Monitor defines its own action.
		h$setButtons(new ButtonDD[]{
			OK=new StdButtonDD(_thisElement,
				new ElmtConstrArg().label("OK").alias("OK"), 1),
			APPLY=new StdButtonDD(_thisElement,
				new ElmtConstrArg().label("APPLY").alias("Apply"), 2),
			MO=new ButtonDD(_thisElement,
			new ElmtConstrArg().label("MO").alias("Monitor...")) { 
				protected void m$action() throws Exception{
					DialogIf dlg=Device.getDialog();
					TableIf tbl=dlg.getTable(IPPoolGroupTable);
					String index;
					// A null row value means nothing is selected, which leads to the message box
					// instead of a monitor dialog.
					Object[] val=tbl.getSelectedRowValue();
					if(val!=null){ 
					index=(String) val[0];
					String data1= (String) val[0]; 
					// encode the group name as a length-prefixed index of character codes
					StringBuffer sb=new StringBuffer(data1.length());
                                        // Each character is cast to int, so its numeric UTF-16
                                        // code is appended after a dot.
                                        for(int j=0; j < data1.length(); j++)  {
                                         sb=sb.append(".");
                                         sb=sb.append((int) data1.charAt(j));
                                       }
					// Example: the group name "ab" gives "2.97.98", which is the length 2 followed
					// by the codes 97 and 98.
					index=data1.length()+sb.toString();
					 // The index is passed with this group's category from dc() to
					 // Dialog_IPPoolGroupMon.create, and the dialog is opened with false as the
					 // second argument.
					 com.cisco.nm.cvw.devapi.Device.openDialog(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Dialog_IPPoolGroupMon.create(dc(),index),false);
					}
                                        else Prompt.showMessageBox("CiscoView", "Please select a row",0);

			} },
			REF=new StdButtonDD(_thisElement,
				new ElmtConstrArg().label("REF").alias("Refresh"), 3),
			CANCEL=new StdButtonDD(_thisElement,
				new ElmtConstrArg().label("CANCEL").alias("Cancel"), 7),
			PRINT=new StdButtonDD(_thisElement,
				new ElmtConstrArg().label("PRINT").alias("Print"), 6),
			HEL=new StdButtonDD(_thisElement,
				new ElmtConstrArg().label("HEL").alias("Help"), 8)});
	}
	/// END - Generated

}// class
