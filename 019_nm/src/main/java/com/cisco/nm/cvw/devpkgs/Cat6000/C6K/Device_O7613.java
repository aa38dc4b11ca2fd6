/*
 * Describes a thirteen-slot chassis to its DeviceDD base: two power supplies, a chassis fan,
 * thirteen cards and a hot-swap component, seventeen sub-components in all, with a rear view that
 * shows them and a front view with none. m$isApplicable always returns true and sets the shared
 * state: version name, IP address, the outcome of clearing stored login data, and sw_info built
 * from the module software version. The menu, both dialogs and m$passCArgs read that state.
 * m$passCArgs and m$passPArgs turn an index offset by $scBaseIdx into one of the fields.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Ps;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Menu_DevMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public class Device_O7613 extends DeviceDD implements GeneratedIf {
	private static final boolean isADP = false;

	public Component_Ps power1;

	public Component_Ps power2;

	public Component_ChassisFan chassisFan;

	public Component_Wsx6XXX card1;

	public Component_Wsx6XXX card2;

	public Component_Wsx6XXX card3;

	public Component_Wsx6XXX card4;

	public Component_Wsx6XXX card5;

	public Component_Wsx6XXX card6;

	public Component_Wsx6XXX card7;

	public Component_Wsx6XXX card8;

	public Component_Wsx6XXX card9;

	public Component_Wsx6XXX card10;

	public Component_Wsx6XXX card11;

	public Component_Wsx6XXX card12;

	public Component_Wsx6XXX card13;

	public Component_HotSwap $sc16;

	/**
	 * Base subtracted from scIdx; with it, scIdx equal to $scBaseIdx selects power1, and
	 * $scBaseIdx plus 16 selects $sc16.
	 */
	public int $scBaseIdx;

	ViewDD front;

	ViewDD rear;

	public modSwVer msw;

	public String moduleSwVersion;

	public String Version_2, ipaddress;

	public SwInfo sw_info;

	/**
	 * False when the version check rejects Version_2; otherwise the value returned by
	 * LoginData.clearLoginData for this IP.
	 */
	public boolean isEmptyData;

	public Device_O7613() {
		_descriptor = Descriptor._Object;
	}

	protected boolean m$isApplicable(SnmpOid oid) throws Exception {
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;
		// Both fields must be set before clearLoginData, which reads Version_2 for the check and
		// ipaddress for the data to remove.
		Version_2 = Version.name();
		ipaddress = dc().ipAddress();
		// remove stored login data for this IP
		isEmptyData = clearLoginData();

		msw = new modSwVer(dc());
		moduleSwVersion = msw.getModuleSwVersion();
		// Built last from the module software version; later calls rely on it being non-null.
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
		// The 13 matches the number of card fields here.
		return new Dialog_DevMon(_dc, sw_info, 13).i$construct();
	}

	protected void m$passCArgs(int scIdx) throws Exception {
		// Case order is power1, power2, chassisFan, card1 to card13, then $sc16; any index outside
		// 0 to 16 is ignored. Each card receives its own slot number, 1 to 13.
		switch (scIdx - $scBaseIdx) {
			case 0:
				h$initSub(power1, "power1", 43, 1177);
				power1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
				break;
			case 1:
				h$initSub(power2, "power2", 387, 1177);
				power2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);
				break;
			case 2:
				h$initSub(chassisFan, "chassisFan", 45, 1111);
				chassisFan._$acceptCArgs();
				break;
			case 3:
				h$initSub(card1, "card1", 88, 92);
				card1._$acceptCArgs(1, sw_info);
				break;
			case 4:
				h$initSub(card2, "card2", 88, 174);
				card2._$acceptCArgs(2, sw_info);
				break;
			case 5:
				h$initSub(card3, "card3", 88, 256);
				card3._$acceptCArgs(3, sw_info);
				break;
			case 6:
				h$initSub(card4, "card4", 88, 338);
				card4._$acceptCArgs(4, sw_info);
				break;
			case 7:
				h$initSub(card5, "card5", 88, 420);
				card5._$acceptCArgs(5, sw_info);
				break;
			case 8:
				h$initSub(card6, "card6", 88, 502);
				card6._$acceptCArgs(6, sw_info);
				break;
			case 9:
				h$initSub(card7, "card7", 88, 584);
				card7._$acceptCArgs(7, sw_info);
				break;
			case 10:
				h$initSub(card8, "card8", 88, 666);
				card8._$acceptCArgs(8, sw_info);
				break;
			case 11:
				h$initSub(card9, "card9", 88, 748);
				card9._$acceptCArgs(9, sw_info);
				break;
			case 12:
				h$initSub(card10, "card10", 88, 830);
				card10._$acceptCArgs(10, sw_info);
				break;
			case 13:
				h$initSub(card11, "card11", 88, 912);
				card11._$acceptCArgs(11, sw_info);
				break;
			case 14:
				h$initSub(card12, "card12", 88, 994);
				card12._$acceptCArgs(12, sw_info);
				break;
			case 15:
				h$initSub(card13, "card13", 88, 1076);
				card13._$acceptCArgs(13, sw_info);
				break;
			case 16:
				// Only the hot-swap component is initialised without a name or the two integers.
				h$initSub($sc16);
				$sc16._$acceptCArgs();
				break;
		}
	}

	protected void m$constructViews() throws Exception {
		// The front view gets a null component list, so every sub-component, including $sc16,
		// appears only in the rear view.
		_views = new ViewDD[] {
				front = new ViewDD(this, "front", "cvcat:home", "device/CISCO-7613-front.gif", null),
				rear = new ViewDD(this, "rear", "cvcat:home", "device/CISCO-7613-rear.gif",
						new ComponentDD[] { power1, power2, chassisFan, card1, card2, card3, card4, card5, card6, card7,
								card8, card9, card10, card11, card12, card13, $sc16 }), };
	}

	protected void m$passPArgs(int scIdx) throws Exception {
		// Must keep the same index-to-field order as m$passCArgs.
		switch (scIdx - $scBaseIdx) {
			case 0:
				power1._$acceptPArgs();
				break;
			case 1:
				power2._$acceptPArgs();
				break;
			case 2:
				chassisFan._$acceptPArgs();
				break;
			case 3:
				card1._$acceptPArgs();
				break;
			case 4:
				card2._$acceptPArgs();
				break;
			case 5:
				card3._$acceptPArgs();
				break;
			case 6:
				card4._$acceptPArgs();
				break;
			case 7:
				card5._$acceptPArgs();
				break;
			case 8:
				card6._$acceptPArgs();
				break;
			case 9:
				card7._$acceptPArgs();
				break;
			case 10:
				card8._$acceptPArgs();
				break;
			case 11:
				card9._$acceptPArgs();
				break;
			case 12:
				card10._$acceptPArgs();
				break;
			case 13:
				card11._$acceptPArgs();
				break;
			case 14:
				card12._$acceptPArgs();
				break;
			case 15:
				card13._$acceptPArgs();
				break;
			case 16:
				$sc16._$acceptPArgs();
				break;
		}
	}

	// method to clear the data
	boolean clearLoginData() {
		// The version check guards the clear; a rejected version returns false without creating
		// LoginData.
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
			// Loops until a digit is found; if none is found, charAt eventually reads past the end
			// and throws, which the catch turns into false.
			while (i <= len) {
				c = Version_2.charAt(i++);

				if (Character.isDigit(c)) {
					lv = c - '0';
					if (lv != 5) return false;
					// The first digit must be '5'; non-digits before it are skipped.
					if (lv == 5) { // check 5.x
						// Skips the character after the 5, treated as a separator; for "5.2", i
						// becomes 2, lv is 2, and the result is false.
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
			// Every exception during parsing, such as an out-of-range index, counts as an
			// unsupported version.
			return false;
		}
		return false;
	}

	void resetDevice() {
		// Only writes a trace line to standard output.
		System.out.println("resetDevice...");
	}

	void clearDevice() {
		// Only writes a trace line to standard output.
		System.out.println("clearDevice...");
	}
}
