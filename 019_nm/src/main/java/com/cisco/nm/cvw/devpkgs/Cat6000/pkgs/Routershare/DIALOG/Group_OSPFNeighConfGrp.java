/*
 * Builds a group with a read-only neighbor table and six buttons. The table's six columns, in
 * order, are neighbor IP address, addressless interface, router ID, options, DR priority and
 * relationship state. The constructor sets the descriptor, label and _hasOnDisplay, and
 * _$acceptCArgs stores the index before m$construct builds the table and the buttons. The Monitor
 * button reads the selected row, joins its first two values with a dot and opens the dialog from
 * Dialog_OSPFNeighStateMonDlg.create with that index. If no row is selected, it shows a prompt
 * instead. m$onDisplay gives that button the mnemonic M.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_DRPriorityReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NeighborOptionsReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RelationshipReadonlyTableProp;

import javax.swing.JButton;

/*************************************************************************
   Group for Dialog/LEAF definintions for OSPFNeighConfGrp 
 **************************************************************************/
public class Group_OSPFNeighConfGrp extends GroupDD implements GeneratedIf
{
	// private variables
	private static final boolean isADP = false;

	// input arguments
	public String sIndex;

	/**
	 * ok, cancel, refresh, print and help are StdButtonDD instances created with an integer code;
	 * only MonitorLabel defines its own action.
	 */
	public ButtonDD ok;

	/**
	 * Kept so m$onDisplay can look up this button's Swing component and set its mnemonic.
	 */
	public ButtonDD MonitorLabel;

	public ButtonDD cancel;

	public ButtonDD refresh;

	public ButtonDD print;

	public ButtonDD help;

	/**
	 * Column [0] only; columns [1] and [2] share this class but are not stored.
	 */
	public Property_GenericStringValReadonlyTableProp GenericStringValReadonlyTableProp;

	public Property_NeighborOptionsReadonlyTableProp NeighborOptionsReadonlyTableProp;

	public Property_DRPriorityReadonlyTableProp DRPriorityReadonlyTableProp;

	public Property_RelationshipReadonlyTableProp RelationshipReadonlyTableProp;

	/**
	 * Kept so the Monitor action can ask the dialog for this table by its element; it is null
	 * until m$construct runs.
	 */
	public TableDD NeighConTable_label;

	// linkage method
	public static void create(final CategoryDD category, String sIdx) throws Exception
	{
		// put this group into collection
		category.h$setNamedGroup((new Group_OSPFNeighConfGrp(category, null))._$acceptCArgs(sIdx));
	}

	// constructors, construction
	// --------------------------------------
	public Group_OSPFNeighConfGrp(ElementDD parent, ElmtConstrArg cargs)
	{
		super(parent, cargs);
		_descriptor = Descriptor._Object;
		// Set together with the m$onDisplay override at the end of the class, which puts the
		// mnemonic on the Monitor button.
		_hasOnDisplay = true;
		_label = "OSPFNeighConfGrp";
		// do not add anything here; implementation in overridden m$construct()
	}

	public Group_OSPFNeighConfGrp _$acceptCArgs(final String sIdx) throws Exception
	{
		// Must precede m$construct, since every column reads sIndex.
		sIndex = sIdx; // put argument in instance variable
		m$construct();
		return this;
	}

	// construction
	// ----------------------------------------------
	protected void m$construct() throws Exception
	{
		// The table is the only element, and the order of its column array fixes the positions
		// that the Monitor action reads back as val[0] and val[1].
		h$setElements(new ElementDD[] {

		// ------ Table Named Leafs: NeighConTable_label
		NeighConTable_label = (new TableDD(_thisElement,
			(new ElmtConstrArg()).label("NeighConTable_label")) {
			protected void m$init() throws Exception
			{
				this._descriptor = Descriptor._Object;
			}

		}.h$set(new PropertyDD[] {

		// -------- PROPERTY -------- [0]
		GenericStringValReadonlyTableProp = new Property_GenericStringValReadonlyTableProp(
			_thisElement, (new ElmtConstrArg()).label("GenericStringValReadonlyTableProp"))
			._$acceptCArgs("ospfNbrIpAddr", "Neighbor IP Address", sIndex),

			// -------- PROPERTY -------- [1]
			new Property_GenericStringValReadonlyTableProp(_thisElement,
				new ElmtConstrArg()).
				_$acceptCArgs("ospfNbrAddressLessIndex",
					"Addressless Interface", sIndex),

			// -------- PROPERTY -------- [2]
			new Property_GenericStringValReadonlyTableProp(_thisElement,
				new ElmtConstrArg())._$acceptCArgs("ospfNbrRtrId",
				"Neighbor Router Indentifying ID", sIndex),

			// -------- PROPERTY -------- [3]
			NeighborOptionsReadonlyTableProp = new Property_NeighborOptionsReadonlyTableProp(
				_thisElement,
				(new ElmtConstrArg()).
					label("NeighborOptionsReadonlyTableProp")).
					_$acceptCArgs("ospfNbrOptions", "Neighbor Options", sIndex),

			// -------- PROPERTY -------- [4]
			DRPriorityReadonlyTableProp = new Property_DRPriorityReadonlyTableProp(_thisElement,
				(new ElmtConstrArg()).label("DRPriorityReadonlyTableProp"))
				._$acceptCArgs("ospfNbrPriority", "Priority for DR election Algorithm", sIndex),

			// -------- PROPERTY -------- [5]
			RelationshipReadonlyTableProp = new Property_RelationshipReadonlyTableProp(_thisElement,
				(new ElmtConstrArg()).label("RelationshipReadonlyTableProp"))
				._$acceptCArgs("ospfNbrState", "Neighbor Relationship State", sIndex), })

			),

		});
		h$setButtons(new ButtonDD[] {

		// ----------------- Button ---- [0] -----------------
		ok = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("ok"),
			1),

			// ----------------- Button ---- [1] -----------------
			MonitorLabel = new ButtonDD(_thisElement, (new ElmtConstrArg()).label("MonitorLabel")
				.alias("Monitor")) {
				// Runs when Monitor is pressed and works on the dialog currently returned by
				// Device, not on this group object directly.
				protected void m$action() throws Exception
				{
					DialogIf dlg = Device.getDialog();
					// The lookup goes through the stored TableDD, so it depends on
					// NeighConTable_label having been assigned in m$construct.
					TableIf tbl = dlg.getTable(NeighConTable_label);
					// Get a one-d array of obj
					Object[] val = tbl.getSelectedRowValue();
					// A null row array is treated as no selection and leads to the prompt below
					// instead of opening a dialog.
					if (val != null)
					{
						// get indices
						String sIdxIpAddr = (String) val[0];
						// Relies on columns [0] and [1] being the IP address and the addressless
						// index, each held as a String.
						String sIdxIfIndex = (String) val[1];
						Device.openDialog(Dialog_OSPFNeighStateMonDlg.create(
							dc(), sIdxIpAddr
								+ "." + sIdxIfIndex), false);
					}
					else
					{
						// Reached only when nothing is selected; no dialog is opened in this case.
						Prompt.showMessageBox("CiscoView", "Please select a row", 0);
					}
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
// eof Group_OSPFNeighConfGrp
