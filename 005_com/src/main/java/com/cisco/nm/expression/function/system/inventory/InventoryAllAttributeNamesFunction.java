/*
 * Exposes an expression function that takes no arguments and returns a list value. The list is a
 * copy of the names InventoryConstants has recorded while registering inventory constants, and it
 * is empty if that registration has not run yet.
 */
package com.cisco.nm.expression.function.system.inventory;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class InventoryAllAttributeNamesFunction extends InventoryFunction {

    public InventoryAllAttributeNamesFunction() {
        super("inventory.allAttributeNames",
                "Returns a list containing all names of built-in inventory attributes.",
                new String [] {});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
         
        //Check parameter list
        if (parameters.size() != 0) {
            // Any argument at all is rejected, so inventory.allAttributeNames("x") fails before
            // the names are copied.
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Incorrect number of parameters");
        }
        
        //Return result as list of values
        return new Value(ValueUtils.asValues(InventoryConstants.getAllAttributeNames()));
    }

}
