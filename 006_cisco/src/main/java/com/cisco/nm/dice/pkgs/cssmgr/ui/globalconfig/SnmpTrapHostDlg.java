/*
 * Provides a dialog for editing SNMP trap hosts and the trap source address. The constructor takes
 * the Snmp object from the controller, builds the widgets, then fills them through updateDlg. The
 * Add and Remove buttons change that Snmp object at once and redraw the host table. The trap
 * source and its IP are written only when OK runs updateSnmp, which then passes the whole object
 * back to the controller. If the controller rejects it with a DiceException, an error dialog is
 * shown and the dialog stays open.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.TrapSource;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.TrapSourceField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import lombok.SneakyThrows;

public class SnmpTrapHostDlg extends DialogBD {


    private          SnmpController                 _snmpCtrl;

    private          Snmp                           _snmp;

    private          SnmpTrapSettingTable	        _table;

	private          StringFieldBD 		            trapCommunity;	

	private          ButtonBD			            addBtn;

	private          ButtonBD			            removeBtn;

    private          ButtonGroupBD		            _add;

    private          ButtonGroupBD		            _remove;

    private          TrapSourceField                 source;

    private          IPAddressFieldBD	            sourceIP;

    private          IPAddressFieldBD		            trapHost;

    private          GroupBD                         upper;

    private          GroupBD                         lower;

    /**
     * The Constructor
     */
    public SnmpTrapHostDlg(final SnmpController snmpCtrl) {
        // This single Snmp instance is the one that Add, Remove and updateSnmp all modify.
        _snmpCtrl  = snmpCtrl;
        _snmp      = _snmpCtrl.getSnmp();
        _title     = "Edit SNMP Trap Host";
        setSize(400, 350);
        // constructUI must run before updateDlg, which uses _table, source and sourceIP.
        constructUI();
        updateDlg();
    }

    /**
     * Lombok's SneakyThrows lets checked exceptions from widget setup propagate without a throws
     * clause.
     */
    @SneakyThrows
    private void constructUI() {

        trapHost = new IPAddressFieldBD();
        trapHost._alias =   "Trap Host";
        trapHost.setWidth("XXX.XXX.XXX.XXX");

        trapCommunity = new StringFieldBD();
        trapCommunity._alias = "SNMP Community";
        trapCommunity.setWidth("XXXXXXXXXXXXXXXX");

        // Only the "specified" trap source has an address of its own. Any other choice clears and
        // disables the IP field, while "specified" enables it and loads the agent address.
        source = new TrapSourceField() {
            public void g$onChange() throws Exception {
                if (!getVal().equals(TrapSource.specified)) {
                    sourceIP.setVal(null);
                    sourceIP.setEnabled(false);
                } else {
                    sourceIP.setEnabled(true);
                    sourceIP.setVal(_snmp.getSnmpAgentAddress());
                }
            }
        };
        source._alias = "Trap Source";
        source.setWidth("XXXXXXXXXXXXXX");

        sourceIP = new IPAddressFieldBD();
        sourceIP._alias = "IP Address";
        sourceIP.setWidth("XXXXXXXXXXXXXX");


        // Selecting a table row is what enables the Remove button.
        _table = new SnmpTrapSettingTable() {
            public void g$onSelect() {
                _remove.setEnabled(true);
            }
        };


        _add	=	new ButtonGroupBD(Orientation.HORIZONTAL);
		addBtn	=	new ButtonBD() {
		    public void m$action() throws Exception {
		        // Stores the host and community, clears both inputs so the next entry starts
		        // empty, and rebuilds the table from the updated model.
		        _snmp.setSnmpTrapHost(trapHost.getStringVal(),
                    trapCommunity.getStringVal());
		        trapHost.setVal(null);
		        trapCommunity.setVal("");
		        _table.populateTrapSetting(_snmp);
		    }
        };
		addBtn.setImage(Util.getImageURL(imageName));
		addBtn._label	= "Add";
		_add.add(addBtn);

        _remove= new ButtonGroupBD(Orientation.HORIZONTAL);

        removeBtn = new ButtonBD() {
            public void m$action() throws Exception {

                // Column 0 of the selected row holds the host IP to remove. Selection then moves
                // to the previous row. For example, deleting row 2 selects row 1. Deleting row 0
                // gives -1, so row 0 is selected if hosts remain. If no host list remains, Remove
                // is disabled instead.
                int max_row=0;
                int row= _table.getSelectedRow();
                String  toremove = _table.getSelectedRowValue()[0].toString();
                _snmp.removeSnmpTrapHost(new IPAddress(toremove));
                _table.removeRow(row);
                _table.refresh();
                row--;
                // if row after delete.Handling case of lastrow delete.
                if(_snmp.getAllTrapHostIP() == null)
                {
                    _remove.setEnabled(false);
                    return;
                }
                max_row = _snmp.getAllTrapHostIP().length;

                if((row<0) && (max_row>0))
                    _table.setSelectedRow(0);
                else 
                    _table.setSelectedRow(row);
            }
       };
        removeBtn.setImage(Util.getImageURL(imageName));
		removeBtn._label	= "Remove";
        _remove.add(removeBtn);
		// Starts disabled, since there is no selection until the user picks a row.
		_remove.setEnabled(false);

        // The upper group holds host entry, Add, the table and Remove. The lower group holds the
        // trap source choice and its IP.
        upper   =   new GroupBD();
        upper._label        =   "Trap Host";
        upper.add(trapHost, GBCHelper.getGBC(0, 0, 1.0, 0, FillType.HORIZONTAL));
        upper.add(trapCommunity, GBCHelper.getGBC(0, 1, 1.0, 0, FillType.HORIZONTAL));
        upper.add(_add, GBCHelper.getGBC(2, 1, 1.0, 0, FillType.HORIZONTAL));
        upper.add(_table, GBCHelper.getGBC(0, 2, 4, 1, 1.0, 1.0, FillType.BOTH));
        upper.add(_remove, GBCHelper.getGBC(0, 3, 4, 1, 1.0, 0, FillType.HORIZONTAL));

        lower   =   new GroupBD();
        lower.add(source, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
        lower.add(sourceIP, GBCHelper.getGBC(2, 0, 1.0, 0.0, FillType.HORIZONTAL));

        add(upper, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        add(lower, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));

        constructDialogButtons();

    }

    private void constructDialogButtons() {

        // Fills the inherited dialog button array, and gives the Help button at index 2 its own
        // help tag.
        _buttons =  new ButtonBD[]  {   new StdButtonBD(ButtonType.OK),
                                        new StdButtonBD(ButtonType.CANCEL),
                                        new StdButtonBD(ButtonType.HELP)
                                         };
        _buttons[2].setHelpTag("global_settings_SNMP_dialog_SNMP_trap_host_edit");
    }

    /**
     * Applies the same enable and clear rule as the source field's onChange to the initial trap
     * source.
     */
    private void updateDlg() {
        _table.populateTrapSetting(_snmp);
        source.setVal(_snmp.getSnmpTrapSource());
        if(_snmp.getSnmpTrapSource().equals(TrapSource.specified)) {
            sourceIP.setEnabled(true);
            sourceIP.setVal(_snmp.getSnmpAgentAddress());
        } else {
            sourceIP.setVal(null);
            sourceIP.setEnabled(false);    
        }
    }

    /**
     * Writes the source first and then the address, which is null whenever the source is not
     * "specified". It then hands the whole object to the controller, whose DiceException aborts
     * OK.
     */
    private void updateSnmp() throws DiceException{
        _snmp.setSnmpTrapSource(source.getVal());
        _snmp.setSnmpAgentAddress(sourceIP.getVal());
        _snmpCtrl.setSnmp(_snmp);    
    }
    public void doOK() {
        try {
            updateSnmp();
        } catch (DiceException de) {
            UIDMessageDialog.showErrorDialog(
                        UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                        "SNMP Error",
                        de.getMessage());
            // Returning before super.doOK keeps the dialog open after the error is shown.
            return;
        }
        super.doOK();
    }

    /**
     * Instance field initializers run before the constructor body, so this is already set when
     * constructUI reads it for both button images.
     */
    private final String     imageName   = "images/arrowdown_bigblue.gif";
}
