/*
 * Defines an extensible enumeration of device attribute types on top of DescrBase. Each built-in
 * constant hands the shared value-keyed map to its DescrBase constructor and is listed in the _All
 * array. A label-keyed map is built lazily from _All. extendWith adds entries at run time, keeping
 * both maps and _All in step, and the static lookups read from these tables. Static initialisation
 * order matters: _ValueMap must exist before the constants are built, and _All must come after
 * them.
 */
package com.cisco.nm.xms.xdi.daa;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class DAAType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants, so it already exists when each constant's constructor passes
     * it on; if it were declared later, the constructors would receive null.
     */
    private static Map _ValueMap = new HashMap();

    /**
     * Built only on first need, by lookupEnum(String) or extendWith, from whatever _All holds
     * then; extendWith keeps it current afterwards.
     */
    private static Map _LabelMap = null;

    /**
     * The codes run from 0 to 35 without gaps, in the same order as the constants appear in _All.
     */
    public static final int MANAGEMENT_IP_ADDRESS_Val = 0;
    public static final int HOST_NAME_Val = 1;
    public static final int DOMAIN_NAME_Val = 2;
    public static final int DISPLAY_NAME_Val = 3;
    public static final int DEVICE_IDENTITY_Val = 4;
    public static final int NAT_ID_Val = 5;
    public static final int NMS_SERVER_ADDRESS_Val = 6;
    public static final int SYSOBJECTID_Val = 7;
    public static final int MDF_TYPE_Val = 8;
    public static final int DCR_DEVICE_TYPE_Val = 9;
    public static final int SNMP_TIMEOUT_Val = 10;
    public static final int SNMP_RETRIES_Val = 11;
    public static final int SNMP_V2_RO_COMM_STRING_Val = 12;
    public static final int SNMP_V2_RW_COMM_STRING_Val = 13;
    public static final int SNMP_V3_ENGINE_ID_Val = 14;
    public static final int SNMP_V3_PASSWORD_Val = 15;
    public static final int SNMP_V3_USER_ID_Val = 16;
    public static final int SNMP_V3_AUTH_ALGORITHM_Val = 17;
    public static final int AUS_DEVICE_IDENTITY_Val = 18;
    public static final int AUS_URL_Val = 19;
    public static final int AUS_PASSWORD_Val = 20;
    public static final int AUS_USERNAME_Val = 21;
    public static final int AUS_PARENT_ID_Val = 22;
    public static final int DSBU_MEMBER_NUMBER_Val = 23;
    public static final int DSBU_PARENT_ID_Val = 24;
    public static final int HTTP_PASSWORD_Val = 25;
    public static final int HTTP_USERNAME_Val = 26;
    public static final int PRIMARY_ENABLE_USERNAME_Val = 27;
    public static final int PRIMARY_ENABLE_PASSWORD_Val = 28;
    public static final int PRIMARY_PASSWORD_Val = 29;
    public static final int PRIMARY_USERNAME_Val = 30;
    public static final int RXBOOT_MODE_PASSWORD_Val = 31;
    public static final int RXBOOT_MODE_USERNAME_Val = 32;
    public static final int TELNET_TIMEOUT_Val = 33;
    public static final int RCP_USER_Val = 34;
    public static final int CLI_PROMPT_Val = 35;

    /**
     * Used only by extendWith, which fills the inherited fields directly and registers the new
     * entry in both maps itself.
     */
    private DAAType() {}

    private DAAType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends labels as new entries, with labels driving the loop. values and descrs may be
     * shorter: a missing value continues upward from the previous one, and a missing description
     * stays unset. A value already present under the same label is skipped, so repeating an
     * extension adds nothing. The same value under another label, or a new value whose label is
     * taken, throws.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // Sized for the case where every label is new; the unused tail is trimmed at the end.
        DAAType[] tmp = new DAAType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int value;
        String label;
        DAAType e;
        Object o;

        // dst is the next free slot in tmp and ends up as the new length of _All.
        int dst = _All.length;

        // Seeds the automatic numbering from the last entry. With the built-in set and an empty
        // values array, labels A and B get 36 and 37; with values {50} and three labels, they get
        // 50, 51 and 52.
        value = _All[(_All.length - 1)]._value;
        for (int i = 0; i < labels.length; i++) {
            label = labels[i];
            if (i < values.length)
                value = values[i];
            else {
                // value still holds the previous label's code here, even when that label was
                // skipped as a duplicate.
                value++;
            }
            e = new DAAType();
            e._value = value;
            e._label = label;
            // The index is the size of the value map before this entry is added.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            // The value check comes first, so a match carrying the same label is skipped instead
            // of rejected.
            o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((DAAType) o)._label.equals(label)) {
                    throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
                }
            } else {
                // Reached only for an unused value; putting a taken label would replace its
                // existing mapping in the label map.
                o = _LabelMap.get(label);
                if (o != null) {
                    throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
                }

                // Both maps and tmp are updated together, so lookups by value, by label and by
                // position all see the new entry.
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[(dst++)] = e;
            }
        }

        // _All is replaced rather than grown in place, so an array returned by an earlier getAll
        // call keeps the old contents.
        _All = new DAAType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * The instance lookups delegate to the static tables, so every instance reads the same shared
     * state.
     */
    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Returns null for an unknown label; the first call builds the label map from _All.
     */
    public static DAAType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (DAAType) _LabelMap.get(label);
    }

    /**
     * Returns null for an unknown value.
     */
    public static DAAType lookupEnum(int value) {
        return (DAAType) _ValueMap.get(new Integer(value));
    }

    /**
     * Never returns null: an unknown value such as 99 yields the text DAAType(99).
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? new StringBuffer().append("DAAType(").append(value).append(")").toString() : ((DAAType) o)._label;
    }

    /**
     * Treats the argument as a position in _All; a null, negative or too-large position gives
     * null. Until extendWith runs, position and value coincide, so lookupIndex(new Integer(7))
     * returns SYSOBJECTID.
     */
    public static DAAType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if ((0 <= i) && (i < _All.length)) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns the internal array itself, so callers must not write into it.
     */
    public static DAAType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final DAAType MANAGEMENT_IP_ADDRESS = new DAAType(MANAGEMENT_IP_ADDRESS_Val, "MANAGEMENT_IP_ADDRESS", "MANAGEMENT_IP_ADDRESS");
    public static final DAAType HOST_NAME = new DAAType(HOST_NAME_Val, "HOST_NAME", "HOST_NAME");
    public static final DAAType DOMAIN_NAME = new DAAType(DOMAIN_NAME_Val, "DOMAIN_NAME", "DOMAIN_NAME");
    public static final DAAType DISPLAY_NAME = new DAAType(DISPLAY_NAME_Val, "DISPLAY_NAME", "DISPLAY_NAME");
    public static final DAAType DEVICE_IDENTITY = new DAAType(DEVICE_IDENTITY_Val, "DEVICE_IDENTITY", "DEVICE_IDENTITY");
    public static final DAAType NAT_ID = new DAAType(NAT_ID_Val, "NAT_ID", "NAT_ID");
    public static final DAAType NMS_SERVER_ADDRESS = new DAAType(NMS_SERVER_ADDRESS_Val, "NMS_SERVER_ADDRESS", "Responsible NMS server for configuration and software imagesdevice categorization");
    public static final DAAType SYSOBJECTID = new DAAType(SYSOBJECTID_Val, "SYSOBJECTID", "SYSOBJECTID");
    public static final DAAType MDF_TYPE = new DAAType(MDF_TYPE_Val, "MDF_TYPE", "MDF_TYPE");
    public static final DAAType DCR_DEVICE_TYPE = new DAAType(DCR_DEVICE_TYPE_Val, "DCR_DEVICE_TYPE", "DCR_DEVICE_TYPE");
    public static final DAAType SNMP_TIMEOUT = new DAAType(SNMP_TIMEOUT_Val, "SNMP_TIMEOUT", "SNMP_TIMEOUT");
    public static final DAAType SNMP_RETRIES = new DAAType(SNMP_RETRIES_Val, "SNMP_RETRIES", "SNMP_RETRIES");
    public static final DAAType SNMP_V2_RO_COMM_STRING = new DAAType(SNMP_V2_RO_COMM_STRING_Val, "SNMP_V2_RO_COMM_STRING", "SNMP_V2_RO_COMM_STRING");
    public static final DAAType SNMP_V2_RW_COMM_STRING = new DAAType(SNMP_V2_RW_COMM_STRING_Val, "SNMP_V2_RW_COMM_STRING", "SNMP_V2_RW_COMM_STRING");
    public static final DAAType SNMP_V3_ENGINE_ID = new DAAType(SNMP_V3_ENGINE_ID_Val, "SNMP_V3_ENGINE_ID", "SNMP_V3_ENGINE_ID");
    public static final DAAType SNMP_V3_PASSWORD = new DAAType(SNMP_V3_PASSWORD_Val, "SNMP_V3_PASSWORD", "SNMP_V3_PASSWORD");
    public static final DAAType SNMP_V3_USER_ID = new DAAType(SNMP_V3_USER_ID_Val, "SNMP_V3_USER_ID", "SNMP_V3_USER_ID");
    public static final DAAType SNMP_V3_AUTH_ALGORITHM = new DAAType(SNMP_V3_AUTH_ALGORITHM_Val, "SNMP_V3_AUTH_ALGORITHM", "SNMP_V3_AUTH_ALGORITHM");
    public static final DAAType AUS_DEVICE_IDENTITY = new DAAType(AUS_DEVICE_IDENTITY_Val, "AUS_DEVICE_IDENTITY", "AUS_DEVICE_IDENTITY");
    public static final DAAType AUS_URL = new DAAType(AUS_URL_Val, "AUS_URL", "AUS_URL");
    public static final DAAType AUS_PASSWORD = new DAAType(AUS_PASSWORD_Val, "AUS_PASSWORD", "AUS_PASSWORD");
    public static final DAAType AUS_USERNAME = new DAAType(AUS_USERNAME_Val, "AUS_USERNAME", "AUS_USERNAME");
    public static final DAAType AUS_PARENT_ID = new DAAType(AUS_PARENT_ID_Val, "AUS_PARENT_ID", "AUS_PARENT_ID");
    public static final DAAType DSBU_MEMBER_NUMBER = new DAAType(DSBU_MEMBER_NUMBER_Val, "DSBU_MEMBER_NUMBER", "DSBU_MEMBER_NUMBER");
    public static final DAAType DSBU_PARENT_ID = new DAAType(DSBU_PARENT_ID_Val, "DSBU_PARENT_ID", "DSBU_PARENT_ID");
    public static final DAAType HTTP_PASSWORD = new DAAType(HTTP_PASSWORD_Val, "HTTP_PASSWORD", "HTTP_PASSWORD");
    public static final DAAType HTTP_USERNAME = new DAAType(HTTP_USERNAME_Val, "HTTP_USERNAME", "HTTP_USERNAME");
    public static final DAAType PRIMARY_ENABLE_USERNAME = new DAAType(PRIMARY_ENABLE_USERNAME_Val, "PRIMARY_ENABLE_USERNAME", "PRIMARY_ENABLE_USERNAME");
    public static final DAAType PRIMARY_ENABLE_PASSWORD = new DAAType(PRIMARY_ENABLE_PASSWORD_Val, "PRIMARY_ENABLE_PASSWORD", "PRIMARY_ENABLE_PASSWORD");
    public static final DAAType PRIMARY_PASSWORD = new DAAType(PRIMARY_PASSWORD_Val, "PRIMARY_PASSWORD", "PRIMARY_PASSWORD");
    public static final DAAType PRIMARY_USERNAME = new DAAType(PRIMARY_USERNAME_Val, "PRIMARY_USERNAME", "PRIMARY_USERNAME");
    public static final DAAType RXBOOT_MODE_PASSWORD = new DAAType(RXBOOT_MODE_PASSWORD_Val, "RXBOOT_MODE_PASSWORD", "RXBOOT_MODE_PASSWORD");
    public static final DAAType RXBOOT_MODE_USERNAME = new DAAType(RXBOOT_MODE_USERNAME_Val, "RXBOOT_MODE_USERNAME", "RXBOOT_MODE_USERNAME");
    public static final DAAType TELNET_TIMEOUT = new DAAType(TELNET_TIMEOUT_Val, "TELNET_TIMEOUT", "TELNET_TIMEOUT");
    public static final DAAType RCP_USER = new DAAType(RCP_USER_Val, "RCP_USER", "RCP_USER");
    public static final DAAType CLI_PROMPT = new DAAType(CLI_PROMPT_Val, "CLI_PROMPT", "CLI_PROMPT");

    /**
     * Declared after the constants so that it captures them; if declared earlier it would hold
     * nulls. This order fixes the positions lookupIndex uses, and the last entry seeds the
     * numbering in extendWith.
     */
    private static DAAType[] _All = {
            MANAGEMENT_IP_ADDRESS,
            HOST_NAME,
            DOMAIN_NAME,
            DISPLAY_NAME,
            DEVICE_IDENTITY,
            NAT_ID,
            NMS_SERVER_ADDRESS,
            SYSOBJECTID,
            MDF_TYPE,
            DCR_DEVICE_TYPE,
            SNMP_TIMEOUT,
            SNMP_RETRIES,
            SNMP_V2_RO_COMM_STRING,
            SNMP_V2_RW_COMM_STRING,
            SNMP_V3_ENGINE_ID,
            SNMP_V3_PASSWORD,
            SNMP_V3_USER_ID,
            SNMP_V3_AUTH_ALGORITHM,
            AUS_DEVICE_IDENTITY,
            AUS_URL,
            AUS_PASSWORD,
            AUS_USERNAME,
            AUS_PARENT_ID,
            DSBU_MEMBER_NUMBER,
            DSBU_PARENT_ID,
            HTTP_PASSWORD,
            HTTP_USERNAME,
            PRIMARY_ENABLE_USERNAME,
            PRIMARY_ENABLE_PASSWORD,
            PRIMARY_PASSWORD,
            PRIMARY_USERNAME,
            RXBOOT_MODE_PASSWORD,
            RXBOOT_MODE_USERNAME,
            TELNET_TIMEOUT,
            RCP_USER,
            CLI_PROMPT};
}
