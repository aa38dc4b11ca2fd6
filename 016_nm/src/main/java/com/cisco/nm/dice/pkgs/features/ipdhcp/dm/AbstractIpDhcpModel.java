package com.cisco.nm.dice.pkgs.features.ipdhcp.dm;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.util.Log;

public class AbstractIpDhcpModel
    extends AbstractModelController
    implements java.io.Serializable
{
    public IpDhcps _IpDhcps = new IpDhcps();

    /**
     * Snapshot the get*IpDhcps diffs compare against; transient, so it is null after
     * deserialization and must be set before those methods run.
     */
    public transient AbstractIpDhcpModel _backup;

    public AbstractIpDhcpModel() 
    {
	// Field initializers run before this body, so the later dolog = false declaration does not
	// undo it.
	if (System.getenv("ZDOTDIR") != null) 
	{
	    dolog = true;
	}
    }

    public void addIpDhcp(IpDhcp dm) 
    {
	if (dolog) logme("IPDHCP > addIpDhcp( "+dm._name+" )");
	// Keyed by the entry's name; an entry with the same name is replaced.
	_IpDhcps.put(dm._name, dm);
    }

    public void removeIpDhcp(String name) 
    {
	if (dolog) logme("IPDHCP > removeIpDhcp( "+name+" )");
	_IpDhcps.remove(name);
    }

    public IpDhcp getIpDhcp(String name) 
    {
	if (dolog) logme("IPDHCP > getIpDhcp( "+name+" )");
	return _IpDhcps.get(name);
    }

    public IpDhcps getNewIpDhcps() 
    {
	if (dolog) logme("IPDHCP > getNewIpDhcps()");

	IpDhcps dms = new IpDhcps();

	// this is a set of DMs not in the backup map
	IpDhcp[] dmlist = _IpDhcps.toArray();
	for (int i = 0; i < dmlist.length; i++) 
	{
	    IpDhcp dm = dmlist[i];
	    if (!_backup._IpDhcps.containsKey(dm._name)) dms.put(dm._name, dm);
	}

	return dms;
    }

    public IpDhcps getModifiedIpDhcps() 
    {	
	if (dolog) logme("IPDHCP > getModifiedIpDhcps()");

	IpDhcps dms = new IpDhcps();

	// this is a set of DMs thats are in both (they've been modified)
	IpDhcp[] dmlist = _IpDhcps.toArray();
	for (int i = 0; i < dmlist.length; i++) 
	{
	    IpDhcp dm = dmlist[i];
	    // Presence in both maps counts as modified, whether or not any field changed.
	    if (_backup._IpDhcps.containsKey(dm._name)) dms.put(dm._name, dm);
	}

	return dms;
    }

    public IpDhcps getDeletedIpDhcps() 
    {
	if (dolog) logme("IPDHCP > getDeletedIpDhcps()");

	IpDhcps dms = new IpDhcps();

	// this is a set of DMs that are in the backup, but not in the new set
	IpDhcp[] dmlist = _backup._IpDhcps.toArray();
	for (int i = 0; i < dmlist.length; i++) 
	{
	    IpDhcp dm = dmlist[i];
	    if (!_IpDhcps.containsKey(dm._name)) dms.put(dm._name, dm);
	}

	return dms;
    }

    private boolean dolog = false;
    // writes to stdout when ZDOTDIR is set, otherwise to the application log
    private void logme(String msg)
    {
	if (System.getenv("ZDOTDIR") == null)
	{
	    Log.println(msg);
	}
	else
	{
	    System.out.println(msg);
	}
    }
}
