package com.cisco.nm.dcm.cs.framework.util.model;

import java.lang.reflect.Constructor;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Utility  class with common functions that are used to create or manipulate
 * the management tree.
 * 
 */
public class MgmtTreeUtil {

	/*
	 * The separator in the management tree.
	 */
	static String SEPARATOR = "/";

	/**
	 * Check if nodeOfInterest is the source itself or a descendent of source.
	 * 
	 * @param source
	 *            the source id
	 * @param nodeOfInterest
	 *            the id to be checked
	 * @return true if nodeOfInterest is source or a descendent of source, false
	 *         otherwise.
	 */
	public static boolean descendentOf(String source, String nodeOfInterest) {
		boolean matches = false;
		// check for baseIid.
		if (nodeOfInterest.startsWith(source)) {
			// The root is an ancestor of every id that starts with the separator, so it needs no
			// boundary check.
			if (source.equals(SEPARATOR))
				matches = true;
			else {
				// What follows the prefix must be empty or start at a separator, so "/a/b" matches
				// "/a/b" and "/a/b/c" but not "/a/bc".
				String sourceTruncated = nodeOfInterest
						.substring(source.length());
				if (sourceTruncated.length() == 0)
					matches = true;
				else if (sourceTruncated.startsWith(SEPARATOR))
					matches = true;
			}
		}
		return matches;
	}

	/**
	 * Method to return immediate parent of an ID. If the id contains no
	 * separator, then a null value is returned.
	 * 
	 * @param id
	 *            -- the id of which parent is desired.
	 * @return the ID of the parent or null if the id contains no separator.
	 */
	public static String getParentId(String id) {
		int lastIndex = id.lastIndexOf(SEPARATOR);
		if (lastIndex == -1)
			return null;
		// For "/a" the separator is at index 0, so the parent is the empty string, not the root.
		// Calling this again on that empty string returns null.
		return id.substring(0, lastIndex);
	}

	/**
	 * Method to return a ancestor of passed id by going up the management
	 * tree.
	 * 
	 * @param id
	 *            - the id of which ancestor is desired
	 * @param level
	 *            - how many levels up the tree must to be gained to get the
	 *            ancestor id
	 * @return the ancestor id or null if level is greater than the node's level.
	 */
	public static String getParentId(String id, int level) {
		String parentId = id;
		// A level of zero or below returns id unchanged. Going past the top gives null instead of
		// throwing: "/a/b" with level 3 goes to "/a", then "", then null.
		for (int i = 0; i < level; i++) {
			if (parentId == null)
				return null;
			parentId = getParentId(parentId);
		}
		return parentId;
	}

	/**
	 * Method to return the name of the leaf node or this node. For example,
	 * given a parameter "a/b/c", the leaf node is "c" and is returned as result
	 * of this function.
	 * 
	 * @param id
	 *            -- the full  id.
	 * @return the leaf or this node's name/id.
	 */
	public static String getLeafId(String id) {
		int lastIndex = id.lastIndexOf(SEPARATOR);
		if (lastIndex == -1)
			return id;
		// A trailing separator gives an empty leaf, so "a/b/" returns "".
		return id.substring(lastIndex + 1, id.length());
	}

	/**
	 * Method to return the passed id broken into an array of sub ids. The root
	 * id is already set at ID 0. If the passed id is root, then only the root
	 * id is contained in the result.
	 * 
	 * @param nid
	 *            the id to be broken into array.
	 * @return the array of sub ids.
	 */
	public static Vector idToArray(String nid) {
		Vector v = new Vector();
		// Index 0 always holds the root, so entry i is the component at depth i.
		v.add(new String(SEPARATOR));
		if (nid.equals(SEPARATOR))
			return v;
		// The tokenizer starts with whitespace delimiters. The first nextToken(SEPARATOR) switches
		// it to the separator for good, so components split on "/" only and the empty ones from
		// leading or doubled separators are dropped. "/a//b" gives ["/", "a", "b"].
		StringTokenizer tok = new StringTokenizer(nid);
		while (tok.hasMoreTokens())
			v.add(tok.nextToken(SEPARATOR));
		return v;
	}

