/*
 * Produces the commands for a second tree without comparing it to the first: the first tree is
 * ignored and the full command set of the second is returned, which must be a NullConfigRoot or
 * the cast fails.
 */
package com.cisco.nm.nullnom.parser.mcd;

import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;

public class NullConfigTreeDiffer implements ConfigTreeDiffer {

	@Override
	public ConfigLines createCommandsDiff(ConfigTree configTree1,
			ConfigTree configTree2) throws NomEngineException {
		NullConfigRoot configRoot = (NullConfigRoot)configTree2;
		return configRoot.getCommandsToGenerateTree();
	}
	
}
