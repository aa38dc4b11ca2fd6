package com.cisco.nm.junom.parser.mcd;

import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.MultiValueGroup;
import com.cisco.nm.junom.parser.engine.SingleValueGroup;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.engine.WordToken;
import com.cisco.nm.junom.parser.mcd.update.Command;
import com.cisco.nm.junom.parser.mcd.update.CommandParserException;
import com.cisco.nm.junom.parser.mcd.update.CommandSequence;
import com.cisco.nm.junom.parser.mcd.update.DeleteCommand;
import com.cisco.nm.junom.parser.mcd.update.EditCommand;
import com.cisco.nm.junom.parser.mcd.update.ExitCommand;
import com.cisco.nm.junom.parser.mcd.update.InsertCommand;
import com.cisco.nm.junom.parser.mcd.update.SetCommand;
import com.cisco.nm.junom.parser.rule.parse.JunomLineRule;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;
import com.cisco.nm.profile.ProfileProviderException;
import com.cisco.nm.profile.ProfileUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A utility rule to find the difference between two nom statements for the
 * purpose of executing the commands in a line by line update method
 * 
 */
public class StatementDiffer implements ConfigTreeDiffer {
    /**
     * The name of the pal.nom.junos.diffstyle PAL variable
     */
    public final static String DIFF_STYLE_PROFILE_ATTR_NAME = "pal.nom.junos.diffstyle";

    /**
     * The default value for DIFF_STYLE if: 1) there is no
     * pal.nom.junos.diffstyle attribute in the profile, or 2) pal.nom.junos.
     * diffstyle is set to an empty value
     */
    private final static DiffStyle DEFAULT_DIFF_STYLE = DiffStyle.FEW_LONG_LINES;

    /**
     * The differencing style between statements, as set by the
     * pal.nom.junos.diffstyle PAL variable
     */
    public static enum DiffStyle {
        /**
         * Report differences to changes in the NOM in terms of many short SET
         * commands
         */
        MANY_SHORT_LINES,
        /**
         * Report differences to changes in the NOM in terms of a few long SET
         * statements which exactly match edit blocks
         */
        FEW_LONG_LINES
    }

    /**
     * Find set of commands which will transform the 'from' statement root into
     * the 'to' statement root, in the context of a brand new JUNOS router which
     * has all default values
     * 
     * @param fromStatementRoot
     *            the source statement root
     * @param toStatementRoot
     *            the destination statement root
     * @return a the command sequence, allowing calling code to gain
     *         visibility into the commands
     * @throws JunomEngineException
     *             if the engine has trouble finding differences
     */
    public CommandSequence findDiffCommands(StatementRoot fromStatementRoot,
            StatementRoot toStatementRoot) throws JunomEngineException {

        // look up diff style attribute from PAL, using default style if there
        // isn't one
        DiffStyle diffStyle = DEFAULT_DIFF_STYLE;
        String diffStyleString = null;
        try {
            diffStyleString = ProfileUtils
                    .lookupProfileAttributeValue(DIFF_STYLE_PROFILE_ATTR_NAME);
        } catch (ProfileProviderException ppe) {
            throw new JunomEngineException(
                    "Unable to look up value of attribute "
                            + DIFF_STYLE_PROFILE_ATTR_NAME
                            + " from profile provider: " + ppe.getMessage(),
                    ppe);
        }
        // A missing, empty or blank attribute keeps the default style. A non-blank value must
        // spell an enum constant exactly, because valueOf is case-sensitive and is given the
        // untrimmed string.
        if (diffStyleString != null && diffStyleString.trim().length() > 0) {
            try {
                diffStyle = DiffStyle.valueOf(diffStyleString);
            } catch (IllegalArgumentException iae) {
                throw new JunomEngineException("Unknown value \""
                        + diffStyleString + "\" for profile attribute "
                        + DIFF_STYLE_PROFILE_ATTR_NAME, iae);
            }
        }

        return findDiffCommands(fromStatementRoot, toStatementRoot, diffStyle);
    }

    /**
     * Find set of commands which will transform the 'from' statement root into
     * the 'to' statement root, in the context of a brand new JUNOS router which
     * has all default values
     * 
     * @param fromStatementRoot
     *            the source statement root
     * @param toStatementRoot
     *            the destination statement root
     * @param diffStyle
     *            how should we report additions/removals/changes to the JunOS
     *            NOM
     * @return a the command sequence, allowing calling code to gain
     *         visibility into the commands
     * @throws JunomEngineException
     *             if the engine has trouble finding differences
     */
    public CommandSequence findDiffCommands(StatementRoot fromStatementRoot,
            StatementRoot toStatementRoot, DiffStyle diffStyle)
            throws JunomEngineException {

        // generate command list based on Edit Tree
        CommandSequence commandSequence = new CommandSequence();
        List<Command> commandList = new LinkedList<Command>();
        EditNode rootEditNode = new EditNode(new LinkedList<WordToken>());
        try {
            // generate edit tree
            // it is put in the rootEditNode object
            populateEditNodeFromDifferences(rootEditNode, fromStatementRoot,
                    toStatementRoot);

            // from edit tree generate set commands
            // based on the diffStyle chosen
            switch (diffStyle) {
            // A null diffStyle makes this switch throw a NullPointerException. Either enum
            // constant builds the list from the same edit tree.
            case MANY_SHORT_LINES:
                commandsFromEditNode_MANY_SHORT_LINES(commandList, rootEditNode);
                break;
            case FEW_LONG_LINES:
                commandsFromEditNode_FEW_LONG_LINES(commandList, rootEditNode);
                break;
            default:
                break;
            }
        } catch (CommandParserException cpe) {
            throw new JunomEngineException("Unable to create diff commands: "
                    + cpe.getMessage(), cpe);
        }

        // add generated commands to the command sequence to be returned
        for (Command command : commandList) {
            commandSequence.add(command);
        }

        return commandSequence;
    }

