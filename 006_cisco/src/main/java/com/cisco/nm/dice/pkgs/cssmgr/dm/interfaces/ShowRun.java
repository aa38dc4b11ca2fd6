/*
 * Applies a device's running-configuration output to the interface objects held by an
 * InterfaceController. accept waits for the associated Request to finish and takes the
 * controller's IfTable. It then streams the parsed commands and hands each interface command to
 * populate, which sets description, trunk, VLAN, idle, ISC-port and physical settings on the
 * matching Interface. populate writes ISC ports to the table stored by accept, so accept must run
 * first. Exceptions from reading or parsing are printed rather than passed on.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class ShowRun
         implements ShowRunResponseHandlerIf, ExceptionReceiverIf {

    /**
     * Marked transient, so Java serialization skips these two fields; _ifTable is filled only
     * inside accept.
     */
    transient InterfaceController _ifController;
    transient IfTable _ifTable;
    Request _request;

    public ShowRun(InterfaceController ifController, Request req) {
        _ifController = ifController;
        _request = req;
    }

    public void accept(CmdValuesStream cvs)
            throws Exception {
        try {
            Interface intf = null;

            ConfigValues subCmds = null;
            CmdValues cmd = null;
            CmdValues subCmd = null;

            // Blocks until the request completes, so the table read next already holds the
            // interface objects; reading it earlier could find no matching interface.
            _request.waitForCompletion();

            _ifTable = _ifController.getIfTable();

            // Interface value objects are now stored in the resultant ifTable.
            // The next step is to read the show run values and configure each
            // interface accordingly.
            while ((cmd = cvs.read()) != null) {
                // Only top-level interface commands are applied; every other command in the stream
                // is read and skipped.
                if (cmd.getCmdName().equals("interface")) {
                    intf = _ifTable.getInterface(cmd.getValue("ifDescr"));
                    populate(cmd, intf);
                }
            }
        }
        catch (Exception ex) {
            // Any failure, including a number that does not parse, ends the loop here, so
            // interfaces after the failing one stay unpopulated.
            ex.printStackTrace();
        }
    }

    /**
     * Walks the interface's mode subcommands in order; subcommands with unrecognised names are
     * ignored.
     */
    public void populate(CmdValues cmd, Interface intf) {

        ConfigValues subCmds = cmd.getModeCmdsValues();
        CmdValues subCmd = null;

        for (int i = 0; i < subCmds.numCmds(); i++) {
            subCmd = subCmds.getCmdValues(i);

            if (subCmd.getCmdName().equals("description")) {
                intf._descr = removeQuotes(subCmd.getValue("descr"));
            }
            else if (subCmd.getCmdName().equals("trunk")) {
                intf._isTrunk = true;
                // A fresh TrunkParam replaces any earlier one, and the interface name is recorded
                // in the table's trunk list.
                intf._trunkParam = new TrunkParam();
                _ifController.getIfTable()._trunkIfNames.add(intf._name);

            }                   // end of cmd trunk
            else if (subCmd.getCmdName().equals("vlan")) {

                // Relies on a trunk subcommand earlier in the same interface block having created
                // _trunkParam; each vlan line adds its number, e.g. vlan 500 adds 500 to the
                // allowed set.
                intf._trunkParam.populate(subCmd);
            }
            else if (subCmd.getCmdName().equals("bridge") &&
                    (subCmd.getValue("bridgeParam") != null) &&
                    (subCmd.getValue("bridgeParam").equals("vlan"))) {

                intf._vlanNumber = Integer.parseInt(subCmd.getValue("paramValue"));
            }
            else if (subCmd.getCmdName().equals("max-idle")) {
                intf._maxIdleTime = Integer.parseInt(subCmd.getValue("idleTime"));

            }
            else if (subCmd.getCmdName().equals("isc-port-one")) {
                intf._iscPort1Set = true;
                // The table keeps one name per ISC port, so a later interface carrying the same
                // subcommand overwrites it.
                _ifTable._ISCPort1 = intf._name;

            }
            else if (subCmd.getCmdName().equals("isc-port-two")) {
                intf._iscPort2Set = true;
                _ifTable._ISCPort2 = intf._name;

            }
            else if (subCmd.getCmdName().equals("redundancy-phy")) {
                intf._phyRedundantSet = true;

            }
            else if (subCmd.getCmdName().equals("phy")) {
                // Disabled auto-negotiation turns flow control off; any other phy setting is read
                // as a single duplex value, from which speed, duplex and, when the type equals
                // IfType.ge_Val, pause type are all derived.
                if (subCmd.containsKey("auto-negotiate") &&
                        subCmd.getValue("value").equals("disable")) {
                    intf._flowControl = false;

                }
                else {
                    intf._cfgSpeed = Interface.getSpeed(subCmd.getValue("duplex"));
                    intf._cfgDuplex = Interface.getDuplex(subCmd.getValue("duplex"));

                    if (intf._type.getValue() == IfType.ge_Val) {
                        intf._pauseType = Interface.getPauseType(subCmd.getValue("duplex"));
                    }

                }

            }

        } // end of for each cmd in if
    }

    public void receive(Exception ex) {
        ex.printStackTrace();
    }

// HELPER FUNCTIONS
    public String removeQuotes(String descr) {
        // Once any double quote appears, the first and last characters are dropped, so a value
        // wrapped in double quotes loses them.
        int index = descr.indexOf("\"");
        if (index != -1) {
            return descr.substring(1, descr.length() - 1);
        }
        else {
            return descr;
        }
    }

} // end of class ShowRun
