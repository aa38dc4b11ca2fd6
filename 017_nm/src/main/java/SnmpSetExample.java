import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommunity;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpVar;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;

/**
*This class demostrates how to implement a SNMP Set Operation in Java.
*<br>
*The program uses a single Class(<B>SnmpSetExample</B>) which extends Panel
*to implement the Set operation in the <B>simpleSnmpSet</B> method.
**/
public class SnmpSetExample extends Panel {

	/**
	 * Fixed target host used by init(); main never reads a host from the command line.
	 */
	public static String hostName = "172.20.4.10";
	TextArea _msg;

	public void displayMessage(String msg) {
		System.out.println(msg);

		// initUI must run first, otherwise _msg is null and this throws.
		_msg.append(msg + "\n");
	}

	/** Inits UI, loads the MIB and communities, displays messages
	*and calls the Snmp Set operation.
        **/
	public void init() {
		initUI();
		displayMessage("Initing the SNMP Operations");
		// Errors here are only printed, so the set below still runs and reports its own failure.
		initSnmp();
		displayMessage("Initing Done");
		simpleSnmpSet(hostName);
	}

	/**Calls the SnmpMain initializeSNMP method, loads the MIB and
	*community files, and registers the read and write communities
	*for the host.
        */
	public void initSnmp() {
		try {
			SnmpMain.initializeSNMP();
			SnmpMain.loadMib(".", "mib.dat");
			SnmpCommunity.loadCommunities("communities.dat");
			// Registers read and write community strings for hostName so the set can use write
			// access.
			SnmpCommunity.addToTree(
				new SnmpCommunity(hostName, "public", "WRITE_COMMUNITY"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**Creates TextArea and LayOut to The UI                          
	**/
	public void initUI() {
		_msg = new TextArea("Message\n");
		setLayout(new BorderLayout());
		add(_msg, BorderLayout.CENTER);
	}

	/**Creates the frame and Initialises SnmpSetExample Object
	**/
	public static void main(String args[]) {
		Frame f = new Frame("Snmp Example");
		SnmpSetExample app = new SnmpSetExample();
		f.setLayout(new BorderLayout());
		f.add(app, BorderLayout.CENTER);
		// init() runs before the frame is shown, so the set completes before the window appears.
		app.init();
		f.setSize(400, 400);
		f.pack();
		f.show();
	}

	/** This method demonstrates how to do a SNMP Set operation.<BR>
        *Sets the sysContact value to a new contact string.<BR>
        *First create a SnmpVar object using sysContact<BR>
        *The addInstance method to this object so that it is a scalar object i.e Instance Value is set to 0<BR>
        *Finally we create a SnmpOctet Object that will have the payload
        *then set this to the octetValue of the SnmpVar object<BR>
        *After that we perform the set operation using snmpSet method<BR>
        *To correctly perform a set operation, the we must have
        *<b>WRITE</B><br>permissions to the variable
        */
	public void simpleSnmpSet(String host) {
		try {
			String name = "sysContact";
			displayMessage("This Application changes the SysContact of");
			displayMessage("172.20.4.10 to tlopez x55501");
			SnmpVar nv = new SnmpVar("sysContact");
			// Instance 0 addresses the scalar object sysContact.0.
			nv.addInstance(0);
			nv.setOctetValue(new SnmpOctet("tlopez x55501"));
			displayMessage("Performing Set operation...");
			// value() blocks until the agent replies; a rejected set arrives as SnmpException.
			SnmpVar v = (SnmpVar) SnmpCommand.snmpSet(host, nv).value();
		} catch (SnmpException e) {
			displayMessage(
				"Set Failed Exception:" + e.getMessage());
			return;
		}
		// Reached only when value() returned without throwing.
		displayMessage("Set operation successful...");
	}

}
