/*
 * Builds a read-only table of VLANs, with one column each for VLAN ID, type, IP address, subnet
 * mask and gateway, plus Create, Delete and Modify buttons that open follow-up dialogs. The static
 * create method constructs the group, passes it the data model, credentials, slot, address and
 * parent dialog through _$acceptCArgs, and registers it on the category. _$acceptCArgs copies the
 * five column arrays out of the data model before calling m$construct, which needs them to build
 * the table. The Delete and Modify handlers read the table selection at click time and pass that
 * row on to their dialogs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

public class Group_showSlbVlans extends GroupDD implements GeneratedIf {

	private static final boolean isADP = false;
	
	// instance properties

	public Csm_DB csmdb;
	public credInfo cred;
	public String slotno;
	public String ipaddress;
	public DialogDD parent;
	/**
	 * These are parallel column arrays taken from csmdb in _$acceptCArgs. Each one feeds one table
	 * column in m$construct, in the same order as the row cells that Delete and Modify copy.
	 */
	public String[] vlanNo,vlanType,ipAdd,ipMask,ipGate;
	// instance elements

	public ButtonDD ok;
	public ButtonDD Refresh;
	public ButtonDD cancel;
	public ButtonDD print;
	public ButtonDD help;
	public Property_ServBladeRoProp ServBladeRoProp;
	public TableDD csmvlan;

	// static create method

	public static void create(CategoryDD c, Csm_DB p$csmdb, credInfo p$cred,
			String p$slotno, String p$ipaddress, DialogDD p$parent)
			throws Exception {
		// The group is constructed with null constructor arguments and then given its data. It has
		// no elements until _$acceptCArgs returns, because that call builds them.
		c.h$setNamedGroup(new Group_showSlbVlans(c, null)
				._$acceptCArgs(p$csmdb, p$cred, p$slotno, p$ipaddress, p$parent));
	}

	//{{{ Construction

	public Group_showSlbVlans(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_label = "showSlbVlans";
	}

	public Group_showSlbVlans _$acceptCArgs(Csm_DB p$csmdb, credInfo p$cred,
			String p$slotno, String p$ipaddress, DialogDD p$parent)
			throws Exception {

		csmdb = p$csmdb;
		cred = p$cred;
		slotno = p$slotno;
		ipaddress = p$ipaddress;
		parent = p$parent;
		// All five arrays are read before m$construct runs, because the table columns are built
		// from these fields. A null csmdb fails here with NullPointerException.
		vlanNo = csmdb.getCsmVlanIdList();
		vlanType = csmdb.getCsmVlanTypes();
		ipAdd = csmdb.getCsmVlanIP();
		ipMask = csmdb.getCsmVlanIpMask();
		ipGate = csmdb.getCsmGateway();
		m$construct();
		return this;
	}

	protected void m$construct() throws Exception {
		// The layout is one titled group holding the table and a horizontal row of Create, Delete
		// and Modify buttons. The dialog's standard buttons are set separately below.
		h$setElements(new ElementDD[] {
				new GroupDD(_thisElement, new ElmtConstrArg().alias("CSM VLANs"))
						.h$setElements(new ElementDD[] {csmvlan=

								new TableDD(_thisElement,
										new ElmtConstrArg().label("csmvlan")) {

									protected void m$init() throws Exception {
										_descriptor=Descriptor._Object;
									}
								}.h$set(new PropertyDD[] {

														ServBladeRoProp= new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg().label("ServBladeRoProp"))._$acceptCArgs ( "VLAN ID",vlanNo),
														new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg())._$acceptCArgs ( "VLAN Type",vlanType),
														new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg())._$acceptCArgs ( "IP Address",ipAdd),
														new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg())._$acceptCArgs ( "Subnet Mask",ipMask),
														new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg())._$acceptCArgs ( "Gateway",ipGate)})

														,new GroupDD(_thisElement, new ElmtConstrArg().layout(
																		'H')).h$setElements(new ElementDD[] {
																												new ButtonDD(_thisElement,new ElmtConstrArg().alias("Create...")){
																													protected void m$action() throws Exception {
																														// Create opens its dialog without reading the table,
																														// so it works with no row selected.
																														Device.openDialog(Dialog_createSlbVlan.create(dc(),cred,slotno,ipaddress,parent,false), false);
																												}},
																												new ButtonDD(_thisElement,new ElmtConstrArg().alias("Delete...")){
																													protected void m$action() throws Exception {
																														String [][] inputstr = new String[1] [5];
																														String disp_msg="";
																														DialogIf dlg = Device.getDialog();
																														// The table is looked up in the live dialog by its
																														// element, so the selection used is the one showing
																														// when the button is pressed.
																														TableIf tbl = dlg.getTable(csmvlan); 
																														Object val[] = tbl.getSelectedRowValue();
																														// When a row is selected, its five cells are copied
																														// in column order (VLAN ID, type, IP address, mask,
																														// gateway) into a single-row array. Each cell is
																														// cast to String, so a cell of another type throws
																														// ClassCastException.
																														if(val!=null) {
																															inputstr[0][0] = (String)val[0];
																															inputstr[0][1] = (String)val[1];																
																															inputstr[0][2] = (String)val[2];
																															inputstr[0][3] = (String)val[3];
																															inputstr[0][4] = (String)val[4];
																															Device.openDialog(Dialog_deleteSlbVlan.create(dc(),cred,slotno,ipaddress,inputstr,parent), false);
																					}
																															else {
																																// With no row selected, only a message box is shown
																																// and no dialog opens.
																																disp_msg="Please select a row from the table";
																																Prompt.showMessageBox("Delete CSM VLAN", disp_msg, 1);
																															}
											                                 }},
																												new ButtonDD(_thisElement,new ElmtConstrArg().alias("Modify...")){
																													protected void m$action() throws Exception {
																														String [][] inputstr = new String[1] [5];
																														String [][] oldvalstr = new String[1] [5];
																														String disp_msg="";
																														DialogIf dlg = Device.getDialog();
																															TableIf tbl = dlg.getTable(csmvlan); 
																															Object val[] = tbl.getSelectedRowValue();
																															tbl.getSelectedRow();
																														if(val!=null) {
																															// Unlike Delete, Modify trims each cell before
																															// passing it on, so table text such as " 10 "
																															// reaches the update dialog as "10".
																															inputstr[0][0] = ((String)val[0]).trim();
																															inputstr[0][1] = ((String)val[1]).trim();															
																															inputstr[0][2] = ((String)val[2]).trim();
																															inputstr[0][3] = ((String)val[3]).trim();
																															inputstr[0][4] = ((String)val[4]).trim();
																															Device.openDialog(Dialog_updateSlbVlan.create(dc(),cred,slotno,ipaddress,inputstr,parent), false);
																													}
																														else {
																															disp_msg="Please select a row from the table";
																															Prompt.showMessageBox("Modify CSM VLAN", disp_msg, 1);
																														}
																												}}}) }) });

		// Standard buttons are identified by the integer code passed to StdButtonDD. Only Refresh
		// has its own action.
		h$setButtons(new ButtonDD[]{

				ok=new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"),1),
				Refresh= new ButtonDD(_thisElement, new ElmtConstrArg().label("Refresh").alias("Refresh")){
					protected void m$action() throws Exception {
					// Refresh closes this dialog first and then opens the reload dialog with only
					// the slot number. Fresh VLAN data therefore comes from that dialog, not from
					// this group's arrays.
					Device.getDialog().close();
					Device.openDialog(Dialog_csmCfgLaunchRefresh.create(dc(),slotno),false);
				}
				},
				cancel=new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"),7),
				print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"),6),
				help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"),8) });
	}

	

}
