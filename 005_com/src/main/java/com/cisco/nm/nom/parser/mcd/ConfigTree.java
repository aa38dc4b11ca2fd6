package com.cisco.nm.nom.parser.mcd;

import com.cisco.nm.nom.parser.engine.NomEngineException;

import java.util.List;

/**
 * Interface for tree of parsed configuration.
 */
public interface ConfigTree extends ConfigElem {

    /**
     * NOM configuration tree type.
     */
    public static final String NOM_CONFIG_TREE = "NOM_CONFIG_TREE";

    /**
     * Enumeration of possible configuration tree types.
     */
    public static enum ConfigTreeType {

        /**
         * Values returned by getConfigTreeType.
         */
        CommandTreeType,
        NullTreeType,
        JunosTreeType,
        XmlTreeType;
    }
    
    /**
     * Get current DIFF procedure so that it can be replaced by another procedure if necessary
     * @return differ 
     */
    public ConfigTreeDiffer getDiffer();

    /**
     * Returns list of unrecognized lines found inside config tree.
     * @return unrecognized lines
     */
    public List<String> getUnrecognizedLines();

    /**
     * Returns list of recognized lines found inside config tree.
     * @return recognized lines
     */
    public List<String> getParsedLines();

    /**
     * Removes all recognized/unrecognized lines inside config tree.
     */
    public void clearAllLines();

    /**
     * Returns commands in order that they would have generated the tree.
     *
     * @return Configuration lines generating current parsed command tree.
     * @throws NomEngineException If there is an error creating the command tree.
     */
    public ConfigLines getCommandsToGenerateTree() throws NomEngineException;

    /**
     * Returns pretty print output of tree.
     *
     * @return pretty print output of tree.
     */
    public String prettyPrint();

    /**
     * Returns configuration tree type.
     *
     * @return configuration tree type.
     * @see ConfigTreeType
     */
    public ConfigTreeType getConfigTreeType();

    /**
     * Adds Template to element, which will be appended to prepare commands when generating tree.
     *
     * @param name Name of template.
     */
    public void addAppendTemplate(String name);

    /**
     * Returns append template.
     *
     * @return append template.
     */
    public String getAppendTemplate();

    /**
     * Adds Template to element, which will be prepended to prepare commands when generating tree.
     *
     * @param name Name of template.
     */
    public void addPrependTemplate(String name);

    /**
     * Returns prepend template.
     *
     * @return prepend template.
     */
    public String getPrependTemplate();

}
