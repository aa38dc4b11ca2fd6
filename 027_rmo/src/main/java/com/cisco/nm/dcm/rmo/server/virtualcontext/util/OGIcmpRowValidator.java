/*
 * Checks one ICMP object-group row after the inherited conditional-mandatory checks. The "range"
 * operator needs two numeric codes with the lower code not above the higher one. The operators gt,
 * lt, eq and neq reject an empty Messagecode.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

public class OGIcmpRowValidator extends CondMandatoryValidator
{
	@Override
	public void validate(ConfigTableEntry entry, MDMObject mdo, DataSet newDs, DataSet curDs) 
		throws ValidateException 
	{
		// The inherited checks run first, so their failures are reported before the range and code
		// checks.
		super.validate(entry, mdo, newDs, curDs);
		
		String operator = (String)ConfigEntryUtil.getColumnValue(entry, "Operator");
		if (operator != null && operator.equalsIgnoreCase("range")) {
			String min = (String)ConfigEntryUtil.getColumnValue(entry, "Messagecode1");
			String max = (String)ConfigEntryUtil.getColumnValue(entry, "Messagecode2");
			
			// Both range codes must be present and numbers when the operator is "range".
			if (min != null && max != null && min.length() > 0 && max.length() > 0) {
				// The ValidateException thrown inside this try is not a NumberFormatException, so
				// it passes the catch unchanged. Example: "10" and "3" fail the order check, and
				// "a" and "3" fail parsing.
				try {
				if (Integer.parseInt(min) > Integer.parseInt(max)) {
					throw new ValidateException("Lower code value cannot be greater than the higher code in a range.");
				}
				} catch (NumberFormatException e) {
					throw new ValidateException("Lower and Higher values of a range need to be numbers.");
				}
			}
			else {
				// This condition is the exact opposite of the one above, so reaching this else
				// always throws.
				if(min == null || max == null || min.length()==0 || max.length()==0)
					throw new ValidateException("Lower and Higher values need to be provided for a range.");
			}
		}
		
		if(operator!=null && (operator.equalsIgnoreCase("gt") || operator.equalsIgnoreCase("lt") || operator.equalsIgnoreCase("eq") || operator.equalsIgnoreCase("neq"))) {
			String code=(String)ConfigEntryUtil.getColumnValue(entry, "Messagecode");
			// Only an empty string is rejected here; a null Messagecode passes this check.
			if(code!=null && code.length()==0)
				throw new ValidateException("Code value needs to be provided.");
		}
	}
}
