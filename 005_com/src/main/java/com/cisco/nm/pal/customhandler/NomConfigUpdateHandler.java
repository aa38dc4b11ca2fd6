/*
 * Feeds CLI text into the parser engine held by a `NomConfigParserObjectType` and records that
 * text in the run's observations. `configure` reads the configlets property name, the
 * initial-config flag and the insertion mode. `handle` picks the object for the current device
 * from the configlets value and clears its cached XML, then passes the text to the engine. In
 * template modes the text is added as an append or prepend template; otherwise it is parsed as
 * initial config or as a normalized update. The engine is shared with the object, so later `toXml`
 * calls see the change. Except for initial NOM config, the raw text is then recorded under a
 * per-device observation element.
 */
package com.cisco.nm.pal.customhandler;

import static com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR;

import com.cisco.nm.expression.function.FunctionObservationRecorder;
import com.cisco.nm.expression.xmllocation.XmlExpressionProcessor;
import com.cisco.nm.expression.xmllocation.XmlLocationParser.XmlLocation;
import com.cisco.nm.expression.xmllocation.XmlLocationParser.XmlLocationPart;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorBoolean;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorEnum;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Comment;
import org.w3c.dom.Element;

/**
 * This is used in conjunction with the NomConfigParserHandler.  The configlets parameter
 * passed in to this handler should be the output from the NomConfigParserHandler
 *
 */
public class NomConfigUpdateHandler extends InOutHandler {

    /**
     * Names the property that holds either one `NomConfigParserObjectType` value or a map of such
     * values keyed by device id.
     */
    public static final String CONFIGLETS_PARAM = "configlets";
    /**
     * Boolean property that selects `parseInitial` instead of `parseUpdate` in NOM mode.
     */
    public static final String INITIALCONFIG_PARAM = "initialConfig";

    /**
     * Property choosing between engine parsing (`NOM`) and adding the text as a prepend or append
     * template.
     */
    public static final String INSERTION_MODE = "insertionMode";

    private enum InsertionMode {
        NOM, TemplatePrepend, TemplateAppend
    }

    private String configletParamName;
    private Boolean initialConfig = false;
    private InsertionMode insertionMode = InsertionMode.NOM;
    /**
     * Item location from the configure context, later attached to each recorded comment as its
     * `COMMENT_LINK` user data.
     */
    private String itemLocation;
    /**
     * Name of the variable that holds the device id, not the id itself.
     */
    private String deviceIdParameterName = "DEVICE_ID".toString();

    public static final String DEVICE_ID_PROPERTY = "device_id_property";

