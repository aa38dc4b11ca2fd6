/*
 * Builds a dialog group around one table, MRIntTable, whose rows can be created and deleted, plus
 * a row of buttons that act on it. Construction runs in two phases: the constructor sets only the
 * descriptor and label, and _$acceptCArgs then runs m$construct to build the table and the
 * buttons. Table rows, the creation dialog's key and row, and deletes all go through shadow
 * objects created from the same OID walk. The Monitor button reads the selected row's first value
 * as an integer and opens Dialog_MRIntMon for that index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Group_MRIntConfGrp extends GroupDD implements GeneratedIf
{
	private final static boolean isADP = false; 
	public  TableDD MRIntTable;
 	
	/**
	 * Constructs the group fully by calling the constructor and then _$acceptCArgs, and registers
	 * the result with the category through h$setNamedGroup; the construction argument passed to
	 * the GroupDD constructor is null.
	 */
	public static void create (CategoryDD c) throws Exception
	{
		c.h$setNamedGroup(new Group_MRIntConfGrp (c, null)._$acceptCArgs());
	}
	/**
	 * These button fields, like MRIntTable and the property fields, stay null until m$construct
	 * assigns them inside its array expressions.
	 */
	public ButtonDD OK;
	public ButtonDD APPLY;
	public ButtonDD MO;
	public ButtonDD CRE;
	public ButtonDD DEL;
	public ButtonDD REF;
	public ButtonDD CANCEL;
	public ButtonDD PRINT;
	public ButtonDD HEL;
	public  Property_cmiMrIfIndexProp cmiMrIfIndexProp;
	public  Property_cmiMRIfDescriptionProp cmiMRIfDescriptionProp;
	public  Property_cmiMrIfHoldDownProp cmiMrIfHoldDownProp;
	public  Property_cmiMrIfRoamPriorityProp cmiMrIfRoamPriorityProp;
	public  Property_cmiMrIfSolicitPeriodicProp cmiMrIfSolicitPeriodicProp;
	public  Property_cmiMrIfSolicitIntervalProp cmiMrIfSolicitIntervalProp;
	public  Property_cmiMrIfSolicitRetransInitialProp cmiMrIfSolicitRetransInitialProp;
	public  Property_cmiMrIfSolicitRetransMaxProp cmiMrIfSolicitRetransMaxProp;
	public  Property_cmiMrIfSolicitRetransLimitProp cmiMrIfSolicitRetransLimitProp;
	public  Property_cmiMrIfSolicitRetransCurrentProp cmiMrIfSolicitRetransCurrentProp;
	public  Property_cmiMrIfCCoaAddressTypeProp cmiMrIfCCoaAddressTypeProp;
	public  Property_cmiMrIfCCoaAddressProp cmiMrIfCCoaAddressProp;
	public  Property_cmiMrIfCCoaDefaultGwTypeProp cmiMrIfCCoaDefaultGwTypeProp;
	public  Property_cmiMrIfCCoaDefaultGwProp cmiMrIfCCoaDefaultGwProp;
	public  Property_cmiMrIfCCoaRegRetryProp cmiMrIfCCoaRegRetryProp;
	public  Property_cmiMrIfStatusProp cmiMrIfStatusProp;
	public  Property_cmiMrIfCCoaRegistrationProp cmiMrIfCCoaRegistrationProp;
	public  Property_cmiMrIfCCoaOnlyProp cmiMrIfCCoaOnlyProp;
	public  Property_cmiMrIfCCoaEnableProp cmiMrIfCCoaEnableProp;
	public  Property_cmiMrIfRegisteredCoATypeProp cmiMrIfRegisteredCoATypeProp;
	public  Property_cmiMrIfRoamStatusProp cmiMrIfRoamStatusProp;
	public  Property_cmiMrIfRegisteredCoAProp cmiMrIfRegisteredCoAProp;
	public  Property_cmiMrIfRegisteredMaAddrTypeProp cmiMrIfRegisteredMaAddrTypeProp;
	public  Property_cmiMrIfRegisteredMaAddrProp cmiMrIfRegisteredMaAddrProp;
	public  Property_cmiMrIfHaTunnelIfIndexProp cmiMrIfHaTunnelIfIndexProp;
	public  Property_cmiMrIfIDProp cmiMrIfIDProp;
	/**
	 * Leaves every element and button field null, so use create, or call _$acceptCArgs before
	 * reading any of them.
	 */
	public Group_MRIntConfGrp(ElementDD parent, ElmtConstrArg a) {
		super(parent, a);
		_descriptor = Descriptor._Object;
		_label = "MRIntConfGrp";
	}
	/**
	 * Returns this, so building and constructing can be chained in one expression, as create does.
	 */
	public Group_MRIntConfGrp _$acceptCArgs() throws Exception {
		this.m$construct();
		return this;
	}
	/**
	 * Elements are set before buttons, and the MO action looks up MRIntTable when it runs, so that
	 * field must already be assigned by the element array.
	 */
	protected void m$construct() throws Exception
	{
		this.h$setElements(
		new ElementDD [] {
		MRIntTable = new TableDD(this._thisElement, new ElmtConstrArg().label("MRIntTable")){
		// Runs when the table initialises: it allows row creation and deletion and binds shadow to
		// the data context's shadow object for the OID walk, which the delete handler writes to.
		protected void m$init() throws Exception{
		_descriptor = Descriptor._Object;
		_rowsAreCreatable = true;
		_rowsAreDeletable = true;
		shadow = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.19"));
	}
	
	// Builds the dialog used to add a row; its single element is the integer property labelled
	// ifIndex, attached with d.h$set below.
	protected CreationDialogDD m$getCreationDialog()throws Exception
	{
		CreationDialogDD d = new CreationDialogDD(Descriptor._Object, this._thisElement){
			// Both shadows are made from the same OID walk as the table's own shadow, so the key
			// and the new row refer to the same table.
			protected void m$init() throws Exception{
				_descriptor = Descriptor._Object;
				keyShadow = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.19"));
				rowShadow = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.19"));
				// Index 0 is the ifIndex property, because it is the only element passed to
				// d.h$set, and that is also why the cast to IntegerPropertyDD holds.
				ifIndex = (IntegerPropertyDD) h$getEffectiveProperty(0);
			}
			// Sets the key from the entered ifIndex first, then writes 4 into column 0 of row 0 of
			// rowShadow; the shown code makes no save call here.
			protected void m$create() throws Exception{
				keyShadow.setKey(ifIndex.key());
				rowShadow.row(0).set(4);
	}
	// Marked transient, so Java serialization skips these shadow references.
	public transient ShadowObject rowShadow;
	public transient ShadowObject keyShadow;
public IntegerPropertyDD ifIndex;
};
	return d.h$set(new ElementDD [] {
	new IntegerPropertyDD(d._category, new ElmtConstrArg().label("ifIndex").alias("Mobile Router Interface Index")),
	})
	;
}
// Writes 6 into column 0 of the given table row and then saves that row; without the save call the
// value would stay only in the shadow object. For example, deleting row 2 sets shadow.row(2)
// column 0 to 6 and calls save(2).
protected void m$delete(int row) throws Exception{
	this.shadow.row(row).set(6);
	this.shadow.save(row);
}
public transient ShadowObject shadow;
}
		.h$set(new PropertyDD [] {
		cmiMrIfIndexProp = new Property_cmiMrIfIndexProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfIndexProp"))._$acceptCArgs(),
		cmiMRIfDescriptionProp = new Property_cmiMRIfDescriptionProp(this._thisElement, new ElmtConstrArg().label("cmiMRIfDescriptionProp"))._$acceptCArgs(),
		cmiMrIfHoldDownProp = new Property_cmiMrIfHoldDownProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfHoldDownProp"))._$acceptCArgs(),
		cmiMrIfRoamPriorityProp = new Property_cmiMrIfRoamPriorityProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfRoamPriorityProp"))._$acceptCArgs(),
		cmiMrIfSolicitPeriodicProp = new Property_cmiMrIfSolicitPeriodicProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfSolicitPeriodicProp"))._$acceptCArgs(),
		cmiMrIfSolicitIntervalProp = new Property_cmiMrIfSolicitIntervalProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfSolicitIntervalProp"))._$acceptCArgs(),
		cmiMrIfSolicitRetransInitialProp = new Property_cmiMrIfSolicitRetransInitialProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfSolicitRetransInitialProp"))._$acceptCArgs(),
		cmiMrIfSolicitRetransMaxProp = new Property_cmiMrIfSolicitRetransMaxProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfSolicitRetransMaxProp"))._$acceptCArgs(),
		cmiMrIfSolicitRetransLimitProp = new Property_cmiMrIfSolicitRetransLimitProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfSolicitRetransLimitProp"))._$acceptCArgs(),
		cmiMrIfSolicitRetransCurrentProp = new Property_cmiMrIfSolicitRetransCurrentProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfSolicitRetransCurrentProp"))._$acceptCArgs(),
		cmiMrIfCCoaAddressTypeProp = new Property_cmiMrIfCCoaAddressTypeProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfCCoaAddressTypeProp"))._$acceptCArgs(),
		cmiMrIfCCoaAddressProp = new Property_cmiMrIfCCoaAddressProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfCCoaAddressProp"))._$acceptCArgs(),
		cmiMrIfCCoaDefaultGwTypeProp = new Property_cmiMrIfCCoaDefaultGwTypeProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfCCoaDefaultGwTypeProp"))._$acceptCArgs(),
		cmiMrIfCCoaDefaultGwProp = new Property_cmiMrIfCCoaDefaultGwProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfCCoaDefaultGwProp"))._$acceptCArgs(),
		cmiMrIfCCoaRegRetryProp = new Property_cmiMrIfCCoaRegRetryProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfCCoaRegRetryProp"))._$acceptCArgs(),
		cmiMrIfStatusProp = new Property_cmiMrIfStatusProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfStatusProp"))._$acceptCArgs(),
		cmiMrIfCCoaRegistrationProp = new Property_cmiMrIfCCoaRegistrationProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfCCoaRegistrationProp"))._$acceptCArgs(),
		cmiMrIfCCoaOnlyProp = new Property_cmiMrIfCCoaOnlyProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfCCoaOnlyProp"))._$acceptCArgs(),
		cmiMrIfCCoaEnableProp = new Property_cmiMrIfCCoaEnableProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfCCoaEnableProp"))._$acceptCArgs(),
		cmiMrIfRegisteredCoATypeProp = new Property_cmiMrIfRegisteredCoATypeProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfRegisteredCoATypeProp"))._$acceptCArgs(),
		cmiMrIfRoamStatusProp = new Property_cmiMrIfRoamStatusProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfRoamStatusProp"))._$acceptCArgs(),
		cmiMrIfRegisteredCoAProp = new Property_cmiMrIfRegisteredCoAProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfRegisteredCoAProp"))._$acceptCArgs(),
		cmiMrIfRegisteredMaAddrTypeProp = new Property_cmiMrIfRegisteredMaAddrTypeProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfRegisteredMaAddrTypeProp"))._$acceptCArgs(),
		cmiMrIfRegisteredMaAddrProp = new Property_cmiMrIfRegisteredMaAddrProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfRegisteredMaAddrProp"))._$acceptCArgs(),
		cmiMrIfHaTunnelIfIndexProp = new Property_cmiMrIfHaTunnelIfIndexProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfHaTunnelIfIndexProp"))._$acceptCArgs(),
		cmiMrIfIDProp = new Property_cmiMrIfIDProp(this._thisElement, new ElmtConstrArg().label("cmiMrIfIDProp"))._$acceptCArgs(),
		}),
	})
	;
	// Each StdButtonDD gets a numeric code, from 1 to 8, as its third argument alongside its
	// alias; MO is the only button here with an action of its own.
	this.h$setButtons(new ButtonDD [] {
	OK = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("OK").alias("OK"), 1),
	APPLY = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("APPLY").alias("Apply"), 2),
	MO = new ButtonDD(this._thisElement, new ElmtConstrArg().label("MO").alias("Monitor...")) {
		
		// Looks up this group's table in the current dialog and takes the selected row's values,
		// which are null when no row is selected.
		protected void m$action() throws Exception {
			DialogIf dlg = Device.getDialog();
			TableIf tbl = dlg.getTable(MRIntTable);
			Object[] val = tbl.getSelectedRowValue();
			// With no selection it shows a message box asking for a row and opens nothing.
			if(val!=null)
			{
				// Column 0 is cast to String and parsed; a value such as "3" gives index 3, while
				// a non-numeric string throws NumberFormatException, which m$action passes on to
				// its caller.
				int index = Integer.parseInt((String)val[0]);
				// Opens the monitor dialog for that index in the same data context, with false as
				// the second argument to openDialog.
				Device.openDialog(Dialog_MRIntMon.create (dc(), index),false);
			}else
				Prompt.showMessageBox("CiscoView", "Please select a row",0);
		}
	},
	CRE = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("CRE").alias("Create"), 4),
	DEL = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("DEL").alias("Delete"), 5),
	REF = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("REF").alias("Refresh"), 3),
	CANCEL = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("CANCEL").alias("Cancel"), 7),
	PRINT = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("PRINT").alias("Print"), 6),
	HEL = new StdButtonDD(this._thisElement, new ElmtConstrArg().label("HEL").alias("Help"), 8),
	})
	;
}
}
