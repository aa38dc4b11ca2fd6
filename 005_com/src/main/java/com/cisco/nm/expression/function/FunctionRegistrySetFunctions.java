package com.cisco.nm.expression.function;

import com.cisco.nm.util.collections.MultiMapSparce;
import com.cisco.nm.util.collections.NameToObject;

import java.util.List;
import java.util.TreeSet;

/**
 * A collection of functions, which can be accessed by function signature
 */
public class FunctionRegistrySetFunctions extends NameToObject<Function>
{

    /* (non-Javadoc)
     * @see com.cisco.nm.util.collections.NameToObject#createArray(int)
     */
    @Override
    public Function[] createArray(int size)
    {
        // Supplies the typed array that the base collection uses when it stores several functions.
        return new Function[size];
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.util.collections.NameToObject#getName(java.lang.Object)
     */
    @Override
    public String getName(Function object)
    {
        // Functions are keyed by their own name, so overloads with the same name share a key.
        return object.getName();
    }
    
    /**
     * Adds a function to this set of functions.
     * @param function Function to add
     */
    public void addFunction(Function function)
    {
        addObject(function);
    }


    /**
     * Removes the function from this set of functions
     * @param function Function to remove
     */
    public void removeFunction(Function function)
    {
        removeObject(function);
    }


    /**
     * Gets all the functions in this collection
     *
     * @return a list of all the functions in this collection
     */
    public List<Function> getAllFunctions()
    {
        return getAllObjects();
    }


    /**
     * Gets the list of functions matching the name specified
     * @param name Name of functions to match
     * @return a List of the matching functions
     */
    public List<Function> getFunctionsByName(String name)
    {
        return getObjectsByName(name);
    }


    /**
     * Gets a function that matches a function signature. 
     * A match without an ellipsis is preferred over one with an ellipsis.
     * @param functionSignature function signature to search for
     * @return the function that matches the signature, or null if none matches
     */
    public Function getMatchingFunction(FunctionSignature functionSignature)
    {
        // The backing store comes in three shapes: null when empty, a multimap or an array when
        // there are several, and a single Function otherwise. Each shape is handled below.
        if (objects == null)
            return null; // no functions at all.
        if (objects instanceof MultiMapSparce)
        {
            @SuppressWarnings("unchecked")
            MultiMapSparce<String, Function> localfunctions = (MultiMapSparce)objects;
            // Fills up only with ellipsis matches; the first exact match returns straight away.
            TreeSet<Function> results = null; // ordered by matching preference
            List<Function> matchingFunctions = localfunctions.get(functionSignature.getName());
            if (matchingFunctions != null)
            {
                for (Function function : matchingFunctions)
                {
                    if (functionSignature.matchedBy(function))
                    {
                        if (function.getElipsesPosition() == -1)
                            return function; // A match without an ellipsis is preferred.
                        if (results == null)
                        {
                            // The comparator decides which ellipsis match wins when several match.
                            // Functions it ranks as equal are dropped by the TreeSet, so only one
                            // of them can ever be returned.
                            results = new TreeSet<Function>(new FunctionSignature.MatchingOrderComparator());
                        }
                        results.add(function);
                    }
                }
            }
            if (results != null)
                return results.first();
            return null;
        }
        // In array form every function is checked, whatever its name, and the signature's own
        // match test does the filtering.
        if (objects.getClass().isArray())
        {
            Function localfunctions[] = (Function[])objects;
            TreeSet<Function> results = null;
            for (Function function : localfunctions)
            {
                if (functionSignature.matchedBy(function))
                {
                    if (function.getElipsesPosition() == -1)
                        return function; // A match without an ellipsis is preferred.
                    if (results == null)
                    {
                        results = new TreeSet<Function>(new FunctionSignature.MatchingOrderComparator());
                    }
                    results.add(function);
                }
            }
            if (results != null)
                return results.first();
            return null;
        }
        // Single-object form: the one function is the only candidate, so no preference ordering is
        // needed.
        Function function = (Function)objects;
        {
            if (functionSignature.matchedBy(function))
                return function;
        }
        return null;
    }

}
