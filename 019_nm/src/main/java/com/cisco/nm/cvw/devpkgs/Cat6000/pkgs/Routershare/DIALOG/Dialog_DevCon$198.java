/*
 * Builds the inline group that DialogDevConClosure197 installs: a single table of seven columns
 * plus nine buttons. m$construct first sets the elements, a Dialog_DevCon$199 table kept in
 * AhdlcTable and filled through h$set. It then sets the buttons: six StdButtonDD instances and
 * three custom ones built from DialogDevConClosure200, 201 and 202, each with this group as owner.
 * Every created element is also stored in a public field, so those fields are null until
 * m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaAhdlcEngineAdminStateprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaAhdlcEngineIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaAhdlcEngineNameprop;

class Dialog_DevCon$198 extends GroupDD
{

	Dialog_DevCon$198(DialogDevConClosure197 owner, ElementDD parent)
			throws Exception {
		super(parent);
		this.owner = owner;

	}

	protected void m$construct() throws Exception {
		// Unlike the tables in Dialog_DevCon$191 and $194, this table gets the label AhdlcTable
		// and is kept in a public field. Three columns are Property_ classes completed by
		// _$acceptCArgs, three are ChoiceImplPropertyDD and one is IntegerImplPropertyDD. The last
		// four are each bound to their own Dsg.walk path.
		h$setElements(new ElementDD[] { (AhdlcTable = new Dialog_DevCon$199(
				this, _thisElement, new ElmtConstrArg().label("AhdlcTable")))
				.h$set(new PropertyDD[] {
						(cCdmaAhdlcEngineIndexprop = new Property_cCdmaAhdlcEngineIndexprop(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaAhdlcEngineIndexprop"))
								._$acceptCArgs()),
						(cCdmaAhdlcEngineNameprop = new Property_cCdmaAhdlcEngineNameprop(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaAhdlcEngineNameprop"))
								._$acceptCArgs()),
						(cCdmaAhdlcEngineType = new ChoiceImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaAhdlcEngineType"),
								Dsg.walk(".1.3.6.1.4.1.9.9.997.1.1.1.1.3"))),
						(cCdmaAhdlcEngineOperState = new ChoiceImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaAhdlcEngineOperState"),
								Dsg.walk(".1.3.6.1.4.1.9.9.997.1.1.1.1.7"))),
						(cCdmaAhdlcEngineAdminStateprop = new Property_cCdmaAhdlcEngineAdminStateprop(
								_thisElement,
								new ElmtConstrArg()
										.label("cCdmaAhdlcEngineAdminStateprop"))
								._$acceptCArgs()),
						(cCdmaAhdlcEngineDownNotifEnabled = new ChoiceImplPropertyDD(
								_thisElement,
								new ElmtConstrArg()
										.label("cCdmaAhdlcEngineDownNotifEnabled"),
								Dsg.walk(".1.3.6.1.4.1.9.9.997.1.1.1.1.9"))),
						(cCdmaAhdlcPhysicalIndex = new IntegerImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaAhdlcPhysicalIndex"),
								Dsg.walk(".1.3.6.1.4.1.9.9.997.1.1.1.1.10"))) }) });
		// Each button has a short label and a longer alias, for example REF with Refresh. The
		// standard buttons also pass an integer code to StdButtonDD. The array order does not
		// follow those codes: CANCEL with 7 comes before PRINT with 6.
		h$setButtons(new ButtonDD[] {
				(OK = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("OK").alias("OK"), 1)),
				(APPLY = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("APPLY").alias("Apply"), 2)),
				(MO = new DialogDevConClosure200(this, _thisElement,
						new ElmtConstrArg().label("MO")
								.alias("More Info"))),
				(Success = new DialogDevConClosure201(this, _thisElement,
						new ElmtConstrArg().label("Success")
								.alias("Traffic Monitor"))),
				(Dropped = new DialogDevConClosure202(this, _thisElement,
						new ElmtConstrArg().label("Dropped")
								.alias("Dropped Packets"))),
				(REF = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("REF").alias("Refresh"), 3)),
				(CANCEL = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("CANCEL").alias("Cancel"), 7)),
				(PRINT = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("PRINT").alias("Print"), 6)),
				(HEL = new StdButtonDD(_thisElement, new ElmtConstrArg()
						.label("HEL").alias("Help"), 8)) });
	}

	/**
	 * The button fields are typed as ButtonDD, so standard and custom buttons are held alike.
	 */
	public ButtonDD OK;
	public ButtonDD APPLY;
	public ButtonDD MO;
	public ButtonDD Success;
	public ButtonDD Dropped;
	public ButtonDD REF;
	public ButtonDD CANCEL;
	public ButtonDD PRINT;
	public ButtonDD HEL;
	public Property_cCdmaAhdlcEngineIndexprop cCdmaAhdlcEngineIndexprop;
	public Property_cCdmaAhdlcEngineNameprop cCdmaAhdlcEngineNameprop;
	public ChoiceImplPropertyDD cCdmaAhdlcEngineType;
	public ChoiceImplPropertyDD cCdmaAhdlcEngineOperState;
	public ChoiceImplPropertyDD cCdmaAhdlcEngineDownNotifEnabled;
	public Property_cCdmaAhdlcEngineAdminStateprop cCdmaAhdlcEngineAdminStateprop;
	public IntegerImplPropertyDD cCdmaAhdlcPhysicalIndex;
	/**
	 * Declared as TableDD although it holds a Dialog_DevCon$199.
	 */
	public TableDD AhdlcTable;
	/**
	 * The category that created this group.
	 */
	private final DialogDevConClosure197 owner;
}
