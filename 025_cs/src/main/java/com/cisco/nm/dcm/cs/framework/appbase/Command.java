package com.cisco.nm.dcm.cs.framework.appbase;

import com.cisco.nm.dcm.cs.platform.util.Utils;

/**
 * Holds a parsed CLI command split into leading keys and trailing arguments, plus flags set during
 * processing; a token index counts keys first, then arguments.
 */
public class Command implements CommandIf {
	/** Module Constant */
	public static final String _id = "$Header:Command.java, 33, 3/25/2003 7:10:09 PM, Pat Doe$ ";

	public static final char COMMENT = '!';

	public static final char ESCAPE = '\\';

	public static final char QUOTE = '"';

	/** The default confirmation prompt */
	public static String PROMPT_CONFIRM = "Are you sure? (y,n) ";

	/** Qualifier separator */
	protected static final String QUALIFIER_SEPARATOR = "/";

	/**
	 * <strong>keys</strong> : The keywords in this command that are used to
	 * identify the command.
	 */
	protected String[] keys = null;

	/**
	 * <strong>arguments</strong> : The arguments of this command.
	 */
	protected String[] arguments = null;

	/**
	 * <strong>origArguments</strong> : The original arguments of this command.
	 */
	protected String[] origArguments = null;

	/**
	 * <strong>local</strong> : This flag determines if the command is to be
	 * executed locally on the same context or not.
	 */
	protected boolean local = false;

	/**
	 * <strong>targetContextIndex</strong> : This value determines the index
	 * within the parsed command that identifies the target context command.
	 */
	protected int targetContextIndex = -1;

	/** <strong>targetObjectIndex</strong> : This value determines the index within the parsed command that identifies the target object name. */
	protected int targetObjectIndex = -1;

	/**
	 * <strong>mode</strong> : The mode to which the command will place the
	 * command handler. A value of "+" indicates that the command will place the
	 * command handler in exec mode. A value of null indicates that the command
	 * does not require a particular mode. An example value would look like
	 * "/hw/module/2".
	 */
	protected String mode = null;

	/**
	 * <strong>modeIndex</strong> : The index within the parsed command that identifies
	 * the new mode.
	 */
	protected int modeIndex = -1;

	/** <strong>exitMode</strong> : This is used to find out whether mode change is required or not */
	protected boolean exitMode = false;

	/**
	 * <strong>checkRequired</strong> : This determines if parameter value
	 * checking is required for the arguments
	 */
	protected boolean checkRequired = false;

	/**
	 * <strong>cfmRequired</strong> : Determines whether confirmation prompt
	 * and response is required before command processing continues
	 */
	protected boolean cfmRequired = false;

	/**
	 * <strong>cfmMessage</strong> : The confirmation message that is to be
	 * displayed for the confirmation. The default is 'Are you sure? (y,n) '
	 */
	protected String cfmMessage = PROMPT_CONFIRM;

	/**
	 * <strong>rootPasswordRequired</strong> : Determines whether confirmation of the
	 * root password is to be requested before proceeding.
	 */
	protected boolean rootPasswordRequired = false;

	/**
	 * <strong>retainPreviousTags</strong> : Determines whether or not to retain
	 * the previous list of filter tags.
	 */
	protected boolean retainPreviousTags = true;

	/**
	 * <strong>revertToPreviousTags</strong> : Determines if the current tags
	 * should denote a permission violation
	 */
	protected boolean revertToPreviousTags = false;

	/**
	 * <strong>newAllowableTags</strong> : Filter tags for the new mode after
	 * these commands are locally processed
	 */
	protected String[] newAllowableTags = null;

	/**
	 * <strong>tags</strong> : The values of tags in this command that are used
	 * to identify the command.
	 */
	protected String[] tags = null;

	/**
	 * <strong>permissions</strong> : The permissions assigned to the command
	 */
	protected String[] permissions = null;

	/**
	 * <strong>zoomContext</strong> : Determines the context path for a zoom
	 * operation
	 */
	protected String zoomContext = null;

	/**
	 * <strong>newQualifierEnd</strong> : Determines the index one higher than
	 * the last argument
	 */
	protected int newQualifierEnd = -1;

	/**
	 * <strong>appendQualifierEnd</strong> : Determines the index one higher than
	 * the last argument
	 */
	protected int appendQualifierEnd = -1;

