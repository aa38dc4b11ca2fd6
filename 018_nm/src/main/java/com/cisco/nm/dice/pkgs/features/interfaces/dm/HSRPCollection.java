/*
 * Holds the HSRP groups of one interface, keyed by group number, with the interface-wide minimum
 * and reload delays. Parsed standby commands go through populate, which either updates the delays
 * or hands the command to the group it names, creating that group the first time it is seen.
 * generateDelivery later compares this collection with a backup copy and writes one shared delay
 * command, then each group's own commands. add rejects a group whose name or standby address is
 * already used by a different group number.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A <code>Collection</code> of HSRP groups
 *  
 */
public class HSRPCollection implements Serializable {

	/**
	 * Maps an Integer group number to its HSRP, so each group number has at most one entry; add
	 * and populate both store under new Integer(_group).
	 */
	private Hashtable _hsrps = new Hashtable();

	/**
	 * Starts at 1, the value generateDelivery treats as the default when there is no backup to
	 * compare against.
	 */
	int _minDelay = 1;

	/**
	 * Starts at 5, the reload default that generateDelivery compares against when no backup is
	 * given.
	 */
	int _reloadDelay = 5;
	
	/**
	 * Passed to each HSRP that populate creates; because it is transient it is null after
	 * deserialization until setInterfaceModel is called again.
	 */
	transient InterfaceModel _im;

	public void setInterfaceModel(InterfaceModel im) {
		_im = im;
	}

	/**
	 * Populate collection from the CLI command
	 * 
	 * @param cmd
	 *            HSRP command
	 */
	public void populate(CmdValues cmd) {

		// A standby line with delay but without preempt is interface-wide, so it only updates the
		// two delays and never reaches a group; with preempt it falls through to the group branch
		// below.
		if (cmd.getCmdName().equals("standby") && cmd.containsKey("delay")
				&& !cmd.containsKey("preempt")) {

			if (cmd.containsKey("minimum")) {
				String temp = cmd.getValue("STD_MIN-DELAY");
				if (temp != null)
					_minDelay = Integer.parseInt(temp);
			}

			if (cmd.containsKey("reload")) {
				String temp = cmd.getValue("RELOAD");
				if (temp != null)
					_reloadDelay = Integer.parseInt(temp);
			}

			return;
		}

		// Every other standby line reaches a group here; it goes to
		// group 0 when it carries no GROUP.
		if (cmd.getCmdName().equals("standby")) {
			String group = cmd.getValue("GROUP");
			Integer groupNumber;
			if (group != null) {
				try {
					groupNumber = new Integer(group);
				} catch (NumberFormatException e) {
					// A GROUP value that is not a number is also filed under group 0, the same as
					// a missing GROUP.
					groupNumber = new Integer(0);
				}
			} else {
				groupNumber = new Integer(0);
			}
			// Several standby lines for the same group number accumulate on one HSRP instead of
			// creating duplicates.
			HSRP hsrp = (HSRP) _hsrps.get(groupNumber);
			if (hsrp == null) {
				hsrp = new HSRP(_im, groupNumber.intValue());
				_hsrps.put(groupNumber, hsrp);
			}
			hsrp.populate(cmd);
		}
	}

	/**
	 * Compares the collection with the backup collection and generates the CLI
	 * commands which set up the HSRPs for the given interface.
	 *
	 * @param values
	 *            Provides a container to add new <code>CmdValues</code>.
	 * @param backup
	 *            backup collection that is used to compute deltas.
	 */
	public void generateDelivery(ConfigValues values, HSRPCollection backup) {

		// With no groups, nothing is generated, not even a changed delay command.
		if (_hsrps.size() == 0) {
			return;
		}

		// The delay command is written only when a value differs from its reference: the defaults
		// 1 and 5 without a backup, or the backup's values otherwise. For example, minimum 1 and
		// reload 10 with no backup gives "standby delay minimum 1 reload 10".
		if ((backup == null && (_minDelay != 1 || _reloadDelay != 5))
				|| (backup != null && (_minDelay != backup._minDelay || _reloadDelay != backup._reloadDelay))) {

			CmdValues cmd = new CmdValues("standby");
			cmd.addValue("delay", "delay");
			cmd.addValue("minimum", "minimum");
			cmd.addValue("STD_MIN-DELAY", String.valueOf(_minDelay));
			cmd.addValue("reload", "reload");
			cmd.addValue("RELOAD", String.valueOf(_reloadDelay));
			values.addCmdValues(cmd);
		}

		// Hashtable enumeration order is unspecified, so group commands come out in no fixed group
		// order; each group is paired with the backup group of the same number, or null when there
		// is no backup.
		for (Enumeration hsrps = _hsrps.keys(); hsrps.hasMoreElements();) {
			HSRP hsrp = (HSRP) _hsrps.get(hsrps.nextElement());

			if (backup != null) {
				hsrp.generateDelivery(values, backup.getHSRP(hsrp._group));
			} else {
				hsrp.generateDelivery(values, null);
			}
		}
	}

	public boolean isEmpty() {
		return _hsrps.isEmpty();
	}

	public HSRP getHSRP(int group) {
		return (HSRP) _hsrps.get(new Integer(group));
	}

