/*
 * Holds one known-hosts line: a host name, an IP address or both, plus an RSA host key given as
 * length, exponent and modulus. An entry is either parsed from a raw line, which is kept unchanged
 * as its text, or built from separate values, in which case updateHostKeyEntry composes the text.
 * Each setter repeats that composition, so the text follows the fields once all three key parts
 * are set. compareHostKey decides whether two entries hold the same key for the same host.
 */
package com.cisco.nm.pal.cli.transport.ssh1;

import java.util.StringTokenizer;

import org.apache.log4j.Level;

public class SSHHostKeyEntry implements SSHConstants {
    /**
     * setKeyData checks the values and throws when both host identifiers are null or any key part
     * is missing; otherwise it stores them and composes the text line.
     */
    public SSHHostKeyEntry(String hostIP, String hostName, int keyLength, String keyExponent, String keyModulus)
            throws ProtocolProviderException {
        setKeyData(hostIP, hostName, keyLength, keyExponent, keyModulus);
    }

    public SSHHostKeyEntry(String keyEntry) throws ProtocolProviderException {
        String entryName = null;
        hostKeyEntry = keyEntry;
        StringTokenizer strTok = null;
        int index = 0;

        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            SSHLogger.logger.debug("SSHHostKeyEntry keyEntry=" + keyEntry);
        }

        if (keyEntry == null)
            throw new ProtocolProviderException(SSH_ERROR_INVALID_HOST_KEY, "Invalid SSH Host Key Entry");

        strTok = new StringTokenizer(keyEntry, " ");

        if (strTok.hasMoreTokens()) {
            entryName = strTok.nextToken();

            if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                SSHLogger.logger.debug("SSHHostKeyEntry entryName=" + entryName);
            }

