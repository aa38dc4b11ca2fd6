/*
 * Validates an ICMP ACL row after the inherited conditional-mandatory checks. When the
 * message-code operator is "range", both bounds must be present, numeric and ordered. For the
 * single-value operators gt, lt, eq and neq, an explicitly empty code is rejected. Each failure
 * throws ValidateException, so the first failing rule ends validation.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

public class ACLIcmpRowValidator extends CondMandatoryValidator {
    @Override
    public void validate(ConfigTableEntry entry, MDMObject mdo, DataSet newDs, DataSet curDs) throws ValidateException {
        super.validate(entry, mdo, newDs, curDs);

        String operator = (String) ConfigEntryUtil.getColumnValue(entry, "Icmpmsgcodeoperator");

        // The operator match ignores case, so "RANGE" also applies. For example, min "10" with max
        // "5" fails, while "5" with "5" passes because only a strictly greater lower bound is
        // rejected.
        if (operator != null && operator.equalsIgnoreCase("range")) {
            String min = (String) ConfigEntryUtil.getColumnValue(entry, "Icmpminmsgcode");
            String max = (String) ConfigEntryUtil.getColumnValue(entry, "Icmpmaxmsgcode");

            // A null or empty bound on either side goes to the else branch.
            if (min != null && max != null && min.length() > 0 && max.length() > 0) {
                // Both values are parsed as base-10 ints; a non-numeric bound is rejected.
                try {
                    // The ordering ValidateException is not a NumberFormatException, so it passes
                    // through the catch below unchanged.
                    if (Integer.parseInt(min) > Integer.parseInt(max))
                        throw new ValidateException("Lower code value cannot be greater than the higher code in a range.");
                } catch (NumberFormatException e) {
                    throw new ValidateException("Lower and Higher values of a range need to be numbers.");
                }
            }
            else
                throw new ValidateException("Lower and Higher values need to be provided for a range.");
        }

        if (operator != null && (operator.equalsIgnoreCase("gt") || operator.equalsIgnoreCase("lt") || operator.equalsIgnoreCase("eq") || operator.equalsIgnoreCase("neq"))) {
            String code = (String) ConfigEntryUtil.getColumnValue(entry, "Icmpmsgcode");

            // A null code passes; only an empty string is rejected here.
            if (code != null && code.length() == 0)
                throw new ValidateException("Code value needs to be provided.");
        }
    }
}
