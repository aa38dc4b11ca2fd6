/*
 * Computes the commands that turn one parsed command tree into another. createCommandsDiff casts
 * both trees to CommandRoot and passes them to diffCommands. diffCommands walks the two trees
 * level by level through diffSubCommands. At each level it first negates original children that
 * have no equivalent in the new tree, then writes new or changed children. Output goes into a
 * fresh CommandRoot through chains of StackItem, so an enclosing block is copied into the output
 * only once something is written beneath it. The finished root is then passed through
 * CommandFullDifferSplit and then CommandFullDifferExit before it is rendered as ConfigLines.
 */
package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.commandnom.parser.rule.CommandNomRulesFactory;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomGlobalRootRule;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomLineRule;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;
import com.cisco.nm.util.IdRangeHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class CommandFullDiffer implements ConfigTreeDiffer {
    /**
     * One level of the output path. originalCommand is the node being compared at this level, and
     * writtenCommand is its counterpart in the output tree, which is created only when first
     * needed.
     */
    static class StackItem {
        StackItem parent;
        Command   originalCommand;
        Command   writtenCommand;

        /**
         * A null parent marks the root item, whose written command is the passed command itself.
         * Root-level output therefore goes straight into it, while every other item keeps
         * writtenCommand null until addStack runs.
         */
        StackItem(StackItem parent,
                  Command originalCommand) {
            this.parent = parent;
            this.originalCommand = originalCommand;
            if (parent == null) {
                this.writtenCommand = originalCommand;
            }
        }

        void addChild(Command child) {
            addChild(child, false);
        }

        /**
         * Makes sure this level and all its ancestors exist in the output before appending the
         * child. dumbParsingMode is handed through as the third argument of Command.addChild.
         */
        void addChild(Command child,
                      boolean dumbParsingMode) {
            addStack();

            writtenCommand.addChild(child, true, dumbParsingMode);
        }

        /**
         * Materializes the ancestors from the top down. The parent runs first, so
         * parent.writtenCommand is set before this level's clone is attached to it. The early
         * return at the root, or once this level is written, means repeated calls add each block
         * at most once.
         */
        void addStack() {
            if (parent == null || writtenCommand != null) {
                return;
            }

            parent.addStack();
            // A clone of the original node is attached rather than originalCommand itself, and the
            // clone is what later children are added to.
            writtenCommand = originalCommand.clone();
            parent.writtenCommand.addChild(writtenCommand, true, false);
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer#createCommandsDiff(com
     * .cisco.nm.nom.parser.mcd.ConfigTree,
     * com.cisco.nm.nom.parser.mcd.ConfigTree)
     */
    @Override
    public ConfigLines createCommandsDiff(ConfigTree originalTree,
                                          ConfigTree newTree) throws NomEngineException {

        CommandRoot commandRoot1 = null;
        CommandRoot commandRoot2 = null;

        // Only CommandRoot trees can be compared. Any other ConfigTree type is reported as a
        // NomEngineException rather than escaping as a ClassCastException.
        try {
            commandRoot1 = (CommandRoot) originalTree;
            commandRoot2 = (CommandRoot) newTree;
        } catch (ClassCastException cce) {
            throw new NomEngineException("Differ can only work on two Command NOM Command Roots");
        }

        /*
         * Produce the child nodes of a new CommandRoot node to hold the
         * deployable commands.
         */
        CommandRoot diffCommands = diffCommands(commandRoot1, commandRoot2);

        ConfigLines resultLines = diffCommands.getConfigLines();

        return resultLines;
    }

    public CommandRoot diffCommands(CommandRoot originalCommand,
                                    CommandRoot newCommand) {
        // The rule factory and the root rule come from the original tree, while the templates
        // below are taken from the new tree.
        CommandNomRulesFactory crf = (CommandNomRulesFactory) originalCommand.getMainRules().getRuleFactory();

        CommandNomGlobalRootRule rootSectionRule = (CommandNomGlobalRootRule) originalCommand.getMainRules().getGlobalSection();
        CommandRoot root = new CommandRoot(rootSectionRule);

        // Let's now copy over the templates
        root.addAppendTemplate(newCommand.getAppendTemplate());
        root.addPrependTemplate(newCommand.getPrependTemplate());

        // The root item writes directly into root, so anything diffSubCommands emits at top level
        // becomes a child of the result.
        StackItem rootItem = new StackItem(null, root);

        diffSubCommands(crf, rootItem, originalCommand, newCommand);

        // Splitting runs before exit lines are added, so the exit pass sees the tree after
        // negations have been moved by the split.
        CommandFullDifferSplit splitter = new CommandFullDifferSplit();
        splitter.splitCommands(root);

        CommandFullDifferExit exiter = new CommandFullDifferExit();
        exiter.addExitCommands(root);

        return root;
    }

    /**
     * Compares the children of one matched pair of commands and writes the differences under
     * stackItem. Children are matched with isEquivalent by linear search, and the first match
     * wins. Deeper levels are handled by recursing on matched pairs that need no full rewrite.
     */
    protected void diffSubCommands(CommandNomRulesFactory crf,
                                   StackItem stackItem,
                                   Command originalCommand,
                                   Command newCommand) {
        // Set once a VRF forwarding command has been written inside an interface block. Address
        // commands that follow it in the same block are then written again even if unchanged.
        boolean addedIPVRF = false;
        boolean inInterfaceBlock = originalCommand.getCommandName().equals("Interface");
        boolean mcptTimersOnInterface = false;

        // Let's start with the removal process

        if (originalCommand != null && !newCommand.getForceDeploy()) {
            for (Command originalChild : originalCommand.getChildren()) {

                // Can't remove command set commands
                if (originalChild instanceof CommandSetWrapper) {
                    continue;
                }

                Command foundNewChild = null;

                for (Command newChild : newCommand.getChildren()) {
                    if (originalChild.isEquivalent(newChild)) {
                        foundNewChild = newChild;
                        break;
                    }
                }

                // An Mcpttimers child in either tree flags the interface for the shutdown handling
                // at the end of this method.
                if (inInterfaceBlock && originalChild.getCommandName().equals("Mcpttimers")) {
                    mcptTimersOnInterface = true;
                }

                // Only non-negated original children without an equivalent produce a negation,
                // since negating a line that is already negated has no effect. If the child
                // requires removal, its negation is force-deployed.
                if (foundNewChild == null && !originalChild.getNegate()) {
                    stackItem.addStack();
                    Command negateCommand = generateNegateCommand(originalChild, crf);
                    if (originalChild.requiresRemove()) {
                        negateCommand.setForceDeploy(true);
                    }
                    stackItem.addChild(negateCommand);
                }
            }
        }

        // Now we add in any new elements

        for (Command newChild : newCommand.getChildren()) {

            /*
             * if a special instance of a command set wrapper let's handle that
             * here and move to the next command
             */
            if (newChild instanceof CommandSetWrapper) {
                // A command set is compared against the single command set of the original
                // command, which is null when there is no original. getAdd selects between the
                // create/add path and the remove path.
                CommandSetWrapper newChildWrapper = (CommandSetWrapper) newChild;

                CommandSet foundOriginalChild = null;
                if (originalCommand != null) {
                    foundOriginalChild = originalCommand.getCommandSet();
                }
                createCommandSetDifferences(stackItem, newChildWrapper.getAdd(), newChildWrapper.getCommandSet(), foundOriginalChild, crf);
                continue;
            }

            /*
             * Do we have a command in the originalCommand which is equivalent
             */
            Command foundOriginalChild = null;
            if (originalCommand != null) {
                for (Command originalChild : originalCommand.getChildren()) {
                    if (originalChild.isEquivalent(newChild)) {
                        foundOriginalChild = originalChild;
                        break;
                    }
                }
            }

            if (inInterfaceBlock && newChild.getCommandName().equals("Mcpttimers")) {
                mcptTimersOnInterface = true;
            }

            // Let's see if we need to remove and redeploy this child

            boolean addCommand = false;

            // The redeploy flags apply only when the child exists in both trees, is not negated,
            // and its children differ according to oldCommandDifferent. With RedeployAll the child
            // is simply rewritten. With RemoveAndRedeployAll a force-deployed negation of the
            // whole command is written first. With RemoveAndRedeployChildren a clone of the new
            // child is written, with force-deployed negations of each original grandchild under
            // it. In every one of these cases addCommand is set, so addNewItems then writes the
            // new child.
            if ((newChild.getRedeployAll() || newChild.getRemoveAndRedeployAll() || newChild.getRemoveAndRedeployChildren())
                && foundOriginalChild != null
                && !newChild.getNegate()
                && oldCommandDifferent(newChild, foundOriginalChild)) {

                stackItem.addStack();

                if (!newChild.getRedeployAll()) {
                    // We're redeploying and removing either this command or
                    // all it's children

                    if (newChild.getRemoveAndRedeployAll()) {
                        // We're going to remove and redeploy this command

                        Command negateCommand = generateNegateCommand(newChild, crf);
                        negateCommand.setForceDeploy(true);
                        stackItem.addChild(negateCommand);

                    } else {

                        Command clonedChild = newChild.clone();
                        stackItem.addChild(clonedChild);

                        for (Command removeCommand : foundOriginalChild.getChildren()) {
                            Command negateCommand = generateNegateCommand(removeCommand, crf);
                            negateCommand.setForceDeploy(true);

                            clonedChild.addChild(negateCommand, true, false);
                        }
                    }
                }
                addCommand = true;
            }

            if (newChild.getForceDeploy()) {
                addCommand = true;
            } else if (newChild.getLineString().trim().equals(crf.getBlockExitIdentifier())) {
                // A block-exit line is written only when this level is not the root and its block
                // already has output. At root, or when nothing has been written under the block,
                // it is dropped.
                if (stackItem.parent == null || stackItem.writtenCommand == null) {
                    /*
                     * if the parent is null ie at root or writtenCommand is
                     * null ie everything under is all new
                     */
                } else {
                    /*
                     * if the block exit commands is for a block which is
                     * containing something then we add the block exit
                     * sub-command
                     */
                    addCommand = true;
                }
            } else if (foundOriginalChild == null) {
                // A child absent from the original is written unless it is a negation; a negation
                // is kept only with keepNegateCommand, since there is nothing to remove otherwise.
                if (!newChild.getNegate() || newChild.getKeepNegateCommand()) {
                    addCommand = true;
                }
            } else if (!foundOriginalChild.getNegate() && newChild.getNegate()) {
                addCommand = true;
            } else if (foundOriginalChild.getNegate() && !newChild.getNegate()) {
                addCommand = true;
            } else if (inInterfaceBlock
                       && addedIPVRF
                       && (newChild.getCommandName().equals("IPAddress") || newChild.getCommandName().equals("IPv6Address") || newChild.getCommandName().equals("IPUnnumbered"))) {
                addCommand = true;
            }

            // A child marked for writing goes out with all of its descendants. Otherwise, an
            // equivalent original child leads to a recursive diff one level deeper.
            if (addCommand) {
                addNewItems(stackItem, newChild, crf);

                // When a VRF forwarding command is written inside an interface, each non-negated
                // IPv4, IPv6 or unnumbered address of the original interface gets a force-deployed
                // negation.
                if (inInterfaceBlock
                    && (!newChild.getNegate()
                        && newChild.getCommandName().equals("IPVRFForwarding")
                        || newChild.getCommandName().equals("VRFForwardingForIosV6"))) {

                    addedIPVRF = true;

                    if (originalCommand != null) {
                        for (Command originalChild : originalCommand.getChildren()) {
                            if (!originalChild.getNegate()
                                && (originalChild.getCommandName().equals("IPAddress") || originalChild.getCommandName().equals("IPv6Address") || originalChild.getCommandName().equals("IPUnnumbered"))) {
                                Command negateCommand = generateNegateCommand(originalChild, crf);
                                String command = crf.getNegate() + originalChild.getLineString().trim().replaceFirst("(address|unnumbered).*", "$1");
                                negateCommand.setLineString(command);
                                negateCommand.setForceDeploy(true);
                                stackItem.addChild(negateCommand);
                            }
                        }
                    }
                }

            } else if (foundOriginalChild != null) {
                // This item's output block is created only if something is later written under it,
                // so unchanged blocks leave no trace.
                StackItem nextItem = new StackItem(stackItem, foundOriginalChild);
                diffSubCommands(crf, nextItem, foundOriginalChild, newChild);
            }
        }

        // On an interface that has Mcpttimers and some output, a shutdown line is placed first in
        // the written block, replacing any shutdown already written there. Unless the new tree
        // holds a non-negated shutdown, its negation is appended last, so the interface is shut
        // for the changes and re-enabled after them.
        if (stackItem.writtenCommand != null && mcptTimersOnInterface) {
            CommandNomLineRule shutdownRule = stackItem.writtenCommand.getLineRule().getNamedChild("Shutdown");
            if (shutdownRule != null) {
                Command newShutDownCommand = new Command(shutdownRule,
                                                         -999999,
                                                         999999,
                                                         "shutdown",
                                                         null,
                                                         null,
                                                         false,
                                                         false,
                                                         false,
                                                         new ArrayList<CommandArgument>());

                Command interfaceShutdown = null;
                for (Command newChild : stackItem.writtenCommand.getChildren()) {
                    if (newChild.getCommandName().equals("Shutdown")) {
                        interfaceShutdown = newChild;
                        break;
                    }
                }

                Command newShutdown = null;
                for (Command newChild : newCommand.getChildren()) {
                    if (newChild.getCommandName().equals("Shutdown")) {
                        newShutdown = newChild;
                        break;
                    }
                }

                if (interfaceShutdown != null) {
                    stackItem.writtenCommand.getChildren().remove(interfaceShutdown);
                }

                stackItem.writtenCommand.getChildren().add(0, newShutDownCommand);

                // When the new configuration keeps the interface shut, the method returns with
                // only the leading shutdown, and no negation is appended.
                if (newShutdown != null && !newShutdown.getNegate()) {
                    return;
                }

                Command newShutDownNegateCommand = generateNegateCommand(newShutDownCommand, crf);
                stackItem.writtenCommand.getChildren().add(newShutDownNegateCommand);

            }
        }

    }

    /**
     * Writes newCommand under stackItem, together with its descendants. addStack forces the
     * command itself out even when it has no children. Children of a negated command are not
     * written. Negated children are written only when they are kept or forced. Command sets are
     * expanded with no old set, so every created or added entry is emitted.
     */
    void addNewItems(StackItem stackItem,
                     Command newCommand,
                     CommandNomRulesFactory crf) {
        StackItem newItem = new StackItem(stackItem, newCommand);

        newItem.addStack();
        if (!newCommand.getNegate()) {
            for (Command child : newCommand.getChildren()) {
                if (child instanceof CommandSetWrapper) {
                    CommandSetWrapper newChildWrapper = (CommandSetWrapper) child;
                    createCommandSetDifferences(newItem, newChildWrapper.getAdd(), newChildWrapper.getCommandSet(), null, crf);
                } else {
                    if (!child.getNegate() || child.getKeepNegateCommand() || child.getForceDeploy()) {
                        addNewItems(newItem, child, crf);
                    }
                }
            }

        }
    }

    /**
     * Builds a negated copy of a command. Arguments are scanned from last to first, and the first
     * one found with a pruneNegate value other than -1 gives a cut position in the untrimmed line.
     * The negate text is then inserted after any leading whitespace. For example, "  foo bar 5"
     * cut at 9 becomes "  foo bar", and then the two spaces, the negate text and "foo bar". The
     * copy is flagged negated and keeps the original's forceDeploy, rule, indices and arguments.
     */
    Command generateNegateCommand(Command command,
                                  CommandNomRulesFactory crf) {
        String originalCommand = command.getLineString();
        String cli = originalCommand;

        for (int i = command.getArguments().size() - 1; i >= 0; i--) {
            CommandArgument argument = command.getArguments().get(i);

            if (argument.getPruneNegate() != -1) {
                cli = originalCommand.substring(0, argument.getPruneNegate());
                break;
            }
        }

        String result = cli.replaceFirst("^(\\s*)(.*)", "$1" + crf.getNegate() + "$2");

        Command resultChild = new Command(command.getLineRule(),
                                          command.getNormalCommandIndex(),
                                          command.getNegateCommandIndex(),
                                          result,
                                          command.getCommandTags(),
                                          command.getParseMatch(),
                                          true,
                                          command.getForceDeploy(),
                                          command.getConfigParsed(),
                                          command.getArguments());

        return resultChild;
    }

    /**
     * Emits lines for a command set, whose maps key integer ids to commands. Consecutive selected
     * entries that share the same Command instance are merged into one line. That line's last word
     * is replaced by IdRangeHelper's range string of their ids, and in remove mode the line is
     * negated.
     */
    void createCommandSetDifferences(StackItem stackItem,
                                     boolean add,
                                     CommandSet newCommandSet,
                                     CommandSet oldCommandSet,
                                     CommandNomRulesFactory crf) {

        List<Map.Entry<Integer, Command>> values = new ArrayList<Map.Entry<Integer, Command>>();
        Command currentCommand = null;

        if (add) {
            // Deploy the empty create command if it was not parsed from the config
            if (newCommandSet.getEmptyCreateCommand() != null) {
                // The empty create command is written only when it did not come from parsed
                // config, and either an old set exists or it is force-deployed.
                if (!newCommandSet.getEmptyCreateCommand().getConfigParsed()
                    && (oldCommandSet != null ||
                        newCommandSet.getEmptyCreateCommand().getForceDeploy())) {
                    Command newChild = newCommandSet.getEmptyCreateCommand().clone();
                    stackItem.addChild(newChild, true);
                }
            }

            for (Map.Entry<Integer, Command> entry : newCommandSet.getCommandMapCreated().entrySet()) {
                if (oldCommandSet == null) {
                    values.add(entry);
                    continue;
                }

                // An entry is kept when the old set lacks its id or the commands' children differ.
                // Added entries are looked up first among the old created ones and then among the
                // old added ones.
                Command oldCommand = oldCommandSet.getCommandMapCreated().get(entry.getKey());
                if (oldCommandDifferent(oldCommand, entry.getValue())) {
                    values.add(entry);
                }
            }

            for (Map.Entry<Integer, Command> entry : newCommandSet.getCommandMapAdded().entrySet()) {
                if (oldCommandSet == null) {
                    values.add(entry);
                    continue;
                }

                Command oldCommand = oldCommandSet.getCommandMapCreated().get(entry.getKey());
                if (oldCommand == null) {
                    oldCommand = oldCommandSet.getCommandMapAdded().get(entry.getKey());
                }

                if (oldCommandDifferent(oldCommand, entry.getValue())) {
                    values.add(entry);
                }
            }

        } else {
            // A removal is emitted only for ids the old set had created or added and had not
            // already removed, so with no old set nothing is removed.
            for (Map.Entry<Integer, Command> entry : newCommandSet.getCommandMapRemoved().entrySet()) {
                if (oldCommandSet != null
                    && (oldCommandSet.getCommandMapCreated().containsKey(entry.getKey()) || oldCommandSet.getCommandMapAdded().containsKey(entry.getKey()))
                    && !oldCommandSet.getCommandMapRemoved().containsKey(entry.getKey())) {
                    values.add(entry);
                }
            }
        }

        // A sorted set, so the range string receives the ids in ascending order whatever order the
        // maps yield them in.
        TreeSet<Integer> currentSet = new TreeSet<Integer>();

        for (Map.Entry<Integer, Command> entry : values) {
            // Runs are broken by reference identity, not by equality. For ids 3, 4 and 5 all
            // mapped to one instance, a single line is written for the three ids, while a
            // different instance at id 6 starts a new run.
            if (currentCommand == null || entry.getValue() != currentCommand) {
                // Switched Commands

                if (currentCommand != null) {
                    Command newCommand = currentCommand.clone(true);

                    if (!add) {
                        newCommand.setNegate(true);
                    }

                    String trimedLine = currentCommand.getLineString().trim();
                    // Keeps everything before the last space of the trimmed line and appends the
                    // range string for the ids collected in this run.
                    String lineString = trimedLine.substring(0, trimedLine.lastIndexOf(' ')) + " " + IdRangeHelper.generateRangeString(currentSet);

                    newCommand.setLineString(lineString);

                    stackItem.addChild(newCommand, true);
                }

                currentCommand = entry.getValue();
                currentSet.clear();
            }

            currentSet.add(entry.getKey());
        }

        // Flushes the final run, which the loop never writes because no later entry switches away
        // from it.
        if (currentCommand != null) {
            Command newCommand = currentCommand.clone(true);

            if (!add) {
                newCommand.setNegate(true);
            }

            String trimedLine = currentCommand.getLineString().trim();
            String lineString = trimedLine.substring(0, trimedLine.lastIndexOf(' ')) + " " + IdRangeHelper.generateRangeString(currentSet);

            newCommand.setLineString(lineString);

            stackItem.addChild(newCommand, true);
        }

    }

    /**
     * Compares only the immediate children of two commands, not the commands themselves. A missing
     * old command counts as different, and two childless commands count as equal. Otherwise both
     * child lists are walked in order, skipping nonPersistent children. The result is different as
     * soon as one list runs out first or a pair fails isEquivalent.
     */
    boolean oldCommandDifferent(Command oldCommand,
                                Command newCommand) {
        if (oldCommand == null) {
            return true;
        }

        if (oldCommand.getChildren().isEmpty() && newCommand.getChildren().isEmpty()) {
            return false;
        }

        Iterator<Command> oldI = oldCommand.getChildren().iterator(), newI = newCommand.getChildren().iterator();
        Command oldChild, newChild;

        for (;;) {
            oldChild = null;
            while (oldI.hasNext()) {
                Command old = oldI.next();
                if (old.getNonPersistent()) {
                    continue;
                }

                oldChild = old;
                break;
            }

            newChild = null;
            while (newI.hasNext()) {
                Command n = newI.next();
                if (n.getNonPersistent()) {
                    continue;
                }

                newChild = n;
                break;
            }

            if (newChild == null && oldChild == null) {
                return false;
            }

            if (newChild == null || oldChild == null) {
                return true;
            }

            if (!newChild.isEquivalent(oldChild)) {
                return true;
            }
        }

    }

}
