package com.cisco.nm.expression.function;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.packages.PackageEntry;
import com.cisco.nm.packages.PackageValidationContext;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.management.ObjectName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A set of functions provided by a package entry.
 */
public abstract class FunctionRegistrySet extends PackageEntry 
{        
    /**
     * Holds this set's functions by name; every add and remove goes through it, so all lookups see
     * the same contents.
     */
    private FunctionRegistrySetFunctions functions = new FunctionRegistrySetFunctions();
    /**
     * Null when no JMX bean was registered; dispose unregisters only a non-null name.
     */
    private ObjectName mBeanName = null;
    
    /**
     * Creates a new FunctionRegistrySet
     * 
     * @param pack the package that owns this Function Registry Set
     * @param packageEntryResource the resource of the class that the Function Registry Set describes
     */
    public FunctionRegistrySet(com.cisco.nm.packages.Package pack, Resource packageEntryResource) 
    {
        super(pack, packageEntryResource);
        // This is called from the constructor, so a subclass override runs before the subclass's
        // own fields are initialised and must not depend on them.
        JmxMgmtBean mBean = getFunctionSetMgmtBean();
        if (mBean != null)
            mBeanName = JmxMgmt.instance().register(mBean);
    }

    /**
     * Disposes the FunctionRegistrySet, unregistering its JMX bean if one was registered
     */
    public void dispose() 
    {
    	// Unregistration comes before super.dispose so the bean is gone before the entry itself is
    	// torn down.
    	if (mBeanName != null)
    	    JmxMgmt.instance().unregister(mBeanName);
        super.dispose();
    }

    /**
     * Validates the FunctionRegistrySet by checking the names of its functions.
     * 
     * @param validationContext the function context to use for monitoring validation
     */
    public void validate(PackageValidationContext validationContext) 
    {
        // Each invalid name adds its own ERROR problem; the loop never stops early, so one pass
        // reports every bad function.
        for (Function function : functions.getAllFunctions()) 
        {
        	if(!Function.validFunctionName(function.getName())) 
            {
                validationContext.getProblems().add(new ValidateProblem(this, "Function " + function.getName() +
                        " has an invalid name.", ValidateProblem.Severity.ERROR));
                
        	}
        }

    }
    
    /**
     * Returns the JMX mgmt bean representing the Function Registry Set. May return null if the 
     * Function Registry Set has no JMX bean associated with it. 
     *
     * @return Returns the JMX mgmt bean representing the Function Registry Set
     */
    protected JmxMgmtBean getFunctionSetMgmtBean()
    {
        // Returning null means no bean is registered and dispose has nothing to unregister.
        return null;
    }

    
    /**
     * Gets a function that matches a function signature.
     * @param functionSignature function signature to search for
     * @return the function that matches the signature
     */
    public Function getMatchingFunction(FunctionSignature functionSignature)
    {
        return functions.getMatchingFunction(functionSignature);
    }

    
    /**
     * Gets the list of functions matching the name specified
     * @param functionName Name of functions to match
     * @return an unmodifiable List of the matching functions from the set
     */
    public List<Function> getFunctions(String functionName)
    {
        List<Function> result = functions.getFunctionsByName(functionName);
        // A name with no functions gives an empty list rather than null, so callers can iterate
        // the result directly.
        return Collections.unmodifiableList(result == null ? Collections.EMPTY_LIST : result);
    }
    
    /**
     * Adds a function to this set of functions.
     * @param function Function to add
     */
    public void addFunction(Function function)
    {
        // The back-reference is set before the function is stored, so it already points at this
        // set once it can be looked up.
        function.setFunctionRegistrySet(this);
        functions.addFunction(function);
    }

    /**
     * Removes the function from this set of functions
     * @param function Function to remove
     */
    public void removeFunction(Function function)
    {
        // The function's back-reference to this set is left unchanged.
        functions.removeFunction(function);
    }
    

    /**
     * Gets all the functions associated with this Function Registry Set
     *
     * @return a collection of all the functions in this Function Registry Set
     */
    public Collection<Function> getAllFunctions() 
    {
        return Collections.unmodifiableCollection(functions.getAllFunctions());
    }

