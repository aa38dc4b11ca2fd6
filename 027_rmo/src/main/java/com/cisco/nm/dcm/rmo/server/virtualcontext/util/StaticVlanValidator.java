/*
 * Rejects a static VLAN row whose real VLAN and mapped VLAN are the same number, after running the
 * base conditional-mandatory validation. validate passes the display labels and the column names
 * to same_value_check. That method reads both columns, skips the check when either is blank, and
 * otherwise compares them as integers.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * Validates static vlan rows during update.
 */

public class StaticVlanValidator extends CondMandatoryValidator
{
    public StaticVlanValidator() {
    }

    public void validate(ConfigTableEntry entry,
                         MDMObject mdo,
                         DataSet newDs,
                         DataSet curDs) throws ValidateException
    {
        super.validate(entry, mdo, newDs, curDs);

	//real vlan and mapped vlan must not be the same

	same_value_check(entry,
	                 "Real vlan",
			 "Mapped vlan",
			 "Realvlan",
			 "Mappedvlan");

    }

    /**
     * field1 and field2 are used only in the error message; data1 and data2 name the columns that
     * are read.
     */
    private void same_value_check(ConfigTableEntry entry,
	                          String field1, String field2,
                                  String data1, String data2)
	                    throws ValidateException
    {
	String str1 = (String)ConfigEntryUtil.getColumnValue(entry, data1);
        String str2 = (String)ConfigEntryUtil.getColumnValue(entry, data2);

        if ((str1 == null || str2 == null)||
            (str1.length() < 1 || str2.length() < 1)) {
            return;
        } else {
            // Comparing parsed integers makes "10" and "010" equal; a non-numeric value throws
            // NumberFormatException instead of ValidateException.
            int i1 = Integer.parseInt(str1);
            int i2 = Integer.parseInt(str2);

            if (i1 == i2) {
                String msg = field1 + " (" + str1 + ") " +
                             "must not be the same as " +
                             field2 + " (" + str2 + ")" ;

                throw new ValidateException(msg);
            }
        }
    }
}
