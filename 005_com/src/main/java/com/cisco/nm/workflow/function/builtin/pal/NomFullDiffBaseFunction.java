/*
 * Computes the command lines that would turn one NOM object into another, for subclasses that
 * choose how to return them. The constructor fixes the two parameters, nomObject1 and nomObject2.
 * getConfigLines reads each object's tree from the "NOM_CONFIG_TREE" user data and rejects a
 * missing tree or trees of different runtime classes. It then asks the first tree's own differ for
 * the lines, and each subclass's call method only formats that ConfigLines result.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public abstract class NomFullDiffBaseFunction extends Function {

    public NomFullDiffBaseFunction(String name, String description) {
        super(name, description,
            new String[] {"nomObject1", "nomObject2"},
            null,
            new String[] {});
    }

    public ConfigLines getConfigLines(FunctionContext context,
            List<Value> parameters) throws FunctionException {
        Value nomObject1 = parameters.get(0);
        Value nomObject2 = parameters.get(1);
        ConfigTree configTree1, configTree2;
        // A TypeException from reading either value as XML is rethrown wrapped in a
        // FunctionException.
        try {
            configTree1 = (ConfigTree) nomObject1.asInternalXml().getUserData("NOM_CONFIG_TREE");
            configTree2 = (ConfigTree) nomObject2.asInternalXml().getUserData("NOM_CONFIG_TREE");
        } catch (TypeException ex) {
            throw new FunctionException(ex);
        }
        if (configTree1 == null) {
            throw new FunctionException(getName(), "Nom config tree for nom object 1 cannot be found");
        }
        if (configTree2 == null) {
            throw new FunctionException(getName(), "Nom config tree for nom object 2 cannot be found");
        }
        // The classes must match exactly, so a tree and an instance of a subclass of its type are
        // also rejected. The check is needed because the differ comes from the first tree alone.
        if (!configTree1.getClass().equals(configTree2.getClass())) {
            throw new FunctionException(getName(),
                    "Nom config trees are of different types and cannot be diffed");
        }
        // Argument order matters: the first tree is the source and the second is the target of the
        // diff.
        ConfigTreeDiffer differ = configTree1.getDiffer();
        try {
            ConfigLines diffCommands =
                    differ.createCommandsDiff(configTree1, configTree2);
            return diffCommands;
        } catch (NomEngineException e) {
            throw new FunctionException(getName(),
                    "Unable to diff NOM config trees: " + e.getMessage(), e);
        }
    }
    
}
