package com.cisco.nm.xms.cliparser;

/**
 * How CliBuilder turns configuration values into command lines: sortClis sorts the commands of
 * each mode by their text, noCmdsFirst puts the "no" commands of each mode before the others.
 * encryptData asks for secret values to be written encrypted.
 */
public class ClipArgs {
    public boolean encryptData = true;
    public boolean noCmdsFirst = true;
    public boolean sortClis = true;
}
