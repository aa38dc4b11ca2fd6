/*
 * Holds one named access list as an ordered Vector of PixACE entries and turns it into access-list
 * command values. Edits by index through add, remove and replace call notifyChange, which does
 * nothing here. generateDelivery walks the entries in list order, so entry order carries into the
 * output.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class PixACL implements Serializable {
	
	
	String _name     = "";
	Vector _aces     = new Vector();
	
	public PixACL() {
	}
	
	public PixACL(String name) {
		_name = name;
	}
	
	public String getName() {
		return _name;
	}
	
	public void notifyChange() {
	}
	
	public void setName(String name) throws DiceException {
		if (isValidName(name)) {
			_name = name;
			notifyChange();
		} else {
			throw new DiceException("Invalid ACL name {0}.", name);
		}
	}
	
	/**
	 * Needs a non-null name of at least one character, because charAt(0) is read first. The first
	 * character must be able to start a Java identifier and must not be '$' or '_'. The whole name
	 * must not be exactly "in" or "out" and must hold no space, '?' or tab; "acl-1" passes and
	 * "_acl" fails.
	 */
	public static boolean isValidName(String name) {
		if (Character.isJavaIdentifierStart(name.charAt(0)) &&
		name.charAt(0) != '$'                           &&
		name.charAt(0) != '_'                           &&
		!name.equals("in")                              &&
		!name.equals("out")                             &&
		name.indexOf(' ')   == -1                       &&
		name.indexOf('?')   == -1                       &&
		name.indexOf('\t')  == -1) {
			return true;
		}
		return false;
	}
	
	public Enumeration getACEs() {
		return _aces.elements();
	}
	
	public PixACE getACE(int num) throws java.lang.ArrayIndexOutOfBoundsException {
		return (PixACE)_aces.elementAt(num);
	}
	
	public int getNumberofACEs() {
		return _aces.size();
	}
	
	public boolean addACE(PixACE ace) throws DiceException {
		_aces.addElement(ace);
				notifyChange();
		return true;
	}
	
	public void removeACE(int num) throws DiceException {
		// An out-of-range index is caught and only logged when Descr.service is set, so the list
		// is unchanged and notifyChange is skipped.
		try {
			 _aces.removeElementAt(num);
			 notifyChange();
		} catch (Exception e) {
			if (Descr.service)
				Log.println("Array Index out of bound exception : " + e.getMessage());
		}
	}
	
	public void setACEAt(PixACE newAce,int position) throws DiceException {
		try {
			 _aces.setElementAt(newAce,position);
			 notifyChange();
		} catch (Exception e) {
			if (Descr.service)
				Log.println("Array Index out of bound exception : " + e.getMessage());
		}
	}
	
	public void generateDelivery(PixACL backup,ConfigValues values) {
		
		// A list with an empty name, as left by the no-argument constructor, emits no commands
		// even when it holds entries.
		if (_name.length() == 0) {
			return;
		}
		
		Enumeration enm = _aces.elements();
		while (enm.hasMoreElements()) {
			PixACE ace = (PixACE)enm.nextElement();
			
			// Each entry gets a fresh command, so two entries in list "acl1" give two access-list
			// commands, both carrying ACLNAME acl1.
			CmdValues cmd = new CmdValues(KEY_ACL);
			cmd.addValue(KEY_NAME_VALUE,_name);
			ace.generateDelivery(cmd);
			values.addCmdValues(cmd);
		}
	}

	public String toString() {
		StringBuffer tempString = new StringBuffer();
		tempString.append("ACL Name: ").append(_name);
		Enumeration aces = _aces.elements();
		while (aces.hasMoreElements()) {
			PixACE tempAce =(PixACE)aces.nextElement();
			tempString.append(tempAce.toString()).append("\n");
		}
		return tempString.toString();
	}
	
	public static final String KEY_ACL        = "access-list";
	public static final String KEY_NAME_VALUE = "ACLNAME";
}
