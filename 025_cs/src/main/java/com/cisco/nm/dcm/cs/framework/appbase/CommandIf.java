package com.cisco.nm.dcm.cs.framework.appbase;

/**
 * Contract for a parsed CLI command: leading keys, trailing arguments and processing flags. Token
 * indexes count keys first, then arguments.
 */
public interface CommandIf {

	/**
	 * Sets the parsed command, after stripping the quotes
	 * 
	 * @param commandLine
	 *            The command
	 * @param numKeys
	 *            The number of keys
	 */
	public void setCommand(String[] commandLine, int numKeys);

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
	public void setCommand(String[] commandLine, int numKeys, boolean origFlag);

	/**
	 * Copies the given command into this one
	 * 
	 * @param otherCommand
	 *            The other Command
	 */
	public void copy(CommandIf otherCommand);

	/**
	 * Returns the command without the arguments.
	 * 
	 * @return The command
	 */
	public String getCommand();

	/**
	 * Returns the command keys.
	 * 
	 * @return The keys
	 */
	public String[] getCommandKeys();

	/**
	 * Returns the number of arguments
	 * 
	 * @return the number of arguments
	 */
	public int getNumArguments();

	/**
	 * Returns the string representation of the arguments
	 * 
	 * @return the string represention of all arguments
	 */
	public String getArgument();

	/**
	 * Returns the string representation of the arguments
	 * 
	 * @param orig
	 *            True if original (unaliased) form of the arguments is to be
	 *            used.
	 * @return the string represention of all arguments
	 */
	public String getArgument(boolean orig);

	/**
	 * Returns the specific argument
	 * 
	 * @param index
	 *            The index of the argument to return
	 * @return the string respresentation of the given argument
	 */
	public String getArgument(int index);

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
	public String getArgument(int index, boolean orig);

	/**
	 * Returns the command with arguments up to the specified index
	 * 
	 * @param index
	 *            The index
	 * @return The list of command and arguments
	 */
	public String[] getCommandLineArgument(int index);

	/**
	 * Returns the command arguments
	 * 
	 * @return the arguments, or null if none
	 */
	public String[] getArguments();

	/**
	 * Returns the command tokens, which consist of the keys followed by the
	 * arguments.
	 * 
	 * @return the keys and arguments in the order they appear in the command
	 */
	public String[] getCommandLine();

	/**
	 * Returns the command keys and arguments
	 * 
	 * @return the keys and arguments
	 */
	public String[] getTokens();

	/**
	 * Returns a specific key or command argument
	 * 
	 * @param index
	 *            The index
	 * @return the string represention of the given index
	 */
	public String getToken(int index);

	/**
	 * Returns a specific key or command argument
	 * 
	 * @param index
	 *            The index
	 * @param orig
	 *            True if original (unaliased) form of the token is to be used.
	 * @return the string represention of the given index
	 */
	public String getToken(int index, boolean orig);

	/**
	 * Changes the value of an argument All argument values are indexed based on
	 * zero-based indexing, where the first argument starts at position 0.
	 * 
	 * @param index
	 *            The argument index
	 * @param value
	 *            The new argument value
	 */
	public void replaceArgument(int index, String value);

	/**
	 * Adds new argument. All argument values are indexed based on zero-based
	 * indexing, where the first argument starts at position 0.
	 * 
	 * @param position
	 *            The position where the argument is to be inserted
	 * @param argValue
	 *            The value of the argument
	 */
	public void addArgument(int position, String argValue);

	/**
	 * Adds new argument at the end of the current argument list.
	 * 
	 * @param argValue
	 *            The value of the argument
	 */
	public void addArgument(String argValue);

	/**
	 * Removes an argument All argument values are indexed based on zero-based
	 * indexing, where the first argument starts at position 0.
	 * 
	 * @param argIndex
	 *            The index of the argument to remove
	 */
	public void removeArgument(int argIndex);

	/**
	 * Returns the flag indicating if the command is to be executed locally on
	 * the same context as the command handler (true) or not (false).
	 * 
	 * @return if command is local
	 */
	public boolean isLocal();

	/**
	 * Changes the flag indicating if the command is to be executed locally on
	 * the same context as the command handler (true) or not (false).
	 * 
	 * @param flag
	 *            if command is local
	 */
	public void setLocal(boolean flag);

	/**
	 * Returns a flag indicating if the target context is different than the
	 * current context. This information is used when accessing or activating
	 * the command handler.
	 * 
	 * @return true if the target context is different
	 */
	public boolean isTargetObjectChanged();

