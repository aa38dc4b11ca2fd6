package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

/**
 * The answer of a DAL call: the deploy session it belongs to, and its data with the name of the
 * data's type.
 */
public class DALResponse implements Serializable {
    String sessionId;
    Object data;
    String dataType;

    public DALResponse() {
    }

    public DALResponse(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String toString() {
        return "sessionId=" + sessionId + ";dataType=" + dataType + ";data=" + data;
    }
}
