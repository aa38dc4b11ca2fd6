/*
 * Builds a dialog group holding one table of six property elements and a row of seven buttons. A
 * category calls create, which constructs the group, lets _$acceptCArgs run m$construct and
 * registers the result as a named group. Each public field stays null until m$construct assigns
 * it. The Monitor button turns the first two values of the selected table row into a dotted index
 * string and opens Dialog_HaRegReqMon with that index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

public class Group_HARegReqGrp
	extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
	implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
////////////////// Miscellaneous Constants & Data Items

	private static final boolean isADP=false;

////////////////// Member Variables

 	/// BEGIN - Generated - Placed here by generator
	public  com.cisco.nm.cvw.cddbase.dlg.ButtonDD OK;
	public  com.cisco.nm.cvw.cddbase.dlg.ButtonDD APPLY;
	public  com.cisco.nm.cvw.cddbase.dlg.ButtonDD MO;
	public  com.cisco.nm.cvw.cddbase.dlg.ButtonDD REF;
	public  com.cisco.nm.cvw.cddbase.dlg.ButtonDD CANCEL;
	public  com.cisco.nm.cvw.cddbase.dlg.ButtonDD PRINT;
	public  com.cisco.nm.cvw.cddbase.dlg.ButtonDD HEL;
	public  Property_cmiHaRegMnIdTypeProp cmiHaRegMnIdTypeProp;
	public  Property_cmiHaRegMnIdProp cmiHaRegMnIdProp;
	public  Property_cmiHaRegOverallServTimeProp cmiHaRegOverallServTimeProp;
	public  Property_cmiHaRegRecentServAcceptedTimeProp cmiHaRegRecentServAcceptedTimeProp;
	public  Property_cmiHaRegRecentServDeniedTimeProp cmiHaRegRecentServDeniedTimeProp;
	public  Property_cmiHaRegRecentServDeniedCodeProp cmiHaRegRecentServDeniedCodeProp;
	/**
	 * Assigned in m$construct; the Monitor action passes this same object to getTable to reach the
	 * live table of the open dialog.
	 */
	public  com.cisco.nm.cvw.cddbase.dlg.TableDD HaRegReqTable; 
	/// END - Generated

