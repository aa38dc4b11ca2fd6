package com.cisco.nm.util.parsetypes;

public class BooleanParseType extends ParseType {
    public BooleanParseType() {
        // The pattern admits only lower-case "true"/"false" or "0"/"1".
        super("Boolean", "xs:boolean", "^(true|false|0|1)$");
    }

    @Override
    public String processItem(String item) {
        // 0 and 1 are both valid boolean representations. However,
        // Boolean.parseBoolean("1") would return "false," which is not
        // what we want - so we convert "1".
        if (item.equals("1"))
            return "true";

        // Only "true" and "0" reach this point; "0" parses to false, so the result is always
        // "true" or "false".
        return java.lang.Boolean.toString(java.lang.Boolean.parseBoolean(item));
    }
}
