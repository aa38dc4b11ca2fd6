/*
 * Holds parsed commands in order and runs them against an engine as one batch. execute resets the
 * engine's edit stack before the run and again afterwards, even when a command fails. A failure
 * stops the run: changes made by earlier commands stay applied, and the error is rethrown with the
 * failing command's text. toConfigLines and toString render the same commands as config lines or
 * as indented text.
 */
package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigLines;

import java.util.LinkedList;
import java.util.List;

/**
 * A list of commands which can be executed on a JunomEngine.
 */
public class CommandSequence {
    
    private List<Command> commands = new LinkedList<>();
    
    public int size() {
        return commands.size();
    }
    
    public boolean add(Command e) {
        return commands.add(e);
    }
    
    public Command get(int index) {
        return commands.get(index);
    }
    
    /**
     * Executes the command set on the engine.
     */
    public void execute(JunomEngine engine) throws JunomEngineException {
        
        // The reset means edits left over from an earlier run do not affect where this batch
        // starts.
        engine.resetStatementEditStack();
        
        try {
            for (Command command: commands) {
                try {
                    // Commands run strictly in list order, because edit and exit commands change
                    // the context for the commands after them.
                    command.execute(engine);
                } catch (JunomEngineException jee) {
                    // The command's own toString, including its indent, is added to the message to
                    // show which line failed.
                    throw new JunomEngineException("Failed to execute command: " + command + ": " + jee.getMessage(), jee);
                }
            }
        } finally {
            // Sits in finally so that even a failed run leaves the edit stack reset.
            engine.resetStatementEditStack();
        }
        
        
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Follows the list, which compares commands in order by class and arguments; the same
        // commands in another order are not equal.
        result = prime * result + ((commands == null) ? 0 : commands.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CommandSequence other = (CommandSequence) obj;
        if (commands == null) {
            if (other.commands != null)
                return false;
        } else if (!commands.equals(other.commands))
            return false;
        return true;
    }
    
    /**
     * Converts the command set to a series of configuration lines.
     */
    public ConfigLines toConfigLines() {
        
        ConfigLines configLines = new ConfigLines();
        for (Command command: commands) {
           configLines.getLines().add(command.toConfigLine());
        }
        return configLines;
        
    }
    
    /**
     * Gets a string representation of the command set.
     */
    @Override
    public String toString() {
        
        StringBuilder stringBuilder = new StringBuilder();
        
        for (Command command: commands) {
            // Each command ends with a newline, including the last, and carries its indent as
            // leading spaces.
            command.toStringBuilder(stringBuilder).append("\n");
        }
        
        String string = stringBuilder.toString();
        return string;
        
    }
    

}
