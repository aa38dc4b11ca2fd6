package com.cisco.nm.dcm.app.cli.context;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

/**
 * Pairs a matched command with its type and the context index it was found at; equals treats an
 * index of -1 as matching any index.
 */
public class CommandInfo
{
    protected Command command;
    protected int type;
    protected int index;

    public CommandInfo(Command validCommand, int commandType, int contextIndex)
    {
        command = validCommand;
        type = commandType;
        index = contextIndex;
    }

    public Command getCommand()
    {
        return command;
    }

    public int getType()
    {
        return type;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     Get the last index at which the cmdlines of the two commands have the same word.
     @return -1 if no word at the same position matches, otherwise the last matching index.
     */
    public int getCommonIndex(CommandInfo other)
    {
        // Compares word by word only up to the shorter command line; a later match overwrites an
        // earlier one, so gaps are allowed. For "a b c" and "a x c" the result is 2.
        String[] thisTokens = command.getCommandLine();
        String[] otherTokens = other.getCommand().getCommandLine();
        int theIndex = -1;

        for (int ii=0; ii<thisTokens.length &&  ii<otherTokens.length; ii++)
            if (thisTokens[ii].equals(otherTokens[ii]))
                theIndex = ii;

        return theIndex;
    }

    /**
     Two commands are considered the same if they have equal commands, and the same type, and the same index
     unless at least one of their indices is -1, in which case the command still matches as long as the
     commands and types match.
     @param otherCommandInfo The other command object to compare this object to.
     @return true if the two object represent the same command (or equivalent command), false otherwise.
     @see com.cisco.nm.dcm.app.cli.cliapi.Command
     */
    public boolean equals(Object otherCommandInfo)
    {
        // Are they the same command?
        CommandInfo other = (CommandInfo)otherCommandInfo;
        // Casts without a type check, so comparing with a non-CommandInfo throws
        // ClassCastException and null throws NullPointerException.
        boolean theSame = command.equals(other.getCommand());

        // Are they the same type?
        if (theSame)
            theSame = (type == other.getType());

        // If the indices are the same, we're done
        if (theSame)
        {
            // Because -1 matches any index, this equality is not transitive: (c,t,1) and (c,t,2)
            // both equal (c,t,-1) but not each other.
            theSame = (index == other.getIndex());

            // If one of the indices is -1 (not used)
            // then we'll count it as a match
            if (!theSame)
                if (index == -1 || other.getIndex() == -1)
                    theSame = true;
        }

        return theSame;
    }

    /** Compare the syntax of the command info objects for
     *  equality.
     *
     * @param otherCommandInfo   the other command info object.
     *
     * @see #equals(Object)
     */
    public boolean equalsSyntax(Object otherCommandInfo)
    {
        CommandInfo other = (CommandInfo)otherCommandInfo;
        // Ignores type and index, so this is looser than equals.
        return command.equals(other.getCommand());
    }

    public String toString()
    {
        StringBuffer theString = new StringBuffer("Command ");
        theString.append(command);
        theString.append("\nType ").append(type).append(", context ").append(index);
        return theString.toString();
    }


}