	/**
	 * <strong>escapeCommand</strong> : Indicates mode context if escape command received
	 */
	protected String[] escapeCommand = null;

	/**
	 * <strong>newPrompt</strong> : The new prompt to be used.
	 */
	protected String newPrompt = null;
	
	
	/**
	 * <strong>timeout</strong> : The new timeout to be used.
	 */
	protected String timeout = null;
		

	/**
	 * Default Constructor.
	 */
	public Command() {
		// Empty arrays keep the getters from throwing before setCommand is called; origArguments
		// stays null until then.
		keys = new String[0];
		arguments = new String[0];
	}

	/**
	 * Sets the parsed command, after stripping the quotes
	 * 
	 * @param commandLine
	 *            The command
	 * @param numKeys
	 *            The number of keys
	 */
	public Command(String[] commandLine, int numKeys) {
		setCommand(commandLine, numKeys, true);
	}

	/**
	 * Sets the parsed command, after stripping the quotes
	 * 
	 * @param commandLine
	 *            The command
	 * @param numKeys
	 *            The number of keys
	 */
	public void setCommand(String[] commandLine, int numKeys) {
		setCommand(commandLine, numKeys, true);
	}

	/**
	 * Sets the parsed command, after stripping the quotes
	 * 
	 * @param commandLine
	 *            The command
	 * @param numKeys
	 *            The number of keys
	 * @param origFlag
	 *            True if the command contains the original (un-aliased) form.
	 */
	public void setCommand(String[] commandLine, int numKeys, boolean origFlag) {
		// numKeys must be between 0 and commandLine.length or the copies below throw.
		keys = new String[numKeys];

		for (int ii = 0; ii < numKeys; ii++) {
			keys[ii] = commandLine[ii];
		}

		arguments = new String[commandLine.length - numKeys];

		for (int ii = numKeys; ii < commandLine.length; ii++) {
			arguments[ii - numKeys] = commandLine[ii];
		}

		// With origFlag false, an existing original form is kept so an aliased re-parse does not
		// lose what the user typed.
		if (origFlag || origArguments == null) {
			origArguments = new String[arguments.length];
			System.arraycopy(arguments, 0, origArguments, 0, arguments.length);
		}

		// Every processing flag is reset so a reused object carries no state from the previous
		// command; timeout is not reset here.
		local = false;
		targetContextIndex = -1;
		targetObjectIndex = -1;
		modeIndex = -1;
		mode = null;
		exitMode = false;
		checkRequired = false;
		cfmRequired = false;
		cfmMessage = PROMPT_CONFIRM;
		rootPasswordRequired = false;
		retainPreviousTags = true;
		revertToPreviousTags = false;
		newAllowableTags = null;
		tags = null;
		permissions = null;
		zoomContext = null;
		newQualifierEnd = -1;
		appendQualifierEnd = -1;
		escapeCommand = null;
		newPrompt = null;

		// strip quotes
		for (int ii = 0; ii < arguments.length; ii++) {
			arguments[ii] = Utils.stripQuotes(arguments[ii]);
		}
	}

	/**
	 * Copies the given command into this one
	 * 
	 * @param otherCommand
	 *            The other Command
	 */
	public void copy(CommandIf otherCommand) {
		// Only works when the other object is a Command; any other CommandIf throws
		// ClassCastException.
		Command other = (Command) otherCommand;
		// Passing true makes origArguments a copy of the other's current arguments, not of its
		// original ones.
		setCommand(other.getCommandLine(), other.getCommandKeys().length, true);

		local = other.local;
		targetContextIndex = other.targetContextIndex;
		targetObjectIndex = other.targetObjectIndex;
		modeIndex = other.modeIndex;
		mode = other.mode;
		exitMode = other.exitMode;
		checkRequired = other.checkRequired;
		cfmRequired = other.cfmRequired;
		cfmMessage = other.cfmMessage;
		rootPasswordRequired = other.rootPasswordRequired;
		retainPreviousTags = other.retainPreviousTags;
		revertToPreviousTags = other.revertToPreviousTags;
		// This array is shared with the other command, unlike tags, permissions and escapeCommand,
		// which are copied.
		newAllowableTags = other.newAllowableTags;

		// A null tags, permissions or escapeCommand in the other leaves the value setCommand reset
		// here (null).
		if (other.tags != null) {
			tags = new String[other.tags.length];
			System.arraycopy(other.tags, 0, tags, 0, other.tags.length);
		}

		if (other.permissions != null) {
			permissions = new String[other.permissions.length];
			System.arraycopy(other.permissions, 0, permissions, 0, other.permissions.length);
		}

		zoomContext = other.zoomContext;
		newQualifierEnd = other.newQualifierEnd;
		appendQualifierEnd = other.appendQualifierEnd;

		if (other.escapeCommand != null) {
			escapeCommand = new String[other.escapeCommand.length];
			System.arraycopy(other.escapeCommand, 0, escapeCommand, 0, other.escapeCommand.length);
		}

		newPrompt = other.newPrompt;
		timeout = other.timeout;		
	}

