package com.cisco.nm.dcm.cs.framework.metadata;

import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.util.ConfigDataTableIf;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDOInterface;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;

/**
 * Static helpers that turn MDMObject metadata trees into command text, command argument paths and
 * rebuilt "show"/"no" commands; compiler and matcher are inherited from MD.
 */
public class MDUtil implements MD {

	public static final String _id = "$Header$";
	
	private static String MGMTID_DEF = "cannot contain spaces, reserved words, or characters other than 'a-z', 'A-Z', '0-9', '.', '_', and '-'";
	private static String ANYID_DEF = "cannot contain spaces or characters other than 'a-z', 'A-Z', '0-9', '.', '_', and '-'";
	private static String DISPLAYNAME_DEF = "cannot contain characters other than 'a-z', 'A-Z', '0-9', '_', '-', '#', '@', '&', and space";
	private static String KEYINDEX_DEF = "cannot terminate with '#' or contain the following characters: '$', '%', '^', '&', '\"', ''', '?', and space";

	/**
	 * Compose syntax corresponding to MD valid value type
	 * 
	 * @param valType
	 * @param length
	 * @return String
	 */
	public static String getSyntax(String valType, String length) {
		// Returns null for password, string, notepad and simple when no length is given; any
		// unknown type returns length unchanged.
		String syntax = null;
		if ("mgmtId".equals(valType)) {
			// Only mgmtId has a default limit of 64 characters when no length is given.
			if (length == null)
				syntax = "Value must not exceed 64 characters and " + MGMTID_DEF;
			else
				syntax = "Value must not exceed " + length + " characters and "
						+ MGMTID_DEF;
		} else if ("anyId".equals(valType)) {
			if (length == null)
				syntax = "Value " + ANYID_DEF;
			else
				syntax = "Value must not exceed " + length + " characters and "
						+ ANYID_DEF;
		} else if ("dispName".equals(valType)) {
			if (length == null)
				syntax = "Value " + DISPLAYNAME_DEF;
			else
				syntax = "Value must not exceed " + length + " characters and "
						+ DISPLAYNAME_DEF;
		} else if ("keyIndex".equals(valType)) {
			if (length == null)
				syntax = "Value " + KEYINDEX_DEF;
			else
				syntax = "Value must not exceed " + length + " characters and "
						+ KEYINDEX_DEF;
		} else if ("password".equals(valType) || "string".equals(valType)
				|| "notepad".equals(valType) || "simple".equals(valType)) {
			if (length != null)
				syntax = "Length cannot exceed " + length + " characters";
		} else if ("intRange".equals(valType)) {
			// length holds the range text here; when it is null the message ends with "<null>".
			syntax = "Value must be in the range <" + length + ">";
		} else {
			syntax = length;
		}
		return syntax;
	}

	/**
	 * Returns a list of commands for the specified mdo. If the mdo is a
	 * command mdo, then it returns the command. If the mdo is not a command
	 * mdo, then it finds any immediate child commands and returns them.
	 * 
	 * @param mdo
	 * @return String[]
	 * @throws MDException
	 */
	public static String[] getCommandSyntax(MDMObject mdo) throws MDException {
		if (mdo.isCommand()) {
			String[] cmdList = getCommandsAsString(mdo);
			return cmdList;
		}

		Object ob = mdo.getValue();
		if (!(ob instanceof Vector))
			throw new MDException(mdo.getName(), "No command found.");

		ArrayList cmdArray = new ArrayList();
		Vector children = (Vector) ob;
		for (int i = 0; i < children.size(); i++) {
			MDMObject child = (MDMObject) children.get(i);
			if (child.isCommand()) {
				String[] cmd = getCommandsAsString(child);
				for (int j = 0; j < cmd.length; j++)
					cmdArray.add(cmd[j]);
			}
		}
		// Throws when the non-command mdo has no command children or none of them yields a path.
		if (cmdArray.size() < 1)
			throw new MDException(mdo.getName(), "No command found.");

		String[] cmdList = MDMObject.toSArray(cmdArray);
		return cmdList;
	}

