/*
 * Translates the peer ip address line of a BVI interface to and from its _peerIpAddress and
 * _peerNetmask fields, using bviPeerIp and bviPeerNetmask as value keys. Parsing accepts any
 * Interface, while creation and modification act only on BVIInterface objects. Creation emits one
 * action-1 command when both fields are set. Modification compares the pair with the backup and
 * returns at most one command rather than adding to cv.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/* PeerBVICmd Command class
 *
 * N New                         - 1
 * D Delete                      - 2
 */

public class PeerBVICmd extends Command {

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
        // peer line returns false and leaves the model untouched.
        if (cmdName.equals("peer") && cmd.containsKey("ip") && cmd.containsKey("address")) {
            // Address and mask are read from the same value keys that generateCLI writes, so a
            // generated command parses back into the same fields.
            vlan._peerIpAddress = new IPAddress(cmd.getValue("bviPeerIp"));
            vlan._peerNetmask = new Netmask(cmd.getValue("bviPeerNetmask"));

            return true;
        }

        return false;
    }

    // Generates a peer ip address CmdValues with the given action
    private CmdValues generateCLI(String ip, String mask, int action) {
        CmdValues cmd = new CmdValues("peer");
        // ip and address are keyword tokens whose value equals their key; the parser tests only
        // for their presence.
        cmd.addValue("ip", "ip");
        cmd.addValue("address", "address");
        cmd.addValue("bviPeerIp", ip);
        cmd.addValue("bviPeerNetmask", mask);

        cmd.setAction(action);

        return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
        if (cv == null || dataModel == null)
            return null;

        if (!(dataModel instanceof BVIInterface))
            return null;

        BVIInterface v = (BVIInterface)dataModel;

        // Both fields must be set, so a peer with only an address or only a mask emits nothing.
        if (v._peerIpAddress == null || v._peerNetmask == null)
            return null;

        return generateCLI(v._peerIpAddress.toString(), v._peerNetmask.toString(),1);
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    }

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
        if (cv == null)
            return null;

        if ( !(mo._current instanceof BVIInterface) || !(mo._backup instanceof BVIInterface))
            return null;

        BVIInterface current = (BVIInterface)mo._current;
        BVIInterface backup = (BVIInterface)mo._backup;

        // An unchanged address and mask produce no command.
        if (ModelUtil.objectEqual(current._peerIpAddress, backup._peerIpAddress) &&
                ModelUtil.objectEqual(current._peerNetmask, backup._peerNetmask)) {
            return null;
        }

        // A null current address or mask means the peer was removed, so the backup values go out
        // with action 2 when the backup had both. Any other change re-sends the current values with
        // action 1 and no separate delete.
        if (current._peerIpAddress == null || current._peerNetmask == null) {
            // With the backup also incomplete there is nothing to remove. For example, a current
            // peer with no mask and a changed address, compared with a backup that also had no
            // mask, returns null.
            if (backup._peerIpAddress == null || backup._peerNetmask == null)
                return null;
            return generateCLI(backup._peerIpAddress.toString(), backup._peerNetmask.toString(),2);
        } else {
            return generateCLI(current._peerIpAddress.toString(), current._peerNetmask.toString(),1);
        }
    }
}
