import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpIndex;
import com.cisco.nm.lib.snmp.lib.SnmpIndexException;
import com.cisco.nm.lib.snmp.lib.SnmpIndexInfo;
import com.cisco.nm.lib.snmp.lib.SnmpIndexList;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

/** An example of a "Sample Index" for table access
*/

public class TableIndex extends SnmpIndex {

	/**
	 * Shared template built once in the static block; stays null if construction fails, and the
	 * constructor then receives null.
	 */
	static SnmpIndexList _MyIndexList;
	/*******************************************************************
	  
	The following table should correspond to the index list described
	by the MIB.  It is used to validate the index of the table access
	method.
	
	For the MIB index, the order of the indices are:
	
	   1.  Year
	
	   2.  A relatively short octet as an atm address,
		   variable length.
	
	   3.  A relatively short octet that is a fixed-length
		   index ("short name")
	
	   4.  Day of the year
	
	   5.  An IP address
	
	   6.  An object identifier
	
	   7.  An implied octet string at the end of the index path
	*********************************************************************/

	static String _TableName = "DemoMibTable";
	static {
		try {
			_MyIndexList = new SnmpIndexList();
			// Position in the list is the index order; the trailing comments give each position
			// used by elementAt and getValueAt.
			_MyIndexList.addIndex(
				new SnmpIndexInfo(2)); //0
			_MyIndexList.addIndex(
				new SnmpIndexInfo(4)); //1
			_MyIndexList.addIndex(
				new SnmpIndexInfo(
					4,
					13)); //2
			_MyIndexList.addIndex(
				new SnmpIndexInfo(2)); //3
			_MyIndexList.addIndex(
				new SnmpIndexInfo(64)); //4
			_MyIndexList.addIndex(
				new SnmpIndexInfo(6)); //5
			// The implied index must come last, since it has no length prefix and runs to the end
			// of the index.
			_MyIndexList.addImpliedIndex(
				new SnmpIndexInfo(4)); //6
		} catch (SnmpIndexException e) {
			System.err.println(
				"Exception constructing template index list for table :"
					+ _TableName);
			e.printStackTrace();
		}
	}

	public TableIndex() throws SnmpIndexException {
		super(_MyIndexList);
	}

	String getAtmAddress() throws SnmpException {
		// Reads position 1, the variable-length octet string.
		SnmpOctet atm = (SnmpOctet) elementAt(1); // 1
		atm.getOctetValue();
		return atm.toHexString();
	}

	public String getFixedLenIndex() throws SnmpException {
		return elementAt(2).toString(); // 2
	}

	String getIpAddress() throws SnmpException {
		// Reads position 4, the element built from the 64 entry.
		return elementAt(4).toString(); // 4
	}

	String getOidBeast() throws SnmpException {
		return elementAt(5).toString(); // 5
	}

	int getTheDay() throws SnmpException {
		return getValueAt(3).getIntValue(); // 3
	}

	int getTheYear() throws SnmpException {
		return getValueAt(0).getIntValue(); // 0
	}

	public String getVariableLenIndex() throws SnmpException {
		return elementAt(1).toString(); // 1
	}

	// All seven index components are added.
	void setIndex(
		int year,
		SnmpOctet atmAddress,
		String fixedLenIndex,
		int day,
		SnmpIpAddress ipaddr,
		SnmpOid beast,
		SnmpOctet theEnd) {
		// Values must be added in the same order as the template positions 0 to 6.
		addValue(new SnmpInteger32(year)); //0
		addValue(atmAddress); // 1
		addValue(new SnmpOctet(fixedLenIndex)); //2
		addValue(new SnmpInteger32(day)); //3
		addValue(ipaddr); //4
		addValue(beast); //5
		addValue(theEnd); //6
	}
}