	/**
	 * Returns a list of well formed commands for the specified mdo. If the mdo
	 * is a command mdo, then it returns the well formed command. If the mdo is
	 * not a command mdo, then it finds any immediate child commands and
	 * returns the well formed command. Any subcommands are also returned.
	 * 
	 * @param mdo
	 * @return ArrayList
	 * @throws MDException
	 */
	public static ArrayList getCommandMdo(MDMObject mdo) throws MDException {
		if (mdo.isCommand()) {
			ArrayList cmdList = getCommandsAsMdo(mdo);
			return cmdList;
		}

		Object ob = mdo.getValue();
		if (!(ob instanceof Vector))
			throw new MDException(mdo.getName(), "No command found.");

		ArrayList cmdArray = new ArrayList();
		Vector children = (Vector) ob;
		for (int i = 0; i < children.size(); i++) {
			MDMObject child = (MDMObject) children.get(i);
			if (child.isCommand()) {
				ArrayList cmdList = getCommandsAsMdo(child);
				for (int j = 0; j < cmdList.size(); j++) {
					ArrayList cmd = (ArrayList) cmdList.get(j);
					cmdArray.add(cmd);
				}
			}
		}
		if (cmdArray.size() < 1)
			throw new MDException(mdo.getName(), "No command found.");

		return cmdArray;
	}

	/**
	 * Returns a list of well-formed commands in ArrayList format for the
	 * specified mdo.
	 * 
	 * @param mdc
	 * @return ArrayList
	 */
	private static ArrayList getCommandsAsMdo(MDMObject mdc) {
		ArrayList cmdArray = new ArrayList();
		Hashtable ht = getDfsList(mdc);
		// A command with no subcommand or argument children yields an empty list, not a
		// one-element list holding only the command.
		if (ht == null)
			return cmdArray;

		ArrayList mlist = (ArrayList) ht.get("md");
		for (int j = 0; j < mlist.size(); j++) {
			MDMObject[] args = (MDMObject[]) mlist.get(j);
			ArrayList cmd = new ArrayList();
			// Each well-formed command list starts with the command object itself, followed by its
			// argument path.
			cmd.add(mdc);

			for (int i = 0; i < args.length; i++)
				cmd.add(args[i]);

			cmdArray.add(cmd);
		}
		return cmdArray;
	}

	/**
	 * Returns a list of well-formed commands in String[] format for the
	 * specified mdo.
	 * 
	 * @param mdc
	 * @return String[]
	 */
	private static String[] getCommandsAsString(MDMObject mdc) {
		ArrayList cmds = new ArrayList();
		Hashtable ht = getDfsList(mdc);
		if (ht != null) {
			ArrayList slist = (ArrayList) ht.get("string");
			for (int j = 0; j < slist.size(); j++) {
				String[] s = (String[]) slist.get(j);

				// Each path is joined after the command name, e.g. command "show" with path [vlan,
				// id] gives "show " followed by the flattened path.
				String cmd = mdc.getName() + " " + Utils.flattenStrarr(s);
				cmds.add(cmd);
			}
		}
		String[] cmdList = MDMObject.toSArray(cmds);
		return cmdList;
	}

