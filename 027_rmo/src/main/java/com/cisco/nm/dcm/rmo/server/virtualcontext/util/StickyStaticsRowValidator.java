/*
 * Validates an ip_netmask static-sticky row by requiring the static source, the static destination
 * or both, according to the Addresstype of the parent sticky row. The parent table and row ids are
 * derived from the static row's ids with TableUtil.getParentTableName. Addresstype is read from
 * newds first, with curds as the fallback.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;

public class StickyStaticsRowValidator extends CondMandatoryValidator {

    public void validate(ConfigTableEntry curEntry, MDMObject mdo,
        DataSet newds, DataSet curds) throws ValidateException {

        boolean doCheck = true;

        super.validate(curEntry, mdo, newds, curds);

        String type = (String)ConfigEntryUtil.getColumnValue(curEntry, "Type");
        // Rows of any other type get only the inherited checks.
        if("ip_netmask".equals(type)) {
            String source = (String)ConfigEntryUtil.getColumnValue(curEntry, "Staticsource");
            String dest = (String)ConfigEntryUtil.getColumnValue(curEntry, "Staticdestination");

            String staticTabName = curEntry.getTableName();
            String stickyTabName = TableUtil.getParentTableName(staticTabName);
            String staticRowId = curEntry.getRowId();
            // The same parent-name helper is applied to the row id to derive the parent sticky row
            // id.
            String stickyRowId = TableUtil.getParentTableName(staticRowId);
            String addrType = (String)TableUtil.getData(newds, new String[]{stickyTabName}, new String[]{stickyRowId}, "Addresstype");
            // curds is read only when newds has no Addresstype for the parent row.
            if(addrType==null)
                addrType = (String)TableUtil.getData(curds, new String[]{stickyTabName}, new String[]{stickyRowId}, "Addresstype");
            // When neither data set has an Addresstype, no static column is required.
            if(addrType==null)
                return;

            if("both".equals(addrType)) {
                if(source==null || source.length()==0 ||
                    dest==null || dest.length()==0)
                    throw new ValidateException("Static Source and Static Destination must be defined");
            }
            else if("source".equals(addrType)) {
                if(source==null || source.length()==0)
                    throw new ValidateException("Static Source must be defined");
            }
            else if("destination".equals(addrType)) {
                if(dest==null || dest.length()==0)
                    throw new ValidateException("Static Destination must be defined");
            }
        }
    }

}
