package com.cisco.nm.pal.customhandler;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.system.velocity.AbstractValueMapVelocityContext;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class HandlerPropertiesVelocityContext extends AbstractValueMapVelocityContext {
    /**
     * Constructor when no additional values are needed.
     * @param currentDevice
     * @param handlerProperties
     * @param credentialProvider
     */
    public HandlerPropertiesVelocityContext(
            String currentDevice,
            HandlerProperties handlerProperties,
            CredentialProvider credentialProvider) {
        this( currentDevice, handlerProperties, credentialProvider, null);
    }

    /**
     * Constructor when additional, non-handler-property values are needed
     * @param currentDevice
     * @param handlerProperties
     * @param credentialProvider
     * @param additionalValues
     */
    public HandlerPropertiesVelocityContext(
            String currentDevice,
            HandlerProperties handlerProperties,
            CredentialProvider credentialProvider,
            Map<String, Value> additionalValues) {
        this.handlerProperties = handlerProperties;
        this.handlerInventory =
            credentialProvider.getAllCredentials(currentDevice);
        this.velocityContextMap = additionalValues;
    }

    private Map<String, Value> velocityContextMap;
    private HandlerProperties handlerProperties;
    private CredentialValues handlerInventory;

    @Override
    protected boolean valueMapContainsKey(String key) {
        Value result = valueMapGet(key);
        // null signifies "not found"
        return result != null;
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.expression.function.system.velocity.AbstractValueMapVelocityContext#valueMapGet(java.lang.String)
     */
    @Override
    protected Value valueMapGet(String key) {
        /**
         * <p>look first in the handler properties
         * <p>then look in the handler inventory
         * <p>then look in a possible map of additional key-value pairs
         */
        Value result = handlerProperties.getPropertyValue(key);
        // an "__undefined__" property counts as not set
        if(result != null &&
                result.getValueType() == Value.ValueType.STRING &&
                result.asString().equals("__undefined__")){
            result = null;
        }
        if( result == null && handlerInventory != null){
            result = handlerInventory.getCredentialValueAsValue(key);
        }
        if( result == null && velocityContextMap != null){
            result = velocityContextMap.get(key);
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.expression.function.system.velocity.AbstractValueMapVelocityContext#valueMapGetKeys()
     */
    @Override
    protected Collection<String> valueMapGetKeys() {
        /**
         * <p>get all the key from the handler properties
         * <p>append all credential names from the handler inventory
         * <p>then append keys from a possible map of additional key-value pairs
         */
        List<String> result =
            new ArrayList<String>(handlerProperties.keySet());
        if(handlerInventory != null){
            result.addAll(handlerInventory.getCredentialNames());
        }
        if(velocityContextMap != null){
            result.addAll(velocityContextMap.keySet());
        }
        return result;
    }
}