    /**
     * Adds the root EditNode's own commands, then the commands generated for
     * each of its sub nodes.
     * 
     * @param commandList
     *            the generated commands for each of the top edit nodes
     * @param rootEditNode
     *            the root of the edit tree
     * @throws CommandParserException
     */
    public void commandsFromEditNode_MANY_SHORT_LINES(List<Command> commandList,
            EditNode rootEditNode) throws CommandParserException {

        // add all the edit Node's commands to commandList
        commandList.addAll(rootEditNode.commands);

        for (EditNode subNode : rootEditNode.subNodes) {
            editNodeToCommandList_MANY_SHORT_LINES(0,
                    new LinkedList<WordToken>(), subNode, commandList);
        }
    }

    /**
     * Recursively generates commands for an edit node. Nodes with a single sub
     * node and no commands are collapsed into the identifying prefix, leaves
     * become prefixed commands, and other nodes become an edit block closed by
     * an exit command.
     * 
     * @param indent
     * @param identifyingTokens
     * @param editNode
     * @param commandList
     * @throws CommandParserException
     */
    private void editNodeToCommandList_MANY_SHORT_LINES(int indent,
            List<WordToken> identifyingTokens, EditNode editNode,
            List<Command> commandList) throws CommandParserException {
        // re curse down edit tree looking for leaf and caculating identifying
        // tokens
        List<WordToken> newIdentifyingTokens = new LinkedList<WordToken>(
                identifyingTokens);
        newIdentifyingTokens.addAll(editNode.identifyingTokens);

        // if we are an intermediate node, then just carry on down
        if (editNode.subNodes.size() == 1 && editNode.commands.isEmpty()) {
            editNodeToCommandList_MANY_SHORT_LINES(indent, newIdentifyingTokens,
                    editNode.subNodes.get(0), commandList);

            // if we are a leaf with just a single command then output a
            // prepended version of that command
        } else if (editNode.subNodes.isEmpty() && editNode.commands.size() == 1) {

            Command command = editNode.commands.get(0);
            command.prependValues(JunomUtils
                    .wordTokensToValueGroups(newIdentifyingTokens));
            command.setIndent(indent);
            commandList.add(command);

            // if we are a container with no sub commands, then just add set
            // command
        } else if (editNode.subNodes.isEmpty() && editNode.commands.isEmpty()) {
            SetCommand setCommand = new SetCommand();
            setCommand.setIndent(indent);
            setCommand.setArguments(new LinkedList<ValueGroup>(JunomUtils
                    .wordTokensToValueGroups(newIdentifyingTokens)));
            commandList.add(setCommand);

            // we must be in a container node containing other containers and
            // possibly commands
        } else {

            // add edit command with prefex tokens
            EditCommand editCommand = new EditCommand();
            editCommand.setArguments(new LinkedList<ValueGroup>(JunomUtils
                    .wordTokensToValueGroups(newIdentifyingTokens)));
            editCommand.setIndent(indent);
            commandList.add(editCommand);

            // recursive for each sub containers
            for (EditNode subNode : editNode.subNodes) {
                editNodeToCommandList_MANY_SHORT_LINES(indent + 1,
                        new LinkedList<WordToken>(), subNode, commandList);
            }

            // add each command
            for (Command command : editNode.commands) {
                command.setIndent(indent + 1);
                commandList.add(command);
            }

            // add an exit command at current level
            ExitCommand exitCommand = new ExitCommand();
            exitCommand.setIndent(indent + 1);
            commandList.add(exitCommand);
        }
    }

    /**
     * For each of root EditNode's sub nodes create set command line...
     * 
     * @param commandList
     *            the generated commands for each of the top edit nodes
     * @param rootEditNode
     *            the root of the edit tree
     * @throws CommandParserException
     */
    public void commandsFromEditNode_FEW_LONG_LINES(List<Command> commandList,
            EditNode rootEditNode) throws CommandParserException {

        // add all the edit Node's commands to commandList
        commandList.addAll(rootEditNode.commands);

        List<WordToken> identifyingTokens = new LinkedList<WordToken>();
        for (EditNode subNode : rootEditNode.subNodes) {
            editNodeToCommandList_FEW_LONG_LINES(identifyingTokens, subNode,
                    commandList);
        }
    }