	/**
	 * Returns the command without the arguments.
	 * 
	 * @return The command
	 */
	public String getCommand() {
		StringBuffer theCommand = new StringBuffer("");

		for (int ii = 0; ii < keys.length; ii++) {
			if (ii > 0) {
				theCommand.append(" ");
			}

			theCommand.append(keys[ii]);
		}

		return theCommand.toString();
	}

	/**
	 * Returns the command keys.
	 * 
	 * @return The keys
	 */
	public String[] getCommandKeys() {
		return keys;
	}

	/**
	 * Returns the number of arguments
	 * 
	 * @return the number of arguments
	 */
	public int getNumArguments() {
		return arguments.length;
	}

	/**
	 * Returns the string representation of the arguments
	 * 
	 * @return the string represention of all arguments
	 */
	public String getArgument() {
		return getArgument(false);
	}

	/**
	 * Returns the string representation of the arguments
	 * 
	 * @param orig
	 *            True if original (unaliased) form of the arguments is to be
	 *            used.
	 * @return the string represention of all arguments
	 */
	public String getArgument(boolean orig) {
		StringBuffer theArgument = new StringBuffer("");

		if (orig) {
			// origArguments can be shorter or longer than arguments after add or remove, since
			// those only change the working list.
			for (int ii = 0; ii < origArguments.length; ii++) {
				if (ii > 0) {
					theArgument.append(" ");
				}

				theArgument.append(origArguments[ii]);
			}
		} else {
			for (int ii = 0; ii < arguments.length; ii++) {
				if (ii > 0) {
					theArgument.append(" ");
				}

				theArgument.append(arguments[ii]);
			}
		}

		return theArgument.toString();
	}

	/**
	 * Returns the specific argument
	 * 
	 * @param index
	 *            The index of the argument to return
	 * @return the string respresentation of the given argument
	 */
	public String getArgument(int index) {
		return getArgument(index, false);
	}

	/**
	 * Returns the specific argument
	 * 
	 * @param index
	 *            The index of the argument to return
	 * @param orig
	 *            True if original (unaliased) form of the argument is to be
	 *            used.
	 * @return the string respresentation of the given argument
	 */
	public String getArgument(int index, boolean orig) {
		if (orig) {
			return origArguments[index];
		} else {
			return arguments[index];
		}
	}

	/**
	 * Returns the command with arguments up to the specified index
	 * 
	 * @param index
	 *            The index
	 * @return The list of command and arguments
	 */
	public String[] getCommandLineArgument(int index) {
		// Covers all keys plus arguments 0 through index inclusive; e.g. 2 keys and index 1 gives
		// 4 tokens.
		String[] theLine = new String[keys.length + index + 1];

		for (int ii = 0; ii < keys.length; ii++) {
			theLine[ii] = keys[ii];
		}

		for (int ii = 0; ii <= index; ii++) {
			theLine[keys.length + ii] = arguments[ii];
		}

		return theLine;
	}

	/**
	 * Returns the command arguments
	 * 
	 * @return the arguments, or null if none
	 */
	public String[] getArguments() {
		// Returns null rather than an empty array; the non-empty result is the live internal
		// array.
		if (arguments.length == 0) {
			return null;
		}

		return arguments;
	}

	/**
	 * Returns the command tokens, which consist of the keys followed by the
	 * arguments.
	 * 
	 * @return the keys and arguments in the order they appear in the command
	 */
	public String[] getCommandLine() {
		String[] theLine = new String[keys.length + arguments.length];

		for (int ii = 0; ii < keys.length; ii++) {
			theLine[ii] = keys[ii];
		}

		for (int ii = 0; ii < arguments.length; ii++) {
			theLine[ii + keys.length] = arguments[ii];
		}

		return theLine;
	}

