/*
 * Models a named RADIUS server group, optionally tied to a VRF name. Its AAAServer members sit in
 * a table keyed by server name, auth port, accounting port and the private flag. Adding, removing
 * or replacing members calls notifyChange, which forwards to the model given by setModel or
 * reinitializeTransients, and each added server receives that model too. contains and equals
 * compare members with AAAServer.equals, so a member matches only when every field agrees.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * RADIUS server group data model.
 *
 * <p>A named group, optionally bound to a VRF, holding a set of RADIUS servers.</p>
 */
public class AAAServerGroup
    implements Serializable
{
    public transient AAAServerGroup _backup;
    /**
     * Transient, so reinitializeTransients must set it again after deserialization; until then,
     * change notices are dropped.
     */
    transient AAAModel _model;
    public static final String TYPE = "RADIUS";

    String _serverGroup;
    String _vrfName;
    String _type = TYPE;
    /**
     * Created lazily by addAAAServer and null until the first add.
     */
    Hashtable _aaaSrvrs;

    public AAAServerGroup()
    {
    }


    public AAAServerGroup (String name)
    {
	_serverGroup = name;
    }


    public AAAServerGroup (String name, String vrfName)
    {
	_serverGroup = name;
	_vrfName = vrfName;
    }


    public String getServerGroupName()
    {
        return _serverGroup;
    }


    public String getVRFName()
    {
        return _vrfName;
    }


    public Hashtable getAAAServers()
    {
        return _aaaSrvrs;
    }


    public String getType()
    {
        return _type;
    }

    /**
     * Method setServerGroupName
     *
     * @param val
     */
    public void setServerGroupName(String val)
        throws DiceException
    {
        // The name is validated before it is stored, so a rejected name leaves the old one in
        // place.
        AAAServerGroupCollection.validateServerGroupName (val);
        _serverGroup = val;
    }

    /**
     * Method setVRFName
     *
     * @param val
     */
    public void setVRFName(String val)
        throws DiceException
    {
        _vrfName = val;
    }

    /**
     * Method setAAAServers
     *
     * @param val
     */
    public void setAAAServers(Vector val)
    {
	// Clearing sends no notice of its own, but each re-added server calls notifyChange. For
	// example, three servers give three notices and an empty vector gives none.
	if (_aaaSrvrs != null)
	    {
		_aaaSrvrs.clear();
	    }
	AAAServer as;
	for (int count = 0; count < val.size(); count++)
	    {
		as= (AAAServer) val.elementAt(count);
		addAAAServer(as);
	    }

    }

    /**
     * Method setType
     *
     * @param val
     */
    public void setType(String val)
    {
        _type = val;
    }

    /**
     * Adds a RADIUS server.
     *
     * @param val RADIUS server object.
     */
    public void addAAAServer (AAAServer val)
    {
	if (val == null) return;
	if (_aaaSrvrs == null)
	    {
		_aaaSrvrs = new Hashtable();
	    }
	StringBuffer buf = (new StringBuffer(val.getServerName())).append(val.getAuthPort()).append(val.getAcctPort()).append(val.isServerPrivate());
	_aaaSrvrs.put (buf.toString(), val);
	val.setModel (_model);
        notifyChange();
    }

    public void removeAAAServer (AAAServer val)
    {
	if (val == null || _aaaSrvrs == null)
	    {
		return;
	    }
	StringBuffer buf = (new StringBuffer(val.getServerName())).append(val.getAuthPort()).append(val.getAcctPort()).append(val.isServerPrivate());
	_aaaSrvrs.remove (buf.toString());
        notifyChange();
    }

    public boolean contains (AAAServer val)
    {
	if (val == null || _aaaSrvrs == null)
	    {
		return false;
	    }
	// Finds the entry by key and then requires full equality, so a stored server with the same key
	// but a different timeout or key returns false.
	StringBuffer buf = (new StringBuffer(val.getServerName())).append(val.getAuthPort()).append(val.getAcctPort()).append(val.isServerPrivate());
	AAAServer as = (AAAServer) _aaaSrvrs.get(buf.toString());
	if (as == null)
	    {
		return false;
	    }
	else
	    {
		return (val.equals(as));
	    }
    }

    public AAAServer getAAAServer (String val)
    {
	if (val == null || _aaaSrvrs == null)
	    {
		return null;
	    }
	// val must be the composed table key, not a bare server name.
	return ( (AAAServer) _aaaSrvrs.get(val) );
    }

    public void doesAAAServerExist(String name, String key)
        throws DiceException
    {
	// key must be built the same way as in addAAAServer, including the private flag, or the lookup
	// misses.
	if ((getAAAServer(key) != null))
	    {
		throw new DiceException ("An AAA server with the name {0} and the same port settings already exists. To proceed, you must specify a unique combination of ports and name.", name);
	    }
    }

    public void printAAAServerGroup ()
    {
	Log.println ("*********************************");
	Log.println ("Server Group Name: " + _serverGroup);
	Log.println ("VRF Name: " + _vrfName);
	if (_aaaSrvrs != null)
	    {
		for (Enumeration e = _aaaSrvrs.elements();
		     e.hasMoreElements();
		     /**/)
		    {
			AAAServer as= (AAAServer)e.nextElement();
			as.printAAAServer ();
		    }
	    }
	else
	    {
		Log.println ("Servers: " + "No Servers!!!" );
	    }

	Log.println ("Type: " + _type);
	Log.println ("*********************************");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if ((obj == null) || (this.getClass() != obj.getClass()))
        {
            return false;
        }

        AAAServerGroup sg = (AAAServerGroup) obj;

	if (_serverGroup.equals(sg.getServerGroupName()) == false) return false;
	if (_type.equals(sg.getType()) == false) return false;

	if ((_vrfName == null) && (sg.getVRFName() != null)) {
		return false;
	} else if ((_vrfName != null) && ((_vrfName).equals(sg.getVRFName()) == false)) {
		return false;
	}

	// Member tables are compared with Hashtable.equals, which matches the keys and uses
	// AAAServer.equals on the values.
	if ((_aaaSrvrs == null) && (sg.getAAAServers() != null)) {
		return false;
	} else if ((_aaaSrvrs != null) && ((_aaaSrvrs).equals(sg.getAAAServers()) == false)) {
		return false;
	}

	return true;
    }

    public void notifyChange()
    {
        if (_model != null)
        {
            _model.notifyChange();
        }
    }

    public void setModel (AAAModel model)
    {
	_model = model;
    }

    public void reinitializeTransients (AAAModel model)
    {
	_model = model;

	// Passes the model on to each member as well, since AAAServer also holds it in a transient
	// field.
	if (_aaaSrvrs == null)
	    {
		return;
	    }

	for (Enumeration e = _aaaSrvrs.elements();
	     e.hasMoreElements();
	     /**/)
	    {
		AAAServer _aaaSrvr = (AAAServer)e.nextElement();
		_aaaSrvr.reinitializeTransients (model);
	    }
    }
}
