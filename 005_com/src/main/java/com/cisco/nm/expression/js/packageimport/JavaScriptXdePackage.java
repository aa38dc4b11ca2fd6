package com.cisco.nm.expression.js.packageimport;

import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.js.JavaScriptVariableConversion;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * XDE imported package, to allow XDE functions to be imported into
 * the JavaScript scope.
 * 
 */
public class JavaScriptXdePackage
    extends ScriptableObject
{
    /**
     * The serial version UID for this class.
     */
    private static final long serialVersionUID = 1;

    private XdeImporterLevel level;

    private String packageName;

    /**
     * Constructs a new {@code JavaScriptXdePackage}, a wrapper around XDE nested package to allow them to be loaded on
     * demand from JavaScript.
     * 
     * @param level
     *          The level definition holding all of the functions associated with this level.
     * @param packageName
     *          The name of XDE package being created.
     */
    JavaScriptXdePackage(XdeImporterLevel level, String packageName)
    {
        this.level = level;
        this.packageName = packageName;
    }

    /**
     * Returns the name of the XDE package.
     * 
     * @return The name of the XDE package.
     */
    @Override
    public String getClassName()
    {
        return packageName;
    }

    /**
     * Provides a default text representation of the package.
     * 
     * @param typeHint
     *          The type hint; it is ignored.
     * @return The text representation of the package.
     */
    @Override
    public Object getDefaultValue(Class<?> typeHint)
    {
        return "XDEPackage:" + getClassName();
    }

    /**
     * Tests to see whether an item is associated with the object.
     * 
     * @param name
     *          The item name.
     * @param start
     *          The starting scope.
     * @return True if the item is associated with the object, false otherwise.
     */
    @Override
    public boolean has(String name, Scriptable start)
    {
        // Names already defined, or resolvable from the level tree, count as present.
        return super.has(name, start) ? true : (getXdeProperty(name, start) != NOT_FOUND);
    }

    /**
     * Gets the XDE package property.
     * 
     * @param name
     *          The name of the XDE property to fetch. The property may be:
     *          <ul>
     *          <li>A non-function variable. Constant functions from XDE return the value directly.
     *          <li>A JavaScript representation of an XDE function.
     *          <li>A new {@code JavaScriptXdePackage} representing a new nested package level.
     *          </ul>
     * @param start
     *          The name of the parent scriptable object. It should be this.
     * @return The XDE property. If the property represents a nested package, it will be a {@code Scriptable} object.
     */
    @Override
    public Object get(String name, Scriptable start)
    {
        // Once resolved, a name is defined on the package, so this lookup finds it next time
        // without rebuilding it.
        Object result = super.get(name, start);
        if(result != NOT_FOUND)
        {
            return result;
        }
        else
        {
            result = getXdeProperty(name, start);
            return result;
        }
    }

    /**
     * Gets an XDE property based on its name and defines it on this package. The property can be any of the
     * following:
     * <ul>
     * <li>A non-function variable. Constant functions from XDE return the value directly.
     * <li>A JavaScript representation of an XDE function.
     * <li>A new {@code JavaScriptXdePackage} representing a new nested package level.
     * </ul>
     * 
     * @param name
     *          The name of the XDE property to fetch.
     * @param start
     *          The name of the parent scriptable object. It should be this.
     * @return The XDE property. If the property represents a nested package, it will be a {@code Scriptable} object.
     *         Otherwise, it will be the standard scripting object.
     */
    private Object getXdeProperty(String name, Scriptable start)
    {
        // Names not in the level tree report NOT_FOUND, so JS sees them as undefined.
        XdeImporterLevel subLevel = level.subLevels.get(name);

        if(subLevel == null)
        {
            return NOT_FOUND;
        }

        Object result = NOT_FOUND;

        if(subLevel.functions != null)
        {
            Function firstFunction = subLevel.functions.get(0);
            // A name whose only entry is a Constant is exposed as its value, not as a callable
            // function.
            if((subLevel.functions.size() == 1) && (firstFunction instanceof Constant))
            {
                Constant constant = (Constant)subLevel.functions.get(0);
                // asObject needs an entered context while the constant is converted.
                Context cx = Context.enter();
                try
                {
                    Object value = JavaScriptVariableConversion.asObject(cx, this, constant.getValue());
                    defineProperty(name, value, DONTENUM);
                    result = value;
                }
                finally
                {
                    Context.exit();
                }
            }
            else
            {
                // The long name of the first entry is used to match overloads; all entries share
                // this short name.
                JavaScriptXdeFunctionObject f =
                    new JavaScriptXdeFunctionObject(firstFunction.getName(), name, subLevel.functions, this);
                defineProperty(f.getFunctionName(), f, DONTENUM);

                result = f;
            }
        }
        else
        {
            // Nested packages are created on demand and cached as non-enumerable properties.
            JavaScriptXdePackage newScope = new JavaScriptXdePackage(subLevel, name);
            defineProperty(name, newScope, DONTENUM);

            result = newScope;
        }

        return result;
    }

    /**
     * Returns the level definition holding all of the functions associated with this package level.
     * 
     * @return The level definition.
     */
    public XdeImporterLevel getLevel()
    {
        return level;
    }
}
