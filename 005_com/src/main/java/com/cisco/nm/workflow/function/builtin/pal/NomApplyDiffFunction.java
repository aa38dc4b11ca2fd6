package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.commandnom.parser.mcd.CommandApplyDiffer;
import com.cisco.nm.commandnom.parser.mcd.CommandRoot;

/**
 * PAL_NOM_FUNCTION_CALL $output:=pal.nomApplyDiff($parsedDeviceConfig,
 * $parsedDeviceConfiglet) Takes two parameters, which are NOM documents. Returns a
 * NOM document with the apply diff of the 2 documents, that is the minimal diff
 * that would result in the same config being applied.
 * 
 */
public class NomApplyDiffFunction extends NomDiffBaseFunction 
{
	// DEFAULT constructor
	public NomApplyDiffFunction()
	{
		// Takes the device config first and the configlet second; the base class hands them to
		// getDiffResult in that order.
		super("pal.nomApplyDiff", "Perform application diff of the nom objects, returns a new object \n" +
				"containing the resulting minimal diff of the config objects that would result in the same config being applied",
				new String[] { "nomDeviceConfig", "nomDeviceConfiglet" }, (javax.xml.validation.Schema) null, new String[0]);

	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.workflow.function.builtin.pal.NomDiffBaseFunction#getDiffResult(com.cisco.nm.commandnom.parser.mcd.CommandRoot, com.cisco.nm.commandnom.parser.mcd.CommandRoot)
	 */
	@Override
	protected CommandRoot getDiffResult(CommandRoot deviceConfigRoot,
			CommandRoot deviceConfigletRoot) 
	{
		CommandApplyDiffer differ = new CommandApplyDiffer();

		// CommandApplyDiffer builds the minimal set of commands that applies the same
		// configuration, returned as a new root.
		CommandRoot newRoot = differ.diffCommands(deviceConfigRoot, deviceConfigletRoot);
		
		return newRoot;
	}
}
