/*
 * Logs into a switch over one deviceFSM session and runs a command list on its supervisor or on a
 * blade (firewall, MSFC or STE). Each execute method reads module rows from Blade_Array, tries the
 * supervisor, and may try a blade. It then sends the commands through the matching send helper and
 * disconnects. Connect helpers try three times and append failure text to Error_Str. The execute
 * methods return that text in [0][0] and the filtered command output in [0][1]. Send helpers keep
 * only lines that carry no prompt, syslog or usage marker.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Blade_Array;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmdevice.deviceFSM;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.BufferedReader;
import java.io.Serializable;
import java.util.Vector;

/**
 * Runs command lists on a supervisor and on blade modules over one deviceFSM session. Error_Str
 * and fail_flag are fields, so they carry over between calls on the same instance. sup_slot and
 * msfc_slot are cleared at the start of executeCsmModuleCLIs.
 */
public class Blade_Config implements Serializable {

	/**
	 * Replaced at the start of every execute method and disconnected at its end; the connect and
	 * send helpers all read it, so it must be set before any of them is called directly.
	 */
	deviceFSM bFSM;

	Blade_Array barr = new Blade_Array();

	/**
	 * fail_flag is set true on any failed login attempt and is never set back to false in this
	 * class.
	 */
	boolean fail_flag = false, visit_msfc = false;

	String Error_Str = "";

	int retries = 0;

	/**
	 * Set by connectSup only when the supervisor login succeeds; executeCsmModuleCLIs reads it to
	 * choose the MSFC slot.
	 */
	String sup_slot = "";

	String msfc_slot = "";

	/**
	 * Being transient, it is not serialized; it holds the result of the most recent connectFWSM
	 * call.
	 */
	private transient boolean fwsm_connected = false;

	// Execute Fwsm CLIs.

	public String[][] executeFwsmModuleCLIs(credInfo usercred, String ipaddress, DeviceContext dc, String slotno,
			Vector clis) {

		// printArray merges these tables into string rows; the loops below use column 0 as the
		// module type name and column 1 as the slot.
		int[] cardstatus = barr.getModuleStatus(dc);

		int[] moTypeval = barr.getModules(dc);

		int[][] moTypeidx = barr.getModuleIndex(dc);

		int[] modStatus = barr.getModuleStandbyStatus(dc);

		String[][] Details = barr.printArray(moTypeval, moTypeidx, modStatus, cardstatus);

		// One row: [0][0] receives the error text and [0][1] the command output, which stays null
		// when no commands are sent.
		String[][] messages = new String[1][2];

		try {

			bFSM = null;

			// bFSM is cleared first, so if the constructor throws it stays null and the disconnect
			// below is skipped.
			bFSM = new deviceFSM(ipaddress, usercred);

			for (int i = 0; i < Details.length; i++) {

				// Only the first row that names a supervisor and has "2" in column 3 is logged
				// into; the break ends the search.
				if (Details[i][0].indexOf("SUP") != -1 && Details[i][3].equals("2")) {

					connectSup(Details[i][0], Details[i][1]);

					break;
				}
			}

			// Error_Str is searched as a whole, so a supervisor failure recorded by an earlier
			// call on this instance also blocks blade work here.
			if (Error_Str.indexOf("Invalid Login Credentials for Sup Card") == -1) {

				fwsm_connected = false;

				for (int i = 0; i < Details.length; i++) {

					// Every FWSM row in the requested slot is connected, but the commands are sent
					// only once, after the loop, and only if the last blade login succeeded.
					if (Details[i][0].indexOf("FWSM") != -1 && Details[i][1].equals(slotno)) {

						String slotnum = Details[i][1];

						connectFWSM(Details[i][0], Details[i][1]);
					}

				}
				if (fwsm_connected)
					messages[0][1] = FWSMSendCli(clis);

			}

		} catch (Exception e) {
		}

		// Exceptions are swallowed by the empty catch above, so this text is still returned when
		// the work stops early.
		messages[0][0] = Error_Str;

		if (bFSM != null)
			bFSM.device.disconnect();

		return messages;
	}

	// Execute Csm CLIs.