	/**
	 * Method to build an id from the first len entries of the sub ids array.
	 * If v is null or len is greater than the number of elements in the array,
	 * then a null value is returned.
	 * 
	 * @param v
	 *            the sub ids array.
	 * @param len
	 *            the number of entries to use.
	 * @return the  id for the given array.
	 */
	public static String arrayToId(Vector v, int len) {
		if (v == null || len > v.size())
			return null;
		StringBuffer buf = new StringBuffer();
		// A len of 1 yields the root. Otherwise entries 1 to len-1 each get a leading separator
		// and the root entry is skipped. With ["/", "a", "b"], len 3 gives "/a/b", len 2 gives
		// "/a" and len 0 gives "".
		if (len == 1)
			buf.append((String) v.get(0));
		else
			for (int i = 1; i < len; i++)
				buf.append(SEPARATOR + (String) v.get(i));
		return buf.toString();
	}

	/**
	 * Method to return an id, which is the first common ancestor for the given
	 * list of ids. An example of this may be -- for "/a/b/c/d/e/f" and
	 * "/a/d/g", the first common ancestor is "/a"
	 * 
	 * @param node1
	 *            -- the first id
	 * @param node2
	 *            -- the second id
	 * @return the first common ancestor id
	 */
	public static String getCommonAncestor(String node1, String node2) {
		String theAncestor = null;

		// If either id is the root, the root is the answer without splitting.
		if (node1.equals(SEPARATOR)) {
			theAncestor = node1;
		} else if (node2.equals(SEPARATOR)) {
			theAncestor = node2;
		} else {
			Vector v1 = idToArray(node1);
			Vector v2 = idToArray(node2);

			int maxii = v1.size();
			if (v2.size() < maxii)
				maxii = v2.size();

			StringBuffer common = new StringBuffer();
			// Components are compared whole, so "/a/bc" and "/a/b" share only "/a". Index 0 is the
			// root in both arrays and always matches.
			for (int ii = 0; ii < maxii; ii++) {
				String part1 = (String) v1.elementAt(ii);
				String part2 = (String) v2.elementAt(ii);
				if (!part1.equals(part2)) // don't match
					break;

				// if root (ie. no part1), skip
				if (!part1.equals(SEPARATOR))
					common.append(SEPARATOR).append(part1);
			}
			// When only the root is shared, as for "/a" and "/b", common stays empty and null is
			// returned rather than "/".
			if (common.length() > 0)
				theAncestor = common.toString();
		}
		return theAncestor;
	}

	/**
	 * Method to return the passed string broken into a list of sub ids.
	 * 
	 * @param str
	 *            the string to be broken into array.
	 * @return the list of sub ids or null if URI is of 0 length or not string.
	 */
	public static String[] stringToStringArray(String str) {
		// The default delimiters are dot, slash, backslash and space.
		return stringToStringArray(str, "./\\ ");
	}

	/**
	 * Method to return the passed string broken into a array of sub ids.
	 * 
	 * @param str
	 *            the string to be broken into array.
	 * @param delim
	 *            the deliminters in the string of the form "./\\ " etc.
	 * 
	 * @return the array of sub ids or null if URI is of 0 length or not string.
	 */
	public static String[] stringToStringArray(String str, String delim) {
		if (str == null) {
			return null;
		}

		// Input is trimmed first. An empty string, or one made only of delimiters, yields null
		// rather than an empty array.
		str = str.trim();
		StringTokenizer tok = new StringTokenizer(str, delim); // delimiter
		int cnt = tok.countTokens();
		if (cnt == 0)
			return null;

		String[] array = new String[cnt];
		int i = 0;
		while (tok.hasMoreTokens()) {
			array[i++] = tok.nextToken();
		}
		return array;
	}

	/**
	 * Method to return the passed string broken into a vector of sub ids.
	 * 
	 * @param str
	 *            the string to be broken into vector.
	 * @param delim
	 *            the deliminters in the string of the form "./\\ " etc.
	 * 
	 * @return the vector of sub ids, empty if URI is of 0 length or not
	 *         string.
	 */
	public static Vector stringToVector(String str, String delim) {
		String[] array = stringToStringArray(str, delim);
		Vector v = new Vector();
		// Never returns null: a null or token-less string gives an empty vector.
		if (array != null && array.length > 0) {
			for (int i = 0; i < array.length; i++) {
				v.add(array[i]);
			}
		}
		return v;
	}

