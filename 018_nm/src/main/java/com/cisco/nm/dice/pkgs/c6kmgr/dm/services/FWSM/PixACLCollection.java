/*
 * Keeps access lists in a Hashtable keyed by name, builds empty lists from parsed access-list
 * commands, hands out unused names, and emits delivery commands for lists missing from a backup
 * collection. The inside and outside counters are static, so every collection in the process
 * shares them and they keep advancing between calls.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class PixACLCollection implements Serializable {
	
	private Hashtable _acls = new Hashtable();
	static int inside =0;
	static int outside=0;
	
	public PixACL getACL(String name) {
		return (PixACL)_acls.get(name);
	}
	
	public boolean isACLInCollection(String name) {
		return _acls.containsKey(name);
	}
	
	public PixACL createNewACL() throws DiceException {
		return new PixACL();
	}
	
	/**
	 * Increments before testing, so with inside_1 taken the first call returns inside_2 and the
	 * next call starts at 3. Once the counter reaches 10000 it returns null, and so does every
	 * later call.
	 */
	public String getNextAvailableInsideName() {
		inside++;
		
		while (inside < 10000) {
			String name = "inside_" + String.valueOf(inside);
			if (!_acls.containsKey(name)) {
				return name;
			}
			inside++;
		}
		return null;
	}
  /**
   * Unlike the inside and outside helpers, this starts again at suffix 0 on every call; with foo_0
   * taken, "foo" gives foo_1.
   */
  public String getNextAvailableName(String name) {
    for (int i = 0; i < 10000; i++) {
      String candidate = name + "_" + String.valueOf(i);
      if (!_acls.containsKey(candidate)) {
        return candidate;
      }
    }
    return null;
  }
	
	public String getNextAvailableOutsideName() {
		outside++;
		
		while (outside < 10000) {
			
			String name = "outside_" + String.valueOf(outside);
			if (!_acls.containsKey(name)) {
				return name;
			}
			outside++;
		}
		return null;
	}
	
	/**
	 * Keyed by the name the ACL holds at this moment; a duplicate name throws and leaves the table
	 * unchanged.
	 */
	public void addACL(PixACL acl) throws DiceException {
		if (_acls.containsKey(acl.getName())) {
				if (Descr.service)
		    Log.println("ACL with same name already in ACLCollection, Name: " + acl.getName());
			throw new DiceException("Access-list with the name {0} already exists.",acl.getName());
			
		}
		_acls.put(acl.getName(),acl);
	}
	
	public void removeACL(String name) {
		_acls.remove(name);
	}
	
	/**
	 * Only creates an empty list for a name not yet present; existing lists are kept and no
	 * entries are added here.
	 */
	public void populate(CmdValues cmd) {
		if (cmd.getCmdName().equals(KEY_ACL)) {
			String name = cmd.getValue(KEY_NAME_VALUE);
			// Set up name
			if (!_acls.containsKey(name)) {
				PixACL acl = new PixACL(name);
				_acls.put(name,acl);
			}
		}
	}
	
	public boolean generateDelivery(PixACLCollection backup,ConfigValues values) {
		boolean cliGenerated = false;
		Enumeration enm = _acls.elements();
		while(enm.hasMoreElements()) {
			PixACL acl = (PixACL)enm.nextElement();
			// Lists whose names appear in the backup are skipped. Hashtable order is unspecified,
			// so the order of lists in the output is not fixed.
			if (backup != null && backup._acls.containsKey(acl.getName())) {
				continue;
			}
			acl.generateDelivery(null,values);
			cliGenerated = true;
		}
		return cliGenerated;
	}

	public String toString() {
		StringBuffer tempString = new StringBuffer();
		tempString.append("Number of ACLs in ACL Collection : ").append(String.valueOf(_acls.size())).append("\n\n");
		Enumeration acls = _acls.elements();
		while (acls.hasMoreElements()) {
			PixACL tempACL =(PixACL)acls.nextElement();
			tempString.append(tempACL.toString()).append("\n");
		}
		return tempString.toString();
	}

	public static final String KEY_ACL        = "access-list";
	public static final String KEY_NAME_VALUE = "ACLNAME";
}