    /**
     * Using EditNode tree create the command line seQuence...
     * 
     * @param identifyingTokens
     * @param editNode
     * @param commandList
     * @throws CommandParserException
     */
    private void editNodeToCommandList_FEW_LONG_LINES(
            List<WordToken> identifyingTokens, EditNode editNode,
            List<Command> commandList) throws CommandParserException {

        List<WordToken> newIdentifyingTokens = new LinkedList<WordToken>(
                identifyingTokens);
        newIdentifyingTokens.addAll(editNode.identifyingTokens);
        // if we are a node with no commands and no sub nodes, just set it
        if (editNode.commands.isEmpty() && editNode.subNodes.isEmpty()) {
            SetCommand setCommand = new SetCommand();
            setCommand.setArguments(new LinkedList<ValueGroup>(JunomUtils
                    .wordTokensToValueGroups(newIdentifyingTokens)));
            commandList.add(setCommand);
        } else {
            // recursive for each sub containers
            for (EditNode subNode : editNode.subNodes) {
                // Sub nodes come before this node's own commands, as in the many-short-lines
                // style. The accumulated path is passed on, not reset.
                editNodeToCommandList_FEW_LONG_LINES(newIdentifyingTokens,
                        subNode, commandList);
            }

            // add each command
            for (Command command : editNode.commands) {
                command.prependValues(JunomUtils
                        .wordTokensToValueGroups(newIdentifyingTokens));
                commandList.add(command);
            }

        }
    }

    /**
     * A class used internally for keeping tracked of statements from the two
     * statement configuration trees which need to be compared
     * 
     */
    private class StatementPair {

        private Statement fromStatement;
        private Statement toStatement;

        /**
         * Instantiate a new StatementPair
         * 
         * @param fromStatement
         *            a statement from the from config line tree
         * @param toStatement
         *            the matching statement in the to config line tree
         */
        public StatementPair(Statement fromStatement, Statement toStatement) {
            this.fromStatement = fromStatement;
            this.toStatement = toStatement;
        }
    }

    /**
     * Recursive tree of edits generated by differencing tree of set statements
     * from the JUNOS configuration
     * 
     */
    private class EditNode {
        // identifying tokens, minus those from parent nodes
        // list of commands
        // list of sub nodes

        private List<WordToken> identifyingTokens;
        private List<Command> commands;
        private List<EditNode> subNodes;

        /**
         * Create this nodes
         * 
         * @param identifyingTokens
         *            the identifying tokens of the statement for this node
         */
        public EditNode(List<WordToken> identifyingTokens) {
            this.commands = new LinkedList<Command>();
            this.subNodes = new LinkedList<EditNode>();
            // identifyingTokens is a list which is to be used to match up edit
            // tokens
            this.identifyingTokens = identifyingTokens;
        }
    }

