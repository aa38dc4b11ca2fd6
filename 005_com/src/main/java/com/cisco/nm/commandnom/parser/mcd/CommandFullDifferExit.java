/*
 * Closes configuration blocks in an output tree by appending the factory's block-exit line.
 * Recursion follows only the last non-exit child at each level, so exits are added along that
 * rightmost path, innermost block first. A block gets no exit if it is the root, is negated, its
 * rule permits no child lines, or it already contains an exit line.
 */
package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.commandnom.parser.rule.CommandNomRulesFactory;

import java.util.ArrayList;

public class CommandFullDifferExit {

    public void addExitCommands(Command command) {
        findLastCommand(command);
    }

    private void findLastCommand(Command command) {
        CommandNomRulesFactory nomRulesFactor = (CommandNomRulesFactory) command.getLineRule().getMainRules().getRuleFactory();
        int numberChildren = command.getChildren().size();

        if (numberChildren > 0) {

            for (int last = numberChildren - 1; last >= 0; last--) {
                Command lastChild = command.getChildren().get(last);
                // Exit lines are skipped when choosing where to descend, so recursion reaches the
                // last real command of the block.
                if (lastChild.getLineString().trim().equals(nomRulesFactor.getBlockExitIdentifier())) {
                    continue;
                }
                findLastCommand(lastChild);
                break;
            }
        }

        if (command instanceof CommandRoot) {
            /* We don't exit top level */
            return;
        }

        /* Only add an exit if the command is not negated */
        if (command.getNegate()) {
            return;
        }

        if (command.getLineRule().getNumberOfLineRuleChildren() == 0) { // No
                                                                        // Children
                                                                        // need
                                                                        // to
                                                                        // exit
            return;
        }

        // Look for a block exit
        for (Command child : command.getChildren()) {
            if (child.getLineString().trim().equals(nomRulesFactor.getBlockExitIdentifier())) {
                return;
            }
        }

        // The exit line reuses the block's own rule, has no arguments, and is appended after all
        // existing children.
        Command exitCommand = new Command(command.getLineRule(),
                                          999999,
                                          999999,
                                          nomRulesFactor.getBlockExitIdentifier(),
                                          null,
                                          null,
                                          false,
                                          false,
                                          false,
                                          new ArrayList<CommandArgument>());

        command.getChildren().add(exitCommand);

    }

}