    /**
     * Removes all functions from this Function Registry Set.
     */
    public void clear()
    {
        functions.clear();
    }

    /**
     * Gets the name of the Function Registry Set
     *
     * @return the name of the function registry set
     */
    public String getName() 
    {
        return getResource().getName();
    }
    
    /**
     * Returns the id of the package that owns this set.
     */
    public String getPackageId()
    {
        return getPackage().getPackageId();
    }
    
    /**
     * Returns the full path of the set's resource.
     */
    public String toString() 
    {
        return getResource().getFullPath();
    }

    /**
     * Gets an item location that can be used to reference the specified resource.
     * The resource must be contained within this package.
     * @param resource resource to reference, must be contained within this package
     * @return an item location to use to reference the resource
     */
    public ItemLocation getResourceItemLocation(Resource resource)
    {
        // Builds the location as the package id in brackets followed by the package-relative path,
        // e.g. package "p1" and path "fn/a.xml" give "[p1]fn/a.xml".
        StaticItemLocation itemLocation = new StaticItemLocation("[" + getPackage().getPackageId() + "]" + resource.getPackageRelativePath() );
        return itemLocation;
    }

    /**
     * Appends the Function Registry Set's XML description to the XML DOM tree.
     * 
     * @param doc Document to use to construct nodes.
     * @param functionSetElement Element to append function set xml content to.
     */
    public void toXml(Document doc, Element functionSetElement)
    {
        XmlUtilities.appendTextElement(doc, functionSetElement, "name", getName());
        XmlUtilities.appendTextElement(doc, functionSetElement, "resource", getResource().getFullPath());

        // Only sets that implement FunctionRegistrySetUnloadable can report "true"; every other
        // set writes "false".
        boolean setUnloaded = false;
        if (this instanceof FunctionRegistrySetUnloadable)
        {
            FunctionRegistrySetUnloadable unloadableSet = (FunctionRegistrySetUnloadable)this;
            setUnloaded = unloadableSet.getSetUnloaded();
        }
        XmlUtilities.appendTextElement(doc, functionSetElement, "unloaded", setUnloaded ? "true" : "false");
        Element functionsElement = XmlUtilities.appendElement(doc, functionSetElement, "functions");
        // The sort runs on a copy because getAllFunctions returns an unmodifiable view.
        List<Function> functionsList = new ArrayList<Function>(getAllFunctions());
        // Output is sorted by name, then by parameter count, so the XML order does not depend on
        // insertion order. Same name and arity compare equal and keep their relative order,
        // because the list sort is stable.
        Collections.sort(functionsList, new Comparator<Function>()
        {
            public int compare(Function f1, Function f2)
            {
                int nameCompare = f1.getName().compareTo(f2.getName());
                if (nameCompare != 0)
                    return nameCompare;
                int f1Arity = f1.getParamNames().length;
                int f2Arity = f2.getParamNames().length;
                if (f1Arity < f2Arity)
                    return -1;
                if (f2Arity < f1Arity)
                    return 1;
                return 0;
            }
        });
        for (Function function : functionsList)
        {
            Element functionElement = XmlUtilities.appendElement(doc, functionsElement, "function");
            
            XmlUtilities.appendTextElement(doc, functionElement, "name", function.getName());

            Element paramsElement = XmlUtilities.appendElement(doc, functionElement, "parameters");
            for (String paramName : function.getParamNames())
            {
                // The ellipsis marker becomes an empty "elipsis" element instead of a named
                // parameter.
                if (paramName.equals(Function.ELIPSES))
                {
                    XmlUtilities.appendElement(doc, paramsElement, "elipsis");
                }
                else
                {
                    XmlUtilities.appendTextElement(doc, paramsElement, "name", paramName);
                }
            }
            
            Element metatagsElement = XmlUtilities.appendElement(doc, functionElement, "metatags");
            for (String metatag : function.getMetaTags())
                XmlUtilities.appendTextElement(doc, metatagsElement, "metatag", metatag);
            
            XmlUtilities.appendCDataElement(doc, functionElement, "description", function.getDescription());
        }
    }
}
