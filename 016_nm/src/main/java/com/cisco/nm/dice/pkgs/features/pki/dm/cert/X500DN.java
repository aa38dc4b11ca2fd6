package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * X.500 Name format will be as follows EA' represents Email address type
 * 1.2.840.113549.1.9.1
 * 
 * <DN> :: = <DN><RDNDelimiter><RDN> | <RDN>
 * <RDN> :: = <X.500Type>=<Value>
 * <X.500Type> :: = CN(commonName) | E (emailAddress) | OU(organizationalUnit) | O(organization)
 * | L(localityName) | ST (stateOrProvinceName) | C(country)
 * <value> ::=<any DirectoryString except comma>
 * 
 * Passed a String which represent a X.500 Name format. Breaks different RDNs and their Values into
 * Attribute Value Pair(AVAs) of type X500RDN.
 * 
 * <DN> :: = <DN><RDNDelimiter><RDN> | <RDN>
 * <RDN> :: = <X.500Type>=<Value>
 * <X.500Type> :: = CN(commonName) | E (emailAddress) | OU(organizationalUnit) | O(organization)
 * | L(localityName) | ST (stateOrProvinceName) | C(country)
 * <value> ::= <any DirectoryString except comma>
 * 
 */
public class X500DN {

    /**
     * Plain separator used when joining RDNs; toString() adds a space after it unless it is "+".
     */
    public static final String RDN_DELIMITER         = ",";

    /**
     * Either of these characters ends an RDN while parsing; both are treated alike.
     */
    public static final String VALID_RDN_DELIMITERS  = ",;";

    public static final char   QUOTATION             = '\"';

    public static final boolean DEBUG                = false;

    Vector                     rdns;

    String                     rdnDelimiter          = RDN_DELIMITER;

    String                     validRDNDelimiters    = VALID_RDN_DELIMITERS;

    private boolean            _ignoreInvalidRDNs;

    public X500DN() {
        rdns = new Vector();
    }

    public X500DN(String dnStr) throws DiceException {
        this(dnStr, false);
    }

    /**
     * Constructor for X500DN
     * 
     * @param dnStr x.500 DN
     * @throws DiceException if the DN format is invalid
     */
    public X500DN(String dnStr, boolean ignoreInvalidRDNs) throws DiceException {
        _ignoreInvalidRDNs = ignoreInvalidRDNs;
        parse(dnStr);
    }

    /**
     * Constructor for X500DN
     * 
     * @param dnStr String
     * @param rdnDelimiter String
     * @throws DiceException if the DN format is invalid
     */
    public X500DN(String dnStr, String rdnDelimiter, String validRDNDelimiters)
            throws DiceException {
        // X500RDN passes "+" for both to split a multivalued RDN into its components; invalid RDNs
        // are never ignored here.
        this.rdnDelimiter = rdnDelimiter;
        this.validRDNDelimiters = validRDNDelimiters;
        parse(dnStr);
    }

    /**
     * 
     * @param type X500RDNType
     * @param value value
     */
    public void setAttr(X500RDNType type, String value) throws DiceException {
        // A value holding '=' or '+' is re-parsed as "<label>=<value>": setting CN to "a+OU=b"
        // adds the multivalued RDN CN=a+OU=b, and "a,O=b" adds two RDNs. Parse errors are thrown,
        // not skipped.
        if (value.indexOf('=') != -1 || value.indexOf('+') != -1) {
            value = type.getLabel() + '=' + value;
            X500DN tmp = new X500DN(value);
            X500RDN[] rdnArray = tmp.getRDNs();
            for (int i = 0; i < rdnArray.length; i++) {
                rdns.addElement(rdnArray[i]);
            }
        } else {
            // Plain values are validated and quoted by X500RDN where needed.
            X500RDN rdn = new X500RDN(type, value);
            rdns.addElement(rdn);
        }
    }

    /**
     * sets a common name to the Name
     * 
     * @param val String
     */
    public void setCommonName(String val) throws DiceException {
        setAttr(X500RDNType.CN, val);
    }

    /**
     * sets the organization name
     * 
     * @param val String
     */
    public void setOrganization(String val) throws DiceException {
        setAttr(X500RDNType.O, val);
    }

    /**
     * sets the organization unit
     * 
     * @param val String
     */
    public void setOrganizationUnit(String val) throws DiceException {
        setAttr(X500RDNType.OU, val);
    }

    /**
     * sets the locality
     * 
     * @param val String
     */
    public void setLocality(String val) throws DiceException {
        setAttr(X500RDNType.L, val);
    }

    /**
     * sets the state
     * 
     * @param val String
     */
    public void setState(String val) throws DiceException {
        setAttr(X500RDNType.ST, val);
    }

    /**
     * sets the country
     * 
     * @param val String
     */
    public void setCountry(String val) throws DiceException {
        setAttr(X500RDNType.C, val);
    }

    /**
     * sets the Email address
     * 
     * @param val String
     */
    public void setEmailAddress(String val) throws DiceException {
        // Only the e-mail setter trims its value.
        setAttr(X500RDNType.EA, val.trim());
    }