    /**
     * Recursively to find differences between sets of child statements in the
     * two parent statements.
     * 
     * @param parentEditNode
     *            the parent edit tree which is being populated
     * @param fromStatementParent
     *            the parent statement for the from config line list
     * @param toStatementParent
     *            the parent statement for the to config line list
     * @return true iff edits are required underneath this statement, i.e. an
     *         edit node was created
     * @throws CommandParserException
     */
    private boolean populateEditNodeFromDifferences(EditNode parentEditNode,
            Statement fromStatementParent, Statement toStatementParent)
            throws CommandParserException {
        // assume that we aren't going to have to make any edits
        boolean editsRequired = false;

        List<Statement> missing = new LinkedList<Statement>();
        List<StatementPair> present = new LinkedList<StatementPair>();
        List<Statement> superfluous = new LinkedList<Statement>();
        List<StatementReordering> reorderings = new LinkedList<StatementReordering>();

        // sort child statements into categories based on absent or present in
        // fromStatementParent, toStatementParent
        classifyChildStatements(fromStatementParent, toStatementParent,
                missing, present, superfluous, reorderings);

        // for each superfluous statement add a delete command for
        // superfluousChildStatement
        for (Statement superfluousChildStatement : superfluous) {
            parentEditNode.commands
                    .add(deleteCommandFromStatement(superfluousChildStatement));
            editsRequired = true;
        }

        // for each statement pair in present, work out the edits needed
        for (StatementPair presentStatementPair : present) {

            Statement fromStatement = presentStatementPair.fromStatement;
            Statement toStatement = presentStatementPair.toStatement;

            // Paired statements from different line rules are not deleted first. The to statement
            // is simply set, or built as an edit block, in its place.
            if (!fromStatement.getLineRule().getRuleId().equals(
                    toStatement.getLineRule().getRuleId())) {
                // if the rule id that matched from one rule to the to, is
                // different then creating an edit node will most likely not
                // apply.
                // We need to literally change or create, this could happen
                // because of variables or overflow rules being affected.
                // The existing rule may need to be removed and a new one added
                // in that same line location.
                editsRequired = true;
                setOrEditNodeForStatement(parentEditNode, toStatement);

            } else {
                // does this present item differ between from config line
                // statment and matching to config line statement structures
                List<List<WordToken>> fromTokenLists = fromStatement
                        .getNormalizedTokenLists();
                List<List<WordToken>> toTokenLists = toStatement
                        .getNormalizedTokenLists();
                // Equal tokens at this level mean any difference lies in the children. The sub
                // node is attached only if the recursion found edits, so unchanged subtrees
                // produce no edit block.
                if (fromTokenLists.equals(toTokenLists)) {

                    // if config line statements are the same
                    // then populate edit node for this sub statement structure
                    // recur
                    EditNode editNode = new EditNode(toStatement
                            .getIdentifyingTokens());
                    boolean subEditsRequired = populateEditNodeFromDifferences(
                            editNode, fromStatement, toStatement);
                    editsRequired |= subEditsRequired;
                    if (subEditsRequired) {
                        parentEditNode.subNodes.add(editNode);
                    }

                    // if they differ, then a more complex method of adding and
                    // deleting token-lists is required
                    // to update an JunOS nom structure line.
                } else {

                    // convenience variable to avoid do adding and deleting if
                    // it was already done
                    boolean skipNormalDeleteAndAdd = false;

                    // if the last argument is a multi value argument, values
                    // can be added and deleted individually
                    List<StatementArgument> arguments = fromStatement
                            .getArguments();
                    // This assumes the from statement has at least one argument. Only a
                    // multi-value last argument allows value-by-value edits.
                    boolean multiValue = arguments
                            .get(arguments.size() - 1) instanceof MultiStatementArgument;

                    int fromSize = fromTokenLists.size();
                    int toSize = toTokenLists.size();
                    List<WordToken> lastFromTokenList = fromTokenLists
                            .get(fromSize - 1);
                    List<WordToken> lastToTokenList = toTokenLists
                            .get(toSize - 1);
                    // Both token lists are non-empty here, since they differ and their last lists
                    // are read. The prefix lists are everything before the multi-value list and
                    // must be equal for the value-level path.
                    List<List<WordToken>> fromSingleTokenLists = fromTokenLists
                            .subList(0, fromSize - 1);

                    // if multi tokens are at the end, and all token lists
                    // before them match up then
                    if (fromSize == toSize
                            && multiValue
                            && fromSingleTokenLists.equals(toTokenLists
                                    .subList(0, toSize - 1))) {

                        // values from the source statement which should be
                        // removed
                        List<WordToken> superfluousVals = new LinkedList<WordToken>(
                                lastFromTokenList);
                        // removeAll drops every occurrence, so duplicates of a kept value are
                        // never deleted. Example: from [a b c] to [b d] gives superfluous [a c]
                        // and missing [d].
                        superfluousVals.removeAll(lastToTokenList);

                        // values from the destination statement which should be
                        // added to the source statement
                        List<WordToken> missingVals = new LinkedList<WordToken>(
                                lastToTokenList);
                        missingVals.removeAll(lastFromTokenList);

                        // if we have nothing in common, then we'll just delete
                        // from statement
                        if (superfluousVals.equals(lastFromTokenList)) {

                            // delete tokens in from statement
                            parentEditNode.commands
                                    .add(deleteCommandFromStatement(fromStatement));

                            skipNormalDeleteAndAdd = true;
                            editsRequired = true;

                            // add delete command for each superfluous value in
                            // the from statement which isn't present in the to
                            // statement
                        } else if (!superfluousVals.isEmpty()) {
                            for (WordToken superfluousVal : superfluousVals) {
                                DeleteCommand deleteCommand = new DeleteCommand();
                                List<ValueGroup> deleteCommandArgs = new LinkedList<ValueGroup>();
                                // Each prefix argument uses only the first token of its token
                                // list. The delete names the prefix and the one value, for example
                                // "delete <prefix> a".
                                for (List<WordToken> tokenLists : fromSingleTokenLists) {
                                    deleteCommandArgs
                                            .add(new SingleValueGroup(
                                                    tokenLists.get(0)));
                                }
                                deleteCommandArgs.add(new SingleValueGroup(
                                        superfluousVal));
                                deleteCommand.setArguments(deleteCommandArgs);
                                parentEditNode.commands.add(deleteCommand);
                                skipNormalDeleteAndAdd = true;
                                editsRequired = true;
                            }
                        }

                        // add any missing values to the from statement
                        if (!missingVals.isEmpty()) {
                            SetCommand setCommand = new SetCommand();
                            List<ValueGroup> setCommandArgs = new LinkedList<ValueGroup>();
                            for (List<WordToken> tokenLists : fromSingleTokenLists) {
                                setCommandArgs.add(new SingleValueGroup(
                                        tokenLists.get(0)));
                            }
                            // The missing values are sent as a single multi-value group in one set
                            // command. Example: [d], or [d e] for two values.
                            setCommandArgs.add(new MultiValueGroup(missingVals));
                            setCommand.setArguments(setCommandArgs);
                            parentEditNode.commands.add(setCommand);
                            skipNormalDeleteAndAdd = true;
                            editsRequired = true;
                        }

                        // if we didn't have any specific deletions or additions
                        // to process, then we have effectively done the delete
                        // and add already
                        if (superfluousVals.isEmpty()
                                && missingVals.isEmpty()) {
                            skipNormalDeleteAndAdd = true;
                        }

                    }

                    // otherwise delete from statement and add to statement
                    if (!skipNormalDeleteAndAdd) {
                        // the from statement is deleted first, unless it is a
                        // single value leaf with unique ordering, which the
                        // set command replaces
                        if (fromStatement.isContainer()
                                || multiValue
                                || !fromStatement.getLineRule().getOrdering()
                                        .equals(JunomLineRule.OrderingType.Unique)) {
                            parentEditNode.commands
                                    .add(deleteCommandFromStatement(fromStatement));
                        }
                        editsRequired = true;
                        setOrEditNodeForStatement(parentEditNode, toStatement);
                    }
                }
            }
        }

        // for each missing statement
        // add it to the correct edit node in the edit tree
        for (Statement missingChildStatement : missing) {
            editsRequired = true;
            setOrEditNodeForStatement(parentEditNode, missingChildStatement);
        }

        // if there were any reordering required
        // add then to this node level
        for (StatementReordering reordering : reorderings) {
            reordering.addInsertCommands(parentEditNode.commands);
            editsRequired = true;
        }

        return editsRequired;
    }

