/*
 * Validates a single interface address row after the inherited conditional-mandatory check has
 * run. A mask that is given must parse and must not be all zeros, all ones or 255.255.255.254. A
 * missing mask is an error only when at least one of the primary, alias or peer address is set.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class InterfaceIPRowValidator extends CondMandatoryValidator {

    @Override
    public void validate(ConfigTableEntry entry, MDMObject obj_def,
            DataSet dataset, DataSet original) throws ValidateException {

		// check mandatory, as necessary
        super.validate(entry, obj_def, dataset, original);

        String ip = (String) ConfigEntryUtil.getColumnValue(entry, "PrimIpAddress");
        String aliasip = (String) ConfigEntryUtil.getColumnValue(entry, "Aliasipaddress");
        String peerip = (String) ConfigEntryUtil.getColumnValue(entry, "Peeripaddress");
        String netmask = (String) ConfigEntryUtil.getColumnValue(entry, "SubnetMask");

        // doCheck turns false only when all three addresses are null or empty. It matters only in
        // the missing-mask branch.
        boolean doCheck = true;
        if ((ip == null || ip.length() < 1) &&
                (aliasip == null || aliasip.length() < 1) &&
                (peerip == null || peerip.length() < 1)) {
            doCheck = false;
        }
        // A supplied mask is checked even when no address is set.
        if (netmask != null && netmask.length() >= 1) {
            try {
                int netmaskInt = Utils.arrayToInt(InetAddress.getByName(netmask).getAddress());
                if (netmaskInt == 0 || netmaskInt == 0xffffffff || netmaskInt == 0xfffffffe) {
                    throw new ValidateException("Netmask for IP address cannot be 0.0.0.0, 255.255.255.254 or 255.255.255.255");
                }
            } catch (UnknownHostException _ex) {
                // A mask that is not a literal address may trigger a name lookup, and a failed
                // lookup is reported here as a bad mask.
                throw new ValidateException("Bad subnet mask: " + _ex.getMessage());
            }
        } else {
            if (doCheck) {
                throw new ValidateException("Please select Netmask");
            }
        }
    }
}
