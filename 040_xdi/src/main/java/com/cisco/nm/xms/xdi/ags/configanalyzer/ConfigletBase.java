package com.cisco.nm.xms.xdi.ags.configanalyzer;

import java.io.Serializable;

/**
 * Name fields shared by Configlet and ConfigletDiff. Lookups in ConfigDiff and ProcessedConfig
 * call equals on fullName, so it must be non-null on every node they visit.
 */
public class ConfigletBase implements Serializable {
	static final long serialVersionUID = 1L;

	public static final String SEPARATOR = "-";

	/**
	 * Parsed configlet name that is used for display
	 */
	public String name;

	/**
	 * Parsed configlet name including any contextual 
	 * information to be used for all parsing, construction, 
	 * and display purposes. <i>For committed configlets this
	 * must also serve as the globally unique key for the 
	 * configlet and hence the overloaded equals method
	 * should be based upon the fullName.</i>.
	 */
	public String fullName;

	/**
	 * A boolean indicating whether the configlet potentially 
	 * has an error. Some of these errors are <em>conditionally</em> 
	 * found from the parser.
	 * <P>
	 * Ways in which errors can occur:
	 * <OL>
	 * <LI>The parse tree does not enter a recognized submode
	 * <LI>The configlet has the wrong indentation, implying that
	 *     it is not in the correct place in the tree.
	 * <LI>The commands of multiple configlets appear interspersed.
	 * </OL>
	 */
	public boolean error;

}