	/**
	 * Returns the target object index.
	 * 
	 * @return target object index if any; otherwise, -1.
	 */
	public int getTargetObjectIndex();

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
	public void setTargetContextIndex(int index);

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
	 * @return The array index if any; otherwise, -1.
	 */
	public int getTargetContextIndex();

	/**
	 * Changes the array index of the token that indicates the target object. The target object is the
	 * object whose command callback must receive the command request for
	 * processing.
	 * 
	 * @param index
	 *            The array index.
	 */
	public void setTargetObjectIndex(int index);

	/**
	 * Returns the index of the mode token in the array of command tokens, which
	 * indicates the mode to which the command handler is to be placed
	 * 
	 * @return The index, or -1 if no mode is set
	 */
	public int getModeIndex();

	/**
	 * Changes the index of the mode token in the array of command tokens
	 * 
	 * @param index
	 *            The index
	 */
	public void setModeIndex(int index);

	/**
	 * Returns the new mode to which the command handler is to be placed
	 * 
	 * @return the mode, preceded by a "+" if in exec mode; or null if a mode is
	 *         not indicated.
	 */
	public String getMode();

	/**
	 * Changes the mode to which the command handler is to be placed The
	 * specified mode must be a resolved fully qualified mode. The prefix "+" is
	 * used to indicate the exec mode.
	 * 
	 * @param modeString
	 *            The mode
	 */
	public void setMode(String modeString);

	/**
	 * Returns the flag indicating if a mode change is required to execute the
	 * code
	 * 
	 * @return true if a mode change is required, false otherwise
	 */
	public boolean getExitMode();

	/**
	 * Specify the flag to indicate if a mode change is required to execute the
	 * code
	 * 
	 * @param flag
	 *            true if a mode change is required, false otherwise
	 */
	public void setExitMode(boolean flag);

	/**
	 * Returns the flag indicating if the parameter values are to be checked
	 * prior to command processing
	 * 
	 * @return true if values are to be checked, false otherwise
	 */
	public boolean getCheckRequired();

	/**
	 * Changes the flag indicating if the parameter values are to be checked
	 * prior to command processing
	 * 
	 * @param flag
	 *            true if values are to be checked, false otherwise
	 */
	public void setCheckRequired(boolean flag);

	/**
	 * Returns the flag indicating if the user must specify confirmation data
	 * before command processing can continue
	 * 
	 * @return true if confirmation required, false otherwise
	 */
	public boolean getCfmRequired();

	/**
	 * Changes the flag indicating if the user must specify confirmation data
	 * before command processing can continue
	 * 
	 * @param flag
	 *            true if confirmation required, false otherwise
	 */
	public void setCfmRequired(boolean flag);

	/**
	 * Returns the confirmation message that is to be displayed for the
	 * confirmation The default is 'Are you sure? (y,n) '
	 * 
	 * @return the message
	 */
	public String getCfmMessage();

	/**
	 * Changes the default confirmation message that is to be displayed for the
	 * confirmation
	 * 
	 * @param msg
	 *            the message
	 */
	public void setCfmMessage(String msg);

	/**
	 * Returns if the user must re-enter the root password (or management role
	 * password) before command processing can continue
	 * 
	 * @return true if password confirmation required, false otherwise
	 */
	public boolean isRootPasswordRequired();

	/**
	 * Sets if the user must re-enter the root password (or management role
	 * password) before command processing can continue
	 * 
	 * @param flag
	 *            true if confirmation required, false otherwise
	 */
	public void setRootPasswordRequired(boolean flag);

	/**
	 * Returns if the previous list of filter tags are to be retained or not
	 * when generating tags for the next prompt.
	 * 
	 * @return true if previous filter tags are retained; false otherwise.
	 */
	public boolean isPreviousTagsRetained();

	/**
	 * Returns the new list of filter tags to be generated for command
	 * processing.
	 * 
	 * @return The list of new filter tags
	 */
	public String[] getNewAllowableTags();

	/**
	 * Sets if the previous list of filter tags are to be retained or not when
	 * generating tags for the next prompt.
	 * 
	 * @param inFlag
	 *            True or false
	 */
	public void setRetainPreviousTags(boolean inFlag);

	/**
	 * Gets if the current tags should denote a permission violation.
	 * 
	 * @return True if the prompt should indicate a permission violation
	 */
	public boolean getRevertToPreviousTags();

	/**
	 * Sets if the current tags should denote a permission violation.
	 * 
	 * @param flag
	 *            True if the prompt should indicate a permission violation
	 */
	public void setRevertToPreviousTags(boolean flag);

