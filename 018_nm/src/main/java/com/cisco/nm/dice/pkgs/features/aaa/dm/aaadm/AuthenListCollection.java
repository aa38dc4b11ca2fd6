/*
 * Manages the authentication login lists of an AAA model in an AuthenListMap keyed by list name.
 * processCmdValues builds lists from parsed aaa authentication login commands and stores group and
 * cache targets with "group " or "cache " prefixes in the method slots; generateDeliveryCmd strips
 * those prefixes again when turning lists back into command values. generateDelivery compares the
 * current map with a backup and emits removals, then additions or changes. Static validators check
 * names, method order and repeats before a list is created, and reinitializeTransients restores
 * the transient model after deserialization.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.Str;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class AuthenListCollection implements Serializable {

	public transient AuthenListCollection _backup = null;
	transient AAAModel _model = null;

	/**
	 * Null until the first add. Lists are put, looked up and removed by name.
	 */
	AuthenListMap authenLists = null;

	public AuthenListCollection() {
	}

	/*
	 * creates authen lists from parsed aaa authentication login commands.
	 */
	public void processCmdValues(CmdValues cv) throws Exception {
		// Only aaa commands carrying both the authentication and login keywords yield a list. The
		// name is validated in the AuthenList constructor, which may throw.
		if (cv.getCmdName().equals("aaa")) {
			if ((cv.containsKey("authentication"))
					&& (cv.containsKey("login"))) {
				AuthenList al = new AuthenList(cv.getValue("name"));
				// For each slot, a plain method wins over a cache target, which wins over a group
				// target, and a slot missing from the command stays none. For example,
				// group1=radius stores "group radius" in slot 1.
				if (cv.getValue("method1") != null) {
					al.setMethod1(cv.getValue("method1"));
				} else if (cv.getValue("cache1") != null) {
					al.setMethod1(CACHE + cv.getValue("cache1"));
				} else if (cv.getValue("group1") != null) {
					al.setMethod1(GROUP + cv.getValue("group1"));
				}

				if (cv.getValue("method2") != null) {
					al.setMethod2(cv.getValue("method2"));
				} else if (cv.getValue("cache2") != null) {
					al.setMethod2(CACHE + cv.getValue("cache2"));
				} else if (cv.getValue("group2") != null) {
					al.setMethod2(GROUP + cv.getValue("group2"));
				}

				if (cv.getValue("method3") != null) {
					al.setMethod3(cv.getValue("method3"));
				} else if (cv.getValue("cache3") != null) {
					al.setMethod3(CACHE + cv.getValue("cache3"));
				} else if (cv.getValue("group3") != null) {
					al.setMethod3(GROUP + cv.getValue("group3"));
				}

				if (cv.getValue("method4") != null) {
					al.setMethod4(cv.getValue("method4"));
				} else if (cv.getValue("cache4") != null) {
					al.setMethod4(CACHE + cv.getValue("cache4"));
				} else if (cv.getValue("group4") != null) {
					al.setMethod4(GROUP + cv.getValue("group4"));
				}

				addAuthenList(al);
			}

		}
	}

	public void addAuthenList(AuthenList authenList) {
		if (authenList == null) {
			return;
		}
		if (authenLists == null) {
			authenLists = new AuthenListMap();
		}
		// Adding a name that already exists replaces the stored list.
		authenLists.put(authenList.getName(), authenList);
		authenList.setModel(_model);

		notifyChange();
	}

	public void removeAuthenList(AuthenList authenList) {
		if (authenList == null) {
			return;
		}

		authenLists.remove(authenList.getName());

		notifyChange();
	}

	public AuthenListMap getAuthenLists() {
		return authenLists;
	}

	/**
	 * Works the same way as the accounting collection, but the backup branch also handles a null
	 * current map: no list counts as new and every backup list counts as deleted.
	 */
	public void generateDelivery(AuthenListCollection backup, ConfigValues cv) {
		Vector newAuthenList = new Vector();
		Vector deletedAuthenList = new Vector();

		if (backup != null && backup.getAuthenLists() != null) {

			// Added authenLists
			for (AuthenListMapValuesIterator e = authenLists == null ? null
					: authenLists.valuesIterator(); e != null && e
					.hasNext();) {
				AuthenList authenList = e.next();
				AuthenList bauthenList = backup.getAuthenLists().get(
						authenList.getName());

				if (bauthenList == null) {
					newAuthenList.addElement(authenList);
				} else {
					if (bauthenList.getName().equals(authenList.getName())
							&& !bauthenList.equals(authenList)) {
						newAuthenList.addElement(authenList);
					}
				}
			}
			// deleted authenLists
			for (AuthenListMapValuesIterator e = backup.getAuthenLists()
					.valuesIterator(); e.hasNext();) {
				AuthenList bauthenList = e.next();
				AuthenList authenList = authenLists == null ? null
						: authenLists.get(bauthenList.getName());

				if (authenList == null) {
					deletedAuthenList.addElement(bauthenList);
				}

			}

		} else {
			// With no backup map, every current list is sent as new.
			if (authenLists != null && authenLists.size() > 0) {
				for (AuthenListMapValuesIterator e = authenLists
						.valuesIterator(); e.hasNext();) {
					AuthenList authenList = e.next();
					newAuthenList.addElement(authenList);
				}
			}
		}
		// Deletions go out first with action 2, then new or changed lists with action 1.
		if (deletedAuthenList.size() > 0) {
			for (int i = 0; i < deletedAuthenList.size(); i++) {
				generateDeliveryCmd(cv, (AuthenList) deletedAuthenList
						.elementAt(i),
						2);
			}
		}
		if (newAuthenList.size() > 0) {
			for (int i = 0; i < newAuthenList.size(); i++) {
				generateDeliveryCmd(cv, (AuthenList) newAuthenList
						.elementAt(i),
						1);
			}
		}
		newAuthenList.removeAllElements();
		deletedAuthenList.removeAllElements();
		newAuthenList = null;
		deletedAuthenList = null;

	}

	public static final String CACHE = "cache ";
	public static final String GROUP = "group ";

	/**
	 * Builds one aaa authentication login command. The name and any cache or group target pass
	 * through Str.quoted, while plain methods are added as they are. Prefixes are stripped, so
	 * "cache radius" becomes cache1 with radius.
	 */
	private void generateDeliveryCmd(ConfigValues cv,
			AuthenList authenList, int action) {
		CmdValues cmd;
		cmd = new CmdValues("aaa");
		cmd.addValue("authentication", "authentication");
		cmd.addValue("login", authenList.getType());
		cmd.addValue("name", Str.quoted(authenList.getName()));
		String m1 = authenList.getMethod1();
		String m2 = authenList.getMethod2();
		String m3 = authenList.getMethod3();
		String m4 = authenList.getMethod4();

		// Note that a method can be cache method or group method.
		if (m1.startsWith(CACHE)) {
			cmd.addValue("cache1", Str.quoted(m1.substring(CACHE.length())));
		} else if (m1.startsWith(GROUP)) {
			cmd.addValue("group1", Str.quoted(m1.substring(GROUP.length())));
		} else {
			// Slot 1 is always sent, even when it is none.
			cmd.addValue("method1", m1);
		}

		if (m2.startsWith(CACHE)) {
			cmd.addValue("cache2", Str.quoted(m2.substring(CACHE.length())));
		} else if (m2.startsWith(GROUP)) {
			cmd.addValue("group2", Str.quoted(m2.substring(GROUP.length())));
		} else {
			// A plain method after slot 1 is sent only if the slot before it is not none, so a
			// trailing run of none appears once. For example, local, none, none, none sends only
			// method1=local and method2=none.
			if (!m1.equals("none")) {
				cmd.addValue("method2", m2);
			}
		}
		if (m3.startsWith(CACHE)) {
			cmd.addValue("cache3", Str.quoted(m3.substring(CACHE.length())));
		} else if (m3.startsWith(GROUP)) {
			cmd.addValue("group3", Str.quoted(m3.substring(GROUP.length())));
		} else {
			if (!m2.equals("none")) {
				cmd.addValue("method3", m3);
			}
		}
		if (m4.startsWith(CACHE)) {
			cmd.addValue("cache4", Str.quoted(m4.substring(CACHE.length())));
		} else if (m4.startsWith(GROUP)) {
			cmd.addValue("group4", Str.quoted(m4.substring(GROUP.length())));
		} else {
			if (!m3.equals("none")) {
				cmd.addValue("method4", m4);
			}
		}
		cmd.setAction(action);
		cv.addCmdValues(cmd);
	}

	public static void validateList(String name, String type, String method1,
			String method2, String method3, String method4)
			throws DiceException {

		// There is no none mode here, so the methods are always checked.
		validateName(name);
		validateMethods(method1, method2, method3, method4);

		return;
	}

	public static void validateName(String name) throws DiceException {
		if (name.length() == 0)
			throw new DiceException(
					"You have not entered a name for the authentication list.");
		if (name.indexOf(' ') != -1)
			throw new DiceException(
					"{0} contains space(s). \nAn authentication list name cannot contain spaces. Enter another name for the authentication list.",
					name);
		if (name.indexOf('?') != -1)
			throw new DiceException(
					"Invalid name. A name cannot contain {0}. Enter another name.",
					"?");
	}

	/**
	 * Throws when the name is already taken. A null map counts as empty.
	 */
	public void doesAuthenListExist(String name) throws DiceException {
		if (getAuthenLists() != null && getAuthenLists().get(name) != null) {
			throw new DiceException(
					"An authentication list with the name {0} already exists. You must use a unique name.",
					name);
		}
	}

	public static void validateMethods(String method1, String method2,
			String method3, String method4) throws DiceException {
		boolean m1, m2, m3, m4;
		// Using "none".equals keeps null arguments from throwing at this stage.
		m1 = "none".equals(method1);
		m2 = "none".equals(method2);
		m3 = "none".equals(method3);
		m4 = "none".equals(method4);

		// At least one slot must hold something other than none.
		if (m1 && m2 && m3 && m4)
			throw new DiceException("Specify one authentication method.");

		// none should be as the last method
		if ((m1 && (!m2 || !m3 || !m4)) || (m2 && (!m3 || !m4)) || (m3 && !m4))
			throw new DiceException(
					"Specify \"none\" as one of the last methods of authentication. When a method is set to \"none\", all methods after it also must be set to \"none\".");

		// local and local-case together may appear only once
		m1 = AuthenList.methods[3].equals(method1)
				|| AuthenList.methods[4].equals(method1);
		m2 = AuthenList.methods[3].equals(method2)
				|| AuthenList.methods[4].equals(method2);
		m3 = AuthenList.methods[3].equals(method3)
				|| AuthenList.methods[4].equals(method3);
		m4 = AuthenList.methods[3].equals(method4)
				|| AuthenList.methods[4].equals(method4);
		// local and local-case share one limit of a single slot between them, so local followed by
		// local-case fails. The positions in AuthenList.methods matter here: index 1 is line, 2 is
		// enable, 3 is local and 4 is local-case.
		if ((m1 && (m2 || m3 || m4)) || (m2 && (m3 || m4)) || (m3 && m4)) {
			throw new DiceException(
					"You can choose either \"local\" or \"local-case\" only once in the list of methods you have selected for an authentication list.");
		}

		// line and enable may each appear only once
		m1 = AuthenList.methods[1].equals(method1);
		// line may fill at most one slot.
		m2 = AuthenList.methods[1].equals(method2);
		m3 = AuthenList.methods[1].equals(method3);
		m4 = AuthenList.methods[1].equals(method4);
		if ((m1 && (m2 || m3 || m4)) || (m2 && (m3 || m4)) || (m3 && m4)) {
			throw new DiceException(
					"You can choose \"line\" only once in the list of methods you have selected for an authentication list.");
		}
		// enable may fill at most one slot.
		m1 = AuthenList.methods[2].equals(method1);
		m2 = AuthenList.methods[2].equals(method2);
		m3 = AuthenList.methods[2].equals(method3);
		m4 = AuthenList.methods[2].equals(method4);
		if ((m1 && (m2 || m3 || m4)) || (m2 && (m3 || m4)) || (m3 && m4)) {
			throw new DiceException(
					"You can choose \"enable\" only once in the list of methods you have selected for an authentication list.");
		}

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
		// held list then gets the same model.
		_model = model;

		if (authenLists == null) {
			return;
		}

		for (AuthenListMapValuesIterator e = authenLists.valuesIterator(); e
				.hasNext();) {
			AuthenList authenList = e.next();
			authenList.reinitializeTransients(model);
		}

	}

}
