package com.cisco.nm.dcm.cs.sysapi.metadata;

import java.util.StringTokenizer;

/**
* This exception persists information about the location of a parse
* problem among other things.
*/
public class ParseException extends Exception {
    public static final String  _id = "$Header$ ";

    public static final int INVALID_COMMAND          = 0;
    public static final int INVALID_NUM_ARGUMENTS    = 1;
    // Some errors mean that at least enough of the command is recognized to
    // obtain valid help. These error types are above RECOGNIZED_START.
    protected static final int RECOGNIZED_START = 10;
    /**
     * Type codes above RECOGNIZED_START mean enough of the command was understood to give help;
     * isRecognized and moreLikely rely on this order, so keep recognized codes above 10.
     */
    public static final int INVALID_ARGUMENT         = RECOGNIZED_START + 1;
    public static final int AMBIGUOUS_COMMAND        = RECOGNIZED_START + 4;
    public static final int NOT_EXIST                = RECOGNIZED_START + 6;
    public static final int DISALLOWED_COMMAND       = RECOGNIZED_START + 8;
    public static final int MISSING_ARGUMENT         = RECOGNIZED_START + 10;
    public static final int TOO_MANY_ARGUMENTS       = RECOGNIZED_START + 12;
    public static final int INVALID_VALUE_ARGUMENT   = RECOGNIZED_START + 15;
    /**
     * The gaps between codes leave room for new types; a larger code makes an exception rank as
     * more likely in moreLikely.
     */
    public static final int COMMAND_ERROR            = RECOGNIZED_START + 30;

    /**
     * Construct the exception.
     * @param errorType The type of parser exception
     * @param errorArg The argument that had a problem
     * @param errorPosn The position within the command path of the error,
     * @param errorDetail The details of the error
     * @param origTokens The original tokens that were passed to the parser
     */
    public ParseException(int errorType, int errorPosn,
			  String errorArg, String errorDetail,
			  String[] origTokens) {
	this(errorType, errorPosn, errorArg, errorDetail, origTokens,
	     null, null);
    }

    /**
     * Construct the exception.
     * @param errorType The type of parser exception
     * @param errorArg The argument that had a problem
     * @param errorPosn The position within the command path of the error,
     * @param errorDetail The details of the error
     * @param origTokens The original tokens that were passed to the parser
     * @param syntax The syntax that can be used to fix the error
     * @param syntaxExplanation The explanation of the syntax
     */
    public ParseException(int errorType, int errorPosn,
			  String errorArg, String errorDetail,
			  String[] origTokens,
			  String syntax, String syntaxExplanation) {
	super(errorDetail);
	this.type = errorType;
	this.position = errorPosn;
	this.argument = errorArg;
	this.detail = errorDetail;
	this.syntax = syntax;
	this.syntaxDesc = syntaxExplanation;
	this.origCmdTokens = origTokens;
	if (origTokens != null) {
	    // With no position given, the position is taken from the first token that equals the
	    // argument, so a repeated token reports its first place. If no token matches, the position
	    // stays -1.
	    if (errorPosn == -1 && errorArg != null) {
		// Figure out the position
		for (int ii = 0; ii < origTokens.length; ii++) {
		    if (errorArg.equals(origTokens[ii])) {
			this.position = ii;
			break;
		    }
		}
	    }
	    else if (errorArg == null && errorPosn > -1
		     && errorPosn < origTokens.length) {
		this.argument = origTokens[errorPosn];
	    }
	}
    }

    /**
     * Construct the exception.
     * @param errorType The type of parser exception
     * @param errorArg The argument that had a problem
     * @param errorPosn The position within the command path of the error,
     * @param errorDetail The details of the error
     */
    public ParseException(int errorType, int errorPosn,
			  String errorArg, String errorDetail) {
	this(errorType, errorPosn, errorArg, errorDetail, null);
    }
    
    /**
     * Construct the exception.
     * @param errorType The type of parser exception
     * @param errorPosn The position within the command path of the error,
     * @param errorDetail The details of the error
     */
    public ParseException(int errorType, int errorPosn, String errorDetail) {
	this(errorType, errorPosn, null, errorDetail);
    }	

    /**
     * Construct the exception.
     * @param errorType The type of parser exception
     * @param errorDetail The details of the error
     */
    public ParseException(int errorType, String errorDetail) {
	this(errorType, -1, null, errorDetail);
    }

    /**
     * Gets the type of parse exception.
     * @return The parse exception type.
     */
    public int getType() { return this.type; }

    /**
     * Set the exception type in case the generic exception has to be changed to
     * a specific exception.
     * @param type The new parse exception type.
     */
    public void setType(int type)
    {
    	this.type = type; 
	}
    
