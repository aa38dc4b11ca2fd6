/*
 * Translates the peer ip address line of a VLAN interface to and from its _peerIpAddress and
 * _peerNetmask fields, using vlanPeerIp and vlanPeerNetmask as value keys. Parsing accepts any
 * Interface, while creation and modification act only on VlanInterface objects. Creation emits one
 * action-1 command when both fields are set. Modification returns at most one command: the new
 * pair, or the old pair with action 2 when the new one is incomplete.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/* PeerCmd Command class
 *
 * N New                         - 1
 * D Delete                      - 2
 */

public class PeerCmd extends Command {

    public boolean isMajor(){
        return false;
    }

    // Populates dataModel from cmd.
    public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
        if (dataModel == null || cmd == null)
            return false;

        if (!(dataModel instanceof Interface)) {
            return false;
        }

        Interface vlan = (Interface)dataModel;

        String cmdName = cmd.getCmdName();
        if (cmdName == null) {
            return false;
        }

        // The line must be a peer command carrying both the ip and address keyword keys; any other
        // line returns false without changing the model.
        if (cmdName.equals("peer") && cmd.containsKey("ip") && cmd.containsKey("address")) {
            // These value keys match the ones generateCLI writes, so generated and parsed commands
            // agree.
            vlan._peerIpAddress = new IPAddress(cmd.getValue("vlanPeerIp"));
            vlan._peerNetmask = new Netmask(cmd.getValue("vlanPeerNetmask"));

            return true;
        }

        return false;
    }

    // Generates a peer ip address CmdValues with the given action
    private CmdValues generateCLI(String ip, String mask, int action) {
        CmdValues cmd = new CmdValues("peer");
        // ip and address are keyword tokens stored with their own name as value, which is what the
        // containsKey test in parsing looks for.
        cmd.addValue("ip", "ip");
        cmd.addValue("address", "address");
        cmd.addValue("vlanPeerIp", ip);
        cmd.addValue("vlanPeerNetmask", mask);

        cmd.setAction(action);

        return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
        if (cv == null || dataModel == null)
            return null;

        if (!(dataModel instanceof VlanInterface))
            return null;

        VlanInterface v = (VlanInterface)dataModel;

        // Both fields are required, so a half-set peer emits nothing at creation.
        if (v._peerIpAddress == null || v._peerNetmask == null)
            return null;

        return generateCLI(v._peerIpAddress.toString(), v._peerNetmask.toString(),1);
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    }

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
        if (cv == null)
            return null;

        if ( !(mo._current instanceof VlanInterface) || !(mo._backup instanceof VlanInterface))
            return null;

        VlanInterface current = (VlanInterface)mo._current;
        VlanInterface backup = (VlanInterface)mo._backup;

        // An unchanged address and mask return null before any command is built.
        if (ModelUtil.objectEqual(current._peerIpAddress, backup._peerIpAddress) &&
                ModelUtil.objectEqual(current._peerNetmask, backup._peerNetmask)) {
            return null;
        }

        // A complete current pair is always sent with action 1, whatever the backup held. For
        // example, changing the address from one value to another emits a single action-1 command
        // with the new values.
        if (current._peerIpAddress != null && current._peerNetmask != null) {
            return generateCLI(current._peerIpAddress.toString(), current._peerNetmask.toString(),1);
        } else if (backup._peerIpAddress != null && backup._peerNetmask != null) {
            // The current pair is incomplete, so the peer counts as removed, and the complete
            // backup pair is sent with action 2.
            return generateCLI(backup._peerIpAddress.toString(), backup._peerNetmask.toString(),2);
        } else {
            // Neither side has a complete pair, so nothing is emitted.
            return null;
        }
    }
}
