package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.Token;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.mcd.Statement;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The JunOS "edit" command (e.g. "edit interfaces ge-0/0/0").
 */
public class EditCommand extends Command {
    
    /**
     * Sets the arguments of the command; at least one single-value argument is required.
     * 
     * @throws CommandParserException If no arguments or a multi-value argument are provided.
     */
    @Override
    public void setArguments(List<ValueGroup> arguments) throws CommandParserException {
        super.setArguments(arguments);
        if (arguments.isEmpty()) {
            throw new CommandParserException("Command \"edit\" expected at least one argument");
        }
        ensureSingleValues(arguments);
    }
    
    /**
     * Creates statements in engine which are needed to make the "edit" command work.
     */
    @Override
    void execute(JunomEngine engine) throws JunomEngineException {
        
        Statement currentStatement = engine.peekStatementEditStack();
        
        // See if first argument's match, i.e. exists. We don't worry about matching
        // multi-value options as we assume the user is correct.
        List<ValueGroup> args = getTransformedArguments(engine);
        // Tokens is a copy so that findNestedStatementByPath can consume it; afterwards it holds
        // only the unmatched tail.
        List<Token> tokens = new ArrayList<Token>(JunomUtils.flattenValueGroupList(args));
        currentStatement = engine.findNestedStatementByPath(currentStatement, tokens, true, true);
        
        // Create statements for the part of the path that was not found.
        List<ValueGroup> remainingValues = new LinkedList<ValueGroup>(args.subList(args.size()-tokens.size(), args.size()));
        while (!remainingValues.isEmpty()) {
            // createStatementHierarchy is expected to consume remainingValues; a null result
            // records the command as unrecognized and leaves the edit position unchanged.
            Statement nextStatement = engine.createStatementHierarchy(currentStatement, remainingValues);
            if (nextStatement == null) {
                engine.addUnrecognizedCommand(this);
                return;
            }
            currentStatement = nextStatement;
        }
        
        // Ensure can be edited.
        if (!currentStatement.isContainer()) {
            throw new JunomEngineException("Ensured a statement, but it is not a container statement.\n" +
                    "i.e. there are no statement rules underneath its rule in the .junom file.");
        }
        // Only container statements are pushed, so later set and edit commands always have a
        // parent that can take children.
        engine.pushStatementEditStack(currentStatement);
        
    }
    
}
