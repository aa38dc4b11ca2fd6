package com.cisco.nm.expression.function.extension;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.xep.XepBindingCalculator;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.packages.descriptor.XepBinding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.validation.Schema;

/**
 * This is the parent class for all {@link Function}s that are extension point capable.
 *
 */
public abstract class ExtensionPointCapableFunction extends Function
{

    // Filled by recalculateActiveBindings().
    private List<XepBinding> activeBindings = new ArrayList<XepBinding>();

    public ExtensionPointCapableFunction(String name, String description, String[] paramNames, Schema schema, String[] metaTags)
    {
        super(name, description, paramNames, schema, metaTags);
    }

    /**
     * Fetches the List of {@link XepBinding}s used by this Function.
     * 
     * @return bindings
     */
    public List<XepBinding> getActiveBindings()
    {
        // The live list is returned, not a copy, and recalculateActiveBindings() replaces it with
        // a new list rather than changing it, so a caller that holds an earlier result keeps the
        // old bindings.
        return activeBindings;
    }

    /**
     * Calculates the List of {@link XepBinding}s to be called by this Function.
     */
    public void recalculateActiveBindings()
    {
        // Requires that this function is already registered in a registry set, since the package,
        // package id and set name all come from it.
        PackageRepository packageRepository = this.getFunctionRegistrySet().getPackage().getPackageRepository();
        String localPackageId = this.getFunctionRegistrySet().getPackageId();
        String registrySetName = this.getFunctionRegistrySet().getName();

        // Bindings are matched by function name and arity, so two overloads with different
        // parameter counts get separate binding lists.
        activeBindings = XepBindingCalculator.recalculateActiveBindings(packageRepository,
                                                                        localPackageId,
                                                                        registrySetName,
                                                                        this.getName(), // function name
                                                                        this.getParamNames().length); // function arity
    }
}
