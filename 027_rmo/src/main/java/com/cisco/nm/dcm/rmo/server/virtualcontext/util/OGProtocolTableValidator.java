/*
 * Rejects protocol object-group entries that repeat. For each row, the key combines the object
 * group id, the protocol, an optional source-port part and an optional destination-port part.
 * Current rows are keyed first, then new rows, all into one list. The first key already present
 * throws ValidateException. A missing current table is skipped through an empty iterator.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.util.TableValidatorIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Iterator;
import java.util.Vector;

public class OGProtocolTableValidator implements TableValidatorIf, VCServiceConstants
{
	@Override
	public void setup(String[] tableName, String argument) {}
	
	
	@Override
	public void validate(String tableName, DataTable newTable, DataTable curTable) 
		throws ValidateException 
	{
		// The check is skipped when the new table has no rows; a missing current table is
		// treated as empty.
		if (newTable == null || newTable.size() == 0) {
			return ;
		}
	
		// v is shared by both passes. A new row equal to a current row fails, and so do two equal
		// rows within either table.
		Vector v = new Vector();
		Iterator itr = (curTable == null) ? new Vector().iterator() : curTable.getRowIndexes().iterator();
		while(itr.hasNext()) {
			String rowId = (String)itr.next();
			String prot = (String)curTable.getRowColumn(rowId, "Protocol");
			String srcop = (String)curTable.getRowColumn(rowId, "Sourceoperator");
			String srcport = (String)curTable.getRowColumn(rowId, "Sourceport");
			String srcminport = (String)curTable.getRowColumn(rowId, "Sourceminport");
			String srcmaxport = (String)curTable.getRowColumn(rowId, "Sourcemaxport");
			String op = (String)curTable.getRowColumn(rowId, "Operator");
			String port = (String)curTable.getRowColumn(rowId, "Portstr");
			String port1 = (String)curTable.getRowColumn(rowId, "Port1");
			String port2 = (String)curTable.getRowColumn(rowId, "Port2");
			String ogid = (String)curTable.getRowColumn(rowId, "Objectgroupid");
			
			// Starting with Objectgroupid means equal rows in different object groups get
			// different keys.
			String s = ogid + "*" +prot + "*";
			// Example: ogid "og1", protocol "tcp", source operator "eq", source port "80" and no
			// destination operator give "og1*tcp*source*eq*80*". A range source operator uses the
			// min and max ports instead of Sourceport.
			if (srcop != null && srcop.length() > 0) {
				if (srcop.equalsIgnoreCase("range") )
					s = s + "source" + "*" + srcop + "*" + srcminport + "*" + srcmaxport + "*";
				else
					s = s + "source" + "*" + srcop + "*" + srcport + "*";
			}
			// The destination part has no "source" marker, so "og1*tcp*eq*80*" (destination) and
			// "og1*tcp*source*eq*80*" (source) count as different rows. A range operator takes
			// Port1 and Port2; any other non-empty operator takes Portstr.
			if (op != null && op.length() > 0) {
				if (op.equalsIgnoreCase("range") )
					s = s + op + "*" + port1 + "*" + port2 + "*";
				else
					s = s + op + "*" + port + "*";
			}
			
			if (v.contains(s)) {
				throw new ValidateException("Row entry already exists. Please edit values and try again.");
			} else {
				v.add(s);
			}
				
		}
		
		// The new rows are keyed the same way and checked against v, which already holds every
		// current key.
		itr = newTable.getRowIndexes().iterator();
		while(itr.hasNext()) {
			String rowId = (String)itr.next();
			
			String prot = (String)newTable.getRowColumn(rowId, "Protocol");
			String srcop = (String)newTable.getRowColumn(rowId, "Sourceoperator");
			String srcport = (String)newTable.getRowColumn(rowId, "Sourceport");
			String srcminport = (String)newTable.getRowColumn(rowId, "Sourceminport");
			String srcmaxport = (String)newTable.getRowColumn(rowId, "Sourcemaxport");
			String op = (String)newTable.getRowColumn(rowId, "Operator");
			String port = (String)newTable.getRowColumn(rowId, "Portstr");
			String port1 = (String)newTable.getRowColumn(rowId, "Port1");
			String port2 = (String)newTable.getRowColumn(rowId, "Port2");
			String ogid = (String)newTable.getRowColumn(rowId, "Objectgroupid");
			
			String s = ogid + "*" +prot + "*";
			if (srcop != null && srcop.length() > 0) {
				if (srcop.equalsIgnoreCase("range") )
					s = s + "source" + "*" + srcop + "*" + srcminport + "*" + srcmaxport + "*";
				else
					s = s + "source" + "*" + srcop + "*" + srcport + "*";
			}
			if (op != null && op.length() > 0) {
				if (op.equalsIgnoreCase("range") )
					s = s + op + "*" + port1 + "*" + port2 + "*";
				else
					s = s + op + "*" + port + "*";
			}
			// Null column values become the text "null" in the key, so two rows that both lack the
			// same value still collide.
			if (v.contains(s)) {
				throw new ValidateException("Row entry already exists. Please edit values and try again.");
			} else {
				v.add(s);
			}
				
		}
	}
}
