/*
 * Registers "pal.nomFullDiffXml", which returns the diff lines from getConfigLines as an object
 * rather than as flattened text. Input checks and error handling all come from the base class.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class NomFullDiffObjectFunction extends NomFullDiffBaseFunction {

    public NomFullDiffObjectFunction() {
        super("pal.nomFullDiffXml", "Perform diff of 2 NOM objects, returns an object\n"
                + "containing the commands which would translate\n"
                + "NOM object 1 into NOM object 2.\n"
                + "The object can return a list, a XML document or a CLI fragment\n"
                + "depending on how it is dereferenced.");
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        ConfigLines diffCommands = getConfigLines(context, parameters);
        // The same ConfigLines instance is passed as both constructor arguments of the Value, so
        // both roles refer to one object.
        return new Value(diffCommands, diffCommands);
    }

}
