/*
 * Rejects ICMP object-group entries that repeat. A key string is built from each row's ICMP type,
 * operator and message codes, first for the current rows and then for the new rows. The first key
 * already seen throws ValidateException.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.util.TableValidatorIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Iterator;
import java.util.Vector;

public class OGICMPTableValidator implements TableValidatorIf, VCServiceConstants
{
	@Override
	public void setup(String[] tableName, String argument) {}
	
	
	@Override
	public void validate(String tableName, DataTable newTable, DataTable curTable) 
		throws ValidateException 
	{
		// Nothing is checked unless the new table has rows; a missing current table contributes
		// no rows.
		if (newTable == null || newTable.size() == 0) {
			return ;
		}
	
		// v holds keys from both passes. A new row that matches a current row fails, and so do two
		// equal rows within either table.
		Vector v = new Vector();
		Iterator itr = (curTable == null ? new Vector().iterator() : curTable.getRowIndexes().iterator());
		while(itr.hasNext()) {
			String rowId = (String)itr.next();
			// curTable is read only when it is non-null, because a null table gives the empty
			// iterator above.
			String type = (String)curTable.getRowColumn(rowId, "Icmptype");
			String op = (String)curTable.getRowColumn(rowId, "Operator");
			String code = (String)curTable.getRowColumn(rowId, "Messagecode");
			String code1 = (String)curTable.getRowColumn(rowId, "Messagecode1");
			String code2 = (String)curTable.getRowColumn(rowId, "Messagecode2");
			
			// Example: type "echo", operator "range", codes "0" and "5" give "echo*range*0*5*".
			// With no operator the key is just "echo*". A null column value appears as the text
			// "null".
			String s = type + "*";
			if (op != null && op.length() > 0) {
				if (op.equalsIgnoreCase("range") )
					s = s + op + "*" + code1 + "*" + code2 + "*";
				else
					s = s + op + "*" + code + "*";
			}
			
			System.out.println("Generated key entry is:" + s);
			System.out.println("vector v contains::" + v);
			if (v.contains(s)) {
				throw new ValidateException("Row entry already exists. Please edit values and try again.");
			} else {
				v.add(s);
			}
				
		}
		
		// The new rows are checked against the same v, which already holds every current key.
		itr = newTable.getRowIndexes().iterator();
		while(itr.hasNext()) {
			String rowId = (String)itr.next();
			String type = (String)newTable.getRowColumn(rowId, "Icmptype");
			String op = (String)newTable.getRowColumn(rowId, "Operator");
			String code = (String)newTable.getRowColumn(rowId, "Messagecode");
			String code1 = (String)newTable.getRowColumn(rowId, "Messagecode1");
			String code2 = (String)newTable.getRowColumn(rowId, "Messagecode2");
			
			String s = type + "*";
			if (op != null && op.length() > 0) {
				if (op.equalsIgnoreCase("range") )
					s = s + op + "*" + code1 + "*" + code2 + "*";
				else
					s = s + op + "*" + code + "*";
			}
			
			System.out.println("Generated key entry is:" + s);
			System.out.println("vector v contains::" + v);
			if (v.contains(s)) {
				throw new ValidateException("Row entry already exists. Please edit values and try again.");
			} else {
				v.add(s);
			}
				
		}
	}
}
