/*
 * Defines the SMI access and status codes as small byte constants with printable names, and tells
 * which access codes allow writing.
 */
package com.cisco.nm.util.mibservice;

/**
 * SMI related defines
 */
public class SMI {

    public static final byte unknown_access        = 0x00;
    public static final byte not_accessible        = 0x01;
    public static final byte read_only             = 0x02;
    public static final byte read_write            = 0x03;
    public static final byte write_only            = 0x04;
    public static final byte accessible_for_notify = 0x05;
    public static final byte read_create           = 0x06;
    /**
     * Indexed by access code, so accessString[read_create] (6) is "read-create"; the order must
     * match the constants above.
     */
    public static final String[] accessString = { "unknown-access",
						  "not-accessible",
						  "read-only",
						  "read-write",
						  "write-only",
						  "accessible-for-notify",
						  "read-create" };
    
    /**
     * True only for read_write (3), write_only (4) and read_create (6); read_only and
     * accessible_for_notify give false.
     */
    public static boolean isWriteAccess(byte access) {
	return access == read_write
	    || access == write_only
	    || access == read_create;
    }

    public static final byte unknown_status = 0x00;
    public static final byte mandatory      = 0x01;
    public static final byte current        = 0x02;
    public static final byte optional       = 0x03;
    public static final byte deprecated     = 0x04;
    public static final byte obsolete       = 0x05;
    /**
     * Indexed by status code, e.g. statusString[deprecated] (4) is "deprecated".
     */
    public static final String[] statusString = { "unknown-status",
						  "mandatory",
						  "current",
						  "optional",
						  "deprecated",
						  "obsolete"};

    //access code names, indexed by access value
    public static final String[] accessCode = { "UNKNOWN_ACCESS",  //0
						"NOT_ACCESSIBLE",  //1
						"READ_ONLY",       //2
						"READ_WRITE",      //3
						"WRITE_ONLY",      //4
						"ACCESSIBLE_FOR_NOTIFY",
						"READ_CREATE" };

    public static final Class _Class = SMI.class;

}