    /**
     * Populate the edit node with a set command if we are a leaf node, or a
     * sub-node if we are at an intermediate node
     * 
     * @param parentEditNode
     *            the edit node which holds associated configuration
     * @param toStatement
     *            the statement to create a command or edit node for
     * @throws CommandParserException
     *             if there is an error parsing the command
     */
    private void setOrEditNodeForStatement(EditNode parentEditNode,
            Statement toStatement) throws CommandParserException {
        if (toStatement.isContainer()) {
            parentEditNode.subNodes
                    .add(editNodeFromContainerStatement(toStatement));
        } else {
            parentEditNode.commands
                    .add(setCommandFromLeafStatement(toStatement));
        }
    }

    /**
     * Holds two lists: newOrderIdentifyingTokens holds the identifying tokens
     * of the to statements in their new order; oldOrder holds, for each
     * statement in its current order, its index in the new order.
     * 
     */
    private class StatementReordering {

        private List<List<WordToken>> newOrderIdentifyingTokens;
        private List<Integer> oldOrder;

        /**
         * Instantiate this object
         */
        public StatementReordering() {
            this.newOrderIdentifyingTokens = new ArrayList<List<WordToken>>();
            this.oldOrder = new ArrayList<Integer>();
        }

        /**
         * Appends one insert command per out-of-place position, walking the new order left to
         * right. It assumes oldOrder has at least as many entries as newOrderIdentifyingTokens,
         * because it reads newOrder.get(index) for every index.
         */
        public void addInsertCommands(List<Command> commands)
                throws CommandParserException {
            // This works on a copy, so oldOrder is left unchanged. Each emitted insert is mirrored
            // on the copy, so later positions see the order the device will have after the earlier
            // inserts.
            List<Integer> newOrder = new LinkedList<Integer>(oldOrder);

            for (int index = 0; index < newOrderIdentifyingTokens.size(); index++) {
                // This compares an Integer with an int, so it unboxes and compares values, not
                // references. A position that already holds its own index needs no insert.
                if (newOrder.get(index) != index) {

                    Command insertCommand = new InsertCommand();

                    List<WordToken> arguments = new LinkedList<WordToken>();
                    arguments.addAll(newOrderIdentifyingTokens.get(index));
                    if (index == 0) {
                        // Position 0 has no predecessor, so the statement is placed before the one
                        // now in front. Every later position is placed after the statement at
                        // index - 1, which the earlier passes have already put in its final place.
                        arguments.add(new WordToken("before"));
                        arguments.addAll(newOrderIdentifyingTokens
                                .get(newOrder.get(0)));

                        // remove(new Integer(0)) removes by value, not by position. It takes out
                        // the statement that is now moved to the front, wherever it sits. Then
                        // add(index, 0) puts it at position 0, so the list keeps its length.
                        // Example: newOrder [1,0] becomes [1], then [0,1].
                        newOrder.remove(new Integer(0));

                        newOrder.add(index, 0);
                    } else {
                        arguments.add(new WordToken("after"));
                        arguments.addAll(newOrderIdentifyingTokens
                                .get(index - 1));

                        // This also removes by value, which is why it uses new Integer rather than
                        // an int. Example: at index 1, [0,2,1] becomes [0,2], then [0,1,2],
                        // matching one "insert X after Y" line.
                        newOrder.remove(new Integer(index));

                        newOrder.add(index, index);
                    }
                    insertCommand
                            .setArguments(new LinkedList<ValueGroup>(JunomUtils
                                    .wordTokensToValueGroups(arguments)));

                    commands.add(insertCommand);
                }
            }

        }

    }

