/*
 * Registers "pal.nomFullDiffText", which computes the diff lines with getConfigLines and returns
 * them as a single string.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class NomFullDiffTextFunction extends NomFullDiffBaseFunction {

    public NomFullDiffTextFunction() {
        super("pal.nomFullDiffText", "Perform diff of 2 NOM objects, returns a text string\n"
                + "containing newline separated commands which would translate\n"
                + "NOM object 1 into NOM object 2");
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        ConfigLines diffCommands = getConfigLines(context, parameters);
        // The text layout, including what an empty diff yields, comes entirely from
        // ConfigLines.toString.
        return new Value(diffCommands.toString());
    }

}
