/*
 * Builds a monitor dialog that lists the X.25 circuits of one port, chosen by inst, and opens a
 * circuit monitor for the selected row. The single category holds an inline group with the table
 * x25, its one property column x25CircuitChannel, and two buttons. The table's m$init walks one
 * SNMP column into a shadow object, and m$filter keeps a row only when that column's value equals
 * inst. OK reads the first value of the selected row as the circuit index and opens Dialog_x25mon
 * with dc(), inst and that index. Cancel closes the current dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_x25PortStatdlg extends DialogDD implements GeneratedIf
{
	//################# Dialog Arguments ###############################

	public int				inst;

    public static DialogDD create(DeviceContext dc, int inst) throws Exception { return Device.getEffDialogDD(new Dialog_x25PortStatdlg(dc, inst)); }
	public static DialogDD create(                  int inst) throws Exception { return Device.getEffDialogDD(new Dialog_x25PortStatdlg(null, inst)); }

	public Dialog_x25PortStatdlg(DeviceContext dc, int inst ) throws Exception {
		super(dc);
		this.inst = inst;
    }

	protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog     = this;
        _title      = dc().ipAddress() + ":Monitor X25 Port Statistics";

        h$setCategories(new CategoryDD[] {
    		new CategoryDD(_dialog, "", "X25 Circuits ...", "monitor:X_25_Port_Statistics") {
				protected void m$construct() throws Exception {
					h$setInlineGroup(new GroupDD(_category) {
							public ButtonDD OK;
							public ButtonDD Cancel;

							public IntegerImplPropertyDD x25CircuitChannel;
							public TableDD x25;

				    		protected void m$construct() throws Exception {
								h$setElements(new ElementDD[] {
									x25 = new TableDD(_thisElement, new ElmtConstrArg()
										.label("x25")
										) {
										// This is set only in m$init, and m$filter dereferences
										// it, so m$init must have run before any row is filtered.
										public transient ShadowObject $so0;

										protected void m$init() throws Exception {
											_descriptor = Descriptor._Object;
											_hasFilter  = true;
											// The column walked here is the one compared against
											// inst, while the displayed channel column is walked
											// separately through its own OID.
											$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.5.5.1.1"));
										}

										// show only the circuits of this port
										protected boolean m$filter(int row) throws Exception {
											// For example, with inst 2 a row whose walked value is
											// 2 is kept, and a row whose value is 5 is hidden.
											return $so0.row(row).intVal() == inst;
										}
									}
									.h$set(new PropertyDD[] {
										x25CircuitChannel = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
											.label("x25CircuitChannel")
											, Dsg.walk(".1.3.6.1.2.1.10.5.5.1.2")),
									}),
								});
								h$setButtons(new ButtonDD[] {
									OK = new ButtonDD(_thisElement, new ElmtConstrArg()
										.label("OK")
										.alias("Monitor...")
										) {
										protected void m$action() throws Exception {

											TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(x25);
											// If no table interface is found for x25, the button
											// does nothing and shows no message.
											if(tbl != null) {
												Object[] val = tbl.getSelectedRowValue();
												if(val != null) {
													// Takes the first value of the selected row, casts
													// it to String and parses it. For example, "3" with
													// inst 2 opens Dialog_x25mon.create(dc(), 2, 3). A
													// non-numeric string throws NumberFormatException
													// out of m$action, and a value that is not a String
													// throws ClassCastException.
													int index = Integer.parseInt((String)val[0]);
													com.cisco.nm.cvw.devapi.Device.openDialog( Dialog_x25mon.create(dc(), inst, index), false);
												}else
													Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
											}
										}
									},
									Cancel = new ButtonDD(_thisElement, new ElmtConstrArg()
										.label("Cancel")
										.alias("Cancel")
										) {
										protected void m$action() throws Exception {
											// Closes the dialog returned by getDialog, which is
											// the same lookup the OK button uses to find its
											// table.
											DialogIf dlg = com.cisco.nm.cvw.devapi.Device.getDialog();
											dlg.close();
										}
									},
								});
							}
						}
					);
				}
			},
        });

	    return this;
    }

    private final static boolean isADP = false;
}
