/*
 * Sends a get, a get-next and a second get to the host in args[0] for the variable names given
 * after it, then prints each result or its error status. Debug and packet debug output are turned
 * on before the MIB and communities load. All three requests are created before any result is
 * read, and each result is read in its own try so one failure does not stop the others.
 */
import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommunity;
import com.cisco.nm.lib.snmp.futureapi.SnmpFuture;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

/** An example that shows how to invoke the get methods of an SNMP agent.
*/
public class snmpget {
  static final String [] vlist = {"ifIndex",
					  "ifDescr",
					  "ifType",
					  "ifSpeed",
					  "ifAdminStatus",
					  "ifOperStatus"};


    public static void main(String[] args) {

        try {

	    SnmpMain.initializeSNMP(System.getProperties());
            
            SnmpDebug.setDebug(true);
	    SnmpDebug.setPktDebug(true);

	    SnmpMain.loadMib(".","mib.dat");
	    SnmpCommunity.loadCommunities("communities.dat"); 
            SnmpCommunity.addToTree(new 
                SnmpCommunity(args[0], "public","write")); 

            // Starts empty, so only the names from args[1] onward are requested; with no such
            // names the list stays empty.
            SnmpVarbindList v = new SnmpVarbindList();

            for (int i = 1 ; i < args.length; i++) {
                    v.addVariable(args[i]);
                }

	    SnmpFuture f = 
		SnmpCommand.snmpGetList(args[0], v);
            
            // The same list v is passed to all three requests.
            SnmpFuture f1 =
                SnmpCommand.snmpGetNextList(args[0], v);

            SnmpFuture f2 = 
                SnmpCommand.snmpGetList(args[0], v);

	    try { 
            SnmpVarbindList s = (SnmpVarbindList)f.value();
            System.err.println("result vbl = " + s.toString()); 
	    } catch (Exception e)  {
	    System.err.println("Error retrieving : " + f.errStatusToString());
            }

	    try {
            SnmpVarbindList s1 = (SnmpVarbindList)f1.value();
            System.err.println("result vbl = " + s1.toString());
	    } catch (Exception e) {
	    System.err.println("Error retrieving : " + f1.errStatusToString());
            }

            try { 
            SnmpVarbindList s2 = (SnmpVarbindList)f2.value();
            System.err.println("result vbl = " + s2.toString());
            } catch (Exception e) {
            System.err.println("Error retrieving : " + f2.errStatusToString());
            }


	    System.err.println("GetTable done......");
	    // Skipped when setup or request creation throws; the outer catch then prints the trace and
	    // main returns.
	    System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