	/**
	 * Returns a list of subcommand arguments and mdo arguments corresponding
	 * to the mdo input. This is used to find all valid "well formed" command
	 * or sub-command combinations.
	 * 
	 * @param mda
	 * @return Hashtable
	 */
	public static Hashtable getDfsList(MDMObject mda) {
		Object ob = mda.getValue();
		if (!(ob instanceof Vector))
			return null;

		Hashtable ht = new Hashtable();
		mda.getName();

		Vector children = (Vector) ob;
		ArrayList sa = new ArrayList();
		ArrayList ma = new ArrayList();

		for (int i = 0; i < children.size(); i++) {
			MDMObject child = (MDMObject) children.get(i);

			/*
			 * For each subcommand or argument, find all possible combinations
			 * of its own subcommands and arguments.
			 */
			if (child.isSubCommand() || child.isArgument()) {
				child.getName();

				ArrayList sal = new ArrayList();
				ArrayList mal = new ArrayList();

				// Recursion descends the whole subtree; each child path gets the child prepended.
				Hashtable ht1 = MDUtil.getDfsList(child);
				if (ht1 != null) {
					ArrayList sArgs = (ArrayList) ht1.get("string");
					for (int j = 0; j < sArgs.size(); j++) {
						String[] s1 = (String[]) sArgs.get(j);
						String[] s2 = new String[s1.length + 1];
						s2[0] = child.getDisplayKey();
						System.arraycopy(s1, 0, s2, 1, s1.length);
						sal.add(s2);
					}

					ArrayList mArgs = (ArrayList) ht1.get("md");
					for (int j = 0; j < mArgs.size(); j++) {
						MDMObject[] m1 = (MDMObject[]) mArgs
								.get(j);
						MDMObject[] m2 = new MDMObject[m1.length + 1];
						m2[0] = child;
						System.arraycopy(m1, 0, m2, 1, m1.length);
						mal.add(m2);
					}
				} else {
					String disp = child.getDisplayKey();

					String[] s2 = { disp };
					sal.add(s2);

					MDMObject[] m2 = { child };
					mal.add(m2);

				}
				sa.add(sal);
				ma.add(mal);
			}
		}

		// A node whose children are neither subcommands nor arguments counts as a leaf for the
		// caller.
		if (sa.size() < 1)
			return null;

		ArrayList slist = new ArrayList();
		for (int i = 0; i < sa.size(); i++) {
			ArrayList al = (ArrayList) sa.get(i);
			for (int j = 0; j < al.size(); j++) {
				String[] alist = (String[]) al.get(j);
				slist.add(alist);
			}
		}

		ArrayList mlist = new ArrayList();
		for (int i = 0; i < ma.size(); i++) {
			ArrayList al = (ArrayList) ma.get(i);
			for (int j = 0; j < al.size(); j++) {
				MDMObject[] alist = (MDMObject[]) al.get(j);
				mlist.add(alist);
			}
		}

		ht.put("string", slist);
		ht.put("md", mlist);

		return ht;
	}

	/**
	 * Returns an ArrayList of string representations of all valid arguments and
	 * subcommands (and commands if applicable).
	 * 
	 * @param mda
	 * @return ArrayList
	 */
	private static ArrayList getDfsNameList(MDMObject mda) {
		Object ob = mda.getValue();
		if (!(ob instanceof Vector))
			return null;

		mda.getName();
		Vector children = (Vector) ob;
		ArrayList argList = new ArrayList();
		for (int i = 0; i < children.size(); i++) {
			MDMObject child = (MDMObject) children.get(i);
			if (child.isSubCommand() || child.isArgument()) {
				String argName = child.getName();
				ArrayList args = new ArrayList();
				ArrayList subArgs = getDfsNameList(child);
				if (subArgs != null) {
					for (int j = 0; j < subArgs.size(); j++) {
						String[] s1 = (String[]) subArgs.get(j);
						String[] s2 = new String[s1.length + 1];
						s2[0] = argName;

						System.arraycopy(s1, 0, s2, 1, s1.length);
						args.add(s2);
					}
				} else {
					String[] s2 = { argName };
					args.add(s2);
				}
				argList.add(args);
			}
		}

		if (argList.size() < 1)
			return null;

		ArrayList clist = new ArrayList();
		for (int i = 0; i < argList.size(); i++) {
			ArrayList al = (ArrayList) argList.get(i);
			for (int j = 0; j < al.size(); j++) {
				String[] alist = (String[]) al.get(j);
				clist.add(alist);
			}
		}
		return clist;
	}

	/**
	 * Compare command to mdc path to see if any subcommands are not present in
	 * the command indicating an invalid command.
	 * 
	 * @param cmd
	 * @param name
	 * @throws MDException
	 */
	public static void validateCommand(ArrayList cmd, String[] name)
			throws MDException {
		int nameLength = name.length;

		// Throws when cmd is shorter than name or when an element fails isValidElement; the failing
		// element is printed first.
		if (cmd.size() < name.length)
			throw new MDException(name[0], "Invalid Command");

		// j advances only on a match; a mismatch means a name element is missing from the command.
		for (int i = 0, j = 0; i < cmd.size() && i < name.length; i++) {
			MDMObject m = (MDMObject) cmd.get(i);
			if (m.isValidElement(name[j]))
				j++;
			else {
				System.out.println("invalid element: " + name[j]);
				throw new MDException(name[0], "Invalid Command");
			}
		}
	}