	public static String stringArrayToString(String[] strs) {
		return stringArrayToString(strs, ", ");
	}

	public static String stringArrayToString(String[] strs, String delim) {
		StringBuffer buf = new StringBuffer();
		if (strs != null) {
			for (int i = 0; i < strs.length; i++) {
				// Null entries are skipped along with their delimiter, and a null array yields the
				// empty string.
				if (strs[i] != null) {
					if (buf.length() > 0)
						buf.append(delim);
					buf.append(strs[i]);
				}
			}
		}
		return buf.toString();
	}

	public static String[] addToStringArray(String[] ar, String str) {
		String[] newAr = null;
		int sz = 0;
		if (ar != null)
			sz = ar.length;
		// Always allocates a new array one longer and leaves ar untouched. A null ar is treated as
		// empty.
		newAr = new String[sz + 1];
		for (int i = 0; i < sz; i++) {
			newAr[i] = ar[i];
		}
		newAr[sz] = str;
		return newAr;
	}

	/**
	 * Replaces the occurence of ID that matches oldId with the new Id. The
	 * replace operation is case insensitive.
	 * 
	 * @param key
	 *            -- the string representation of an ID.
	 * @param oldId
	 *            -- the ID  to be replaced.
	 * @param newId
	 *            -- the ID  to be used for replacing.
	 */
	public static String replaceSubId(String key, String oldId, String newId) {
		String[] array = stringToStringArray(key, SEPARATOR);
		// Keys with fewer than two components come back unchanged, even when their only component
		// matches oldId.
		if (array == null || array.length <= 1)
			return key;
		for (int i = 0; i < array.length; i++) {
			if ((array[i]).equalsIgnoreCase(oldId)) {
				array[i] = newId;
			}
		}
		// The result is rebuilt with one leading separator and single separators between parts.
		// "a//B/c" with oldId "b" and newId "x" becomes "/a/x/c". A null newId drops the matched
		// component.
		return SEPARATOR + stringArrayToString(array, SEPARATOR);
	}

	/**
	 * Utility method that creates and returns a object of the given class name.
	 * This method requires the class to be fully set in the resource loader. It
	 * uses a default constructor (with no args) to instantiate the new object.
	 * 
	 * @param name
	 *            -- the class name
	 * @return the corresponding new object
	 * @throws Exception
	 *             if unable to find the class or create the object instance of
	 *             class.
	 * @throws ClassNotFoundException
	 */
	public static Object createObject(String name) throws ClassNotFoundException, Exception {
		try {
			Class c = Class.forName(name);
			// getConstructors lists public constructors only, so a class whose no-argument
			// constructor is not public is reported as lacking one.
			Constructor[] ctors = c.getConstructors();
			for (int i = 0; i < ctors.length; i++) {
				Class[] paramTypes = ctors[i].getParameterTypes();
				if (paramTypes.length == 0) {
					Object obj = ctors[i].newInstance((java.lang.Object[]) null);
					return obj;
				}
			}
			// The generic handler below catches and wraps this exception again, so its text
			// appears inside the "Error in creating" message.
			throw new Exception("Can't find default constructor for " + name);
		} catch (ClassNotFoundException ex) {
			// Class-not-found is rethrown unchanged so callers can tell it apart. Other failures
			// lose their type and keep only their text.
			throw ex;
		} catch (Exception ex) {
			throw new Exception("Error in creating an object of " + name + ": " + ex);
		}
	}

	public static void main(String[] args) {
		// Expects one argument; with none this throws ArrayIndexOutOfBoundsException.
		String str = args[0];
		String[] ar = MgmtTreeUtil.stringToStringArray(str);
		System.out.println("Converted string array = " + MgmtTreeUtil.stringArrayToString(ar, ", "));
		// Here comma and space are the delimiters, unlike the default set used above.
		Vector v = MgmtTreeUtil.stringToVector(str, ", ");
		System.out.println("Converted string array = " + v);
	}
}
