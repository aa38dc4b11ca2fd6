/*
 * Answers replay lookups from a single CannedDataSet. A device interaction is answered first by
 * the device's unkeyed response and only then by a record keyed on threading key, device, handler
 * locator and handler class. A function invocation is looked up by threading key and the
 * function's item location path. Each lookup returns null when nothing was recorded.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Implements a CannedDataProvider which reads its data from a CannedDataSet
 * 
 */
public class CannedDataProviderImpl implements CannedDataProvider
{
    private CannedDataSet cannedDataSet;

    /**
     * Constructs a new CannedDataProviderImpl
     * @param cannedDataSet
     */
    public CannedDataProviderImpl(CannedDataSet cannedDataSet)
    {
        this.cannedDataSet = cannedDataSet;
    }

    @Override
    public Value replayDeviceInteractionResponse(String threadingKey, String deviceId, String handlerLocator, String handlerClass) throws CannedDataException, HandlerException
    {
        // first check for unkeyed response
        UnkeyedDeviceResponseRecord unkeyedDeviceResponse = this.cannedDataSet.retrieveUnkeyedDeviceResponseRecord(deviceId);
        // An unkeyed response for the device takes precedence regardless of threading key, handler
        // locator or handler class.
        if (unkeyedDeviceResponse != null)
        {
            return new Value(unkeyedDeviceResponse.getResponse());
        }
        
        // check for the keyed response
        DeviceInteractionRecord deviceInteractionRecord = this.getCannedDataSet().retrieveDeviceInteractionRecord(threadingKey, deviceId, handlerLocator, handlerClass);
        if (deviceInteractionRecord != null)
        {
            return deviceInteractionRecord.replay();
        }
        // null means nothing was recorded for this interaction; the caller decides what to do.
        return null;
    }

    @Override
    public Value replayFunctionInvocation(String threadingKey, Function function) throws CannedDataException, FunctionException
    {
        // The function is identified by its item location path, not by its name.
        String functionLocator = function.getItemLocationPath();
        FunctionInvocationRecord fnInvRecord = this.getCannedDataSet().retrieveFunctionInvocationRecord(threadingKey, functionLocator);
        if (fnInvRecord == null)
        {
            return null;
        }
        
        return fnInvRecord.replay();
    }

    /**
     * @return the cannedDataSet
     */
    public CannedDataSet getCannedDataSet()
    {
        return cannedDataSet;
    }

    @Override
    public InventoryProvider getCannedDataProviderInventoryProvider(InventoryProvider innerProvider)
    {
        // Each call returns a new wrapper that shares this provider's data set.
        return new CannedDataInventoryProvider(this.cannedDataSet, innerProvider);
    }

    @Override
    public List<Value> getAllUnkeyedDeviceResponses(String deviceId) throws CannedDataException
    {
        return this.cannedDataSet.getAllUnkeyedDeviceResponses(deviceId);
    }
}
