/*
 * Keeps a device's interfaces in a hashtable keyed by name, plus lists of names that split them
 * into data ports, management ports and trunk ports. add puts each name into one of the first two
 * lists, depending on whether the name contains "Mgmt". The array getters rebuild their results by
 * looking up each listed name in the table. generateModifyCmds walks these lists against a backup
 * IfTable of the same shape and emits commands in three groups: non-ISC data ports first, ISC
 * ports next, management ports last.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.StringVector;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class IfTable implements Serializable {
    //h-table that holds the interface

    Hashtable _ifHash;
    /**
     * Names without "Mgmt", kept in the order add received them; no sorting happens here, and
     * getL2IfNames and getAllL2Interface follow this order.
     */
    StringVector _sortedL2IfNames;
    /**
     * Names containing "Mgmt", filled only by add.
     */
    StringVector _mgmtPortNames;
    /**
     * Filled only through addTrunkPort; add never touches this list.
     */
    StringVector _trunkIfNames;
    String _ISCPort1;
    String _ISCPort2;

    public IfTable() {
        init();
    }

    /**
     * Replaces the table and all three name lists with empty ones; the two ISC port strings keep
     * their values.
     */
    public void init() {
        _ifHash = new Hashtable();
        _sortedL2IfNames = new StringVector();
        _mgmtPortNames = new StringVector();
        _trunkIfNames = new StringVector();

    }

    /**
     * Passes each interface, together with the interface of the same name in backup, to its own
     * generateModifyCmds, which appends to cli. A name that is missing from backup is paired with
     * null.
     */
    protected void generateModifyCmds(ConfigValues cli, IfTable backup) {
        L2Interface[] l2Interfaces = getAllL2Interface();
        //Get all the non ISC interfaces
        for (int i = 0; i < l2Interfaces.length; i++) {
            if (!l2Interfaces[i].isISCPort1Set() && !l2Interfaces[i].isISCPort2Set()) {
                l2Interfaces[i].generateModifyCmds(cli, backup.getL2Interface(l2Interfaces[i].getName()));
            }
        }

        //Get the ISC interfaces
        for (int i = 0; i < l2Interfaces.length; i++) {
            // Second pass over the same array, so that interfaces flagged as ISC port 1 or 2 add
            // their commands after every other data port.
            if (l2Interfaces[i].isISCPort1Set() || l2Interfaces[i].isISCPort2Set()) {
                l2Interfaces[i].generateModifyCmds(cli, backup.getL2Interface(l2Interfaces[i].getName()));
            }
        }

        //Get the Ether Net management ports interfaces
        for (int i = 0; i < _mgmtPortNames.size(); i++) {

            // Management ports come last, and any name containing "Serial-Mgmt" is skipped, so
            // only the remaining management ports produce commands.
            if (_mgmtPortNames.elementAt(i).indexOf("Serial-Mgmt") == -1) {
                getL2Interface(_mgmtPortNames.elementAt(i)).generateModifyCmds(cli, backup.getL2Interface(_mgmtPortNames.elementAt(i)));
            }

        }

    }

    /**
     * Adding an existing name replaces its table entry but appends the name again, so the later
     * arrays would list it twice.
     */
    public void add(Interface intf) {
        _ifHash.put(intf.getName(), intf);
        if (intf.getName().indexOf("Mgmt") != -1) {
            _mgmtPortNames.add(intf.getName());
        } else {
            _sortedL2IfNames.add(intf.getName());
        }
    }

    /**
     * Swaps only the table entry and leaves the name lists alone, so the interface keeps its
     * position; it keys on the _name field, where add uses getName().
     */
    public void replace(Interface intf) {
        _ifHash.remove(intf._name);
        _ifHash.put(intf._name, intf);
    }

    public String[] getL2IfNames() {
        return _sortedL2IfNames.getAll();
    }

    /**
     * Lines up slot by slot with getL2IfNames; a listed name with no table entry leaves a null
     * slot.
     */
    public L2Interface[] getAllL2Interface() {
        String[] ifNames = _sortedL2IfNames.getAll();
        L2Interface[] l2Ifs = new L2Interface[_sortedL2IfNames.size()];

        for (int i = 0; i < ifNames.length; i++) {
            l2Ifs[i] = getL2Interface(ifNames[i]);
        }
        return l2Ifs;
    }

    public L2Interface[] getAllInterface() {
        String[] ifNames = _sortedL2IfNames.getAll();
        String[] mgmtPortNames = _mgmtPortNames.getAll();
        L2Interface[] l2Ifs = new L2Interface[_sortedL2IfNames.size() + _mgmtPortNames.size()];

        int i;
        // i carries over into the second loop, so management ports follow straight after the data
        // ports: with 3 data ports and 1 management port, slots 0 to 2 hold data ports and slot 3
        // the management port.
        for (i = 0; i < ifNames.length; i++) {
            l2Ifs[i] = getL2Interface(ifNames[i]);
        }
        for (int j = 0; j < mgmtPortNames.length; j++) {
            l2Ifs[i++] = getL2Interface(mgmtPortNames[j]);
        }
        return l2Ifs;
    }

    public Interface getInterface(String name) {
        return (Interface) _ifHash.get(name);
    }

    public L2Interface getL2Interface(String name) {
        return (L2Interface) getInterface(name);
    }

    public void setInterface(Interface intf) {
        _ifHash.put(intf.getName(), intf);
    }

    public void setISCPort1(String intf) {
        _ISCPort1 = intf;
    }

    public void setISCPort2(String intf) {
        _ISCPort2 = intf;
    }

    public L2Interface[] getMgmtPorts() {
        L2Interface[] mgmtPorts = new L2Interface[_mgmtPortNames.size()];
        for (int i = 0; i < _mgmtPortNames.size(); i++) {
            mgmtPorts[i] = (L2Interface) _ifHash.get(_mgmtPortNames.elementAt(i));
        }
        return mgmtPorts;
    }

    public L2Interface[] getTrunkPorts() {
        L2Interface[] trunkPorts = new L2Interface[_trunkIfNames.size()];
        for (int i = 0; i < _trunkIfNames.size(); i++) {
            trunkPorts[i] = (L2Interface) _ifHash.get(_trunkIfNames.elementAt(i));
        }
        return trunkPorts;
    }

    public void addTrunkPort(String name) {
        _trunkIfNames.add(name);
    }

    /**
     * Clears trunk mode through ifCntrl before dropping the trunk parameters and the list entry;
     * if setTrunk throws, neither of the later steps runs.
     */
    public void removeTrunkPort(String name, InterfaceController ifCntrl) throws DiceException {
        Interface port = getL2Interface(name);
        port.setTrunk(false, ifCntrl);
        port._trunkParam = null;
        Vector v = _trunkIfNames.getVector();
        v.remove(name);
    }

    //To Get the Vlan Ports as String for the specified Vlan
    public String getAccessPortsAsStr(int vlanid) {
        // Joins, with commas, the names of data ports whose VLAN equals vlanid, then cuts the
        // trailing comma. Ports "1/1" and "1/2" in VLAN 10 give "1/1,1/2"; no match gives an empty
        // string.
        StringBuffer buf = new StringBuffer();
        String[] l2Names = getL2IfNames();
        for (int i = 0; i < l2Names.length; i++) {
            if (getInterface(l2Names[i])._vlanNumber == vlanid) {
                buf.append(l2Names[i]);
                buf.append(",");
            }
        }
        String tmp = buf.toString();
        int index = tmp.lastIndexOf(",");
        if (index != -1) {
            return tmp.substring(0, index);
        }
        return buf.toString();
    }

    //To Get the Trunk Ports as String for the specified Vlan
    public String getTrunkPortsAsStr(int vlanid) {
        StringBuffer buf = new StringBuffer();
        // Same joining as getAccessPortsAsStr, but over the trunk list only.
        Interface[] trunkPorts = getTrunkPorts();
        for (int i = 0; i < trunkPorts.length; i++) {
            if (trunkPorts[i]._vlanNumber == vlanid) {
                buf.append(trunkPorts[i].getName());
                buf.append(",");
            }
        }
        String tmp = buf.toString();
        int index = tmp.lastIndexOf(",");
        if (index != -1) {
            return tmp.substring(0, index);
        }
        return buf.toString();
    }
    //To check if the specified interface is Console port
    public boolean isConsolePort(String ifName) {
        Interface intf = getInterface(ifName);
        // Decided by the interface's type value, whereas isEtherMgmtPort looks only at the name;
        // the name must be in the table.
        if (intf.getType().getValue() == IfType.console_Val) {
            return true;
        }
        return false;
    }
    //To check if the specified interface is Ethernet Management port
    public boolean isEtherMgmtPort(String ifName) {
        if (ifName.indexOf("Ethernet-Mgmt") != -1) {
            return true;
        }
        return false;
    }
    //to get the ISC port1 set on the device
    public String getISCPort1() {
        return _ISCPort1;
    }

    //to get the ISC port2 set on the device
    public String getISCPort2() {
        return _ISCPort2;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        // One line per interface: data ports first, then management ports.
        L2Interface[] l2Ifs = getAllInterface();
        for (int i = 0; i < l2Ifs.length; i++) {
            buf.append(l2Ifs[i].toString());
            buf.append("\n");
        }
        return buf.toString();
    }
}
