package com.cisco.nm.dice.pkgs.csmmgr.dm.features.arp;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Vector;

/**
 * The module's ARP table ("show module ContentSwitchingModule <slot> arp"): the addresses in it,
 * which no VLAN address of the module may take.
 */
public class arpTableModel extends ModelController implements CliResponseHandlerIf, Serializable {
    private Vector _ipAddresses = new Vector();
    private transient Containment _containmentModel;

    protected int nofInitialRequests() {
        return 1;
    }

    public void init() throws Exception {
        _containmentModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.enqRequest(new CliRequest(this,
            "show module ContentSwitchingModule " + Descr.slotNo + " arp", RequestPriority.DISCOVERY).setHandler(this));
        changeState(ModelState.CONSTRUCTED);
    }

    public void accept(InputStream in) throws Exception {
        Vector ips = new Vector();
        Table t = Scope.parseFixedWidthTable(new BufferedReader(new InputStreamReader(in)));
        for (int i = 0; t != null && i < t.length(); i++)
            ips.addElement(t.getRow(i).getElement(0));
        _ipAddresses = ips;
    }

    /** The IP addresses of the ARP table, as text. */
    public Vector getIPAddresses() {
        return _ipAddresses;
    }
}
