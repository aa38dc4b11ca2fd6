/*
 * Two-column table pairing each trap host IP with its community string, rebuilt from an Snmp on
 * every populateTrapSetting call.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IPAddress;

public class SnmpTrapSettingTable extends TableBD {

	StringColumnBD _community;

	IPAddressColumnBD _trapHost;

	public SnmpTrapSettingTable() {
		constructTable();
	}

	public void constructTable() {
		_trapHost = new IPAddressColumnBD();
		_trapHost._label = "Trap Host";
		_trapHost.setWidth("XXXXXXXXXXXXXXX");
		_community = new StringColumnBD();
		_community._label = "Community";
		add(_trapHost);
		add(_community);
	}

	public void populateTrapSetting(Snmp snmp) {
		clearRows();
		IPAddress[] names = snmp.getAllTrapHostIP();
		// A null host list leaves the table empty after refresh.
		if (names == null) {
			refresh();
			return;
		}
		for (int i = 0; i < names.length; i++) {
			addRow(names[i], snmp.getSnmpTrapCommunity(names[i]));
		}
		refresh();
	}

	/**
	 * Appending to both columns together keeps row i pairing host i with its community.
	 */
	private void addRow(IPAddress hostIp, String community) {
		_trapHost.appVal(hostIp);
		_community.appVal(community);
	}
}
