/*
 * Describes the outcome of a REST operation for JAXB: which operation ran, its HTTP status, and
 * optional error text, resource type, resource id and error code. The status is kept twice:
 * httpRetCode holds a JAX-RS Status and rawHttpCode holds a plain number. getHttpCode prefers the
 * Status whenever one is present.
 */
package com.cisco.nm.acs.mgmt.rest.common;

import javax.ws.rs.core.Response.Status;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "RestResult")
public class RestResult {
    /**
     * Null until a status is set. getStatusFamily dereferences it, so calling it before a status
     * is set throws NullPointerException.
     */
    protected Status httpRetCode = null;
    /**
     * Set only by setHttpCode. getHttpCode reads it only while httpRetCode is null.
     */
    private int rawHttpCode;
    protected RestCommonOperationType operationType = RestCommonOperationType.NOT_AVAILABLE;

    public RestCommonOperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(RestCommonOperationType operationType) {
        this.operationType = operationType;
    }

    /**
     * These string fields start as empty strings rather than null.
     */
    protected String moreErrInfo = "";
    protected String resourceType = "";
    protected String resourceId = "";
    protected String errorCode = "";

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public RestResult() {
    }

    public RestResult(RestCommonOperationType restCommonOperationType, Status httpRetCode) {
        this.operationType = restCommonOperationType;
        this.httpRetCode = httpRetCode;
    }

    /**
     * Neither this method nor setHttpRetCode changes rawHttpCode. A number stored earlier by
     * setHttpCode stays, but it is hidden while a Status is set.
     */
    public void setStatus(Status statusCode) {
        this.httpRetCode = statusCode;
    }

    /**
     * Maps a numeric code to Status. For a code that Status does not define, fromStatusCode gives
     * null; the numeric code is still kept for getHttpCode.
     */
    public void setHttpCode(int code) {
        this.httpRetCode = Status.fromStatusCode(code);
        this.rawHttpCode = code;

    }

    public Status getStatus() {
        return httpRetCode;
    }
    
    /**
     * Example: with Status.NOT_FOUND the family is CLIENT_ERROR, and that name is returned. After
     * setHttpCode with a code that has no Status constant, httpRetCode is null here as well.
     */
    public String getStatusFamily() {
        return httpRetCode.getFamily().toString();
    }

    /**
     * Example: setHttpCode(404) gives 404 through Status.NOT_FOUND. A code with no Status constant
     * leaves httpRetCode null, so the stored number is returned. If nothing was ever set, the
     * result is 0.
     */
    public int getHttpCode() {
        return httpRetCode != null ? httpRetCode.getStatusCode() : rawHttpCode;
    }

    public String getMoreErrInfo() {
        return moreErrInfo;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setHttpRetCode(Status httpRetCode) {
        this.httpRetCode = httpRetCode;
    }

    public void setMoreErrInfo(String moreErrInfo) {
        this.moreErrInfo = moreErrInfo;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