	/**
	 * Sets the new list of allowable filter tags for the command handler after
	 * processing this command. This value is used only when the command is
	 * processed locally.
	 * 
	 * @param newTags
	 *            The list of new filter tags
	 */
	public void setNewAllowableTags(String[] newTags);

	/**
	 * Returns the context tags assigned to the command.
	 * 
	 * @return The context tags
	 */
	public String[] getTags();

	/**
	 * Sets the context tags assigned to the command.
	 * 
	 * @param inTags
	 *            The filter tags
	 */
	public void setTags(String[] inTags);

	/**
	 * Gets the permissions for the command
	 * 
	 * @return Array of permissions for the command, or null if all users have
	 *         permission to execute it
	 */
	public String[] getPermissions();

	/**
	 * Sets the permission(s) assigned to the command. Permissions can be set to
	 * specific values depending if all users have permission, or all except
	 * root have permission, or just a subset of users have permission:
	 * <ul>
	 *    <li>null - all users have permission</li>
	 *    <li>allow - all users except root have permission</li>
	 *    <li>val1,...,valN - only users with role/group val1 to valN have permission</li>
	 * </ul>
	 * @param inPermissions
	 *            The permissions
	 */
	public void setPermissions(String[] inPermissions);

	/**
	 * Gets the context path for a zoom operation.
	 * 
	 * @return The context path
	 */
	public String getZoomContext();

	/**
	 * Sets the context path for a zoom operation.
	 * 
	 * @param name
	 *            The context path
	 */
	public void setZoomContext(String name);

	/**
	 * Returns a new qualifier to be used with the command. The command is
	 * re-constructed with the original form, and are therefore not aliased.
	 * 
	 * @return the qualifier, or null if not set
	 */
	public String getNewQualifier();

	/**
	 * Denotes that all arguments are to be used for the new qualifier. Call to
	 * this method is equivalent to a call to setNewQualifier(getNumArguments())
	 */
	public void setNewQualifier();

	/**
	 * Denotes that all arguments up to the given index (zero-based) are to be
	 * used for the new qualifier.
	 * 
	 * @param endIndex
	 *            The end index, which is one higher than the last token to be
	 *            included as part of the new qualifier. The first argument is
	 *            zero based, and so calling
	 *            "setNewQualifier(getNumArguments())" causes all arguments to be
	 *            used for the new qualifier.
	 */
	public void setNewQualifier(int endIndex);

	/**
	 * Returns a qualifier which is to be come extension of the current
	 * qualifier used with the command. The command is re-constructed with the
	 * original form, and are therefore not aliased.
	 * 
	 * @return the qualifier, or null if not set
	 */
	public String getAppendQualifier();

	/**
	 * Denotes that all arguments are to be used for the appended qualifier.
	 * Call to this method is equivalent to a call to
	 * setAppendQualifier(getNumArguments())
	 */
	public void setAppendQualifier();

	/**
	 * Denotes that all arguments up to the given index (zero-based) are to be
	 * used for the appended qualifier.
	 * 
	 * @param endIndex
	 *            The end index, which is one higher than the last token to be
	 *            included as part of the new qualifier. The first argument is
	 *            zero based, and so calling
	 *            "setAppendQualifier(getNumArguments())" causes all arguments to
	 *            be used for the append qualifier.
	 */
	public void setAppendQualifier(int endIndex);

	/**
	 * Indicates the context of the mode based on escape command
	 * 
	 * @return the escape command tokens
	 */
	public String[] getEscapeCommand();

	/**
	 * Set the escape command to indicate the mode context while returning back
	 * to previous mode
	 * 
	 * @param escape
	 *            The tokens of the escape command
	 */
	public void setEscapeCommand(String[] escape);

	/**
	 * Gets the new prompt to be used for the next command input
	 * 
	 * @return The prompt string, or null to use the current prompt
	 */
	public String getNewPrompt();

	/**
	 * Sets the new prompt to be used for the next command input
	 * 
	 * @param prompt
	 *            The prompt string, or null to use the current prompt
	 */
	public void setNewPrompt(String prompt);

	/**
	 * Gets the new timeout to be used for the next command input.
         *
         * @return The timeout string, or null to use the current timeout
         */
        public String getTimeout();

        /**
         * Sets the new timeout to be used for the next command input.
         *
         * @param value The timeout string, or null to use the current timeout
         */
        public void setTimeout(String value);    
        	
	/**
	 * Returns a flag indicating if the given command has the same keys and
	 * arguments as this command.
	 * 
	 * @param otherCommand
	 *            The other command to compare
	 * @return true if the object is equal; false otherwise.
	 */
	public boolean equals(Object otherCommand);
}
