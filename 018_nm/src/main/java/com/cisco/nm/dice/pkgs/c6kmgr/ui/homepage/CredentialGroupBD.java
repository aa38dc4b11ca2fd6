package com.cisco.nm.dice.pkgs.c6kmgr.ui.homepage;

import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;

/**
 * 
 * Model element for the viewing the Credential Screen. 
 */
public class CredentialGroupBD extends GroupBD {

	
	/**
	 * The parent container
	 */
	HomePageScreen _homePage = null;
	
	
	/**
	 * Contstructor takes the parent Container argument
	 * as a parameter.  
	 */
	public CredentialGroupBD(HomePageScreen homePage) {
		
		// Save a reference to the parent Container.
		_homePage = homePage;
	}
	
	
	
	/**
	 * Override the onDisplay method to rebuild the credential link
	 * whenever this group is displayed.
	 */
	public void g$onDisplay() {
		
		// If constructCredLink throws, the error is only printed and _credLink keeps its earlier
		// value, so a previous link can be re-added below.
		try {
			
			// Build the credential link on the parent screen.
			_homePage._credLink = _homePage.constructCredLink();
		} catch(Exception e) {
			
			e.printStackTrace();
		}
		
		// With no link at all, the panel is left exactly as it was.
		if(_homePage._credLink != null) {
			
			_homePage._credLink.setWidth("for SSL: Slot 4, IDS: Slot 4");
			
			// Clear the panel from any existing instance.
			_homePage._credGroup.clear();
			
			// Add the new Link to the panel.
			_homePage._credGroup.add(_homePage._credLink, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0));
			
			// Force the panel to refresh itself.
			_homePage._credGroup.refresh();
		}
	}
}
