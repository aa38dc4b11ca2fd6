/*
 * Builds the single-neighbor form of the neighbor group: the same six fields appear as read-only
 * scalar properties placed directly in the group, with no table, alongside the same six buttons.
 * Construction takes the same two steps, with _$acceptCArgs storing the index before m$construct
 * builds the properties and buttons. Because there is no row to select, the Monitor button opens
 * the dialog from Dialog_OSPFNeighStateMonDlg.create with sIndex unchanged; the table group
 * instead builds its index from the selected row. m$onDisplay sets the mnemonic M on that button.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_DRPriorityReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NeighborOptionsReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RelationshipReadonlyScalarProp;

import javax.swing.JButton;

/*************************************************************************
    Group for Dialog/LEAF definintions for OSPFNeighConfLeafGrp  
 **************************************************************************/
public class Group_OSPFNeighConfLeafGrp extends GroupDD implements GeneratedIf
{
	// private variables
	private static final boolean isADP = false;

	// input arguments
	public String sIndex;

	/**
	 * ok, cancel, refresh, print and help are StdButtonDD instances; only MonitorLabel defines its
	 * own action.
	 */
	public ButtonDD ok;

	/**
	 * Kept so m$onDisplay can find this button's Swing component.
	 */
	public ButtonDD MonitorLabel;

	public ButtonDD cancel;

	public ButtonDD refresh;

	public ButtonDD print;

	public ButtonDD help;

	/**
	 * Property [0] only; properties [1] and [2] use the same class but are not stored in any
	 * field.
	 */
	public Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;

	public Property_NeighborOptionsReadonlyScalarProp NeighborOptionsReadonlyScalarProp;

	public Property_DRPriorityReadonlyScalarProp DRPriorityReadonlyScalarProp;

	public Property_RelationshipReadonlyScalarProp RelationshipReadonlyScalarProp;

	// linkage method
	public static void create(final CategoryDD category, String sIdx) throws Exception
	{
		// put this group into collection
		category.h$setNamedGroup(
			(new Group_OSPFNeighConfLeafGrp(category, null))._$acceptCArgs(sIdx));
	}

	// constructors, construction
	// --------------------------------------
	public Group_OSPFNeighConfLeafGrp(ElementDD parent, ElmtConstrArg cargs)
	{
		super(parent, cargs);
		_descriptor = Descriptor._Object;
		// Paired with the m$onDisplay override at the end of the class.
		_hasOnDisplay = true;
		_label = "OSPFNeighConfLeafGrp";
		// do not add anything here; implementation in overridden m$construct()
	}

	public Group_OSPFNeighConfLeafGrp _$acceptCArgs(final String sIdx) throws Exception
	{
		// Set first because every property and the Monitor action read sIndex.
		sIndex = sIdx; // put argument in instance variable
		m$construct();
		// Returning this lets create build, fill and register the group in one expression.
		return this;
	}

	// construction
	// ----------------------------------------------
	protected void m$construct() throws Exception
	{
		// The properties go straight into the group's element array in the order [0] to [5],
		// without a surrounding table.
		h$setElements(new ElementDD[] {

		// -------- PROPERTY -------- [0]
		GenericStringValReadonlyScalarProp = new Property_GenericStringValReadonlyScalarProp(
			_thisElement, (new ElmtConstrArg()).label("GenericStringValReadonlyScalarProp"))
			._$acceptCArgs("ospfNbrIpAddr", "Neighbor IP Address", sIndex),

			// -------- PROPERTY -------- [1]
			new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg())
				._$acceptCArgs("ospfNbrAddressLessIndex",
					"Addressless Interface", sIndex),

			// -------- PROPERTY -------- [2]
			new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg())
				._$acceptCArgs("ospfNbrRtrId", "Neighbor Router Indentifying ID", sIndex),

			// -------- PROPERTY -------- [3]
			NeighborOptionsReadonlyScalarProp = new Property_NeighborOptionsReadonlyScalarProp(
				_thisElement,
				(new ElmtConstrArg()).label("NeighborOptionsReadonlyScalarProp"))
				._$acceptCArgs("ospfNbrOptions", "Neighbor Options", sIndex),

			// -------- PROPERTY -------- [4]
			DRPriorityReadonlyScalarProp = new Property_DRPriorityReadonlyScalarProp(_thisElement,
				(new ElmtConstrArg()).label("DRPriorityReadonlyScalarProp"))
				._$acceptCArgs("ospfNbrPriority", "Priority for DR election Algorithm", sIndex),

			// -------- PROPERTY -------- [5]
			RelationshipReadonlyScalarProp = new Property_RelationshipReadonlyScalarProp(_thisElement,
				(new ElmtConstrArg()).label("RelationshipReadonlyScalarProp"))
				._$acceptCArgs("ospfNbrState", "Neighbor Relationship State", sIndex), });
		// The buttons match the table group in order and integer codes, so both groups offer the
		// same controls.
		h$setButtons(new ButtonDD[] {

		// ----------------- Button ---- [0] -----------------
		ok = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("ok"),
			1),

			// ----------------- Button ---- [1] -----------------
			MonitorLabel = new ButtonDD(_thisElement, (new ElmtConstrArg()).label("MonitorLabel")
				.alias("Monitor")) {
				protected void m$action() throws Exception
				{
					// Passes sIndex exactly as _$acceptCArgs received it, with no row lookup or
					// joining, so the opened dialog gets whatever index this group was created
					// with.
					Device.openDialog(Dialog_OSPFNeighStateMonDlg.create(dc(), sIndex),
						false);
				}
			},

			// ----------------- Button ---- [2] -----------------
			cancel = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("cancel"),
				7),

				// ----------------- Button ---- [3] -----------------
				refresh = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("refresh"),
					3),

					// ----------------- Button ---- [4] -----------------
					print = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("print"),
						6),

						// ----------------- Button ---- [5] -----------------
						help = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("help"),
							8),

					});
	}

	// ==============================================
	// VIRTUAL EVENT METHOD: onDisplay()
	// ==============================================
	protected void m$onDisplay() throws Exception
	{
		// Set mnemonic for Monitor Button
		((JButton)Device.getDialog().getElement(MonitorLabel).getJComponent()).
			setMnemonic('M');
	}
}
// eof Group_OSPFNeighConfLeafGrp
