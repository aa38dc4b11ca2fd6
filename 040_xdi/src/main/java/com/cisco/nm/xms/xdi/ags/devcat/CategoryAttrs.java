package com.cisco.nm.xms.xdi.ags.devcat;

import java.io.Serializable;

/**
 * Class to represent Category related information.
 */
public class CategoryAttrs implements Serializable{

	/** The category */
	public Category category;

	/** The name of the category */
	public String name;

	/** The supported protocols for this category */
	public Protocol[] supportedProtocols;

	/**
	 * Constructor for the CategoryAttrs.
	 * 
	 * @param category Category
	 * @param name Category name
	 * @param supportedProtocols The supported protocols
	 */
	public CategoryAttrs(Category category, String name,
			             Protocol[] supportedProtocols) {
		this.category = category;
		this.name = name;
		// The array reference is stored as given, so later changes to the caller's array show
		// through here.
		this.supportedProtocols = supportedProtocols;
	}
}
