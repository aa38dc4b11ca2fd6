package com.cisco.nm.util.properties;

import java.beans.PropertyChangeEvent;
import java.util.EventListener;

/**
* The PropertyChangeListener is notified of all property changes
* for which it is registered 
*
*/
public interface PropertyChangeListener extends EventListener {
	/**
	 * Called once for each change of a property that this listener is registered for.
	 */
	void propertyChange(PropertyChangeEvent event);
}
