package com.cisco.nm.dcm.cs.ems.erl.receiver.snmp;

import com.cisco.nm.dcm.cs.ems.erl.credentials.SnmpCredentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

/**
 * The SNMP Trap credentials.
 */
public class SnmpTrapCredentials extends SnmpCredentials {
    /** Used for serialization. */
    static final long serialVersionUID = 20051016123456L;

    /**
     * The only constructor. A new SnmpTrapCredentials is instantiated with a SNMP version.
     * 
     * @param snmpver
     *            The SNMP version.
     * @throws DcmEmsException
     */
    public SnmpTrapCredentials(int snmpver) throws DcmEmsException {
        super(snmpver);
    }

    /**
     * This method is for SNMPv2c. Set the trap community string.
     * 
     * @param pwd
     *            The community password.
     * @throws DcmEmsException
     *             if the community string is null or blank.
     */
    @Override
    public void setSnmpv2cCredential(String pwd) throws DcmEmsException {
        // Null and whitespace-only strings are both rejected, so a blank community never reaches
        // the stored trap community. The message includes the rejected value, which may be null.
        if (pwd == null || pwd.trim().length() == 0) {
            throw new DcmEmsException("Error: Invalid trap community string: " + pwd);
        }
        // Only the trap community is set here; a v2c trap credential carries nothing else.
        super.setTrapCommunity(pwd);
    }
}
