package com.cisco.nm.xms.xdi.ags.configanalyzer;

import com.cisco.nm.xms.xdi.ags.config.ConfigType;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents a parsed processed configuration.
 * <P>
 * This {@code ProcessedConfig} is represented as an array of
 * {@code Configlet} objects. Refer to {@code Configlet} javadoc
 * for more details.
 *
 * @see Configlet Configlet
 */
public class ProcessedConfig implements Serializable {
	static final long serialVersionUID = 1L;

	/** 
	 * The name of the device that the configuration was parsed from. 
	 */
    public String deviceName;

	/**
	 * This field is the type of configuration represented by this parsed
	 * configuration.
	 *
	 * @see ConfigType ConfigType
	 */
    public ConfigType configType;

    /**
     * @see #addConfiglet(Configlet)
     * @see #getConfiglets()
     */
    private Vector configlets;

    /**
     * @see #getAllConfiglets()
     */
    private transient Vector allConfiglets;

    /**
     * Appends {@code clet} to the the array of configlets in this
     * {@code ProcessedConfig}.
     *
     * @param clet configlet to add to this {@code ProcessedConfig}
     */
    public void addConfiglet(Configlet clet) {
    	// Clears the cached flat list so that getAllConfiglets includes this configlet.
    	allConfiglets = null;
    	if (configlets == null)
    	    configlets = new Vector();
    	configlets.add(clet);
    }

    /**
     * Appends {@code clets} to the the array of configlets in this
     * {@code ProcessedConfig}.
     *
     * @param clets array of configlets to add to this {@code ProcessedConfig}
     */
    public void addConfiglets(Configlet[] clets) {
    	// clets must not be null. An empty array still creates the list, so getConfiglets then
    	// returns an empty array instead of null.
    	allConfiglets = null;
    	if (configlets == null)
    	    configlets = new Vector(clets.length);

    	for (int i = 0; i < clets.length; i++)
    	    configlets.add(clets[i]);
    }

    /**
     * Returns an array of all the parsed configlets.
     *
     * @return array of configlets
     *
     * @see #getConfiglet(String)
     */
    public Configlet[] getConfiglets() {
    	if (configlets == null)
    	    return null;
    	return (Configlet[])configlets.toArray(new Configlet[configlets.size()]);
    }

    /**
     * Returns the <code>Configlet</code> whose full name is
     * <code>cletFullName</code>, searching the subconfiglets as well.
     *
     * @param cletFullName the full name of the Configlet. For non-submode
     * 					   configlets, this should be the command itself.
     *
     * @return the <code>Configlet</code> object representing {@code cletFullName}.
     *         {@code null} if <code>Configlet</code> is not found or
     *         if <code>Configlet</code>'s are not available
     */
    public Configlet getConfiglet(String cletFullName) {
    	return getConfiglet(cletFullName, getConfiglets());
    }

    /**
     * Depth-first search that returns the first match, checking a node before its subconfiglets.
     * Every fullName visited must be non-null.
     */
    private Configlet getConfiglet(String cletFullName, Configlet[] clets)
    {
    	if (clets == null)
    	    return null;

    	int size = clets.length;

        for (int i = 0; i < size; i++)
        {
            Configlet clet = clets[i];
            if (clet.fullName.equals(cletFullName))
            	return clet;

            clet = getConfiglet(cletFullName, clet.getSubConfiglets());
            if (clet != null)
            	return clet;
        }

    	return null;
    }

    /**
     * Returns a flat list of all the configlets in this processed configuration,
     * including all subconfiglets at every level.
     * <P> 
     * In particular, for the following processed configuration:
     * <blockquote><pre>
     * parent0
     * 	 child0
     *  parent1
     * 	 child1
     *  parent2
     *	 child2
     * </pre></blockquote>
     * The call to {@code ProcessedConfig.getConfiglets()} would return
     * &lt;parent0, parent1, parent2&gt; while a call to 
     * {@code ProcessedConfig.getAllConfiglets()} would return
     * &lt;parent0, child0, parent1, child1, parent2, child2&gt;.
     *
     * @return An array of all of the configlets in this {@code ProcessedConfig},
     *         {@code null} if there are none
     */
    public Configlet[] getAllConfiglets() {
        // The flat list is computed once and reused. Being transient, it is rebuilt after
        // deserialization.
        if (allConfiglets == null)
            allConfiglets = getAllConfiglets(getConfiglets(), new Vector());

        // An empty result is cached too and reported as null.
        if (allConfiglets.size() == 0)
            return null;
        return (Configlet[])allConfiglets.toArray(
                                    new Configlet[allConfiglets.size()]);
    }

    /**
     * Pre-order: each configlet is followed by all of its subconfiglets, matching the order shown
     * above.
     */
    private Vector getAllConfiglets(Configlet[] clets, Vector destClets)
    {
        if (clets != null)
        {
            for (int i = 0; i < clets.length; i++)
            {
                destClets.add(clets[i]);
                destClets = getAllConfiglets(clets[i].getSubConfiglets(), destClets);
            }
            return destClets;
        }
        else
        {
            return destClets;
        }
    }
}
