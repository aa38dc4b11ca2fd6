/*
 * Adds a URL-length range check on top of the conditional-mandatory validation that the superclass
 * performs for a match-condition row.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

public class MatchCondRowValidator  extends CondMandatoryValidator {

	public void validate(ConfigTableEntry entry, MDMObject mdo, DataSet newDs, DataSet curDs) throws ValidateException {
		// The inherited checks run first, so their exception wins over the range check below.
		super.validate(entry, mdo, newDs, curDs);
		String urllengthtype = (String)ConfigEntryUtil.getColumnValue(entry, "Matchurllengthtype");
		// Only the "range" length type carries two bounds; any other type, or no type, needs no
		// ordering check.
		if(urllengthtype == null || !urllengthtype.equals("range")) {
			return;
		}
		String urllengthlower = (String)ConfigEntryUtil.getColumnValue(entry, "Matchurllengthlower");
		String urllengthhigher = (String)ConfigEntryUtil.getColumnValue(entry, "Matchurllengthhigher");
		// If either bound is absent, this check is skipped and the row passes unless the
		// superclass rejected it.
		if(urllengthlower == null || urllengthhigher == null) {
			return;
		}
		try {
			// Integer.valueOf rejects text that is not a whole number, including surrounding
			// spaces or a value beyond int range. The catch below turns that NumberFormatException
			// into a ValidateException.
			Integer lower = Integer.valueOf(urllengthlower);
			Integer upper = Integer.valueOf(urllengthhigher);
			// Equal bounds pass, but a lower bound above the upper one fails. For example, lower
			// "10" with upper "5" is rejected, while "5" and "5" is accepted.
			if (lower.intValue() > upper.intValue())
				throw new ValidateException("URL Length Lower Value is greater than URL Length Higher Value.");
		} catch (NumberFormatException ex) {
			throw new ValidateException("Bad URL Length value is set");
		}
	}

}
