/*
 * Builds the session specification for a device by following its CLI_SESSION_PARENT_ID links and
 * reading each device's CLI_SESSION_SCRIPT as XML. A one-device chain whose script root is
 * wsmaSession yields a WSMA specification. Otherwise each device in the chain becomes an
 * interactive specification that wraps the one before it as its nested specification, so the
 * returned object is for the last parent reached, with the requested device innermost.
 */
package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentialProvider;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionSpecification;
import com.cisco.nm.pal.cli.session.wsma.CliWsmaSessionSpecification;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;

/**
 * Factory for creating session specification objects.
 */
public class CliSessionSpecificationFactory {

    /**
     * Example: device D whose parent is P, with P having no parent, gives the chain D, P; the loop
     * builds D's specification with no nested one, then P's nesting D's, and returns P's. Outside
     * the WSMA case, a script root other than cliSession, wsmaSession included, raises
     * ERROR_SESSION_SCRIPT reported against the requested device id.
     */
    public static CliSessionSpecification createSessionSpecification(String deviceID, CliCredentialProvider cliCredentialProvider) throws CliException {
        // Get the chain of session documents
        LinkedHashMap<String, Document> sessionParentChain = getSessionParentChain(deviceID, cliCredentialProvider);

        // WSMA sessions are only handled when they are the whole chain.  Interactive sessions can be nested within one another
        if (sessionParentChain.size() == 1) {
            // The chain holds at least the requested device itself, since the parent walk is a
            // do-while.
            Document onlyDocument = sessionParentChain.values().iterator().next();
            if (onlyDocument != null) {
                String rootElemName = onlyDocument.getDocumentElement().getNodeName();

                if (rootElemName.equals("wsmaSession")) { //$NON-NLS-1$
                    return CliWsmaSessionSpecification.wsmaSessionSpecificationFromDocument(onlyDocument, deviceID, cliCredentialProvider);
                }
            }
        }

        // The session parent chain won't be empty, so start out with null to make the compiler happy
        CliInteractiveSessionSpecification result = null;
        for (Map.Entry<String, Document> entry : sessionParentChain.entrySet()) {
            CliInteractiveSessionSpecification nextResult = null;

            String entryDeviceID = entry.getKey();
            Document entryDocument = entry.getValue();
            // A device without a session script still joins the chain, as an interactive
            // specification built without a document.
            if (entryDocument == null) {
                nextResult = new CliInteractiveSessionSpecification(entryDeviceID, cliCredentialProvider);
            } else {
                String rootElemName = entryDocument.getDocumentElement().getNodeName();
                if (rootElemName.equals("cliSession")) { //$NON-NLS-1$
                    nextResult = new CliInteractiveSessionSpecification(entryDeviceID, cliCredentialProvider, entryDocument);
                } else {
                    throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, deviceID, "Unknown session type: " + rootElemName); //$NON-NLS-1$
                }
            }

            // result is null on the first pass, so the requested device's specification gets no
            // nested specification.
            nextResult.setNestedSessionSpecification(result);
            result = nextResult;
        }
        return result;
    }

    /**
     * Returns null when the device has no CLI_SESSION_SCRIPT value; a value that cannot be turned
     * into XML raises ERROR_SESSION_SCRIPT with the TypeException as its cause.
     */
    private static Document getSessionDocumentForDevice(String deviceID, CliCredentialProvider cliCredentialProvider) throws CliException {
        Value sessionScriptValue = cliCredentialProvider.getCredentialValue(deviceID, "CLI_SESSION_SCRIPT");

        Document document = null;
        try {
            if (sessionScriptValue != null) {
                document = (Document) sessionScriptValue.asInternalXml();
            }
        } catch (TypeException e) {
            throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, deviceID, "Unable to create XML document from session script: " + e.getMessage(), e); //$NON-NLS-1$
        }
        return document;
    }

    /**
     * Walks from deviceID through parent ids, keeping insertion order from the requested device
     * outward; a null parent value, or one that is empty after trimming, ends the walk.
     */
    private static LinkedHashMap<String, Document> getSessionParentChain(String deviceID, CliCredentialProvider cliCredentialProvider) throws CliException {
        String currentDeviceID = deviceID;
        List<String> visitedDeviceIDs = new LinkedList<String>();

        LinkedHashMap<String, Document> sessionParentChain = new LinkedHashMap<String, Document>();

        do {
            // A repeated id means a cycle; it is appended before throwing so the message shows the
            // whole loop, e.g. A->B->A.
            if (visitedDeviceIDs.contains(currentDeviceID)) {
                visitedDeviceIDs.add(currentDeviceID);
                throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, deviceID, "Loop in session parent chain: " + StringUtils.join(visitedDeviceIDs, "->")); //$NON-NLS-1$
            }
            visitedDeviceIDs.add(currentDeviceID);

            sessionParentChain.put(currentDeviceID, getSessionDocumentForDevice(currentDeviceID, cliCredentialProvider));

            Value parentDeviceValue = cliCredentialProvider.getCredentialValue(currentDeviceID, "CLI_SESSION_PARENT_ID");
            currentDeviceID = parentDeviceValue == null ? null : parentDeviceValue.asString().trim();
        } while (currentDeviceID != null && !currentDeviceID.isEmpty());

        return sessionParentChain;
    }
}
