/*
 * Builds the description of a chassis with nine cards. m$isApplicable reads the version name and
 * the device's IP address, clears stored login data when the version check passes, and turns the
 * module software version into the SwInfo kept in sw_info. That sw_info goes to the config and
 * monitor dialogs, both power supplies and all nine cards, so those steps depend on m$isApplicable
 * having run first. m$passCArgs and m$passPArgs map an index, offset by $scBaseIdx, to the same
 * thirteen components in the same order. m$constructViews puts all thirteen on the rear view and
 * none on the front.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE.Component_V_Wsx6XXX;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public class Device_C7609 extends DeviceDD implements GeneratedIf {

	private static final boolean isADP = false;
	public Device_C7609(){
		super();
		// Assigns the shared Descriptor._Object, the same instance each device class here uses.
		_descriptor = Descriptor._Object;
	}

	/**
	 * Ignores varBinds and returns true unless a step throws. Version_2 and ipaddress must be set
	 * before clearLoginData, because it reads the first through isValidCVversion and passes the
	 * second to LoginData.
	 */
	protected boolean m$isApplicable(SnmpOid varBinds) throws Exception {
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;
		Version_2 = Version.name();
		ipaddress = dc().ipAddress();
		isEmptyData = clearLoginData();
		msw = new modSwVer(dc());
		// Only the SwInfo built from this string is handed on; the dialogs and components read
		// sw_info, not moduleSwVersion.
		moduleSwVersion = msw.getModuleSwVersion();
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
		return new Dialog_DevMon(_dc, sw_info,13).i$construct();
	}

	protected void m$passCArgs(int index) throws Exception {
		// Case 0 is the index equal to $scBaseIdx, and an index outside the thirteen cases does
		// nothing. Power supplies get their number plus sw_info.hiVer and loVer, and cards get
		// their number plus the whole sw_info.
		switch (index - $scBaseIdx) {
			case 0: 
				h$initSub(power1, "power1", 42, 870);
				power1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
				break;
			case 1: 
				h$initSub(power2, "power2", 385, 870);
				power2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);
				break;
			case 2: 
				h$initSub(chassisFan, "chassisFan", 68, 159);
				chassisFan._$acceptCArgs();
				break;
			case 3: 
				// From card1 to card9 the first number falls by 82 at each step (672, 590, … 16),
				// while the second stays 188.
				h$initSub(card1, "card1", 672, 188);
				card1._$acceptCArgs(1, sw_info);
				break;
			case 4: 
				h$initSub(card2, "card2", 590, 188);
				card2._$acceptCArgs(2, sw_info);
				break;
			case 5: 
				h$initSub(card3, "card3", 508, 188);
				card3._$acceptCArgs(3, sw_info);
				break;
			case 6: 
				h$initSub(card4, "card4", 426, 188);
				card4._$acceptCArgs(4, sw_info);
				break;
			case 7: 
				h$initSub(card5, "card5", 344, 188);
				card5._$acceptCArgs(5, sw_info);
				break;
			case 8: 
				h$initSub(card6, "card6", 262, 188);
				card6._$acceptCArgs(6, sw_info);
				break;
			case 9: 
				h$initSub(card7, "card7", 180, 188);
				card7._$acceptCArgs(7, sw_info);
				break;
			case 10: 
				h$initSub(card8, "card8", 98, 188);
				card8._$acceptCArgs(8, sw_info);
				break;
			case 11: 
				h$initSub(card9, "card9", 16, 188);
				card9._$acceptCArgs(9, sw_info);
				break;
			case 12: 
				h$initSub($sc12);
				$sc12._$acceptCArgs();
				break;
		}
	}
	
	protected void m$constructViews() throws Exception {
		_views = new ViewDD[2];
		_views[0] = front = new ViewDD(this, "front", "cvcat:home", "device/CISCO-7609-front.gif", null);
		// The array order matches the case order of both switch methods; the front view gets null
		// instead of an array.
		_views[1] = rear = new ViewDD(this, "rear", "cvcat:home", "device/CISCO-7609-rear.gif", new ComponentDD[] {power1, power2, chassisFan, card1, card2, card3, card4, card5, card6, card7, card8, card9, $sc12});
	}
	
	protected void m$passPArgs(int index) throws Exception {
		// Uses the same case-to-component mapping as m$passCArgs, so moving a component in one
		// switch means moving it in the other.
		switch (index - $scBaseIdx) {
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
				$sc12._$acceptPArgs();
				break;
		}
	}

	/**
	 * Returns true only when the version check passes and LoginData.clearLoginData reports true
	 * for ipaddress; a failed check never creates a LoginData.
	 */
	boolean clearLoginData(){
		if (isValidCVversion()){
			LoginData LD = new LoginData();
			boolean flag = LD.clearLoginData(ipaddress);
			return flag;
		}else{
			return false;
		}	
	}

	/**
	 * Takes the first digit, which must be 5, then reads the minor number two characters on, which
	 * assumes a one-character separator. For example "5.3.4" gives minor 3, then the patch digit two further
	 * on, 4, so it is accepted; "5.2" is rejected and "5.4" is accepted.
	 */
	boolean isValidCVversion(){
		//accepts 5.x versions from 5.3.4 on
		try{
			int len = Version_2.length();
			char c;
			int lv;
			// If no digit is met, charAt runs past the end and throws; the catch then turns that
			// into false.
			for (int i = 0; i <= len; ){
				// Characters before the first digit are skipped, so "v5.3.4" is read from its '5'.
				if (Character.isDigit(c = Version_2.charAt(i++))){
					lv = c - 48;
					if (lv != 5) return false;
					if (lv == 5){
						// After charAt(i++), i already points past the major digit, and ++i steps
						// over one separator to the first character of the minor number.
						if (++i >= len){ 
							return false;
						}
						c = Version_2.charAt(i);
						lv = c - 48;
						while (i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - 48;
						// The loop above extends lv over further digits, so "5.10" yields minor 10
						// and passes the check below.
						if (lv < 3){ 
							return false;
						}else if (lv == 3){
							// i sits on the last digit of the minor number, so adding 2 lands on
							// the patch. For "5.3", i moves from 2 to 4, which is past length 3,
							// so the result is false.
							if ((i += 2) >= len){ 
								return false;
							}
							c = Version_2.charAt(i);
							lv = c - 48;
							while (i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - 48;
							// "5.3.2" gives patch 2 and is rejected; "5.3.10" gives 10 and passes.
							if (lv >= 4){ 
								return true;
							}else{
								return false;
							}
						}else{ //lv > 3
							if (lv >= 4){ 
								return true;
							}
						}
					}
				}
			}
		}catch (Exception ex){ 
			//unparsable version counts as invalid
		}
		// Reached only through the catch, because every digit path inside the loop returns. That
		// covers a null Version_2 and a string with no digit.
		return false;
	}

	void resetDevice(){	System.out.println("resetDevice...");}
	void clearDevice(){	System.out.println("clearDevice...");}

	public Component_Ps power1;
	public Component_Ps power2;
	public Component_ChassisFan chassisFan;
	public Component_V_Wsx6XXX card1;
	public Component_V_Wsx6XXX card2;
	public Component_V_Wsx6XXX card3;
	public Component_V_Wsx6XXX card4;
	public Component_V_Wsx6XXX card5;
	public Component_V_Wsx6XXX card6;
	public Component_V_Wsx6XXX card7;
	public Component_V_Wsx6XXX card8;
	public Component_V_Wsx6XXX card9;
	/**
	 * Hot-swap component: case 12 in both switches and last in the rear view.
	 */
	public Component_HotSwap $sc12;
	/**
	 * Subtracted from the incoming index in both switch methods, so the component cases count from
	 * it.
	 */
	public int $scBaseIdx;
	ViewDD front;
	ViewDD rear;
	
	/**
	 * All six fields from msw to isEmptyData are filled in m$isApplicable; isEmptyData keeps the
	 * result of clearLoginData.
	 */
	public modSwVer msw;
	public String moduleSwVersion;
	public String Version_2;
	public String ipaddress;
	public SwInfo sw_info;
	public boolean isEmptyData;
}