	/**
	 * Return a valid dt built from the metadata, filled with the data of the
	 * old table. This will account for any changes to the metadata. While
	 * data may be lost, we can assure it is valid.
	 * 
	 * @param key
	 * @param oldDt
	 * @param mdo
	 * @return ConfigDataTableIf
	 * @throws Exception
	 */
	public static ConfigDataTableIf initDataTable(String[] key,
			ConfigDataTableIf oldDt, MDOInterface mdo) throws Exception {
		/*
		 * If key is not a table, return a copy of the old table.
		 */
		DataTable dt1 = (DataTable) oldDt.clone();
		// Non-table keys get the clone of the old table unchanged.
		if (!mdo.isTable(key))
			return dt1;

		/*
		 * Get dt from metadata; if indices are different, return it as is.
		 */
		ConfigDataTableIf dt2 = MetaDataHelper.initDataTable((MDMObject) mdo,
				key);
		String[] idx1 = dt1.getTableIndex();
		String[] idx2 = dt2.getTableIndex();
		// When the index columns differ, old rows cannot be keyed into the new table, so the empty
		// metadata table is returned and the old data is dropped.
		if (!Utils.equalsStrings(idx1, idx2))
			return dt2;

		if (dt2.size() > 0)
			dt2.clear();

		// Find columns of the current dt that no longer exist in the metadata.
		String[] col1 = dt1.getTitles();
		String[] col2 = dt2.getTitles();

		ArrayList obsoleteCols = new ArrayList();
		// Old columns missing from the new titles are removed from the copy before the copy's rows
		// are merged into dt2.
		for (int i = 0; i < col1.length; i++) {
			if (!Utils.arraycontains(col2, col1[i]))
				obsoleteCols.add(col1[i]);
		}

		for (int i = 0; i < obsoleteCols.size(); i++) {
			dt1.removeColumn((String) obsoleteCols.get(i));
		}

		try {
			DataTableUtil.addToTable((DataTable) dt2, dt1);
		} catch (Exception ex) {
			throw ex;
		}
		return dt2;
	}

	/**
	 * Convert the specified row at idx in dt1 to row in dt2.
	 * 
	 * @param dt1
	 * @param dt2
	 * @param idx
	 * @return Vector
	 */
	private static Vector convertRow(DataTable dt1, DataTable dt2, String idx) {
		DataTable.Row row1 = dt1.getRow(idx);
		Vector v1 = row1.vec;

		String[] col1 = dt1.getTitles();
		String[] col2 = dt2.getTitles();
		// Columns absent from dt1 keep their defaults; matching is by title, so column order may
		// differ between the tables.
		String[] val2 = dt2.getColumnDefaults();

		for (int i = 0; i < col2.length; i++) {
			for (int j = 0; j < col1.length; j++) {
				if (col2[i].equals(col1[j])) {
					val2[i] = (String) v1.get(j);
					break;
				}
			}
		}

		Vector v2 = new Vector(val2.length);
		for (int i = 0; i < val2.length; i++) {
			v2.add(val2[i]);
		}
		return v2;
	}