	public HSRP getHSRP(String name) {
		HSRP[] hsrps = getHSRPs();
		for (int i = 0; i < hsrps.length; i++) {
			HSRP hsrp = hsrps[i];
			if (hsrp._name.equals(name))
				return hsrp;
		}
		return null;
	}

	public void removeHSRP(HSRP hsrp) {
		_hsrps.remove(new Integer(hsrp._group));
	}

	/**
	 * Both checks skip entries with this group's own number, so re-adding an edited group under
	 * its existing number passes and replaces the old entry at the put below.
	 */
	public void add(HSRP hsrp) throws DiceException {

		if (isNameUsed(hsrp._name, hsrp._group)) {
			throw new DiceException(
					"Group Name {0} already defined on the interface. Select a different name.",
					hsrp._name);
		}

		if (isIPAddressUsed(hsrp._ipAddress, hsrp._group)) {
			throw new DiceException(
					"Standby IP address {0} is already configured on the interface. Select a different IP address.",
					hsrp._ipAddress.toString());
		}
		_hsrps.put(new Integer(hsrp._group), hsrp);
	}

	public HSRP[] getHSRPs() {
		return (HSRP[]) _hsrps.values().toArray(new HSRP[0]);
	}

	public boolean isNameUsed(String name) {
		HSRP[] hsrps = getHSRPs();
		for (int i = 0; i < hsrps.length; i++) {
			HSRP hsrp = hsrps[i];
			if (hsrp._name.equals(name))
				return true;
		}
		return false;
	}

	/**
	 * Figures out whether the name is already used by another group.
	 * 
	 * @param name HSRP name to check
	 * @param group HSRP group ignored from the search.
	 */
	public boolean isNameUsed(String name, int group) {
		HSRP[] hsrps = getHSRPs();
		for (int i = 0; i < hsrps.length; i++) {
			HSRP hsrp = hsrps[i];
			if (hsrp._group != group && hsrp._name.equals(name))
				return true;
		}
		return false;
	}

	/**
	 * Figures out whether the IP address is already used by another group.
	 * 
	 * @param ipAddress HSRP IP address to check
	 * @param group HSRP group ignored from the search.
	 */
	public boolean isIPAddressUsed(IPAddress ipAddress, int group) {
		HSRP[] hsrps = getHSRPs();
		for (int i = 0; i < hsrps.length; i++) {
			HSRP hsrp = hsrps[i];
			if (hsrp._group != group && ipAddress.equals(hsrp._ipAddress))
				return true;
		}
		return false;
	}

	public int getNextGroupNumber() {
		
		// Returns the lowest unused number from 0 to 255; with groups 0, 1 and 3 present it
		// returns 2, and -1 once all 256 are taken.
		for (int i = 0; i < 256; i++) {
			if (getHSRP(i) == null) {	
				return i;
			}		
		}
		
		return -1;
	}
	
	public String toString() {

		StringBuffer tempString = new StringBuffer();

		tempString.append("Number of HSRPs in Collection : ").append(
				String.valueOf(_hsrps.size())).append("\n\n");
		Enumeration elements = _hsrps.elements();
		while (elements.hasMoreElements()) {
			HSRP hsrp = (HSRP) elements.nextElement();
			tempString.append(hsrp.toString()).append("\n");
		}

		return tempString.toString();
	}

	public boolean isEqual(HSRPCollection coll) {

		if (coll == null)
			return false;

		// Delays are compared first, so collections with identical groups but different delays are
		// still unequal.
		if (_minDelay != coll._minDelay || _reloadDelay != coll._reloadDelay) {
			return false;

		}

		if (_hsrps.size() != coll._hsrps.size()) {
			return false;
		}

		Enumeration elements = _hsrps.elements();
		while (elements.hasMoreElements()) {
			HSRP hsrp = (HSRP) elements.nextElement();
			// Equal sizes plus a match for every group number in this collection means both hold
			// the same set of group numbers.
			HSRP hsrpNew = coll.getHSRP(hsrp._group);
			if (!hsrp.isEqual(hsrpNew)) {
				return false;
			}
		}
		return true;

	}

	public int getMinDelay() {
		return _minDelay;
	}
	
	public void setMinDelay(int minDelay) throws DiceException {
		validateMinDelay(minDelay);		
		_minDelay = minDelay;
	}
		
    public void validateMinDelay(int minDelay) throws DiceException {
		        
        // Both bounds are inclusive: 0 and 10000 are accepted, -1 and 10001 are rejected.
        if ((minDelay < 0) || (minDelay > 10000)) { 	
    	 	throw new DiceException(
                "Invalid HSRP delay {0}. Select a HSRP delay from 0 to 10000.", 
                String.valueOf(minDelay));
        }
    }
   
	public int getReloadDelay() {
		return _reloadDelay;
	}  
	
	public void setReloadDelay(int reloadDelay) throws DiceException {
		validateReloadDelay(reloadDelay);
		_reloadDelay = reloadDelay;
	}
		
    public void validateReloadDelay(int reloadDelay) throws DiceException {
		        
        if ((reloadDelay < 0) || (reloadDelay > 10000)) { 	
    	 	throw new DiceException(
                "Invalid HSRP reload delay {0}. Select a HSRP reload delay from 0 to 10000.", 
                String.valueOf(reloadDelay));
        }
    }
}
