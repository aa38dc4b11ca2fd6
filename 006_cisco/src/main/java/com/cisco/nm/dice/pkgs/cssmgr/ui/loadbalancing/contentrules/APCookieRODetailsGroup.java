/*
 * Shows a content rule's Arrowpoint cookie settings without letting them be edited. The
 * constructor builds read-only text fields plus two labels whose tick image stands in for a
 * checkbox. updateDetails copies the name, path, expiration text and two flags from the rule's
 * advanced balance settings into these widgets. Each call overwrites all five shown values, so it
 * can be repeated as the selected rule changes.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.AdvanceBalance;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;

class APCookieRODetailsGroup extends GroupBD {

	Device			device;
	StringFieldBD	cookieName;
	StringFieldBD	apCookiePath;
	StringFieldBD	cookieExpires;
	LabelBD			browserCookie;
	LabelBD			expirationService;

	StringFieldBD	cookieExpiration;

	public APCookieRODetailsGroup(Device deviceInstance) {
		device = deviceInstance;
		construct();
	}

	void construct() {
		setLabel("Arrowpoint Cookie");

		cookieName = StringFieldBD.create("Cookie Name", "");
		cookieName._options.incl(FieldOption.READONLY);
		apCookiePath = StringFieldBD.create("Cookie Path", "");
		apCookiePath._options.incl(FieldOption.READONLY);

		// Expiration is shown as one preformatted string in dd:hh:mm:ss units, taken whole from
		// the rule.
		cookieExpiration = StringFieldBD.create("Expiration", "");
		cookieExpiration._options.incl(FieldOption.READONLY);
		cookieExpiration.setUnits("dd:hh:mm:ss");

		// Both flag labels start with "notick.gif", so they read as unset until updateDetails
		// runs.
		browserCookie = new LabelBD();
		browserCookie.setText("Browser Expire");
		browserCookie.setImage(Util.getImageURL("notick.gif"));

		expirationService = new LabelBD();
		expirationService.setText("Expire Services");
		expirationService.setImage(Util.getImageURL("notick.gif"));

		add(cookieName, GBCHelper.getGBC(0, 0, 1.0, 0.0));
		add(apCookiePath, GBCHelper.getGBC(2, 0, 1.0, 0.0));

		// Gridwidth 3 lets the expiration row span under both name (column 0) and path (column 2).
		add(cookieExpiration, GBCHelper.getGBC(0, 1, 1.0, 0.0).setGridwidth(3));

		// weighty 1.0 on this bottom row gives it the spare vertical space, keeping the rows above
		// packed at the top.
		add(browserCookie, GBCHelper.getGBC(0, 2, 1.0, 1.0));
		add(expirationService, GBCHelper.getGBC(2, 2, 1.0, 1.0));
	}

	public void updateDetails(ContentRule rule) {
		AdvanceBalance ab = rule.geAdvanceLoadBalance();
		cookieName.setVal(ab.getApCookieName());
		apCookiePath.setVal(ab.getApCookiePath());
		cookieExpiration.setVal(ab.getApExpirationTime());

		// Both branches set an image, so a later call for a rule with the flag off clears a tick
		// left by an earlier rule.
		if (ab.isApBrowserExpires()) {
			browserCookie.setImage(Util.getImageURL("tick.gif"));
		} else {
			browserCookie.setImage(Util.getImageURL("notick.gif"));
		}

		if (ab.isApExpireServices()) {
			expirationService.setImage(Util.getImageURL("tick.gif"));
		} else {
			expirationService.setImage(Util.getImageURL("notick.gif"));
		}

	}

}
