/*
 * Records one failed device interaction as a handler error code string and a message, both empty
 * until set. loadFromXml and saveToXml map them to a "code" attribute and a "message" child, after
 * the base class handles its own fields. getProperties and setPropertiesInternal expose the same
 * two values under the HANDLER_ERROR_CODE and HANDLER_ERROR_MESSAGE keys. replay never returns
 * normally: it rebuilds the recorded HandlerException and throws it.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Contains a single error which occured during a device interaction. {@link HandlerException}s
 * that were thrown while interacting with the device can be recreated using the
 * information recorded here.
 */
public class DeviceInteractionExceptionResponse extends DeviceInteractionRecord {

    static public final String HANDLER_ERROR_CODE = "HANDLER_ERROR_CODE";
    static public final String HANDLER_ERROR_MESSAGE = "HANDLER_ERROR_MESSAGE";

    /**
     * An empty code cannot be replayed, because no enum constant has an empty name, so replay
     * reports a CannedDataException.
     */
    private String handlerErrorCode = "";
    private String handlerErrorMessage = "";

    public String getHandlerErrorCode() {
        return this.handlerErrorCode;
    }

    public void setHandlerErrorCode(final String handlerErrorCode) {
        this.handlerErrorCode = handlerErrorCode;
    }

    public String getHandlerErrorMessage() {
        return this.handlerErrorMessage;
    }

    public void setHandlerErrorMessage(final String handlerErrorMessage) {
        this.handlerErrorMessage = handlerErrorMessage;
    }

    /**
     * Loads the attributes of a given node as properties of the
     * invocation record.
     *
     * @param deviceInteractionRecordElement -
     *            A device interaction exception record
     * @throws TypeException
     */
    @Override
    public void loadFromXml(Element deviceInteractionRecordElement) throws TypeException {
        // The base class reads its shared fields first, so only the code and message are handled
        // here.
        super.loadFromXml(deviceInteractionRecordElement);

        // Read the code
        String codeString = XmlUtilities.getAttributeValue(deviceInteractionRecordElement, "code", "");
        this.setHandlerErrorCode(codeString);

        // Read the message
        Element messageElement = XmlUtilities.findNodeByName(deviceInteractionRecordElement, "message");
        // If there is no message child, the current message is kept rather than cleared.
        if (messageElement != null) {
            this.setHandlerErrorMessage(XmlUtilities.getTextContent(messageElement));
        }
    }

    @Override
    public void saveToXml(Document parentDocument, Element element) {
        super.saveToXml(parentDocument, element);

        XmlUtilities.setAttributeValue(parentDocument, element, "code", this.getHandlerErrorCode());
        // The message is written as a CDATA child, so text with markup characters is stored as
        // text instead of being parsed.
        XmlUtilities.appendCDataElement(parentDocument, element, "message", this.getHandlerErrorMessage());
    }

    @Override
    public ObjectProperties getProperties() {
        ObjectProperties properties = super.getProperties();
        properties.setProperty(HANDLER_ERROR_CODE, this.getHandlerErrorCode());
        properties.setProperty(HANDLER_ERROR_MESSAGE, this.getHandlerErrorMessage());
        return properties;
    }

    @Override
    public void setPropertiesInternal(final ObjectProperties properties) {
        // Missing properties fall back to empty strings; this class's fields are set before the
        // base class applies its own.
        this.setHandlerErrorCode((String) properties.getProperty(HANDLER_ERROR_CODE, ""));
        this.setHandlerErrorMessage((String) properties.getProperty(HANDLER_ERROR_MESSAGE, ""));
        super.setPropertiesInternal(properties);
    }

    @Override
    public String toString() {
        String text = "thread " + this.getThreadingKey() + " handler exception";
        return text;
    }

    @Override
    public Value replay() throws HandlerException, CannedDataException {
        HandlerException.HandlerErrorCode errorCode = null;
        try {
            // valueOf needs the exact, case-sensitive constant name; an unknown name such as "foo"
            // throws IllegalArgumentException, which is wrapped below as corrupt canned data.
            errorCode = HandlerException.HandlerErrorCode.valueOf(this.getHandlerErrorCode());
        } catch (IllegalArgumentException iae) {
            throw new CannedDataException("Cannot construct handler error code", iae);
        }
        // Reached only after a successful lookup; throwing here replays the recorded failure to
        // the caller instead of returning a value.
        throw new HandlerException(errorCode, this.getHandlerErrorMessage());
    }
}