	/**
	 * Returns the command keys and arguments
	 * 
	 * @return the keys and arguments
	 */
	public String[] getTokens() {
		String[] theTokens = new String[keys.length + arguments.length];

		for (int ii = 0; ii < keys.length; ii++) {
			theTokens[ii] = keys[ii];
		}

		for (int ii = 0; ii < arguments.length; ii++) {
			theTokens[ii + keys.length] = arguments[ii];
		}

		return theTokens;
	}

	/**
	 * Returns a specific key or command argument
	 * 
	 * @param index
	 *            The index
	 * @return the string represention of the given index
	 */
	public String getToken(int index) {
		return getToken(index, false);
	}

	/**
	 * Returns a specific key or command argument
	 * 
	 * @param index
	 *            The index
	 * @param orig
	 *            True if original (unaliased) form of the token is to be used.
	 * @return the string represention of the given index
	 */
	public String getToken(int index, boolean orig) {
		String arg = null;

		// Indexes below keys.length read keys; higher ones are shifted into the argument arrays.
		if (index < keys.length) {
			arg = keys[index];
		} else {
			if (orig) {
				arg = origArguments[index - keys.length];
			} else {
				arg = arguments[index - keys.length];
			}
		}

		return arg;
	}

	/**
	 * Changes the value of an argument All argument values are indexed based on
	 * zero-based indexing, where the first argument starts at position 0.
	 * 
	 * @param index
	 *            The argument index
	 * @param value
	 *            The new argument value
	 */
	public void replaceArgument(int index, String value) {
		// Only the upper bound is checked; a negative index throws ArrayIndexOutOfBoundsException
		// instead.
		if (index >= arguments.length) {
			throw new IllegalArgumentException("Invalid argument index: " + index);
		}

		arguments[index] = value;
	}

	/**
	 * Adds new argument. All argument values are indexed based on zero-based
	 * indexing, where the first argument starts at position 0.
	 * 
	 * @param position
	 *            The position where the argument is to be inserted
	 * @param argValue
	 *            The value of the argument
	 */
	public void addArgument(int position, String argValue) {
		// position may equal the current length to append; anything outside 0..length throws.
		String oldArgs[] = arguments;
		arguments = new String[oldArgs.length + 1];

		if (position > 0) {
			System.arraycopy(oldArgs, 0, arguments, 0, position);
		}

		arguments[position] = argValue;

		if (oldArgs.length > position) {
			// Shifts the tail right by one, e.g. [a,b,c] with position 1 and "x" gives [a,x,b,c].
			System.arraycopy(oldArgs, position, arguments, position + 1, oldArgs.length - position);
		}
	}

	/**
	 * Adds new argument at the end of the current argument list.
	 * 
	 * @param argValue
	 *            The value of the argument
	 */
	public void addArgument(String argValue) {
		String oldArgs[] = arguments;
		arguments = new String[oldArgs.length + 1];
		System.arraycopy(oldArgs, 0, arguments, 0, oldArgs.length);
		arguments[arguments.length - 1] = argValue;
	}

	/**
	 * Removes an argument All argument values are indexed based on zero-based
	 * indexing, where the first argument starts at position 0.
	 * 
	 * @param argIndex
	 *            The index of the argument to remove.
	 */
	public void removeArgument(int argIndex) {
		// Throws on an empty list or an index outside the arguments; origArguments is left
		// unchanged.
		String oldArgs[] = arguments;
		arguments = new String[oldArgs.length - 1];

		if (argIndex > 0) {
			System.arraycopy(oldArgs, 0, arguments, 0, argIndex);
		}

		System.arraycopy(oldArgs, argIndex + 1, arguments, argIndex, oldArgs.length - argIndex - 1);
	}

	/**
	 * Returns the flag indicating if the command is to be executed locally on
	 * the same context as the command handler (true) or not (false).
	 * 
	 * @return if command is local
	 */
	public boolean isLocal() {
		return local;
	}

	/**
	 * Changes the flag indicating if the command is to be executed locally on
	 * the same context as the command handler (true) or not (false).
	 * 
	 * @param flag
	 *            if command is local
	 */
	public void setLocal(boolean flag) {
		local = flag;
	}