////////////////// Member Functions

	public static void create( com.cisco.nm.cvw.cddbase.dlg.CategoryDD dc) throws Exception
	{
		// The group gets a null construction argument and is fully built by _$acceptCArgs before
		// h$setNamedGroup receives it.
		dc.h$setNamedGroup((new Group_HARegReqGrp(
					dc,null)._$acceptCArgs()));
	}

	/**
	 * Only sets descriptor and label; the table, properties and buttons are created later in
	 * m$construct, so a group made by this constructor alone has no content.
	 */
	public Group_HARegReqGrp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent,
								com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg p_cargs)
	{
		super(parent,p_cargs);
		_descriptor=com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;// generated
		_label="HARegReqGrp"; // generated
	}// constructor

	public Group_HARegReqGrp _$acceptCArgs() throws Exception
	{
		m$construct();
		return this;
	}

	/// BEGIN - Generated - Placed here by generator
	protected void m$construct() throws Exception
	{
		// The six properties are handed to the table through h$set in the order listed, and each
		// one is also stored in its matching public field.
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]{
			HaRegReqTable=(new
				com.cisco.nm.cvw.cddbase.dlg.TableDD(_thisElement,new
				com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("HaRegReqTable")) { 
			protected void m$init() throws Exception { _descriptor=
				com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object; }}
			.h$set(new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[]{
				cmiHaRegMnIdTypeProp=(new
					Property_cmiHaRegMnIdTypeProp(_thisElement,new
					com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cmiHaRegMnIdTypeProp"))._$acceptCArgs()),
				cmiHaRegMnIdProp=(new
					Property_cmiHaRegMnIdProp(_thisElement,new
					com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cmiHaRegMnIdProp"))._$acceptCArgs()),
				cmiHaRegOverallServTimeProp=(new
					Property_cmiHaRegOverallServTimeProp(_thisElement,new
					com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cmiHaRegOverallServTimeProp"))._$acceptCArgs()),
				cmiHaRegRecentServAcceptedTimeProp=(new
					Property_cmiHaRegRecentServAcceptedTimeProp(_thisElement,new
					com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cmiHaRegRecentServAcceptedTimeProp"))._$acceptCArgs()),
				cmiHaRegRecentServDeniedTimeProp=(new
					Property_cmiHaRegRecentServDeniedTimeProp(_thisElement,new
					com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cmiHaRegRecentServDeniedTimeProp"))._$acceptCArgs()),
				cmiHaRegRecentServDeniedCodeProp=(new
					Property_cmiHaRegRecentServDeniedCodeProp(_thisElement,new
					com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cmiHaRegRecentServDeniedCodeProp"))._$acceptCArgs())}))
				});// element

		h$setButtons(new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[]{
			OK=new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,
				new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("OK").alias("OK"), 1),
			APPLY=new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,
				new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("APPLY").alias("Apply"), 2),
			MO=new com.cisco.nm.cvw.cddbase.dlg.ButtonDD(_thisElement,
				new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("MO").alias("Monitor...")) { 
				// Runs on a click: it asks the device API for the current dialog, finds the table
				// by the HaRegReqTable element and works from the selected row.
				protected void m$action() throws Exception{
					com.cisco.nm.cvw.devapi.DialogIf dlg=com.cisco.nm.cvw.devapi.Device.getDialog();
					com.cisco.nm.cvw.devapi.TableIf tbl=dlg.getTable(HaRegReqTable);
					String index;
					// A null result means no row is selected, so the user gets a message box
					// instead of a monitor dialog.
					Object[] val=tbl.getSelectedRowValue();
					if(val!=null)
					{
					               // build the row index from the mobile node id type and the id itself
					               String ind= (String) val[0];
					               // val[0] holds the type text and val[1] the identifier; the
					               // leading digit in ind1 is chosen from the type text.
					               String ind1=" ";
					               index = "";
					               if("ipaddress".equals(ind))
					               {
					               ind1="2";
					               index=ind1+".4"+"."+(String) val[1];
					               }
					               // For "other" the leading digit is 1 and for "nai" it is 3; the
					               // identifier is then written as its length followed by the code
					               // of each character.
					               if("other".equals(ind) || "nai".equals(ind))
					               {
					               if("other".equals(ind)) ind1="1";
					               else if("nai".equals(ind)) ind1="3";
					               String len= (String) val[1];
					               StringBuffer sb=new StringBuffer();
					               // Each char is cast to int, so its numeric UTF-16 code, not the
					               // character itself, is appended after a dot.
					               for(int j=0; j < len.length(); j++)  {
					               sb=sb.append(".");
					               sb=sb.append((int) len.charAt(j));
					               }
					               // Example: type "nai" with identifier "a@b" gives
					               // "3.3.97.64.98". A type other than the three checked leaves
					               // index empty.
					               index=ind1+"."+len.length()+sb.toString();
					               }
		        		       // The index is passed with this group's category from dc() to
		        		       // Dialog_HaRegReqMon.create, and the dialog is opened with false as
		        		       // the second argument.
		        		       com.cisco.nm.cvw.devapi.Device.openDialog(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Dialog_HaRegReqMon.create(dc(),index),false);
					}
					else com.cisco.nm.cvw.devapi.Prompt.showMessageBox("CiscoView", "Please select a row",0);
				} }
				
				,
			REF=new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,
				new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("REF").alias("Refresh"), 3),
			CANCEL=new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,
				new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("CANCEL").alias("Cancel"), 7),
			PRINT=new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,
				new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("PRINT").alias("Print"), 6),
			HEL=new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement,
				new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("HEL").alias("Help"), 8)});
		
		}
	/// END - Generated
}// class
