package com.cisco.nm.expression.js;

import com.cisco.nm.expression.js.packageimport.JavaScriptXdePackage;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/**
 * class used to convert JavaScript stack to XDE data structures
 */
public class JavaScriptStackConversion
{
    /**
     * Get the local debugging scope of variables and their values.
     *
     * @param topScope The top scope of the current stack frame.
     * @return The debugging scope of local variables and their values.
     */
    public static List<ItemLocationStackVariable> getDebugScope(Scriptable topScope)
    {
        // Every visible scope level is collected first and then sorted, so the result holds no
        // scope nesting order.
        List<ItemLocationStackVariable> debugScope = new ArrayList<ItemLocationStackVariable>();

        //get the scripts variables
        getScriptVariables(debugScope, topScope);

        //sort the scope so it's alphabetical
        Collections.sort(debugScope, new Comparator<ItemLocationStackVariable>()
        {
            // Sorting ignores case, so "b" and "B" compare equal and keep their relative order
            // from the scope walk.
            @Override
            public int compare(ItemLocationStackVariable arg0, ItemLocationStackVariable arg1)
            {
                return arg0.name.toLowerCase().compareTo(arg1.name.toLowerCase());
            }
        });

        //return the new scope
        return debugScope;
    }

    /**
     * Get a scripts variables from the top scope
     *
     * @param debugScope the scope to add the variables to
     * @param topScope The top scope to walk up.
     */
    private static void getScriptVariables(List<ItemLocationStackVariable> debugScope, Scriptable topScope)
    {
        // The set is keyed by scope object; addScriptable removes its entry again after each
        // lookup, so it only guards against re-entry while one property is being converted.
        Set<Object> seenObjects = new HashSet<Object>();
        // Walks from the innermost scope out to the global scope, so a name shadowed in an inner
        // scope is listed once for each scope that defines it.
        for(Scriptable currentScope = topScope;currentScope != null;currentScope = currentScope.getParentScope())
        {
            Object[] childIds = getObjectIds(currentScope);
            if(childIds.length > 0)
            {
                for(Object childId:childIds)
                {
                    // Integer ids become "[n]", so array slots show as "[0]", "[1]" rather than
                    // bare numbers.
                    String name = getIdString(childId);

                    Value value = addScriptable(seenObjects, currentScope, childId);
                    // A null value means the scope was a function, an XDE package or already being
                    // visited, so that variable is left out.
                    if(value != null)
                    {
                        debugScope.add(new ItemLocationStackVariable(name, value, false));
                    }
                }
            }
        }
    }

    /**
     * Add a scriptable object to the list if we haven't seen it before
     *
     * @param seenObjects the objects we've already seen
     * @param script The scripteble context
     * @param id     The item id
     * @return The value for the id, or null if the script was already seen, is a function or is an XDE package.
     */
    public static Value addScriptable(Set<Object> seenObjects, Scriptable script, Object id)
    {
        // Functions and XDE packages are skipped, so imported XDE packages and function objects
        // are never expanded into the debug scope.
        if(!seenObjects.contains(script) &&
           !(script instanceof NativeFunction) &&
           !(script instanceof JavaScriptXdePackage))
        {
            // The scope stays in the set only while its property is read and converted, then is
            // removed, so a later id on the same scope is still read.
            seenObjects.add(script);

            Object value = JavaScriptVariableConversion.getObjectPropertyImpl(script, id);
            Value resultValue = JavaScriptVariableConversion.asValue(value);

            seenObjects.remove(script);

            return resultValue;
        }

        //return null so no duplicates are added
        return null;
    }

    /**
     * Get the id array for an object.
     *
     * @param object The object to inspect
     * @return The id array of the object if it was scriptable, or an empty array
     *         otherwise.
     */
    private static Object[] getObjectIds(Object object)
    {
        // Undefined.instance is itself a Scriptable in Rhino, so it must be excluded explicitly
        // before calling getIds.
        if(object instanceof Scriptable && object != Undefined.instance)
        {
            Scriptable scriptable = (Scriptable)object;
            Object[] ids = scriptable.getIds();
            return ids;
        }
        else
        {
            return Context.emptyArgs;
        }
    }

    /**
     * Get the string version of the id.
     *
     * @param object The object used as an id
     * @return The id as a string
     */
    private static String getIdString(Object object)
    {
        // Ids must be String or Integer; any other type throws ClassCastException here.
        return object instanceof String ?
                (String)object
                 :
                ("[" + ((Integer)object).intValue() + "]");
    }

}