	/**
	 * Adds a show command under which any qualified attributes and tables
	 * will be added. If a show command already exists, then its values are
	 * obtained and the show command is rebuilt. This ensures new attributes
	 * and tables are added.
	 * 
	 * @param mdo
	 * @throws Exception
	 */
	public static void updateShow(MDMObject mdo) throws Exception {
		String[] show = { "show" };
		MDMObject mdc = null;
		Vector args = null;
		MDMObject showCmd = null;
		// The metadata object's value must be a Vector of children; the new command is appended to
		// it.
		Vector mdoList = (Vector) mdo.getValue();
		try {
			// getObjectByName throws MDException when no "show" child exists, and that exception
			// is what leads to building a fresh command.
			showCmd = mdo.getObjectByName(show);
			// The existing command is cloned, so new arguments go onto the copy; the original is
			// swapped out of mdoList only at the end.
			mdc = (MDMObject) showCmd.Clone();
			args = (Vector) mdc.getValue();
		} catch (MDException ex) {
			mdc = new MDMObject();
			mdc.setTag("Command");
			mdc.setName("show");
			MDMObject.setProperty(mdc, "FilterTag", "Q", true);
			MDMObject.setProperty(mdc, "Mode", "+:C", true);
			MDMObject.setProperty(mdc, "AppScope", "all", true);
			MDMObject.setProperty(mdc, "UIVisible", "all", true);
			MDMObject sd = new MDMObject();
			sd.setTag("DescShort");
			sd.setLeaf();
			sd.setName("Display");
			sd.setValue("Display");
			args = new Vector();
			args.add(sd);
		}

		try {
			/*
			 * Get Attribute names
			 */
			boolean aFound = false;
			boolean tFound = false;
			String[] atts = mdo.getAttributeNames();
			for (int i = 0; i < atts.length; i++) {
				String[] path = { atts[i] };
				if (mdo.uiVisibleByAppScope(path, "cli")
						&& mdo.uiWritable(path)) {
					MDMObject mda = mdo.getObjectByName(path);
					if (!containsArg(args, mda.getName())) {
						MDMObject mdArg = (MDMObject) mda.Clone();
						mdArg.setTag("Argument");
						MDMObject.setProperty(mdArg, "Virtual", "true", true);
						MDMObject.setProperty(mdArg, "FilterTag", "Q", true);
						MDMObject.setProperty(mdArg, "Mode", "+:C", true);
						MDMObject.setProperty(mdArg, "KeyWord", "true", true);
						MDMObject.setProperty(mdArg, "ValType", "simple", true);
						MDMObject.setProperty(mdArg, "Optional", "false", true);
						args.add(mdArg);
						aFound = true;
					}
				}
			}
			/*
			 * Get table names
			 */
			String[] tabs = mdo.getTableNames();
			for (int i = 0; i < tabs.length; i++) {
				String[] path = { tabs[i] };
				if (mdo.uiVisibleByAppScope(path, "cli")) {
					
					MDMObject mdt = mdo.getObjectByName(path);
					// This compares objects, not names, so a table argument kept from an earlier
					// show command is not seen as present and another clone is added.
					if (!args.contains(mdt)) {
						MDMObject newMdt = (MDMObject) mdt.Clone();
						tabToShowArg(newMdt);
						args.add(newMdt);
						tFound = true;
					}
				}
			}
			// The command is replaced only when something new was added; a clone already holding
			// every argument leaves the metadata untouched.
			if (aFound || tFound) {
				mdc.setValue(args);
				if (showCmd != null)
					mdoList.remove(showCmd);
				mdoList.add(mdc);
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Convert table to show command argument.
	 * 
	 * @param mdt
	 */
	private static void tabToShowArg(MDMObject mdt) {

		ArrayList keys = new ArrayList();
		ArrayList cols = new ArrayList();
		ArrayList itabs = new ArrayList();

		mdt.setTag("Argument");
		MDMObject.setProperty(mdt, "Virtual", "true", true);
		MDMObject.setProperty(mdt, "FilterTag", "Q", true);
		MDMObject.setProperty(mdt, "Mode", "+:C", true);

		MDMObject.setProperty(mdt, "KeyWord", "true", true);
		MDMObject.setProperty(mdt, "ValType", "simple", true);
		MDMObject.setProperty(mdt, "Optional", "false", true);

		Vector mdList = (Vector) mdt.getValue();
		for (int j = 0; j < mdList.size(); j++) {
			MDMObject child = (MDMObject) mdList.get(j);
			if (child.getTag().equals("Type"))
				child.setName("java.lang.String");
			else if (!child.getTag().equals("DescShort")) {
				if (child.isKeyIndex()) {
					keys.add(child);
				} else if (child.isTable())
					itabs.add(child);
				// Key and table children are added to cols as well, so all of them are removed
				// from the table's own children below and only Type and DescShort stay in place.
				cols.add(child);
			}
		}

		Vector newList = (Vector) mdt.getValue();
		for (int i = 0; i < cols.size(); i++) {
			MDMObject col = (MDMObject) cols.get(i);
			newList.remove(col);
		}

		// With more than one key index the column children have already been removed but no key
		// argument is added, leaving the table argument with only Type and DescShort.
		if (keys.size() > 1)
			return;

		MDMObject keysArgs = mdt.keyToArg(keys);
		MDMObject.setProperty(keysArgs, "Optional", "true", true);
		MDMObject.setProperty(keysArgs, "FilterTag", "Q", true);
		MDMObject.setProperty(keysArgs, "Mode", "+:C", true);

		Vector mdoVec = (Vector) keysArgs.getValue();
		for (int i = 0; i < mdoVec.size(); i++) {
			MDMObject nextArg = (MDMObject) mdoVec.get(i);
			MDMObject.setProperty(nextArg, "FilterTag", "Q", true);
			MDMObject.setProperty(nextArg, "Mode", "+:C", true);
		}

		newList.add(keysArgs);
		// Null here means keysArgs has no subcommand or argument children, so keysArgs itself
		// becomes the parent for nested tables.
		Hashtable ht = MDUtil.getDfsList(keysArgs);
		Vector v = null;
		MDMObject lastArg = null;
		if (ht != null) {
			ArrayList al = (ArrayList) ht.get("md");
			// The last path from getDfsList ends at the deepest argument of the last key chain, so
			// nested tables are hung beneath the final key argument.
			MDMObject[] mdoList = (MDMObject[]) al.get(al
					.size() - 1);
			lastArg = mdoList[mdoList.length - 1];
			try {
				v = (Vector) lastArg.getValue();
			} catch (Exception ex) {
				v = new Vector();
			}
		} else {
			lastArg = keysArgs;
			try {
				v = (Vector) lastArg.getValue();
			} catch (Exception ex) {
				v = new Vector();
			}
		}

		for (int i = 0; i < itabs.size(); i++) {
			MDMObject tab = (MDMObject) itabs.get(i);
			tabToShowArg(tab);
			v.add(tab);
		}

		lastArg.setValue(v);

	}

	/**
	 * Returns true if an argument of name is in args.
	 * 
	 * @param args
	 * @param name
	 * @return boolean
	 */
	private static boolean containsArg(Vector args, String name) {
		for (int i = 0; i < args.size(); i++) {
			MDMObject arg = (MDMObject) args.get(i);
			if (arg.getName().equals(name))
				return true;
		}
		return false;
	}

	/**
	 * Adds a no command under which any writable attributes and tables will
	 * be added. If a no command already exists, then its values are obtained
	 * and the no command is rebuilt. This ensures new attributes and tables
	 * are added.
	 * 
	 * @param mdo
	 * @throws Exception
	 */
	public static void updateNo(MDMObject mdo) throws Exception {
		String[] show = { "no" };
		MDMObject mdc = null;
		Vector args = null;
		MDMObject noCmd = null;
		Vector mdoList = (Vector) mdo.getValue();
		try {
			noCmd = mdo.getObjectByName(show);
			mdc = (MDMObject) noCmd.Clone();
			args = (Vector) mdc.getValue();
		} catch (MDException ex) {
			mdc = new MDMObject();
			mdc.setTag("Command");
			mdc.setName("no");
			MDMObject.setProperty(mdc, "FilterTag", "C", true);
			MDMObject.setProperty(mdc, "Mode", "=C", true);
			MDMObject.setProperty(mdc, "AppScope", "all", true);
			MDMObject.setProperty(mdc, "UIVisible", "all", true);
			MDMObject sd = new MDMObject();
			sd.setTag("DescShort");
			sd.setLeaf();
			sd.setName("Reset");
			sd.setValue("Reset");
			args = new Vector();
			args.add(sd);
		}

		try {
			/*
			 * Get Attribute names
			 */
			boolean aFound = false;
			boolean tFound = false;
			String[] atts = mdo.getAttributeNames();
			for (int i = 0; i < atts.length; i++) {
				String[] path = { atts[i] };
				String scope = mdo.getApplicationScope(path);
				if (scope != null && !scope.equals("none")
						&& mdo.uiWritable(path)) {
					MDMObject mda = mdo.getObjectByName(path);
					if (!containsArg(args, mda.getName())) {
						MDMObject mdArg = (MDMObject) mda.Clone();
						mdArg.setTag("Argument");
						MDMObject.setProperty(mdArg, "FilterTag", "C", true);
						MDMObject.setProperty(mdArg, "Mode", "=C", true);
						MDMObject.setProperty(mdArg, "KeyWord", "true", true);
						MDMObject.setProperty(mdArg, "ValType", "simple", true);
						MDMObject.setProperty(mdArg, "Optional", "false", true);
						args.add(mdArg);
						aFound = true;
					}
				}
			}
			/*
			 * Get table names
			 */
			String[] tabs = mdo.getTableNames();
			for (int i = 0; i < tabs.length; i++) {
				String[] path = { tabs[i] };
				String scope = mdo.getApplicationScope(path);
				if (scope != null && !scope.equals("none") && mdo.uiWritable(path)) {
					MDMObject mdt = mdo.getObjectByName(path);
					String transact = mdo.getTransactionType(path);
					/*
					 * Tables with a multiple transaction type use a _TBL_ mode.
					 */
					String mode = "=C";
					if ("multiple".equals(transact)) {
						// Example: a table named "vlan" with transaction type "multiple" gets mode
						// "_TBL_vlan" on itself, its key argument and every nested argument.
						mode = "_TBL_" + mdt.getName();
					}
					MDMObject newMdt = (MDMObject) mdt.Clone();
					/*
					 * Clear the mode on the original table.
					 */
					MDMObject.setProperty(mdt, "Mode", "", true);
					// The clone is converted after the original's Mode is cleared, so newMdt
					// carries the cleared Mode until tabToNoArg sets it to the computed mode.
					tabToNoArg(newMdt, mode);
					/*
					 * Do the removal / adding process. If it exists in arglist,
					 * remove it, then add it. If not, add it.
					 */
					if (containsArg(args, mdt.getName())) {
						// The lookup uses path, the table name, which matches the containsArg test
						// by name just above.
						MDMObject mdArg = mdc.getObjectByName(path);
						args.remove(mdArg);
					}
					args.add(newMdt);
					tFound = true;
				}
			}
			if (aFound || tFound) {
				mdc.setValue(args);
				if (noCmd != null)
					mdoList.remove(noCmd);
				mdoList.add(mdc);
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Convert Object Metadata Table into No argument. The mode provided is
	 * applied to the args.
	 * 
	 * @param mdt
	 * @param mode
	 */
	private static void tabToNoArg(MDMObject mdt, String mode) {

		ArrayList keys = new ArrayList();
		ArrayList cols = new ArrayList();
		ArrayList rest = new ArrayList();
		ArrayList itabs = new ArrayList();

		mdt.setTag("Argument");
		MDMObject.setProperty(mdt, "FilterTag", "C", true);

		MDMObject.setProperty(mdt, "KeyWord", "true", true);
		MDMObject.setProperty(mdt, "ValType", "simple", true);
		MDMObject.setProperty(mdt, "Optional", "false", true);
		MDMObject.setProperty(mdt, "Mode", mode, true);

		Vector mdList = (Vector) mdt.getValue();
		for (int j = 0; j < mdList.size(); j++) {
			MDMObject child = (MDMObject) mdList.get(j);
			if (child.getTag().equals("Type"))
				child.setName("java.lang.String");
			else if (!child.getTag().equals("DescShort")) {
				if (child.isKeyIndex()) {
					keys.add(child);
				} else if (child.isTable())
					itabs.add(child);
				else if (child.isAttribute() && child.uiVisibleByAppScope(null, "cli") && child.uiWritable(null)) 
					cols.add(child);
				
				// Every child other than Type and DescShort is removed from the table; only keys,
				// nested tables and visible writable attributes are put back beneath the key
				// argument.
				rest.add(child);
			}
		}

		Vector newList = (Vector) mdt.getValue();
		for (int i = 0; i < rest.size(); i++) {
			MDMObject col = (MDMObject) rest.get(i);
			newList.remove(col);
		}

		MDMObject keysArgs = mdt.keyToArg(keys);
		// A table marked no-delete must be given its keys in a "no" command; otherwise the keys
		// are optional.
		if (mdt.uiNoDelete(null)) 
			MDMObject.setProperty(keysArgs, "Optional", "false", true);
		else
			MDMObject.setProperty(keysArgs, "Optional", "true", true);
		MDMObject.setProperty(keysArgs, "Mode", mode, true);

		Vector mdoVec = (Vector) keysArgs.getValue();
		for (int i = 0; i < mdoVec.size(); i++) {
			MDMObject nextArg = (MDMObject) mdoVec.get(i);
			MDMObject.setProperty(nextArg, "Mode", mode, true);
		}

		newList.add(keysArgs);
		Hashtable ht = MDUtil.getDfsList(keysArgs);
		Vector v = null;
		MDMObject lastArg = null;
		if (ht != null) {
			ArrayList al = (ArrayList) ht.get("md");
			MDMObject[] mdoList = (MDMObject[]) al.get(al
					.size() - 1);
			lastArg = mdoList[mdoList.length - 1];
			try {
				v = (Vector) lastArg.getValue();
			} catch (Exception ex) {
				v = new Vector();
			}
		} else {
			lastArg = keysArgs;
			try {
				v = (Vector) lastArg.getValue();
			} catch (Exception ex) {
				v = new Vector();
			}
		}

		for (int i = 0; i < itabs.size(); i++) {
			MDMObject tab = (MDMObject) itabs.get(i);
			MDMObject.setProperty(tab, "Mode", mode, true);
			tabToNoArg(tab, mode);
			v.add(tab);
		}
		for (int i = 0; i < cols.size(); i++) {
			MDMObject arg = (MDMObject) cols.get(i);
			arg.setTag("Argument");
			MDMObject.setProperty(arg, "FilterTag", "C", true);
			MDMObject.setProperty(arg, "Mode", mode, true);
			MDMObject.setProperty(arg, "KeyWord", "true", true);
			MDMObject.setProperty(arg, "ValType", "simple", true);
			MDMObject.setProperty(arg, "Optional", "true", true);
			v.add(arg);
		}
		lastArg.setValue(v);

	}

	/**
	 * Returns the cmd as single string
	 * 
	 * @param cmd
	 * @return String
	 */
	public static String cmdToString(ArrayList cmd) {
		// Throws on an empty list; names are joined with single spaces.
		MDMObject m = (MDMObject) cmd.get(0);
		String s = m.getName();
		for (int i = 1; i < cmd.size(); i++) {
			m = (MDMObject) cmd.get(i);
			s += " " + m.getName();
		}
		return s;
	}

	/**
	 * Accepts an optional "N," prefix and then one of *, +, ? or {n} / {n,m}, e.g. "2,{1,5}" or
	 * "+".
	 */
	public static void validateQuantifier(String value) throws Exception {
		try {
			Pattern pattern = compiler
					.compile("((\\d+)\\,)?([*+?]|(\\{\\d+(\\,\\d+)?\\}))");
			if (!matcher.matches(value, pattern))
				throw new Exception("Invalid value: " + value);
		} catch (MalformedPatternException ex) {
			MDManager.error("Invalid pattern. Ex=" + ex.getMessage());
			throw ex;
		}
	}

	public static void validateDepth(String value) throws Exception {
		try {
			// matches requires the whole value to be digits, so an empty value fails.
			Pattern pattern = compiler.compile("\\d+");
			if (!matcher.matches(value, pattern))
				throw new Exception("Invalid value: " + value);
		} catch (MalformedPatternException ex) {
			MDManager.error("Invalid pattern. Ex=" + ex.getMessage());
			throw ex;
		}

	}

}
