package com.cisco.nm.xms.xdi.ags.configanalyzer;

import com.cisco.nm.xms.xdi.lib.Polarity;
import com.cisco.nm.xms.xdi.lib.diff.LineDiff;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class is used to represent difference between parsed configlets.
 * <P>
 * <B>NOTE:</B> A {@code ConfigletDiff} corresponding to a {@code Configlet}
 * such that there are more {@code ConfigletDiff} object's in the subconfiglet
 * diffs versus the subconfiglets in the configlet. For example, when comparing
 * a configlet, one of its subconfiglets may be identical, in which case there
 * may be no {@code ConfigletDiff} object for the identical subconfiglet; or 
 * the subconfiglet may appear in its entirety in one of the two configurations,
 * or the subconfiglet in one of the two configurations may actually be a partial
 * configlet and there exists another subconfiglet in the other configuration
 * to complete the partial configlet. In the latter two cases, f there are not 
 * diff commands that correspond to the subconfiglet, no configlet diff will 
 * correspond to the subconfiglet.
 * <P>
 * Configlets are are regarded as unique by their full names, so it is really
 * only necessary to compare full names. The features of {@code ConfigletDiff}
 * are similar to the features of {@code Configlet}.
 * <P>
 *
 * @see ConfigDiff ConfigDiff
 * @see com.cisco.nm.xms.xdi.ags.configanalyzer.Configlet Configlet
 * @see com.cisco.nm.xms.xdi.lib.diff.LineDiff LineDiff
 * @see com.cisco.nm.xms.xdi.lib.Polarity Polarity
 */
public class ConfigletDiff extends ConfigletBase implements Serializable {
	static final long serialVersionUID = 1L;

	/**
	 * @see com.cisco.nm.xms.xdi.lib.Polarity Polarity
	 */
	public Polarity polarity;

	/**
	 * @see #addCommandDiff(LineDiff)
	 * @see #addCommandDiffs(LineDiff[])
	 * @see #getCommandDiffs()
	 */
	private Vector commandDiffs;

	private ConfigletDiff parent;

	private Vector children;

	/**
	 * Adds {@code cDiff} to the list of command differences immediately
	 * underneath this configlet.
	 *
	 * @param cDiff <code>LineDiff</code> to add to this <code>ConfigletDiff</code>
	 */
	public void addCommandDiff(LineDiff cDiff) {
		if (commandDiffs == null)
			commandDiffs = new Vector();
		commandDiffs.add(cDiff);
	}

	/**
	 * Appends {@code cDiffs} to the current list of command differences.
	 *
	 * @param cDiffs array of {@code LineDiff} to add to this <code>ConfigletDiff</code>
	 */
	public void addCommandDiffs(LineDiff[] cDiffs) {
		// cDiffs must not be null. An empty array still creates the list, so getCommandDiffs then
		// returns an empty array instead of null.
		if (commandDiffs == null)
			commandDiffs = new Vector(cDiffs.length);

	    for (int i = 0; i < cDiffs.length; i++)
	    	commandDiffs.add(cDiffs[i]);
	}

	/**
	 * Returns an array of {@link com.cisco.nm.xms.xdi.lib.diff.LineDiff LineDiff}'s
	 * immediately underneath this configlet. If there are no differences underneath
	 * the configlet then {@code null} is returned.
	 *
	 * @return an array of <code>LineDiff</code>'s in this
	 *         <code>ConfigletDiff</code>, <code>null</code> if none were added
	 */
	public LineDiff[] getCommandDiffs() {
	    if (commandDiffs == null)
	    	return null;

	    return (LineDiff[])commandDiffs.toArray(
	    							   new LineDiff[commandDiffs.size()]);
	}

	/**
	 * Adds {@code cletDiff} to the list of subconfiglet diffs immediately
	 * underneath this configlet.
	 * <P>
	 * <B>NOTE:</B> Invoking this method will modify 
	 * {@code ConfigletDiff.parent} of {@code cletDiff}. 
	 *
	 * @param cletDiff the configlet difference to add 
	 *
	 * @see #setParent(ConfigletDiff)
	 * @see #getParent()
	 */
	public void addSubConfigletDiff(ConfigletDiff cletDiff) {
		if (children == null)
			children = new Vector();

		// No duplicate check here, unlike setParent. Calling both for the same pair lists the
		// child twice.
		children.add(cletDiff);

		cletDiff.parent = this;
	}

	/**
	 * Returns an array of {@link com.cisco.nm.xms.xdi.ags.configanalyzer.ConfigletDiff ConfigletDiff}'s
	 * immediately underneath this configlet. If there are no differences underneath
	 * the configlet then {@code null} is returned.
	 *
	 * @return an array of subconfiglets underneath this configlet,
	 *         {@code null} if no subconfiglets are available
	 *
	 * @see #addSubConfigletDiff(ConfigletDiff)
	 */
	public ConfigletDiff[] getSubConfigletDiffs() {
		if (children == null)
			return null;
		return (ConfigletDiff[])children.toArray(new ConfigletDiff[children.size()]);
	}

	/**
	 * Sets {@code parentCletDiff} as the parent {@code ConfigletDiff} of this configlet.
	 *
	 * @param parentCletDiff {@code ConfigletDiff} to set as the parent configlet
	 */
	public void setParent(ConfigletDiff parentCletDiff) {
		parent = parentCletDiff;
		// parentCletDiff must not be null. The previous parent's children list is not changed.
		if (parentCletDiff.children == null)
		    parentCletDiff.children = new Vector();
		if (!parentCletDiff.children.contains(this))
			parentCletDiff.children.add(this);
	}

	/**
	 * Returns the parent {@code ConfigletDiff} of this configlet.
	 *
	 * @return the parent {@code ConfigletDiff} of this configlet,
	 *         {@code null} if no parent exists
	 */
	public ConfigletDiff getParent() {
		return parent;
	}

	/**
	 * Inverts the difference. If this {@code ConfigletDiff} was an
	 * addition, it will be changed into a deletion! To restore to the
	 * original state, invert again.
	 */
	public void invert() {
	    // flip the polarity of this diff
	    switch (polarity.getValue()) {
	        // polarity must not be null. 1 becomes NEGATIVE and 2 becomes POSITIVE, so a second
	        // call restores the first state.
	        case Polarity.POSITIVE_Val:
	            polarity = Polarity.NEGATIVE;
	            break;

	        case Polarity.NEGATIVE_Val:
	            polarity = Polarity.POSITIVE;
	            break;

	        // Any other polarity value is left unchanged.
	        default:
	            break;
	    }

	    // Only this diff's own line diffs are inverted. Sub-configlet diffs are untouched, so
	    // inverting a whole tree needs a call on every node.
	    if (commandDiffs != null)
	    {
	        int size = commandDiffs.size();
	        for (int i = 0; i < size; i++)
	            ((LineDiff)commandDiffs.elementAt(i)).invert();
	    }
	}

}
