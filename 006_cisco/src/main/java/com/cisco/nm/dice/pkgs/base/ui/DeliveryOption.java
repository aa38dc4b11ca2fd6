/*
 * Holds the settings for DeliveryDialog, with setters that return the same object so calls can be
 * chained. By default the Deliver, Deliver Later and Close buttons are all enabled and the call is
 * not from a wizard. Reference fields left null mean unset, and the dialog then uses its own
 * defaults.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.pkgs.base.FrameCreator;

public class DeliveryOption {
	protected boolean _showDeliverBtn;
	protected boolean _fromWizard;
	protected boolean _showCloseBtn;
	protected boolean _enableDeliverLaterBtn;
	/**
	 * Null lets the dialog take the value from its checkbox or from the registry.
	 */
	protected Boolean _refreshAfterDelivery;
	protected FrameCreator _uiCreator;
	/**
	 * One row of strings per device; when set, the dialog shows these instead of generating text
	 * and skips the busy check.
	 */
	protected String[][] _deliveryClis;
	protected String _title;
	protected String _printTitle;

	public DeliveryOption() {
		_showDeliverBtn = true;
		_fromWizard = false;
		_enableDeliverLaterBtn = true;
		_showCloseBtn = true;
	}
	
	public DeliveryOption setShowDeliverBtn(boolean show) {
		_showDeliverBtn = show;
		return(this);
	}
	
	public DeliveryOption setFromWizard(boolean fromWizard) {
		_fromWizard = fromWizard;
		return(this);
	}
	
	public DeliveryOption setEnableDeliverLaterBtn(boolean enable) {
		_enableDeliverLaterBtn = enable;
		return(this);
	}
	
	public DeliveryOption setShowCloseBtn(boolean show) {
		_showCloseBtn = show;
		return(this);
	}
	
	public DeliveryOption setUICreator(FrameCreator uiCreator) {
		_uiCreator = uiCreator;
		return(this);
	}
	
	public DeliveryOption setDeliveryClis(String[][] deliveryClis) {
		_deliveryClis = deliveryClis;
		return(this);
	}
	
	public DeliveryOption setRefreshAfterDelivery(boolean refresh) {
		_refreshAfterDelivery = new Boolean(refresh);
		return(this);
	}
	
	public Boolean getRefreshAfterDelivery() {
		return(_refreshAfterDelivery);
	}
	
	public DeliveryOption setTitle(String title) {
		_title = title;
		return(this);
	}
	
	public DeliveryOption setPrintTitle(String printTitle) {
		_printTitle = printTitle;
		return(this);
	}
}