	public String[][] executeCsmModuleCLIs(credInfo usercred, String ipaddress, DeviceContext dc, String slotno,
			Vector clis) {

		// Both slots are reset so that a slot from an earlier call cannot pick the MSFC address
		// when this call's supervisor login fails.
		sup_slot = "";

		msfc_slot = "";

		int[] cardstatus = barr.getModuleStatus(dc);

		int[] moTypeval = barr.getModules(dc);

		int[][] moTypeidx = barr.getModuleIndex(dc);

		int[] modStatus = barr.getModuleStandbyStatus(dc);

		String[][] Details = barr.printArray(moTypeval, moTypeidx, modStatus, cardstatus);

		String[][] messages = new String[1][2];

		try {

			bFSM = null;

			bFSM = new deviceFSM(ipaddress, usercred);

			for (int i = 0; i < Details.length; i++) {

				if (Details[i][0].indexOf("SUP") != -1 && Details[i][3].equals("2")) {

					connectSup(Details[i][0], Details[i][1]);

					break;
				}

			}

			if (Error_Str.indexOf("Invalid Login Credentials for Sup Card") == -1) {

				for (int i = 0; i < Details.length; i++) {

					// Each MSFC row triggers its own login attempt, all with the same msfc_slot.
					if (Details[i][0].indexOf("MSFC") != -1) {

						// The MSFC address comes from the supervisor slot. For example, supervisor
						// slot 5 gives "15" and slot 6 gives "16". Any other slot leaves msfc_slot
						// empty and the MSFC is not connected.
						if (sup_slot.equals("1") || sup_slot.equals("5") || sup_slot.equals("7")) {

							msfc_slot = "15";

						} else if (sup_slot.equals("2") || sup_slot.equals("6") || sup_slot.equals("8")) {

							msfc_slot = "16";
						}

						if (!msfc_slot.equals("")) {

							connectMSFC(sup_slot, Details[i][0], msfc_slot);
						}

					}
				}
				// Sent whenever the supervisor check passes, whether or not an MSFC login
				// succeeded.
				messages[0][1] = CSMSendCli(clis);

			}

		} catch (Exception e) {
		}

		messages[0][0] = Error_Str;

		if (bFSM != null)
			bFSM.device.disconnect();

		return messages;
	}

	/** Helper method to connect to Supervisor. */

	public void connectSup(String service, String slotnumber) throws Exception {

		// A local counter that hides the field of the same name; it allows three attempts.
		int retries = 3;

		while (retries > 0) {
			// Connect to the Supervisor Card.

			try {

				bFSM.executeFSM("SUP", slotnumber);

				// The slot is recorded only after executeFSM returns without an exception.
				sup_slot = slotnumber;

				break;

			}

			catch (java.io.IOException ex) {

				fail_flag = true;

				retries--;

				// The session is disconnected after I/O, timeout and other failures, but not after
				// a ConnectionFailureException.
				bFSM.device.disconnect();

				continue;

			}

			catch (com.cisco.nm.cvw.devapi.TimedOutException ex1) {

				fail_flag = true;

				retries--;

				bFSM.device.disconnect();

				continue;

			} catch (com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli.ConnectionFailureException ex1) {

				fail_flag = true;

				retries--;

				continue;

			}

			catch (Exception e) {

				fail_flag = true;

				retries--;

				bFSM.device.disconnect();

				continue;

			}
		}

		// Success breaks out with retries still at 1 or more, so 0 means all three attempts
		// failed; the execute methods search for this exact message.
		if (retries == 0) {

			Error_Str = Error_Str
					+ "Error: \n Invalid Login Credentials for Sup Card \n Please Enter login credentials at Device -> Login Credentials\n";
			return;
		}
	}

	/** Helper method to connect to FWSM. */

