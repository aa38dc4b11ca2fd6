/*
 * Growable list of ShowCommandIf entries backed by a synchronized Vector; toArray copies the
 * current entries into a new array on each call.
 */
package com.cisco.nm.xms.xdi.ags.showcommand;

import java.util.Vector;

public class CommandsVec
{
Vector vec = new Vector();

/**
 * Package-private, so only code in this package can create one.
 */
CommandsVec()
{
/* empty */
}

public void addElement(ShowCommandIf sci)
{
vec.addElement(sci);
}

public ShowCommandIf[] toArray()
{
ShowCommandIf[] a = new ShowCommandIf[vec.size()];
vec.copyInto(a);
return a;
}
}
