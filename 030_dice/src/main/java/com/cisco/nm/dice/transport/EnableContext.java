/*
 * A CLI delivery context that puts the command service into enable mode, with an optional level,
 * both when advancing and before delegating delivery to CliContext. Its preview and toString forms
 * show "enable" plus the level when one is set. The preview text is closed with "disable".
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CmdSvc;

public
class EnableContext
    extends CliContext
{
    Integer _level; //note null means no level was supplied

    protected
    void advanceCmdSvc(CmdSvc cs)
        throws Exception
    {
	// A null level uses the single-argument enable; for example a level of 15 calls enable(key,
	// 15).
	if ( _level == null )
	{
	    cs.enable(getDeviceId().getDAAKey() );
	}
	else
	{
	    cs.enable(getDeviceId().getDAAKey(), _level.intValue() );
	}
    }

    protected
    void deliverIt(CmdSvc cs, DeliveryProgress dprogress)
        throws Exception
    {
	if ( _level == null )
	{
	    cs.enable(getDeviceId().getDAAKey());
	}
	else
	{
	    cs.enable(getDeviceId().getDAAKey(), _level.intValue() );
	}
	super.deliverIt(cs, dprogress);
    }

    public
    String toString()
    {
	String s = super.toString() + "/enable";
	if ( _level != null )
	{
	    // For example a level of 15 gives ".../enable 15"; with no level the suffix is just
	    // "/enable".
	    s = s + " " + _level;
	}
	return s;
    }

    protected
    void toAscii(StringBuffer sb, String ind)
    {
        sb.append(ind);
	sb.append("enable");
	if ( _level != null )
	{
	    sb.append(" ");
	    sb.append(_level);
	}
	sb.append("\n");

	// The parent's text sits between "enable" and "disable" at the same indent.
	super.toAscii(sb, ind);
        sb.append(ind);
        sb.append("disable\n");
    }
}
