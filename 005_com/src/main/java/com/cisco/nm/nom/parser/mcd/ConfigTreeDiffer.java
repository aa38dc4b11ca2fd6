package com.cisco.nm.nom.parser.mcd;

import com.cisco.nm.nom.parser.engine.NomEngineException;

/**
 * Diff of two trees built under the same command prefix; results for trees with different prefixes
 * are not defined here.
 */
public interface ConfigTreeDiffer {

    /**
     * Creates sequence of commands that would have to be applied to get from one ConfigTree to another.
     * This method assumes both tree segments were generated with the same command prefix
     * (e.g. from "system intrusion-4101 policy test" to "system intrusion-4101 policy test1")
     *
     * @param originalTree The original ConfigTree, to which commands will have to be applied
     * @param newTree The target ConfigTree
     * @return command list - list of commands to generate newTree from originalTree
     */
    public ConfigLines createCommandsDiff(ConfigTree originalTree, ConfigTree newTree) throws NomEngineException;
    
}
