/*
 * Records one xft file. It waits for the first invocation accepted by isMainInvocation, stores
 * that invocation's package, function, arguments and outcome in the XftFile, and only then records
 * nested function invocations and device interactions into the file's canned data set. A begin
 * call that returns true registers a RecordingInProgress under its threading key, and the matching
 * record call removes that entry and stores the outcome, so each begin must be paired with one
 * record call for the same key. While a key is active, that key and its '-'-separated descendants
 * are not recorded separately.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.unit.xft.XftFile;
import com.cisco.nm.util.unit.xft.XftOptions;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * An XftRecorder implementation that records an xft file from a main invocation
 * and the invocations and device interactions that follow it.
 */
public class XftRecorderImpl implements XftRecorder {

    public XftRecorderImpl() {
        this(null, null, null);
    }

    public XftRecorderImpl(CannedDataSpecification cannedDataSpecification) {
        this(cannedDataSpecification, null, null);
    }
    
    /**
     * Each null argument leaves the default from the field initializers: a new
     * CannedDataSpecification, the XftFile's own options, and a new configuration.
     */
    public XftRecorderImpl(CannedDataSpecification cannedDataSpecification,
            XftOptions xftOptions, 
            XftRecorderConfiguration xftRecorderConfiguration) {
            
            if (cannedDataSpecification != null) {
                this.cannedDataSpecification = cannedDataSpecification;
            }
            
            if (xftOptions != null) {
                xftFile.setXftOptions(xftOptions);
            }
            
            if (xftRecorderConfiguration != null) {
                this.xftRecorderConfiguration = xftRecorderConfiguration;
            }        
    }

    
    /**
     * @see com.cisco.nm.expression.function.runrecord.XftRecorder#getXftRecorderInventoryProvider(java.lang.String, com.cisco.nm.pal.inventory.InventoryProvider)
     */
    @Override
    public InventoryProvider getXftRecorderInventoryProvider(String threadingKey, InventoryProvider suppliedProvider) {
        // When the specification asks for inventory access, the supplied provider is wrapped in a
        // provider tied to this recorder and the threading key; otherwise it is returned
        // unchanged.
        if (cannedDataSpecification.getIncludeInventoryProviderAccess()) {
            return new XftRecorderInventoryProvider(threadingKey, this, suppliedProvider);
        }
        return suppliedProvider;
    }

    
    /**
     * Checks for a main invocation in the flow of this xft recording
     * @return true if this invocation is a main invocation
     */
    @Override
    public synchronized boolean isMainInvocation(String threadingKey, Function theFunction, List<Value> args) {
        // Only one main invocation is accepted per recorder. The flag is never reset, so every
        // later call returns false.
        if (mainInvocationFound) {
            return false;
        } else {
            
            String mainFunctionName = xftRecorderConfiguration.getMainFunctionName();
            String mainFunctionPackageId = xftRecorderConfiguration.getMainFunctionPackageId();
            // The filter applies only when both configured values are non-empty. Example: with
            // package "p" and name "f", function f from package "q" returns false and f from "p"
            // returns true. With either value empty, the first invocation checked becomes main.
            if (mainFunctionName.length()>0 && mainFunctionPackageId.length()>0) {
                String currentFunctionPackageId = theFunction.getFunctionRegistrySet().getPackageId();
                if (!currentFunctionPackageId.equals(mainFunctionPackageId)) {
                    return false;
                }
                String currentFunctionName = theFunction.getName();
                if (!currentFunctionName.equals(mainFunctionName)) {
                    return false;
                }
            }
            
            // Setting this opens the mainInvocationFound gate in both begin methods.
            mainInvocationFound = true;
            return true;
        }
    }
    
