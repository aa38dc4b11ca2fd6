/*
 * Parses, validates, quotes and prints one relative distinguished name: a type label with a value,
 * or a '+'-joined group of them. A string first goes through isMultivalued, which decides between
 * parse (split at the first '=', resolve the type, check and quote the value) and parseMultivalue
 * (hand the text to an X500DN that splits on '+'). validateVal checks values, and
 * escapeSpecialChars wraps them in quotes when they hold special characters. E-mail values are
 * stored with IA5_STRING_PREFIX, which getValue, equals and toString add or strip as asked.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.util.Log;

import java.math.BigInteger;
import java.text.MessageFormat;

/**
 * X.500 <value> defined by MISC.RFC
 * 
 * // <value> ::= <any DirectoryString except comma> // DirectoryString ::= CHOICE { printableString
 * PrintableString (SIZE (1..MAX)), teletexString TeletexString (SIZE (1..MAX)) }
 * 
 */
public class X500RDN {
    /* OID's for unstructured name, unstructured IP address and serial number */
    public static String          OID_UNSTRUCTURED_NAME   = "OID.1.2.840.113549.1.9.2";

    /**
     * Matched by exact, case-sensitive string comparison in oid2Type, so the "OID." prefix must be
     * present in the type text.
     */
    public static String          OID_UNSTRUCTURED_IPADDR = "OID.1.2.840.113549.1.9.8";

    public static String          OID_SERIALNUMBER        = "OID.2.5.4.5";

    private static final char     QUOTATION_MARK          = '\"';

    public static final char      MULTIVALUE_DELIMITER    = '+';

    public static final char      TYPE_VAL_DELIMITER      = '=';

    /**
     * Differs from QUOTE_ESC_SPECIAL_CHARS only by also holding the quotation mark and backslash;
     * this wider set decides backslash escaping in escapeSpecialWithBackslash.
     */
    public static final String    SPECIAL_CHARS           = "," + TYPE_VAL_DELIMITER
                                                                  + MULTIVALUE_DELIMITER + "<>#;"
                                                                  + QUOTATION_MARK + "\\";

    /**
     * A value holding any of these characters is forced into quotes by escapeSpecialChars.
     */
    public static final String    QUOTE_ESC_SPECIAL_CHARS = "," + TYPE_VAL_DELIMITER
                                                                  + MULTIVALUE_DELIMITER + "<>#;";

    public static final String    IA5_STRING_PREFIX       = "<16>";

    /**
     * Indexed by type.getValue() in validateVal; a type whose value is past the end of this array
     * gets no length bound.
     */
    public static final int       X500RDN_UB[]            = {0, 64, 128, 128, 64, 64, 2, 128};

    /**
     * Represents the AVAs Type Value pair
     */
    public X500RDNType            type;

    public Object                 value;

    /**
     * Constructor for X500RDN
     * 
     * @param rdn String
     * @throws DiceException
     */
    public X500RDN(String rdn, boolean parseMultiVal) throws DiceException {
        // The multi-value check is skipped when the caller disables it, which is how the parts of
        // a '+' group are parsed without recursing back into parseMultivalue.
        if (!parseMultiVal || !isMultivalued(rdn)) {
            parse(rdn);
        } else {
            parseMultivalue(rdn);
        }
    }

    public X500RDN(String rdn) throws DiceException {
        this(rdn, true);
    }

    /**
     * Builds an RDN from an already known type; a MULTIVALUED type makes val be read as a
     * '+'-joined list, and that list can collapse into a single plain RDN.
     */
    public X500RDN(X500RDNType type, String val) throws DiceException {
        if (type == X500RDNType.MULTIVALUED) {
            parseMultivalue(val);
        } else {
            validateVal(type, val);
            this.type = type;
            // The prefix is removed before escaping because its '<' and '>' are in
            // QUOTE_ESC_SPECIAL_CHARS and would otherwise force quotes around every e-mail value;
            // it is put back afterwards.
            if (isTypeIA5String(type)) {
                val = stripIA5Prefix(val);
            }
            val = escapeSpecialChars(val);
            if (isTypeIA5String(type)) {
                val = addIA5Prefix(val);
            }
            value = val;
        }
    }

    /**
     * Returns the Type
     * 
     * @return X500RDNType
     */
    public X500RDNType getType() {
        return type;
    }

