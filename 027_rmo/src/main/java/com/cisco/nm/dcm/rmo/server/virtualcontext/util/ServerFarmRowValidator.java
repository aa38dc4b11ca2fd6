/*
 * Checks a serverfarm real-server row after the base conditional-mandatory validation. Ports must
 * be zero when the parent serverfarm's type is "redirect", probes are refused for a redirect
 * parent, and max connections may not be below min connections. The parent type is found by
 * passing both the row's table name and its row id through TableUtil.getParentTableName, then
 * reading Type from the new data set and falling back to the current one. The checks run in that
 * order, and the first failure ends validation with a ValidateException.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;

import java.util.Vector;

/**
 * Validates the real server rows of a serverfarm during update.
 */

public class ServerFarmRowValidator extends CondMandatoryValidator
{
    public ServerFarmRowValidator() {
    }

    public void validate(ConfigTableEntry entry, 
                         MDMObject mdo,
                         DataSet newDs,
                         DataSet curDs) throws ValidateException 
    {
        // Base validation runs first, so its errors surface before any of the checks below.
        super.validate(entry, mdo, newDs, curDs);
        
        /* Real Server Port and Backup Server Port must be 0 when serverfarm type is redirect  */
        String port       = (String) ConfigEntryUtil.getColumnValue(entry, "Port");
        String backupport = (String) ConfigEntryUtil.getColumnValue(entry, "Backupserverport");
        // badPort starts as the main port and is switched to the backup value just before that
        // value is parsed, so it holds whichever string was being parsed when parsing failed.
        String badPort    = port;
        try {
            // A missing or empty port counts as 0, which needs no parent lookup.
            Integer port_num       = 0;
            Integer backupport_num = 0;
            if (port != null && port.length() > 0) {
                port_num = Integer.parseInt(port);
            }
            if (backupport != null && backupport.length() > 0) {
                badPort = backupport;
                backupport_num = Integer.parseInt(backupport);
            }

            // For example, Port "80" with an empty backup port gives 80 and 0, so the parent type
            // is fetched; Port "0" with backup "0" skips the lookup entirely.
            if (port_num != 0 || backupport_num != 0) {
                /* Check serverfarm type, looking in newDs first and then in curDs */
                String rsTabName       = entry.getTableName();
                String sfTabName       = TableUtil.getParentTableName(rsTabName);
                String rsRowId         = entry.getRowId();
                // The parent row id is derived with the same helper used for the table name.
                String sfRowId         = TableUtil.getParentTableName(rsRowId);
                String sfType          = (String) TableUtil.getData(newDs, new String [] {sfTabName}, new String [] {sfRowId}, "Type");
                if (sfType == null) {
                    sfType = (String) TableUtil.getData(curDs, new String [] {sfTabName}, new String [] {sfRowId}, "Type");
                }
                // A parent type found in neither data set lets the row pass.
                if (sfType != null && "redirect".equals(sfType)) {
                    throw new ValidateException("Real Server Port and Backup Server port must be set to 0 for Redirect serverfarm");
                }
            }

        } catch (NumberFormatException ex) {
            // The message names the port value that failed to parse.
            throw new ValidateException("Bad port value found: " + badPort);
        }

        /* Check Probe contraints */
        Vector  probes         = (Vector)ConfigEntryUtil.getColumnValue(entry, "RealserverProbes");        
        // A missing or empty probe list skips this check.
        if (probes!=null  && !probes.isEmpty()) {
            /* get Serverfarm Type to check if serverfarm type is Redirect or not */
            String rsTabName       = entry.getTableName();
            String sfTabName       = TableUtil.getParentTableName(rsTabName);
            String rsRowId         = entry.getRowId();
            String sfRowId         = TableUtil.getParentTableName(rsRowId);
            // Like the port check above, this looks in the new data set first and then in the
            // current one.
            String sfType          = (String) TableUtil.getData(newDs, new String [] {sfTabName}, new String [] {sfRowId}, "Type");
            if (sfType == null) {
                sfType = (String) TableUtil.getData(curDs, new String [] {sfTabName}, new String [] {sfRowId}, "Type");
            }
            if (sfType !=null && sfType.equals("redirect")) {
                throw new ValidateException("Probe selection " +
                                            "is not permitted for Redirect Real Servers.");
            }
        }

        /* min and max connections */
        
        String maxC = (String)ConfigEntryUtil.getColumnValue(entry, "Maxconnections");
        String minC = (String)ConfigEntryUtil.getColumnValue(entry, "Minconnections");
        
        // If either connection limit is blank, the range check is skipped and validation ends
        // here.
        if ((maxC == null || maxC.length() < 1) || 
            (minC == null || minC.length() < 1)) {
            return;
        } else {
            // A non-numeric value here is reported as a ValidateException.
            long max;
            long min;
            try {
                max = Long.parseLong(maxC);
                min = Long.parseLong(minC);
            } catch (NumberFormatException ex) {
                throw new ValidateException("Bad connections value found: " + maxC + ", " + minC);
            }
            
            // Equal limits pass: max 10 with min 10 is accepted, while max 5 with min 10 is
            // rejected.
            if (max < min) {
                String msg = "Max connections (" + maxC + ") " +
                             "must be greater than min connections (" +
                             minC + ")";
                
                throw new ValidateException(msg);
            }
        }
    }


}