	/**
     * Gets the position of the error within the command path.
     * @return The index of the error within the command path.
     */
    public int getPosition() { return this.position; }

    /**
     * Gets the argument that has a problem
     */
    public String getArgument() { return this.argument; }

    /**
     * Returns the detailed string as supplied by MetaData IF, has no significance in
     * parser, but just a display string
     */
    public String getDetail() { return this.detail; }

    /**
     * Gets a sample syntax for the command that has the
     * parse error. In some cases, this is not available.
     * @return The syntax for the argument with the parsing error.
     */
    public String getSyntax() { return this.syntax; }

    /**
     * Gets an explanation for the returned syntax. In some cases, this
     * is not available.
     * @return The explanation for the argument with the parsing error.
     */
    public String getSyntaxDesc() { return this.syntaxDesc; }

    /**
     * Gets the original commands that were sent to the parser.
     * @return The command tokens.
     */
    public String[] getOrigCmdTokens() { return this.origCmdTokens; }

    /**
     * Checks whether the parse exception matches the case where there
     * is a help upgrade.
     * @return true, If help can be upgraded
     */
    public boolean isRecognized() {
	// The test is strict, so a type equal to RECOGNIZED_START would not count as recognized.
	return type > RECOGNIZED_START;
    }

    /**
     * Checks whether the parse exception is more powerful than another one
     * @param anotherPe The parse exception to be compared
     * @return true, If this is most powerful
     */
    public boolean moreLikely(ParseException anotherPe) {
	// A null rival always loses. With equal types, the exception that failed further into the
	// command wins; on a tied position this one does not win.
	boolean theResult = true;

	if (anotherPe != null) {
	    if (this.type == anotherPe.type) {
		if (anotherPe.position >= this.position) {
		    theResult = false;
		}
	    }
	    else {
		// With different types, the larger type code wins, so recognized errors win over
		// unrecognized ones.
		theResult = this.type > anotherPe.type;
	    }
	}
	return theResult;
    }

    /**
     * Checks whether the parse exception is as powerful as another one
     * @param anotherPe The parse exception to be compared
     * @return true, If this is as powerful as another
     */
    public boolean asLikely(ParseException anotherPe) {
	boolean theResult = false;

	if ((anotherPe != null) &&
	    (this.type == anotherPe.type) &&
	    (anotherPe.position == this.position)) {
	    theResult = true;
	}
	return theResult;
    }