	public void connectFWSM(String service, String slotnumber) {

		int retries = 3;

		// Reset first so that a failed login leaves it false and executeFwsmModuleCLIs sends
		// nothing.
		fwsm_connected = false;

		while (retries > 0) {

			// Connect to the FWSM Card.

			try {

				bFSM.executeFSM("FWSM", slotnumber);

				fwsm_connected = true;

				break;

			}

			catch (java.io.IOException ex) {

				// Only the first failure, when retries is still 3, appends the message, so three
				// failures add one message rather than three.
				if (retries == 3) {

					Error_Str = Error_Str + " \n Invalid Login Credentials for Firewall Blade in Slot " + slotnumber
							+ "\n Please Enter login credentials at Device -> Login Credentials\n";

				}

				fail_flag = true;

				retries--;

				continue;

			}

			catch (com.cisco.nm.cvw.devapi.TimedOutException ex1) {

				if (retries == 3) {

					Error_Str = Error_Str + " \n Invalid Login Credentials for Firewall Blade in Slot " + slotnumber
							+ "\n Please Enter login credentials at Device -> Login Credentials\n";

				}
				fail_flag = true;

				retries--;

				continue;

			}

			catch (Exception e) {

				if (retries == 3) {

					Error_Str = Error_Str + " \n Invalid Login Credentials for Firewall Blade in Slot " + slotnumber
							+ "\n Please Enter login credentials at Device -> Login Credentials\n";

				}

				fail_flag = true;

				retries--;

				continue;

			}

		}

		try {

			if (retries == 0) {

				BufferedReader blines = null;

				String line = "";

				String tmp = "";

				// After three failures a bare carriage return probes the current prompt; the call
				// returns on the switch prompt, a "#" or a ">".
				blines = bFSM.device.sendCommand("\r", new String[] { "(enable)", "#", ">" });

				// The first line read is held in tmp and not used, as in every send in this class.
				tmp = blines.readLine();

				// Leave the blade prompt once, on the first non-empty line that is not the switch prompt.
				while ((line = blines.readLine()) != null) {
					if (line.length() > 0 && line.indexOf("(enable)") == -1) {

						blines = bFSM.device.sendCommand("exit\r", new String[] { "(enable)" });

						tmp = blines.readLine();

						break;
					}
				}
			}
		}

		catch (Exception e) {

		}
	}

	/** Helper method to send CLIs to FWSM . */

	public String FWSMSendCli(Vector clis) {

		String messg = "";
		try {
			BufferedReader blines = null;

			String line = "";

			String tmp = "";

			String cli = "";

			// Enters configuration mode once; each command in the loop then waits for the
			// "(config)#" prompt.
			blines = bFSM.device.sendCommand("conf t\r", new String[] { "(config)#" });
			tmp = blines.readLine();

			for (int i = 0; i < clis.size(); i++) {

				cli = (String) clis.get(i);

				blines = bFSM.device.sendCommand(cli + "\r", new String[] { "(config)#" });

				tmp = blines.readLine();

				while ((line = blines.readLine()) != null) {

					// A line is kept only if it is non-empty and has no "(config)#", "#", "Usage:"
					// or "SYS"; for example "ERROR: bad value" is kept and "fw(config)#" is
					// dropped.
					if ((line.indexOf("(config)#") == -1) && (line.indexOf("#") == -1)
							&& (line.indexOf("Usage:") == -1) && (line.length() > 0) && (line.indexOf("SYS") == -1)) {

						messg = messg + line + "\n";

					}

					// Reading stops at the first "Usage:" line, so nothing after it is collected
					// for that command.
					if (line.indexOf("Usage:") != -1)

						break;

				}

			}

			return messg;

		}

		catch (Exception e) {

		}

		// On an exception, the output gathered before the failure is still returned.
		return messg;

	}

	/** Helper method to send CLIs to CSM . */

	public String CSMSendCli(Vector clis) {

		String messg = "";

		try {

			BufferedReader blines = null;

			String line = "";

			String tmp = "";

			String cli = "";

			// "config" is also accepted as the prompt, and the filter tests "(config" without "#",
			// so submode prompts such as "(config-x)#" are dropped as well.
			blines = bFSM.device.sendCommand("conf t\r", new String[] { "(config)#", "config" });
			tmp = blines.readLine();

			for (int i = 0; i < clis.size(); i++) {

				cli = (String) clis.get(i);

				blines = bFSM.device.sendCommand(cli + "\r", new String[] { "(config)#", "config" });

				tmp = blines.readLine();

				while ((line = blines.readLine()) != null) {

					if ((line.indexOf("(config") == -1) && (line.indexOf("#") == -1)
							&& (line.indexOf("Usage:") == -1) && (line.indexOf("SYS") == -1) && (line.length() > 0)) {

						messg = messg + line + "\n";

					}

					if (line.indexOf("Usage:") != -1)

						break;

				}

			}

			return messg;

		}

		catch (Exception e) {

		}

		return messg;

	}

	/** Connects to the SUP Module and executes the CLIs on it. */

