package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a module variable takes, and its factory default: a number within the range its
 * description names ("(min..max"), a flag (0 or 1), or a string. checkValue refuses other values.
 */
abstract class VarOp implements Serializable {
    Variables _type;

    VarOp(Variables type) {
        _type = type;
    }

    /** Takes every value; the ranged kinds refuse values outside their range. */
    void checkValue(String value) throws DiceException {
    }

    abstract String getDefaultValue();

    /** The factory defaults, by the variables' values. */
    private static final String[] DEFAULTS = {
        "300", "14400", "15", "10", "3", "1", "0", "10", "0", "Sun, 17-Jan-2038 19:14:07 GMT",
        "0x0", "60", "", "1974", "45", "3", "45", "3", "45", "3",
        "45", "3", "1", "/?.&", "0", "1023", "1", "", "7", "0",
        "0", "0", "1", "0", "Cisco-CSM", "65520", "8", "2", "0", "0",
        "0", "3", "65535", "0", "1460", "8192", "0", "Basic", "443", "0",
        "0.0.0.0", "", "", "0", "0", "0.0.0.0", "", ""};
    private static final String RANGE_ERR = "The value must be between {0} and {1}.";
    private static final String STRING_ERR = "The value must be 1 to 255 characters long and must not contain '?'.";

    static VarOp getVarOp(Variables type) {
        int v = type.getValue();
        String def = v < DEFAULTS.length ? DEFAULTS[v] : "";
        Matcher m = Pattern.compile("\\((\\d+)\\.\\.(\\d+)").matcher(type.getDescr());
        if (m.find()) {
            long min = Long.parseLong(m.group(1)), max = Long.parseLong(m.group(2));
            if (max > Integer.MAX_VALUE)
                return new RangedLongVarOp(type, min, max, def, RANGE_ERR);
            return new RangedIntVarOp(type, (int) min, (int) max, def, RANGE_ERR);
        }
        if (def.equals("0") || def.equals("1"))
            return new RangedBoolVarOp(type, def);
        return new RangedStringVarOp(type, 0, 255, def, STRING_ERR);
    }
}
