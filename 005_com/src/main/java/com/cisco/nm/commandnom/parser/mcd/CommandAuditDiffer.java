package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.commandnom.parser.rule.parse.CommandNomGlobalRootRule;

/**
 * The <code>CommandAuditDiffer</code> class is a diff mechanism operating
 * on two command configurations.  The comparison result contains only the
 * commands that would bring configuration A to configuration B .  The
 * command configurations must use the same command descriptions for
 * proper differencing.  All children behave like unordered sets, except
 * for default CLI usage.  Commands are behave like peer sets except for
 * same Command ID, and either indicates both positive commands or both
 * negative commands.  All arguments of the command are compared for
 * similarity.
 * <p>
 * A <code>CommandAuditDiffer</code> is typically used by instantiating
 * one object, called with two command hierarchies and returning the result
 * and then discarded.
 * @see Command
 */
public class CommandAuditDiffer
{
	/**
	 * The constructor for a <code>CommandAuditDiffer</code>.
	 */
	public CommandAuditDiffer()
	{
	}

    /**
     * From a hierarchy of commands in newConfig and compared to origConfig,
     * generate a corresponding result tree.  The result tree is rooted at
     * the global section of the original configuration's rules.
     *
     * @param originalConfig   original configuration tree for diff operation
     * @param newConfig        new configuration tree for diff operation
     * @return resultConfig    new configuration diff results (commands to apply to convert original to new)
     */
	public CommandRoot diffCommands(CommandRoot originalConfig, CommandRoot newConfig)
	{
        CommandRoot resultConfig = new CommandRoot((CommandNomGlobalRootRule)originalConfig.getLineRule().getMainRules().getGlobalSection());

		diffSubCommands(resultConfig, originalConfig, newConfig);

		return resultConfig;
	}

    /**
     * From a command hierarchy in newCommand and compared to origCommand,
     * find differences and add to the result tree.
     *
     * @param resultCommand    command being updated with now diff results
     * @param originalCommand  original configuration command to compare against
     * @param newCommand       new configuration command to compare against
     * @return whether the resultant trees were modified (indicator to parent that changes exist)
     */
	protected boolean diffSubCommands(Command resultCommand, Command originalCommand, Command newCommand)
	{
		boolean changes = false;

		for (Command newChild : newCommand.getChildren())
		{
            Command foundOriginalChild = null;

            if (originalCommand != null)
            {
                for (Command originalChild : originalCommand.getChildren())
                {
                    if (originalChild.isEquivalent(newChild))
                    {
                        foundOriginalChild = originalChild;
                        break;
                    }
                }
            }

			boolean addChild = false;

			// Unlike the apply differ there is no force-deploy case, and unmatched negations are
			// never reported, nor are non-persistent commands.
			if (foundOriginalChild == null) {
				if (!newChild.getNonPersistent() && !newChild.getNegate())
					addChild = true;
			} else {
				// if old is not negative but new is negative on remove
				// if old is negative but new is not on remove
				if ((foundOriginalChild.getNegate() == false &&
				     newChild.getNegate() == true) ||
				    (foundOriginalChild.getNegate() == true &&
				     newChild.getNegate() == false)) {
						addChild = true;
				}
			}

			if (addChild)
			{
				Command resultChild = newChild.clone();
				resultCommand.addChild(resultChild, true, false);
				changes = true;

				// call to find positive children of positive elements
				if (newChild.getNegate() == false)
					diffSubCommands(resultChild, foundOriginalChild, newChild);
			}
			else if (foundOriginalChild != null)
			{
				Command resultChild = newChild.clone();
				// The parent appears in the audit result only when something beneath it differs.
				if (diffSubCommands(resultChild, foundOriginalChild, newChild)) {
					resultCommand.addChild(resultChild, true, false);
					changes = true;
				}
			}
		}

		return changes;
	}
}