    /**
     * Records metadata and args associated with the initial invocation.
     */
    @Override
    public synchronized void recordMainInvocationStart(String threadingKey, Function theFunction, List<Value> args) {
            
            xftFile.setPackageId(theFunction.getFunctionRegistrySet().getPackageId());
            xftFile.setFunctionSetName(theFunction.getFunctionRegistrySet().getName());
            xftFile.setFunctionName(theFunction.getName());
            List<Value> values = new LinkedList<Value>();
            for(Value arg : args) {
                // Each argument is stored as a new Value built with flag true, the same
                // construction used below for the main result, nested results and device
                // responses.
                values.add(new Value(arg, true));
            }
            xftFile.setArguments(values);
            xftFile.setParamNames(Arrays.asList(theFunction.getParamNames()));
            // Keeps the main invocation's threading key as the file's base key.
            xftFile.setBaseThreadingKey(threadingKey);
    }
    
    
    /**
     *  Records result of main invocation.
     */
    @Override
    public synchronized void recordMainResult(String threadingKey, Value result) {
            
            // A null result still yields a normal result carrying only the threading key, with no
            // type or value set.
            Value resultValue = result == null ? null : new Value(result, true);
            
            FunctionInvocationNormalResult normalResult = new FunctionInvocationNormalResult();
            if (resultValue != null) {
                normalResult.setResultType(resultValue.getValueType().name());
                normalResult.setResultValue(resultValue.asString());
            }
            normalResult.setThreadingKey(threadingKey);
            
            xftFile.setMainResult(normalResult);
    }

    
    /**
     *  Records FunctionException from main invocation.
     */
    @Override
    public synchronized void recordMainFunctionException(String threadingKey, String functionExceptionName, String functionExceptionMessage) {
            
            FunctionInvocationExceptionResult exceptionResult = new FunctionInvocationExceptionResult();
            exceptionResult.setFunctionExceptionName(functionExceptionName);
            exceptionResult.setFunctionExceptionMessage(functionExceptionMessage);
            exceptionResult.setThreadingKey(threadingKey);
            
            // The exception and normal results share the mainResult slot, so whichever is recorded
            // last is kept.
            xftFile.setMainResult(exceptionResult);
    }
    
    
    @Override
    public synchronized void recordObservationDocument(Document observationDocument) {
        if (xftRecorderConfiguration.getRecordObservationDocument()) {
            // The document is stored as pretty-printed text, and only when the configuration
            // allows it; otherwise the call does nothing.
            xftFile.setObservationDocument(XmlUtilities.prettyPrint(observationDocument));
        }
    }

    /**
     * @see com.cisco.nm.expression.function.runrecord.XftRecorder#beginRecordedDeviceInteraction(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public synchronized boolean beginRecordedDeviceInteraction(String threadingKey, 
            String deviceId,
            String handlerLocator,
            String handlerClass) 
    {
        // All three conditions are needed: the main invocation has been found, neither this key
        // nor a '-'-separated ancestor of it is already being recorded, and device interactions
        // are included. On false the caller must not report the outcome, because that call would
        // throw.
        if (mainInvocationFound &&
            !recordingInProgressForThreadingKey(threadingKey)
            && cannedDataSpecification.getIncludeDeviceInteractions()) {
            
            DeviceInteractionRecordingInProgress recordingInProgress = 
                new DeviceInteractionRecordingInProgress(threadingKey, deviceId, handlerLocator, handlerClass);
            beginRecordingForThreadingKey(threadingKey, recordingInProgress);
            return true;
        }
        return false;
    }

    /**
     * @see com.cisco.nm.expression.function.runrecord.XftRecorder#recordDeviceInteractionResponse(java.lang.String, com.cisco.nm.util.types.Value)
     */
    @Override
    public synchronized void recordDeviceInteractionResponse(String threadingKey, Value response) {
        // The entry is removed before its type is checked. A missing entry, or a function
        // recording under this key, ends in a RuntimeException after the entry has been discarded.
        RecordingInProgress recordingInProgress = endRecordingForThreadingKey(threadingKey);
        if (recordingInProgress != null && recordingInProgress instanceof DeviceInteractionRecordingInProgress) {
            DeviceInteractionRecordingInProgress deviceInteractionInProgress = (DeviceInteractionRecordingInProgress)recordingInProgress;
            xftFile.getCannedDataSet().storeDeviceInteractionRecord(threadingKey,
                deviceInteractionInProgress.deviceId, 
                deviceInteractionInProgress.handlerLocator, 
                deviceInteractionInProgress.handlerClass, 
                new Value(response, true));
        } else {
            throw new RuntimeException("Expected DeviceInteractionRecordingInProgress for threading key " + threadingKey);
        }
    }