    /**
     * Builds an English explanation of what has happened in the parse
     * @param input The list of command arguments user supplied
     * @return A message as a parse error
     */
    public String getDisplayMessage(String[] input) {
	StringBuffer theMsg = new StringBuffer("");
	int errorType = getType();
	// Assumes input has at least one element, since input[0] is read here and in the fallback
	// branches.
	if (errorType == this.INVALID_COMMAND) {
	    theMsg.append("Unknown command \"").append(input[0]).
		append("\". Use 'help' for more info.");
	} else if (getType() == this.MISSING_ARGUMENT) {
	    for (int ii = 0; ii < input.length; ii++) {
		theMsg.append(input[ii]).append(" ");
	    }
	    theMsg.append("commands:\n");
	    // Draws a rule of 78 dashes under the heading of available commands.
	    for (int ii = 0; ii < 78; ii++) {
		theMsg.append("-");
	    }
	} else if (errorType  == this.NOT_EXIST) {
	    theMsg.append("\"").append(getArgument()).append("\" does not exist.");
	} else if (errorType == this.COMMAND_ERROR) {
	    theMsg.append(getDetail());
	} else if (errorType  == this.INVALID_VALUE_ARGUMENT) {
	    int errorPosn = getPosition();
	    theMsg.append("Value supplied for");
	    // Only a position inside input marks the bad value in parentheses; otherwise the whole
	    // input is echoed.
	    if ((errorPosn > -1) && (errorPosn < input.length)) {
		for (int index = 0; index < errorPosn; index++)
		    theMsg.append(" ").append(input[index]);
		theMsg.append(" (").append(input[errorPosn]).append(")");
	    } else {
		for (int index = 0; index < input.length; index++)
		    theMsg.append(" ").append(input[index]);
	    }
	    // A non-empty syntax is shown as a range. For example "1,10" reads "Use 1 to 10.".
	    if ((this.syntax != null) && ! "".equals(this.syntax)) {
		theMsg.append(" is out of range. Use ");
		theMsg.append(formatSyntax(this.syntax)).append(".");
	    } else {
		theMsg.append(" is invalid.");
	    }
	    if ((syntaxDesc != null) && (syntaxDesc.length() > 0)) {
		// Adds a full stop before the description unless the text already ends with one, so
		// sentences are never doubled or run together.
		if (theMsg.charAt(theMsg.length()-1) != '.') {
		    theMsg.append(".");
		}
		theMsg.append(" ").append(syntaxDesc);
	    }
	    if (theMsg.charAt(theMsg.length()-1) != '.') {
		theMsg.append(".");
	    }
	} else {
	    /* The error position may lie past the last argument if help was
	     * called after the last argument, so check for it and use
	     * user input as necessary. */
	    int errorPosn = getPosition();
	    String errorArg = getArgument();
	    // Falls back to finding the argument in the user input, because the stored position may be
	    // -1 or past the last token when help was asked after the last argument.
	    if ((errorPosn == -1) && (errorArg != null)) {
		for (int ii = 0; ii < input.length; ii++) {
		    if (errorArg.equals(input[ii])) {
			errorPosn = ii;
			break;
		    }
		}
	    }
	    if ((errorPosn > -1) && (errorPosn < input.length)) {
		if (getType() == this.AMBIGUOUS_COMMAND) {
		    theMsg.append("Ambiguous command \"");
		}
		else {
		    theMsg.append("Unknown command \"");
		}
		theMsg.append(input[0]);
		// The quoted command runs up to and including the bad token; the help hint below stops
		// just before it, so "a b ?" is suggested for an error at token 2.
		for (int ii = 1; ii <= errorPosn; ii++) {
		    theMsg.append(" ").append(input[ii]);
		}
		theMsg.append("\". Use '");
		for (int ii = 0; ii < errorPosn; ii++) {
		    theMsg.append(input[ii]).append(" ");
		}
		theMsg.append("?' for more info.");
	    } else {
		theMsg.append("Unknown command \"").append(input[0]);
		for (int ii = 1; ii < input.length; ii++) {
		    theMsg.append(" ").append(input[ii]);
		}
		// With no usable position, the whole input is echoed and the stored detail follows.
		theMsg.append("\". ").append(getDetail()).append(".");
	    }
	}
	return theMsg.toString();
    }

    /**
     * Return a reasonable string
     */
    public String toString() {
	StringBuffer theString = new StringBuffer("Parse error - ");
	switch (type) {
	case INVALID_COMMAND:
	    theString.append("invalid command");
	    break;
	case DISALLOWED_COMMAND:
	    theString.append("command is not allowed");
	    break;
	case INVALID_NUM_ARGUMENTS:
	    theString.append("invalid number of arguments");
	    break;
	case INVALID_ARGUMENT:
	    theString.append("invalid argument");
	    break;
	case NOT_EXIST:
	    theString.append("entity does not exist");
	    break;
	case AMBIGUOUS_COMMAND:
	    theString.append("ambiguous command");
	    break;
	case MISSING_ARGUMENT:
	    theString.append("missing argument");
	    break;
	case TOO_MANY_ARGUMENTS:
	    theString.append("too many arguments");
	    break;
	case INVALID_VALUE_ARGUMENT:
	    theString.append("argument has invalid value");
	    break;
	case COMMAND_ERROR:
	    theString.append("error in argument");
	    break;
	default:
	    theString.append("unknown error");
	}

	// Null detail, argument or syntax values are written as "null" here, except that syntax is
	// left out when null.
	theString.append(", detail: ").append(detail);
	theString.append(". Error at position ").append(position);
	theString.append(", <").append(argument).append(">");
	if (syntax != null) {
	    theString.append(" Correct syntax ");
	    theString.append(syntax).append(".");
	}
	return theString.toString();
    }

    /**
     * Only a value with exactly two comma-separated parts becomes "low to high"; any other value
     * is returned as it is, and null gives an empty string.
     */
    private String formatSyntax(String rawSyntax) {
	StringBuffer result = new StringBuffer("");
	if (rawSyntax != null) {
	    StringTokenizer tokens = new StringTokenizer(rawSyntax, ",");
	    if (tokens.countTokens() == 2) {
		result.append(tokens.nextToken());
		result.append(" to ");
		result.append(tokens.nextToken());
	    }
	    else {
		result.append(rawSyntax);
	    }
	}
	return result.toString();
    }
    
    // Other data
    private String          argument;
    private String          detail;
    private String          syntax;
    private String          syntaxDesc = null;
    private String[]        origCmdTokens = null;
    /**
     * A position of -1 means unknown; getDisplayMessage then tries to find the argument in the
     * input.
     */
    private int             position;
    private int             type;
}
