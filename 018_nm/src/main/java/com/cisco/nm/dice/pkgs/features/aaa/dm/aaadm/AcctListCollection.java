/*
 * Keeps the accounting lists of an AAA model in a table keyed by list name. The table is filled
 * either from parsed aaa accounting network commands or by direct adds and removes, and each
 * change is reported to the model through notifyChange. generateDelivery compares the table with a
 * backup copy and turns the differences into aaa command values, removals first and then additions
 * or changes. The static validate methods check user input for a new list before it is built. The
 * model reference is transient, so reinitializeTransients must be called after deserialization to
 * restore it here and in every held list.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class AcctListCollection implements Serializable {

	public transient AcctListCollection _backup = null;
	/**
	 * Receives change notices. It is null after deserialization until setModel or
	 * reinitializeTransients sets it, and while it is null notifyChange does nothing.
	 */
	transient AAAModel _model = null;

	/**
	 * Maps list name to AcctList. It stays null until the first add, so readers must allow for
	 * null.
	 */
	Hashtable acctLists = null;

	public AcctListCollection() {
	}

	/*
	 * creates acct lists from parsed aaa accounting network commands
	 */
	public void processCmdValues(CmdValues cv) throws Exception {
		// Only commands carrying both the accounting and network keywords produce a list; any
		// other command is ignored. Group slots missing from the command keep the AcctList
		// defaults.
		if (cv.getCmdName().equals("aaa")) {
			if ((cv.containsKey("accounting")) && (cv.containsKey("network"))) {
				AcctList al = new AcctList(cv.getValue("name"));

				al.setNotice(cv.getValue("notice"));
				// Broadcast is on whenever the key is present, whatever its value.
				al.setBroadcast(cv.getValue("broadcast") != null);

				if (cv.getValue("group1") != null) {
					al.setMethod1(cv.getValue("group1"));
				}
				if (cv.getValue("group2") != null) {
					al.setMethod2(cv.getValue("group2"));
				}
				if (cv.getValue("group3") != null) {
					al.setMethod3(cv.getValue("group3"));
				}
				if (cv.getValue("group4") != null) {
					al.setMethod4(cv.getValue("group4"));
				}

				addAcctList(al);
			}

		}
	}

	public void addAcctList(AcctList acctList) {
		if (acctList == null) {
			return;
		}
		if (acctLists == null) {
			acctLists = new Hashtable();
		}
		// A list with the same name replaces the one stored before.
		acctLists.put(acctList.getName(), acctList);
		acctList.setModel(_model);

		notifyChange();
	}

	public void removeAcctList(AcctList acctList) {
		if (acctList == null) {
			return;
		}

		acctLists.remove(acctList.getName());

		notifyChange();
	}

	public Hashtable getAcctLists() {
		return acctLists;
	}

	/**
	 * Lists absent from the backup, or differing from it by equals, count as new; backup lists
	 * whose name is missing from the current table count as deleted. Without a backup table, every
	 * current list is new. For example, current {A, B'} against backup {B, C} gives A and B' as
	 * new and C as deleted.
	 */
	public void generateDelivery(AcctListCollection backup, ConfigValues cv) {
		Vector newAcctList = new Vector();
		Vector deletedAcctList = new Vector();

		if (backup != null && backup.getAcctLists() != null) {
			Hashtable current = (acctLists != null) ? acctLists : new Hashtable();
			// Added acctLists
			for (Enumeration e = current.elements(); e.hasMoreElements();) {
				AcctList acctList = (AcctList) e.nextElement();
				AcctList bacctList = (AcctList) backup.getAcctLists().get(
						acctList.getName());

				if (bacctList == null) {
					newAcctList.addElement(acctList);
				} else {
					if (bacctList.getName().equals(acctList.getName())
							&& !bacctList.equals(acctList)) {
						newAcctList.addElement(acctList);
					}
				}
			}
			// deleted acctLists
			for (Enumeration e = backup.getAcctLists().elements(); e
					.hasMoreElements();) {
				AcctList bacctList = (AcctList) e.nextElement();
				AcctList acctList = (AcctList) current.get(bacctList
						.getName());

				if (acctList == null) {
					deletedAcctList.addElement(bacctList);
				}

			}

		} else {
			if (acctLists != null && acctLists.size() > 0) {
				for (Enumeration e = acctLists.elements(); e.hasMoreElements();) {
					AcctList acctList = (AcctList) e.nextElement();
					newAcctList.addElement(acctList);
				}
			}
		}
		// generate deleted acctList cmds
		if (deletedAcctList.size() > 0) {
			// Deletions are emitted with action 2 before additions with action 1. A changed list
			// gets only an action 1 command, with no delete before it.
			for (int i = 0; i < deletedAcctList.size(); i++) {
				generateDeliveryCmd(cv, (AcctList) deletedAcctList.elementAt(i),
						2);
			}
		}
		// generate added acctList cmds
		if (newAcctList.size() > 0) {
			for (int i = 0; i < newAcctList.size(); i++) {
				generateDeliveryCmd(cv, (AcctList) newAcctList.elementAt(i),
						1);
			}
		}
		newAcctList.removeAllElements();
		deletedAcctList.removeAllElements();
		newAcctList = null;
		deletedAcctList = null;

	}

	public static final String GROUP = "group ";

	/**
	 * Builds one aaa accounting command for a list. A method other than none goes under groupN. A
	 * none goes under methodN, but after the first slot only when the slot before it is not none,
	 * so a trailing run of none is sent once. For example, radius, none, none, null gives
	 * group1=radius and method2=none; method3 is dropped and method4 is skipped as null.
	 */
	private void generateDeliveryCmd(ConfigValues cv, AcctList acctList,
			int action) {
		CmdValues cmd;
		cmd = new CmdValues("aaa");
		cmd.addValue("accounting", "accounting");
		cmd.addValue("network", acctList.getType());
		cmd.addValue("name", acctList.getName());
		cmd.addValue("notice", acctList.getNotice());
		if (acctList.getBroadcast()) {
			cmd.addValue("broadcast", "broadcast");
		}
		String m1 = acctList.getMethod1();
		String m2 = acctList.getMethod2();
		String m3 = acctList.getMethod3();
		String m4 = acctList.getMethod4();
		if (m1 != null) {
			if (!m1.equals("none")) {
				cmd.addValue("group1", m1);
			} else {
				cmd.addValue("method1", m1);

			}
		}

		if (m2 != null) {
			if (!m2.equals("none")) {
				cmd.addValue("group2", m2);
			} else {
				if (!m1.equals("none")) {
					cmd.addValue("method2", m2);
				}
			}
		}

		if (m3 != null) {
			if (!m3.equals("none")) {
				cmd.addValue("group3", m3);
			} else {
				if (!m2.equals("none")) {
					cmd.addValue("method3", m3);
				}
			}
		}

		if (m4 != null) {
			if (!m4.equals("none")) {
				cmd.addValue("group4", m4);
			} else {
				if (!m3.equals("none")) {
					cmd.addValue("method4", m4);
				}
			}
		}
		cmd.setAction(action);
		cv.addCmdValues(cmd);
	}

	/**
	 * validates the creation of a new Acct List.
	 */
	public static void validateList(String name, String type,
			boolean noneMode, boolean broadcast, String method1, String method2,
			String method3, String method4) throws DiceException {

		// The name is always checked; the methods are checked only when noneMode is false.
		validateName(name);
		if (!noneMode) {
			validateMethods(method1, method2, method3, method4);

		}

		return;
	}

	/**
	 * validate name from user input.
	 */
	public static void validateName(String name) throws DiceException {
		if (name.length() == 0)
			throw new DiceException(
					"You have not specified a name for the accounting list.");
		if (name.indexOf(' ') != -1)
			throw new DiceException(
					"{0} contains space(s). \nAn accounting list name cannot contain spaces. Enter another name for the accounting list.",
					name);
		if (name.indexOf('?') != -1)
			throw new DiceException(
					"Invalid name. A name cannot contain {0}. Enter another name.",
					"?");
	}

	/**
	 * Throws instead of returning a boolean. A null table means no list exists yet.
	 */
	public void doesAcctListExist(String name) throws DiceException {
		if (getAcctLists() != null && getAcctLists().get(name) != null) {
			throw new DiceException(
					"An accounting list with the name {0} already exists. You must use a unique name.",
					name);
		}
	}

	/**
	 * validate the Methods received from user input.
	 */
	public static void validateMethods(String method1, String method2,
			String method3, String method4) throws DiceException {

		// Testing with "none".equals makes a null method count as not none. Two rules follow: the
		// four slots may not all be none, and once a slot is none every later slot must be none
		// too. For example, radius, none, tacacs+, none fails the second rule.
		boolean m1 = "none".equals(method1);
		boolean m2 = "none".equals(method2);
		boolean m3 = "none".equals(method3);
		boolean m4 = "none".equals(method4);

		// Only one accounting method need be specified.
		if (m1 && m2 && m3 && m4)
			throw new DiceException("Specify one accounting method.");

		// none should be specified as the last method
		if ((m1 && (!m2 || !m3 || !m4)) || (m2 && (!m3 || !m4))
				|| (m3 && !m4))
			throw new DiceException(
					"Specify \"none\" as one of the last methods of accounting. When a method is set is set to \"none\", all methods after it also must be set to \"none\".");

	}

	public void setModel(AAAModel model) {
		_model = model;
	}

	public void notifyChange() {
		if (_model != null) {
			_model.notifyChange();
		}
	}

	/**
	 * reinitialize transients at restore.
	 */
	public void reinitializeTransients(AAAModel model) {
		// The model is set before the null check so it is restored even when no lists exist; each
		// list then gets the same model.
		_model = model;

		if (acctLists == null) {
			return;
		}

		for (Enumeration e = acctLists.elements(); e.hasMoreElements();) {
			AcctList acctList = (AcctList) e.nextElement();
			acctList.reinitializeTransients(model);
		}

	}
}
