/*
 * Runs one rule's handler-chain workflow with the caller's arguments pushed as a stack frame, and
 * reports the outcome through the caller's callback. The run method maps arguments to parameter
 * names, pushes a PALFunctionStackContext located at the function's item path, notifies the item
 * location controller, then starts the workflow. Completion arrives in workflowFinished or
 * workflowException, which both pop the frame through cleanup before invoking the callback. The
 * stackContext and informationProvider fields carry state from run to these completion methods.
 */
package com.cisco.nm.pal.function.par;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.pal.client.PALException;
import com.cisco.nm.pal.client.PALProperties;
import com.cisco.nm.pal.file.ParFileRule;
import com.cisco.nm.pal.run.PALFunctionStackContext;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.PALRunnerItemLocationInformationProvider;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.run.WorkflowRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParFileFunctionContext extends WorkflowRunner
{
  private ParFileRule rule;
  private Function function;
  private List<Value> parameters;
  private String deviceIdentifier;
  private FunctionCallback callback;
  private PALFunctionStackContext stackContext;
  private PALRunnerItemLocationInformationProvider informationProvider;

  public ParFileFunctionContext(ParFileRule rule, Function function, FunctionContext context, FunctionCallback callback, List<Value> parameters)
  {
    super(context);

    this.rule = rule;
    this.function = function;
    this.callback = callback;
    // The parameters list must hold at least one value, because element 0 is read as the device
    // identifier used in error reports; an empty list throws IndexOutOfBoundsException.
    this.parameters = parameters;

    // The first parameter is the device
    deviceIdentifier = parameters.get(0).asString();
  }
  
  public void run(Workflow workflow)
  {
    PALProperties palProperties = new PALProperties();
    Map<String,Value> initialParameters = new LinkedHashMap<>();

    // Set the parameters on the stack
    for(int i=0; i<function.getParamNames().length; i++)
    {
      // Arguments are matched to names by position, and names beyond the supplied count get no
      // entry. For example, three names and two arguments leave the third name unset in both maps.
      if (parameters.size() > i)
      {
        Value parameterValue = parameters.get(i);
        // The initialParameters map receives every supplied argument, empty strings included; only
        // palProperties skips them.
        initialParameters.put(function.getParamNames()[i], parameterValue);        
        
        // Don't put empty string parameters on the stack as properties
        boolean zeroLength = false;
        if (parameterValue.getValueType() == Value.ValueType.STRING)
        {
          zeroLength = parameterValue.asString().length() == 0;
        }
        
        if (!zeroLength)
        {
          palProperties.setPropertyValue(function.getParamNames()[i], parameterValue);
        }        
      }
    }

    stackContext = new PALFunctionStackContext(palProperties, context, new StaticItemLocation(function.getItemLocationPath()));
    
    try
    {
      context.getStack().addStackContext(stackContext);
    }
    catch (FunctionException e)
    {
      // A failed push is reported through the callback, and the workflow is never started.
      workflowException(context, e);
      return;
    }
        
    stackContext.setItemLocation(rule);
    
    // A provider is created only when the controller wants this location, and workflowFinished
    // re-notifies only when one exists.
    if (context.getItemLocationController().notifyItemLocation(rule))
    {
      informationProvider = new PALRunnerItemLocationInformationProvider(context, palProperties); 
      context.getItemLocationController().notifyItemLocationWithInformation(rule, informationProvider);        
    }
    
    run(workflow, initialParameters);
  }
  
  @Override
  protected void workflowFinished(FunctionContext functionContext, Value result)
  {
    // A null result or the "__undefined__" string is turned into a HANDLER_ERROR failure instead
    // of being passed on as a result.
    if ((result == null) || (result.getValueType() == Value.ValueType.STRING && result.asString().equals("__undefined__")))
    {
      workflowException(functionContext, new PALException(PALException.PALErrorCode.HANDLER_ERROR, 
        deviceIdentifier, "\tNull result from handler chain.  Does the handler chain set the OUTPUTS property?", null, null, functionContext));
      return;
    }
    

    if (PALLogger.debugEnabled())
      PALLogger.logger.debug("Finished PAL rule " + function.getItemLocationPath() + " handler chain with result : " + result);    

    // The frame's location is set back to the rule before the final notification.
    stackContext.setItemLocation(rule);
    if (informationProvider != null)
    {
      if (context.getItemLocationController().notifyItemLocation(rule))
      {
        context.getItemLocationController().notifyItemLocationWithInformation(rule, informationProvider);
      }
    }
    
    // Cleanup runs before the callback, so the rule's frame is already off the stack when the
    // caller receives the result.
    cleanup(functionContext);
    
    callback.functionResult(functionContext, function, result);
  }

  @Override
  protected void workflowException(FunctionContext functionContext, FunctionException fe)
  {
    cleanup(functionContext);
    
    callback.functionException(functionContext, function, fe);
  }

  private void cleanup(FunctionContext functionContext)
  {
    // The null check makes cleanup safe to call twice, since a second call finds the field cleared
    // and does nothing.
    if (stackContext != null)
    {
      functionContext.getStack().removeStackContext(stackContext);
      
      stackContext = null;
    }
  }
  

}
