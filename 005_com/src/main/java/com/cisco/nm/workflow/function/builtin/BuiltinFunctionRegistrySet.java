/*
 * Supplies a fixed set of built-in expression functions as a FunctionRegistrySet paired with a
 * package and a resource. The constructor creates and registers every function in three groups:
 * the Nom* functions, the IPv4 and IPv6 address and mask helpers, and the id-range membership
 * test. Nothing is built from classes later, so create has no work to do. Validation is left
 * entirely to the base class.
 */
package com.cisco.nm.workflow.function.builtin;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionRegistrySetException;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.workflow.function.builtin.idrange.IdInRangeFunction;
import com.cisco.nm.workflow.function.builtin.net.CalcBroadcastIPAddressFunction;
import com.cisco.nm.workflow.function.builtin.net.CalcFirstHostIPAddressFunction;
import com.cisco.nm.workflow.function.builtin.net.CalcLastHostIPAddressFunction;
import com.cisco.nm.workflow.function.builtin.net.CalcNetworkIPAddressFunction;
import com.cisco.nm.workflow.function.builtin.net.CalcNetworkInfoFunction;
import com.cisco.nm.workflow.function.builtin.net.ConvertIPv6MaskToAddressFunction;
import com.cisco.nm.workflow.function.builtin.net.ConvertIPv6MaskToPrefixFunction;
import com.cisco.nm.workflow.function.builtin.net.ConvertMaskToCIDRFunction;
import com.cisco.nm.workflow.function.builtin.net.ConvertMaskToDecimalFunction;
import com.cisco.nm.workflow.function.builtin.net.IpOnNetworkFunction;
import com.cisco.nm.workflow.function.builtin.net.IpWildcardMatchFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomAppendTemplateCliFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomApplyDiffFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomAuditDiffFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomClearFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomCliFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomCombineParsersFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomConfigTreeTypeFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomFullDiffFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomFullDiffObjectFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomFullDiffTextFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomParsedCliFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomPrependTemplateCliFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomPrettyPrintFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomRemoveNodesFunction;
import com.cisco.nm.workflow.function.builtin.pal.NomUnrecognisedCliFunction;

public class BuiltinFunctionRegistrySet extends FunctionRegistrySet
{
    public static final String FILE_NAME = "XDE";
    
    /**
     * Construct a new builtin function registry set
     * 
     * @param pack Pairs the registry set with a package and resource instance
     * @param packageEntryResource Pairs the registry set with a package and resource instance
     */
    public BuiltinFunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource)
    {
        // Pairs the set with its package and resource before any function is added. Each
        // addFunction below registers a new instance, so every set gets its own function objects.
        super(pack, packageEntryResource);
        
        // The first group registers the fifteen Nom* functions from the pal package. To add a new
        // built-in, add another addFunction line in the matching group.
        addFunction(new NomCliFunction());
        addFunction(new NomConfigTreeTypeFunction());
        addFunction(new NomParsedCliFunction());
        addFunction(new NomClearFunction());
        addFunction(new NomUnrecognisedCliFunction());
        addFunction(new NomAppendTemplateCliFunction());
        addFunction(new NomPrependTemplateCliFunction());
        addFunction(new NomApplyDiffFunction());
        addFunction(new NomAuditDiffFunction());
        addFunction(new NomFullDiffFunction());
        addFunction(new NomFullDiffTextFunction());
        addFunction(new NomFullDiffObjectFunction());
        addFunction(new NomRemoveNodesFunction());
        addFunction(new NomCombineParsersFunction());
        addFunction(new NomPrettyPrintFunction());

        // The second group registers eleven address functions. Four of them (network, broadcast,
        // first host and last host) share IPAddressFunction's argument checks. The mask converters
        // and CalcNetworkInfoFunction check their own arguments.
        addFunction(new IpWildcardMatchFunction());
        addFunction(new IpOnNetworkFunction());
        addFunction(new CalcNetworkIPAddressFunction());
        addFunction(new CalcBroadcastIPAddressFunction());
        addFunction(new CalcFirstHostIPAddressFunction());
        addFunction(new CalcLastHostIPAddressFunction());
        addFunction(new ConvertMaskToCIDRFunction());
        addFunction(new ConvertMaskToDecimalFunction());
        addFunction(new CalcNetworkInfoFunction());
        addFunction(new ConvertIPv6MaskToAddressFunction());
        addFunction(new ConvertIPv6MaskToPrefixFunction());

        // The third group is the single id-range membership function, registered last.
        addFunction(new IdInRangeFunction());
    }

    /**
     * Does nothing, because every function already exists after construction, so the parent class
     * loader passed in is not needed here.
     */
    @Override
    public void create(ClassLoader parentClassLoader) throws FunctionRegistrySetException
    {
        // Nothing to do here.
    }

    /**
     * Adds no checks of its own and only forwards to the base validation.
     */
    public void validate(PackageValidationContext validationContext)
    {
        super.validate(validationContext);
    }

}
