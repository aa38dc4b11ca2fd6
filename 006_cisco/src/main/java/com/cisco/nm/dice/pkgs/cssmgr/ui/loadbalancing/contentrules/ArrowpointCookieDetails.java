/*
 * Edits or displays a content rule's Arrowpoint cookie settings. The readonly flag given at
 * construction decides whether every input is marked READONLY. construct builds name and path
 * fields, four integer fields for the days, hours, minutes and seconds of expiration, and two
 * boolean fields, nested in an inner group inside a padded outer one. updateDetails fills the
 * fields from the rule's advanced balance object, and updateContentRule writes the same values
 * back, so expiration travels as four separate parts. readonly must be set before construct, which
 * reads it once.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.AdvanceBalance;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class ArrowpointCookieDetails extends GroupBD {

	Device			device;
	StringFieldBD	cookieName;
	StringFieldBD	apCookiePath;
	StringFieldBD	cookieExpires;
	BooleanFieldBD	browserCookie;
	BooleanFieldBD	expirationService;
	IntegerFieldBD	date;
	IntegerFieldBD	hour;
	IntegerFieldBD	min;
	IntegerFieldBD	sec;

	boolean			readonly;

	/**
	 * The one-argument form gives an editable panel.
	 */
	public ArrowpointCookieDetails(Device deviceInstance) {
		this(deviceInstance, false);
	}

	public ArrowpointCookieDetails(Device deviceInstance, boolean readonly) {
		this.device = deviceInstance;
		// Set before construct because construct checks it when building each field; changing it
		// afterwards would not affect fields already built.
		this.readonly = readonly;
		construct();
	}

	void construct() {
		setLabel("Arrowpoint Cookie");

		cookieName = StringFieldBD.create("Cookie Name", "");
		// Sizes the label column to fit the expiration label text.
		cookieName.setLabelWidth("Expiration (dd:hh:mm:ss):");
		if (readonly) {
			cookieName._options.incl(FieldOption.READONLY);
		}

		// The path field starts as "/" rather than empty.
		apCookiePath = StringFieldBD.create("Cookie Path", "/");
		if (readonly) {
			apCookiePath._options.incl(FieldOption.READONLY);
		}
		date = new IntegerFieldBD();
		if (readonly) {
			date._options.incl(FieldOption.READONLY);
		}
		date.setWidth("XX");
		// Only the day field carries the "Expiration" alias and the units text. The hour, minute
		// and second fields get empty aliases, so the four read as one labelled row.
		date.setAlias("Expiration");
		date.setUnits("dd:hh:mm:ss");
		// Each part accepts 0 to 99, the same range as the other three.
		date._max = 99;
		date._min = 0;

		hour = new IntegerFieldBD();
		if (readonly) {
			hour._options.incl(FieldOption.READONLY);
		}
		hour.setAlias("");
		hour.setWidth("XX");
		hour._max = 99;
		hour._min = 0;

		min = new IntegerFieldBD();
		if (readonly) {
			min._options.incl(FieldOption.READONLY);
		}
		min.setAlias("");
		min.setWidth("XX");
		min._max = 99;
		min._min = 0;

		sec = new IntegerFieldBD();
		if (readonly) {
			sec._options.incl(FieldOption.READONLY);
		}
		sec.setAlias("");
		sec.setWidth("XX");
		sec._max = 99;
		sec._min = 0;

		// The parts sit in columns 0, 2, 4 and 8. Only sec has weightx 1.0, so it takes the
		// leftover width and the other parts stay packed to the left.
		GroupBD cookieExpGroup = new GroupBD();
		cookieExpGroup.add(
				date,
				GBCHelper.getGBC(0, 0, 0.0, 0.0));
		cookieExpGroup.add(
				hour,
				GBCHelper.getGBC(2, 0, 0.0, 0.0));
		cookieExpGroup.add(
				min,
				GBCHelper.getGBC(4, 0, 0.0, 0.0));
		cookieExpGroup.add(
				sec,
				GBCHelper.getGBC(8, 0, 1.0, 0.0));

		browserCookie = BooleanFieldBD.create("Browser Expire", false);
		if (readonly) {
			browserCookie._options.incl(FieldOption.READONLY);
		}
		expirationService = BooleanFieldBD.create("Expire Services", false);
		if (readonly) {
			expirationService._options.incl(FieldOption.READONLY);
		}

		GroupBD mainGroup = new GroupBD();
		mainGroup.add(
				cookieName,
				GBCHelper.getGBC(0, 0, 1.0, 0.0));
		mainGroup.add(
				apCookiePath,
				GBCHelper.getGBC(0, 1, 1.0, 0.0));

		// The expiration row spans 8 columns and fills horizontally across the main group.
		mainGroup.add(
				cookieExpGroup,
				GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(8));
		mainGroup.add(
				browserCookie,
				GBCHelper.getGBC(0, 3, 1.0, 0.0));
		mainGroup.add(
				expirationService,
				GBCHelper.getGBC(0, 4, 1.0, 1.0));

		// Insets give 5 units of padding on the left and right only.
		add(mainGroup,
			GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(
					0,
					5,
					0,
					5));
	}

	/*
	 * fills info from screen to passed rule instance
	 */
	public void updateContentRule(ContentRule rule) throws DiceException {
		// Changes the passed rule in place. Fields are written in order, so if a setter throws
		// DiceException, the values written before it remain in the rule.
		AdvanceBalance ab = rule.geAdvanceLoadBalance();
		ab.setApCookieName(cookieName.getVal());
		ab.setApCookiePath(apCookiePath.getVal());
		ab.setApExpNoOfDays(date.getVal());
		ab.setApExpNoOfHours(hour.getVal());
		ab.setApExpNoOfMins(min.getVal());
		ab.setApExpNoOfSecs(sec.getVal());
		ab.setArrowpointBrowseExpires(browserCookie.getVal());
		ab.setArrowpointExpireServices(expirationService.getVal());
	}

	public void updateDetails(ContentRule rule) {
		// The inverse of updateContentRule. It overwrites every field, including read-only ones,
		// from the rule's current values.
		AdvanceBalance ab = rule.geAdvanceLoadBalance();
		cookieName.setVal(ab.getApCookieName());
		apCookiePath.setVal(ab.getApCookiePath());
		date.setVal(ab.getapExpNoOfDays());
		hour.setVal(ab.getapExpNoOfHours());
		min.setVal(ab.getapExpNoOfMins());
		sec.setVal(ab.getapExpNoOfSecs());
		// Sets the flags from the rule, so a rule with them off clears any value left by a
		// previous rule.
		browserCookie.setVal(ab.isApBrowserExpires());
		expirationService.setVal(ab.isApExpireServices());

	}

}