    /**
     * Returns the Attrs present in the Name
     * 
     * @return Attrs
     */
    public X500RDN[] getRDNs() {
        if (rdns == null) {
            return null;
        }
        X500RDN[] ret = new X500RDN[rdns.size()];
        // A new array on each call; changing it does not change this DN.
        rdns.toArray(ret);
        return ret;
    }

    /**
     * parse the Subject and get the RDNs
     * 
     * @param dnStr String
     * @throws DiceException if the DN format is invalid
     */
    private void parse(String dnStr) throws DiceException {
        Vector rdnList = new Vector();
        String rdn = null;
        StringBuffer buffer = new StringBuffer();
        int len = dnStr.length();
        X500RDN anX500RDN = null;
        boolean inQuotes = false;
        for (int jdx = 0; jdx < len; jdx++) {
            if (dnStr.charAt(jdx) == '\"') {
                inQuotes = !inQuotes;
            }
            // A delimiter ends the current RDN only after the checks below; otherwise it is kept
            // as part of the value and parsing goes on.
            if (validRDNDelimiters.indexOf(dnStr.charAt(jdx)) != -1) {
                int tmpJdx = dnStr.indexOf('=', jdx);
                // No '=' follows, so the rest of the string belongs to the current value: it is
                // appended with this delimiter, at most one trailing delimiter or '+' is cut, and
                // parsing stops. "CN=a,b," gives the single RDN "CN=a,b".
                if (tmpJdx == -1) {
                    if ((jdx + 1) < len) {
                        // Remove trailing ',' or '+'
                        int quotIdx = -1;
                        if (inQuotes) {
                            quotIdx = dnStr.indexOf('\"', jdx);
                        }
                        if (quotIdx == -1) {
                            quotIdx = len;
                        } else {
                            quotIdx++;
                        }
                        String temp = dnStr.substring(jdx + 1, quotIdx).trim();
                        if (!temp.equals("")) {
                            temp = dnStr.substring(jdx, quotIdx);
                            len = temp.length();
                            if ((VALID_RDN_DELIMITERS.indexOf(temp.charAt(len - 1)) != -1)
                                    || (temp.charAt(len - 1) == '+')) {
                                temp = temp.substring(0, len - 1);
                            }
                            buffer = buffer.append(temp);
                        }
                    }
                    break;
                }
                // Inside quotes, a delimiter whose next '=' comes before the closing quote is
                // value text, as in O="x, y=z".
                if (inQuotes && (tmpJdx < dnStr.indexOf('\"', jdx))) {
                    buffer = buffer.append(dnStr.charAt(jdx));
                    continue;
                }
                int idx;
                // the delimiter only ends the RDN if the next '=' belongs to a new RDN
                for (idx = jdx + 1; idx < tmpJdx; idx++) {
                    if (VALID_RDN_DELIMITERS.indexOf(dnStr.charAt(idx)) != -1
                            || dnStr.charAt(idx) == '+') {
                        break;
                    }
                }
                if (idx != tmpJdx) {
                    buffer = buffer.append(dnStr.charAt(jdx));
                    continue;
                }
                try {
                    // When this DN is itself the '+'-separated component list of a multivalued
                    // RDN, its components are not split on '+' again.
                    anX500RDN = new X500RDN(buffer.toString(), !rdnDelimiter.equals("+"));
                    rdnList.addElement(anX500RDN);

                } catch (DiceException pEx) {
                    // With the ignore flag set, an invalid RDN is dropped and parsing continues
                    // with the next one.
                    if (!_ignoreInvalidRDNs) {
                        throw pEx;
                    }
                    if (Env.showInternalExceptions) {
                        Log.printStackTrace(pEx);
                    }
                }

                // The delimiter itself is never added to any RDN.
                buffer = new StringBuffer();
            } else {
                buffer = buffer.append(dnStr.charAt(jdx));
            }
        }

        // The last RDN has no trailing delimiter, so it is flushed here. An empty input gives an
        // empty RDN list.
        if (buffer.length() > 0) {
            /* Parse RDN */
            try {
                anX500RDN = new X500RDN(buffer.toString(), !rdnDelimiter.equals("+"));
                rdnList.addElement(anX500RDN);

            } catch (DiceException pEx) {
                if (!_ignoreInvalidRDNs) {
                    throw pEx;
                }
                if (Env.showInternalExceptions) {
                    Log.printStackTrace(pEx);
                }
            }
        }

        // Assigned only once the whole string has parsed, so no partly filled list is ever stored.
        rdns = rdnList;
    }

