package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.bp.parser.engine.information.ParseMatch;

/**
 * The <code>CommandArgument</code> abstract class represents an
 * argument within a recognized <code>Command</code>.  There is
 * a storage area within any <code>Command<code> to place the
 * recognized arguments.  If the arbument is optional, there is
 * a placeholder regardless of whether the argument was recognized.
 * @see Command
 */
public abstract class CommandArgument {
    private ParseMatch parseMatch;
    private	String argumentName;
   /**
    * Stored and returned as given; this class places no range on it.
    */
   private int pruneNegate;

    /** Constructor to create a Command argument object
	 * @param parseMatch The information about the specific text representing this argument
	 * @param argumentName The name of this argument within the parameter template
	 * @param pruneNegate The prune negate value of this argument
     */
    public CommandArgument(ParseMatch parseMatch,
	        				String argumentName,
	        				int pruneNegate) {
        this.parseMatch = parseMatch;
    	// May be empty for positional placeholders; Command.createXml writes attributes only for
    	// non-empty names.
    	this.argumentName = argumentName;
       this.pruneNegate = pruneNegate;
    }

    /**
	 * Returns the argument Name
	 * 
	 * @return argumentName
     */
	public String getArgumentName()
	{
		return argumentName;
	}

	/**
     * Gets the parse instance for this command argument.
     *
     * @return parseMatch
     */
	public ParseMatch getParseMatch()
	{
		return parseMatch;
	}

	public int getPruneNegate() {
		return pruneNegate;
	}
}
