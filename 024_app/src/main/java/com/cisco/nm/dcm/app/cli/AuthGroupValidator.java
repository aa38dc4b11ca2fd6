package com.cisco.nm.dcm.app.cli;

/**
 * Checks to see if string is a valid authentication group name.
 */
public class AuthGroupValidator
{
    /**
     * Constructor.
     *
     * @param str Authentication group name to check.
     */
    public AuthGroupValidator(String str)
        throws Exception
    {
        int maxLength = 62;
        // Length is counted in chars, though the message speaks of bytes.
        if (str.length() > maxLength) {
            throw new Exception("Cannot exceed "+maxLength+" bytes");
        }
        // Space and comma are rejected; other characters are accepted.
        if (str.indexOf(" ") >= 0) {
            throw new Exception("Cannot contain space character.");
        }
        if (str.indexOf(",") >= 0) {
            throw new Exception("Cannot contain \",\" character.");
        }
    }
}
