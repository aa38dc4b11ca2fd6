/*
 * Serializable holder for one device's XML configuration: enabled flag, port, VLAN, client group,
 * a username-to-password table and a Status. The setters check their input and throw
 * DiceException, and null or blank input stores a cleared value, 0 or "". Status descriptions
 * convert to and from constants. The whole object can be deep-copied.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * bean to hold info about xml config in CSM
 * 
 */
public class XMLconfig implements Serializable
{
    /**
     * Package-private, so code in this package can assign these fields directly without the setter
     * checks.
     */
    boolean _isEnabled = false; // is xml config configured in this device
    /**
     * Defaults to 80, while setPort(null) stores 0, which means the port is cleared.
     */
    int _port = 80; // port for xml config
    /**
     * 0 means no VLAN, which is also the default.
     */
    int _vlanNo; // vlan for xml config
    String _clientGrp = ""; // client group for xml config
    /**
     * Hashtable rejects null keys and values, which is why addCredential stores a blank or null
     * password as "".
     */
    Hashtable _credInfo = new Hashtable(); // username and password to
											// access xml config
    Status _status = Status.OOS; // status of xml config

    public boolean isXMLConfigured() {
		return _isEnabled;
	}

    public int getVlan() {
		return _vlanNo;
	}

    public int getPort() {
		return _port;
	}

    public String getClientGrp() {
		return _clientGrp;
	}

    public Status getStatus() {
		return _status;
	}

    /**
     * Returns the table itself, so edits made through it skip addCredential's checks.
     */
    public Hashtable getCredInfo() {
		return _credInfo;
	}

    public String[] getCredentials() {
    	Set c = _credInfo.keySet();
    	Iterator ite = c.iterator();
    	String rc[] = new String[c.size()];
    	int i = 0;
    	while (ite.hasNext()){
    		rc[i++] = (String)ite.next();
    	}
		// Sorting gives a fixed order whatever the hashtable's order, for example {"bob","al"}
		// becomes {"al","bob"}.
		Arrays.sort(rc);
    	return rc;
    }

    public void enableXML(boolean isEnabled) {
		_isEnabled = isEnabled;
	}

    // null clears the vlan
    public void setVlan(Integer vlanId) throws DiceException {
		if (vlanId == null)
			_vlanNo = 0;
		else {
			int temp = vlanId.intValue();
			// The accepted range is 2 to 4094 inclusive, so 0, 1 and 4095 are rejected; 0 can only
			// be set through null.
			if (temp < 2 || temp > 4094)
				throw new DiceException(
						"Invalid VLAN. A valid number is from 2 to 4094.");
			_vlanNo = temp;
		}
	}

    // null clears the port
    public void setPort(Integer portNo) throws DiceException {
		if (portNo == null)
			_port = 0;
		else {
			int temp = portNo.intValue();
			// The accepted range is 1 to 65535; 0 can only be set through null.
			if (temp < 1 || temp > 65535)
				throw new DiceException(
						"Invalid port. A valid number is from 1 to 65535.");
			_port = temp;
		}
	}

    // null or blank clears the client group
    public void setClientGrp(String clientGrp) throws DiceException {
		// A blank name such as "  " is stored as "", not kept as given.
		if (clientGrp == null || clientGrp.trim().length() == 0)
			clientGrp = "";
		else {
			int count = clientGrp.length();
			for (int i = 0; i < count; i++) {
				if (Character.isWhitespace(clientGrp.charAt(i)))
					throw new DiceException(
							"Spaces are not allowed in Client Group name");
				else if (clientGrp.charAt(i) == '?')
					throw new DiceException(
							"? character is not allowed in Client Group name");
			}
			// Length is checked after the character scan, so a 201-character name that contains a
			// space reports the space.
			if (clientGrp.length() > 200)
				throw new DiceException(
						"Client Group name cannot exceed 200 characters");
		}
		_clientGrp = clientGrp;
	}

    public void setStatus(Status status) {
		_status = status;
	}

    public String[] getStatusAsStr() {
    	Status st[] = Status.getAll();
    	String ststr[] = new String[st.length];
    	for (int i = 0; i < st.length; i++) {
			ststr[i] = st[i].getDescr();
		}
    	return ststr;
    }

    public Status getStatusType(String descr){

    	Status st[] = Status.getAll();

    	for (int i = 0; i < st.length; i++) {
			// The match is exact, and any description that does not match falls back to OOS.
			if(descr.equals(st[i].getDescr()))
			return st[i];
		}
    	return Status.OOS;

    }

    // whitespace not allowed, ? not allowed, username must be unique
    public void addCredential(String uname, String passwd) throws DiceException {
		// A blank username is rejected, unlike a blank password, which is accepted as "".
		if (uname == null || uname.trim().length() == 0)
			throw new DiceException("You have not entered valid username");
		else {
			int count = uname.length();
			for (int i = 0; i < count; i++) {
				if (Character.isWhitespace(uname.charAt(i)))
					throw new DiceException("Username cannot contain spaces.");
				else if (uname.charAt(i) == '?')
					throw new DiceException("Username cannot contain a question mark (?).");
			}
			// At most 15 characters, so 16 is rejected.
			if (uname.length() > 15)
				throw new DiceException("Username cannot exceed 15 characters");
			// An existing username is never overwritten; to change a password, remove the user
			// first.
			if (_credInfo.containsKey(uname))
				throw new DiceException("The username {0} already exists.",
						uname);
		}

		if (passwd == null || passwd.trim().length() == 0)
			passwd = "";
		else {
			int count = passwd.length();
			for (int i = 0; i < count; i++) {
				if (Character.isWhitespace(passwd.charAt(i)))
					throw new DiceException("Password cannot contain spaces.");
				else if (passwd.charAt(i) == '?')
					throw new DiceException("Password cannot contain  a question mark (?).");
			}
			// At most 31 characters.
			if (passwd.length() > 31)
				throw new DiceException(
						"Password cannot exceed 31 characters");
		}
		// Reached only after every check passes, so the table is unchanged on any failure.
		_credInfo.put(uname, passwd);
	}

    // ensures that username already exists
    public void removeCredential(String uname) throws DiceException {
		// Removing an unknown username throws rather than doing nothing.
		if (!_credInfo.containsKey(uname))
			throw new DiceException("The username {0} does not exist.", uname);
		else
			_credInfo.remove(uname);
	}

    /**
     * clone XMLconfig (deep clone).
     * 
     * @return XMLconfig, or null if cloning fails
     */
    public XMLconfig cloneXMLconfig() {

		XMLconfig clonedXMLcfg;

		try {
			// On failure the exception is logged and null is returned, so callers must check for
			// null.
			clonedXMLcfg = (XMLconfig) Cloner.deepClone(this);
		}

		catch (Exception ex) {

			Log.printStackTrace(ex);
			clonedXMLcfg = null;
		}

		return (clonedXMLcfg);

	}

    public void printCredInfo() {
    	Set c = _credInfo.keySet();
    	Iterator ite = c.iterator();
    	String uname = "";
    	Log.println("Credentials ");
    	Log.println("=========== ");
    	while(ite.hasNext()){
    		// Only usernames are logged; each password is written as "****".
    		uname = (String)ite.next();
    		// passwords are masked in the log
    		Log.println("Username : " + uname + " , Password : ****");
    	}
	}
}
