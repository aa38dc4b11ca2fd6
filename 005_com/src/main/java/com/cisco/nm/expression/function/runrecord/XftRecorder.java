package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Interface to be used for invocation recording during Analysis.
 * Implementors should be sure that recursive AML function invocations happening
 * as a result of ObjectGraph function invocations recording in progress are not
 * separately recorded.  E.g. handling of isMainInvocation URI function invoked
 * as a result of evaluation of AML function location path step stored in observed xml doc.
 */
public interface XftRecorder {

    /**
     * Returns the provider to use for the given threading key. This may be suppliedProvider itself
     * when inventory access is not being recorded; otherwise it is a provider tied to this
     * recorder and that key.
     */
    public InventoryProvider getXftRecorderInventoryProvider(String threadingKey, InventoryProvider suppliedProvider);

/**
 * Should be called at start of handling a device interaction.
 * If may return false based on XftRecorder configuration and/or dynamic recorder state,
 * in which case the interaction is not recorded.
 * If it returns true, the outcome of the interaction should be reported via
 * recordDeviceInteractionResponse(...) or recordDeviceInteractionHandlerException(...).
 * @param threadingKey
 * @param deviceId
 * @param handlerLocator
 * @param handlerClass
 * @return true if the interaction is being recorded
 */
    boolean beginRecordedDeviceInteraction(String threadingKey, String deviceId, String handlerLocator,
            String handlerClass);

/**
 * Should be called on completion of normal handling of an actual device interaction
 * @param response
 */
    void recordDeviceInteractionResponse(String threadingKey, Value response);

/**
 * Should be called on failure of normal handling of an actual device interaction
 */
    void recordDeviceInteractionHandlerException(String threadingKey, HandlerException handlerException);


/**
 * Should be called at start of executing an invocation.
 * If may return false based on XftRecorder configuration and/or dynamic recorder state.
 * In that case, the outer function implementation code should proceed with normal invocation
 * and exception mechanics;
 * but if it returns true, the outcome of the invocation should be reported via
 * recordFunctionInvocationResult(...) or recordFunctionInvocationException(...).
 * @param function
 * @return false if no recording is to be made for this invocation
 */
    boolean beginRecordedFunctionInvocation(String threadingKey, Function function);

/**
 * Should be called on completion of normal execution of an actual function invocation.
 * Will only be called if the beginRecordedFunctionInvocation(...) call returned true
 * in an enclosing scope.
 * @param result (assumed to be recorded)
 */
    void recordFunctionInvocationResult(String threadingKey, Value result);

/**
 * 
 * Should be called on exit from normal execution of an actual function invocation with a FunctionException.
 * Will only be called if the beginRecordedFunctionInvocation(...) call returned true
 * in an enclosing scope.
 * @param functionException (assumed to be recorded)
 */
    void recordFunctionInvocationException(String threadingKey, FunctionException functionException);
    

/**
 * 
 * @return true if a main invocation of document analysis is being recorded
 */
    boolean isMainInvocation(String threadingKey, Function function, List<Value> arguments);


/**
 * Should be called immediately before start of execution of the main invocation.
 * If the main observation document location path includes a URI function, the main observation
 * document analysis will actually begin with that URI function call invocation, before
 * execution of invocations in the main observation document proper.
 * @param function
 * @param args
 */
    void recordMainInvocationStart(String threadingKey, Function function, List<Value> args);
    
/**
 * Should be called for normal completion of the main invocation
 * @param threadingKey
 * @param result
 */
    void recordMainResult(String threadingKey, Value result);


/**
 * should be called for completion of the main invocation with a function exception
 */
    void recordMainFunctionException(String threadingKey, String functionExceptionName, String functionExceptionMessage);



    /**
     * Receives the observation document for the whole recording; it takes no threading key. An
     * implementation may ignore it depending on configuration, as XftRecorderImpl does when
     * recordObservationDocument is off.
     */
    void recordObservationDocument(Document observationDocument);

    /**
     * @return true if function should record unkeyed responses
     */
    boolean recordsUnkeyedDeviceResponses();

    /**
     * Record an unkeyed response from a device
     * @param deviceId
     * @param response
     */
    void recordUnkeyedDeviceResponse(String deviceId, String response);


}
