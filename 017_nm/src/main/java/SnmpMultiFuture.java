/*
 * Sends five SNMP requests to the host in args[0], then collects their results: two table
 * retrievals of the same columns, one get-next and two gets for fixed instances. The columns are
 * the six names in vlist plus any names given after the host. Every request is created before any
 * result is read, and each result is read in its own try, so one failed request prints its error
 * status and the rest still report.
 */
import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommunity;
import com.cisco.nm.lib.snmp.futureapi.SnmpFuture;
import com.cisco.nm.lib.snmp.futureapi.SnmpTableFuture;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;

/** An example that shows how multiple snmp requests can be generated.
*/

public class SnmpMultiFuture {

	static final String[] vlist =
		{
			"ifIndex",
			"ifDescr",
			"ifType",
			"ifSpeed",
			"ifAdminStatus",
			"ifOperStatus" };


	public static void main(String[] args) {

		try {

			SnmpMain.initializeSNMP(System.getProperties());

			SnmpMain.loadMib(".", "mib.dat");
			SnmpCommunity.loadCommunities("communities.dat");

			// Add another community for writing
			SnmpCommunity.addToTree(
				new SnmpCommunity(args[0], "public", "write"));

			SnmpVarbindList v = new SnmpVarbindList(vlist);
			for (int i = 1; i < args.length; i++) {
				v.addVariable(args[i]);
			}

			SnmpTableFuture g = SnmpCommand.snmpGetTable(args[0], v);
			SnmpTableFuture g1 = SnmpCommand.snmpGetTable(args[0], v);
			SnmpVarbindList v1 = v.cloneWithoutValue();
			// v1 is taken afresh from v before each addInstance, so instances 2, 5 and 500 are
			// each added to a copy taken from v rather than piling onto one list.
			v1.addInstance(2);
			SnmpFuture f = SnmpCommand.snmpGetNextList(args[0], v1);

			v1 = v.cloneWithoutValue();
			v1.addInstance(5);

			SnmpFuture f1 = SnmpCommand.snmpGetList(args[0], v1);

			v1 = v.cloneWithoutValue();
			v1.addInstance(500);
			SnmpFuture f2 = SnmpCommand.snmpGetList(args[0], v1);

			try {
				SnmpVarbindTable t = (SnmpVarbindTable) g.value();
				System.err.println(
					"result vbl = " + t.vbTableToString());

			} catch (Exception e) {
				System.err.println(
					"Error retrieving : " + g.errStatusToString());
			}

			try {
				SnmpVarbindList s = (SnmpVarbindList) f.value();
				System.err.println("result vbl = " + s.toString());
			} catch (Exception e) {
				System.err.println(
					"Error retrieving : " + f.errStatusToString());
			}

			try {
				SnmpVarbindList s1 = (SnmpVarbindList) f1.value();
				System.err.println("result vbl = " + s1.toString());
			} catch (Exception e) {
				System.err.println(
					"Error retrieving : " + f1.errStatusToString());
			}

			try {
				SnmpVarbindList s2 = (SnmpVarbindList) f2.value();
				System.err.println("result vbl = " + s2.toString());
			} catch (Exception e) {
				System.err.println(
					"Error retrieving : " + f2.errStatusToString());
			}

			try {
				// g1 is read last although it was issued second, after the three list requests.
				SnmpVarbindTable t1 = (SnmpVarbindTable) g1.value();
				System.err.println(
					"result vbl = " + t1.vbTableToString());
			} catch (Exception e) {
				System.err.println(
					"Error retrieving : " + g1.errStatusToString());
			}

			System.err.println("GetTable done......");
			// Reached only when setup and request creation succeed; an exception there lands in
			// the outer catch, which prints the trace and returns without calling exit.
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
