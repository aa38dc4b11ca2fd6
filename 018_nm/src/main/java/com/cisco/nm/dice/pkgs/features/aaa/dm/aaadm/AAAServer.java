package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * Radius authentication host and RADIUS shared key data model.
 *
 * <p>For each AAA server, this model encapsulates the following data :
 *    <br>Server, Key, Encryption Type, Timeout, and Auth. Port.</p>
 */
public class AAAServer
    implements Serializable
{
    /**
     * Encryption type values; a new server starts with CLEAR_PASSWORD.
     */
    public static final int ENCRYPT_PASSWORD = 7;        // encrypted keyword
    public static final int CLEAR_PASSWORD   = 0;        // unencrypted keyword
    public static final int AUTH_DEFAULT_PORT = 1645;
    public static final int DEFAULT_TIMEOUT = 5;        // 5 seconds
    public static final int ACCT_DEFAULT_PORT = 1646;
    public static final String TYPE = "RADIUS";

    /**
     * Transient fields are not serialized, so _model is null after deserialization until
     * reinitializeTransients or setModel is called.
     */
    public transient AAAServer _backup;
    transient AAAModel _model;
    public static final String NONE = "none";

    String _server;
    String _type = TYPE;
    String _key;
    int _encryptionType = CLEAR_PASSWORD;
    int _timeout = DEFAULT_TIMEOUT;
    int _auth_port = AUTH_DEFAULT_PORT;
    int _acct_port = ACCT_DEFAULT_PORT;
    boolean _isServerPrivate = false;

    public AAAServer()
    {
    }


    /**
     * The name is stored without validateServerName. The other fields keep their defaults: type
     * RADIUS, clear key, timeout 5, ports 1645 and 1646, not private.
     */
    public AAAServer (String name)
    {
	_server = name;
    }


    public AAAServer (String name, boolean privServer)
    {
	_server = name;
	_isServerPrivate = privServer;
    }


    public AAAServer (String name, int auth_port,
		      int acct_port, String key,
		      int eType, int timeout, String type, 
		      boolean serverPrivate)
    {
	_server = name;
	_auth_port = auth_port;
	_acct_port = acct_port;
	_key = key;
	_encryptionType = eType;
	_timeout = timeout;
	_type = type;
	_isServerPrivate = serverPrivate;
    }


    /**
     * Same as the full constructor, with the private flag set to false.
     */
    public AAAServer (String name, int auth_port,
		      int acct_port, String key,
		      int eType, int timeout, String type)
        {
	    this (name, auth_port, acct_port, key,
		  eType, timeout, type, false);
    }

    /** Method getServerName
     *
     * @return _server
     */
    public String getServerName()
    {
        return _server;
    }

    /**  Method getKey
     *
     * @return _key
     */
    public String getKey()
    {
        return _key;
    }

    /** Method getEncryptionType
     *
     * @return _encryptionType
     */
    public int getEncryptionType()
    {
        return _encryptionType;
    }

    /** Method getTimeout
     *
     * @return _timeout
     */
    public int getTimeout()
    {
        return _timeout;
    }

    /** Method getAuthPort
     *
     * @return _auth_port
     */
    public int getAuthPort()
    {
        return _auth_port;
    }

    /** Method getAcctPort
     *
     * @return _acct_port
     */
    public int getAcctPort()
    {
        return _acct_port;
    }

    /** Method getType
     *
     * @return _type
     */
    public String getType()
    {
        return _type;
    }

    /** Method setServerName
     *
     * <p>Validates that the value is a legal IP address of a valid host
     * before storing it.</p>
     *
     * @param val
     */
    public void setServerName(String val) throws DiceException
    {
	// Validation runs before the assignment, so a rejected name leaves the previous value in
	// place.
	AAAServerCollection.validateServerName (val);
	_server = val;
    }

    /** Method setKey
     *
     * @param val
     */
    public void setKey(String val) throws DiceException
    {
	// The key is stored as given; validateKey is not applied here.
	_key = val;
    }

    /** Method setEncryptionType
     *
     * @param val
     */
    public void setEncryptionType(int val)
    {
        // No range check is applied to the encryption type.
        _encryptionType = val;
    }

    /** Method setTimeout
     *
     * @param val
     */
    public void setTimeout(int val) throws DiceException
    {
	// The timeout must be 1 to 1000 inclusive; on failure the old value is kept.
	AAAServerCollection.validateTimeout (val);
	_timeout = val;
    }

    /** Method setAuthPort
     *
     * @param val
     */
    public void setAuthPort(int val) throws DiceException
    {
	// The port must be 0 to 65535 inclusive; on failure the old value is kept.
	AAAServerCollection.validatePort (val);
	_auth_port = val;
    }

    /** Method setAcctPort
     *
     * @param val
     */
    public void setAcctPort(int val) throws DiceException
    {
	AAAServerCollection.validatePort (val);
	 _acct_port = val;
    }

    /** Method setType
     *
     * @param val
     */
    public void setType(String val)
    {
	_type = val;
    }


    public void setServerPrivate (boolean val)
    {
	_isServerPrivate = val;
    }
    public void printAAAServer ()
    {
	Log.println ("*********************************");
	Log.println ("Server: " + _server);
	Log.println ("Type: " + _type);
	// The key text is masked; a null key prints as "null".
	Log.println ("Key: " + (_key != null ? "********" : null));
	Log.println ("Encryption: " + _encryptionType);
	Log.println ("Timeout: " + _timeout);
	Log.println ("Auth. Port: " + _auth_port);
	Log.println ("Acct. Port: " + _acct_port);
	Log.println ("Server Private: " + _isServerPrivate);
	Log.println ("*********************************");
    }


    public boolean isServerPrivate()
    {
	return _isServerPrivate;
    }


    /**
     * All stored fields take part except _model and _backup. This instance's _server and _type
     * must be non-null. The key is compared null-safely.
     */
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

        AAAServer as= (AAAServer) obj;

        if (_server.equals(as.getServerName()) == false) return false;
        if (_type.equals(as.getType()) == false) return false;
        if (_auth_port != as.getAuthPort()) return false;
        if (_acct_port != as.getAcctPort()) return false;

        if ((_key == null) && (as.getKey() != null)) {
            return false;
        } else if ((_key != null) && ((_key).equals(as.getKey()) == false)) {
            return false;
        }

        if (_timeout != as.getTimeout()) return false;
        if (_encryptionType != as.getEncryptionType()) return false;
        if (_isServerPrivate != as.isServerPrivate()) return false;

        return true;
    }

    public void setModel (AAAModel model)
    {
	_model = model;
    }

    /**
     * Only the transient model reference is restored.
     */
    public void reinitializeTransients (AAAModel model)
    {
	_model = model;
    }
}
