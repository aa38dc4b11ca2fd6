/*
 * A config line with an error message and a suggestion. toString starts with ConfigItem's line
 * number and statement text, then adds a labelled line for each of these two fields that is
 * non-null. An item with nothing set therefore prints as an empty string.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

public class ConfigErrorItem extends ConfigItem implements Serializable {
    private String errorMessage;
    private String suggestion;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        if(super.toString() != null)
            buffer.append(super.toString());
        if(errorMessage != null) {
            buffer.append("errorMessage:" + errorMessage);
            buffer.append("\n");
        }
        if(suggestion != null) {
            buffer.append("suggestion:" + suggestion);
            buffer.append("\n");
        }
        return buffer.toString();
    }
}
