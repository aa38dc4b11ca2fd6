/*
 * Checks the numeric ranges and the ignore list of one policy-map parameter row, after the parent
 * validator's mandatory checks. Four min/max column pairs go through min_max_check, and
 * Ignoreservercontent gets its own format and range test.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.util.IntSet;

public class PMapRangeValidator extends CondMandatoryValidator {
    public PMapRangeValidator() {
    }

    public void validate(ConfigTableEntry entry, MDMObject mdo,DataSet
                         newDs, DataSet curDs) throws ValidateException {
        super.validate(entry, mdo, newDs, curDs);

        // The checks run in a fixed order, so when several fields are bad, only the first one
        // reached is reported.
        min_max_check(entry, "TCP option",
                    "Tcpoptionslowerrange", "Tcpoptionsupperrange");
        ignore_server_content_check(entry);
        min_max_check(entry, "cache ttl",
                    "Cachettlmin", "Cachettlmax");

        min_max_check(entry, "condense page-size",
                    "Condensepagesizemin", "Condensepagesizemax");
        min_max_check(entry, "SCCP Prefix length",
                    "Sccpprefixlenmin", "Sccpprefixlenmax");
    }

    /**
     * Returns an extra rule message, or null when there is none. Only the TCP option field has
     * such a rule: 8 is not allowed as either bound. When both bounds are 8, the max message
     * overwrites the min message, so the result is "max cannot be 8".
     */
    private String extra_check(String field, long min, long max) {
        String rs = null;

        if (field.equals("TCP option")) {
            if (min == 8) {
                rs = "min cannot be 8";
            }
            if (max == 8) {
                rs = "max cannot be 8";
            }
        }

        return rs;
    }

    /**
     * A pair with either value null or empty is skipped. The values are parsed with
     * Long.parseLong, and a NumberFormatException is not caught here. The field rule runs before
     * the order rule, so TCP option min 8 with max 5 reports the 8 message. Equal bounds pass.
     */
    private void min_max_check(ConfigTableEntry entry,
                    String field,
                    String min_data, String max_data) throws ValidateException {
        String min_str, max_str;
        min_str = (String) ConfigEntryUtil.getColumnValue(entry, min_data);
        max_str = (String) ConfigEntryUtil.getColumnValue(entry, max_data);
        if (min_str == null || max_str == null ||
            (min_str.length() <1 || max_str.length() < 1) )
            return;

        long max = Long.parseLong(max_str);
        long min = Long.parseLong(min_str);
        String emsg = extra_check(field, min, max);
        if (emsg != null) {
            throw new ValidateException
                        (field + " " +  emsg);
        }

        if (max < min) {
            throw new ValidateException
                        ("Max " + field + " (" + max_str + ")" +
                        " must be greater than " +
                        "min " + field + " (" + min_str + ")");
        }
    }
    /**
     * The format accepts only digits joined by single commas with no spaces, so "200,404" passes
     * and "200, 404" does not. Each number that IntSet yields must then lie from 100 to 599; for
     * "404,700", 700 is reported.
     */
    private void ignore_server_content_check(ConfigTableEntry entry) throws ValidateException {
        String isc_str = (String) ConfigEntryUtil.getColumnValue(entry,
            "Ignoreservercontent");
        if (isc_str == null || isc_str.length() == 0)
            return;
        if (!isc_str.matches("[0-9]+(,[0-9]+)*")) {
            throw new ValidateException
                ("response code valid format is a comma separated " +
                                        "list of numbers");
        }
        IntSet iset = new IntSet();
        iset.add(isc_str);
        int[] ignorelist = iset.toArray();
        for (int i = 0; i < ignorelist.length; i++) {
            if (ignorelist[i] < 100 || 599 < ignorelist[i]) {
                throw new ValidateException
                ("response code to ignore must >= 100 and <= 599, '" + ignorelist[i] + "' is out-of-range");
            }
        }
    }

}