	public String[][] executeSupModuleCLIs(credInfo usercred, String ipaddress, DeviceContext dc, String slotno,
			Vector clis) {

		int[] cardstatus = barr.getModuleStatus(dc);

		int[] moTypeval = barr.getModules(dc);

		int[][] moTypeidx = barr.getModuleIndex(dc);

		int[] modStatus = barr.getModuleStandbyStatus(dc);

		String[][] Details = barr.printArray(moTypeval, moTypeidx, modStatus, cardstatus);

		String[][] messages = new String[1][2];

		try {

			bFSM = null;

			bFSM = new deviceFSM(ipaddress, usercred);

			// Unlike the blade methods, commands are sent even when the supervisor login failed.
			for (int i = 0; i < Details.length; i++) {

				if (Details[i][0].indexOf("SUP") != -1 && Details[i][3].equals("2")) {

					connectSup(Details[i][0], Details[i][1]);

					break;
				}

			}

			messages[0][1] = SupSendCli(clis);

		} catch (Exception e) {
		}

		messages[0][0] = Error_Str;

		if (bFSM != null)
			bFSM.device.disconnect();

		return messages;
	}

	/** Helper method to send CLIS to SUP Module. */

	public String SupSendCli(Vector clis) {

		String messg = "";

		try {

			BufferedReader blines = null;

			String line = "";

			String tmp = "";

			String cli = "";

			// No configuration mode here: each command waits for the "(enable)" prompt, and every
			// non-empty line without "(enable)" or "SYS" is kept, with no "Usage:" cutoff.
			for (int i = 0; i < clis.size(); i++) {

				cli = (String) clis.get(i);

				blines = bFSM.device.sendCommand(cli + "\r", new String[] { "(enable)" });

				tmp = blines.readLine();

				while ((line = blines.readLine()) != null) {

					if ((line.indexOf("(enable)") == -1) && (line.indexOf("SYS") == -1) && (line.length() > 0)) {

						messg = messg + line + "\n";

					}

				}

			}

			return messg;

		}

		catch (Exception e) {

		}

		return messg;

	}

	/** Helper method to connect to MSFC. */

	public void connectMSFC(String sup_slot, String service, String slotnumber) {

		String sno = "";

		// The error message below reports the supervisor slot, not the MSFC slot number passed in.
		sno = sup_slot;

		int retries = 3;

		while (retries > 0) {

			// Connect to the MSFC Card.

			try

			{

				// Nothing is recorded on success; the caller learns of failure only through
				// Error_Str.
				bFSM.executeFSM("MSFC", slotnumber);

				break;

			}

			catch (java.io.IOException ex) {

				if (retries == 3) {

					Error_Str = Error_Str + " \n Invalid Login Credentials for MSFC Blade in Slot " + sno
							+ "\n Please Enter login credentials at Device -> Login Credentials\n";

				}

				fail_flag = true;

				retries--;

				continue;

			}

			catch (com.cisco.nm.cvw.devapi.TimedOutException ex1) {

				if (retries == 3) {

					Error_Str = Error_Str + " \n Invalid Login Credentials for MSFC Blade in Slot " + sno
							+ "\n Please Enter login credentials at Device -> Login Credentials\n";

				}

				fail_flag = true;

				retries--;

				continue;

			}

			catch (Exception e) {

				if (retries == 3) {

					Error_Str = Error_Str + " \n Invalid Login Credentials for MSFC Blade in Slot " + sno
							+ "\n Please Enter login credentials at Device -> Login Credentials\n";

				}

				fail_flag = true;

				retries--;

				continue;

			}

		}

		try {

			// Same recovery as in connectFWSM: probe the prompt, then send one exit if the prompt
			// is not the switch prompt.
			if (retries == 0) {

				BufferedReader blines = null;

				String line = "";

				String tmp = "";

				blines = bFSM.device.sendCommand("\r", new String[] { "(enable)", "#", ">" });

				tmp = blines.readLine();

				// Leave the blade prompt once, on the first non-empty line that is not the switch prompt.
				while ((line = blines.readLine()) != null) {

					if (line.length() > 0 && line.indexOf("(enable)") == -1) {

						blines = bFSM.device.sendCommand("exit\r", new String[] { "(enable)" });

						tmp = blines.readLine();

						break;

					}
				}
			}
		}

		catch (Exception e) {

		}

	}

	/** Connects to the STE Module and executes the CLIs on it. */

