/*
 * Registers "pal.nomFullDiff", which plugs CommandFullDiffer into the NomDiffBaseFunction flow.
 * The caller gets back the XML of the tree that differ builds from the device config root and the
 * configlet root.
 */
package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.commandnom.parser.mcd.CommandFullDiffer;
import com.cisco.nm.commandnom.parser.mcd.CommandRoot;

public class NomFullDiffFunction extends NomDiffBaseFunction {

    public NomFullDiffFunction() {
        super("pal.nomFullDiff", "Perform diff of the nom objects, returns a new object \n"
                + "containing the diff of the config objects",
                new String[] {"nomDeviceConfig", "nomDeviceConfiglet"}, null, new String[] {});
    }

	@Override
	protected CommandRoot getDiffResult(CommandRoot deviceConfigRoot,
										CommandRoot deviceConfigletRoot) {
        // A fresh differ is created on every call, so no differ state carries over between calls.
        CommandFullDiffer differ = new CommandFullDiffer();
        CommandRoot newRoot = differ.diffCommands(deviceConfigRoot, deviceConfigletRoot);
		return newRoot;
	}
}