    /**
     * Gets an attribute with the following type
     * 
     * @param type X500RDNType
     */
    public String getAttr(X500RDNType type) {
        X500RDN[] rdnObj = getRDNs(type);

        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < rdnObj.length; i++) {
            ret.append(rdnObj[i].toString());
            if (i != ((rdnObj.length) - 1)) {
                // Matches are joined with a bare comma and printed without the IA5 prefix; no
                // match gives an empty string.
                ret = ret.append(RDN_DELIMITER);
            }
        }
        return ret.toString();
    }

    /**
     * Gets an attribute with the following type
     * 
     * @param type X500RDNType
     */
    public X500RDN[] getRDNs(X500RDNType type) {
        Vector v = new Vector();
        X500RDN[] rdnObj = getRDNs();

        for (int i = 0; i < rdnObj.length; i++) {
            X500RDNType t = rdnObj[i].getType();
            if (t == type) {
                v.add(rdnObj[i]);
            } else if (t == X500RDNType.MULTIVALUED) {
                X500DN multivalue = (X500DN) rdnObj[i].getValue();

                // A multivalued RDN matches when its first component has the requested type, and
                // then the whole multivalued RDN is returned.
                if (multivalue.getRDNs()[0].getType() == type) {
                    v.add(rdnObj[i]);
                }
            }
        }

        X500RDN[] ret = new X500RDN[v.size()];
        v.toArray(ret);
        return ret;
    }

    /**
     * String representation of this DN
     * 
     * @return String
     */
    public String toString() {
        // The default includes the IA5 prefix on e-mail values, unlike X500RDN.toString().
        return toString(true);
    }

    /**
     * String representation of this DN
     * 
     * @return String
     */
    public String toString(boolean isIncludeIA5Prefix) {
        StringBuffer rdnBuffer = new StringBuffer();
        int count = 0;
        if (rdns != null) {
            count = rdns.size();
        }
        boolean addWhiteSpace = false;
        // A space follows each delimiter except '+', giving "CN=a, O=b" but "CN=a+OU=b".
        if (!rdnDelimiter.equals("+")) {
            addWhiteSpace = true;
        }
        for (int i = 0; i < count; i++) {
            rdnBuffer = rdnBuffer.append(((X500RDN) rdns.elementAt(i)).toString(isIncludeIA5Prefix))
                    .append(rdnDelimiter);
            if (addWhiteSpace) {
                rdnBuffer = rdnBuffer.append(' ');
            }
        }
        // Trimming removes the last space before the trailing delimiter is cut; only one character
        // is cut, which fits single-character delimiters.
        String dn = rdnBuffer.toString().trim();
        if (dn.endsWith(rdnDelimiter)) {
            dn = dn.substring(0, (dn.length() - 1));
        }
        return dn;
    }

    /**
     * Invalid RDNs in the string are skipped, so they drop out before comparing; any other failure
     * gives false.
     */
    public boolean equals(String dnStr) {
        try {
            X500DN dn = new X500DN(dnStr, true);
            return equals(dn);
        } catch (Exception pEx) {
            if (Env.showInternalExceptions) {
                Log.printStackTrace(pEx);
            }
            return false;
        }
    }

    /**
     * Compares with the passed in X500DN object
     * 
     * @param dn X500DN
     * @return boolean
     */
    public boolean equals(X500DN dn) {
        // RDN order is ignored but counts must match: each RDN consumes one equal RDN from a copy
        // of the other list, so [CN=a, CN=a] does not equal [CN=a, CN=b].
        if (rdns.size() != dn.rdns.size()) {
            return false;
        }

        Vector tmpRdns = new Vector(dn.rdns);
        int count = rdns.size();
        for (int idx = 0; idx < count; idx++) {
            X500RDN rdn = (X500RDN) rdns.elementAt(idx);
            int size = tmpRdns.size();
            int tmpIdx = 0;
            for (; tmpIdx < size; tmpIdx++) {
                X500RDN tmpRdn = (X500RDN) tmpRdns.elementAt(tmpIdx);
                if (rdn.equals(tmpRdn)) {
                    break;
                }
            }
            if (tmpIdx == size) {
                return false;
            }
            tmpRdns.removeElementAt(tmpIdx);
        }
        return true;
    }

    public static boolean isEqual(String dn1Str, String dn2Str) {
        X500DN dn1 = null;
        X500DN dn2 = null;
        try {
            dn1 = new X500DN(dn1Str);
            dn2 = new X500DN(dn2Str);
        } catch (DiceException pEx) {
            if (Env.showInternalExceptions) {
                Log.printStackTrace(pEx);
            }
            // If either string fails to parse, the two are compared as exact strings.
            return dn1Str.equals(dn2Str);
        }
        return dn1.equals(dn2);
    }

    public static void main(String[] args) {
        // test
        String dn1 = "cn=alice,cn=bob,o=\"Example Widgets, Ltd.\",c=IN+o=acme, OID.1.2.840.113549.1.9.2=ssl.acme.example";
        String dn2 = "CN=alice, OID.1.2.840.113549.1.9.2=ssl.acme.example;CN=bob;O=\"Example Widgets, Ltd.\";C=IN+O=acme";
        System.out.println(dn1);
        if (X500DN.isEqual(dn1, dn2)) {
            System.out.println("equals");
        } else {
            System.out.println("not equals");
        }
        System.out.println(dn2);
    }
}