    /**
     * Returns the Type String
     * 
     * @return String
     */
    public String getTypeStr() {
        return type.getLabel();
    }

    /**
     * Returns the value
     * 
     * @return String
     */
    public Object getValue(boolean isIncludeIA5Prefix) {
        // Only e-mail values carry the prefix, so other types come back untouched whatever the
        // flag; a MULTIVALUED value is returned as its X500DN object.
        if (isTypeIA5String(type)) {
            if (isIncludeIA5Prefix) {
                return addIA5Prefix(value.toString());
            } else {
                return stripIA5Prefix(value.toString());
            }
        }
        return value;
    }

    public Object getValue() {
        return getValue(false);
    }

    /**
     * Returns the value
     * 
     * @return String
     */
    public String getStringVal() {
        Object o = getValue();
        // For a MULTIVALUED RDN this yields the nested DN's text, with parts joined by '+'.
        return o.toString();
    }

    /**
     * Checks whether the passed in X500RDN object is equal to this one
     * 
     * @param obj X500RDN
     * @return boolean
     */
    public boolean equals(X500RDN obj) {
        // Types are compared by identity, so an RDN never equals one of a different type, even
        // when the printed text matches.
        if (obj.type == type) {
            if (type == X500RDNType.MULTIVALUED) {
                // Delegates to X500DN.equals, which pairs the parts in any order, so "C=IN+O=acme"
                // equals "O=acme+C=IN".
                return ((X500DN) value).equals((X500DN) (obj.value));
            } else {
                String s1 = (String) value;
                String s2 = (String) obj.value;
                if (isTypeIA5String(obj.type)) {
                    s1 = stripIA5Prefix(s1);
                    s2 = stripIA5Prefix(s2);
                }

                return (s1.compareToIgnoreCase(s2) == 0);
            }
        }
        return false;
    }

    public String toString() {
        return toString(false);
    }

    /**
     * String representation
     * 
     * @return String
     */
    public String toString(boolean isIncludeIA5Prefix) {
        StringBuffer buffer = new StringBuffer();
        if (type != X500RDNType.MULTIVALUED) {
            buffer = buffer.append(type.getLabel()).append(TYPE_VAL_DELIMITER);
            if (isTypeIA5String(type)) {
                if (isIncludeIA5Prefix) {
                    buffer.append(addIA5Prefix((String) value));
                } else {
                    buffer.append(stripIA5Prefix((String) value));
                }
            } else {
                buffer.append(value);
            }
            return buffer.toString();
        }
        // Delegates to the nested DN, which joins its parts with '+' and adds no spaces because
        // its delimiter is '+'.
        return ((X500DN) value).toString();
    }

