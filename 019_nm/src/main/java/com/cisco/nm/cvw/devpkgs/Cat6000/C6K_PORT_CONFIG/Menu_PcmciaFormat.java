/*
 * Builds a one-item menu that formats a flash device over SNMP. The constructor reads the device
 * name for the given index and draws a random serial number. The Format item checks for read-only
 * mode, confirms with the user, re-reads an empty name, draws a fresh serial number, and passes
 * three ciscoFlashMiscOp variables to setMibVar. setMibVar sends them in one set, then reads the
 * status row whose instance is the serNum field, so that field links the set to the status read.
 * When that read succeeds, the outcome is reported by throwing a DevApiException carrying the
 * result text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import java.util.Arrays;
import java.util.Random;

public class Menu_PcmciaFormat extends MenuDD implements GeneratedIf {
	private final static boolean isADP = false;

	/**
	 * Flash device index, used as the instance suffix when reading ciscoFlashDeviceName.
	 */
	public int pcmcia;

	/**
	 * Device name read at construction, or the empty string when that read failed; the Format
	 * action retries the read when it finds it empty.
	 */
	public String devName;

	/**
	 * Row instance for the ciscoFlashMiscOp variables. It is replaced before each format and read
	 * again by setMibVar to build the status variable name.
	 */
	public int serNum;

	public Menu_PcmciaFormat(DeviceContext dc, int pcmciaIndex) throws Exception {
		super(dc);
		pcmcia = pcmciaIndex;
		_descriptor = Descriptor._Object;

		devName = getciscoFlashDeviceName(pcmcia);
		serNum = getSerNum();
		MenuItemDD formatItem;

		formatItem = new MenuItemDD(this, "", "Format") {
			protected void m$action() throws Exception {
				// In read-only mode no SNMP request is sent and a message box is shown instead.
				if (!Device.isReadOnly()) {
					int choice = Prompt.showConfirmBox("CiscoView", "Format the PCMCIA Card?\n"
							+ "All the files will be permanatly erased!!",
							0, 3);
					// A choice of 1 returns without touching the device; any other value goes on
					// to the format.
					if (choice == 1) {
						return;
					}
					// An empty name means the earlier read failed, so it is read once more before
					// the action gives up with an error.
					if ("".equals(devName)) {
						devName = getciscoFlashDeviceName(pcmcia);
					}
					if ("".equals(devName)) {
						DevApiException nameEx = new DevApiException(
								"Flash Format: Unable to read the flash device name");
						nameEx.setPresentation((byte) 2);
						throw (nameEx);
					}
					// A fresh serial number is drawn for each format, and setMibVar later reads
					// the status under this same field value.
					serNum = getSerNum();
					try {
						// All three names share serNum as their instance; with serNum 42 the first
						// is "ciscoFlashMiscOpCommand.42".
						String[] mibNames = {
								new StringBuffer().append("ciscoFlashMiscOpCommand.")
										.append(serNum).toString(),
								new StringBuffer().append("ciscoFlashMiscOpDestinationName.")
										.append(serNum).toString(),
								new StringBuffer().append("ciscoFlashMiscOpEntryStatus.")
										.append(serNum).toString()
						};
						// Values pair with mibNames by position: 6 for the command, the device
						// name plus a colon for the destination (a name "disk0" becomes "disk0:"),
						// and 4 for the entry status.
						Object[] val = {
								new Integer(6),
								new StringBuffer().append(devName).append(":").toString(),
								new Integer(4)
						};
						setMibVar(mibNames, val);
					} catch (DevApiException ex) {
						throw ex;
					}
				} else {
					Prompt.showMessageBox(
							"CiscoView",
							"This facility not allowed in Guest Login. Please login as Administrator",
							2);
				}
			}
		};
		h$setItems(new MenuItemDD[]{formatItem});
	}

	/**
	 * Reads ciscoFlashDeviceName.<pcmcia> with an SNMP get. Any exception is printed to standard
	 * output and turned into an empty string, so callers test for "" instead of catching.
	 */
	public String getciscoFlashDeviceName(int pcmcia) {
		String mibName = new StringBuffer()
				.append("ciscoFlashDeviceName.")
				.append(pcmcia)
				.toString();
		try {
			SnmpResult result = Snmp.snmpGet(dc(), mibName);
			return (result.stringVal());
		} catch (Exception ex) {
			System.out.println(new StringBuffer()
					.append("Exception in getModuleSwVersion - ")
					.append(ex.getMessage()).toString());
			return ("");
		}
	}

	/**
	 * Seeds a new Random with the current time and takes one nextInt; a negative draw is negated
	 * before it is returned.
	 */
	int getSerNum() {
		int serNum = (new Random(System.currentTimeMillis())).nextInt();
		if (serNum < 0) {
			serNum = -serNum;
		}
		return (serNum);
	}

	/**
	 * Sends every name/value pair in a single snmpSet. A nonzero errStatus becomes a
	 * DevApiException naming the variables, with specific wording for statuses 2, 5 and 17 and
	 * SnmpDebug's text for any other status. It then reads the operation status for serNum. An
	 * SnmpException from either call becomes a generic "Set fail!" DevApiException.
	 */
	void setMibVar(String mibVar[], Object[] val) throws DevApiException {
		try {
			SnmpResult res = snmpSet(mibVar, val);
			int status = res.errStatus();

			if (status != 0) {

				String msg =
						new StringBuffer().append("Failed to set ").append(Arrays.toString(mibVar))
								.append(". Status=")
								.append(SnmpDebug.snmpErrorToString(status)).toString();
				switch (status) {
				case 2: // noSuchName
					msg = new StringBuffer().append("Set failed due to noSuchName for ")
							.append(Arrays.toString(mibVar))
							.toString();
					break;
				case 5: // genErr
					msg = new StringBuffer().append("Set failed due to snmpRspGenErr for ")
							.append(Arrays.toString(mibVar)).toString();
					break;
				case 17:
					msg = new StringBuffer().append("Set failed due to snmpRspNotWritable for ")
							.append(Arrays.toString(mibVar)).toString();
					break;
				default:
					break;
				}
				DevApiException ex = new DevApiException(msg);
				ex.setPresentation((byte) 2);
				throw (ex);
			}


			// The status instance comes from the serNum field, not from mibVar, so callers must
			// set serNum to the instance used in mibVar before calling.
			res =
					snmpGet(new StringBuffer().append("ciscoFlashMiscOpStatus.").append(serNum)
							.toString());

			// the operation result is reported to the user through the exception
			status = res.errStatus();
			// Only a successful status read produces a message; if this get reports an error
			// status, the method returns normally and the user sees nothing.
			if (status == 0) {
				int intVal = res.intVal();
				String msg = "Flash Format: ";

				// Each status code maps to a fixed text, so 5 gives "Flash Format: Device is busy.
				// Please try later" and anything outside 1 to 15 gives "Unknown error". Success
				// codes 1 and 2 are thrown too, so every reported outcome reaches the caller as an
				// exception.
				switch (intVal) {
				case 1: // Op in Progress
					msg = new StringBuffer().append(msg).append("Format request successfull.")
							.toString();
					break;
				case 2:
					msg = new StringBuffer().append(msg).append("Format completed successfully.")
							.toString();
					break;
				case 3: // Invalid Op
					msg = new StringBuffer().append(msg).append("Invalid operation")
							.toString();
					break;
				case 4: // Invalid Dest Name
					msg = new StringBuffer().append(msg).append("Invalid destination name")
							.toString();
					break;
				case 5: // Device is busy
					msg = new StringBuffer().append(msg).append("Device is busy. Please try later")
							.toString();
					break;
				case 6:
					msg = new StringBuffer().append(msg).append("Error opening device")
							.toString();
					break;
				case 7: // Device Prog Error
					msg = new StringBuffer().append(msg).append("Flash device not programmable")
							.toString();
					break;
				case 8:
					msg = new StringBuffer().append(msg).append("Unable to open file")
							.toString();
					break;
				case 9:
					msg = new StringBuffer().append(msg).append("Unable to delete file")
							.toString();
					break;
				case 10:
					msg = new StringBuffer().append(msg).append("File Checksum error")
							.toString();
					break;
				case 11:
					msg = new StringBuffer().append(msg).append("No Memory left")
							.toString();
					break;
				case 12:
					msg = new StringBuffer().append(msg).append("Unknown Failure")
							.toString();
					break;
				case 13:
					msg = new StringBuffer().append(msg).append("Squeeze Failure")
							.toString();
					break;
				case 14:
					msg = new StringBuffer().append(msg).append("No Such File")
							.toString();
					break;
				case 15:
					msg = new StringBuffer().append(msg).append("Format operation failed")
							.toString();
					break;
				default:
					msg = new StringBuffer().append(msg).append("Unknown error")
							.toString();
					break;
				} // switch
				DevApiException ex = new DevApiException(msg);
				ex.setPresentation((byte) 2);
				throw (ex);
			}
		} catch (SnmpException snmpEx) {
			String msg =
					new StringBuffer().append("Set fail! unable to set ").append(Arrays.toString(mibVar))
							.toString();
			DevApiException ex = new DevApiException(msg);
			ex.setPresentation((byte) 2);
			throw (ex);
		}
	}
}
