/*
 * Builds an exception whose message text is a flat XML palError document made from an error code,
 * a device id, a message, an optional result value and details taken from the cause according to
 * its type. All the shorter constructors pass null for the pieces they lack and end in the
 * six-argument constructor. That constructor computes the message with the static getMessage
 * before any field is set, since the text has to reach the superclass constructor first. The code,
 * device id and result stay readable afterwards through getters.
 */
package com.cisco.nm.pal.client;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.customhandler.netconf.NetconfRpcErrorException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.pal.snmp.SNMPRequestException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An exception that indicates that an error occurred during the execution of a
 * PAL command.
 */
public class PALException extends FunctionException {
    /**
     * Error categories; the chosen constant's name is written into the code element of the
     * message.
     */
    public enum PALErrorCode {
        INVENTORY_ERROR, NO_INVENTORY, NO_PAL_RULE, MISSING_MANDATORY_INPUT, UNRECOGNIZED_INPUT, HANDLER_ERROR, VALIDATION_ERROR, NO_RULE, UNSPECIFIED_ERROR
    }

    private static final long serialVersionUID = 350167202659125429L;
    private PALErrorCode palErrorCode;
    private String deviceId;
    /**
     * The action's result, if any. It is kept on the exception and also serialized into the
     * message.
     */
    private Value result;

    /**
     * Delegates with no message text and with null cause, result and function context.
     */
    public PALException(PALErrorCode palErrorCode, String deviceId) {
        this(palErrorCode, deviceId, "", null, null, null);
    }
    
    public PALException(PALErrorCode palErrorCode, String deviceId,
            String message) {
        this(palErrorCode, deviceId, message, null, null, null);
    }

    public PALException(PALErrorCode palErrorCode, String deviceId,
            String message, Throwable cause) {
        this(palErrorCode, deviceId, message, cause, null, null);
    }

    public PALException(PALErrorCode palErrorCode, String deviceId,
            String message, Throwable cause, Value result) {
        this(palErrorCode, deviceId, message, cause, result, null);
    }
    
    /**
     * The message is built by a static helper because it must be passed to super before instance
     * fields exist. The function context is optional and only applied to the exception stack when
     * non-null.
     */
    public PALException(PALErrorCode palErrorCode, String deviceId,
            String message, Throwable cause, Value result, FunctionContext fc) {
        super("xde.pal.PALError", getMessage(palErrorCode, deviceId, message,
                cause, result), cause);
        this.palErrorCode = palErrorCode;
        this.deviceId = deviceId;
        this.result = result;
        if (fc != null) {
            setCustomExceptionStack(fc);
        }
    }

