package com.cisco.nfc.collector.postprocessor;

/**
 * A key or value column of a collector result file, as its header names it.
 */
public class ResultField {
    private final String name;
    private final String type;

    public ResultField(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /**
     * Gets the field type: "integer", "ipaddress", "string" and the other names of
     * AggFieldType.
     */
    public String getType() {
        return type;
    }
}
