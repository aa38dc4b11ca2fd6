package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.mcd.StatementRoot;

import java.util.List;

/**
 * The JunOS "exit" or "quit" command.
 */
public class ExitCommand extends Command {

    /**
     * Sets arguments for the command.
     * 
     * Currently, only acceptance of zero arguments is implemented.
     * 
     * @throws CommandParserException If non-zero arguments are provided.
     */
    @Override
    public void setArguments(List<ValueGroup> arguments) throws CommandParserException {
        super.setArguments(arguments);
        if (arguments.size()>0) {
            throw new CommandParserException("Only no-argument version of \"exit\" / \"quit\" command is supported");
        }
    }
    
    @Override
    void execute(JunomEngine engine) throws JunomEngineException {
        
        // The root must stay at the bottom of the edit stack; exit at root is an error rather than
        // doing nothing.
        if (engine.peekStatementEditStack() instanceof StatementRoot) {
            throw new JunomEngineException("Cannot execute \"" + toString() + "\": already at root of statement hierarchy.");
        }
        engine.popStatementEditStack();
        
    }

}