    public NomConfigUpdateHandler() {
        // `getInPropertyName`, used in `handle` to fetch the CLI text, comes from the
        // `InOutHandler` set up here.
        super("CLI", HandlerProperties.OUTPUTS);
    }

    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
        // The device-id descriptor comes first, ahead of the base class descriptors.
        result.add(new HandlerPropertyDescriptorString(DEVICE_ID_PROPERTY, HandlerPropertyDescriptorString.StringType.VariableReference, "DEVICE_ID".toString()));
        result.addAll(Arrays.asList(super.getPropertyDescriptors()));
        result.add(new HandlerPropertyDescriptorString(CONFIGLETS_PARAM));
        result.add(new HandlerPropertyDescriptorBoolean(INITIALCONFIG_PARAM));
        result.add(new HandlerPropertyDescriptorEnum(INSERTION_MODE, EnumSet.allOf(InsertionMode.class), InsertionMode.NOM.name()));
        return result.toArray(new HandlerPropertyDescriptor[0]);
    }

    @Override
    public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException {
        // Base configuration runs first so the inherited input and output settings are in place.
        super.configure(loader, configureContext);

        Properties properties = configureContext.getProperties();
        configletParamName = properties.getProperty(CONFIGLETS_PARAM, "");
        // A missing property and an empty value are both rejected at configure time rather than at
        // run time.
        if (configletParamName.equals("")) {
            throw new HandlerException(ERROR_HANDLER_ERROR, "Missing " + CONFIGLETS_PARAM + " parameter");
        }
        itemLocation = configureContext.getHandlerItemLocation();
        // Only the exact string "TRUE" enables initial config; "true" or "yes" leave it false.
        initialConfig = properties.getProperty(INITIALCONFIG_PARAM, "FALSE").equals("TRUE");
        // An unknown mode name makes `valueOf` throw `IllegalArgumentException`, which is not
        // wrapped in a `HandlerException`.
        insertionMode = InsertionMode.valueOf(properties.getProperty(INSERTION_MODE, InsertionMode.NOM.name()));
        deviceIdParameterName = configureContext.getProperties().getProperty(DEVICE_ID_PROPERTY,
                "DEVICE_ID".toString());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
            HandlerProperties handlerProperties) throws HandlerException {
        // Resolves the device id through the configured variable name; it selects the map entry
        // and labels the observation.
        String deviceId = handlerProperties.getProperty(deviceIdParameterName);
        String wholeCliText = handlerProperties.getProperty(getInPropertyName());
        Value configletsValue = handlerProperties.getPropertyValue(configletParamName);
        if (configletsValue == null) {
            throw new HandlerException(ERROR_HANDLER_ERROR, "Configlets parameter cannot be found");
        }
        Value configletValue = null;
        // A map value is indexed by device id; any other value type is used as the configlet
        // directly.
        if (configletsValue.getValueType() == com.cisco.nm.util.types.Value.ValueType.MAP) {
            Map<String, Value> configletsMap;
            try {
                configletsMap = configletsValue.asInternalMap();
            } catch (TypeException e) {
                throw new HandlerException(ERROR_HANDLER_ERROR, "Configlets parameter does not contain a map");
            }
            // A device missing from the map is reported with its id in the message.
            configletValue = configletsMap.get(deviceId);
            if (configletValue == null) {
                throw new HandlerException(ERROR_HANDLER_ERROR, "Configlets parameter does not contain device " + deviceId);
            }
        } else {
            configletValue = configletsValue;
        }
        Object configletObject = configletValue.asObject();
        // A null or foreign object fails the `instanceof` check and is reported as a
        // `HandlerException`.
        if (!(configletObject instanceof NomConfigParserObjectType)) {
            throw new HandlerException(ERROR_HANDLER_ERROR, "Configlets parameter does not contain a NomConfigHandlerObjectType object");
        }

        NomConfigParserObjectType nomConfigHandlerObjectType = (NomConfigParserObjectType) configletObject;
        NomBaseEngine nomEngine = nomConfigHandlerObjectType.getEngine();
        // Since we are about to change the contents of the engine, we need to clear out old cached versions
        nomConfigHandlerObjectType.clearCachedXml();

        // The stack is read before the engine receives this text, and this value is what gets
        // recorded and returned in `COMMAND_STACK`.
        String stack = nomEngine.getStack();

        // Template modes hand the raw text to the config tree and do no parsing.
        if (!insertionMode.equals(InsertionMode.NOM)) {
            if (insertionMode.equals(InsertionMode.TemplateAppend)) {
                nomEngine.getConfigTree().addAppendTemplate(wholeCliText);
            } else {
                nomEngine.getConfigTree().addPrependTemplate(wholeCliText);
            }
        } else {
            if (initialConfig) {
                nomEngine.parseInitial(wholeCliText);
                // Ensure the xml comes into play now
                try {
                    // Builds and caches the XML straight after the initial parse; on failure the
                    // cache stays empty and is rebuilt on a later `toXml` call.
                    nomConfigHandlerObjectType.toXml(handlerContext.getFunctionContext());
                } catch (TypeException e) {
                    // We ignore the failure here, the engine will still exist
                }
            } else {
                // Remove empty lines of the output and trim the rest
                StringBuilder cliText = new StringBuilder();
                // Splits on runs of line breaks together with the whitespace around them, then
                // trims each piece. For example, "  int a \r\n\r\n  desc x  \n" becomes "int
                // a\ndesc x".
                for (String cliItem : wholeCliText.split("\\s*[\\r\\n]+\\s*")) {
                    // Drops empty pieces, such as the leading one produced when the text starts
                    // with a line break.
                    if (!cliItem.matches("^\\s*$")) {
                        if (cliText.length() > 0) {
                            cliText.append("\n");
                        }
                        cliText.append(cliItem.trim());
                    }
                }
                try {
                    nomEngine.parseUpdate(cliText.toString());
                } catch (NomEngineException e) {
                    throw new HandlerException(ERROR_HANDLER_ERROR, "NOM engine was unable to parse update: " + e.getMessage(), e);
                }
            }
        }
        // Record the cli text, preceded by a comment holding the stack, in the observations

        if (insertionMode.equals(InsertionMode.NOM) && initialConfig) {
            // Initial NOM config is not recorded in the observations
        } else if (wholeCliText.trim().length() > 0) {
            // Target location is `deviceConfiglets/device`, with `id` and `insertionMode`
            // attributes, for example `id="r1" insertionMode="TemplateAppend"`.
            XmlLocation xmlLocation = new XmlLocation();
            XmlLocationPart baseLocation = new XmlLocationPart("deviceConfiglets");
            xmlLocation.getParts().add(baseLocation);
            XmlLocationPart subLocationExpr = new XmlLocationPart("device");
            subLocationExpr.getAttributes().put("id", deviceId);
            subLocationExpr.getAttributes().put("insertionMode", insertionMode.toString());
            xmlLocation.getParts().add(subLocationExpr);

            // Get observation recorder
            FunctionObservationRecorder recorder = handlerContext.getFunctionContext().getObservationRecorder();
            // The element is obtained from `findOrCreateLocation` under the observations node.
            // Each call then appends a comment and a `cli` child to it.
            Element observationLocation = (Element) XmlExpressionProcessor.findOrCreateLocation(
                    recorder.getObservationDocument(), recorder.getObservationsNode(),
                    xmlLocation);
            // Comment text is the handler context's item location path, then " -- ", then the
            // stack read before the update.
            Comment commentNode = recorder.getObservationDocument().createComment(handlerContext.getItemLocationPath() + " -- " + stack);
            commentNode.setUserData("COMMENT_LINK", itemLocation, null);
            observationLocation.appendChild(commentNode);
            // Records the original text, not the trimmed version that was parsed.
            XmlUtilities.appendTextElement(recorder.getObservationDocument(), observationLocation, "cli",
                    wholeCliText.toString());
        }
        // `COMMAND_STACK` is set in every mode, including initial config, which skips recording.
        handlerProperties.setPropertyValue("COMMAND_STACK", new Value(stack));
        // The output is always true once the steps above complete without an exception.
        handlerProperties.setOutputPropertyValue(new Value(Boolean.valueOf(true)));
    }

}
