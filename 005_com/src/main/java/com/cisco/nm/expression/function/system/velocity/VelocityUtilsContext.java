/*
 * Velocity context that exposes three fixed helper objects to templates and chains to an inner
 * context for all other names. The key system maps to a VelocityXDEFunctions bound to the calling
 * function context, while utilMethods and VelocityUtils both map to one shared VelocityUtils.
 * getCompletions reflects over these helpers to build editor completion strings such as
 * $system.name(arg1).
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.customhandler.VelocityUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.velocity.context.AbstractContext;
import org.apache.velocity.context.Context;

public class VelocityUtilsContext extends AbstractContext {

    /**
     * Static, so every context and both of its key names share one VelocityUtils instance.
     */
    private static VelocityUtils velocityUtils = new VelocityUtils();

    private VelocityXDEFunctions xdeFunctions;

    public VelocityUtilsContext(FunctionContext functionContext, Context inner) {
        super(inner);
        xdeFunctions = new VelocityXDEFunctions(functionContext);
    }

    public static List<String> getCompletions() {
        List<String> completions = new ArrayList<String>();
        // Built with a null function context and no inner context, so only this class's own three
        // keys are listed.
        getCompletionsInternal(completions, "", new VelocityUtilsContext(null, null));
        return completions;
    }

    private static void getCompletionsInternal(List<String> completions, String currentPath, Object obj) {
        if (obj instanceof AbstractContext) {
            AbstractContext map = (AbstractContext)obj;
            // internalGetKeys lists only this context's own keys, not those of a chained context.
            for (Object key : map.internalGetKeys()) {
                Object value = map.internalGet(key.toString());
                // Top-level keys get a dollar prefix and deeper ones are dot-joined: system at the
                // top gives $system.
                String nextPath = currentPath.length() == 0 ? "$" + key.toString() : currentPath + "." + key.toString();
                getCompletionsInternal(completions, nextPath, value);
            }
        } else {
            // Only public methods declared by the object's own runtime class are listed, so
            // inherited methods such as toString are left out.
            for (Method method : obj.getClass().getMethods()) {
                if (method.getDeclaringClass() == obj.getClass()) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < method.getParameterTypes().length; i++) {
                        if (i > 0) {
                            builder.append(", ");
                        }
                        // Parameters are named by position, so a two-argument method foo under
                        // $system becomes $system.foo(arg1, arg2).
                        builder.append("arg" + (i+1));
                    }
                    completions.add(currentPath + "." + method.getName() + "(" + builder.toString() + ")");
                }
            }
        }
    }

    public boolean internalContainsKey(Object key) {
        return key.equals("system") || key.equals("utilMethods") || key.equals("VelocityUtils");
    }

    @Override
    public Object internalGet(String key){
        if(key.equals("system")) {
            return xdeFunctions;
        }
        if(key.equals("utilMethods")) {
            return velocityUtils;
        }
        if (key.equals("VelocityUtils")) {
            return velocityUtils;
        }
        return null;
    }

    @Override
    public Object[] internalGetKeys() {
        return new Object[] { "system", "utilMethods", "VelocityUtils" };
    }

    /**
     * Writes and removals are ignored and return null, so templates cannot replace the helper
     * objects.
     */
    public Object internalPut(String key, Object value) {
        return null;
    }

    public Object internalRemove(Object key) {
        return null;
    }

    /**
     * Prints the completion list to standard output.
     */
    public static void main(String[] args) {
        List<String> result = getCompletions();
        System.out.println(result);
    }
}
