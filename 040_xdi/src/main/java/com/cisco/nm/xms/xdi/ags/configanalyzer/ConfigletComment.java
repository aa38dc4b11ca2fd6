package com.cisco.nm.xms.xdi.ags.configanalyzer;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents a set of consecutive comments that immediately precede
 * its associated command.
 */
public class ConfigletComment implements Serializable {
	static final long serialVersionUID = 1L;

	/** 
	 * Associated command of the comment.  
	 */
	public String command;

	/**
	 * Created eagerly, so addComment needs no null check. getComments still reports an empty list
	 * as null.
	 */
	private Vector comments = new Vector();

	/**
	 * Adds the comment <code>cmt</code> to the list of comments. 
	 *
	 * @param cmt comment text to add
	 *
	 * @see #getComments()
	 */
	public void addComment(String cmt) {
		comments.add(cmt);
	}

	/** 
	 * Return a string array representing all the comments. A null value was
	 * returned if no comment is present.
	 *
	 * @see #addComment(String)
	 */
	public String[] getComments() {
		// No comments gives null, not an empty array.
		if (comments.size() == 0)
			return null;
		return (String[])comments.toArray(new String[comments.size()]);
	}
}