	/**
	 * Returns a flag indicating if the target context is different than the
	 * current context. This information is used when accessing or activating
	 * the command handler.
	 * 
	 * @return true if the target context is different
	 */
	public boolean isTargetObjectChanged() {
		// A change is reported whenever a target context index has been set, whatever its value.
		return (targetContextIndex > -1);
	}

	/**
	 * Returns the target object index.
	 * 
	 * @return target object index if any; otherwise, -1.
	 */
	public int getTargetObjectIndex() {
		return targetObjectIndex;
	}

	/**
	 * Changes the array index of the token that indicates the target context.
	 * This value is set if the command modifies or changes the current target
	 * context. The index value is such that: <br>
	 * <ul>
	 * <li> index 0 is the first key token in the command </li>
	 * <li> index n-1 is the last key token in the command </li>
	 * <li> index n is the first argument in the command </li>
	 * </ul>
	 * 
	 * @param index
	 *            The array index.
	 */
	public void setTargetContextIndex(int index) {
		targetContextIndex = index;
	}

	/**
	 * Returns the array index of the token that indicates the target context.
	 * This value is set if the command modifies or changes the current target
	 * context. The index value is such that: <br>
	 * <ul>
	 * <li> index 0 is the first key token in the command </li>
	 * <li> index n-1 is the last key token in the command </li>
	 * <li> index n is the first argument in the command </li>
	 * </ul>
	 * 
	 * @return The array index if any ; otherwise, -1.
	 */
	public int getTargetContextIndex() {
		return targetContextIndex;
	}

	/**
	 * Changes the array index of the token that indicates the target object(key or
	 * argument). The target object is the object whose command callback must receive
	 * the command request for processing.
	 * 
	 * @param index
	 *            The array index.
	 */
	public void setTargetObjectIndex(int index) {
		targetObjectIndex = index;
	}

	/**
	 * Returns the index of the mode token in the array of command tokens.
	 * 
	 * @return The index
	 */
	public int getModeIndex() {
		return modeIndex;
	}

	/**
	 * Sets the index of the mode token in the array of command tokens.
	 * 
	 * @param index
	 *            The index
	 */
	public void setModeIndex(int index) {
		modeIndex = index;
	}

	/**
	 * Returns the new mode to which the command handler is to be placed
	 * 
	 * @return the mode, preceded by a "+" if in exec mode; or null if a mode is
	 *         not indicated.
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * Changes the mode to which the command handler is to be placed The
	 * specified mode must be a resolved fully qualified mode. The prefix "+" is
	 * used to indicate the exec mode.
	 * 
	 * @param modeString
	 *            The mode
	 */
	public void setMode(String modeString) {
		mode = modeString;
	}

	/**
	 * Returns the flag indicating if a mode change is required to execute the
	 * code
	 * 
	 * @return true if a mode change is required, false otherwise
	 */
	public boolean getExitMode() {
		return exitMode;
	}

	/**
	 * Specify the flag to indicate if a mode change is required to execute the
	 * code
	 * 
	 * @param flag
	 *            true if a mode change is required, false otherwise
	 */
	public void setExitMode(boolean flag) {
		exitMode = flag;
	}

	/**
	 * Returns the flag indicating if the parameter values are to be checked
	 * prior to command processing
	 * 
	 * @return true if values are to be checked, false otherwise
	 */
	public boolean getCheckRequired() {
		return checkRequired;
	}

	/**
	 * Changes the flag indicating if the parameter values are to be checked
	 * prior to command processing
	 * 
	 * @param flag
	 *            true if values are to be checked, false otherwise
	 */
	public void setCheckRequired(boolean flag) {
		checkRequired = flag;
	}

	/**
	 * Returns the flag indicating if the user must specify confirmation data
	 * before command processing can continue
	 * 
	 * @return true if confirmation required, false otherwise
	 */
	public boolean getCfmRequired() {
		return cfmRequired;
	}

	/**
	 * Changes the flag indicating if the user must specify confirmation data
	 * before command processing can continue
	 * 
	 * @param flag
	 *            true if confirmation required, false otherwise
	 */
	public void setCfmRequired(boolean flag) {
		cfmRequired = flag;
	}

	/**
	 * Returns the confirmation message that is to be displayed for the
	 * confirmation The default is 'Are you sure? (y,n) '
	 * 
	 * @return the message
	 */
	public String getCfmMessage() {
		return cfmMessage;
	}

