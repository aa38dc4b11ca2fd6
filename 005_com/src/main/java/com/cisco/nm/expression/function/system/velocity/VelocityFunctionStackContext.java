/*
 * Stack frame used while a Velocity template runs, so the debugger can report where the template
 * is and what its context holds. The location path is taken from an ItemLocation at construction
 * and gains the current line once setLineNumber is called; getDebugStack walks the chained
 * Velocity contexts and turns each entry into a debug variable.
 */
package com.cisco.nm.expression.function.system.velocity;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

import org.apache.velocity.context.AbstractContext;
import org.apache.velocity.context.Context;

public class VelocityFunctionStackContext extends FunctionStackContext implements ItemLocation {

    private String itemLocationPath;
    private Context velocityContext;

    /**
     * Stays null until setLineNumber is called; null means the path has no line suffix.
     */
    private Integer line;

    public VelocityFunctionStackContext(Context velocityContext, ItemLocation itemLocation) {
        this.velocityContext = velocityContext;
        itemLocationPath = itemLocation.getItemLocationPath();
    }

    public void setLineNumber(Integer line) {
        this.line = line;
    }

    @Override
    public void setReturnValue(Value returnValue) {
        // do nothing
    }

    @Override
    public String getItemLocationSeperator() {
        return null;
    }

    @Override
    public String getItemLocationPath() {
        String path = itemLocationPath;
        if(line != null) {
            path = path + "@" + line;
        }
        return path;
    }

    @Override
    public ItemLocation getItemByItemLocationPath(String path) {
        return null;
    }

    @Override
    public ItemLocation getStackName() {
        // The frame names itself, so getDebugStack reports the path with the line suffix.
        return this;
    }

    @Override
    public ItemLocationStack getDebugStack(boolean includeVariables) {
        List<ItemLocationStackVariable> debugScope = new ArrayList<ItemLocationStackVariable>();
        if (includeVariables) {
            Context context = velocityContext;
            // Walks from the outermost context inward; a key defined at several levels is listed
            // once per level, and get searches the whole chain from the current level.
            while (context != null) {
                for (Object key : context.getKeys()) {
                    if (key != null) {
                        String keyName = key.toString();
                        Object objValue = context.get(keyName);
                        Value value;
                        if (objValue == null) {
                            // Null values show as the string null so the debugger still lists the
                            // variable.
                            value = new Value("null");
                        } else {
                            try {
                                value = VelocityValueConversion.toValue(objValue);
                            } catch (FunctionException e) {
                                // Values that cannot be converted are shown by their toString text
                                // instead of failing the stack dump.
                                value = new Value(objValue.toString());
                            }
                        }
                        debugScope.add(new ItemLocationStackVariable(keyName, value, false));
                    }
                }
                // Only AbstractContext exposes a chained context; any other Context ends the walk.
                if (context instanceof AbstractContext) {
                    context = ((AbstractContext) context).getChainedContext();
                } else {
                    context = null;
                }
            }
        }
        return new ItemLocationStack(DebugController.getDebugFrame(), getStackName().getItemLocationPath(), debugScope);
    }

}
