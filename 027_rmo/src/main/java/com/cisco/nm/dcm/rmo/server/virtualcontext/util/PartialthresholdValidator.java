/*
 * Requires, after the parent validator's checks, that a row with a partial threshold also carries
 * a Back Inservice value.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/*
 * Requires a Back Inservice value whenever a partial threshold is given.
 */

public class PartialthresholdValidator extends CondMandatoryValidator{

    public PartialthresholdValidator() {
    }

    public void validate(ConfigTableEntry entry,MDMObject mdo,DataSet newDs,
                         DataSet curDs) throws ValidateException{

        super.validate(entry, mdo, newDs, curDs);

        String partialthreshold = (String)ConfigEntryUtil.getColumnValue(entry, "Partialthreshold");
        String backinservice = (String)ConfigEntryUtil.getColumnValue(entry, "Backinservice");

        // Both values are dereferenced without a null test, so each must be at least an empty
        // string at this point. For example, threshold "50" with an empty Back Inservice is
        // rejected, while an empty threshold passes whatever Back Inservice holds.
        if ( (partialthreshold.length() >0) && (backinservice.length() ==0) ) {
                throw new ValidateException("Please provide Back Inservice value");

        }

    }

}
