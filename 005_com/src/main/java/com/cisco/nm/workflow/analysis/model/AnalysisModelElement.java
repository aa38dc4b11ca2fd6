package com.cisco.nm.workflow.analysis.model;

import com.cisco.nm.util.properties.PropertyChangeListeners;

import java.beans.PropertyChangeListener;

/**
 * Base class for the elements that make up an analysis flow.
 *
 */
public abstract class AnalysisModelElement {

	private PropertyChangeListeners pcsDelegate = new PropertyChangeListeners(this);

	/**
	 * Add a PropertyChangeListener to this AnalysisModelElement. Objects that
	 * wish to respond to changes in properties (such as a segments label or
	 * description) should register PropertyChangeListeners via this method.
	 * @param l The listener to add.
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener l){
		pcsDelegate.addPropertyChangeListener(l);
	}

	/**
	 * Dispatch a property change event to all registered PropertyChangeListeners.
	 * @param property Name of the property whose value has changed.
	 * @param oldValue Old property value.
	 * @param newValue The new property value.
	 */
	protected void firePropertyChange(String property, Object oldValue, Object newValue){
		pcsDelegate.firePropertyChange(property, oldValue, newValue);
	}

	/**
	 * Remove a PropertyChangeListener from this object.
	 * @param l The listener to remove.
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener l){
		pcsDelegate.removePropertyChangeListener(l);
	}
}
