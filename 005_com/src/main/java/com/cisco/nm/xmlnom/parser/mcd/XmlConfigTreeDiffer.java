/*
 * Builds the command diff as one xmlOutput block holding the pretty-printed DOM of the second
 * tree; the first tree is not read.
 */
package com.cisco.nm.xmlnom.parser.mcd;

import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;

import java.util.HashMap;

public class XmlConfigTreeDiffer implements ConfigTreeDiffer {

    @Override
    public ConfigLines createCommandsDiff(ConfigTree configTree1, ConfigTree configTree2) throws NomEngineException {
        // Throws ClassCastException unless the second tree is an XmlConfigRoot.
        XmlConfigRoot configRoot = (XmlConfigRoot) configTree2;        
        ConfigLines configLines = new ConfigLines();
        configLines.addBlock(configRoot.prettyPrint(), "xmlOutput", new HashMap<>(), true, 0);
        return configLines;
    }
}
