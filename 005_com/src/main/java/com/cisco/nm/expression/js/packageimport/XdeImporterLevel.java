package com.cisco.nm.expression.js.packageimport;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * XDE importer level information.
 * 
 */
public class XdeImporterLevel
{
    /**
     * The functions registered under this level's name, or null if this level is a package.
     */
    public List<Function> functions;

    /**
     * Associations between the names of sub-packages within this runtime package and the XdeImporterLevel of the
     * package.
     */
    public Map<String, XdeImporterLevel> subLevels;

    /**
     * Constructs a hidden XDE importer level.
     */
    private XdeImporterLevel()
    {
    }

    /**
     * Constructor for a new package level with an empty map of sub-levels.
     * 
     * @param val
     *          Unused.
     */
    public XdeImporterLevel(boolean val)
    {
        // The argument only selects this constructor; a package level starts with an empty
        // sub-level map.
        subLevels = new HashMap<String, XdeImporterLevel>();
    }

    /**
     * Adds a name from a package level and a function to the package level map.
     * 
     * @param namePart
     *          The function and remaining levels.
     * @param function
     *          the function associated with the package
     */
    private void addToLevel(String namePart, Function function)
    {
        String packageName = null;
        // Splits off the first segment, e.g. "a.b.f" gives package "a" and remainder "b.f".
        int dotIndex = namePart.indexOf('.');
        if(dotIndex != -1)
        {
            packageName = namePart.substring(0, dotIndex);
            namePart = namePart.substring(dotIndex + 1);
        }

        if(subLevels == null)
        {
            subLevels = new HashMap<String, XdeImporterLevel>();
        }

        if(packageName == null)
        {
            // A final name segment gets a function level; repeats of the same name add overloads
            // to the same list.
            XdeImporterLevel level = subLevels.get(namePart);
            if(level == null)
            {
                level = new XdeImporterLevel();
                subLevels.put(namePart, level);
            }
            level.addFunction(function);
        }
        else
        {
            // A name used both as a function and as a package shares one level, which then holds
            // functions and sub-levels together.
            XdeImporterLevel level = subLevels.get(packageName);
            if(level == null)
            {
                level = new XdeImporterLevel(true);
                subLevels.put(packageName, level);
            }

            level.addToLevel(namePart, function);
        }
    }

    /**
     * Adds a function to the list of functions of this level.
     * 
     * @param function
     *          the function associated with the package
     */
    private void addFunction(Function function)
    {
        if(functions == null)
        {
            functions = new LinkedList<Function>();
        }

        functions.add(function);
    }

    /**
     * Imports all functions of the registry set.
     * 
     * @param functionRegistrySet
     *          The set with all the functions to import.
     */
    public void importXdeFunctionSet(FunctionRegistrySet functionRegistrySet)
    {
        for(Function function:functionRegistrySet.getAllFunctions())
        {
            importXdeFunction(function);
        }
    }

    /**
     * Add the function to the import map.
     * 
     * @param function
     *          The function to add.
     */
    public void importXdeFunction(Function function)
    {
        addToLevel(function.getName(), function);
    }
}
