/*
 * Describes a chassis with three cards, two Component_Ps_H power supplies, two Component_Pem
 * units, a chassis fan and a hot-swap component. m$isApplicable collects the version name, IP
 * address and module software version, builds sw_info, and clears stored login data when the
 * version check passes. sw_info then feeds the config and monitor dialogs, the supplies, the
 * Component_Pem units and the cards. m$passCArgs and m$passPArgs map an index offset by $scBaseIdx
 * to the nine components in one shared order, while m$constructViews splits them over a front and
 * a rear view.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Ps_H;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Menu_DevMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public class Device_O7603 extends DeviceDD implements GeneratedIf {

	private static final boolean isADP = false;
	public Device_O7603(){
		super();
		_descriptor = Descriptor._Object;
	}

	/**
	 * Returns true unless a step throws. Version_2 and ipaddress are set ahead of clearLoginData,
	 * because it reads both.
	 */
	protected boolean m$isApplicable(SnmpOid varBinds) throws Exception {
		_hasMenu = true;
		_hasDialog = true;
		_hasMonitor = true;
		Version_2 = Version.name();
		ipaddress = dc().ipAddress();
		isEmptyData = clearLoginData();
		msw = new modSwVer(dc());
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
		return new Dialog_DevMon(_dc, sw_info, 3).i$construct();
	}

	protected void m$passCArgs(int index) throws Exception {
		// Case 0 is the index equal to $scBaseIdx, and indices outside 0 to 8 do nothing. The case
		// order differs from the view order: the fan is case 7 although it leads the rear view.
		switch (index - $scBaseIdx) {
			case 0: 
				h$initSub(power1, "power1", 14, 155);
				power1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
				break;
			case 1: 
				h$initSub(power2, "power2", 14, 14);
				power2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);
				break;
			case 2: 
				h$initSub(pem1, "pem1", 54, 9);
				// The Component_Pem units get the same number-plus-version arguments as the power
				// supplies.
				pem1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
				break;
			case 3: 
				h$initSub(pem2, "pem2", 220, 9);
				pem2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);
				break;
			case 4: 
				// The three cards share 52 as the first number, while the second rises by 80 (64,
				// 144, 224).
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
				h$initSub(chassisFan, "chassisFan", 22, 73);
				chassisFan._$acceptCArgs();
				break;
			case 8: 
				h$initSub($sc8);
				$sc8._$acceptCArgs();
				break;
		}
	}
	
	protected void m$constructViews() throws Exception {
		_views = new ViewDD[2];
		// $sc8 is listed in both views; each of the other eight components appears in only one.
		_views[0] = front = new ViewDD(this, "front", "cvcat:home", "device/osr-7603-front.gif", new ComponentDD[] {power1, power2, $sc8});
		_views[1] = rear = new ViewDD(this, "rear", "cvcat:home", "device/osr-7603-rear.gif", new ComponentDD[] {chassisFan, pem1, pem2, card1, card2, card3, $sc8});
	}
	
	protected void m$passPArgs(int index) throws Exception {
		// Uses the same case-to-component mapping as m$passCArgs; a component moved in one switch
		// must move in the other.
		switch (index - $scBaseIdx) {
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
				chassisFan._$acceptPArgs();
				break;
			case 8: 
				$sc8._$acceptPArgs();
				break;
		}
	}

	boolean clearLoginData(){
		// When the version check fails, this returns false without touching LoginData.
		if (isValidCVversion()){
			LoginData LD = new LoginData();
			boolean flag = LD.clearLoginData(ipaddress);
			return flag;
		}else{
			return false;
		}	
	}

	/**
	 * Same scan as in the 7609 class: needs 5 as the first digit, then checks the minor number and,
	 * for minor 3, a patch number of 4 or more. When no digit is found the index runs past the end and the
	 * exception yields false.
	 */
	boolean isValidCVversion(){//accepts 5.x versions from 5.3.4 on
		try{
			int len = Version_2.length();
			char c;
			int lv;
			// Only the first digit decides the major version: a leading digit other than 5, as in
			// "4.9", returns false at once.
			for (int i = 0; i <= len; ){
				if (Character.isDigit(c = Version_2.charAt(i++))){
					lv = c - 48;
					if (lv != 5) return false;
					if (lv == 5){
						// Skips the single separator after the major digit; "5" alone has length
						// 1, i reaches 2, and the result is false.
						if (++i >= len){ 
							return false;
						}
						c = Version_2.charAt(i);
						lv = c - 48;
						while (i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - 48;
						// Multi-digit minor numbers are gathered first, so "5.12" is read as 12,
						// not 1, and is accepted.
						if (lv < 3){ 
							return false;
						}else if (lv == 3){
							// Jumps from the last digit of the minor number over one separator;
							// "5.3.2" then reads patch 2 and is rejected.
							if ((i += 2) >= len){ 
								return false;
							}
							c = Version_2.charAt(i);
							lv = c - 48;
							while (i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - 48;
							if (lv >= 4){ 
								return true;
							}else{
								return false;
							}
						}else{ //lv > 3
							// Any minor number above 3 is accepted without looking at a patch
							// number.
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
		// Reached only after an exception, because each digit path inside the loop returns.
		return false;
	}
	
	boolean isDottedDecimal(String ip){	
		//checking for ony . or digit is not enough
		//e.g. "1.15" will pass
		int len = ip.length();
		char c;
		for (int i=0; i<len; i++){
			if (((c=ip.charAt(i)) != '.')&&(!Character.isDigit(c))){
				return false;
			}
		}
		return true;
	}

	void resetDevice(){}
	void clearDevice(){}


	/**
	 * Component_Ps_H supplies, unlike the Component_Ps type used by the nine-card class.
	 */
	public Component_Ps_H power1;
	public Component_Ps_H power2;
	public Component_Pem pem1;
	public Component_Pem pem2;
	/**
	 * These cards are Component_Wsx6XXX from this package, not the Component_V_Wsx6XXX type used
	 * by the nine-card class.
	 */
	public Component_Wsx6XXX card1;
	public Component_Wsx6XXX card2;
	public Component_Wsx6XXX card3;
	public Component_ChassisFan chassisFan;
	public Component_HotSwap $sc8;
	/**
	 * Offset subtracted from the index in both switch methods.
	 */
	public int $scBaseIdx;
	ViewDD front;
	ViewDD rear;
	
	/**
	 * Filled in m$isApplicable; isEmptyData holds the result of clearLoginData.
	 */
	public modSwVer msw;
	public String moduleSwVersion;
	public String Version_2;
	public String ipaddress;
	public SwInfo sw_info;
	public boolean isEmptyData;
}