	/**
	 * Changes the default confirmation message that is to be displayed for the
	 * confirmation
	 * 
	 * @param msg
	 *            the message
	 */
	public void setCfmMessage(String msg) {
		// A custom message is trimmed and given one trailing space; null or "" restores the
		// default prompt.
		if ((msg != null) && !("".equals(msg))) {
			cfmMessage = msg.trim() + " ";
		} else {
			cfmMessage = PROMPT_CONFIRM;
		}
	}

	/**
	 * Returns if the user must re-enter the root password (or management role
	 * password) before command processing can continue
	 * 
	 * @return true if password confirmation required, false otherwise
	 */
	public boolean isRootPasswordRequired() {
		return rootPasswordRequired;
	}

	/**
	 * Sets if the user must re-enter the root password (or management role
	 * password) before command processing can continue
	 * 
	 * @param flag
	 *            true if confirmation required, false otherwise
	 */
	public void setRootPasswordRequired(boolean flag) {
		rootPasswordRequired = flag;
	}

	/**
	 * Returns if the previous list of filter tags are to be retained or not
	 * when generating tags for the next prompt.
	 * 
	 * @return true if previous filter tags are retained; false otherwise.
	 */
	public boolean isPreviousTagsRetained() {
		return retainPreviousTags;
	}

	/**
	 * Returns the new list of filter tags to be generated for command
	 * processing.
	 * 
	 * @return The list of new filter tags
	 */
	public String[] getNewAllowableTags() {
		return newAllowableTags;
	}

	/**
	 * Sets if the previous list of filter tags are to be retained or not when
	 * generating tags for the next prompt.
	 * 
	 * @param inFlag
	 *            True or false
	 */
	public void setRetainPreviousTags(boolean inFlag) {
		retainPreviousTags = inFlag;
	}

	/**
	 * Gets if the current tags should denote a permission violation.
	 * 
	 * @return True if the prompt should indicate a permission violation
	 */
	public boolean getRevertToPreviousTags() {
		return revertToPreviousTags;
	}

	/**
	 * Sets if the current tags should denote a permission violation.
	 * 
	 * @param flag
	 *            True if the prompt should indicate a permission violation
	 */
	public void setRevertToPreviousTags(boolean flag) {
		revertToPreviousTags = flag;
	}

	/**
	 * Sets the new list of allowable filter tags for the command handler after
	 * processing this command. This value is used only when the command is
	 * processed locally.
	 * 
	 * @param newTags
	 *            The list of new filter tags
	 */
	public void setNewAllowableTags(String[] newTags) {
		newAllowableTags = newTags;
	}

	/**
	 * Returns the context tags assigned to the command.
	 * 
	 * @return The context tags
	 */
	public String[] getTags() {
		return tags;
	}

	/**
	 * Sets the context tags assigned to the command.
	 * 
	 * @param inTags
	 *            The filter tags
	 */
	public void setTags(String[] inTags) {
		tags = inTags;
	}

	/**
	 * Gets the permissions for the command
	 * 
	 * @return Array of permissions for the command, or null if all users have
	 *         permission to execute it
	 */
	public String[] getPermissions() {
		return permissions;
	}

	/**
	 * Sets the permission(s) assigned to the command. Permissions can be set to
	 * specific values depending if all users have permission, or all except
	 * root have permission, or just a subset of users have permission:
	 *    null - all users have permission

	 *    allow - all users except root have permission

	 *    val1,...,valN - only users with role/group val1 to valN have
	 *      permission
	 *
	 * @param inPermissions
	 *            The permissions
	 */
	public void setPermissions(String[] inPermissions) {
		permissions = inPermissions;
	}

	/**
	 * Gets the context path for a zoom operation.
	 * 
	 * @return The context path
	 */
	public String getZoomContext() {
		return zoomContext;
	}

	/**
	 * Sets the context path for a zoom operation.
	 * 
	 * @param name
	 *            The context path
	 */
	public void setZoomContext(String name) {
		zoomContext = name;
	}

	/**
	 * Returns a new qualifier to be used with the command. The command is
	 * re-constructed with the original form, and are therefore not aliased.
	 * 
	 * @return the qualifier, or null if not set
	 */
	public String getNewQualifier() {
		// Built from the current (possibly aliased) arguments joined by "/" after the keys, e.g.
		// keys "interface" and args [eth,1] with end 2 give "interface eth/1".
		if ((newQualifierEnd > 0) && (getNumArguments() > 0)) {
			StringBuffer theStr = new StringBuffer(getCommand());
			theStr.append(" ").append(getArgument(0));

			for (int ii = 1; ii < newQualifierEnd; ii++) {
				theStr.append(QUALIFIER_SEPARATOR).append(getArgument(ii));
			}

			return theStr.toString();
		}

		return null;
	}

