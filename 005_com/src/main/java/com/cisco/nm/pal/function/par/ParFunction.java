package com.cisco.nm.pal.function.par;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunction;
import com.cisco.nm.expression.function.xep.XepBindingCallingContextRunner;
import com.cisco.nm.expression.function.xep.XepBindingContainer;
import com.cisco.nm.expression.function.xep.XepFileEntry;
import com.cisco.nm.packages.descriptor.XepBinding;
import com.cisco.nm.pal.file.ParFileRule;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.validation.Schema;

/**
 * Public action built from a par file; calling it runs every rule in the file, plus rules from
 * bound PAR actions, as extension-point rules.
 */
public class ParFunction extends ExtensionPointCapableFunction
{  
  private List<ParFileRuleFunction> bindingFunctions;

  /**
   * This is an internal function representing a particular rule from the par file.
   * <p/>
   * It can be bound
   * by external actions (if they run as extension point rules)
   * and it copies the characteristics of its parent function
   * (eg name of the item, parent function and its parameters)
   * <p/>
   * Each rule will instantiate one of these - its the parent function that kicks them all off
   */
  class ParFileRuleFunction extends Function
  {
    private int ruleIndex;

    private ParFileRuleFunction(String name, String[] parameters, int ruleIndex)
    {
      super(name, "Internal function representing a PAL rule", parameters);
      this.ruleIndex = ruleIndex;
    }

    /**
     * The rule is looked up by index in the registry's current par file each time it is needed, so
     * it is reloaded through getParFile if the set was unloaded; the index assumes the rule order
     * is the same as when the function was built.
     */
    ParFileRule getRule()
    {
      ParFunctionRegistrySet parFunctionRegistrySet = (ParFunctionRegistrySet) this.getFunctionRegistrySet();
      return parFunctionRegistrySet.getParFile().getRules().get(ruleIndex);
    }

    @Override
    public void callAsync(FunctionCallback callback, FunctionContext functionContext, List<Value> parameters)
    {
      // Running one rule
      ParFileRule rule = getRule();

      ParFileFunctionContext context = new ParFileFunctionContext(rule, this, functionContext, callback, parameters);
      context.run(rule.getRuleHandlerChain().getWorkflow());
    }

    /**
     * Delegates to the enclosing ParFunction, because rule functions are never added to a registry
     * themselves.
     */
    @Override
    public FunctionRegistrySet getFunctionRegistrySet()
    {
      return ParFunction.this.getFunctionRegistrySet();
    }
  }

  // convert a set of possibly deployment specific metatags into a set of metatags for this xpe
  private static String[] calculateMetaTags(Set<String> metaTags)
  {
    List<String> tags = new LinkedList<String>();

    // If there was a device specific metatag  then this is a PAL action
    // and we can just forward a number of tags
    if (metaTags.contains("DEVICE_HANDLER_METATAG"))
    {
      tags.addAll(Arrays.asList(new String[]{
        "DeviceInteraction",
        "CacheInteraction",
        "resultDocFunction",
        "progressFunction"
      }));
    }

    // All PAR actions are flagged as no auto debug
    tags.add("noAutoDebug");

    // Return the tags we have accumulated
    return tags.toArray(new String[tags.size()]);
  }


  public ParFunction(String[] ruleLocations, String name, String description, String[] paramNames, Schema outputSchema, Set<String> metaTags)
  {
    // The metatags are computed before super runs, because they are passed to the superclass
    // constructor.
    super(name, description, paramNames, outputSchema, calculateMetaTags(metaTags));

    // The rule functions use the same parameter names, except that the first (device)
    // parameter is renamed to the device id parameter
    String[] internalParamNames = new String[paramNames.length];

    // With an empty paramNames array, no DEVICE_ID parameter exists for the rules.
    for (int i = 0; i < paramNames.length; i++)
    {
      if (i == 0)
        internalParamNames[i] = "DEVICE_ID";
      else
        internalParamNames[i] = paramNames[i];
    }

    // Create a binding function for all for the rules
    bindingFunctions = new ArrayList<>(ruleLocations.length);

    int r = 0;
    for (String ruleLocation : ruleLocations)
    {
      // The index r must follow the order of ruleLocations, which the registry builds from
      // getRules(), so that getRule finds the matching rule; every rule function of one action
      // shares the same name.
      ParFileRuleFunction function = new ParFileRuleFunction("Rule Function" + name, internalParamNames, r++);
      function.setExecutionElementId(ruleLocation);
      bindingFunctions.add(function);
    }
  }

  @Override
  public void callAsync(FunctionCallback callback, FunctionContext functionContext, List<Value> parameterList)
  {
    List<XepBindingContainer> bindingContainers = new ArrayList<XepBindingContainer>();

    // Add the binding containers for our internal rules
    addBindingContainers(bindingContainers, parameterList);

    ParFunctionRegistrySet parentSet = (ParFunctionRegistrySet) getFunctionRegistrySet();
    // Bindings are only followed when the par file allows extension; otherwise only this action's
    // own rules run.
    if (parentSet.getExtensionPointEnabled())
    {
      // Get binding functions associated with the current action, and add the rule functions of those functions
      for (XepBinding activeBinding : getActiveBindings())
      {
        Function boundFunction = activeBinding.getActualBoundFunction();

        // Any unresolved or unsuitable binding ends the call with an exception and runs no rules,
        // including this action's own.
        if (boundFunction == null)
        {
          callback.functionException(functionContext, this, new FunctionException("xde.fn.CallFailed", "Unable to find bound function [" + activeBinding.getBoundPackageId() + "]" + activeBinding.getBoundFunction() + "/" + Arrays.toString(getParamNames()) + " referenced in the package descriptor (has it been removed?)."));
          return;
        }

        if (boundFunction instanceof ParFunction)
        {
          if (!activeBinding.getBindInternalRules())
          {
            callback.functionException(functionContext, this, new FunctionException("xde.fn.CallFailed", "Bound function [" + activeBinding.getBoundPackageId() + "]" + activeBinding.getBoundFunction() + "/" + Arrays.toString(getParamNames()) + " has not been defined to bind the PAL rules, only the main function."));
            return;
          }
          else
          {
            // Only the bound action's own rules are added; its bindings are not followed, so
            // binding stops after one level.
            ParFunction parFunction = (ParFunction) boundFunction;

            // Add the rules from the bound function to the chain as well
            parFunction.addBindingContainers(bindingContainers, parameterList);
          }
        }
        else
        {
          callback.functionException(functionContext, this, new FunctionException("xde.fn.CallFailed", "Bound function [" + activeBinding.getBoundPackageId() + "]" + activeBinding.getBoundFunction() + "/" + Arrays.toString(getParamNames()) + " is not a PAL action.  Cannot bind a non-pal action to a PAL action."));
          return;
        }
      }
    }

    // Run the containers as rules; the continue strategy name defines how many results are looked for
    XepBindingCallingContextRunner.run(bindingContainers, this, callback, functionContext, parameterList, XepFileEntry.ExecutionStrategy.RUN_AS_RULES, "FIRST", getSchema());
  }

  /**
   * Appends one container per rule, in rule order; the same parameter list is shared by all of
   * them.
   */
  public void addBindingContainers(List<XepBindingContainer> bindingContainers, List<Value> parameterList)
  {
    for (ParFileRuleFunction f : bindingFunctions)
    {
      XepBindingContainerParRule bindingContainer = new XepBindingContainerParRule(f, parameterList);
      bindingContainers.add(bindingContainer);
    }
  }
}
