/*
 * Keeps a named server farm of Real servers in a Vector, linked to a C6KCSM whose _sFarmNames set
 * rejects duplicate names. Names are trimmed and uppercased before storage. The check methods
 * return true or throw when a real's address equals the given one, and addReal runs CSM-wide
 * address rules before storing. generateDelivery emits a serverfarm mode command filled with each
 * real's subcommands. _csm is transient, so it is not serialized with the farm.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class ServerFarm implements Serializable
{

	
	/**
	 * Leaves _name null; only the named constructor and setName fill it.
	 */
	public ServerFarm (C6KCSM csm) throws DiceException
	{
        _reals = new Vector();
        _csm = csm;
    }

    /**
     * A trimmed name must be non-empty and at most 15 characters, e.g. "WEBFARM" passes but a
     * 16-character name fails. The uniqueness test uses the uppercase form, so "web" clashes with
     * an existing "WEB". It uses the csm argument because _csm is not yet assigned.
     */
    public ServerFarm (String name, C6KCSM csm)  throws DiceException
    {
		
		if (name == null || name.trim().length() == 0)
			throw new DiceException ("You have not specified a name for the server farm.");
		else if (name.trim().length() > 15)
			throw new DiceException ("Server farm name {0} has more than 15 characters in it. Please specify some other name.", name.trim());
		else if (name.trim().indexOf ("?") > 0)
			throw new DiceException ("Server farm name cannot have a \"?\" in it. Please specify some other name."); 
		else if (name.trim().indexOf (" ") > 0)
			throw new DiceException ("Server farm name cannot have a space in it. Please specify some other name.");
		else if (csm._sFarmNames.contains (name.trim().toUpperCase()))
			throw new DiceException ("Server farm with the name {0} already exists. Please specify another name.", name);
        _name = name.trim().toUpperCase();
        _reals = new Vector();
        _csm = csm;
    }

    /**
     * Same rules as the constructor, but the duplicate test goes through _csm, so the farm must
     * have been built with a non-null csm.
     */
    public void setName (String name) throws DiceException
    {
		if (name == null || name.trim().length() == 0)
			throw new DiceException ("You have not specified a name for the server farm.");
		else if (name.trim().length() > 15)
			throw new DiceException ("Server farm name {0} has more than 15 characters in it. Please specify some other name.", name.trim());
		else if (name.trim().indexOf ("?") > 0)
			throw new DiceException ("Server farm name cannot have a \"?\" in it. Please specify some other name."); 
		else if (name.trim().indexOf (" ") > 0)
			throw new DiceException ("Server farm name cannot have a space in it. Please specify some other name.");
		else if (_csm._sFarmNames.contains (name.trim().toUpperCase()))
			throw new DiceException ("Server farm with the name {0} already exists. Please specify another name.", name);
		_name = name.trim().toUpperCase();
        
    }
	/**
	 * The farm block is appended to values; reals are emitted in the order they were added.
	 */
	void generateDelivery (ConfigValues values)
	{
		CmdValues cmd = new CmdValues (KEY_SF);
	    cmd.addValue (KEY_SF_NAME, _name);
	    ConfigValues subValues = new ConfigValues();
	    cmd.setModeCmdsValues (subValues);
	    for (int i = 0; i < _reals.size(); i ++)
    		((Real)(_reals.elementAt(i))).generateDelivery(subValues);
    	values.addCmdValues(cmd);
	}

    public String getName ()
    {
        return _name;
    }

	/**
	 * Never returns false: a match throws, and no match returns true.
	 */
	public boolean checkForCSMIPRules(IPAddress ip) throws DiceException
	{
		for (int i =0; i<_reals.size() ; i++)
		{
		   // We use equals method which compares values. 
		   // If values are same => same address
			if ( ((Real)_reals.elementAt(i))._ipAddr.equals (ip))
           		throw new DiceException ( "The specified CSM VLAN IP address {0} matches the IP address of the real server in the server farm {1}. Please specify another IP address.", ip.toString(),_name);
		}
		return true;
	}


	/**
	 * A null alias is turned into a DiceException instead of a null dereference in the loop.
	 */
	public boolean checkForAliasIPRules(AliasIP alias) throws DiceException
	{
		if (alias == null)
			throw new DiceException("In checkForAliasIPRules in ServerFarm. UI Bug. No reference to Alias passed");
		for (int i =0; i<_reals.size() ; i++)
		{
		if ( ((Real)_reals.elementAt(i))._ipAddr.equals (alias._ipAddress))
           		throw new DiceException ("Alias IP address {0} matches the IP address for one of the real servers in the server farm {1}. Please specify some other IP address.", alias._ipAddress.toString(),_name);
		}
		return true;
	}

	public boolean checkForVIPRules(IPAddress ip) throws DiceException
	{
		if (ip == null)
			throw new DiceException("In checkForVIPRules in ServerFarm. UI Bug. No reference to IPAddress passed");
		for (int i =0; i<_reals.size() ; i++)
		{
		   // We use equals method which compares values. 
		   // If values are same => same address
		if ( ((Real)_reals.elementAt(i))._ipAddr.equals (ip))
           		throw new DiceException ( "The specified real server IP address {0} in the server farm {1}  matches the virtual server IP address {2} . Please specify another IP address.", ip.toString(),_name,ip.toString());
		}
		return true;
	}
	
	/**
	 * Runs the same checks as addReal and also rejects a real whose address equals vip, but adds
	 * nothing; the duplicate test relies on Real's equals.
	 */
	public void validateaddReal (Real re,IPAddress vip) throws DiceException
	{
		if (_reals.contains (re))
           		throw new DiceException (" Real server with the IP address {0} already exists in the server farm {1}.", re._ipAddr.toString(),_name);
		_csm.checkForRealIPRules(re._ipAddr);
		if (re._ipAddr.equals (vip))
           		throw new DiceException ("The specified real server IP address {0} in the server farm {1}  matches the virtual server IP address {2} . Please specify another IP address.", re._ipAddr.toString(), _name,vip.toString());


	}

		

     /**
      * Order: duplicate test, then the CSM-wide address rules, and only if both pass is the real
      * stored.
      */
     public void addReal (Real re) throws DiceException
     {
     	if (_reals.contains (re))
           		throw new DiceException (" Real server with the IP address {0} already exists in the server farm {1}.", re._ipAddr.toString(),_name);
		_csm.checkForRealIPRules(re._ipAddr);
        _reals.add (re);
     }

     /**
      * Deleting a real that is not present throws instead of doing nothing.
      */
     public void deleteReal (Real re) throws DiceException
     {
       if (!_reals.contains (re))
           		throw new DiceException ("Real server with the IP address {0} does not exist in the server farm {1}.", re._ipAddr, _name);
       else
           _reals.remove (re);
     }

     /**
      * Returns a new array each call, so resizing it leaves _reals unchanged; the Real objects
      * themselves are shared.
      */
     public Real[] getReals ()
     {
     	return (Real[]) _reals.toArray(new Real[0]);
     }
	 
	 public void printReals ()
	 {
	 	for (int i = 0; i < _reals.size(); i ++) {
                ((Real)(_reals.elementAt(i))).toPrint();
            }
     }
	 public void toPrint ()
	 {
	   
	     // Name and header are logged only when Descr.service is on, but the reals are printed
	     // either way.
	     if (Descr.service) {
	         Log.println ("_name       " + _name);
	         Log.println ("_reals      ");
	     }
		 printReals();
		
	 }
    String _name;
    /**
     * Holds only Real objects, cast back on each read.
     */
    Vector _reals;
	/**
	 * Not serialized, so a deserialized farm has a null _csm and setName or addReal would fail on
	 * it.
	 */
	transient C6KCSM _csm;

	public static final String KEY_SF = "serverfarm";
	public static final String KEY_SF_NAME = "SFNAME";
}