	/**
	 * Denotes that all arguments are to be used for the new qualifier. Call to
	 * this method is equivalent to a call to setNewQualifier(getNumArguments())
	 */
	public void setNewQualifier() {
		setNewQualifier(getNumArguments());
	}

	/**
	 * Denotes that all arguments up to the given index (zero-based) are to be
	 * used for the new qualifier.
	 * 
	 * @param endIndex
	 *            The end index, which is one higher than the last token to be
	 *            included as part of the new qualifier. The first argument is
	 *            zero based, and so calling
	 *            "setNewQualifier(getNumArguments())" causes all arguments to
	 *            be used for the new qualifier.
	 */
	public void setNewQualifier(int endIndex) {
		newQualifierEnd = endIndex;

		// Capped at the argument count so a too-large end cannot index past the arguments; values
		// of 0 or less disable the qualifier.
		if (newQualifierEnd > getNumArguments()) {
			newQualifierEnd = getNumArguments();
		}
	}

	/**
	 * Returns a qualifier which is to be come extension of the current
	 * qualifier used with the command. The command is re-constructed with the
	 * original form, and are therefore not aliased.
	 * 
	 * @return the qualifier, or null if not set
	 */
	public String getAppendQualifier() {
		// Same as getNewQualifier but without the keys, e.g. args [eth,1] with end 2 give "eth/1".
		if ((appendQualifierEnd > 0) && (getNumArguments() > 0)) {
			StringBuffer theStr = new StringBuffer(getArgument(0));

			for (int ii = 1; ii < appendQualifierEnd; ii++) {
				theStr.append(QUALIFIER_SEPARATOR).append(getArgument(ii));
			}

			return theStr.toString();
		}

		return null;
	}

	/**
	 * Denotes that all arguments are to be used for the appended qualifier.
	 * Call to this method is equivalent to a call to
	 * setAppendQualifier(getNumArguments())
	 */
	public void setAppendQualifier() {
		setAppendQualifier(getNumArguments());
	}

	/**
	 * Denotes that all arguments up to the given index (zero-based) are to be
	 * used for the appended qualifier.
	 * 
	 * @param endIndex
	 *            The end index, which is one higher than the last token to be
	 *            included as part of the new qualifier. The first argument is
	 *            zero based, and so calling
	 *            "setAppendQualifier(getNumArguments())" causes all arguments
	 *            to be used for the append qualifier.
	 */
	public void setAppendQualifier(int endIndex) {
		appendQualifierEnd = endIndex;

		if (appendQualifierEnd > getNumArguments()) {
			appendQualifierEnd = getNumArguments();
		}
	}

	/**
	 * Indicates the context of the mode based on escape command
	 * 
	 * @return the escape command tokens
	 */
	public String[] getEscapeCommand() {
		return escapeCommand;
	}

	/**
	 * Set the escape command to indicate the mode context while returning back
	 * to previous mode
	 * 
	 * @param escape
	 *            The tokens of the escape command
	 */
	public void setEscapeCommand(String[] escape) {
		escapeCommand = escape;
	}

	/**
	 * Gets the new prompt to be used for the next command input
	 * 
	 * @return The prompt string, or null to use the current prompt
	 */
	public String getNewPrompt() {
		return newPrompt;
	}

	/**
	 * Sets the new prompt to be used for the next command input
	 * 
	 * @param prompt
	 *            The prompt string, or null to use the current prompt
	 */
	public void setNewPrompt(String prompt) {
		newPrompt = prompt;
	}

	
	/**
	 * Gets the new timeout to be used for the next command input.
	 * 
	 * @return The timeout string, or null to use the current timeout
	 */
	public String getTimeout() {
            return timeout;
        }

        /**
         * Sets the new timeout to be used for the next command input.
         * 
         * @param value The timeout string, or null to use the current timeout 
         */
        public void setTimeout(String value) {
            this.timeout = value;
        }	
	
