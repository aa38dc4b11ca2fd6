/*
 * Read-only view of a command set: its name and ShowCommandIf entries.
 */
package com.cisco.nm.xms.xdi.ags.showcommand;

public interface CommandSetIf
{
public String getCmdSetName();
public ShowCommandIf[] getCommands();
}
