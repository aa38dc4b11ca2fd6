package com.cisco.nm.packages.facade;

import com.cisco.nm.packages.facade.RepositoryFacade.QueryType;
import com.cisco.nm.util.ExceptionUtils;
import com.cisco.nm.util.XmlUtilities;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Wraps a checked exception thrown within the RepositoryFacade.
 */

public class RepositoryFacadeException extends Exception {
    private static final long serialVersionUID = -872100127123965495L;

    /**
     * Codes that describe the RepositoryFacade exceptions.
     */
    public enum ErrorCode {
        /** Given target(s) do not exist. */
        NO_SUCH_TARGET,
        /** Cannot handle given query type from the given target parameters */
        CANNOT_HANDLE_QUERY_TYPE,
        /** Exception while querying. */
        QUERY_EXCEPTION,
        /** Incorrectly formatted target(s) parameter. */
        BAD_TARGET_FORMAT,
        /** Query type parameter was null */
        NULL_QUERY_TYPE,
        /** Query type parameter was not recognized */
        UNKNOWN_QUERY_TYPE,
        /** A parameter was expected in the query but not supplied */
        PARAM_VALUE_NOT_SUPPLIED,
        /** Unclassified error. */
        UNKNOWN,
    }
    
    /**
     * 
     * @param code see {@link ErrorCode} for possible values
     * @param message for exception
     */
    public RepositoryFacadeException(ErrorCode code, String message) {
        this(code, message, null, null, null);
    }

    public RepositoryFacadeException(ErrorCode code, String message, Throwable th) {
        this(code, message, th, null, null);
    }

    public RepositoryFacadeException(ErrorCode code, String message, Map<String, String> paramNameToValueMap, QueryType queryType) {
        this(code, message, null, paramNameToValueMap, queryType);
    }
    
    public RepositoryFacadeException(ErrorCode code, Throwable cause, Map<String, String> paramNameToValueMap, QueryType queryType) {
        // With no separate message, the cause's toString becomes the message, or null if there is
        // no cause.
        this(code, cause == null ? null : cause.toString(), cause, paramNameToValueMap, queryType);
    }
    
    /**
     * 
     * @param code see {@link ErrorCode} for possible values
     * @param message for exception
     * @param cause underlying cause of the exception
     * @param paramNameToValueMap name/value pairs to the method that caused exception
     * @param queryType method that caused exception
     */
    public RepositoryFacadeException(ErrorCode code, String message, Throwable cause, Map<String, String> paramNameToValueMap, QueryType queryType) {
        super(message, cause);
        // A null code is stored as UNKNOWN, so getCode and the XML errorCode element never see
        // null.
        this.code = (code == null) ? ErrorCode.UNKNOWN : code;
        this.paramNameToValueMap = paramNameToValueMap;
        this.queryType = queryType;
    }
    
    public ErrorCode getCode() {
        return code;
    }

    @Deprecated
    public String getTargetID() {
        // Reads only the "target" parameter; null when no map was supplied or it is empty.
        return paramNameToValueMap == null || paramNameToValueMap.isEmpty() ? null : paramNameToValueMap.get("target");
    }
    
    /**
     * @return a map of parameter names to parameter values supplied to the method that caused exception.
     */
    public Map<String, String> getParamNameValues() {
        return paramNameToValueMap;
    }
    
    /**
     *
     * @return the QueryType of the mgmt query that threw this exception
     */
    public QueryType getQueryType() {
        return queryType;
    }
    
    /**
     * Returns this RepositoryFacadeException as an XML document holding the
     * query type, parameter values, error code, message and exception details.
     *
     * @param rfe The RepositoryFacadeException exception.
     * @return A Document representation of the exception.
     */
    public static Document repositoryFacadeExceptionAsDocument(RepositoryFacadeException rfe) {
        Document doc = XmlUtilities.createDocument();

        // The root element is namespaced while its children are created with a null namespace.
        Element exceptionRoot = doc.createElementNS("http://www.cisco.com/cfr2" ,"mgmtQueryException");
        doc.appendChild(exceptionRoot);

        Element queryTypeElem = doc.createElementNS(null, "queryType");
        exceptionRoot.appendChild(queryTypeElem);
        QueryType queryType = rfe.queryType;
        // A missing query type is written as the text UNKNOWN.
        Node queryTypeText = doc.createTextNode(queryType == null ? "UNKNOWN" : queryType.name());
        queryTypeElem.appendChild(queryTypeText);
        
        Element paramValuesElem = doc.createElementNS(null, "paramValues");
        exceptionRoot.appendChild(paramValuesElem);
        // The paramValues element is always present, left empty when there is no map.
        if (rfe.getParamNameValues() != null) {
            for (Map.Entry<String, String> nameValue : rfe.getParamNameValues().entrySet()) {
                Element paramValueElem = doc.createElementNS(null, "paramValue");
                paramValueElem.setAttributeNS(null, "name", nameValue.getKey());
                String paramValue = nameValue.getValue();
                paramValuesElem.appendChild(paramValueElem);
                // A null parameter value is written as the literal text "<null>" so the element
                // still carries content.
                Node paramValueText = doc.createTextNode(paramValue == null ? "<null>" : paramValue);
                paramValueElem.appendChild(paramValueText);
            }
        }

        XmlUtilities.appendTextElement(doc, exceptionRoot, "errorCode", rfe.code.name());

        String message = rfe.getMessage();
        // The message element is omitted entirely when there is no message.
        if (message != null) {
            XmlUtilities.appendTextElement(doc, exceptionRoot, "message", message);
        }

        ExceptionUtils.appendExceptionToXmlNode(doc, exceptionRoot, rfe);
        return doc;
    }
    
    public void setParamNameToValueMap(Map<String, String> paramNameToValueMap) {
        this.paramNameToValueMap = paramNameToValueMap;
    }
    
    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    /** private members */
    private ErrorCode code;
    private Map<String, String> paramNameToValueMap;
    private QueryType queryType;
}
