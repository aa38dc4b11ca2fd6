/*
 * Builds the same Reset and Clear All Counters items as Menu_DevMenu, plus Login Credentials and
 * VLAN Flows items that appear only when four checks all pass. The constructor first walks three
 * module columns and uses them to find one module's software version, which it parses into sw_ver.
 * It also reads the running product version into Version_2, and the checks then read these fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.Version;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.cddbase.dlg.SubmenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;

public class Menu_DevMenu1 extends MenuDD implements GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Parallel arrays from three walks, where position i in each is read as the same module row;
     * any of them is null when its walk failed.
     */
    public int []modules, moduleStandBy, moduleIx;
	public SwInfo sw_ver;
	public String Version_2;
	
	
    public Menu_DevMenu1(DeviceContext dc) throws Exception {
        super(dc);
        _descriptor = Descriptor._Object;
		// The three walks must finish before getModuleSwVersion runs, and sw_ver and Version_2
		// must be set before the item list below calls isClearwater and isValidCVversion.
		modules = getModuleDet("moduleType");
		moduleStandBy = getModuleDet("moduleStandbyStatus");
		moduleIx = getModuleDet("moduleIndex");
		sw_ver = new SwInfo(getModuleSwVersion());
        Version_2 = Version.name();
		
        h$setItems(new MenuItemDD[] {

             // Main menu item(s)
            (isValidCVversion() && isClearwater() && isBladeSupport() && isMsfc2available(modules))?
			 new MenuItemDD(this, "", "Login Credentials...") {
				protected void m$action() throws Exception {
					Device.openDialog(Dialog_loginInfoDlg.create(dc()), true);
				}
			}:null,

			(isValidCVversion() && isClearwater() && isBladeSupport() && isMsfc2available(modules))?
			new SubmenuItemDD(this, "", "VLAN Flows") .h$setSubmenu(new Menu_VisMenu(_dc)):null,

            new MenuItemDD(this, "", "Reset") {
                // Assign Action(s) to menu item(s)
                protected void m$action() throws Exception {
                    try {
                   		dcvAction("sysReset", 2, 1);
						return;
				    } catch (DevApiException ex) {
						Prompt.showMessageBox("Reset Failed","Reset Failed. May be a TFTP in progress. Please try after some time",  1);
                        throw ex;
                    }
				}
            }
            , new MenuItemDD(this, "", "Clear All Counters") {
                // Assign Action(s) to menu item(s)
                protected void m$action() throws Exception {
                    try {
                     	dcvAction("sysClearPortTime", 0, 0);
						return;
				    } catch (DevApiException ex) {
                        throw ex;
                    }
				}
			}
        });
    }
	/**
	 * Returns the integer values of the walked column, or null after printing the error when the
	 * walk throws.
	 */
	public int[] getModuleDet(String mibName) {
		try {
			return Snmp.snmpWalk(dc(), mibName ).rows().intVal();
		} catch(Exception e) {
			System.out.println("Exception in getModuleDet - "+mibName+" ; "+ e.getMessage());
			return null;
		}
	}

	public String getModuleSwVersion() {
		int acSupin = 0;
		// The null checks sit in the loop condition, so a missing array skips the scan and leaves
		// acSupin at 0.
		for(int i=0;modules != null && moduleStandBy != null && moduleIx != null && i<modules.length;i++) {
			if( modules[i] == 200  || modules[i] == 219 || modules[i] == 237 ||  modules[i] == 1002 || modules[i] == 500 || 
					modules[i] == 509 || modules[i] == 510 ) {
				// The first row with a listed type and standby status 2 wins; for example, types
				// {200,200}, status {1,2} and indexes {1,2} give acSupin 2 and the query
				// moduleSwVersion.2.
				if(moduleStandBy[i] == 2) {
					acSupin = moduleIx[i];
					break;
				}
			}
		}

		String mibs = "moduleSwVersion."+acSupin;
		try {
			SnmpResult result = Snmp.snmpGet(dc(), mibs);
			return result.stringVal();
		}catch(Exception ex) {
			System.out.println("Exception in getModuleSwVersion - "+ ex.getMessage());
			// On failure SwInfo receives an empty string.
			return "";
		}

	}

	/**
	 * True for versions 7.5 and above by major and minor number: 7.4 gives false, while 7.5 and
	 * 8.0 give true.
	 */
	boolean isClearwater() {
        int hiVer  = sw_ver.hiVer;
        int loVer  = sw_ver.loVer;

        if( hiVer > 7 ) return true;
        else if( hiVer == 7 && loVer >= 5) {
            return true;
        }

        return false;
    }

	/**
	 * Behaves like dcvAction in Menu_DevMenu: read-only sessions return without a set, code 0 is
	 * sent as TimeTicks, prompt 1 asks for confirmation and failures become DevApiException.
	 */
	void dcvAction(String mibvar, long action_code, int prompt_msg)
		throws DevApiException
	{
		if (Device.isReadOnly()) {
			Prompt.showMessageBox("CiscoView", 
				"This facility not allowed in Guest Login. " + 
				"Please login as Administrator", 
				2);
			return;
		}

		String mibstring = mibvar + ".0";
		Object mibvalue;
		if (action_code == 0) {
			mibvalue = new SnmpTimeTicks(action_code);
		} else {
			mibvalue = new Integer((int)action_code);
		}

		if (prompt_msg == 1) {
			String disp_msg = "Are You Sure (Close CiscoView Window After Reset)";
			int j = Prompt.showConfirmBox("CiscoView", disp_msg, 
				0, 3);
			if (j == 1) {
				return;
			}
		}

		SnmpResult result;

		try {
			result = snmpSet(mibstring, mibvalue);
			int status = result.errStatus();
			String msg;
			if (status != 0) {
				msg = "Set failed! " +
					"Status=" + SnmpDebug.snmpErrorToString(status);
				switch (status) {
				case 2: // noSuchName
					msg = "Set failed due to noSuchName for " + mibstring;
					break;
				case 5: // genErr
					msg = "Set failed due to snmpRspGenErr for " + mibstring;
					break;
				case 17: // notWritable
					msg = "Set failed due to snmpRspNotWritable for " +
							mibstring;
					break;
				}
				DevApiException ex;
				ex = new DevApiException(msg);
				ex.setPresentation((byte) 2);
				throw ex;
			}

		} catch (SnmpException ex) {
			String msg = "Set fail! unable to set " + mibstring;
			DevApiException e = new DevApiException(msg);
			e.setPresentation((byte) 2);
			throw e;
		}
	}

	
	boolean isBladeSupport() {
		String oidStr;
		try {
			// Reads sysObjectID.0 as text and tests its last two characters against a fixed list;
			// an SnmpException counts as no support.
			oidStr = Snmp.snmpGet(dc(), "sysObjectID.0") .stringVal();
			// endsWith compares text, so any identifier whose final characters are one of these
			// pairs passes, for example one ending in 144.
			if( oidStr.endsWith("44") ||oidStr.endsWith("45") ||
				oidStr.endsWith("47") ||oidStr.endsWith("50") ||
				oidStr.endsWith("52") ||oidStr.endsWith("53") ||
				oidStr.endsWith("54") ||oidStr.endsWith("56") ||
				oidStr.endsWith("60") ||oidStr.endsWith("61") ||
				oidStr.endsWith("55") ) {
				return true;
			}
		} catch(SnmpException e) {
			return false;
		}
		return false;
	}

	public boolean isMsfc2available(int[] modules) {
	    // Unlike isMsfcavailable in Group_vlanDlgGrp, this scan accepts a null array and returns
	    // false for it.
	    for(int i=0;modules != null && i<modules.length;i++) {
			if( modules[i] == 234 || modules[i] == 599 || modules[i] == 1001 ) return true;
		}
		return false;
	}

	/**
	 * Takes the first digit of Version_2, which must be 5, then checks the number after the next
	 * character: below 3 gives false, 4 or more true, and 3 looks two characters further for a number
	 * of 4 or more.
	 */
	boolean isValidCVversion() {
        char c  = 0;
		int lv = 0;

		try {
            int len = Version_2.length();

            // The bound runs one past the end; when no digit is found, charAt throws and the catch
            // returns false.
            for(int i=0;i<=len; ) {
                c = Version_2.charAt(i++);
                // Leading non-digit characters are skipped, so any prefix before the first number
                // does not matter.
                if(!Character.isDigit(c)) continue;
                // Subtracting 48 turns an ASCII digit into its value; only a single-digit 5
                // passes, so 15 fails at its first digit.
                lv = c-48;
                if(lv != 5) return false;
                if(lv == 5) {
                    // The pre-increment steps over the separator after the 5; for 5.10, i lands on
                    // the 1 and the loop below extends it to 10, giving true.
                    if( ++i >= len) return false;
                    c = Version_2.charAt(i);
                    lv = c-48;
                    while(i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - 48;
                    if( lv < 3 ) return false;
                    else if( lv == 3 ) {
                        // Steps over the next separator; for 5.3.4 this reaches 4 and returns
                        // true, while 5.3.2 returns false.
                        if( (i+=2) >= len) return false;
                        c = Version_2.charAt(i);
                        lv = c - 48;
                        while(i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - 48;
                        if( lv >= 4 ) return true;
                        else return false;
                    }else if(lv >= 4 ) return true;
                }
            }
        }catch(Exception ex) {
          return false;
        }
		return false;
    }
}
