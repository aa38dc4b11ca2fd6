/*
 * One configuration statement and its line number, with a toString that prints only the parts that
 * are set.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

public class ConfigItem implements Serializable {
    private int lineNumber;
    private String configStatement;

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getConfigStatement() {
        return configStatement;
    }

    public void setConfigStatement(String configStatement) {
        this.configStatement = configStatement;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        if(lineNumber > 0) {
            buffer.append("LineNumber:" + lineNumber);
            buffer.append("\n");
        }
        if(configStatement != null) {
            buffer.append("configStatement:" + configStatement);
            buffer.append("\n");
        }
        return buffer.toString();
    }
}
