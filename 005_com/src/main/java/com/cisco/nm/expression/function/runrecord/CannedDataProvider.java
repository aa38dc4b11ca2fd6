package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Reads pieces of data out of existing canned data ( for use in replay )
 * 
 */
public interface CannedDataProvider
{
    /**
     * Return an InventoryProvider that reads from the canned data
     * @param innerProvider 
     * @return inventory provider
     */
    public InventoryProvider getCannedDataProviderInventoryProvider(InventoryProvider innerProvider);

    /**
     * Replay the data for a given function invocation
     * @param threadingKey
     * @param function
     * @return value
     * @throws CannedDataException
     * @throws FunctionException
     */
    public Value replayFunctionInvocation(String threadingKey, Function function) throws CannedDataException, FunctionException;

    /**
     * Replay the data for a device interaction
     * @param threadingKey
     * @param deviceId
     * @param handlerLocator
     * @param handlerClass
     * @return value
     * @throws CannedDataException
     * @throws HandlerException
     */
    public Value replayDeviceInteractionResponse(String threadingKey, String deviceId, String handlerLocator, String handlerClass) throws CannedDataException, HandlerException;

    /**
     * Return all unkeyed responses for a device
     * @param deviceId
     * @return responses
     * @throws CannedDataException
     */
    public List<Value> getAllUnkeyedDeviceResponses(String deviceId) throws CannedDataException;
}
