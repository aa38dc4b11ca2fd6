package com.cisco.nm.xms.xdi.ags.configanalyzer;

import com.cisco.nm.xms.xdi.ags.config.ConfigType;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents the differences between two configurations as determined
 * by the {@link ConfigAnalyzerIf ConfigAnalyzer}.
 * <P>
 * <code>ConfigDiff</code> is represented using <code>Configlet</code> objects
 * and their corresponding <code>ConfigletDiff</code> and <code>LineDiff</code>
 * objects. Refer to <code>Configlet</code> and <code>LineDiff</code> javadoc
 * for more details.
 *
 * @see ConfigAnalyzerIf ConfigAnalyzerIf
 * @see Configlet Configlet
 * @see ConfigletDiff ConfigletDiff
 * @see com.cisco.nm.xms.xdi.lib.diff.LineDiff LineDiff
 */
public class ConfigDiff implements Serializable {
	/**
	 * Changing this breaks reading instances serialized with the current value.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * The name of the first device.
	 * <code>null</code> if device name is not applicable or available.
	 */
	public String fDeviceName;

	/**
	 * The name of the second device.
	 * <code>null</code> if device name is not applicable or available.
	 */
	public String sDeviceName;

	/**
	 * This field is the type of configuration represented by this parsed
	 * configuration.
	 *
	 * @see ConfigType ConfigType
	 */
	public ConfigType fConfigType;

	/**
	 * This field is the type of configuration represented by this parsed
	 * configuration.
	 *
	 * @see ConfigType ConfigType
	 */
	public ConfigType sConfigType;

	/**
	 * @see #addConfigletDiff(ConfigletDiff)
	 * @see #getConfigletDiffs()
	 */
	private Vector cletDiffs;

	/**
	 * Adds <code>ConfigletDiff cletDiff</code> to this <code>ConfigDiff</code>.
	 *
	 * @param cletDiff <code>ConfigletDiff</code> to be added
	 */
	public void addConfigletDiff(ConfigletDiff cletDiff)
	{
		// The list is created on first use, so getConfigletDiffs returns null until something is
		// added.
		if (cletDiffs == null)
			cletDiffs = new Vector();
		cletDiffs.add(cletDiff);
	}

	/**
	 * Adds the <code>ConfigletDiff</code>'s in <code>cletDiffs</code> to
	 * this <code>ConfigDiff</code>.
	 *
	 * @param cletDiffs <code>ConfigletDiff</code>'s to be added
	 */
	public void addConfigletDiff(ConfigletDiff[] cletDiffs)
	{
		// cletDiffs must not be null. An empty array still creates the list, after which
		// getConfigletDiffs returns an empty array instead of null.
		if (this.cletDiffs == null)
			this.cletDiffs = new Vector(cletDiffs.length);

		for (int i = 0; i < cletDiffs.length; i++)
			this.cletDiffs.add(cletDiffs[i]);
	}

	/**
	 * Returns the array of <code>ConfigletDiff</code>'s which represent the
	 * difference between the two configurations.
	 *
	 * @return the array of <code>ConfigletDiff</code>'s in this
	 *         <code>ConfiDiff</code>, <code>null</code> if none were added
	 */
	public ConfigletDiff[] getConfigletDiffs()
	{
		if (cletDiffs == null)
			return null;

		// Each call returns a new array; changing it does not change this diff.
		return (ConfigletDiff[])cletDiffs.toArray(
								new ConfigletDiff[cletDiffs.size()]);
	}

	/**
	 * Returns the <code>ConfigletDiff</code> with the full name given by
	 * <code>cletFullName</code>, searching the sub-configlet diffs as well.
	 *
	 * @param cletFullName full name of a configlet
	 *
	 * @return the <code>ConfigletDiff</code> object whose full name has been given,
	 *          <code>null</code> if <code>ConfigletDiff</code> is not found
	 */
	public ConfigletDiff getConfigletDiff(String cletFullName)
	{
		return getConfigletDiff(cletFullName, getConfigletDiffs());
	}

	/**
	 * Depth-first search that returns the first match, checking a node before its sub-diffs. Every
	 * fullName visited must be non-null.
	 */
	private ConfigletDiff getConfigletDiff(String cletFullName, ConfigletDiff[] cletDiffs)
	{
		if (cletDiffs == null)
		    return null;

		int size = cletDiffs.length;

        for (int i = 0; i < size; i++)
        {
            ConfigletDiff cletDiff = cletDiffs[i];
            if (cletDiff.fullName.equals(cletFullName))
                return cletDiff;

            cletDiff = getConfigletDiff(cletFullName, cletDiff.getSubConfigletDiffs());
            if (cletDiff != null)
            	return cletDiff;
        }

		return null;
	}

	/**
	 * Returns the array of <code>ConfigletDiff</code>'s which represent the
	 * difference between the two configurations. Essentially a flat version
	 * of {@link #getConfigletDiffs() getConfigletDiffs()}.
     *
	 * @return the array of <code>ConfigletDiff</code>'s in this
	 *         <code>ConfiDiff</code>, <code>null</code> if empty array
	 */
	public ConfigletDiff[] getAllConfigletDiffs()
	{
	    // An empty result is reported as null, not as an empty array.
	    Vector allConfigletDiffs = getAllConfigletDiffs(getConfigletDiffs(), new Vector());
	    if (allConfigletDiffs.size() == 0)
	        return null;
	    return (ConfigletDiff[])allConfigletDiffs.toArray(
	            new ConfigletDiff[allConfigletDiffs.size()]);
	}

	/**
	 * Pre-order flattening: each diff is followed by all of its sub-diffs. For example, A with
	 * children A1 and A2, then B, gives A, A1, A2, B.
	 */
	private Vector getAllConfigletDiffs(ConfigletDiff[] cletDiffs, Vector destCletDiffs)
	{
		if (cletDiffs != null)
		{
			for (int i = 0; i < cletDiffs.length; i++)
			{
				destCletDiffs.add(cletDiffs[i]);
				destCletDiffs = getAllConfigletDiffs(cletDiffs[i].getSubConfigletDiffs(),
													 destCletDiffs);
			}
			return destCletDiffs;
		}
		else
		{
			return destCletDiffs;
		}
	}
}
