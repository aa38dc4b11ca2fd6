package com.cisco.nm.expression.function.xep;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.extension.ExtensionPointCapableFunction;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.packages.descriptor.XepBinding;
import com.cisco.nm.pal.function.par.ParFunction;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.validation.Schema;

/**
 * Higher-Order Function object that acts as an extension point.
 *
 * When this extension point is invoked, it will invoke its bound methods,
 * if any.
 */
public class XepFunction extends ExtensionPointCapableFunction
{
    private XepFileEntry xepFileEntry;

    public XepFunction(XepFileEntry xepFileEntry, Schema schema) {
        super(xepFileEntry.getName(), xepFileEntry.getDescription(), xepFileEntry.getParamNamesNoDollar(), schema,
            new String[] {"noAutoDebug"});    // no automatic debug support
        this.xepFileEntry = xepFileEntry;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void callAsync(FunctionCallback callback, FunctionContext functionContext, List<Value> parameters) {
        // functions that require binding must have active binding
        if (getActiveBindings().isEmpty() && xepFileEntry.requiresBinding()) {
            callback.functionException(functionContext, this, new FunctionException("xde.fn.CallFailed",
                "XEP function requires binding but no binding was found."));
            return;
        }

        // disallow multiple bindings of functions with single binding allowed
        if (getActiveBindings().size() > 1 && !xepFileEntry.allowsMultipleBinding()) {
            callback.functionException(functionContext, this, new FunctionException("xde.fn.CallFailed",
                "XEP function disallows multiple binding but multiple active bindings were found."));
            return;
        }

        List<XepBindingContainer> bindingContainers = new ArrayList<XepBindingContainer>();

        // add the actual bindings
        for (XepBinding activeBinding : getActiveBindings()) {
            Function boundFunction = activeBinding.getActualBoundFunction();
            if (boundFunction != null) {
                /* if we have a ParFunction and the binding indicates to bind against its internal rules, add rules individually
                 * as XepBindingContainers to the binding container list
                 */
                if (boundFunction instanceof ParFunction && activeBinding.getBindInternalRules()) {
                    ParFunction parFunction = (ParFunction)boundFunction;
                    parFunction.addBindingContainers(bindingContainers, parameters);
                } else {
                    /* otherwise simply add a binding container for the function itself */
                    XepBindingContainer bindingContainer = new XepBindingContainerXepBinding(activeBinding, boundFunction, parameters);
                    bindingContainers.add(bindingContainer);
                }
            } else {
                callback.functionException(functionContext, this, new FunctionException("xde.fn.CallFailed", "Unable to find bound function [" +
                    activeBinding.getBoundPackageId() + "]" + activeBinding.getBoundFunction() + "/" + Arrays.toString(getParamNames()) +
                    " referenced in the package descriptor (has it been removed?)."));

                return;
            }
        }

        // The strategies are read from the entry on every call, so edits to the entry take effect
        // on the next invocation.
        XepBindingCallingContextRunner.run(bindingContainers, this, callback, functionContext, parameters, xepFileEntry.getExecutionStrategy(),
            xepFileEntry.getResultCombineStrategy(), getSchema());
    }

    /* XepFunction can also be checked for invalid bindings */
    void validate(PackageValidationContext validationContext) {
        String functionName = getName();
        int functionArity = getParamNames().length;

        List<XepBinding> bindings = getActiveBindings();
        int nbindings = bindings.size();

        /* disallow multiple bindings of functions with single binding allowed */
        if (!xepFileEntry.allowsMultipleBinding() && nbindings > 1) {
            validationContext.getProblems().add(new ValidateProblem(getFunctionRegistrySet(),
                "XEP function " + functionName + "/" + functionArity + " does not allow multiple bindings but " + nbindings + " bindings were found"));
        }

        /* functions that require binding must have active binding */
        if (xepFileEntry.requiresBinding() && nbindings == 0) {
            validationContext.getProblems().add(new ValidateProblem(getFunctionRegistrySet(),
                "XEP function " + functionName + "/" + functionArity + " requires binding but none was found"));
        }
    }
}
