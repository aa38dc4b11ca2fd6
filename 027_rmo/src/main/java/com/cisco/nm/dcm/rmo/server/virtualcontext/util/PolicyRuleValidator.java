/*
 * Validates one rule row of a policy map after the parent validator's checks. A URL length range
 * must be numeric and ascending. A rule under an ftp-inspect parent may not use the default class
 * map or insert-before. The insert-before class map must differ from the rule's own class map.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;

public class PolicyRuleValidator extends CondMandatoryValidator {

    public PolicyRuleValidator() {
    }

    public void validate(ConfigTableEntry entry, MDMObject mdo,DataSet
                newDs, DataSet curDs) throws ValidateException {
        super.validate(entry, mdo, newDs, curDs);

        String urllengthtype = (String) ConfigEntryUtil.getColumnValue(entry, "Matchurllengthtype");
        if ( (urllengthtype != null) && (urllengthtype.equals("range")) ) {
                String urllengthlower = (String) ConfigEntryUtil.getColumnValue(entry, "Matchurllengthlower");
                String urllengthhigher = (String) ConfigEntryUtil.getColumnValue(entry, "Matchurllengthhigher");

                // The range is checked only when both bounds are non-null. An empty string fails
                // Integer.valueOf and gives the "Bad URL Length" message. Lower 100 with higher 50
                // is rejected; equal values pass.
                if ((urllengthlower != null) && (urllengthhigher != null)) {
                        try {
                                Integer lower = Integer.valueOf(urllengthlower);
                                Integer upper = Integer.valueOf(urllengthhigher);

                                if (lower.intValue() > upper.intValue()) {
                                        throw new ValidateException
                                                ("URL Length Lower Value is greater than URL Length Higher Value.");
                                }
                        } catch (NumberFormatException ex) {
                                throw new ValidateException
                                ("Bad URL Length value is set");
                        }
                }
        }

        String parentTableName = TableUtil.getParentTableName
                                    (entry.getTableName());
        String rowId = entry.getRowId();
        // The parent row id is everything before the last "%", so "pm1%r2" gives "pm1". The row id
        // must contain "%", otherwise substring throws.
        String parentRowId = rowId.substring(0, rowId.lastIndexOf("%"));

        // The parent's type is read from curDs, the data already stored, and not from newDs.
        String pmType = (String) TableUtil.getData
                    (curDs, new String[] {parentTableName},
                    new String[] {parentRowId},
                    "Policymaptype");
        if ("ftp-inspect".equals(pmType)) {
                String isClassDefault = (String) ConfigEntryUtil.getColumnValue
                            (entry, "Classdefault");
                String isInsertBefore = (String) ConfigEntryUtil.getColumnValue
                            (entry, "Insertbeforetype");
                // Both flags are compared directly, so on ftp-inspect rows the Classdefault and
                // Insertbeforetype columns must be non-null.
                if (isClassDefault.equals("true")) {
                            throw new ValidateException
                            ("Cannot select Default classmap for " +
                            "FTP Inspection policy map.");
                    }
                if (isInsertBefore.equals("true")) {
                        throw new ValidateException
                        ("Cannot use insertBefore feature for " +
                        "FTP Inspection policy map.");
                }
        }

        String cm = (String) ConfigEntryUtil.getColumnValue(entry,
        "Classmapid");

        String cm2 = (String) ConfigEntryUtil.getColumnValue(entry,
        "Classmapid2");

        // This rule applies only when both class map ids are non-empty. The comparison ignores
        // case, so "Web" and "web" count as the same class map.
        if (cm == null || cm2 == null ||
            (cm.length() < 1 || cm2.length() < 1) )
            return;

        if (cm.equalsIgnoreCase(cm2)) {
            throw new ValidateException
            ("Cannot insert before same ClassMap. Select different " +
            "ClassMap.");
        }
    }
}
