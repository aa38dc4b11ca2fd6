/*
 * Validates a sticky-group table row: after the inherited conditional-mandatory checks pass, it
 * rejects the row when its primary and backup server farm columns name the same farm.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

public class StickyGroupRowValidator extends CondMandatoryValidator {

    public void validate(ConfigTableEntry curEntry, MDMObject mdo,
        DataSet newds, DataSet curds) throws ValidateException {

        boolean doCheck = true;

        // Any ValidateException from the inherited checks propagates before the farm comparison
        // runs.
        super.validate(curEntry, mdo, newds, curds);

        String sf = (String) ConfigEntryUtil.getColumnValue(curEntry,
            "Serverfarmid");
        String backup_sf = (String) ConfigEntryUtil.getColumnValue(curEntry,
            "Backupserverfarmid");
        // A null or empty value in either column skips the check; e.g. primary "sf1" with backup
        // "sf1" throws, while primary "sf1" with no backup passes.
        if(sf!=null && sf.length()>0 && 
            backup_sf!=null && backup_sf.length()>0 &&
            sf.equals(backup_sf))
            throw new ValidateException("Please select different serverfarms "+
                "for Primary and Backup.");
    }

}
