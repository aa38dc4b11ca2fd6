/*
 * Overrides one inventory property for a device by storing a value rendered from a Velocity
 * template in the credential provider. `configure` parses the template once and stores the
 * property name, class loader and device-id variable name. Each `handle` call renders the template
 * for the current device and writes the result under that device and property.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString.StringType;
import com.cisco.nm.pal.inventory.InventoryPropertiesUtilities;
import com.cisco.nm.pal.inventory.defaults.InventoryDefaultsProvider;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import org.apache.velocity.runtime.parser.node.SimpleNode;

/**
 * Handler that takes the name and value of an inventory property,
 * and overrides the displayed value, instead of getting the value polled
 * from the device itself
 *
 */

public class OverrideInventoryHandler implements Handler {

    public static final String  DEVICE_ID_PROPERTY = "device_id_property";
    public static final String INVENTORY_PROPERTY = "inventory.property";
    public static final String INVENTORY_VALUE = "inventory.value";
    private String inventoryProperty;
    /**
     * Template parsed once in `configure` and reused by every `handle` call.
     */
    private SimpleNode parsedVelocity;
    /**
     * Class loader from `configure`, kept for rendering the template in `handle`.
     */
    private ClassLoader classLoader;

    /**
     * Name of the variable that holds the device id, not the id itself.
     */
    private String deviceIdParameterName = "DEVICE_ID".toString();


    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {
        // Three descriptors are returned: the device-id variable, the property to override, and
        // the value template.
        return new HandlerPropertyDescriptor[] {
                new HandlerPropertyDescriptorString(DEVICE_ID_PROPERTY, StringType.VariableReference, "DEVICE_ID".toString()),
                new HandlerPropertyDescriptorString(
                INVENTORY_PROPERTY,
                StringType.Combo,
                InventoryPropertiesUtilities.getAllInventoryProperties().toArray(new String[0])
                        ),
                        new HandlerPropertyDescriptorString(INVENTORY_VALUE, StringType.VariableAssist)
        };
    }

    @Override
    public void configure(ClassLoader loader, ConfigureContext configureContext)
            throws HandlerException {
        classLoader = loader;
        // `Properties.getProperty` returns null when this key is unset.
        inventoryProperty = configureContext.getProperties().getProperty(INVENTORY_PROPERTY);
        String inventoryValue = configureContext.getProperties().getProperty(INVENTORY_VALUE);
        // Parses the value text into a Velocity node tree at configure time.
        parsedVelocity = VelocityHandlerUtilities.parseTemplate(configureContext, inventoryValue);
        deviceIdParameterName = configureContext.getProperties().getProperty(DEVICE_ID_PROPERTY,
                "DEVICE_ID".toString());
    }

    @Override
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
            HandlerProperties handlerProperties) throws HandlerException {
        // Resolves the actual device id through the configured variable name.
        String deviceId = handlerProperties.getProperty(deviceIdParameterName);
        // Renders with the device id, the stored loader and an empty static item location.
        String inventoryValue = VelocityHandlerUtilities.runVelocityTemplate(
                deviceId,
                classLoader, parsedVelocity, handlerContext, handlerProperties, null, new StaticItemLocation(""));

        // Stores the rendered value as a credential keyed by device id and inventory property.
        handlerContext.getFunctionContext().getCredentialProvider().setCredential(deviceId, inventoryProperty, inventoryValue);
        // The source-logging call, and the `Value` it needs, happen only when debug logging is on.
        if (PALLogger.debugEnabled()) {
            InventoryDefaultsProvider.logResultSource(handlerContext.getFunctionContext().getCredentialProvider(), deviceId, inventoryProperty, OverrideInventoryHandler.class.getSimpleName(), new Value(inventoryValue));
        }
    }

}
