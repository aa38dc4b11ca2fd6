/*
 * Defines an extensible enumeration of configuration variable identifiers. Each instance carries
 * an int value, a label and a description text. The built-in instances are created at class load
 * and collected into the static _All array in value order. _ValueMap is keyed by boxed value, and
 * _LabelMap, built from _All on first need, is keyed by label. Lookups go by value, by label or by
 * position in _All, and extendWith appends entries at run time while keeping both maps and _All in
 * step; the column, field and set classes read the same _All array.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Variables
extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialized before the constants below: static initializers run in textual order and
     * each constructor hands this map to the base constructor, so declaring it later would pass
     * null.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Left null at load because _All is assigned only after the constants, at the end of the
     * class; lookupEnum(String) and extendWith build it from _All on first use.
     */
    private static Map _LabelMap = null;
    /**
     * Plain int mirrors of each constant's value, usable where a compile-time constant is needed
     * such as switch cases; each must match the value passed to the matching constructor below.
     */
    public static final int ARP_INTERVAL_Val = 0;
    public static final int ARP_LEARNED_INTERVAL_Val = 1;
    public static final int ARP_GRATUITOUS_INTERVAL_Val = 2;
    public static final int ARP_RATE_Val = 3;
    public static final int ARP_RETRIES_Val = 4;
    public static final int ARP_LEARN_MODE_Val = 5;
    public static final int ARP_REPLY_FOR_NO_INSERVICE_VIP_Val = 6;
    public static final int ADVERTISE_RHI_FREQ_Val = 7;
    public static final int AGGREGATE_BACKUP_SF_STATE_TO_VS_Val = 8;
    public static final int COOKIE_INSERT_EXPIRATION_DATE_Val = 9;
    public static final int DEST_UNREACHABLE_MASK_Val = 10;
    public static final int FT_FLOW_REFRESH_INT_Val = 11;
    public static final int GSLB_LICENSE_KEY_Val = 12;
    public static final int GSLB_KALAP_UDP_PORT_Val = 13;
    public static final int GSLB_KALAP_PROBE_FREQ_Val = 14;
    public static final int GSLB_KALAP_PROBE_RETRIES_Val = 15;
    public static final int GSLB_ICMP_PROBE_FREQ_Val = 16;
    public static final int GSLB_ICMP_PROBE_RETRIES_Val = 17;
    public static final int GSLB_HTTP_PROBE_FREQ_Val = 18;
    public static final int GSLB_HTTP_PROBE_RETRIES_Val = 19;
    public static final int GSLB_DNS_PROBE_FREQ_Val = 20;
    public static final int GSLB_DNS_PROBE_RETRIES_Val = 21;
    public static final int HTTP_CASE_SENSITIVE_MATCHING_Val = 22;
    public static final int HTTP_URL_COOKIE_DELIMITERS_Val = 23;
    public static final int INBAND_STATE_CHANGED_MSG_RATE_Val = 24;
    public static final int INFINITE_IDLE_TIME_MAXCONNS_Val = 25;
    public static final int MAX_PARSE_LEN_MULTIPLIER_Val = 26;
    public static final int MSTS_RDP_VIP_LIST_Val = 27;
    public static final int MAX_VSERVERS_PER_VIP_Val = 28;
    public static final int NAT_CLIENT_HASH_SOURCE_PORT_Val = 29;
    public static final int NO_RESET_UNIDIRECTIONAL_FLOWS_Val = 30;
    public static final int REAL_SLOW_START_ENABLE_Val = 31;
    public static final int ROUTE_UNKNOWN_FLOW_PKTS_Val = 32;
    public static final int CSM_FAST_FIN_TIMEOUT_Val = 33;
    public static final int SASP_CSM_UNIQUE_ID_Val = 34;
    public static final int SASP_FIRST_BIND_ID_Val = 35;
    public static final int SASP_GWM_BIND_ID_MAX_Val = 36;
    public static final int SASP_SCALE_WEIGHTS_Val = 37;
    public static final int SSL_DEFAULT_STICKY_Val = 38;
    public static final int SWITCHOVER_RP_ACTION_Val = 39;
    public static final int SWITCHOVER_SP_ACTION_Val = 40;
    public static final int SYN_COOKIE_INTERVAL_Val = 41;
    public static final int SYN_COOKIE_THRESHOLD_Val = 42;
    public static final int TCP_ACCEPT_RST_EQU_NEXT_GET_SEQ_Val = 43;
    public static final int TCP_MSS_OPTION_Val = 44;
    public static final int TCP_WND_SIZE_OPTION_Val = 45;
    public static final int VSERVER_ICMP_ALWAYS_RESPOND_Val = 46;
    public static final int XML_CONFIG_AUTH_TYPE_Val = 47;
    public static final int SECURE_HTTP_PORT_Val = 48;
    public static final int SECURE_HTTP_SSL_METHOD_Val = 49;
    public static final int SECURE_HTTP_TFTP_HOST_IPADDRESS_Val = 50;
    public static final int SECURE_HTTP_SERVER_CERTIFICATE_Val = 51;
    public static final int SECURE_HTTP_PRIV_KEY_FILE_Val = 52;
    public static final int SECURE_SASP_ENABLE_Val = 53;
    public static final int SECURE_SASP_SSL_METHOD_Val = 54;
    public static final int SECURE_SASP_TFTP_HOST_IPADDRESS_Val = 55;
    public static final int SECURE_SASP_SERVER_CERTIFICATE_Val = 56;
    public static final int SECURE_SASP_PRIV_KEY_FILE_Val = 57;

    /**
     * Used only by extendWith, which sets the value, label, index and description fields directly
     * and registers the entry in both maps itself.
     */
    private Variables() {
    }

    private Variables(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends entries for the given labels, using values[i] and descrs[i] where present, so those
     * arrays may be shorter than labels. A value already present under the same label is skipped
     * silently. The same value under another label, or a new value whose label is taken, throws
     * Exception. The maps keep entries added before such an exception, but _All is replaced only
     * after the loop completes.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        // Sized for the case where every label is new; skipped duplicates leave unused slots that
        // the final copy trims.
        Variables[] tmp = new Variables[_All.length + labels.length];
        System.arraycopy(((Object)_All), 0, (Object)tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering continues from the last entry in _All, not from the largest value; with only
        // the built-in table that is 57.
        int value = _All[_All.length - 1]._value;
        int i = 0;
        while (i < labels.length) {
            Variables entry;
            String label = labels[i];
            // An entry without an explicit value takes one more than the previous value, explicit
            // or not: after the built-ins, values {100} with labels {A, B} give A 100 and B 101,
            // while an empty values array gives A 58.
            value = i < values.length ? values[i] : ++value;
            entry = new Variables();
            entry._value = value;
            entry._label = label;
            // Uses the count of registered values as the index, which equals this entry's slot dst
            // in _All as long as the map and _All hold the same entries.
            entry._index = _ValueMap.size();
            if (i < descrs.length) {
                entry._descr = descrs[i];
            }
            // The value check comes first, so repeating an existing value with its existing label
            // is a no-op rather than an error.
            Object previous = _ValueMap.get(new Integer(value));
            if (previous != null) {
                if (!((Variables)previous)._label.equals(label)) {
                    throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(entry.toAsn1String()).toString());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception(new StringBuffer().append("label of enumeration ").append(entry.toAsn1String()).append(" already defined").toString());
                }
                _LabelMap.put(label, entry);
                _ValueMap.put(new Integer(value), entry);
                tmp[dst++] = entry;
            }
            ++i;
        }
        // Copying only dst slots drops the tail left empty by skipped entries.
        _All = new Variables[dst];
        System.arraycopy(((Object)tmp), 0, (Object)_All, 0, dst);
    }

    /**
     * Instance hooks for the base class; the label variant goes through lookupEnum so the lazily
     * built label map exists before it is read.
     */
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return Variables.lookupEnum(label);
    }

    /**
     * Returns null for an unknown label.
     */
    public static Variables lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (Variables)_LabelMap.get(label);
    }

    /**
     * Returns null for an unknown value.
     */
    public static Variables lookupEnum(int value) {
        return (Variables)_ValueMap.get(new Integer(value));
    }

    /**
     * Never returns null: an unknown value such as 99 yields the text "Variables(99)".
     */
    public static String lookupLabel(int value) {
        Object entry = _ValueMap.get(new Integer(value));
        if (entry == null) {
            return new StringBuffer().append("Variables(").append(value).append(")").toString();
        }
        return ((Variables)entry)._label;
    }

    /**
     * The argument is a position in _All, not a value; null, negative or too-large indexes give
     * null rather than an exception.
     */
    public static Variables lookupIndex(Integer index) {
        int i;
        if (index != null && 0 <= (i = index.intValue()) && i < _All.length) {
            return _All[i];
        }
        return null;
    }

    /**
     * Returns the array itself, so writes into it change what every lookup sees; extendWith swaps
     * in a new array instead of growing this one.
     */
    public static Variables[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        // Covers every entry in _All order, extensions included.
        return Base.toAsn1Syntax(_All);
    }
    /**
     * Each constant passes its value, a label equal to its field name, and a description text;
     * VariablesField shows the description, while VariablesColumn shows the label.
     */
    public static final Variables ARP_INTERVAL = new Variables(0, "ARP_INTERVAL", "Time (15..31536000 Sec.)");
    public static final Variables ARP_LEARNED_INTERVAL = new Variables(1, "ARP_LEARNED_INTERVAL", "Time (60..31536000 Sec.)");
    public static final Variables ARP_GRATUITOUS_INTERVAL = new Variables(2, "ARP_GRATUITOUS_INTERVAL", "Time (10..31536000 Sec.)");
    public static final Variables ARP_RATE = new Variables(3, "ARP_RATE", "Time (1..60)");
    public static final Variables ARP_RETRIES = new Variables(4, "ARP_RETRIES", "Number of Attempts (2..15)");
    public static final Variables ARP_LEARN_MODE = new Variables(5, "ARP_LEARN_MODE", "MAC Address Learning Method");
    public static final Variables ARP_REPLY_FOR_NO_INSERVICE_VIP = new Variables(6, "ARP_REPLY_FOR_NO_INSERVICE_VIP", "Reply");
    public static final Variables ADVERTISE_RHI_FREQ = new Variables(7, "ADVERTISE_RHI_FREQ", "Frequency (1..65535 Sec.)");
    public static final Variables AGGREGATE_BACKUP_SF_STATE_TO_VS = new Variables(8, "AGGREGATE_BACKUP_SF_STATE_TO_VS", "Include");
    public static final Variables COOKIE_INSERT_EXPIRATION_DATE = new Variables(9, "COOKIE_INSERT_EXPIRATION_DATE", "Expiration Time and Date");
    public static final Variables DEST_UNREACHABLE_MASK = new Variables(10, "DEST_UNREACHABLE_MASK", "Bitmask (0..65535)");
    public static final Variables FT_FLOW_REFRESH_INT = new Variables(11, "FT_FLOW_REFRESH_INT", "Refresh Interval (1..65535 Sec.)");
    public static final Variables GSLB_LICENSE_KEY = new Variables(12, "GSLB_LICENSE_KEY", "License Key");
    public static final Variables GSLB_KALAP_UDP_PORT = new Variables(13, "GSLB_KALAP_UDP_PORT", "UDP Port (1..65535)");
    public static final Variables GSLB_KALAP_PROBE_FREQ = new Variables(14, "GSLB_KALAP_PROBE_FREQ", "Frequecy (45..65535)");
    public static final Variables GSLB_KALAP_PROBE_RETRIES = new Variables(15, "GSLB_KALAP_PROBE_RETRIES", "Maximum Retries (1..65535)");
    public static final Variables GSLB_ICMP_PROBE_FREQ = new Variables(16, "GSLB_ICMP_PROBE_FREQ", "Frequency (45..65535)");
    public static final Variables GSLB_ICMP_PROBE_RETRIES = new Variables(17, "GSLB_ICMP_PROBE_RETRIES", "Maximum Retries (1..65535)");
    public static final Variables GSLB_HTTP_PROBE_FREQ = new Variables(18, "GSLB_HTTP_PROBE_FREQ", "Frequency (45..65535)");
    public static final Variables GSLB_HTTP_PROBE_RETRIES = new Variables(19, "GSLB_HTTP_PROBE_RETRIES", "Maximum Retries (1..65535)");
    public static final Variables GSLB_DNS_PROBE_FREQ = new Variables(20, "GSLB_DNS_PROBE_FREQ", "Frequency (45..65535)");
    public static final Variables GSLB_DNS_PROBE_RETRIES = new Variables(21, "GSLB_DNS_PROBE_RETRIES", "Maximum Retries (1..65535)");
    public static final Variables HTTP_CASE_SENSITIVE_MATCHING = new Variables(22, "HTTP_CASE_SENSITIVE_MATCHING", "Case Sensitive");
    public static final Variables HTTP_URL_COOKIE_DELIMITERS = new Variables(23, "HTTP_URL_COOKIE_DELIMITERS", "Delimiters");
    public static final Variables INBAND_STATE_CHANGED_MSG_RATE = new Variables(24, "INBAND_STATE_CHANGED_MSG_RATE", "Max. Logging Messages (0..32)");
    public static final Variables INFINITE_IDLE_TIME_MAXCONNS = new Variables(25, "INFINITE_IDLE_TIME_MAXCONNS", "Max. Number of Connections (1..4294967295)");
    public static final Variables MAX_PARSE_LEN_MULTIPLIER = new Variables(26, "MAX_PARSE_LEN_MULTIPLIER", "Value (1..16)");
    public static final Variables MSTS_RDP_VIP_LIST = new Variables(27, "MSTS_RDP_VIP_LIST", "VIPs");
    public static final Variables MAX_VSERVERS_PER_VIP = new Variables(28, "MAX_VSERVERS_PER_VIP", "Maximum Limit (7..10)");
    public static final Variables NAT_CLIENT_HASH_SOURCE_PORT = new Variables(29, "NAT_CLIENT_HASH_SOURCE_PORT", "Use Source Port");
    public static final Variables NO_RESET_UNIDIRECTIONAL_FLOWS = new Variables(30, "NO_RESET_UNIDIRECTIONAL_FLOWS", "Reset Unidirection flows");
    public static final Variables REAL_SLOW_START_ENABLE = new Variables(31, "REAL_SLOW_START_ENABLE", "Enable Slow Start (0..10)");
    public static final Variables ROUTE_UNKNOWN_FLOW_PKTS = new Variables(32, "ROUTE_UNKNOWN_FLOW_PKTS", "Route Non-SYN packets");
    public static final Variables CSM_FAST_FIN_TIMEOUT = new Variables(33, "CSM_FAST_FIN_TIMEOUT", "Timeout (10..65535 Sec.)");
    public static final Variables SASP_CSM_UNIQUE_ID = new Variables(34, "SASP_CSM_UNIQUE_ID", "Identifier");
    public static final Variables SASP_FIRST_BIND_ID = new Variables(35, "SASP_FIRST_BIND_ID", "Value (1..65525)");
    public static final Variables SASP_GWM_BIND_ID_MAX = new Variables(36, "SASP_GWM_BIND_ID_MAX", "Max. Number of IDs (0..8)");
    public static final Variables SASP_SCALE_WEIGHTS = new Variables(37, "SASP_SCALE_WEIGHTS", "SASP Weights (0..12)");
    public static final Variables SSL_DEFAULT_STICKY = new Variables(38, "SSL_DEFAULT_STICKY", "Stick to Source IP");
    public static final Variables SWITCHOVER_RP_ACTION = new Variables(39, "SWITCHOVER_RP_ACTION", "Action After RP Switchover");
    public static final Variables SWITCHOVER_SP_ACTION = new Variables(40, "SWITCHOVER_SP_ACTION", "Action After SP Switchover");
    public static final Variables SYN_COOKIE_INTERVAL = new Variables(41, "SYN_COOKIE_INTERVAL", "Interval (1..60 Sec.)");
    public static final Variables SYN_COOKIE_THRESHOLD = new Variables(42, "SYN_COOKIE_THRESHOLD", "Threshold (0..1048576)");
    public static final Variables TCP_ACCEPT_RST_EQU_NEXT_GET_SEQ = new Variables(43, "TCP_ACCEPT_RST_EQU_NEXT_GET_SEQ", "Colse Connection");
    public static final Variables TCP_MSS_OPTION = new Variables(44, "TCP_MSS_OPTION", "Maximum Segment Size (1..65535)");
    public static final Variables TCP_WND_SIZE_OPTION = new Variables(45, "TCP_WND_SIZE_OPTION", "Window Size (1..65535)");
    public static final Variables VSERVER_ICMP_ALWAYS_RESPOND = new Variables(46, "VSERVER_ICMP_ALWAYS_RESPOND", "Respond");
    public static final Variables XML_CONFIG_AUTH_TYPE = new Variables(47, "XML_CONFIG_AUTH_TYPE", "HTTP Authentication Type");
    public static final Variables SECURE_HTTP_PORT = new Variables(48, "SECURE_HTTP_PORT", "Port (1..65535)");
    public static final Variables SECURE_HTTP_SSL_METHOD = new Variables(49, "SECURE_HTTP_SSL_METHOD", "SSL Version (0..3)");
    public static final Variables SECURE_HTTP_TFTP_HOST_IPADDRESS = new Variables(50, "SECURE_HTTP_TFTP_HOST_IPADDRESS", "TFTP Server IP Address");
    public static final Variables SECURE_HTTP_SERVER_CERTIFICATE = new Variables(51, "SECURE_HTTP_SERVER_CERTIFICATE", "Certificate File");
    public static final Variables SECURE_HTTP_PRIV_KEY_FILE = new Variables(52, "SECURE_HTTP_PRIV_KEY_FILE", "Private Key File");
    public static final Variables SECURE_SASP_ENABLE = new Variables(53, "SECURE_SASP_ENABLE", "Enable");
    public static final Variables SECURE_SASP_SSL_METHOD = new Variables(54, "SECURE_SASP_SSL_METHOD", "SSL Version (0..3)");
    public static final Variables SECURE_SASP_TFTP_HOST_IPADDRESS = new Variables(55, "SECURE_SASP_TFTP_HOST_IPADDRESS", "TFTP Server IP Address");
    public static final Variables SECURE_SASP_SERVER_CERTIFICATE = new Variables(56, "SECURE_SASP_SERVER_CERTIFICATE", "Certificate File");
    public static final Variables SECURE_SASP_PRIV_KEY_FILE = new Variables(57, "SECURE_SASP_PRIV_KEY_FILE", "Private Key File");
    /**
     * Declared after the constants so its initializer sees them already built; its order, value 0
     * through 57, fixes the position that lookupIndex and the column, field and set classes use
     * for each entry.
     */
    private static Variables[] _All = new Variables[]{ARP_INTERVAL, ARP_LEARNED_INTERVAL, ARP_GRATUITOUS_INTERVAL, ARP_RATE, ARP_RETRIES, ARP_LEARN_MODE, ARP_REPLY_FOR_NO_INSERVICE_VIP, ADVERTISE_RHI_FREQ, AGGREGATE_BACKUP_SF_STATE_TO_VS, COOKIE_INSERT_EXPIRATION_DATE, DEST_UNREACHABLE_MASK, FT_FLOW_REFRESH_INT, GSLB_LICENSE_KEY, GSLB_KALAP_UDP_PORT, GSLB_KALAP_PROBE_FREQ, GSLB_KALAP_PROBE_RETRIES, GSLB_ICMP_PROBE_FREQ, GSLB_ICMP_PROBE_RETRIES, GSLB_HTTP_PROBE_FREQ, GSLB_HTTP_PROBE_RETRIES, GSLB_DNS_PROBE_FREQ, GSLB_DNS_PROBE_RETRIES, HTTP_CASE_SENSITIVE_MATCHING, HTTP_URL_COOKIE_DELIMITERS, INBAND_STATE_CHANGED_MSG_RATE, INFINITE_IDLE_TIME_MAXCONNS, MAX_PARSE_LEN_MULTIPLIER, MSTS_RDP_VIP_LIST, MAX_VSERVERS_PER_VIP, NAT_CLIENT_HASH_SOURCE_PORT, NO_RESET_UNIDIRECTIONAL_FLOWS, REAL_SLOW_START_ENABLE, ROUTE_UNKNOWN_FLOW_PKTS, CSM_FAST_FIN_TIMEOUT, SASP_CSM_UNIQUE_ID, SASP_FIRST_BIND_ID, SASP_GWM_BIND_ID_MAX, SASP_SCALE_WEIGHTS, SSL_DEFAULT_STICKY, SWITCHOVER_RP_ACTION, SWITCHOVER_SP_ACTION, SYN_COOKIE_INTERVAL, SYN_COOKIE_THRESHOLD, TCP_ACCEPT_RST_EQU_NEXT_GET_SEQ, TCP_MSS_OPTION, TCP_WND_SIZE_OPTION, VSERVER_ICMP_ALWAYS_RESPOND, XML_CONFIG_AUTH_TYPE, SECURE_HTTP_PORT, SECURE_HTTP_SSL_METHOD, SECURE_HTTP_TFTP_HOST_IPADDRESS, SECURE_HTTP_SERVER_CERTIFICATE, SECURE_HTTP_PRIV_KEY_FILE, SECURE_SASP_ENABLE, SECURE_SASP_SSL_METHOD, SECURE_SASP_TFTP_HOST_IPADDRESS, SECURE_SASP_SERVER_CERTIFICATE, SECURE_SASP_PRIV_KEY_FILE};
}