    /**
     * @see com.cisco.nm.expression.function.runrecord.XftRecorder#recordDeviceInteractionHandlerException(java.lang.String, com.cisco.nm.pal.handler.HandlerException)
     */
    @Override
    public synchronized void recordDeviceInteractionHandlerException(String threadingKey, HandlerException handlerException) {
        RecordingInProgress recordingInProgress = endRecordingForThreadingKey(threadingKey);
        if (recordingInProgress != null && recordingInProgress instanceof DeviceInteractionRecordingInProgress) {
            DeviceInteractionRecordingInProgress deviceInteractionInProgress = (DeviceInteractionRecordingInProgress)recordingInProgress;
            xftFile.getCannedDataSet().storeDeviceInteractionRecord(threadingKey,
                deviceInteractionInProgress.deviceId, 
                deviceInteractionInProgress.handlerLocator, 
                deviceInteractionInProgress.handlerClass, 
                handlerException);
        } else {
            throw new RuntimeException("Expected DeviceInteractionRecordingInProgress for threading key " + threadingKey);
        }
    }


    /**
     * @see com.cisco.nm.expression.function.runrecord.XftRecorder#beginRecordedFunctionInvocation(java.lang.String, com.cisco.nm.expression.function.Function)
     */
    @Override
    public synchronized boolean beginRecordedFunctionInvocation(String threadingKey, Function function) {
        // Uses the same gate as device interactions, except that inclusion is decided by the
        // function's item location path.
        if (mainInvocationFound &&
            !recordingInProgressForThreadingKey(threadingKey)
            && cannedDataSpecification.includesFunction(function.getItemLocationPath())) {
            
            FunctionRecordingInProgress recordingInProgress = 
                new FunctionRecordingInProgress(threadingKey, function);
            beginRecordingForThreadingKey(threadingKey, recordingInProgress);
            return true;
        }
        return false;
    }

    /**
     * @see com.cisco.nm.expression.function.runrecord.XftRecorder#recordFunctionInvocationResult(java.lang.String, com.cisco.nm.util.types.Value)
     */
    @Override
    public synchronized void recordFunctionInvocationResult(String threadingKey, Value result) {
        RecordingInProgress recordingInProgress = endRecordingForThreadingKey(threadingKey);
        if (recordingInProgress != null && recordingInProgress instanceof FunctionRecordingInProgress) {
            FunctionRecordingInProgress functionInProgress = (FunctionRecordingInProgress)recordingInProgress;
            // A null result is stored as null; otherwise it is stored as a new Value built with
            // flag true.
            Value resultCopy = result == null ? null : new Value(result, true);
            xftFile.getCannedDataSet().storeFunctionInvocationRecord(threadingKey, functionInProgress.function.getItemLocationPath(), resultCopy);
        } else {
            throw new RuntimeException("Expected FunctionRecordingInProgress for threading key " + threadingKey);
        }        
    }

    
    /**
     * @see com.cisco.nm.expression.function.runrecord.XftRecorder#recordFunctionInvocationException(java.lang.String, com.cisco.nm.expression.function.FunctionException)
     */
    @Override
    public synchronized void recordFunctionInvocationException(String threadingKey, FunctionException functionException) {
        RecordingInProgress recordingInProgress = endRecordingForThreadingKey(threadingKey);
        if (recordingInProgress != null && recordingInProgress instanceof FunctionRecordingInProgress) {
            FunctionRecordingInProgress functionInProgress = (FunctionRecordingInProgress)recordingInProgress;
            // Only the exception's name and message are stored, not the exception object.
            xftFile.getCannedDataSet().storeFunctionInvocationRecord(threadingKey, 
                    functionInProgress.function.getItemLocationPath(), 
                    functionException.getName(), 
                    functionException.getMessage());
        } else {
            throw new RuntimeException("Expected FunctionRecordingInProgress for threading key " + threadingKey);
        }
        
    }

