/*
 * Holds the RADIUS hosts of a device configuration in a table and turns that table into device
 * commands. Each entry is keyed by the server name followed by its auth port and its accounting
 * port. Parsed radius-server host commands enter through processCmdValues, which builds an
 * AAAServer and stores it through addAAAServer. generateDelivery later compares the table with a
 * backup collection and writes removal and addition commands into a ConfigValues. The static
 * validators check names, keys, timeouts and ports, and AAAServer setters call them too. Adding or
 * removing a server calls notifyChange, which reaches the model given by setModel or
 * reinitializeTransients.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * RADIUS Secret Key data model.
 *
 * <p>Data model for RADIUS Secret Key can be divided in following broad categories:</p>
 *
 * <ol>
 * <li>RADIUS hosts
 * <li>RADIUS Shared keys
 * </ol>
 */
public class AAAServerCollection
    implements Serializable
{
    public transient AAAServerCollection _backup;
    /**
     * Transient, so it is null after deserialization until reinitializeTransients sets it again;
     * while it is null, notifyChange does nothing.
     */
    transient AAAModel _model;
    /**
     * Inclusive timeout bounds in seconds, checked by validateTimeout(int).
     */
    private static final int MIN_TO_VAL = 1;
    private static final int MAX_TO_VAL = 1000;
    /**
     * validatePort accepts both bounds, so 0 and 65535 pass.
     */
    private static final int MIN_PORT_VAL = 0;
    private static final int MAX_PORT_VAL = 65535;

    /**
     * Created lazily by the first addAAAServer and null until then.
     */
    Hashtable aaaServers = null;

    /**
     * Method processCmdValues
     *
     * @param  cv
     *
     * @throws Exception
     */
    public void processCmdValues (CmdValues cv)
	throws Exception
    {
	// Only radius-server commands that carry the host keyword produce a server; any other command
	// is ignored without error.
	if ( (cv.getCmdName()).equals ("radius-server") && (cv.containsKey("host")) )
	    {
		// The name is stored through the constructor, which does not run validateServerName.
		AAAServer server = new AAAServer(cv.getValue("server"));
		// Each optional value is applied only when present, so absent ones keep the AAAServer
		// defaults of clear encryption, a 5 second timeout and ports 1645 and 1646. A non-numeric
		// value makes Integer.parseInt throw NumberFormatException, and an out-of-range timeout or
		// port makes its setter throw DiceException, so in both cases nothing is added.
		if ((cv.getValue("encryptionType")) != null)
		    {
			server.setEncryptionType(Integer.parseInt(cv.getValue("encryptionType")));
		    }
		if ((cv.getValue("passwd")) != null)
		    {
			server.setKey(cv.getValue("passwd"));
		    }
		if ((cv.getValue("timeout_val")) != null)
		    {
			server.setTimeout(Integer.parseInt(cv.getValue("timeout_val")));
		    }
		if ((cv.getValue("auth_port")) != null)
		    {
			server.setAuthPort(Integer.parseInt(cv.getValue("auth_port")));
		    }
		if ((cv.getValue("acct_port")) != null)
		    {
			server.setAcctPort(Integer.parseInt(cv.getValue("acct_port")));
		    }
		// The ports must be set before this call because they form part of the table key.
		addAAAServer (server);
	    }
    }

    /**
     * Method addAAAServer
     *
     * @param aaaServer
     */
    public void addAAAServer(AAAServer aaaServer)
    {

        if (aaaServer == null)
        {
            return;
        }

	if (aaaServers == null)
	    {
		aaaServers = new Hashtable();
	    }
	StringBuffer buf = (new StringBuffer(aaaServer.getServerName())).append(aaaServer.getAuthPort()).append(aaaServer.getAcctPort());
	aaaServers.put(buf.toString(), aaaServer);

	aaaServer.setModel (_model);

        notifyChange();
    }


    public void removeAAAServer(AAAServer aaaServer)
    {

        if (aaaServer == null || aaaServers == null)
        {
            return;
        }

	// Builds the same key as addAAAServer, so removal matches on name and ports only and ignores
	// every other field. notifyChange runs even when nothing was removed.
	StringBuffer buf = (new StringBuffer(aaaServer.getServerName())).append(aaaServer.getAuthPort()).append(aaaServer.getAcctPort());
	aaaServers.remove(buf.toString());
        notifyChange();
    }

    /**
     * Get all configured RADIUS servers.
     *
     * @return hashtable containing AAAServer objects keyed by name and ports.
     */
    public Hashtable getAAAServers()
    {
	// Returns the live table itself, and null if no server was ever added.
	return aaaServers;
    }

    /**
     * Static method to verify if adding a radius server is valid.
     *
     * @param name Name of the server.
     * @param authPort Authorization (authentication and authorization) port.
     * @param acctPort Accounting port.
     * @param timeout Server TIMEOUT.
     * @param key Server key.
     * @param encrType KEY encryption type.
     */
    public static void validateAAAServer (String name,
					  String authPort,
					  String acctPort,
					  String timeout,
					  String key,
					  boolean encrType,
                                          String type)
        throws DiceException
    {
	// The checks run in this order and the first failure throws, so later fields are not examined.
	validateServerName (name);
	validateKey (key, encrType);
	validateTimeout (timeout);
	validatePort (authPort);
	validatePort (acctPort);
    }

    public static void validateServerName (String name)
	throws DiceException
    {
	// The order matters because of short-circuiting: null and empty names are rejected before
	// IPAddress is consulted, and an IPAddress is only built once the string is a legal address.
	if ((name == null) ||
	    (name.length() == 0) ||
	     IPAddress.isLegalIPAddress (name) == false ||
	     (new IPAddress(name)).isValidHost() == false)
	    {
	        throw new DiceException ("Invalid AAA server IP address.");
	    }
    }

    public static void validateKey (String key, boolean encrType)
	throws DiceException
    {
	// A null key passes unless encrType is true. Any key must have at most 220 characters and must
	// not contain a question mark, and when encrType is true it must also be non-empty.
	if ((key != null) && key.length () > 220)
            {
                throw new DiceException ("Specify a key with fewer characters. The current key length exceeds the acceptable length of {0} characters.", "220");
            }
	if ((key != null) && key.indexOf('?') != -1)
            {
                throw new DiceException ("Key cannot contain {0}. Enter the key again.", "?");
            }
        if (((key == null) || key.length () == 0) && encrType)
            {
                throw new DiceException ("Invalid key specified. Enter the key again.");
            }
    }

    public static void validateTimeout (String timeout)
	throws DiceException
    {
	try {
            // A null or non-numeric string makes parseInt throw NumberFormatException, which is
            // reported with the same message as a range error.
            int to = Integer.parseInt (timeout);
            validateTimeout (to);
        } catch (NumberFormatException nfe) {
	    throw new DiceException ("Invalid timeout value of {0} (seconds). A valid value is a number from 1 to 1000.", timeout);
        }
    }

    public static void validateTimeout (int to)
	throws DiceException
    {
	// For example, 0 and 1001 fail while 1 and 1000 pass.
	if ((to < MIN_TO_VAL) || (to > MAX_TO_VAL))
	    {
	        Integer val = new Integer (to);
		throw new DiceException ("Invalid timeout value of {0} (seconds). A valid value is a number from 1 to 1000.", val.toString());
	    }
    }

    public static void validatePort (String port)
	throws DiceException
    {
        try {
            // As with timeouts, null or non-numeric input becomes a DiceException.
            int p = Integer.parseInt (port);
            validatePort (p);
        } catch (NumberFormatException nfe) {
            throw new DiceException ("Invalid port {0}. A valid value is a number from 1 to 65535.", port);
        }
    }

    public static void validatePort (int port)
        throws DiceException
    {
	if ((port < MIN_PORT_VAL) || (port > MAX_PORT_VAL))
	    {
		Integer val = new Integer (port);
		throw new DiceException ("Invalid port {0}. A valid value is a number from 1 to 65535.", val.toString());
	    }
    }

    public void doesAAAServerExist(String name, String key)
        throws DiceException
    {
	// key must be the composed name-and-ports table key, and name appears only in the error text.
	// Nothing is thrown while the table is null.
	if ((getAAAServers() != null) &&
	    ((getAAAServers()).get(key) != null))
	    {
		throw new DiceException ("An AAA server with the name {0} and the same port settings already exists. To proceed, you must specify a unique combination of ports and name.", name);
	    }
    }

    public void generateDelivery (AAAServerCollection backup, ConfigValues cv)
    {
	Vector newAAAServer = new Vector();
	Vector deletedAAAServer = new Vector();
	AAAServer aaaServer;

	// With a backup table, the current servers are compared against it; otherwise every current
	// server is treated as new.
	if ((backup != null) &&
	    (backup.getAAAServers() != null))
	    {
		// loop thru Collection to verify which servers have either changed or are new.
		for (Enumeration e = (aaaServers != null ? aaaServers : new Hashtable()).elements();
		     e.hasMoreElements();
		     /**/)
		    {
			aaaServer = (AAAServer)e.nextElement();
			// Looks up the backup entry under the same name-and-ports key. An entry that differs
			// in key text, type, timeout, encryption type or private flag counts as changed and is
			// re-sent as an addition.
			StringBuffer buf = (new StringBuffer(aaaServer.getServerName())).append(aaaServer.getAuthPort()).append(aaaServer.getAcctPort());
			AAAServer baaaServer = (AAAServer)(backup.getAAAServers()).get(buf.toString());

			if (baaaServer != null)
			    {
				if (( baaaServer.getServerName()).equals(aaaServer.getServerName()))
				    {
					if (baaaServer.equals(aaaServer) != true)
					    {
						// a server with same name but diff property
						newAAAServer.addElement(aaaServer);
					    }
				    }
			    }
			else
			    {
				// a newly added server
				newAAAServer.addElement(aaaServer);
			    }
		    }

		// loop through the backup Collection to see if servers deleted.
		for (Enumeration e1 = (backup.getAAAServers()).elements();
		     e1.hasMoreElements();
		     /**/)
		    {
			AAAServer baaaServer = (AAAServer)e1.nextElement();
			StringBuffer buf = (new StringBuffer(baaaServer.getServerName())).append(baaaServer.getAuthPort()).append(baaaServer.getAcctPort());
			// A backup server whose key is absent from the current table, including when that
			// table is null, is queued for removal. A server whose ports changed therefore shows
			// up as one removal plus one addition.
			aaaServer = (aaaServers != null) ? (AAAServer)aaaServers.get(buf.toString()) : null;

			if (aaaServer == null)
			    {
				deletedAAAServer.addElement(baaaServer);
			    }
		    } // end of for
	    }
    else
	{
	    if ((aaaServers != null) &&
		(aaaServers.size() > 0 ))
		{
		    for (Enumeration e = aaaServers.elements();
			 e.hasMoreElements();
			 /**/)
			{
			    aaaServer = (AAAServer)e.nextElement();
			    newAAAServer.addElement(aaaServer);
			}
		}
	}

	/*
	 * If there is any element in deletedAAAServer - there is some action.
	 * Generate a cmd for each element.
	 */
	if (deletedAAAServer.size() > 0)
	    {
		// Removals are emitted before additions, with action 2 for a removal and action 1 for an
		// addition.
		for (int i = 0; i < deletedAAAServer.size(); i++)
		    {
			generateDeliveryCmd (cv, (AAAServer)deletedAAAServer.elementAt(i), 2);
		    }
	    }
	if (newAAAServer.size() > 0)
	    {
		for (int i = 0; i < newAAAServer.size(); i++)
		    {
			generateDeliveryCmd (cv, (AAAServer)newAAAServer.elementAt(i), 1);
		    }
	    }
        newAAAServer.removeAllElements();
        deletedAAAServer.removeAllElements();
        newAAAServer = deletedAAAServer = null;
    }

    /*
     * CmdValues data structure -
     * cmd = new CmdValues (radius-server)
     *       server=(SERVER_INDEX)<IP Address>
     *       host
     *       auth_port
     *       acct_port
     *       timeout_val
     *       key
     *       encryptionType
     *       passwd
     *
     */
    private void generateDeliveryCmd (ConfigValues cv, AAAServer aaaServer, int action)
    {
	CmdValues cmd = new CmdValues ("radius-server");
	cmd.addValue ("host", "host");
	cmd.addValue ("server", aaaServer.getServerName());
	cmd.addValue ("auth_port", new Integer(aaaServer.getAuthPort()).toString());
	cmd.addValue ("acct_port", new Integer(aaaServer.getAcctPort()).toString());
	cmd.addValue ("timeout_val", new Integer(aaaServer.getTimeout()).toString());

        // The key, encryptionType and passwd values are written only for a non-empty key. A server
        // without a key yields a command with just host, server, the two ports and the timeout.
        if (aaaServer.getKey() != null &&
	    aaaServer.getKey().length() > 0)
	    {
		cmd.addValue ("key", "key");
		cmd.addValue ("encryptionType", new Integer(aaaServer.getEncryptionType()).toString());
		cmd.addValue ("passwd", aaaServer.getKey());
	    }
	cmd.setAction (action);
	cv.addCmdValues(cmd);
    }

    public void setModel (AAAModel model)
    {
	_model = model;
    }

    /**
     * Notify clients on a change.
     */
    public void notifyChange()
    {
        if (_model != null)
        {
            _model.notifyChange();
        }
    }

    public void reinitializeTransients (AAAModel model)
    {
	_model = model;

	// Sets the model on this collection and then on each stored server, because both hold it in a
	// transient field. A null or empty table stops after the first step.
	if (aaaServers == null ||
	    (aaaServers.isEmpty()))
	    {
		return;
	    }
	for (Enumeration e = aaaServers.elements();
	     e.hasMoreElements();
	     /**/)
	    {
		AAAServer aaaServer = (AAAServer)e.nextElement();
		aaaServer.reinitializeTransients (model);
	    }
    }
} // end of AAAServerCollection class
