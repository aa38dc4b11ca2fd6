package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.util.TableValidatorIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Rejects new return-code ranges that overlap stored ranges or each other.
 */
public class RetCodeMapValidator implements TableValidatorIf, VCServiceConstants {
    
	public void setup(String[] tableName, String argument) {
	}

	public void validate(String tableName, DataTable newTable, DataTable curTable)
			throws ValidateException {
		
		if (newTable == null || newTable.size() == 0) {
            return;
		}
		
		HashMap<String, Integer[]> rangeMap = new HashMap<String, Integer[]>();
		
		/**
		 * Populate the existing ranges into the hash map. Validation will happen between
		 * the new entries (in 'newTable') and the current DB entries (in 'curTable').
		 */
		if (curTable != null && curTable.size() > 0) {
			Iterator itr = curTable.getRowIndexes().iterator();
			while (itr.hasNext()) {
				String rowId = (String)itr.next();
				
				Integer[] range = new Integer[2];
				try {
					range[0] = Integer.valueOf((String)curTable.getRowColumn(rowId, "Lowest"));
					range[1] = Integer.valueOf((String)curTable.getRowColumn(rowId, "Highest"));
					rangeMap.put(rowId, range);
				} catch (NumberFormatException ex) {
					// A stored non-numeric bound fails the whole validation, not just that row.
					throw new ValidateException("Invalid code format: " + ex.getMessage());
				}
			}
		}

		/**
		 * Check the entries being added or modified
		 */
		Iterator itr = newTable.getRowIndexes().iterator();
		while (itr.hasNext()) {
			String rowId = (String)itr.next();
			
			/**
			 * Entries already present in the current table are skipped.
			 */
			if (rangeMap.containsKey(rowId)) {
				continue;
			}
			
			Integer[] range = new Integer[2];
			try {
				range[0] = Integer.valueOf((String)newTable.getRowColumn(rowId, "Lowest"));
				range[1] = Integer.valueOf((String)newTable.getRowColumn(rowId, "Highest"));
				this.checkOverlapRange(rangeMap, range[0], range[1]);
				// The accepted new range is added to the map, so later new rows in the same batch
				// are checked against it as well.
				rangeMap.put(rowId, range);
			} catch (NumberFormatException ex) {
				throw new ValidateException("Invalid code format: " + ex.getMessage());
			}
		} 
	}
	
	/**
	 * Checks the code range (i.e. lowerCode, highCode) against the entries in 'rangeMap'
	 * and determines if the range is invalid or overlaps an existing range.
	 * 
	 * @throws ValidateException
	 */
	private void checkOverlapRange(HashMap<String, Integer[]> rangeMap, Integer lowerCode, 
			Integer highCode) throws ValidateException {

		// A range with lowest above highest, like 500 to 400, is rejected before the overlap test.
		if (lowerCode.intValue() > highCode.intValue()) {
			throw new ValidateException("Invalid range: lowest cannot be greater than highest");
		}

		/**
		 * Check if the new range overlaps with one of the ranges which
		 * are already configured/defined in 'rangeMap'. If they do, reject this
		 * as an overlap.
		 */
		for (Integer[] range : rangeMap.values()) {
			// The first two tests catch either endpoint lying inside an existing range. For
			// example, 250 to 350 hits the existing range 300 to 400 through its high end.
			if (lowerCode.intValue() >= range[0].intValue() && lowerCode.intValue() <= range[1].intValue()) {
				throw new ValidateException("The code <" + lowerCode + "> is overlapping " +
						"with the range <" + range[0] + '-' + range[1] + ">.");
			}
			
			if (highCode.intValue() >= range[0].intValue() && highCode.intValue() <= range[1].intValue()) {
				throw new ValidateException("The code <" + highCode + "> is overlapping " +
						"with the range <" + range[0] + '-' + range[1] + ">.");
			}

			// the new range fully encloses an existing range
			if (lowerCode.intValue() < range[0].intValue() && highCode.intValue() > range[1].intValue()) {
				throw new ValidateException("The range <" + lowerCode + '-' + highCode + "> is overlapping " +
						"with the range <" + range[0] + '-' + range[1] + ">.");
			}
		}
	}
}
