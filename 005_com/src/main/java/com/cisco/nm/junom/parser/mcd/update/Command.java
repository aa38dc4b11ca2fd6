/*
 * Base type for one update command: each subclass checks its arguments in setArguments and changes
 * the engine's edit stack and statement tree in execute. The command word comes from the subclass
 * name, and the argument value groups are kept both for printing (toString, toConfigLine) and for
 * execution. Before it executes, getTransformedArguments rewrites an interface name of the form
 * name.number into name, "unit", number. It does this for an "interfaces" command at the root, or
 * for any command directly inside a top-level "interfaces" statement. Equality and hash code
 * depend only on the concrete class and the argument list.
 */
package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.SingleValueGroup;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.engine.WordToken;
import com.cisco.nm.junom.parser.mcd.SimpleStatementArgument;
import com.cisco.nm.junom.parser.mcd.Statement;
import com.cisco.nm.junom.parser.mcd.StatementRoot;
import com.cisco.nm.nom.parser.mcd.ConfigLine;

import java.util.LinkedList;
import java.util.List;

/**
 * An update command which can be executed on a JunomEngine.
 */
public abstract class Command {
    
    /**
     * Printed as the command word; it is also the first argument of each ConfigLine built here.
     */
    private String cmdName;
    private List<ValueGroup> argumentValues;
    /**
     * Only used for printing: each level adds four spaces in toStringBuilder and is passed on to
     * the ConfigLine.
     */
    private int indent;
    
    protected Command() {
        
        argumentValues = new LinkedList<ValueGroup>();
        indent = 0;
        
        // SetCommand gives "Set" and then "set"; DeleteCommand gives "delete". Every occurrence of
        // "Command" in the simple name is removed.
        cmdName = getClass().getSimpleName()
                            .replace("Command", "")
                            .toLowerCase();
        
    }
    
    /**
     * Sets the indented depth at which the command is to be printed in a 
     * toStringBuilder() call.
     */
    public void setIndent(int indent) {
        this.indent = indent;
    }
    
    private List<ValueGroup> getArguments() {
        return argumentValues;
    }
    
    /**
     * Sets the argument values of the command.
     */
    public void setArguments(List<ValueGroup> arguments) throws CommandParserException {
        // The caller's list is stored without a copy, so prependValues later changes that same
        // list. Subclasses call this first and validate afterwards.
        argumentValues = arguments;
    }
    
    /**
     * Executes the command on the engine. 
     */
    abstract void execute(JunomEngine engine) throws JunomEngineException;
    
    /**
     * Gets a string representation of the command.
     * 
     * Different from a call to toConfigLine().toString(): the indented depth of the command 
     * is printed.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        toStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }
    
    public StringBuilder toStringBuilder(StringBuilder stringBuilder) {
        // An indent of 2 writes eight spaces before the command word.
        for (int i=0; i<indent; i++) {
            stringBuilder.append("    ");
        }
        stringBuilder.append(cmdName);
        if (argumentValues != null) {
            stringBuilder.append(" ");
            JunomUtils.valueGroupListToStringBuilder(stringBuilder, argumentValues);
        }
        return stringBuilder;
    }
    
    /**
     * Converts the command to a single configuration line.
     */
    public ConfigLine toConfigLine() {
        
        StringBuilder stringBuilder = new StringBuilder();
        
        stringBuilder.append(cmdName);
        if (argumentValues != null) {
            stringBuilder.append(" ");
            JunomUtils.valueGroupListToStringBuilder(stringBuilder, argumentValues);
        }
        
        // The indent goes into the ConfigLine as a value, not as leading spaces in its text.
        ConfigLine configLine = new ConfigLine(cmdName, stringBuilder.toString(), indent, null); 
        return configLine;
        
    }
    