    public PALErrorCode getPalErrorCode() {
        return palErrorCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The message text is fixed at construction, so changing the id here does not alter the
     * deviceId already written into it.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Value getResult() {
        return result;
    }
    
    /**
     * Element order is deviceId, code, message, then the optional result and the cause-specific
     * elements. The message element is created early so it sits third, but its text is filled in
     * at the end, after cause text has been appended. For example, message "Timeout" with a
     * HandlerException cause whose message is "refused" gives the text "Timeout.  refused".
     */
    private static String getMessage(PALErrorCode palErrorCode,
            String deviceId, String message, Throwable cause, Value result) {

        Document doc = XmlUtilities.createDocument();
        Element palError = (Element) doc.appendChild(doc.createElementNS(null,
                "palError"));
        XmlUtilities.appendTextElement(doc, palError, "deviceId", deviceId);
        XmlUtilities.appendTextElement(doc, palError, "code", palErrorCode
                .toString());
        Element messageElement = XmlUtilities.appendElement(doc, palError,
                "message");
        // The result's XML form is used by importing its first child node; if conversion throws
        // TypeException, the result's string form is written instead.
        if (result != null) {
            try {
                Node resultAsXml = result.asXml();
                Element resultElem = XmlUtilities.appendElement(doc, palError,
                        "result");
                resultElem.appendChild(doc.importNode(resultAsXml
                        .getFirstChild(), true));
            } catch (TypeException te) {
                XmlUtilities.appendTextElement(doc, palError, "result", result
                        .asString());
            }
        }

        // Only the first matching cause type below contributes; any other cause type adds nothing
        // and leaves the message unchanged.
        if (cause != null) {
            if (cause instanceof InventoryProviderException) {
                InventoryProviderException ipe = (InventoryProviderException) cause;
                String code = ipe.getCode();
                // The inventory provider code is optional; the cause's message is appended either
                // way.
                if (code != null) {
                    XmlUtilities.appendTextElement(doc, palError,
                            "inventoryProviderCode", code);
                }
                message += ".  " + cause.getMessage();
            } else if (cause instanceof HandlerException) {

                HandlerException he = (HandlerException) cause;
                // The generic handler code is the default. The CLI and SNMP subclasses below
                // replace it with their more specific code, and the handlerCode element holds
                // whichever value wins.
                String code = he.getCode().toString();

                message += ".  " + cause.getMessage();
                
                if (cause instanceof CliException) {
                	CliException cliException = (CliException) cause;
                	code = cliException.getCliCode().toString();
                } else if (cause instanceof SNMPRequestException) {
                	SNMPRequestException snmpException = (SNMPRequestException) cause;
                	code = snmpException.getSNMPCode().toString();
                } 
                
                XmlUtilities.appendTextElement(doc, palError, "handlerCode",
                        code);
                // For NETCONF errors the request and the returned rpc-error documents are copied
                // in with their namespaces stripped.
                if (cause instanceof NetconfRpcErrorException) {
                    NetconfRpcErrorException netconfRpcError = (NetconfRpcErrorException) cause;
                    Element rpcElem = XmlUtilities.removeNamespaces(doc,
                            netconfRpcError.getRpc().getDocumentElement());
                    palError.appendChild(rpcElem);
                    Element rpcErrorElem = XmlUtilities.removeNamespaces(doc,
                            netconfRpcError.getRpcError().getDocumentElement());
                    palError.appendChild(rpcErrorElem);
                } else if (cause instanceof CliException) {
                    CliException cliException = (CliException) cause;
                    String errorMatchingOutput = 
                    	cliException.getErrorMatchingOutput();
                    if (errorMatchingOutput != null) {
                        XmlUtilities.appendCDataElement(doc, palError,
                        	"errorMatchingOutput", errorMatchingOutput);
                    }
                    String errorName = cliException.getErrorName();
                    if (errorName != null)
                        XmlUtilities.appendTextElement(doc, palError, 
                                "errorName", errorName);
                    String lastCommandSent = cliException.getLastCommandSent();
                    if (lastCommandSent != null) {
                    	XmlUtilities.appendTextElement(doc, palError,
                    		"lastCommandSent", lastCommandSent);
                    }
                    String fullTranscript = cliException.getFullTranscript();
                    if (fullTranscript != null) {
                        XmlUtilities.appendCDataElement(doc, palError,
                        	"fullTranscript", fullTranscript);
                    }
                    // Each credential entry becomes its own credential element, with the key as
                    // the name attribute and the value as text.
                    if (cliException.getCredentialValueMap() != null) {
                        for (Map.Entry<String, Value> entry : cliException
                                .getCredentialValueMap().entrySet()) {
                            XmlUtilities.appendTextElement(doc, palError,
                                    "credential", entry.getValue().asString())
                                    .setAttribute("name", entry.getKey());
                        }
                    }
                } 
            } else if (cause instanceof PALInventoryException) {
                // Inventory failures contribute only their credentials; their message is not
                // appended.
                PALInventoryException ex = (PALInventoryException) cause;
                if (ex.getCredentialValueMap() != null)
                    for (Map.Entry<String, Value> entry : ex.getCredentialValueMap()
                            .entrySet()) {
                        XmlUtilities.appendTextElement(doc, palError,
                                "credential", entry.getValue().asString())
                                .setAttribute("name", entry.getKey());
                    }
            }
        }
        // Set last so that text appended from the cause above is included.
        messageElement.appendChild(doc.createTextNode(message));
        // The flattened XML of the palError element is the string handed to the superclass as the
        // exception message.
        String resultMessage = XmlUtilities.toFlatXmlString(palError);
        return resultMessage;
    }
}
