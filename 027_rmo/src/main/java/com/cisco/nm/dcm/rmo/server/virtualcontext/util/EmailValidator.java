/*
 * Validates a config entry by first running the parent conditional-mandatory checks, then
 * rejecting an Email without '@' and a Commonname or Serialnumber containing whitespace, each by
 * throwing ValidateException with a user message.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

// Validate email(config option Contact), commonname(config option DN) and serialnumber (config option DN) format
// Also include the CondMandatoryValidator validation
public class EmailValidator extends CondMandatoryValidator{
	@Override
	public void validate(ConfigTableEntry entry, MDMObject mdo, DataSet newDs, DataSet curDs) throws ValidateException{
		// Runs first, so any failure from the parent check is reported before the format checks.
		super.validate(entry, mdo, newDs, curDs);
		String email = (String)ConfigEntryUtil.getColumnValue(entry, "Email");
		// Checks only that '@' appears somewhere: "a@" passes, while "" fails. A null email is
		// skipped.
		if (email!=null && email.lastIndexOf("@")==-1)
			throw new ValidateException("Please check your email address");
		String commonname = (String)ConfigEntryUtil.getColumnValue(entry, "Commonname");
		if(commonname!=null){
			// Splitting on whitespace drops trailing empty strings: "ab " gives one element and
			// passes, but " ab" gives ["", "ab"] and fails, like "a b".
			String[] result = commonname.split("\\s");
			if(result!=null && result.length>1){
				throw new ValidateException("Common name cannot contain spaces. Please fix it.");
			}
		}
		String serialnum = (String)ConfigEntryUtil.getColumnValue(entry, "Serialnumber");
		if(serialnum!=null){
			// Same rule as for the common name: whitespace before or between characters fails, and
			// trailing whitespace alone passes.
			String[] result = serialnum.split("\\s");
			if(result!=null && result.length>1){
				throw new ValidateException("Serial Number cannot contain spaces. Plese fix it.");
			}
		}
	}
}