    /**
     * Match up statements from both trees, adding edit commands to edit node as
     * we go.
     * 
     * @param fromStatementParent
     *            the current statement from the from tree
     * @param toStatementParent
     *            the current from statement from the to tree
     * @param missing
     *            the statements in the to statement which are absent in the
     *            from statement
     * @param present
     *            the statements which are present in both statements
     * @param superfluous
     *            the statements which are in the from statement but not in the
     *            to statement
     * @param reorderings
     *            the collection of statements that need to be moved
     */
    private void classifyChildStatements(Statement fromStatementParent,
            Statement toStatementParent, List<Statement> missing,
            List<StatementPair> present, List<Statement> superfluous,
            List<StatementReordering> reorderings) {
        // if neither parent is indexed then we'll try a simple diff strategy
        // of pairing children one by one
        if (!fromStatementParent.isIndexed() && !toStatementParent.isIndexed()) {
            List<Statement> fromChildren = fromStatementParent.getChildren();
            List<Statement> toChildren = toStatementParent.getChildren();
            // first check that line rule constructs match up

            // if they don't exactly match then go to next strategy
            boolean simpleMatch = true;
            if (fromChildren.size() != toChildren.size()) {
                // go to next strategy
                simpleMatch = false;
            } else {
                Iterator<Statement> fromItor = fromChildren.iterator();
                Iterator<Statement> toItor = toChildren.iterator();
                while (fromItor.hasNext()) {
                    Statement fromChild = fromItor.next();
                    Statement toChild = toItor.next();

                    // if the line rule indexes don't match or the statements
                    // don't match exactly
                    if (fromChild.getLineRuleIndex() != toChild
                            .getLineRuleIndex()) {
                        // go to next strategy
                        simpleMatch = false;
                        break;
                    } else if (!fromChild.getNormalizedTokenLists().equals(
                            toChild.getNormalizedTokenLists())) {
                        // if the tokens don't match exactly, then go to the
                        // next strategy
                        simpleMatch = false;
                        break;
                    }
                }
            }
            if (simpleMatch) {
                // if we made it this far in this strategy then we can simply
                // report a match, which will be processed elsewhere as an
                // attempt to last minute delete and add if necessary
                Iterator<Statement> fromItor = fromChildren.iterator();
                Iterator<Statement> toItor = toChildren.iterator();
                while (fromItor.hasNext()) {
                    Statement fromChild = fromItor.next();
                    Statement toChild = toItor.next();
                    present.add(new StatementPair(fromChild, toChild));
                }
                // Returning here skips the rule-by-rule matching and its reordering detection
                // entirely.
                return;
            }
        }

        // if a more complex strategy is required then let's consider each rule
        // of the destination in turn

        // we will need to find the matching alternative group rule for each from
        // statement
        // we will do this once per rule using a map. We will only record the
        // first one, as this will be close
        // enough. The alternative would be to record them all

        JunomLineRule toParentRule = toStatementParent.getLineRule();
        List<JunomLineRule> toChildLineRules = toParentRule.getChildLineRules();
        // These maps hold one representative statement per alternative group, for both trees.
        // Rules in the same group can overwrite an earlier entry with a later rule's first child.
        // So a from and a to statement from different alternatives of one group are still paired
        // as present.
        Map<String, Statement> altGroupToFromStatement = new LinkedHashMap<String, Statement>();
        Map<String, Statement> altGroupToToStatement = new LinkedHashMap<String, Statement>();
        int ruleIndex = 0;
        for (JunomLineRule toChildLineRule : toChildLineRules) {
            if (toChildLineRule.getOrdering().equals(
                    JunomLineRule.OrderingType.Unique)) {
                String altGroup = toChildLineRule.getAltGroup();
                if (altGroup.length() > 0) {
                    // let's record the first from statement that matches
                    ArrayList<Statement> fromAltGroupStatements = new ArrayList<Statement>(
                            fromStatementParent
                                    .getChildrenForRuleIndex(ruleIndex));
                    if (fromAltGroupStatements.size() > 0) {
                        altGroupToFromStatement.put(altGroup,
                                fromAltGroupStatements.get(0));
                    }

                    // let's record the first to statement that matches
                    ArrayList<Statement> toAltGroupStatements = new ArrayList<Statement>(
                            toStatementParent.getChildrenForRuleIndex(ruleIndex));
                    if (toAltGroupStatements.size() > 0) {
                        altGroupToToStatement.put(altGroup,
                                toAltGroupStatements.get(0));
                    }
                }

            }
            ruleIndex++;
        }

        // now keep on looking at each line rule
        ruleIndex = 0;
        for (JunomLineRule toChildLineRule : toChildLineRules) {

            // find direct from children or matches for this line rule which
            // make up the list of present statements,
            // add from children for this rule that don't match to superfluous,
            // if these from statements don't match then
            // find and add to children to missing.
            ArrayList<Statement> fromRuleStatements = new ArrayList<Statement>(
                    fromStatementParent.getChildrenForRuleIndex(ruleIndex));

            // the from statements that remain after deletions, followed by the
            // added statements, used to work out the old order for reordering
            ArrayList<Statement> fromRuleStatementsAfterAddsDeletes = new ArrayList<Statement>();
            ArrayList<Statement> toRuleStatements = new ArrayList<Statement>(
                    toStatementParent.getChildrenForRuleIndex(ruleIndex));

            for (Statement fromStatement : fromRuleStatements) {
                Statement matchingToStatement = null;
                // if this rule has unique ordering, match without a key
                if (toChildLineRule.getOrdering().equals(
                        JunomLineRule.OrderingType.Unique)) {
                    // if there is an alternative group for this child
                    // in JunOS there *should* only be one
                    String altGroup = toChildLineRule.getAltGroup();
                    // With an alternative group, the match is whatever to statement the group has,
                    // even from a different rule of that group. Without one, a unique rule simply
                    // pairs with the first to statement for this rule, if any.
                    if (altGroup.length() > 0) {
                        // grab a actual statement which is in the same
                        // alternateve group as this statement
                        matchingToStatement = altGroupToToStatement
                                .get(altGroup);
                    } else if (toRuleStatements.size() > 0) {
                        matchingToStatement = toRuleStatements.get(0);
                    }
                    // otherwise compare the value to keys
                } else {
                    // this statement does have a key!
                    // find from statements for this rule which match this
                    // statement
                    matchingToStatement = toStatementParent
                            .findMatchingChildStatementForRuleIndex(ruleIndex,
                                    fromStatement.getIdentifyingTokens());
                }

                // if this cannot be found then declare this statement
                // superfluous
                if (matchingToStatement == null) {
                    superfluous.add(fromStatement);
                    // otherwise this statement is present in both config line
                    // statements
                } else {
                    // save that this current statement from statements is found
                    // with a matching to statement
                    present.add(new StatementPair(fromStatement,
                            matchingToStatement));

                    // add this statement to oldOrder, this is just if we start
                    // re-ordering items
                    fromRuleStatementsAfterAddsDeletes.add(fromStatement);
                }
            }

            // find toStatements which can't match to a from statement, add to
            // missing
            for (Statement toStatement : toRuleStatements) {
                // if this rule has unique ordering, look up present/missing
                // by alternative group or by the first from statement
                Statement matchingFromStatement = null;
                if (toChildLineRule.getOrdering().equals(
                        JunomLineRule.OrderingType.Unique)) {
                    // if comparing alternative tokens then find an example
                    // statement from the group of alternatives
                    String altGroup = toChildLineRule.getAltGroup();
                    if (altGroup.length() > 0) {
                        matchingFromStatement = altGroupToFromStatement
                                .get(altGroup);
                        // if there is no alternative group then just use the
                        // first one from our list
                    } else if (fromRuleStatements.size() > 0) {
                        matchingFromStatement = fromRuleStatements.get(0);
                    }
                    // otherwise compare the value to keys
                } else {
                    // this statement does have a key!
                    // find from statements for this toRule which match the key
                    // of this toRule Statement
                    matchingFromStatement = fromStatementParent
                            .findMatchingChildStatementForRuleIndex(ruleIndex,
                                    toStatement.getIdentifyingTokens());
                }

                // if there is no matching from statement then declare this to
                // statement missing in from statement's list of children
                if (matchingFromStatement == null) {
                    // A to statement with no match is also appended to the old order. Added
                    // statements therefore count as sitting after all kept ones, which is where
                    // the set commands will put them, and the reordering then moves them into
                    // place.
                    missing.add(toStatement);
                    // add this statement to oldOrder, this is just if we start
                    // re-ordering items
                    fromRuleStatementsAfterAddsDeletes.add(toStatement);
                }

            }

            // if we have user ordered statements for this rule, if ids don't
            // match up... then reoder these statement in place
            if (toChildLineRule.getOrdering().equals(
                    JunomLineRule.OrderingType.User)) {
                StatementReordering statementReordering = this.new StatementReordering();
                for (int i = 0; i < toRuleStatements.size(); i++) {
                    Statement toRuleStatement = toRuleStatements.get(i);
                    List<WordToken> identifyingTokens = toRuleStatement
                            .getIdentifyingTokens();
                    statementReordering.newOrderIdentifyingTokens
                            .add(identifyingTokens);
                }

                boolean addReordering = false;
                // Builds oldOrder by finding each current statement in the new order by its
                // identifying tokens. A statement with no equal token list adds no entry. Any
                // entry whose index differs from its position marks the rule as needing inserts.
                for (int j = 0; j < fromRuleStatementsAfterAddsDeletes.size(); j++) {
                    Statement fromRuleStatement = fromRuleStatementsAfterAddsDeletes
                            .get(j);
                    for (int i = 0; i < toRuleStatements.size(); i++) {
                        List<WordToken> identifyingTokens = statementReordering.newOrderIdentifyingTokens
                                .get(i);
                        if (fromRuleStatement.getIdentifyingTokens().equals(
                                identifyingTokens)) {
                            statementReordering.oldOrder.add(i);
                            if (i != j) {
                                addReordering = true;
                            }
                            break;
                        }
                    }
                }

                // The reordering is kept only when some statement is out of place. This stops an
                // unchanged user-ordered list from producing empty work.
                if (addReordering) {
                    reorderings.add(statementReordering);
                }

            }
            ruleIndex++;
        }

    }

