package com.cisco.nm.util.properties;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base class for all Property providers
 * 
 *
 */
public abstract class PropertyProviderBase extends PropertyProvider implements ItemLocation {
	
	/**
	 * The parent of this property provider
	 */
	protected PropertyProviderBase parent;
	
	/**
	 * Starts as a root provider, so notifications go no further until setParent is called.
	 */
	protected PropertyProviderBase() {
		parent = null;
	}
	
	/**
	 * Get the parent of this property provider. May return null if there is no parent set
	 * 
	 * @return the parent or null if there is no parent
	 */
	public PropertyProviderBase getParent() {
		return parent;
	}
	
	public void setParent(PropertyProviderBase parent) {
		this.parent = parent;
	}
	
	/**
	 * Load this object data
	 * 
	 * @param pkg the package we are loading from
	 * @param thisElement the element we are to load from
	 */
	public abstract void load(com.cisco.nm.packages.Package pkg, Element thisElement);

	/**
	 * Save the data for this object to the thisElement specified
	 * 
	 * @param packageDocument the document we are saving to
	 * @param thisElement the element we are to store our data into
	 */
	public abstract void save(Document packageDocument, Element thisElement);
	
	/**
	 * Validate this object has valid data
	 * 
	 * @param context
	 */
	public abstract void validate(WorkflowValidationContext context);
	
	@Override
	public void notifyListeners() {
		// Local listeners are notified first, then each ancestor in turn up to the root. For
		// example, a child with parent P and grandparent G fires child, then P, then G. A parent
		// cycle would recurse without end.
		super.notifyListeners();
		if (parent != null) {
			parent.notifyListeners();
		}
	}
}
