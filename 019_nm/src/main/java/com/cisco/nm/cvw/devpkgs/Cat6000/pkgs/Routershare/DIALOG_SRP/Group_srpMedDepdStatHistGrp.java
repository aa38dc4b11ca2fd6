/*
 * Builds a dialog group that lists per-ring statistics rows for one interface and opens a detail
 * dialog for the selected row. The static create method constructs the group, stores the interface
 * index, builds the table with its two property columns and five buttons, and registers the group
 * with the category. The table filter and the Statistics button both read the two property fields,
 * so those fields must be set before either runs. On display, the Statistics button gets a
 * keyboard mnemonic.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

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
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpRingIntInterfaceSideprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpRingIntNumberprop;

import javax.swing.JButton;

public class Group_srpMedDepdStatHistGrp extends GroupDD implements GeneratedIf {

	private static final boolean isADP = false;
	/**
	 * Interface index given to create; it is passed to both property columns and to the detail
	 * dialog, so it must be set before m$construct runs.
	 */
	public int IfIndex;

	/**
	 * Builds the group, fills it through _$acceptCArgs, and hands the finished group to the
	 * category; the category receives it only after construction succeeds.
	 */
	public static void create(CategoryDD c, int p$IfIndex) throws Exception {
		c.h$setNamedGroup(new Group_srpMedDepdStatHistGrp(c, null)._$acceptCArgs(p$IfIndex));
	}

	public ButtonDD StatisticsLabel;
	public ButtonDD cancel;
	public ButtonDD refresh;
	public ButtonDD print;
	public ButtonDD help;

	public Property_srpRingIntInterfaceSideprop srpRingIntInterfaceSideprop;
	public Property_srpRingIntNumberprop srpRingIntNumberprop;

	public TableDD srpMedDepdStatTbl;

	/**
	 * Sets only descriptor, label and the on-display flag, which pairs with m$onDisplay below; no
	 * elements exist until _$acceptCArgs calls m$construct.
	 */
	public Group_srpMedDepdStatHistGrp (ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_hasOnDisplay = true;
		_label = "srpMedDepdStatHistGrp";
	}

	/**
	 * Stores the index before m$construct because the property constructors inside it call
	 * _$acceptCArgs(IfIndex).
	 */
	public Group_srpMedDepdStatHistGrp _$acceptCArgs(int p$IfIndex) throws Exception {
		IfIndex = p$IfIndex;
		m$construct();
		return this;
	}

	/**
	 * Field assignments happen inside the array initializers, so the table filter and the button
	 * action can refer to the properties and the table by field.
	 */
	protected void m$construct () throws Exception {		
		h$setElements(new ElementDD[] {

			srpMedDepdStatTbl = new TableDD(_thisElement, new ElmtConstrArg().label("srpMedDepdStatTbl")) {
				protected void m$init() throws Exception {
					_descriptor = Descriptor._Object;
					_hasFilter = true;
				}
				// Keeps a row only if the side value starts with neither "NA" nor "Unknown" and
				// the ring number is not -1. For example, side "A" with number 3 is shown, while
				// side "NA" or number -1 is hidden. The row argument is not read; the test uses
				// the properties' current values.
				protected boolean m$filter(int row) throws Exception {
					return (!srpRingIntInterfaceSideprop.value.startsWith("NA") && !srpRingIntInterfaceSideprop.value.startsWith("Unknown") && srpRingIntNumberprop.value != -1);
				}
			}  .h$set(new PropertyDD[] {

				srpRingIntInterfaceSideprop = new Property_srpRingIntInterfaceSideprop(_thisElement, 
					new ElmtConstrArg().label("srpRingIntInterfaceSideprop"))._$acceptCArgs(IfIndex),
			
				srpRingIntNumberprop = new Property_srpRingIntNumberprop(_thisElement, 
					new ElmtConstrArg().label("srpRingIntNumberprop"))._$acceptCArgs(IfIndex)
			
			}),

		});
		h$setButtons(new ButtonDD[] {
			StatisticsLabel = new ButtonDD(_thisElement, new ElmtConstrArg().label("StatisticsLabel").alias("Statistics")) {
				protected void m$action() throws Exception {
					int index1;
					// If the dialog has no table for this element, the button does nothing and
					// shows no message.
					TableIf tbl = Device.getDialog().getTable(srpMedDepdStatTbl);
					if (tbl != null) {
						Object val[] = tbl.getSelectedRowValue();
						if (val != null) {
							// Ring side "A..." maps to 1, any other side to 2
							String s_index1 = (String)val[0];
							// Side "A" (or any value starting with "A") gives 1, and every other
							// side, including "B" or a lowercase "a", gives 2.
							if (s_index1.startsWith("A"))
								index1 = 1;
							else
								index1 = 2;
							// Column 1 holds the ring number as text, for example "3" becomes 3.
							// Text that is not a number throws NumberFormatException out of
							// m$action, and no dialog opens.
							int index2 = Integer.parseInt((String)val[1]);
								// Opens the detail dialog keyed by interface index, side code and
								// ring number taken from the selected row.
								Device.openDialog(Dialog_srpMedDepdStatDlg.create(dc(), IfIndex, index1, index2), false);
						}
						else {
							// Shown when no row is selected, so the detail dialog never opens
							// without a row.
							Prompt.showMessageBox("CiscoView", "Please select a row",0);
						}
					}
				}
			},
			
			cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel").alias("Cancel"), 7 ),
			
			refresh = new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh").alias("Refresh"), 3),
			
			print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print").alias("Print"), 6 ),

			help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help").alias("Help"), 8 )
		});
	}

	/**
	 * Fetches the button's Swing component through the current dialog, so this runs at display
	 * time, after the component exists. The cast assumes the component is a JButton.
	 */
	protected void m$onDisplay() throws Exception {
		((JButton)Device.getDialog().getElement(StatisticsLabel).getJComponent()).setMnemonic('S');
	}
}