    /**
     * @return internally managed XftFile (for use once recording is complete)
     */
    public XftFile getXftFile() {
        // The live file is returned, so calls made afterwards still change it.
        return xftFile;
    }
    
    private XftFile xftFile = new XftFile();
    
    private XftRecorderConfiguration xftRecorderConfiguration = new XftRecorderConfiguration();
    
    /**
     * Maps each threading key with a recording in progress to the details
     * specific to that recording.
     */
    private Map<String, RecordingInProgress> threadingKeyToRecordingInProgress = new LinkedHashMap<String, RecordingInProgress>();

    
    /**
     * Contains configuration controlling xft content
     */
    private CannedDataSpecification cannedDataSpecification = new CannedDataSpecification();
    
    /**
     * true when the main invocation has been found - separately recorded invocations should only happen after that
     */
    private boolean mainInvocationFound = false;

    /**
     * Details of a recording in progress, specific to the type of recording.
     */
    private abstract class RecordingInProgress {
    }
    
    private class FunctionRecordingInProgress extends RecordingInProgress {
        FunctionRecordingInProgress(String threadingKey, Function function) {
            this.function = function;
        }
        Function function;
    }
    
    private class DeviceInteractionRecordingInProgress extends RecordingInProgress {
        DeviceInteractionRecordingInProgress(String threadingKey, String deviceId, String handlerLocator, String handlerClass) {
            this.deviceId = deviceId;
            this.handlerLocator = handlerLocator;
            this.handlerClass = handlerClass;
        }
        String deviceId;
        String handlerLocator;
        String handlerClass;
    }

    /**
     * A key counts as in progress when any active key equals it or is a '-'-separated prefix of it.
     * Example: with "0" active, "0-1" counts but "01" does not, and with "0-1" active, "0" does not.
     */
    boolean recordingInProgressForThreadingKey(String threadingKey) {
        synchronized(threadingKeyToRecordingInProgress) {
            for (String inProgressKey : threadingKeyToRecordingInProgress.keySet()) {
                // Scans every active key, so the cost grows with the number of recordings in
                // progress.
                if (threadingKey.equals(inProgressKey) || threadingKey.startsWith(inProgressKey + "-")) {
                    return true;
                }
            }
            return false;
        }
    }
    
    private void beginRecordingForThreadingKey(String threadingKey, RecordingInProgress recordingInProgress) {
        synchronized(threadingKeyToRecordingInProgress) {
            threadingKeyToRecordingInProgress.put(threadingKey, recordingInProgress);
        }
    }
    
    private RecordingInProgress endRecordingForThreadingKey(String threadingKey) {
        synchronized(threadingKeyToRecordingInProgress) {
            // Returns null when no recording is active for this exact key. A descendant key does
            // not match an ancestor's entry.
            return threadingKeyToRecordingInProgress.remove(threadingKey);
        }
    }

    @Override
    public boolean recordsUnkeyedDeviceResponses() {
        // Reports only the specification setting and does not depend on whether the main
        // invocation has been found.
        return cannedDataSpecification.getIncludeUnkeyedDeviceResponses();
    }

    @Override
    public void recordUnkeyedDeviceResponse(String deviceId, String response) {
        if (cannedDataSpecification.getIncludeUnkeyedDeviceResponses()) {
            // Stored per device id, with no threading key and no mainInvocationFound check, so
            // responses can be kept before the main invocation.
            xftFile.getCannedDataSet().storeUnkeyedDeviceResponse(deviceId, response);
        }
    }
    

}
