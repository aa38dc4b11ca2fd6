package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.commandnom.parser.rule.parse.CommandNomGlobalRootRule;

/**
 * The <code>CommandApplyDiffer</code> class is a diff mechanism operating
 * on two command configurations.  The comparison result contains only the
 * commands that would bring configuration A to configuration B .  The
 * command configurations must use the same command descriptions for
 * proper differencing.  All children behave like unordered sets, except
 * for default CLI usage.  Commands are behave like peer sets except for
 * same Command ID, and either indicates both positive commands or both
 * negative commands.  All arguments of the command are compared for
 * similarity.
 * <p>
 * A <code>CommandApplyDiffer</code> is typically used by instantiating
 * one object, called with two command hierarchies and returning the result
 * and then discarded.
 * @see Command
 */
public class CommandApplyDiffer
{
	/**
	 * The constructor for a <code>CommandApplyDiffer</code>.
	 */
	public CommandApplyDiffer()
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
        // The result root is built from the original configuration's rules, so both trees are
        // expected to share the same rule set.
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

		// For each new child the first equivalent original child is its match; children with no
		// counterpart in the new tree are never visited, so nothing is emitted for them.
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

			// Force-deployed commands are always emitted, even when an equal command already
			// exists.
			if (newChild.getForceDeploy()) {
				addChild = true;
			} else if (foundOriginalChild == null) {
				// An unmatched negation is emitted only if its rule keeps negated commands;
				// removing something absent otherwise has no effect.
				if (!newChild.getNegate() || newChild.getKeepNegateCommand())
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
				// An unchanged parent is emitted only when some descendant differs, so the path
				// down to the change is included.
				if (diffSubCommands(resultChild, foundOriginalChild, newChild)) {
					resultCommand.addChild(resultChild, true, false);
					changes = true;
				}
			}
		}

		return changes;
	}

}
