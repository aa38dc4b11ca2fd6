/*
 * Describes one chassis model to its DeviceDD base: twelve sub-components (two power supplies, two
 * pem units, six cards, a chassis fan and a hot-swap component), a front and a rear view, and a
 * menu, a config dialog and a monitor dialog. m$isApplicable always returns true and fills the
 * shared state: version name, IP address, the result of clearing stored login data, and the module
 * software version wrapped in sw_info. The dialog getters and m$passCArgs read sw_info, so they
 * depend on m$isApplicable having run first. m$passCArgs and m$passPArgs map a sub-component
 * index, offset by $scBaseIdx, to one of the fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.Version;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.cddbase.ct.ViewDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_ChassisFan;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Pem;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Ps_H_7606;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Menu_DevMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public class Device_O7606 extends DeviceDD implements GeneratedIf {
	private static final boolean isADP = false;

	public Component_Ps_H_7606 power1;

	public Component_Ps_H_7606 power2;

	public Component_Pem pem1;

	public Component_Pem pem2;

	public Component_Wsx6XXX card1;

	public Component_Wsx6XXX card2;

	public Component_Wsx6XXX card3;

	public Component_Wsx6XXX card4;

	public Component_Wsx6XXX card5;

	public Component_Wsx6XXX card6;

	public Component_ChassisFan chassisFan;

	public Component_HotSwap $sc11;

	/**
	 * Index of the first sub-component; subtracting it from scIdx gives the 0-based case used by
	 * both m$passCArgs and m$passPArgs.
	 */
	public int $scBaseIdx;

	ViewDD front;

	ViewDD rear;

	public modSwVer msw;

	public String moduleSwVersion;

	public String Version_2, ipaddress;

	public SwInfo sw_info;

	/**
	 * Holds the result of clearLoginData: false when the version check fails, otherwise whatever
	 * LoginData.clearLoginData returns.
	 */
	public boolean isEmptyData;

	public Device_O7606() {
		_descriptor = Descriptor._Object;
	}

	protected boolean m$isApplicable(SnmpOid oid) throws Exception {
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;

		// Version_2 and ipaddress are assigned before clearLoginData because it reads both; the
		// check on Version_2 decides whether any login data is cleared.
		Version_2 = Version.name();
		// IP address of the device
		ipaddress = dc().ipAddress();
		// remove stored login data for this IP
		isEmptyData = clearLoginData();

		msw = new modSwVer(dc());

		moduleSwVersion = msw.getModuleSwVersion();

		// sw_info supplies hiVer and loVer to the power supplies and pem units, and is passed
		// whole to each card and to both dialogs.
		sw_info = new SwInfo(moduleSwVersion);

		return true;
	}

	protected MenuDD m$getMenu() throws Exception {
		return new Menu_DevMenu1(_dc);
	}

	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_DevCfg(_dc, sw_info).i$construct();
	}

	protected DialogDD m$getMonitor() throws Exception {
		// The 6 matches the six card fields of this class.
		return new Dialog_DevMon(_dc, sw_info, 6).i$construct();
	}

	protected void m$passCArgs(int scIdx) throws Exception {
		// Cases follow field order 0 to 11; any other index matches no case and does nothing.
		// Cards get slot numbers 1 to 6, and power and pem units get 1 or 2.
		switch (scIdx - $scBaseIdx) {
			case 0:
				h$initSub(power1, "power1", 13, 260);
				power1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
				break;
			case 1:
				h$initSub(power2, "power2", 13, 13);
				power2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);
				break;
			case 2:
				h$initSub(pem1, "pem1", 54, 9);
				pem1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
				break;
			case 3:
				h$initSub(pem2, "pem2", 220, 9);
				pem2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);
				break;
			case 4:
				h$initSub(card1, "card1", 52, 64);
				card1._$acceptCArgs(1, sw_info);
				break;
			case 5:
				h$initSub(card2, "card2", 52, 144);
				card2._$acceptCArgs(2, sw_info);
				break;
			case 6:
				h$initSub(card3, "card3", 52, 224);
				card3._$acceptCArgs(3, sw_info);
				break;
			case 7:
				h$initSub(card4, "card4", 52, 304);
				card4._$acceptCArgs(4, sw_info);
				break;
			case 8:
				h$initSub(card5, "card5", 52, 384);
				card5._$acceptCArgs(5, sw_info);
				break;
			case 9:
				h$initSub(card6, "card6", 52, 464);
				card6._$acceptCArgs(6, sw_info);
				break;
			case 10:
				h$initSub(chassisFan, "chassisFan", 22, 48);
				chassisFan._$acceptCArgs();
				break;
			case 11:
				// The hot-swap component is initialised without the name and two integers the
				// others receive.
				h$initSub($sc11);
				$sc11._$acceptCArgs();
				break;
		}
	}

	protected void m$constructViews() throws Exception {
		// $sc11 is listed in both views; the front view holds only the power supplies and it, and
		// the rear view holds the rest.
		_views = new ViewDD[] {
				front = new ViewDD(this, "front", "cvcat:home", "device/osr-7606-front.gif",
						new ComponentDD[] { power1, power2, $sc11 }),
				rear = new ViewDD(this, "rear", "cvcat:home", "device/osr-7606-rear.gif",
						new ComponentDD[] { chassisFan, pem1, pem2, card1, card2, card3, card4, card5, card6, $sc11 }) };
	}

	protected void m$passPArgs(int scIdx) throws Exception {
		// Uses the same index mapping as m$passCArgs, so both switches must change together when a
		// sub-component is added or moved.
		switch (scIdx - $scBaseIdx) {
			case 0:
				power1._$acceptPArgs();
				break;
			case 1:
				power2._$acceptPArgs();
				break;
			case 2:
				pem1._$acceptPArgs();
				break;
			case 3:
				pem2._$acceptPArgs();
				break;
			case 4:
				card1._$acceptPArgs();
				break;
			case 5:
				card2._$acceptPArgs();
				break;
			case 6:
				card3._$acceptPArgs();
				break;
			case 7:
				card4._$acceptPArgs();
				break;
			case 8:
				card5._$acceptPArgs();
				break;
			case 9:
				card6._$acceptPArgs();
				break;
			case 10:
				chassisFan._$acceptPArgs();
				break;
			case 11:
				$sc11._$acceptPArgs();
				break;
		}
	}

	// method to clear the data
	boolean clearLoginData() {
		// Login data is cleared only for versions that pass isValidCVversion; otherwise nothing is
		// cleared and false is returned.
		if (isValidCVversion()) {
			LoginData LD = new LoginData();
			boolean flag = LD.clearLoginData(ipaddress);
			return flag;
		} else
			return false;
	}

	// method to check the CV versions
	boolean isValidCVversion() {
		char c;
		int lv;

		try {
			int len = Version_2.length();
			int i = 0;
			// Scans for the first digit and skips non-digits; running off the end of the string
			// throws, and the catch below turns that into false.
			while (i <= len) {
				c = Version_2.charAt(i++);

				if (Character.isDigit(c)) {
					lv = c - '0';
					// The first digit must be 5 to start the check, and any other digit gives false. A
					// string that never yields an accepting 5 ends in false.
					if (lv != 5) return false;
					if (lv == 5) { // check 5.x
						// The character right after the 5 is skipped as a separator; for "5.4", i
						// moves from 1 to 2 and reads '4', giving true.
						if (++i >= len)
							return false;
						c = Version_2.charAt(i);
						lv = c - '0';
						while (i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - '0';
						if (lv < 3)
							return false;

						if (lv == 3) {
							// check 5.3
							i = i + 2;
							if (i >= len)
								return false;
							c = Version_2.charAt(i);
							lv = c - '0';
							while (i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - '0';
							if (lv >= 4)
								return true; // check 5.3.4
							else
								return false;
						} else if (lv >= 4)
							return true; // check 5.4.x
					}
				}
			}// end of while loop
		} // end of try block
		catch (Exception ex) {
			// Any exception, including an index beyond the string, makes the check fail.
			return false;
		}
		return false;
	}

	void resetDevice() {

	}

	void clearDevice() {
	}
}
