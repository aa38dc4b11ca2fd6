/*
 * Rejects probe expect-status ranges that would overlap ranges already stored. validate first
 * collects the min and max of each current row into two parallel vectors. It then checks each new
 * or modified row that is not being destroyed against those ranges and throws ValidateException on
 * the first overlap.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.util.TableValidatorIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Iterator;
import java.util.Vector;

public class ProbeExpectStatusValidator implements TableValidatorIf, VCServiceConstants {
    
	public void setup(String[] tableName, String argument) {
	}

	public void validate(String tableName, DataTable newTable, DataTable curTable)
			throws ValidateException {
		
		Vector rangeList = new Vector();
		Vector rowIdList = new Vector();
		String rowId;
		Integer range[];
		
		// If either table is missing or empty, nothing is checked, and that includes the first row
		// added while the current table is empty.
		if (newTable == null || newTable.size() == 0 || curTable == null || curTable.size() == 0) {
            return;
		}
		
		// Create list of tuples defining where there are configured probe expected status ranges

 		Iterator itr = curTable.getRowIndexes().iterator();
		while (itr.hasNext()) {
			rowId = (String)itr.next();
			
			// Both columns are parsed as decimal integers; a null or non-numeric value makes
			// Integer.valueOf throw NumberFormatException, which is not a ValidateException.
			int expectstatusmin = Integer.valueOf((String)curTable.getRowColumn(rowId, "Expectstatusmin")).intValue();
			int expectstatusmax = Integer.valueOf((String)curTable.getRowColumn(rowId, "Expectstatusmax")).intValue();
			range = new Integer[] { expectstatusmin, expectstatusmax };
			rangeList.add(range);
			// Index ix of rowIdList names the row that index ix of rangeList came from; the update
			// skip below relies on this pairing.
			rowIdList.add(rowId);
		}

		// Check the entries being added or modified

		itr = newTable.getRowIndexes().iterator();
		while (itr.hasNext()) {
			rowId = (String)itr.next();
			
			boolean update = false;
			// row status 1 marks a row being destroyed
			if (newTable.getRowStatus(rowId) != 1)
			{
                String min = (String)newTable.getRowColumn(rowId, "Expectstatusmin");
                String max = (String)newTable.getRowColumn(rowId, "Expectstatusmax");

				int expectstatusmin;
				int expectstatusmax;
				
                // a row already in the current table is being modified
                if (curTable.getRowStatus(rowId) != -1)
    				update = true;
          
                // A modified row may carry only the changed column, so a null here falls back to
                // the stored value of the same row.
                if (min == null) {
                	String current = (String)curTable.getRowColumn(rowId, "Expectstatusmin");
                	expectstatusmin = Integer.valueOf(current).intValue();
                } else {
                	expectstatusmin = Integer.valueOf(min).intValue();
                }
                if (max == null) {
                	String current = (String)curTable.getRowColumn(rowId, "Expectstatusmax");
                	expectstatusmax = Integer.valueOf(current).intValue();
                } else {
                	expectstatusmax = Integer.valueOf(max).intValue();
                } // end else
                
                // An updated entry is not checked against its own current range

    			for (int ix = 0; ix < rangeList.size(); ix++) {
    				// Only an update skips its own stored range, so changing [200,299] to
    				// [200,350] is not rejected for overlapping its old self.
    				if (update && rowId.equals(rowIdList.elementAt(ix)))
    					continue;
    				
    				range = (Integer[])rangeList.elementAt(ix);
   					// Inclusive overlap test: new [200,299] against stored [250,400] fails because
   					// 200 <= 400 and 299 >= 250, while [200,299] against [300,399] passes because
   					// 299 < 300.
   					if (expectstatusmin <= range[1].intValue() && expectstatusmax >= range[0].intValue()) {
   						throw new ValidateException("The " + 
   								(update ? "updated" : "new") + 
   								" expect status[" + expectstatusmin + "," + expectstatusmax + "] shall not overlap " +
   								"with the existing expect status[" + range[0] + "," + range[1] + "]");
   					}
   				} // end for

			} // end if
		} // end while
		

	} 
}