    /**
     * Construct an edit node from a container statement
     * 
     * @param containerStatement
     *            the container statement to convert to an edit node and
     *            commands
     * @return the edit node created
     * @throws CommandParserException
     *             if there is an error parsing the command
     */
    private EditNode editNodeFromContainerStatement(Statement containerStatement)
            throws CommandParserException {
        // create edit node for statement
        EditNode editNode = new EditNode(containerStatement
                .getIdentifyingTokens());

        // recur if its a container
        // else add set command to list edit node's command list
        for (Statement childStatement : containerStatement.getChildren()) {
            // This uses the presence of children rather than isContainer, so a container with no
            // children becomes a set command.
            if (!childStatement.getChildren().isEmpty()) {
                editNode.subNodes
                        .add(editNodeFromContainerStatement(childStatement));
            } else {
                editNode.commands.add(setCommandFromLeafStatement(childStatement));
            }
        }

        // return the edit node created
        return editNode;
    }

    /**
     * Construct a set command from a leaf statement
     * 
     * @param leafStatement
     *            the leaf statement to create the set command from
     * @return the set command
     * @throws CommandParserException
     *             if there is an error parsing the command
     */
    private SetCommand setCommandFromLeafStatement(Statement leafStatement)
            throws CommandParserException {
        // set command arguments are based on the statment arguments
        SetCommand setCommand = new SetCommand();
        List<ValueGroup> setArguments = new ArrayList<ValueGroup>();
        for (StatementArgument statementArgument : leafStatement.getArguments()) {
            // Arguments that do not swallow input contribute nothing to the set line.
            if (!statementArgument.getSwallowInput()) {
                continue;
            }
            if (statementArgument instanceof SimpleStatementArgument) {
                // For simple values we create a single value group wrapping
                // the single word token for that value
                setArguments.add(new SingleValueGroup(
                        ((SimpleStatementArgument) statementArgument)
                                .getFirstToken()));
            } else {
                // For multi values we want to align the output with the
                // expectations of the multi value syntax
                // If there is only one value in the list then we should just
                // add it as a single value instead
                List<WordToken> tokens = ((MultiStatementArgument) statementArgument)
                        .getTokens();
                // A one-element multi value is written as a single value. Only two or more values
                // use the multi-value group syntax.
                if (tokens.size() == 1) {
                    setArguments.add(new SingleValueGroup(tokens.get(0)));
                } else {
                    setArguments.add(new MultiValueGroup(tokens));
                }
            }
        }

        // add arguments to the setcommand to be returned
        setCommand.setArguments(setArguments);

        // return the command
        return setCommand;
    }

