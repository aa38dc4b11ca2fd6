/*
 * Shows the SNMP trap settings read-only: a table of trap hosts and communities, the trap source
 * description with its IP address, and an Edit button. The constructor reads the Snmp from the
 * controller and fills every widget through updateGrp. Edit opens SnmpTrapHostDlg on the same
 * controller; once open returns, the group refetches the Snmp and refills the table and source
 * fields in place.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.TrapSource;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class SnmpTrapHostGrp extends GroupBD {

	private SnmpController _snmpCtrl;

	private Snmp _snmp;

	private SnmpTrapSettingTable _table;

	private GroupBD _group;

	private GroupBD _screen;

	private GroupBD _trapSource;

	private StringFieldBD _source;

	private IPAddressFieldBD _sourceIP;

	private ButtonBD _btn;

	private boolean edit;

	public SnmpTrapHostGrp(SnmpController snmpCtrl) {
		_snmpCtrl = snmpCtrl;
		_snmp = _snmpCtrl.getSnmp();
		constructTrapHost();
		constructUI();
		setLabel("Trap Host");
		edit = false;
	}

	private void constructUI() {
		// The layout is built again here, and this returned group is the one added, so the fields
		// set by this call are the widgets that updateGrp writes to.
		add(constructTrapHost(), GBCHelper.getGBC(0, 0, 1.0, 1.0,
				FillType.BOTH));
		updateGrp(_snmp);
	}

	private GroupBD constructTrapHost() {
		_table = new SnmpTrapSettingTable();
		_table.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		_table.populateTrapSetting(_snmp);
		_source = new StringFieldBD();
		_source._options.incl(FieldOption.READONLY);
		_source._alias = "Trap Source";

		_sourceIP = new IPAddressFieldBD();
		_sourceIP._options.incl(FieldOption.READONLY);
		_sourceIP._alias = "IP Address";
		_trapSource = new GroupBD();

		_trapSource.add(_source, GBCHelper.getGBC(0, 0, 0.0, 0.0,
				FillType.HORIZONTAL));
		_trapSource.add(_sourceIP, GBCHelper.getGBC(0, 1, 1.0, 0.0,
				FillType.HORIZONTAL));

		_btn = new ButtonBD() {
			public void m$action() throws Exception {
				editTraps();
			}
		};
		_btn._label = "Edit...";
		_screen = new GroupBD();
		_screen.add(_table, GBCHelper.getGBC(0, 0, 3, 1, 1.0, 1.0,
				FillType.BOTH));
		_screen.add(_trapSource, GBCHelper.getGBC(0, 1, 1, 1, 1.0, 0.0,
				FillType.HORIZONTAL));
		// Grid: the table spans three columns on row 0; row 1 holds the trap source fields in
		// column 0 and the button in column 2.
		_screen.add(_btn, GBCHelper.getGBC(2, 1, 1, 1, 1.0, 0.0, FillType.NONE));

		return _screen;
	}

	private void editTraps() {
		SnmpTrapHostDlg _dlg = new SnmpTrapHostDlg(_snmpCtrl);
		_dlg.open();
		// Reads the Snmp afresh from the controller instead of the one kept at construction, so
		// the display follows what the dialog stored.
		updateGrp(_snmpCtrl.getSnmp());

	}

	private void updateGrp(Snmp _snmp) {
		_source.setVal(_snmp.getSnmpTrapSource().getDescr());
		// The IP field is filled only for the specified source; any other source clears it to
		// null.
		if (_snmp.getSnmpTrapSource().equals(TrapSource.specified)) {
			_sourceIP.setVal(_snmp.getSnmpAgentAddress());
		} else {
			_sourceIP.setVal(null);
		}
		_table.populateTrapSetting(_snmp);
		refresh();
	}

}
