/*
 * Static checks on user-entered device settings: hostname, domain name, SNMP community, location
 * and contact strings, CDP timers, IP address and banners. Each method returns normally when the
 * value passes and throws DiceException with a Constants message on the first rule broken,
 * sometimes with the offending value or banner name as an extra argument. Most string checks treat
 * null as nothing to check, while the CDP checks reject null. The methods share no state and can
 * be called in any order.
 */
package com.cisco.nm.dice.pkgs.base;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.dm.Constants;
import com.cisco.nm.util.IPAddress;

/**
 * Module for common validators.
 *
 */
public class Validators {

    /**
     * Accepts 1 to 50 characters that are letters, digits, '-', '_' or '.', not starting or ending
     * with '-'; for example "core-sw1.lab" passes, while "-sw1" and "sw 1" fail.
     */
    public static void validateHostname(String hostnameString)
            throws DiceException {
        // A null hostname passes without any check.
        if (null == hostnameString)
            return;

        if (hostnameString.startsWith("-") || hostnameString.endsWith("-"))
            throw new DiceException(Constants.SYSTEM_INVALID_HOSTNAME, hostnameString);

        char[] chars = hostnameString.toCharArray();
        // The lower bound is what rejects the empty string, since "" neither starts nor ends with
        // '-'.
        if (chars.length > 50 || chars.length < 1)
            throw new DiceException(Constants.SYSTEM_INVALID_HOSTNAME, hostnameString);

        // Character.isLetterOrDigit also accepts non-ASCII letters and digits, not only a-z, A-Z
        // and 0-9.
        for (int i = 0; i < chars.length; i ++)
            if (!Character.isLetterOrDigit(chars[i]) && '-' != chars[i] && '_' != chars[i] && '.' != chars[i])
                throw new DiceException(Constants.SYSTEM_INVALID_HOSTNAME, hostnameString);
    }

    /**
     * Applies the same rules as validateHostname, but allows up to 100 characters and reports the
     * domain-name message.
     */
    public static void validateDomainName(String domainNameString)
            throws DiceException {
        if (null == domainNameString)
            return;

        if (domainNameString.startsWith("-") || domainNameString.endsWith("-"))
            throw new DiceException(Constants.SYSTEM_INVALID_DOMAIN_NAME, domainNameString);

        char[] chars = domainNameString.toCharArray();
        if (chars.length > 100 || chars.length < 1)
            throw new DiceException(Constants.SYSTEM_INVALID_DOMAIN_NAME, domainNameString);

        for (int i = 0; i < chars.length; i ++)
            if (!Character.isLetterOrDigit(chars[i]) && '-' != chars[i] && '_' != chars[i] && '.' != chars[i])
                throw new DiceException(Constants.SYSTEM_INVALID_DOMAIN_NAME, domainNameString);
    }

    public static void validateCommString(String commString)
            throws DiceException {
        if (commString != null) {
            // Length is checked before content, so a 200-character string containing spaces
            // reports the too-long message.
            if (commString.length() > 128)
                throw new DiceException(Constants.SYSTEM_COMM_STR_TOO_LONG);

            int length = commString.length();
            for (int i = 0; i < length; i++) {
                char ch = commString.charAt(i);
                // Character.isWhitespace rejects tabs and line breaks as well as spaces.
                if (ch == '?' || Character.isWhitespace(ch))
                    throw new DiceException(Constants.SYSTEM_COMM_STR_WHITE_SPACE_QUESTION_MARK);
            }
        }
    }

    /**
     * Only '?' is rejected here; spaces are allowed, unlike in community strings.
     */
    public static void validateSnmpLocation(String snmpLocation)
            throws DiceException {
        if (snmpLocation != null) {
            int length = snmpLocation.length();
            for (int i = 0; i < length; i++) {
                char ch = snmpLocation.charAt(i);
                if (ch == '?')
                    throw new DiceException(Constants.SYSTEM_SNMP_LOCATION_QUESTION_MARK);
            }
        }
    }

    public static void validateSnmpContact(String snmpContact)
            throws DiceException {
        if (snmpContact != null) {
            int length = snmpContact.length();
            for (int i = 0; i < length; i++) {
                char ch = snmpContact.charAt(i);
                if (ch == '?')
                    throw new DiceException(Constants.SYSTEM_SNMP_CONTACT_QUESTION_MARK);
            }
        }
    }

    /**
     * The range is inclusive, so 10 and 255 pass while 9 and 256 fail; null fails with the same
     * message.
     */
    public static void validateCdpHoldtime(Integer cdpHoldtime)
            throws DiceException {
        if (null == cdpHoldtime || cdpHoldtime.intValue() < 10 || cdpHoldtime.intValue() > 255)
            throw new DiceException(Constants.SYSTEM_INVALID_CDP_HOLDTIME);
    }

    /**
     * The range is inclusive, so 5 and 254 pass while 4 and 255 fail; null fails as well.
     */
    public static void validateCdpTimer(Integer cdpTimer)
            throws DiceException {
        if (null == cdpTimer || cdpTimer.intValue() < 5 || cdpTimer.intValue() > 254)
            throw new DiceException(Constants.SYSTEM_INVALID_CDP_TIMER);
    }

    public static void validateIPAddress(String inetAddrStr)
            throws DiceException {
        // Legality is decided entirely by IPAddress.isLegalIPAddress, and the input string is
        // attached to the error.
        if (!IPAddress.isLegalIPAddress(inetAddrStr))
            throw new DiceException(Constants.SYSTEM_ILLEGAL_IP_ADDRESS, inetAddrStr);
    }

    /**
     * bannerName is not checked; it only names the banner in the error message.
     */
    public static void validateBanner(String banner, String bannerName)
            throws DiceException {
        if (null == banner)
            return;

        // Either '&' or '^' alone is allowed; only both together fail, so "A&B" passes and "A&B^"
        // fails. The checks run in order (ampersand with caret, then question mark, then tab), so
        // the first rule broken decides the message.
        if (-1 != banner.indexOf("&") &&
                -1 != banner.indexOf("^"))
            throw new DiceException(Constants.SYSTEM_BANNER_NO_AMP_NO_CARET, bannerName);

        if (-1 != banner.indexOf("?"))
            throw new DiceException(Constants.SYSTEM_BANNER_NO_QUESTION_MARK, bannerName);

        if (-1 != banner.indexOf("\t"))
            throw new DiceException(Constants.SYSTEM_BANNER_NO_TAB, bannerName);
    }
}
