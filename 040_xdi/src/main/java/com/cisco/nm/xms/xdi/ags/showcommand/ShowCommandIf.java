/*
 * One show command: an identifier string from getMDFId and its command strings.
 */
package com.cisco.nm.xms.xdi.ags.showcommand;

public interface ShowCommandIf
{
public String getMDFId();
public String[] getCmds();
}
