/*
 * Moves negated commands whose rule references a globally shared resource out of their enclosing
 * blocks. splitSubCommand walks the tree depth first. Each matching negation is detached from its
 * block and re-added under a copy of that block path, which is built on demand by
 * StackItem.addStack and attached in the same tree. A block left with only exit lines is removed
 * from its parent. In this StackItem, each copied block takes its negate index as its normal index
 * and brings along clones of the original's exit lines.
 */
package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.commandnom.parser.rule.CommandNomRulesFactory;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomLineRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommandFullDifferSplit {

    static class StackItem {
        StackItem parent;
        Command   originalCommand;
        Command   writtenCommand;

        StackItem(StackItem parent,
                  Command originalCommand) {
            this.parent = parent;
            this.originalCommand = originalCommand;
            if (parent == null) {
                this.writtenCommand = originalCommand;
            }
        }

        void addChild(Command child) {
            addStack();

            writtenCommand.addChild(child, true, true);
        }

        void addStack() {
            if (parent == null || writtenCommand != null) {
                return;
            }

            parent.addStack();
            writtenCommand = originalCommand.clone();
            // The copied block's normal index is overwritten with its negate index before it is
            // attached to its parent.
            writtenCommand.setNormalCommandIndex(writtenCommand.getNegateCommandIndex());
            parent.writtenCommand.addChild(writtenCommand, true, true);

            // Now we add the exit commands cloned
            CommandNomRulesFactory factory = (CommandNomRulesFactory) writtenCommand.getLineRule().getMainRules().getRuleFactory();
            for (Command originalChild : originalCommand.getChildren()) {
                if (originalChild.getLineString().trim().equals(factory.getBlockExitIdentifier())) {
                    writtenCommand.addChild(originalChild.clone(), true, true);
                }
            }

        }

    }

    public void splitCommands(Command command) {

        StackItem rootItem = new StackItem(null, command);

        // The children are copied first, because the walk removes entries from the live child
        // lists while iterating.
        List<Command> commandChildren = new ArrayList<Command>(command.getChildren());

        for (Command child : commandChildren) {
            StackItem childItem = new StackItem(rootItem, child);
            splitSubCommand(childItem);
        }
    }

    private void splitSubCommand(StackItem childItem) {
        List<Command> commandChildren = new ArrayList<Command>(childItem.originalCommand.getChildren());

        for (Command child : commandChildren) {
            if (child.getNegate()
                && child.getLineRule().getReferencesSharedResource() == CommandNomLineRule.SharedResourceType.SharedGlobaly) {
                // Removal is by reference, so an equal-looking sibling is never taken out in place
                // of this child.
                removeCommandByReference(childItem.originalCommand.getChildren(), child);
                childItem.addChild(child);

                // if the parent command is empty (exit lines aside) after these removals lets
                // remove the parent entry
                if (hasOnlyExitLines(childItem.originalCommand)) {
                    removeCommandByReference(childItem.parent.originalCommand.getChildren(), childItem.originalCommand);
                }
            } else {
                StackItem newChildItem = new StackItem(childItem, child);
                splitSubCommand(newChildItem);
            }
        }
    }

    /**
     * Also returns true for a command with no children.
     */
    private boolean hasOnlyExitLines(Command command) {
        CommandNomRulesFactory factory = (CommandNomRulesFactory) command.getLineRule().getMainRules().getRuleFactory();
        for (Command child : command.getChildren()) {
            if (!child.getLineString().trim().equals(factory.getBlockExitIdentifier())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the first element identical to command and then stops; the list is left unchanged if
     * there is no such element.
     */
    private void removeCommandByReference(List<Command> commands,
                                          Command command) {

        Iterator<Command> iterator = commands.iterator();
        while (iterator.hasNext()) {
            Command currentCommand = iterator.next();

            if (command == currentCommand) {
                iterator.remove();
                return;
            }
        }
    }

}
