/*
 * Rejects a change in which more than one row has Matchconditiontype "any", counting the current
 * and new tables together.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.util.TableValidatorIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.HashSet;
import java.util.Set;

public class MatchconditionValidator implements TableValidatorIf
{
	@Override
	public void setup(String[] tableName, String argument) {}
	
	@Override
	public void validate(String tableName, DataTable newTable, DataTable curTable) 
		throws ValidateException 
	{
		if (newTable == null || newTable.size() == 0) {
			return ;
		}
		
		// Row indexes are gathered in a set, so a row that has "any" in both tables counts once.
		// For example, row "1" in both gives size 1 and passes.
		Set rowIdSet = new HashSet();
		if (curTable != null && curTable.size() > 0) {
			rowIdSet.addAll(DataTableUtil.getMatchingValueIndexes("Matchconditiontype", "any", curTable));
		}

		rowIdSet.addAll(DataTableUtil.getMatchingValueIndexes("Matchconditiontype", "any", newTable));
		if (rowIdSet.size() > 1) {
			throw new ValidateException("Cannot have multiple Matchconditiontype <any>.");
		}
	}
}
