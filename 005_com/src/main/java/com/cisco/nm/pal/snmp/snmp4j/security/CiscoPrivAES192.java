package com.cisco.nm.pal.snmp.snmp4j.security;

import org.snmp4j.smi.OID;

/**
 * AES-192 privacy with the key extended the 3DES way, as some agents expect; registered under its
 * own protocol OID.
 */
public class CiscoPrivAES192 extends CiscoPrivAESWith3DESKey {
    private static final long serialVersionUID = 1L;

    public static final OID ID = new OID("1.3.6.1.4.1.9.12.6.1.1");

    public CiscoPrivAES192() {
        super(24);
    }

    @Override
    public OID getID() {
        return (OID) ID.clone();
    }
}
