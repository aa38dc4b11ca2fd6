/*
 * Turns a block of command text into a CommandSequence, one Command per non-blank line, in input
 * order. Each line is tokenized into value groups, and the first group chooses the Command
 * subclass and is removed. The remaining groups go to setArguments, where the subclass checks
 * them. A tokenizing failure, an unknown or unsupported command word, or a rejected argument list
 * ends parsing with a CommandParserException, so no partial sequence is returned.
 */
package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.SingleValueGroup;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.engine.WordToken;

import java.util.Arrays;
import java.util.LinkedList;

public class CommandParser {
    
    /**
     * Creates the list of commands for the provided base configuration.
     * 
     * The base configuration is expected to contain a list of JunOS CLI commands, with each command 
     * separated by a newline.
     * 
     * @throws  CommandParserException 
     */
    public CommandSequence parseCommands(String baseCli) throws CommandParserException {
        
        CommandSequence commandSequence = new CommandSequence();
        
        // Each of \n, \r and \f splits on its own, so "\r\n" leaves an empty piece between them;
        // the blank-line check below drops it.
        String lines[] = baseCli.split("[\\n\\r\\f]");
        for (String line: lines) {
            if (line.trim().length()>0) {
                commandSequence.add(lineToCommand(line));
            }
        }
        
        return commandSequence;
        
    }
    
    /**
     * Creates the Command corresponding to the provided line.
     */
    private Command lineToCommand(String line) throws CommandParserException {
        
        LinkedList<ValueGroup> valueGroups;
        try {
            // The engine's tokenizer error is rethrown as a CommandParserException with the
            // original as its cause.
            valueGroups = JunomUtils.stringToValueGroupList(line);
        } catch (JunomEngineException jee) {
            throw new CommandParserException("Unable to parse value groups from command: " + jee.getMessage(), jee);
        }
        
        if (!valueGroups.isEmpty()) {
            
            ValueGroup firstValue = valueGroups.getFirst();
            if (!(firstValue instanceof SingleValueGroup)) {
                throw new CommandParserException("First token in command should be a single value");
            }
            // Only the first token of the first group is compared, in its unquotified form.
            String tokenContent = (((SingleValueGroup)firstValue).getValueTokens().get(0)).getUnquotifiedContent();
            // The command word is removed so the subclass sees only its arguments.
            valueGroups.removeFirst();
            
            Command command;
            
            if (tokenContent.equals("delete")) {
                command = new DeleteCommand();
            } else if (tokenContent.equals("edit")) {
                command = new EditCommand();
            } else if (tokenContent.equals("exit")|| tokenContent.equals("quit")) {
                command = new ExitCommand();
            } else if (tokenContent.equals("up")) {
                command = new UpCommand();
            } else if (tokenContent.equals("insert")) {
                command = new InsertCommand();
            } else if (tokenContent.equals("set")) {
                command = new SetCommand();
            } else if (tokenContent.equals("top")) {
                command = new TopCommand();
            } else if (Arrays.asList("activate", "annotate", "commit", "copy", "deactivate", "help", "insert", "load", "rename", "rollback", "run", "save", "show", "status", "update").contains(tokenContent)) {
                throw new CommandParserException("Configuration command \"" + tokenContent + "\" is not supported for updating the JunOS NOM model");
            } else {
                throw new CommandParserException("Unknown JunOS configuration command \"" + tokenContent + "\"");
            }
            
            // The subclass may reject the arguments here, which stops parsing of the whole block.
            command.setArguments(valueGroups);
            
            return command;
            
        } 
        
        // Reached when a non-blank line yields no value groups.
        throw new CommandParserException("No first token could be parsed from the JunOS command line");
        
    }
}