	public String[][] executeSteModuleCLIs(credInfo usercred, String ipaddress, DeviceContext dc, String slotno,
			Vector clis) {

		int[] cardstatus = barr.getModuleStatus(dc);

		int[] moTypeval = barr.getModules(dc);

		int[][] moTypeidx = barr.getModuleIndex(dc);

		int[] modStatus = barr.getModuleStandbyStatus(dc);

		String[][] Details = barr.printArray(moTypeval, moTypeidx, modStatus, cardstatus);

		String[][] messages = new String[1][2];

		try {

			bFSM = null;

			bFSM = new deviceFSM(ipaddress, usercred);

			for (int i = 0; i < Details.length; i++) {

				// There is no break here, so every matching supervisor row is logged into in turn.
				if (Details[i][0].indexOf("SUP") != -1 && Details[i][3].equals("2")) {

					connectSup(Details[i][0], Details[i][1]);

				}

			}

			for (int i = 0; i < Details.length; i++) {

				// STE rows are chosen by column 4 rather than column 3, and every matching row is
				// connected.
				if (Details[i][0].indexOf("STE") != -1 && Details[i][4].equals("2")) {

					connectSTE(Details[i][0], Details[i][1]);

				}

			}

			// Commands are sent whatever the supervisor and STE login results were.
			messages[0][1] = STESendCli(clis);

		} catch (Exception e) {
		}

		messages[0][0] = Error_Str;

		if (bFSM != null)
			bFSM.device.disconnect();

		return messages;
	}

	/** Helper method to send CLIs to STE Module. */

	public String STESendCli(Vector clis) {

		String messg = "";

		try {

			BufferedReader blines = null;

			String line = "";

			String tmp = "";

			String cli = "";

			blines = bFSM.device.sendCommand("conf t\r", new String[] { "(config)#", "config" });
			tmp = blines.readLine();

			for (int i = 0; i < clis.size(); i++) {

				cli = (String) clis.get(i);

				blines = bFSM.device.sendCommand(cli + "\r", new String[] { "(config)#", "config" });

				tmp = blines.readLine();

				while ((line = blines.readLine()) != null) {

					if ((line.indexOf("(config") == -1) && (line.indexOf("#") == -1)
							&& (line.indexOf("Usage:") == -1) && (line.indexOf("SYS") == -1) && (line.length() > 0)) {

						messg = messg + line + "\n";

					}

					if (line.indexOf("Usage:") != -1)

						break;

				}

			}

			return messg;

		}

		catch (Exception e) {

		}

		return messg;
	}

	/** Helper method to connect to Ste. */

	public void connectSTE(String service, String slotnumber) {

		int retries = 3;

		while (retries > 0) {

			// Connect to the STE Card.

			try {

				// Success only breaks the loop; no flag is set.
				bFSM.executeFSM("STE", slotnumber);

				break;

			}

			catch (java.io.IOException ex) {

				fail_flag = true;

				retries--;

				continue;

			}

			catch (com.cisco.nm.cvw.devapi.TimedOutException ex1) {

				fail_flag = true;

				retries--;

				continue;

			}

			catch (Exception e) {

				fail_flag = true;

				retries--;

				continue;

			}
		}

		// Unlike connectFWSM and connectMSFC, the STE message is appended once, after all three
		// attempts fail, and starts with "Error:".
		if (retries == 0) {

			Error_Str = Error_Str + "Error: \n Invalid Login Credentials for SSL Blade in Slot " + slotnumber
					+ "\n Please Enterlogin credentials at Device -> Login Credentials\n";

		}

		try {

			// This is the same check as above, kept inside the try so that an exception while
			// sending the exit is swallowed.
			if (retries == 0) {

				BufferedReader blines = null;

				String line = "";

				String tmp = "";

				blines = bFSM.device.sendCommand("\r", new String[] { "(enable)", "#", ">" });

				tmp = blines.readLine();

				// Leave the blade prompt once, on the first non-empty line that is not the switch prompt.
				while ((line = blines.readLine()) != null) {

					if (line.length() > 0 && line.indexOf("(enable)") == -1) {

						blines = bFSM.device.sendCommand("exit\r", new String[] { "(enable)" });

						tmp = blines.readLine();

						break;

					}
				}
			}
		}

		catch (Exception e) {

		}
	}

}