	/**
	 * Returns the string representation of this object
	 * 
	 * @return the string representation of this object
	 */
	public String toString() {
		StringBuffer theString = new StringBuffer("keys: ");

		for (int ii = 0; ii < keys.length; ii++) {
			theString.append(keys[ii]).append(" ");
		}

		theString.append("\nArguments: ");

		for (int ii = 0; ii < arguments.length; ii++) {
			theString.append(arguments[ii]).append(" ");
		}

		theString.append("\nIs local?: " + local);
		theString.append("\nTarget context index: " + targetContextIndex);
		theString.append("\nTarget object index: " + targetObjectIndex);
		theString.append("\nMode: " + modeIndex + ", " + mode);
		theString.append("\nExit mode? " + exitMode);
		theString.append("\nArgument check required? " + checkRequired);
		theString.append("\nConfirmation required? " + cfmRequired);
		theString.append("\nRetain filter tags? " + retainPreviousTags);

		if (newAllowableTags != null) {
			// The label marks this field as unused, but its values are still printed.
			theString.append("\nNew tags: (not used anymore)");

			for (int ii = 0; ii < newAllowableTags.length; ii++) {
				theString.append(newAllowableTags[ii]).append(" ");
			}
		}

		if (tags != null) {
			theString.append("\nMode Tags: ");

			for (int ii = 0; ii < tags.length; ii++) {
				theString.append(tags[ii]).append(" ");
			}
		}

		if (permissions != null) {
			// Permissions are printed under the "Filter Tags" label.
			theString.append("\nFilter Tags: ");

			for (int ii = 0; ii < permissions.length; ii++) {
				theString.append(permissions[ii]).append(" ");
			}
		}

		theString.append("\nZoom context: " + zoomContext);
		theString.append("\nNew qualifier: " + newQualifierEnd);
		theString.append("\nAppend Qualifier: " + appendQualifierEnd);

		if (escapeCommand != null) {
			theString.append("\nEscape command: ");

			for (int ii = 0; ii < escapeCommand.length; ii++)
				theString.append(escapeCommand[ii]).append(" ");
		}

		if (newPrompt != null) {
			theString.append("\nNew prompt: " + newPrompt);
		}

		return theString.toString();
	}

	/**
	 * Compares the keys and arguments of this command with the given command
	 * 
	 * @param otherCmd
	 *            the other command
	 * @return the index value where the difference is found; otherwise, -1.
	 */
	public int compare(CommandIf otherCmd) {
		int theIndex = -1;
		Command other = (Command) otherCmd;

		// A null other yields 0, but execution goes on to read other.keys below and throws
		// NullPointerException.
		if (other == null) {
			theIndex = 0;
		}

		int check = 0;

		if (theIndex == -1) {
			// check command 
			for (check = 0; (check < keys.length) && (check < other.keys.length); check++) {
				if (!keys[check].equals(other.keys[check])) {
					theIndex = check;
					break;
				}
			}
		}

		// check if any more keys remaining
		if ((theIndex == -1) && (keys.length != other.keys.length)) {
			theIndex = check;
		}

		if (theIndex == -1) {
			for (check = 0; (check < arguments.length) && (check < other.arguments.length); check++) {
				if (!arguments[check].equals(other.arguments[check])) {
					// Arguments are compared in their current form, not the original one.
					theIndex = check + keys.length;
					break;
				}
			}
		}

		if ((theIndex == -1) && (arguments.length != other.arguments.length)) {
			theIndex = check + keys.length;
		}

		return theIndex;
	}

	/**
	 * Returns a flag indicating if the given command has the same keys and
	 * arguments as this command.
	 * 
	 * @param otherCommand
	 *            The other command to compare
	 * @return true if the object is equal; false otherwise.
	 */
	public boolean equals(Object otherCommand) {
		// Objects that are not a Command are never equal; hashCode is not overridden
		// to match.
		if (!(otherCommand instanceof Command)) {
			return false;
		}
		CommandIf otherCmd = (CommandIf) otherCommand;
		return (compare(otherCmd) == -1);
	}
	
	/**
	 * Modifies the arguments of this command. Any arguments that have spaces are "quoted".
	 */
	public void quoteArguments() {
		for (int ii = 0; ii < arguments.length; ii++) {
			// Only spaces trigger quoting; an argument already holding quotes is wrapped again.
			if (arguments[ii].indexOf(' ') > -1) {
				arguments[ii] = "\"" + arguments[ii] + "\"";
			}
		}
	}
}
