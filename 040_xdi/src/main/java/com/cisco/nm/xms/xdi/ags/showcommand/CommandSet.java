/*
 * Named group of command strings, both fields unset until filled.
 */
package com.cisco.nm.xms.xdi.ags.showcommand;

public class CommandSet
{
public String name;
public String[] cmds;
}