    /**
     * Rejects any group that is not a SingleValueGroup; an empty list passes.
     */
    protected void ensureSingleValues(List<ValueGroup> arguments) throws CommandParserException {
        for (ValueGroup value: arguments) {
            if (!(value instanceof SingleValueGroup)) {
                throw new CommandParserException("Illegal multi-value in command");
            }
        }
    }
    
    public void prependValues(List<ValueGroup> values) {
        // Inserting each value at index i keeps the given order ahead of the existing ones: [a, b]
        // prepended to [c] gives [a, b, c].
        for (int i = 0; i< values.size(); i++) {
            argumentValues.add(i, values.get(i));
        }
    }
    
    @Override
    public int hashCode() {
        // The hash uses only the arguments, so commands of different classes with equal arguments
        // collide. The class check in equals still tells them apart.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((argumentValues == null) ? 0 : argumentValues.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing classes means "delete x" and "set x" are never equal; cmdName and indent play
        // no part.
        if (getClass() != obj.getClass())
            return false;
        Command other = (Command) obj;
        if (argumentValues == null) {
            if (other.argumentValues != null)
                return false;
        } else if (!argumentValues.equals(other.argumentValues))
            return false;
        return true;
    }

    /**
     * Gets the current arguments, with an interface name of the form name.unit split into
     * name, "unit" and the unit number when the command addresses interfaces.
     */
    public List<ValueGroup> getTransformedArguments(JunomEngine engine) {
        
        List<ValueGroup> arguments = getArguments();
        
        // The top of the edit stack decides whether the interface name is the second argument (at
        // the root) or the first (inside "interfaces").
        Statement currentParent = engine.peekStatementEditStack();
        if (currentParent instanceof StatementRoot) {
            // transform interfaces commands to those within the JunOS NOM model
            if (arguments.size()>=2) {
                // At the root, [interfaces, ge-0/0/0.5, description, x] becomes [interfaces,
                // ge-0/0/0, unit, 5, description, x].
                if (arguments.get(0).toString().equals("interfaces")) {
                    List<ValueGroup> newArguments = new LinkedList<>();
                    newArguments.add(arguments.get(0));
                    addTransformedIfName(arguments.get(1), newArguments);
                    newArguments.addAll(arguments.subList(2, arguments.size()));
                    return newArguments;
                }
            }
        } else {
            // transform interfaces commands to those within the JunOS NOM model
            if (currentParent.getArguments().size() == 1 &&
                    currentParent.getArguments().get(0) instanceof SimpleStatementArgument) {
                // The current statement must have the single argument "interfaces" and a root
                // parent. Then a first argument such as xe-1/0/0.10 becomes [xe-1/0/0, unit, 10].
                if (((SimpleStatementArgument)currentParent.getArguments().get(0)).getFirstToken().toString().equals("interfaces") && 
                        currentParent.getParent() != null && currentParent.getParent() instanceof StatementRoot) {
                    if (arguments.size()>=1) {
                        List<ValueGroup> newArguments = new LinkedList<>();
                        addTransformedIfName(arguments.get(0), newArguments);
                        newArguments.addAll(arguments.subList(1, arguments.size()));
                        return newArguments;
                    }
                }
            }
        }
        
        // When neither case applies, the stored list itself is returned, not a copy.
        return arguments;
        
    }
    
    private void addTransformedIfName(ValueGroup ifValueGroup, List<ValueGroup> newArguments) {
        // The name is split on a literal dot. "ae0.10" gives two pieces with a numeric second one
        // and is expanded; "a.b.1" (three pieces) and "ae0.x" are added unchanged.
        String[] bits = ifValueGroup.toString().split("\\.");
        if (bits.length == 2 && bits[1].matches("\\d+")) {
            // xxx.999 -> xxx unit 999
            newArguments.add(new SingleValueGroup(new WordToken(bits[0])));
            newArguments.add(new SingleValueGroup(new WordToken("unit")));
            newArguments.add(new SingleValueGroup(new WordToken(bits[1])));
        } else {
            // xxx
            newArguments.add(ifValueGroup);
        }
    }
    
}
