/*
 * Checks interface address rows about to be deployed against the device's current table. Each new
 * row borrows any null column from the current row with the same ID. The row is then rejected for
 * MAC sticky combined with reverse-path verification, or for any address combined with a bridge
 * group. A new primary address is also rejected if it has no mask, if it is its subnet's network
 * or broadcast address, or if it overlaps another current row's subnet. Nothing is checked when
 * either table is null or empty.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.util.TableValidatorIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.virtualcontext.AdminVCConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;

public class InterfaceIPTableValidator implements TableValidatorIf, AdminVCConstants {

    /**
     * No configuration is used, so the arguments are ignored.
     */
    public void setup(String[] tableName, String argument) {
    }

    public void validate(String tableName, DataTable newTable, DataTable curTable) throws ValidateException {
        if (newTable != null && newTable.size() != 0) {
            if (curTable != null && curTable.size() != 0) {
                // Rows are matched by ID, so each new row is compared with the current row that
                // has the same ID.
                Iterator itr = newTable.getRowIndexes().iterator();
                while (itr.hasNext()) {
                    String rowId = (String) itr.next();

                    try {
                        String new_ip_string = (String) newTable.getRowColumn(rowId, "PrimIpAddress");
                        String new_alias_ip_string = (String) newTable.getRowColumn(rowId, "Aliasipaddress");
                        String new_peer_ip_string = (String) newTable.getRowColumn(rowId, "Peeripaddress");
                        String current_ip_string = (String) curTable.getRowColumn(rowId, "PrimIpAddress");
                        String current_alias_ip_string = (String) curTable.getRowColumn(rowId, "Aliasipaddress");
                        String current_peer_ip_string = (String) curTable.getRowColumn(rowId, "Peeripaddress");
                        String newBridgeGroup =
                                (String) newTable.getRowColumn(rowId, "Bridgegroup");
                        String currentBridgeGroup =
                                (String) curTable.getRowColumn(rowId, "Bridgegroup");
                        String new_mask_string = (String) newTable.getRowColumn(rowId, "SubnetMask");
                        // The address is parsed before any null check. It is used only below, when
                        // the new row itself supplies a primary address. A non-literal string here
                        // can raise UnknownHostException.
                        InetAddress new_ip = InetAddress.getByName(new_ip_string);
                        String ismacSticky = (String) newTable.getRowColumn(rowId, "Ismacstickyenable");
                        String isRpf = (String) newTable.getRowColumn(rowId, "Ipverifyreversepath");
                        String iscurmacSticky = (String) curTable.getRowColumn(rowId, "Ismacstickyenable");
                        String iscurRpf = (String) curTable.getRowColumn(rowId, "Ipverifyreversepath");
                        if (ismacSticky == null) {
                            ismacSticky = iscurmacSticky;
                        }
                        if (isRpf == null) {
                            isRpf = iscurRpf;
                        }
                        // For example, if the new row sets Ipverifyreversepath to "true" and
                        // leaves Ismacstickyenable null while the current row has it "true", the
                        // row is rejected.
                        if (String.valueOf(true).equals(ismacSticky)) {
                            if (String.valueOf(true).equals(isRpf)) {
                                throw new ValidateException("Reverse Path Forwarding and Mac sticky " +
                                        "cannot be enabled at the same time, the features are mutually exclusive.");
                            }
                        }
                        // effective primary address for the layer 3 check only
                        String newIP = new_ip_string;
                        if (new_ip_string == null) {
                            newIP = current_ip_string;
                        }
                        if (new_alias_ip_string == null) {
                            new_alias_ip_string = current_alias_ip_string;
                        }
                        if (new_peer_ip_string == null) {
                            new_peer_ip_string = current_peer_ip_string;
                        }
                        if (newBridgeGroup == null) {
                            newBridgeGroup = currentBridgeGroup;
                        }
                        if (isLayer3(newIP, new_alias_ip_string, new_peer_ip_string) &&
                                (newBridgeGroup != null) && (newBridgeGroup.length() != 0)) {
                            throw new ValidateException("Cannot assign IP address and Bridge Group at the same time.");
                        } else if ((new_ip_string != null) && (new_ip_string.length() != 0)) {
                            if ((new_mask_string == null) || (new_mask_string.length() == 0)) {
                                // A mask is borrowed from the current row only when that row's
                                // status is not -1. Otherwise the new row must supply its own
                                // mask.
                                if (-1 != curTable.getRowStatus(rowId)) {
                                    new_mask_string = (String) curTable.getRowColumn(rowId, "SubnetMask");
                                }
                            }
                            if ((new_mask_string != null) && (new_mask_string.length() != 0)) {
                                InetAddress new_mask = InetAddress.getByName(new_mask_string);
                                if (isOverlapBroadcast(new_ip, new_mask)) {
                                    throw new ValidateException(
                                            new_ip.getHostAddress() + " is an Invalid IP address, overlap with broadcast address");
                                }

                                // The new subnet is compared only with rows of the current table.
                                // The row with the same ID, matched ignoring case, is skipped.
                                Iterator itr2 = curTable.getRowIndexes().iterator();
                                while (itr2.hasNext()) {
                                    String rowId2 = (String) itr2.next();
                                    if (rowId.equalsIgnoreCase(rowId2)) {
                                        continue;
                                    }
                                    String cur_ip_string = (String) curTable.getRowColumn(rowId2, "PrimIpAddress");
                                    // Parsing happens before the emptiness test below. An empty or
                                    // null string parses to the loopback address instead of
                                    // throwing, and that row is then skipped.
                                    InetAddress cur_ip = InetAddress.getByName(cur_ip_string);
                                    String cur_mask_string = (String) curTable.getRowColumn(rowId2, "SubnetMask");
                                    InetAddress cur_mask = InetAddress.getByName(cur_mask_string);
                                    if (cur_ip_string == null || cur_ip_string.length() == 0 ||
                                            cur_mask_string == null || cur_mask_string.length() == 0) {
                                        continue;
                                    }
                                    if (isOverlapSubnet(new_ip, new_mask, cur_ip, cur_mask) == true) {
                                        throw new ValidateException("Cannot configure " + new_ip.getHostAddress() +
                                                new_mask + "," +
                                                "because it overlaps with the subnet configured on interface vlan" +
                                                rowId2 + ".");
                                    }
                                }
                            } else {
                                throw new ValidateException("Please select network mask");
                            }
                        }
                    } catch (UnknownHostException _ex) {
                        // A parse failure of any address or mask in the row, new or current, ends
                        // validation with this message.
                        throw new ValidateException("Bad current address: " + _ex.getMessage());
                    }
                }
            }
        }
    }

    private boolean isOverlapSubnet(InetAddress new_ip, InetAddress new_mask, InetAddress cur_ip, InetAddress cur_mask) {
        int new_ip_int = Utils.arrayToInt(new_ip.getAddress());
        int new_mask_int = Utils.arrayToInt(new_mask.getAddress());
        int cur_ip_int = Utils.arrayToInt(cur_ip.getAddress());
        int cur_mask_int = Utils.arrayToInt(cur_mask.getAddress());

        if (((new_ip_int & cur_mask_int) == (cur_ip_int & cur_mask_int)) || // existing network overlap with new one
                ((new_ip_int & new_mask_int) == (cur_ip_int & new_mask_int))) { // new network overlap with the existing one.
            return true;
        }
        return false;
    }

    private boolean isOverlapBroadcast(InetAddress ip, InetAddress mask) {
        int ip_int = Utils.arrayToInt(ip.getAddress());
        int mask_int = Utils.arrayToInt(mask.getAddress());
        // True when the host bits are all zero or all one, i.e. the network or broadcast address.
        if (ip_int == (ip_int & mask_int) || ip_int == (ip_int | ~mask_int)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True as soon as any one of the three strings is non-empty. This decides whether a bridge
     * group conflicts.
     */
    private boolean isLayer3(String ipAddress, String aliasIpAddress, String peerIpAddress) {
        if (ipAddress != null && ipAddress.length() != 0) {
            return true;
        }
        if (aliasIpAddress != null && aliasIpAddress.length() != 0) {
            return true;
        }
        if (peerIpAddress != null && peerIpAddress.length() != 0) {
            return true;
        }
        return false;
    }
}
