/*
 * Defines a closed set of match-condition kinds. Each kind is a singleton instance that pairs an
 * integer value with a label and a description, and static methods look kinds up by value, label
 * or position. The instances are created during class initialisation and gathered into _All in
 * declaration order. Each constructor is handed _ValueMap, while the label map is built from _All
 * only when first needed. extendWith can append further kinds at run time, updating both maps and
 * replacing _All, so lookups and getAll reflect the extension afterwards.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchConditionType extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the instance constants so it is already non-null when each constructor
     * passes it to the base class. Static initialisers run in textual order, so moving this below
     * them would hand null to every constructor.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Left null until first needed, then built from _All by lookupEnum(String) or extendWith. It
     * cannot be built eagerly here because _All is not yet assigned at this point of class
     * initialisation.
     */
    private static Map _LabelMap = null;

    /**
     * Each int constant repeats the value given to the matching instance below; for example,
     * any_Val and any both use 0x0. The two lists must be kept in step when a kind is added or
     * renumbered.
     */
    public static final int any_Val = 0x0;
    public static final int classMapRef_Val = 0x1;
    public static final int defaultClassMapRef_Val = 0x2;
    public static final int L3_L4_classification_virtual_addr_Val = 0x3;
    public static final int L3_L4_classification_access_list_Val = 0x4;
    public static final int L3_L4_classification_source_addr_Val = 0x5;
    public static final int L3_L4_classification_destination_addr_Val = 0x6;
    public static final int L3_L4_classification_port_Val = 0x7;
    public static final int L3_L4_classification_default_inspection_traffic_Val = 0x8;
    public static final int L7_HTTP_Appl_Inspection_Val = 0x9;
    public static final int L7_HTTP_Appl_Inspection_header_maxlength_Val = 0xA;
    public static final int L7_HTTP_Appl_Inspection_header_Val = 0xB;
    public static final int L7_HTTP_Appl_Inspection_url_Val = 0xC;
    public static final int L7_HTTP_Appl_Inspection_content_type_Val = 0xD;
    public static final int L7_HTTP_Appl_Inspection_content_Val = 0xE;
    public static final int L7_HTTP_Appl_Inspection_content_length_Val = 0xF;
    public static final int L7_HTTP_Appl_Inspection_request_method_Val = 0x10;
    public static final int L7_HTTP_Appl_Inspection_port_misuse_Val = 0x11;
    public static final int L7_HTTP_Appl_Inspection_transfer_encoding_Val = 0x12;
    public static final int L7_FTP_Appl_Inspection_request_command_Val = 0x13;
    public static final int L7_Server_Load_Balancing_http_cookie_Val = 0x14;
    public static final int L7_Server_Load_Balancing_http_header_Val = 0x15;
    public static final int L7_Server_Load_Balancing_http_url_Val = 0x16;
    public static final int L7_Server_Load_Balancing_protocol_Val = 0x17;
    public static final int L7_Server_Load_Balancing_source_addr_Val = 0x18;
    public static final int L7_Server_Load_Balancing_ssl_cipher_Val = 0x19;
    public static final int L7_Server_Load_Balancing_http_content_Val = 0x1A;
    public static final int L7_Avs_Val = 0x1B;
    public static final int L7_Radius_Val = 0x1C;
    public static final int L4_Payload_Val = 0x1D;
    public static final int L3_L4_Mgmt_protocol_Val = 0x1E;
    public static final int L3_L4_Mgmt_source_addr_Val = 0x1F;
    public static final int L3_L4_Mgmt_destination_addr_Val = 0x20;

    /**
     * Appends labels as new kinds. Each label takes values[i] when present, otherwise one more
     * than the previous value, starting from the last entry of _All. Example: with the last kind
     * at 0x20 (32), values {40} and labels {"a","b"} give a=40 and b=41; with empty values they
     * give 33 and 34. A label whose value is already registered under that same label is skipped,
     * so repeating a call adds nothing. A clash of value or label with a different entry throws.
     */
    public static void extendWith(int[] values, String[] labels, String[]
                                  descrs)
        throws Exception
    {
        // The label map must exist before the duplicate-label check further down.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // Sized for the case in which every label is new; the result is trimmed to dst at the end,
        // since skipped labels leave unused slots.
        MatchConditionType[] tmp =
            new MatchConditionType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Seed for the running value once values runs out; this relies on _All being non-empty,
        // which holds for the built-in kinds.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value += 1;
            }
            // The private no-argument constructor skips the base-class constructor that takes
            // _ValueMap, so this method fills the fields and both maps itself.
            MatchConditionType e = new MatchConditionType();
            e._value = value;
            e._label = label;
            // The index is the size of _ValueMap before this entry is put into it; lookupIndex
            // resolves indices by position in _All.
            e._index = _ValueMap.size();
            // When descrs is shorter than labels, the extra entries get no description assigned
            // here.
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            // A value that is already known is accepted only if its label matches, which makes the
            // entry a no-op rather than a duplicate.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!(((MatchConditionType)o)._label).equals(label)) {
                    throw new Exception("inconsistent enumeration extension " +
                                        e.toAsn1String());
                }
            } else {
                // A new value under an existing label would make label lookup ambiguous, so it is
                // rejected before anything is registered for this entry.
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration "
                                        + e.toAsn1String() +
                                        " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Replaces _All with a new array, so arrays returned earlier by getAll keep their old
        // length and contents.
        _All = new MatchConditionType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * Base-class hook that resolves a numeric value through _ValueMap; it returns null for an
     * unknown value.
     */
    protected Base lookup(int value)
    {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    /**
     * Builds the label map on the first call, since it is not created during class initialisation;
     * returns null for an unknown label.
     */
    public static MatchConditionType lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (MatchConditionType)_LabelMap.get(label );
    }

    /**
     * Needs no lazy step because _ValueMap is created together with the class; returns null for an
     * unknown value.
     */
    public static MatchConditionType lookupEnum(int value)
    {
        return (MatchConditionType)_ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values still yield a readable string instead of null; for example, 99 gives
     * "MatchConditionType(99)".
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null
                ? ("MatchConditionType(" + value + ")")
                : ((MatchConditionType)o)._label);
    }

    /**
     * Resolves a position in _All. A null, negative or out-of-range index gives null; for example,
     * 33 gives null while only the 33 built-in kinds exist (positions 0 to 32).
     */
    public static MatchConditionType lookupIndex(Integer index)
    {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns the live array, not a copy, so any change to its elements is seen by every caller.
     */
    public static MatchConditionType[] getAll()
    {
        return _All;
    }

    /**
     * Delegates to the base class with the current list, so kinds added by extendWith are
     * included.
     */
    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Used only by extendWith, which sets the value, label, index and description directly.
     */
    private MatchConditionType() { }

    /**
     * Passes _ValueMap to the base class together with the value, label and description.
     */
    private MatchConditionType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * In every built-in instance the label and the description are the same text, so either one
     * can be shown.
     */
    public static final MatchConditionType any =
        new MatchConditionType(0x0, "any", "any");

    public static final MatchConditionType classMapRef =
        new MatchConditionType(0x1, "classMapRef", "classMapRef");

    public static final MatchConditionType defaultClassMapRef =
        new MatchConditionType(0x2, "defaultClassMapRef", "defaultClassMapRef");

    public static final MatchConditionType L3_L4_classification_virtual_addr =
        new MatchConditionType(0x3, "L3_L4_classification_virtual_addr",
                               "L3_L4_classification_virtual_addr");

    public static final MatchConditionType L3_L4_classification_access_list =
        new MatchConditionType(0x4, "L3_L4_classification_access_list",
                               "L3_L4_classification_access_list");

    public static final MatchConditionType L3_L4_classification_source_addr =
        new MatchConditionType(0x5, "L3_L4_classification_source_addr",
                               "L3_L4_classification_source_addr");

    public static final MatchConditionType L3_L4_classification_destination_addr =
        new MatchConditionType(0x6, "L3_L4_classification_destination_addr",
                               "L3_L4_classification_destination_addr");

    public static final MatchConditionType L3_L4_classification_port =
        new MatchConditionType(0x7, "L3_L4_classification_port",
                               "L3_L4_classification_port");

    public static final MatchConditionType L3_L4_classification_default_inspection_traffic =
        new MatchConditionType(0x8, "L3_L4_classification_default_inspection_traffic",
                               "L3_L4_classification_default_inspection_traffic");

    public static final MatchConditionType L7_HTTP_Appl_Inspection =
        new MatchConditionType(0x9, "L7_HTTP_Appl_Inspection",
                               "L7_HTTP_Appl_Inspection");
	
    public static final MatchConditionType L7_HTTP_Appl_Inspection_header_maxlength =
        new MatchConditionType(0xA, "L7_HTTP_Appl_Inspection_header_maxlength",
                               "L7_HTTP_Appl_Inspection_header_maxlength");

    public static final MatchConditionType L7_HTTP_Appl_Inspection_header =
        new MatchConditionType(0xB, "L7_HTTP_Appl_Inspection_header",
                               "L7_HTTP_Appl_Inspection_header");

    public static final MatchConditionType L7_HTTP_Appl_Inspection_url =
        new MatchConditionType(0xC, "L7_HTTP_Appl_Inspection_url",
                               "L7_HTTP_Appl_Inspection_url");

    public static final MatchConditionType L7_HTTP_Appl_Inspection_content_type =
        new MatchConditionType(0xD, "L7_HTTP_Appl_Inspection_content_type",
                               "L7_HTTP_Appl_Inspection_content_type");

    public static final MatchConditionType L7_HTTP_Appl_Inspection_content =
        new MatchConditionType(0xE, "L7_HTTP_Appl_Inspection_content",
                               "L7_HTTP_Appl_Inspection_content");

    public static final MatchConditionType L7_HTTP_Appl_Inspection_content_length =
        new MatchConditionType(0xF, "L7_HTTP_Appl_Inspection_content_length",
                               "L7_HTTP_Appl_Inspection_content_length");

    public static final MatchConditionType L7_HTTP_Appl_Inspection_request_method =
        new MatchConditionType(0x10, "L7_HTTP_Appl_Inspection_request_method",
                               "L7_HTTP_Appl_Inspection_request_method");

    public static final MatchConditionType L7_HTTP_Appl_Inspection_port_misuse =
        new MatchConditionType(0x11, "L7_HTTP_Appl_Inspection_port_misuse",
                               "L7_HTTP_Appl_Inspection_port_misuse");

    public static final MatchConditionType L7_HTTP_Appl_Inspection_transfer_encoding =
        new MatchConditionType(0x12, "L7_HTTP_Appl_Inspection_transfer_encoding",
                               "L7_HTTP_Appl_Inspection_transfer_encoding");

    public static final MatchConditionType L7_FTP_Appl_Inspection_request_command =
        new MatchConditionType(0x13, "L7_FTP_Appl_Inspection_request_command",
                               "L7_FTP_Appl_Inspection_request_command");

                               
    public static final MatchConditionType L7_Server_Load_Balancing_http_cookie =
        new MatchConditionType(0x14, "L7_Server_Load_Balancing_http_cookie",
                               "L7_Server_Load_Balancing_http_cookie");
    
    public static final MatchConditionType L7_Server_Load_Balancing_http_header =
        new MatchConditionType(0x15, "L7_Server_Load_Balancing_http_header",
                               "L7_Server_Load_Balancing_http_header");                              
                             
    public static final MatchConditionType L7_Server_Load_Balancing_http_url =
        new MatchConditionType(0x16, "L7_Server_Load_Balancing_http_url",
                               "L7_Server_Load_Balancing_http_url");
                               
    public static final MatchConditionType L7_Server_Load_Balancing_protocol =
        new MatchConditionType(0x17, "L7_Server_Load_Balancing_protocol",
                               "L7_Server_Load_Balancing_protocol");
                               
    public static final MatchConditionType L7_Server_Load_Balancing_source_addr =
        new MatchConditionType(0x18, "L7_Server_Load_Balancing_source_addr",
                               "L7_Server_Load_Balancing_source_addr");
    
    public static final MatchConditionType L7_Server_Load_Balancing_ssl_cipher =
        new MatchConditionType(0x19, "L7_Server_Load_Balancing_ssl_cipher",
                               "L7_Server_Load_Balancing_ssl_cipher");
               
    public static final MatchConditionType L7_Server_Load_Balancing_http_content =
        new MatchConditionType(0x1A, "L7_Server_Load_Balancing_http_content",
                               "L7_Server_Load_Balancing_http_content");
	
	public static final MatchConditionType L7_Avs =
        new MatchConditionType(0x1B, "L7_Avs",
                               "L7_Avs");
	
	public static final MatchConditionType L7_Radius =
        new MatchConditionType(0x1C, "L7_Radius",
                               "L7_Radius");

	public static final MatchConditionType L4_Payload =
        new MatchConditionType(0x1D, "L4_Payload",
					           "L4_Payload");	
	
	public static final MatchConditionType L3_L4_Mgmt_protocol =
    	new MatchConditionType(0x1E, "L3_L4_Mgmt_protocol",
    	                       "L3_L4_Mgmt_protocol");
	
	public static final MatchConditionType L3_L4_Mgmt_source_addr =
    	new MatchConditionType(0x1F, "L3_L4_Mgmt_source_addr",
    	                       "L3_L4_Mgmt_source_addr");
	
	public static final MatchConditionType L3_L4_Mgmt_destination_addr =
    	new MatchConditionType(0x20, "L3_L4_Mgmt_destination_addr",
                               "L3_L4_Mgmt_destination_addr");

    /**
     * Declared after all instances so each entry is already constructed when the array is built.
     * The order here sets each kind's position for lookupIndex and getAll.
     */
    private static MatchConditionType[] _All = {
        any,
        classMapRef,
        defaultClassMapRef,
        L3_L4_classification_virtual_addr,
        L3_L4_classification_access_list,
        L3_L4_classification_source_addr,
        L3_L4_classification_destination_addr,
        L3_L4_classification_port,
        L3_L4_classification_default_inspection_traffic,
        L7_HTTP_Appl_Inspection,
        L7_HTTP_Appl_Inspection_header_maxlength,
        L7_HTTP_Appl_Inspection_header,
        L7_HTTP_Appl_Inspection_url,
        L7_HTTP_Appl_Inspection_content_type,
        L7_HTTP_Appl_Inspection_content,
        L7_HTTP_Appl_Inspection_content_length,
        L7_HTTP_Appl_Inspection_request_method,
        L7_HTTP_Appl_Inspection_port_misuse,
        L7_HTTP_Appl_Inspection_transfer_encoding,
        L7_FTP_Appl_Inspection_request_command,
        L7_Server_Load_Balancing_http_cookie,
        L7_Server_Load_Balancing_http_header,
        L7_Server_Load_Balancing_http_url,
        L7_Server_Load_Balancing_protocol,
        L7_Server_Load_Balancing_source_addr,
        L7_Server_Load_Balancing_ssl_cipher,
        L7_Server_Load_Balancing_http_content,
		L7_Avs,
		L7_Radius,
		L4_Payload,
		L3_L4_Mgmt_protocol,
		L3_L4_Mgmt_source_addr,
		L3_L4_Mgmt_destination_addr
    };
}
