package com.cisco.nm.dice.transport;

import java.util.Enumeration;
import java.util.Vector;

/**
* Groups delivery options under a common title so they can be
* enabled or disabled together.
*.*/

public
class
DeliveryOptionType {
	public String _title;
	private Vector _deliveryOptionVec = new Vector();

	/**
	 * The group takes its title from the first option. Options added later are not checked against
	 * that title.
	 */
	DeliveryOptionType(DeliveryOption delop) {
		_title = delop._title;
		add(delop);
	}
	
	void 
	add(DeliveryOption delop) {
		_deliveryOptionVec.addElement(delop);
	}
	
	public
	void
	setEnabled(boolean enabled) {
		for (Enumeration e = _deliveryOptionVec.elements();  e.hasMoreElements();) {
			DeliveryOption delop = (DeliveryOption) e.nextElement();
			delop._enabled = enabled;
		}
	}
}
