package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.commandnom.parser.mcd.CommandAuditDiffer;
import com.cisco.nm.commandnom.parser.mcd.CommandRoot;

/**
 * PAL_NOM_FUNCTION_CALL $output:=pal.nomAuditDiff($parsedDeviceConfig,
 * $parsedDeviceConfiglet) Takes two parameters, which are NOM documents. Returns
 * a NOM document with the audit diff of the 2 documents, that is the commands
 * that are missing from the device.
 * 
 */
public class NomAuditDiffFunction extends NomDiffBaseFunction 
{
	// DEFAULT constructor
	public NomAuditDiffFunction()
	{
		// Argument order matches the apply diff: device config first, then configlet.
		super("pal.nomAuditDiff", "Perform audit diff of the nom objects, returns a new object \n" +
				"containing the resulting minimal diff of the config objects that is the commands that are missing from the device",
				new String[] { "nomDeviceConfig", "nomDeviceConfiglet" }, (javax.xml.validation.Schema) null, new String[0]);

	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.workflow.function.builtin.pal.NomDiffBaseFunction#getDiffResult(com.cisco.nm.commandnom.parser.mcd.CommandRoot, com.cisco.nm.commandnom.parser.mcd.CommandRoot)
	 */
	@Override
	protected CommandRoot getDiffResult(CommandRoot deviceConfigRoot,
			CommandRoot deviceConfigletRoot) 
	{
		CommandAuditDiffer differ = new CommandAuditDiffer();

		// CommandAuditDiffer yields the commands from the configlet that are missing on the
		// device.
		CommandRoot newRoot = differ.diffCommands(deviceConfigRoot, deviceConfigletRoot);
		
		return newRoot;
	}
}
