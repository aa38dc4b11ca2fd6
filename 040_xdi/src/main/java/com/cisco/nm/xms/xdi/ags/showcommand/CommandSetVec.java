/*
 * Growable list of CommandSetIf entries backed by a synchronized Vector; toArray copies the
 * current entries into a new array on each call.
 */
package com.cisco.nm.xms.xdi.ags.showcommand;

import java.util.Vector;

public class CommandSetVec
{
Vector vec = new Vector();

/**
 * Package-private, so only code in this package can create one.
 */
CommandSetVec()
{
/* empty */
}

public void addElement(CommandSetIf csi)
{
vec.addElement(csi);
}

public CommandSetIf[] toArray()
{
CommandSetIf[] a = new CommandSetIf[vec.size()];
vec.copyInto(a);
return a;
}
}
