/*
 * Fetches the rows of one SNMP table from a host and shows them on the console and in a simple
 * window. main checks for a host plus at least one column name, opens the window, loads the MIB
 * and community files, builds a varbind list from the column names, requests the table, then
 * prints each row and a values-only summary. All output goes through displayMessage, which shares
 * the static _Msg text area with initUI.
 */
import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommunity;
import com.cisco.nm.lib.snmp.futureapi.SnmpFuture;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.Enumeration;

public class SnmpGetTable {

	/**
	 * Stays null until initUI runs, so messages sent before that, such as the usage text, reach
	 * only the console.
	 */
	static TextArea _Msg;

	public static void displayMessage(String msg) {
		System.out.println(msg);
		if (_Msg != null) {
			_Msg.append(msg + "\n");
		}
	}

	public static void initSNMP() {
		try {
			SnmpMain.initializeSNMP();

			SnmpMain.loadMib(".", "snmpinfo.dat");
			SnmpCommunity.loadCommunities("communities.dat");
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Error initializing SNMP.......");
			// Exit status 9 marks a failed setup; the program stops before any request is built.
			System.exit(9);
		}
	}

	public static void initUI() {
		Frame f = new Frame("Snmp Example");
		f.setLayout(new BorderLayout());
		Container p = new Panel();
		f.add(p, BorderLayout.CENTER);
		_Msg = new TextArea("Message\n");
		p.setLayout(new BorderLayout());
		p.add(_Msg, BorderLayout.CENTER);
		f.setSize(400, 400);
		f.pack();
		f.show();
	}

	public static void main(String[] args) {
		if (args.length < 2) {
			displayMessage(
				"Usage : java SnmpGetTable <hostname-or-ipaddr> <list of columns of a single table>");
			return;
		}
		initUI();
		initSNMP();

		SnmpVarbindList vbl = null;
		// Declared outside the try so the catch can name args[i], the argument that addVariable
		// rejected.
		int i = 0;

		// Create an SNMP varbind list and fill it with the
		// variables given as command line parameters.
		try {
			vbl = new SnmpVarbindList();
			// Index 0 holds the host, so column names start at index 1.
			for (i = 1; i < args.length; i++) {
				vbl.addVariable(args[i]);
			}
		} catch (SnmpException e) {
			// A variable name given could not be resolved.
			displayMessage(
				"Error resolving variable : " + args[i]);
			e.printStackTrace();
			return;
		}

		SnmpFuture f = null;

		try {
			f = SnmpCommand.snmpGetTable(args[0], vbl);
			SnmpVarbindTable result = (SnmpVarbindTable) f.value();

			// Get an enumeration of the result vbl collected.
			Enumeration vbleList = result.elements();
			int count = 0;
			while (vbleList.hasMoreElements()) {
				// Incremented before printing, so the first row is shown as Row 1.
				count++;
				displayMessage("************** Row " + count + " **********");
				SnmpVarbindList resVbl =
					(SnmpVarbindList) vbleList.nextElement();
				displayMessage(resVbl.toString());
			}
			displayMessage("------------------------------------------------");
			displayMessage("\n\n\nSummary of values only : \n");
			displayMessage(result.vbTableToString());
			displayMessage("\n\n DONE........");
		} catch (Exception e1) {
			// A null future means snmpGetTable itself threw; otherwise the future's error status
			// explains the failure.
			if (f != null) {
				displayMessage(
					"Table retrieval failed because : "
						+ f.errStatusToString());
			} else {
				displayMessage("Error creating a SNMP request...");
			}
			e1.printStackTrace();
		}

	}
}
