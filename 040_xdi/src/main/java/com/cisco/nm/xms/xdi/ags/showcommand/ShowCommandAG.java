/*
 * Attribute group holding a CommandSet array and setting itself as the DevRepr's showcommand; the
 * two static collectors are shared by all instances.
 */
package com.cisco.nm.xms.xdi.ags.showcommand;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class ShowCommandAG extends AG
{
public CommandSet[] cmdSet;

public static final CommandSetVec cmdSetV = new CommandSetVec();

public static final CommandsVec cmdsV = new CommandsVec();

public ShowCommandAG() { /* empty */ }

public void g$assignToDevRepr(DevRepr dr)
{
dr.showcommand = this;
}
}