            if (entryName.indexOf(",") == -1) {
                if (Character.isDigit(entryName.charAt(0)))
                    hostIPAddress = entryName;
                else
                    hostDNSName = entryName;
            } else {
                index = entryName.indexOf(",");
                hostDNSName = entryName.substring(0, index);

                if (index < entryName.length())
                    hostIPAddress = entryName.substring(index + 1, entryName.length());
            }
        }

        if (strTok.hasMoreTokens()) {
            entryName = strTok.nextToken();

            // A key token of "ssh-rsa" marks the entry as unknown format and stops parsing,
            // leaving length 0 and exponent and modulus null.
            if (entryName.compareTo("ssh-rsa") == 0) {
                isKeyFormatKnown = false;

                if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                    SSHLogger.logger.debug("RSA Authentication Key entry");
                return;
            }

            try {
                // A non-numeric length also marks the format unknown, but parsing goes on, so
                // exponent and modulus are still read.
                hostKeyLength = Integer.parseInt(entryName);
            } catch (NumberFormatException e) {
                isKeyFormatKnown = false;

                if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                    SSHLogger.logger.debug("Unknown Key Format: num format except on entryName");
            }
        }

        if (strTok.hasMoreTokens())
            hostKeyExponent = strTok.nextToken();

        if (strTok.hasMoreTokens())
            hostKeyModulus = strTok.nextToken();

    }

    /**
     * All checks run before any field changes, so a rejected call leaves the entry as it was.
     */
    public void setKeyData(String hostIP, String hostName, int keyLength, String keyExponent, String keyModulus)
            throws ProtocolProviderException {

        if ((hostIP == null) && (hostName == null))
            throw new ProtocolProviderException(SSH_ERROR_INVALID_HOST_KEY, "Invalid SSH Host Key Entry");

        if (keyLength == 0 || keyExponent == null || keyModulus == null)
            throw new ProtocolProviderException(SSH_ERROR_INVALID_HOST_KEY, "Invalid SSH Host Key Entry");

        hostIPAddress = hostIP;
        hostDNSName = hostName;
        hostKeyLength = keyLength;
        hostKeyExponent = keyExponent;
        hostKeyModulus = keyModulus;

        updateHostKeyEntry();
    }

    /**
     * Entries parsed from unknown-format lines have length 0 and make this call throw.
     */
    public void setKeyData(SSHHostKeyEntry keyEntry) throws ProtocolProviderException {
        if (keyEntry == null)
            throw new ProtocolProviderException(SSH_ERROR_INVALID_HOST_KEY, "Invalid SSH Host Key Entry");

        setKeyData(keyEntry.getHostIPAddress(), keyEntry.getKeyHostName(), keyEntry.getHostKeyLength(), keyEntry
                .getHostKeyExponent(), keyEntry.getHostKeyModulus());
    }

    public boolean compareHostKey(SSHHostKeyEntry keyEntry) {
        String otherKeyName = null;
        String otherKeyIP = null;

        if (keyEntry == null)
            return false;

        otherKeyName = keyEntry.getKeyHostName();
        otherKeyIP = keyEntry.getHostIPAddress();

        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            SSHLogger.logger.debug("\nComparing keys:" + toString() + keyEntry.toString());
        }

        if (keyEntry.getHostKeyLength() != hostKeyLength) {
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                SSHLogger.logger.debug("Key lengths differ");
            return false;
        }

        if (hostKeyExponent.compareTo(keyEntry.getHostKeyExponent()) != 0) {
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                SSHLogger.logger.debug("Key Exponents differ");
            return false;
        }

        if (hostKeyModulus.compareTo(keyEntry.getHostKeyModulus()) != 0) {
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                SSHLogger.logger.debug("Key Moduli differ");
            return false;
        }

        if ((hostIPAddress != null) && (otherKeyIP != null)
                && (otherKeyIP.compareTo(hostIPAddress) == 0)) {
            return true;
        }

        if ((hostDNSName != null) && (otherKeyName != null)
                && (otherKeyName.compareTo(hostDNSName) == 0)) {
            return true;
        }

        if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            SSHLogger.logger.debug("Invalid key match");
        return false;
    }

    public String getKeyHostName() {
        return hostDNSName;
    }

    public String getHostIPAddress() {
        return hostIPAddress;
    }

    /**
     * While the other key parts are unset, the entry text keeps its old value.
     */
    public void setHostKeyLength(int keyLength) {
        hostKeyLength = keyLength;
        updateHostKeyEntry();
    }

    public int getHostKeyLength() {
        return hostKeyLength;
    }

    public void setHostKeyExponent(String keyExponent) {
        hostKeyExponent = keyExponent;
        updateHostKeyEntry();
    }

    public String getHostKeyExponent() {
        return hostKeyExponent;
    }

    public void setHostKeyModulus(String keyModulus) {
        hostKeyModulus = keyModulus;
        updateHostKeyEntry();
    }

    public String getHostKeyModulus() {
        return hostKeyModulus;
    }

    public String getHostKeyEntry() {
        return hostKeyEntry;
    }

    public boolean isKeyOfKnownFormat() {
        return isKeyFormatKnown;
    }

    /**
     * Builds "name,ip length exponent modulus" and drops whichever identifier is null. For
     * example, router1 with no IP and key 1024/35/98765 gives "router1 1024 35 98765". The old
     * text is kept when any key part is missing or both identifiers are null.
     */
    private void updateHostKeyEntry() {
        // a key entry has the format: <host name>,<ip address> <key length> <exponent> <modulus>

        if ((hostKeyLength == 0) || (hostKeyExponent == null) || (hostKeyModulus == null))
            return;

        if ((hostIPAddress != null) && (hostDNSName != null)) {
            hostKeyEntry = hostDNSName + "," + hostIPAddress + " " + Integer.toString(hostKeyLength)
                    + " " + hostKeyExponent + " " + hostKeyModulus;
        } else if (hostIPAddress != null) {
            hostKeyEntry = hostIPAddress + " " + Integer.toString(hostKeyLength) + " "
                    + hostKeyExponent + " " + hostKeyModulus;
        } else if (hostDNSName != null) {
            hostKeyEntry = hostDNSName + " " + Integer.toString(hostKeyLength) + " "
                    + hostKeyExponent + " " + hostKeyModulus;
        }
    }

    @Override
    public String toString() {
        StringBuffer objState = new StringBuffer();

        objState.append("\nHost IP Address:" + hostIPAddress);
        objState.append("\nHost Name:" + hostDNSName);
        objState.append("\nHost Key Length:" + hostKeyLength);
        objState.append("\nHost Key Exponent:" + hostKeyExponent);
        objState.append("\n");

        return objState.toString();
    }

    // data members
    private String hostDNSName = null;

    private String hostIPAddress = null;

    private int hostKeyLength = 0;

    private String hostKeyExponent = null;

    private String hostKeyModulus = null;

    private String hostKeyEntry = null;

    /**
     * Cleared only by the string parser, when the key token is "ssh-rsa" or the length is not a
     * number.
     */
    private boolean isKeyFormatKnown = true;
}