    /**
     * Construct a delete command from the passed in statement
     * 
     * @param statement
     *            the statement to create the delete command from
     * @return the delete command for the specified statement
     * @throws CommandParserException
     *             if there is an error parsing the command
     */
    private DeleteCommand deleteCommandFromStatement(Statement statement)
            throws CommandParserException {
        DeleteCommand deleteCommand = new DeleteCommand();
        // The delete names the statement only by its identifying tokens, so it removes the whole
        // statement under that key.
        deleteCommand.prependValues(JunomUtils
                .wordTokensToValueGroups(statement.getIdentifyingTokens()));
        return deleteCommand;
    }

    /**
     * This method uses this class's differencing capabilities to generate a NOM
     * representing the difference between the two config lines, generating the
     * NOM if requied.
     * 
     * @see com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer#createCommandsDiff(com.cisco.nm.nom.parser.mcd.ConfigTree,
     *      com.cisco.nm.nom.parser.mcd.ConfigTree)
     */
    @Override
    public ConfigLines createCommandsDiff(ConfigTree originalTree,
            ConfigTree newTree) throws NomEngineException {
        // cast the two passed ConfigTree's into JunOS statement trees
        StatementRoot statementRoot1 = null;
        StatementRoot statementRoot2 = null;
        try {
            // A tree that is not a StatementRoot is reported as a NomEngineException instead of a
            // ClassCastException.
            statementRoot1 = (StatementRoot) originalTree;
            statementRoot2 = (StatementRoot) newTree;
        } catch (ClassCastException cce) {
            throw new NomEngineException(
                    "Differ can only work on two JunOS NOM Command Roots");
        }

        // create commands to update from tree 1 to tree 2
        CommandSequence diffCommands = findDiffCommands(statementRoot1,
                statementRoot2);

        // convert the commands into config lines
        ConfigLines configLines = diffCommands.toConfigLines();

        // add prepend lines
        configLines.addLines(statementRoot2.getPrependTemplate(), "PREPEND",
                false);

        // add append lines
        configLines.addLines(statementRoot2.getAppendTemplate(), "APPEND", true);

        return configLines;
    }
}