    private boolean isMultivalued(String rdn) {
        int len = rdn.length();
        for (int i = 0; i < len; i++) {
            // A '+' starts a new part only when the next '=' follows it with no ',', ';' or '+'
            // between them; for "C=IN+O=acme" the '+' is followed by "O=", so the text is
            // multi-valued.
            if (rdn.charAt(i) == MULTIVALUE_DELIMITER) {
                // make sure that the Multivalue delimiter is not within a
                // special character.
                int tmpJdx = rdn.indexOf(TYPE_VAL_DELIMITER, i);
                if (tmpJdx == -1) {
                    // No '=' anywhere after this '+' means no later '+' can start a part either,
                    // so the scan can stop.
                    return false;
                }
                int idx;
                for (idx = i + 1; idx < tmpJdx; idx++) {
                    if (X500DN.VALID_RDN_DELIMITERS.indexOf(rdn.charAt(idx)) != -1
                            || rdn.charAt(idx) == '+') {
                        break;
                    }
                }
                // For "O=a+b,c=d" the ',' sits between the '+' and the next '=', so this is false
                // and "O=a+b" stays one value.
                if (idx == tmpJdx) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parse the Subject RDN and get the RDNs
     * 
     * @param rdn String
     * @throws DiceException if the Subject RDN format is invalid
     */
    // Format will be as follows
    // X500Type=Value;
    private void parse(String rdn) throws DiceException {
        int idx = rdn.indexOf(TYPE_VAL_DELIMITER);
        try {
            // The type label needs at least one character, so "=x" and a text without '=' are both
            // rejected here.
            if (idx < 1) {
                throw new DiceException(MessageFormat.format(
                        "Subject name attribute \"{0}\" is invalid.\nThe subject name must be in Lightweight Directory Access Protocol (LDAP) format.",
                        new String[] {rdn}));
            }

            String typeStr = rdn.substring(0, idx).trim();
            // Get the RDN Type
            type = getType(typeStr);
            // oid2Type returns UNKNOWN rather than null, so only unrecognised labels without a dot
            // fail this check.
            if (type == null) {
                throw new DiceException(MessageFormat.format(
                        "Subject name attribute \"{0}\" is invalid.\n\"{1}\" is not a supported X.500 attribute type.",
                        new String[] {rdn, typeStr}));
            }

            // check if RDN value is empty
            if (idx > (rdn.length() - 2)) {
                // An '=' in the last position leaves no value; the generic catch below turns this
                // into the "value is invalid" DiceException for the resolved type.
                throw new Exception();
            }
            // If the value is all spaces, trimming leaves an empty string, and the index into it
            // inside validateVal throws; the generic catch reports that as an invalid value too.
            String val = rdn.substring(idx + 1).trim();
            validateVal(type, val);
            if (isTypeIA5String(type)) {
                val = stripIA5Prefix(val);
            }
            value = escapeSpecialChars(val);
            if (isTypeIA5String(type)) {
                value = addIA5Prefix(value.toString());
            }

        } catch (DiceException dpex) {
            throw dpex;
        } catch (Exception ex) {
            if (Env.showInternalExceptions) {
                Log.printStackTrace(ex);
            }
            throw new DiceException(MessageFormat.format("Subject {0} ({1}) value is invalid.",
                    new String[] {type.getDescr(), type.getLabel()}));
        }
    }

    private void parseMultivalue(String rdn) throws DiceException {
        // Both the delimiter and the set of valid delimiters are '+', so ',' and ';' stay inside
        // the part values, and X500DN parses each part without the multi-value check.
        X500DN x500dn = new X500DN(rdn, MULTIVALUE_DELIMITER + "", MULTIVALUE_DELIMITER + "");
        X500RDN[] rdnObjs = x500dn.getRDNs();
        // A single part means the '+' only looked like a separator, so this RDN takes over that
        // part's type and value instead of wrapping a one-element DN.
        if (rdnObjs.length == 1) { // valid rdn?
            type = rdnObjs[0].getType();
            value = rdnObjs[0].getValue();
        } else {
            type = X500RDNType.MULTIVALUED;
            value = x500dn;
        }
    }

    private String escapeSpecialChars(String val) throws DiceException {
        int len = val.length();
        int idx = 0;

        char firstChar = val.charAt(0);
        // An already quoted value may not hold another quote inside; '"a"b"' fails here because
        // the inner text 'a"b' contains one.
        if (firstChar == QUOTATION_MARK) { // already quoted?
            if (len > 2) {
                String value = val.substring(1, len - 1);
                int n = value.indexOf(QUOTATION_MARK);
                // can't have quotes without escaping the special chars.
                if (n != -1) {
                    throw new DiceException(MessageFormat.format(
                            "Subject {0} ({1}) value is invalid.\n{0} ({1}) value cannot contain a double quotes (\") when it has any of the following special characters: comma(,), semicolon(;), equals(=), plus(+), less than(<), greater than(>), hash(#).",
                            new String[] {type.getDescr(), type.getLabel()}));
                }
            }
        }

        // A value starting with '#' that parses as hex is kept as is: "#0A1B" is returned
        // unchanged, and "#ABC" is rejected for its odd digit count.
        if ((firstChar == '#') && (len > 1)) {
            String subStr = val.substring(1);
            try {
                // check for valid hex
                BigInteger bi = new BigInteger(subStr, 16);
                if ((subStr.length() % 2) != 0) {
                    // odd string length.
                    throw new DiceException(MessageFormat.format(
                            "Subject {0} ({1}) value is invalid.\nThe value {2} has odd number of hexadecimal characters.\nSpecify the value in pairs of hexadecimal characters.",
                            new String[] {type.getDescr(), type.getLabel(), subStr}));
                }

                // it is a hex val.
                return val;
            } catch (DiceException de) {
                // A value that is not hex, such as "#xyz", makes BigInteger throw; the empty catch
                // lets it fall through, and the leading '#' then forces quoting.
                throw de;
            } catch (Exception ex) {

            }
        }

        // check for special characters
        for (idx = 0; idx < len; idx++) {
            if (QUOTE_ESC_SPECIAL_CHARS.indexOf(val.charAt(idx)) != -1) {
                break;
            }
        }

        // A country value that ends in a quote is sent to the quoting path so that an unbalanced
        // quote is checked there.
        if ((idx == len) && // All characters checked and no special char found.
                firstChar != QUOTATION_MARK &&
                // not already quoted
                firstChar != '#' &&
                // not bracketed for hex
                !(type == X500RDNType.C && val.charAt(len - 1) == '\"')) {
            return val;
        }

        // force quoting the RDN value.
        String escVal = val;

        if (val.charAt(0) != QUOTATION_MARK) {
            escVal = QUOTATION_MARK + val;
        }

        // after adding opening quotes for value.
        if ((len == 1) || (val.charAt(len - 1) != QUOTATION_MARK)) {
            escVal = escVal + QUOTATION_MARK;
        }

        // after adding closing quotes for value.
        len = escVal.length();
        // The inner text is checked again so that empty or blank quoted values and embedded quotes
        // are refused; "Acme, Inc" leaves as "\"Acme, Inc\"".
        val = escVal.substring(1, len - 1); // remove quotes.
        if ((len <= 2) || val.trim().equals("")) {
            throw new DiceException(MessageFormat.format("Subject {0} ({1}) value is invalid.",
                    new String[] {type.getDescr(), type.getLabel()}));
        }

        int n = val.indexOf(QUOTATION_MARK);
        // can't have quotes without escaping the special chars.
        if (n != -1) {
            throw new DiceException(MessageFormat.format(
                    "Subject {0} ({1}) value is invalid.\n{0} ({1}) value cannot contain a double quotes (\") when it has any of the following special characters: comma(,), semicolon(;), equals(=), plus(+), less than(<), greater than(>), hash(#).",
                    new String[] {type.getDescr(), type.getLabel()}));
        }
        return escVal;
    }

    /**
     * Escapes the special characters of the value with a backslash. Needed for printing the DN
     * as a DER-encoded String, but the result cannot be used as an RDN value itself (like in CLI
     * Handlers etc.).
     * 
     * @param val the RDN value
     * @return the escaped value
     */
    String escapeSpecialWithBackslash(String val) {
        int len = val.length();
        int i = 0;
        StringBuffer buf = new StringBuffer();
        // check for special characters
        while (i < len) {
            char c = val.charAt(i);
            // A backslash that already escapes a special character, or that starts a two-digit hex
            // pair, is kept as a single backslash; "a,b" becomes "a\,b" and "\4A" stays "\4A".
            if ((c == '\\') && (len > (i + 1))) {
                char nextChar = val.charAt(i + 1);
                if (SPECIAL_CHARS.indexOf(nextChar) != -1) {
                    buf = buf.append(c).append(nextChar);
                    i = i + 1; // skip the already escaped character
                } else if (len > (i + 2)) {
                    try {
                        Integer.parseInt(("" + nextChar + val.charAt(i + 2)), 16);
                        buf = buf.append(c);
                    } catch (Exception e) {
                        // A backslash followed by non-hex text, such as in "\zz", is itself
                        // escaped, giving two backslashes before "zz".
                        buf = buf.append('\\').append(c);
                    }
                } else {
                    // A backslash just before the final character is doubled, because no
                    // two-character hex pair can follow it.
                    buf = buf.append('\\').append(c);
                }
            } else {
                if (SPECIAL_CHARS.indexOf(c) != -1) {
                    buf = buf.append('\\');
                }
                buf = buf.append(c);
            }
            i++;
        }
        return buf.toString();
    }

    void validateVal(X500RDNType type, String rdnVal) throws DiceException {
        String invalidChars = null;
        int len = rdnVal.length();
        // A bound of -1 means unbounded and turns off the upper-length check below.
        int ub = (type.getValue() < X500RDN_UB.length) ? X500RDN_UB[type.getValue()] : -1;

        // Every type rejects '?'; country values also reject a much longer list, including spaces
        // and the quotation mark.
        invalidChars = "?";
        if (type == X500RDNType.C) {
            invalidChars = "!@#$%^&*()_=><\"~`|\\-}{][.,;+? ";
        }

        for (int i = 0; i < len; i++) {
            char c = rdnVal.charAt(i);
            if (invalidChars.indexOf(c) == -1) {
                // non invalid char
                continue;
            }
            // permit quotes in the beginning and end of RDN value.
            if ((c == '\"') && ((i == 0) || (i == (len - 1)))) {
                continue;
            }

            throw new DiceException(MessageFormat.format(
                    "Subject {0} ({1}) value is invalid.\n{0} attribute cannot contain a {2}.",
                    new Object[] {type.getDescr(), type.getLabel(), "'" + c + "'"}));

        }

        // Surrounding quotes do not count toward the length, so '"IN"' is measured as two
        // characters.
        int offset = 0;
        if (rdnVal.charAt(0) == QUOTATION_MARK) {
            offset--;
        }
        if (rdnVal.charAt(len - 1) == QUOTATION_MARK) {
            offset--;
        }
        len = len + offset;

        if (type == X500RDNType.MULTIVALUED) {
            return;
        }

        // A country value must match its table entry exactly, not merely stay within it.
        if (type == X500RDNType.C && len != ub) {
            throw new DiceException(MessageFormat.format("Subject {0} ({1}) length must be {2}.",
                    new Object[] {type.getDescr(), type.getLabel(), ub + ""}));
        }

        /* Error on longer value's */
        if ((ub != -1) && (len > ub)) {
            throw new DiceException(MessageFormat.format(
                    "Subject {0} ({1}) length exceeds the upper bound of {2}.",
                    new Object[] {type.getDescr(), type.getLabel(), ub + ""}));
        } else if (type == X500RDNType.EA) {
            validateEmailAddress(rdnVal);
        }
    }

    /**
     * Gets the type for the following string
     * 
     * @param str String
     * @return X500RDNType
     */
    public static X500RDNType getType(String str) {
        // Any dot marks the label as an OID; lookupEnum is given only dot-free labels,
        // upper-cased, so "cn" and "CN" resolve alike.
        if (str.indexOf(".") != -1) {
            return oid2Type(str);
        }
        return X500RDNType.lookupEnum(str.toUpperCase());
    }

    private static X500RDNType oid2Type(String oidStr) {
        if (oidStr.equals(OID_SERIALNUMBER)) {
            return X500RDNType.serialNumber;
        }
        if (oidStr.equals(OID_UNSTRUCTURED_IPADDR)) {
            return X500RDNType.unstructuredIPAddress;
        }
        if (oidStr.equals(OID_UNSTRUCTURED_NAME)) {
            return X500RDNType.unstructuredName;
        }

        // An OID that is not one of the three known constants still resolves, to UNKNOWN, instead
        // of being rejected.
        return X500RDNType.UNKNOWN;
    }

    private boolean isTypeIA5String(X500RDNType rdnType) {
        return (rdnType == X500RDNType.EA);
    }

    private void validateEmailAddress(String emailAddress) throws DiceException {

        X500RDNType type = X500RDNType.EA;

        String ID = "Subject " + type.getDescr() + " (" + type.getLabel() + ")";

        try {
            // When no '@' is present, the substring call below throws, and the Throwable catch
            // reports that as the common invalid-value message.
            DMHelper.validateCmdWord(emailAddress, ID);
            int idx = emailAddress.indexOf('@');
            String sec1 = emailAddress.substring(0, idx);
            String sec2 = emailAddress.substring(idx + 1);
            if (sec1.equals("") || sec2.equals("")) {
                throw new Exception();
            }

            // A second '@' in the domain part, or a domain starting with '.', is refused, so
            // "a@.example" and "a@b@c" both fail.
            if ((sec2.indexOf('@') != -1) || (sec2.indexOf('.') == 0)) {
                throw new Exception();
            }
        } catch (DiceException dpe) {
            throw dpe;
        } catch (Throwable t) {
            // rethrow as DiceException with a common error message
            throw new DiceException(MessageFormat.format("Subject {0} ({1}) value is invalid.",
                    new Object[] {type.getDescr(), type.getLabel(), emailAddress}));
        }
    }

    private String addIA5Prefix(String val) {
        // Idempotent: a value that already starts with the prefix is returned unchanged, so
        // repeated calls never stack prefixes.
        return (val.startsWith(IA5_STRING_PREFIX)) ? val : IA5_STRING_PREFIX + val;
    }

    private String stripIA5Prefix(String val) {
        // Removes only one leading prefix; a value without it is returned unchanged.
        return (!val.startsWith(IA5_STRING_PREFIX)) ? val : val.substring(IA5_STRING_PREFIX
                .length());
    }
}
