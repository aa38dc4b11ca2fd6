/*
 * Checks string values against a named data type and optional syntax, and splits and expands IPv4
 * address forms. Each public valid, is..., getNet... and getIP... method goes through one of the
 * two private validate overloads; these dispatch on the type string and throw an Exception whose
 * message names the rejected value. The overload with a syntax adds enum membership, numeric
 * ranges and length limits. Patterns are compiled once into static fields, and all matching uses
 * one shared Perl5Matcher. The synchronized validate methods keep each matches/getMatch pair on
 * that matcher from interleaving across threads.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.framework.metadata.MD;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.HashSet;
import java.util.StringTokenizer;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

public class Validator implements MD {
    public final static String _id = "$Header:";

    // Define reg-ex pattern for all data types if applicable
    private static int IGNORE_CASE = Perl5Compiler.CASE_INSENSITIVE_MASK;
    /**
     * READ_ONLY compiles each Pattern as read-only so one instance can serve every caller;
     * IGNORE_CASE is added only to the numeric and hex patterns.
     */
    private static int READ_ONLY   = Perl5Compiler.READ_ONLY_MASK;

    private static char SEPARATOR = '|';
    /**
     * One compiler and one matcher serve the whole class; getMatch returns the result of the
     * matcher's most recent match, so a match and its getMatch must run under the same lock.
     */
    private static PatternCompiler compiler = new Perl5Compiler();
    private static PatternMatcher matcher = new Perl5Matcher();

    // Data pattern for validation
    private static Pattern patternNS = null;
    /**
     * These stay null if compilation in the static block fails, and any later match against them
     * would then fail.
     */
    private static Pattern patternHS = null;
    private static Pattern patternIPADDR = null;
    private static Pattern patternMACADDR = null;
    private static Pattern patternMACADDR2 = null;
    private static Pattern patternWC = null; 
    private static Pattern patternINVALID_DISP_CHARS = null;
    private static Pattern patternINVALID_KI_CHARS = null;
    private static Pattern patternCIDR = null;
    private static Pattern patternIPRANGE = null;

    static {
        try {
            // Optional leading minus then digits, so "-12" passes as integer and "+5" does not;
            // matches requires the whole input to fit.
            patternNS = compiler.compile("\\-?[0-9]+", IGNORE_CASE | READ_ONLY);
            patternHS = compiler.compile("[0-9a-fA-F]+", IGNORE_CASE | READ_ONLY);
            patternIPADDR = compiler.compile("(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})" , READ_ONLY);
            // Six two-digit hex pairs joined by colons, as in "00:1A:2B:3C:4D:5E"; the next
            // pattern accepts the same pairs joined by dots.
            patternMACADDR = compiler.compile("([0-9a-fA-F]{2})\\:([0-9a-fA-F]{2})\\:([0-9a-fA-F]{2})\\:([0-9a-fA-F]{2})\\:([0-9a-fA-F]{2})\\:([0-9a-fA-F]{2})", READ_ONLY);
            patternMACADDR2 = compiler.compile("([0-9a-fA-F]{2})\\.([0-9a-fA-F]{2})\\.([0-9a-fA-F]{2})\\.([0-9a-fA-F]{2})\\.([0-9a-fA-F]{2})\\.([0-9a-fA-F]{2})", READ_ONLY);
            // Word characters, hyphen and dot only; used as a whole-input match for mgmtId and
            // anyId.
            patternWC = compiler.compile("[\\w\\-\\.]+", READ_ONLY); 
            // Negated class, used with contains: any character outside word, whitespace, -#@&.
            // makes a display name invalid.
            patternINVALID_DISP_CHARS = compiler.compile("[^\\w\\s\\-\\#\\@\\&\\.]", READ_ONLY);
            // Used with contains: any whitespace, double or single quote, $, %, ^, & or ? anywhere
            // makes a keyIndex value invalid.
            patternINVALID_KI_CHARS = compiler.compile("[\\s\\\"\\'\\$\\%\\^\\&\\?]", READ_ONLY
);
            patternCIDR = compiler.compile("((\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3}))\\s*[\\/](\\d{1,2})", READ_ONLY);
            patternIPRANGE = compiler.compile("((\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3}))\\s*[\\,](\\d{1,3})", READ_ONLY);
        } catch (MalformedPatternException ex) {
            // Failures are only printed, so the class still loads and the affected pattern field
            // stays null.
            System.err.println("Invalid pattern. Ex=" + ex.getMessage());
        } catch (Exception ex) {
            System.err.println("Validator pattern compilation error: " + ex);
        }
    }

    /**
     * Lowercased reserved words, built on first use by checkKeyWord and then reused.
     */
    static HashSet keyWordSet = null;
	
    // returns true if the value is within the range defined by the 
    // syntax or length of array.
    private static boolean validLength(String syntax, String value) throws NumberFormatException {
        // Tokens are counted across the whole syntax on commas, so "64" gives one token (a
        // maximum) and "1,64" gives two (a min,max pair); more than two tokens returns false.
        StringTokenizer tok = new StringTokenizer(syntax, ",");
        int tokens = tok.countTokens();
        if (tokens == 0 || tokens > 2)
            return false;

        // make sure we have a valid range of numbers
        char[] chars = syntax.toCharArray();
        // Any character other than a digit, whitespace or comma makes the syntax count as
        // unrestricted and the length is accepted.
        for (int i=0; i<chars.length; i++) {
            if ( !Character.isDigit(chars[i]) &&
                 !Character.isSpace(chars[i]) &&
                 chars[i] != ',' )
            {
                    return true;
            }
        }

        // just check against the max length
        if (tokens == 1) {
            String maxLen = tok.nextToken().trim();
            // Value is the length as a decimal string; syntax "64" with a 70-character value gives
            // 64 < 70 and returns false.
            Long val = Long.valueOf(value);
            Long max = Long.valueOf(maxLen);
            if (max.compareTo(val) < 0)
                return false;
            return true;
        }

        // check against the ranges
        return validRangeValue(syntax, value);
    }

    /**
     * Syntax is one or more ranges joined by '|', each "min,max" or a single number meaning
     * exactly that number; returns true on the first range that holds the value. With "1,10|20,30"
     * and "25", the first range is skipped and the second returns true.
     */
    private static boolean validRangeValue(String syntax, String value) throws NumberFormatException {
        // A non-numeric value throws NumberFormatException here before any range is read.
        Long ival = new Long(value);

        // check each range
        String[] ranges = Utils.splitStr(syntax, SEPARATOR);
        for (int i=0; i<ranges.length; i++) {
            StringTokenizer tok = new StringTokenizer(ranges[i], ",");
            int tokens = tok.countTokens();
            // Empty or malformed pieces are skipped rather than failing the whole check.
            if (tokens == 0 || tokens > 2)
                continue;

            String lower = tok.nextToken().trim();
            String upper = null;
            if (tokens == 1)
                upper = lower;
            else
                upper = tok.nextToken().trim();

            try {
                Long min = Long.valueOf(lower);
                Long max = Long.valueOf(upper);

                // some validation
                if (min.compareTo(max) > 0)
                    continue;
                if (ival.compareTo(min) < 0 ||
                    ival.compareTo(max) > 0)
                    continue;
            } catch (NumberFormatException ex) {
                throw ex;
            }

            // q.e.d
            return true;
        }

        // none hit, must be a bad value
        return false;
    }

    /**
     * Exact, case-sensitive string comparison; a null array finds nothing.
     */
    private static boolean strExists(String[] s, String val) {
        if (s == null)
            return false;

        for (int i=0; i<s.length; i++) {
            if (s[i].equals(val))
                return true;
        }

        return false;
    }

    /**
     * Handles types that carry a syntax: enum checks membership in the '|' list, range and
     * intRange check the value itself against numeric ranges, and the remaining length-checked
     * types test the value's length against the syntax and then apply the string rules where they
     * have any.
     */
    private static synchronized String validate(String type, String syntax, String value)
        throws Exception
    {
        // These types return the value with no check at all.
        if (type.equals("openMask") || type.equals("fixedMask") ||
            type.equals("bitSet") || type.equals("vector") ||
            type.equals("bitMapVector") || type.equals("orderedInt") ||
            type.equals("addrObject") || type.equals("monitor") ||
            type.equals("deviceFile") || type.equals("denum") ||
            type.equals("denumplus") || type.equals("enumplus"))
            return value;

        if (type.equals("boolean")) {
            if ("false".equals(value) || "true".equals(value))
                return value;
            throw new Exception("Invalid value: " + value);
        }

        if (type.equals("date") || type.equals("time") ||
            type.equals("dateTime"))
            return value;

        if (type.equals("enum")) {
            // For enum, syntax "up|down" accepts "up" and rejects "Up", since strExists compares
            // exactly.
            String[] enums = Utils.splitStr(syntax, SEPARATOR);
            if (strExists(enums, value))
                return value;
            throw new Exception("Invalid value: " + value);
        }

        if (type.equals("range") || type.equals("intRange")) {
            try {
                if (validRangeValue(syntax, value))
                    return value;
                throw new Exception("Out of range: " + value);
            } catch (NumberFormatException ex) {
                throw ex;
            }
        }

        // Any type not handled above must be in LENGTH_CHECK_TYPE_LIST or it is rejected as an
        // unknown type.
        if (!Utils.arraycontains(LENGTH_CHECK_TYPE_LIST, type))
            throw new Exception("Invalid value type: " + type);

        // this must be one of the length checked type values
        if (value == null || value.length() < 1)
            throw new Exception("No value specified");

        try {
            // check value length if required
            if (syntax != null && !validLength(syntax, String.valueOf(value.length())))
                throw new Exception("Invalid length: " + value);

            // validate value according to known types
            if (type.equals("mgmtId") || type.equals("dispName") ||
                type.equals("keyIndex") || type.equals("anyId"))
            {
                validateStr(value, type);
            }

            // finally we're good
            return value;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Handles types without a syntax; returns the value as a String for most types, but a String
     * array for cidrAddr and ipAddrRange. A type whose check fails without throwing falls through
     * to the final "Invalid value" exception.
     */
    private static synchronized Object validate(String type, String value)
        throws Exception
    {
        if (type.equals("simple") || type.equals("notepad") ||
            type.equals("openMask") || type.equals("fixedMask") ||
            type.equals("bitSet") || type.equals("password") ||
            type.equals("vector") || type.equals("bitMapVector") ||
            type.equals("orderedInt") || type.equals("addrObject") ||
            type.equals("monitor") || type.equals("deviceFile"))
            return value;

        if (type.equals("boolean")) {
            if ("false".equals(value) || "true".equals(value))
                return value;
            throw new Exception("Invalid value: " + value);
        }

        if (type.equals("date") || type.equals("time") ||
            type.equals("dateTime"))
            return value;

        if (type.equals("integer")) {
            // A non-match leaves this branch without returning, so control reaches the throw at
            // the end.
            if ( matcher.matches(value, patternNS) )
                return value;
        } else if (type.equals("hex")) {
            if ( matcher.matches(value, patternHS) )
                return value;
        } else if (type.equals("mgmtId") || type.equals("dispName") ||
                   type.equals("keyIndex") || type.equals("anyId")) {
            try {
                validateStr(value, type);
                return value;
            } catch (Exception ex) {
                throw ex;
            }
        } else if (type.equals("ipAddr")) {
            try {
                // check ip address
                if ( matcher.matches(value, patternIPADDR) ) {
                    // getMatch reads the shared matcher's last match, which is the one just made
                    // by matches above.
                    MatchResult result = matcher.getMatch();
                    for (int i=1; i<result.groups(); i++) {
                        boolean valid = validRangeValue("0,255", result.group(i));
                        if (!valid)
                            throw new Exception("Out of range: " + result.group(i));
                    }
                    return value;
                }
            } catch (MalformedPatternException ex) {
                System.err.println("Invalid pattern. Ex=" + ex.getMessage());
                throw ex;
            }
        } else if (type.equals("macAddr")) {
            if ( matcher.matches(value, patternMACADDR) ||
                 matcher.matches(value, patternMACADDR2) )
            {
                return value;
            }
        } else if (type.equals("cidrAddr") || type.equals("ipAddrRange")) {
            try
            {
                String[] ranges = Utils.splitStr(value, SEPARATOR);
                String[] result = new String[ranges.length * 2];
                int j = 0;
                for (int i=0; i<ranges.length; i++) {
                    String[] addr = (String[])parseAddrRange(type, ranges[i]);
                    result[j++] = addr[0];
                    result[j++] = addr[1];
                }
                return result;
            } catch (Exception ex) {
                throw ex;
            }
        } else if (type.equals("ipAddrList")) {
            try {
                validateIpAddrList(value);
		return value;
            } catch (Exception ex) {
                throw ex;
            }
        } else if (type.equals("netmask")) {
            // isNetmask needs no matcher and returns false rather than throwing, so the exception
            // is raised here.
            if (isNetmask(value))
                return value;
            throw new Exception("Invalid value: " + value);
        } else if (type.equals("ioPort")) {
            try {
                validateIoport(value);
                return value;
            } catch (Exception ex) {
                throw ex;
            }
        } else if (type.equals("denum") || type.equals("denumplus") ||
                   type.equals("enumplus"))
            return value;

        // if failed to get through all the above
        // it must be a bad value
        throw new Exception("Invalid value: " + value);
    }

    /**
     * Applies the per-type character rules to mgmtId, dispName, anyId and, in the last branch,
     * keyIndex; throws with the value in the message on the first rule broken. An empty or null
     * value always fails first.
     */
    private static void validateStr(String value, String type) throws Exception {
        try {
            // check for min length
            if (value == null || value.length() < 1)
                throw new Exception("No value specified");

            // check for maximum length
            if (type.equals("mgmtId") && value.length() > 64)
                throw new Exception("Max len allowed: 64");

            // check for disallowed characters
            if (type.equals("mgmtId") || type.equals("anyId")) {
                // allow only legal wildcard
                if (!matcher.matches(value, patternWC))
                    throw new Exception("Invalid value: " + value);
            } else if (type.equals("dispName")) {
                // can allow alpha-numeric, whitespace and -#@&.
                if (matcher.contains(value, patternINVALID_DISP_CHARS))
                    throw new Exception("Invalid value: " + value);
            } else {
                // KeyIndexable
                // cannot have whitespace or "'$%^&? and cannot end with #
                if (matcher.contains(value, patternINVALID_KI_CHARS) ||
                    value.endsWith("#"))
                    throw new Exception("Invalid value: " + value);
            }
    
            // Only mgmtId values are checked against reserved words, after the character rules
            // pass.
            if (type.equals("mgmtId"))
                checkKeyWord(value);
        } catch (MalformedPatternException ex) {
            System.err.println("You entered an invalid pattern. Ex=" + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Comparison ignores case both ways, since the set holds lowercased words and the value is
     * lowercased before the lookup. The set is built lazily here; callers reach this only through
     * the synchronized validate methods.
     */
    private static void checkKeyWord(String value) throws Exception {
        if (keyWordSet == null) {
             keyWordSet = new HashSet();
            // the last keyword is not included
            for (int i=0; i<KEYWORDS.length - 1; i++)
                keyWordSet.add(KEYWORDS[i].toLowerCase());
        }

        // Ignore Case
        if (keyWordSet.contains(value.toLowerCase()))
            throw new Exception("Reserved keyword cannot be used: " + value);
    }

    /**
     * Matches one cidrAddr or ipAddrRange entry, checks octets 0..255 and the trailing number, and
     * returns {address, number}. For a CIDR match groups() is 7, so octets are groups 2 to 5 and
     * the prefix is group 6.
     */
    private static Object parseAddrRange(String type, String value)
        throws Exception
    {
        try {
            Pattern pattern = null;
            if (type.equals("cidrAddr"))
                pattern = patternCIDR;
            else
                pattern = patternIPRANGE;

            if ( !matcher.matches(value, pattern) )
                throw new Exception("Invalid value: " + value);

            MatchResult result = matcher.getMatch();
            String ip = result.group(1);
            String prefix = result.group(result.groups() - 1);
            for (int i=2; i<result.groups()-1; i++)
            {
                boolean valid = validRangeValue("0,255", result.group(i));
                if (!valid)
                    throw new Exception("Out of range: " + result.group(i));
            }

            // valid prefix for cidr is [1, 32]
            String range = null;
            if (type.equals("cidrAddr"))
                range = "1,32";
            else
                range = "1,100";

            if (!validRangeValue(range, prefix))
                throw new Exception("Invalid prefix: " + prefix);
            String[] reply = {ip, prefix};
            return reply;
        } catch (MalformedPatternException ex) {
            System.err.println("Invalid pattern. Ex=" + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Each entry from Utils.splitStr is checked as a single ipAddr, so one bad entry rejects the
     * whole list; null or empty is accepted.
     */
    private static void validateIpAddrList(String value)
        throws Exception
    {
        try {
            // empty list is ok
            if (value == null || value.length() < 1)
	        return;

            String[] ip = Utils.splitStr(value);
            for (int i=0; i<ip.length; i++)
                validate("ipAddr", ip[i]);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Expects "slot/port" with slot 1 to 14 and port 1 to 32, so "3/12" passes and "15/1" fails
     * with "Invalid slot: 15". Without a slash the slot reads as -1 and is rejected; non-numeric
     * parts throw NumberFormatException.
     */
    private static void validateIoport(String value)
        throws Exception
    {
        try {
            // empty value is ok
            if (value == null || value.length() < 1)
	        return;

            int slot = getSlotId(value);
            if (slot < 1 || slot > 14)
                throw new Exception("Invalid slot: " + slot);

            int port = getElemId(value);
            if (port < 1 || port > 32)
                throw new Exception("Invalid port: " + port);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Parses the text before the first '/', so "3/12" gives 3; returns -1 when there is no slash.
     */
    public static int getSlotId(String id) {
        int p = id.indexOf("/");
        if (p < 0)
            return -1;
        return Integer.parseInt(id.substring(0, p));
    }

    /**
     * Parses everything after the first '/', so "3/12" gives 12, while "3/4/5" tries to parse
     * "4/5" and throws NumberFormatException.
     */
    public static int getElemId(String id) {
        int p = id.indexOf("/");
        if (p < 0)
            return -1;
        return Integer.parseInt(id.substring(p + 1));
    }

    /**
     * Discards the converted result; callers learn only whether the value passed, by the absence
     * of an exception.
     */
    public static void valid(String type, String value) throws Exception {
        try {
            validate(type, value);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Entry point for types that carry a syntax such as enum, range or a length limit.
     */
    public static void valid(String type, String syntax, String value)
        throws Exception
    {
        try {
            validate(type, syntax, value);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Validates as cidrAddr and returns the first address; with several '|' entries, later ones
     * are validated but ignored.
     */
    public static String getNetAddress(String addr) throws Exception {
        try {
            String[] reply = (String[])validate("cidrAddr", addr);
            return reply[0];
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static String getNetPrefix(String addr) throws Exception {
        try {
            String[] reply = (String[])validate("cidrAddr", addr);
            return reply[1];
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static String getNetmask(String addr) throws Exception {
        try {
            String[] reply = (String[])validate("cidrAddr", addr);
            String netmask = "255.";
            int prefix = Integer.parseInt(reply[1]);
            int fullOctets = prefix / 8;
            int partialBits = prefix % 8;
            int partialMask = ((255 << (8 - partialBits)) & 0xff);
            if (fullOctets == 0)
                netmask = String.valueOf(partialMask) + ".0.0.0";
            else if (fullOctets == 1)
                netmask = netmask + String.valueOf(partialMask) + ".0.0";
            else if (fullOctets == 2)
                netmask = netmask + "255." + String.valueOf(partialMask) + ".0";
            else if (fullOctets == 3)
                netmask = netmask + "255.255." + String.valueOf(partialMask); 
            else if (fullOctets == 4)
                netmask = netmask + "255.255.255";
            return netmask;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Returns the flattened {address, count} pairs of each '|' entry in "address,count" form.
     */
    public static String[] getIPRange(String addr) throws Exception {
        try {
            String[] reply = (String[])validate("ipAddrRange", addr);
            return reply;
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static String[] getIPAddresses(String startAddr, String rangeStr)
        throws Exception
    {
        try {
            String sa = (String)validate("ipAddr", startAddr);
            int intAddr = NetAddr.ipstr2int(sa);

            Integer r = new Integer(rangeStr);
            int range = r.intValue();
            String[] addr = new String[range];
            addr[0] = startAddr;
            if (range == 1) {
                return addr;
            }

            for (int i=1; i<range; i++) {
                int newAddr = intAddr + i;
                addr[i] = NetAddr.ipint2str(newAddr);
            }

            return addr;
        } catch (Exception ex) {
            throw ex;
        }
    }
	
    /**
     * Converts the exception from validate into false.
     */
    public static boolean isIPAddress(String addr) {
        try {
            validate("ipAddr", addr);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * @param name contains the Display Name to validate.
     * @return boolean display name valid or not
     */
    public static synchronized boolean isDisplayName(String name) {
        try {
            validate("dispName", name);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * True only when the value passes the keyIndex character rules.
     */
    public static synchronized boolean isKeyIndex(String name) {
        try {
            validate("keyIndex", name);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * True only when the value passes the mgmtId character, length and reserved-word checks.
     */
    public static synchronized boolean isMgmtId(String id) {
        try {
            validate("mgmtId", id);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Same character rule as mgmtId but without the length limit or keyword check.
     */
    public static boolean isAnyId(String id) {
        try {
            validate("anyId", id);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Validates against the integer pattern; for example, "-7" gives true and "7.0" gives false.
     */
    public static boolean isInteger(String id) {
        try {
            validate("integer", id);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Hex digits only with no "0x" prefix, so "1aF" is true and "0x1A" is false.
     */
    public static boolean isHex(String id) {
        try {
            validate("hex", id);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean isNetmask(String value) {
        byte[] addrbyte = new byte[4];
        int i = 0;
        StringTokenizer tokenstr = new StringTokenizer(value, ".");

        while (tokenstr.hasMoreTokens()) {
            // A fifth part returns false before addrbyte would overflow.
            if (i == 4)
                return false;
            String str = new String(tokenstr.nextToken());
            if (!NetAddr.IsAllDigit(str))
                return false;
            Integer byteval = new Integer(str);
            if (byteval.intValue() > 255)
                return false;
            addrbyte[i++] = (byte)byteval.intValue();
        }

        if (i != 4)
            return false;

        int netmask; 

        // The netmask has to have all one in prefix then all zero bits

        netmask = (addrbyte[3] & 0x0ff);
        netmask |= ((addrbyte[2] << 8) & 0xff00);
        netmask |= ((addrbyte[1] << 16) & 0xff0000);
        netmask |= ((addrbyte[0] << 24) &  0xff000000);

        boolean isZero = true;
        int mask = 1;
        // Scans from the lowest bit up: zeros are allowed until the first one, after which any
        // zero means ones and zeros are mixed. An all-zero mask never leaves the zero phase and is
        // accepted.
        for (int j=0; j<32; j++) {
            if (isZero) {
                if ((netmask & mask) != 0)
                    isZero = false;
            } else if ((netmask & mask) == 0)
                return false;
            mask = mask << 1;
        }

        return true;
    }

    /**
     * True for an empty value or a "slot/port" inside the ranges checked by validateIoport.
     */
    public static boolean isIoport(String id) {
        try {
            validate("ioPort", id);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Command-line check: args[0] is the type, args[1] the value, and args[2] is either a syntax
     * or, for ipAddr and similar types, a count of addresses to list. Any exception's message is
     * printed instead of a result.
     */
    public static void main(String[] args) {
        String usage = "java Validator <type> <value>";
        if (args.length < 2) {
            System.err.println(usage);
            System.exit(1);
        }

        try {
            if (args[0].equals("mgmtId"))
                System.out.println("mgmtId=" + isMgmtId(args[1]));
            if (args[0].equals("dispName"))
                System.out.println("dname=" + isDisplayName(args[1]));
            if (args[0].equals("keyIndex"))
                System.out.println("kiname=" + isKeyIndex(args[1]));
            if (args[0].equals("anyId"))
                System.out.println("anyId=" + isAnyId(args[1]));
            if (args[0].equals("integer"))
                System.out.println("int=" + isInteger(args[1]));
            if (args[0].equals("hex"))
                System.out.println("hex=" + isHex(args[1]));
            if (args[0].equals("netmask"))
                System.out.println("netmask=" + isNetmask(args[1]));
            if (args[0].equals("ioPort"))
                System.out.println("ioport=" + isIoport(args[1]));
            // These types go through the syntax-free validate and their results are printed; types
            // that return a String are cast, and cidrAddr and ipAddrRange print each element of
            // the returned array.
            if (args[0].equals("mgmtId") ||
                args[0].equals("dispName") ||
                args[0].equals("keyIndex") ||
                args[0].equals("anyId") ||
                args[0].equals("ioPort") ||
                args[0].equals("cidrAddr") ||
                args[0].equals("ipAddr") ||
                args[0].equals("netmask")||
                args[0].equals("macAddr")||
                args[0].equals("ipAddrList") ||
                args[0].equals("ipAddrRange"))
            {
		Object obj = validate(args[0], args[1]);
                if (args[0].equals("mgmtId") ||
                    args[0].equals("dispName") ||
                    args[0].equals("keyIndex") ||
                    args[0].equals("ioPort") ||
                    args[0].equals("anyId"))
                {
                    System.out.println("result=" + (String)obj);
                } else if (args[0].equals("ipAddr")||
                           args[0].equals("netmask")||
                           args[0].equals("ipAddrList")||
                           args[0].equals("macAddr"))
                {
		    String result = (String)obj;
                    System.out.println("result=" + result);
                    // An extra argument is read as a count, and that many addresses starting from
                    // the result are listed.
                    if (args.length > 2) {
                        String[] addr = getIPAddresses(result, args[2]);
                        for (int i=0; i<addr.length; i++)
                            System.out.println("addr[" + i + "]=" + addr[i]);
                    }
                } else {
                    String[] result = (String[])obj;
                    for (int i=0; i<result.length; i++)
                        System.out.println("result[" + i + "]=" + result[i]);
                }
            } else if (args[0].equals("simple") || args[0].equals("integer") ||
                args[0].equals("hex") || args[0].equals("bitSet") ||
                args[0].equals("bitMapVector") || args[0].equals("orderedInt") ||
                args[0].equals("addrObject") || args[0].equals("vector") ||
                args[0].equals("password") || args[0].equals("notepad") ||
                args[0].equals("monitor") || args[0].equals("deviceFile"))
            {
                // Validated only for the exception; nothing is printed when these pass.
                validate(args[0], args[1]);
            } else {
                // Every other type is taken to need a syntax, which is read from args[2].
                validate(args[0], args[1], args[2]);
            }

            // ipAddrRange also expands its first "address,count" entry into the full address list;
            // cidrAddr prints the address, prefix and dotted mask of its first entry.
            if (args[0].equals("ipAddrRange")) {
                String[] result = getIPRange(args[1]);
                String[] addr = getIPAddresses(result[0], result[1]);
                for (int i=0; i<addr.length; i++)
                    System.out.println("addr[" + i + "]=" + addr[i]);
            } else if (args[0].equals("cidrAddr")) {
                System.out.println(getNetAddress(args[1]));
                System.out.println(getNetPrefix(args[1]));
                System.out.println(getNetmask(args[1]));
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }
}
