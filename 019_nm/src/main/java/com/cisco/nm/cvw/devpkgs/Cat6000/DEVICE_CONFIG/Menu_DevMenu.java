/*
 * Builds a device menu with Reset and Clear All Counters items, each of which hands a scalar name,
 * a value code and a prompt flag to dcvAction. dcvAction refuses read-only sessions, picks the
 * value type from the code, asks for confirmation when told to, sends one SNMP set and turns any
 * failure into a DevApiException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;

public class Menu_DevMenu extends MenuDD implements GeneratedIf {

    private static final boolean isADP = false;

    public Menu_DevMenu(DeviceContext dc) throws Exception {
        super(dc);
        _descriptor = Descriptor._Object;

        h$setItems(new MenuItemDD[] {
            // Main menu item(s)
            new MenuItemDD(this, "", "Reset") {
                // Assign Action(s) to menu item(s)
                protected void m$action() throws Exception {
                    try {
                   		// Sets sysReset.0 to the integer 2 after a confirmation box; on failure a
                   		// message box is shown before the exception is passed on.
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
                     	// Sets sysClearPortTime.0 to TimeTicks 0 with no confirmation.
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
	 * An action_code of 0 is sent as TimeTicks and any other as an int, so codes beyond the int
	 * range are truncated; a prompt_msg of 1 asks for confirmation first.
	 */
	void dcvAction(String mibvar, long action_code, int prompt_msg)
		throws DevApiException
	{
		// A read-only session returns here without throwing, so the callers' catch blocks do not
		// run.
		if (Device.isReadOnly()) {
			Prompt.showMessageBox("CiscoView", 
				"This facility not allowed in Guest Login. " + 
				"Please login as Administrator", 
				2);
			return;
		}
		// The .0 suffix addresses the scalar instance, so sysReset becomes sysReset.0.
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
			// A confirm result of 1 cancels, and the method returns without sending the set.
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
				// Statuses 2, 5 and 17 get a message naming the variable; any other nonzero status
				// keeps the generic text above.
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

}
