package com.cisco.nm.dcm.cs.sysapi.metadata;

import java.util.Hashtable;

/**
 * MDO assists in obtaining various metadata
 * for the command path.
 */

public interface MDOInterface {
    /** The reply value placed in a map
     */
    public interface CmdReplyIf {
	/**
	 * Sets the keyword count found by a syntax check; the no-argument form reads it back.
	 */
	public void keywords(int i);
	public int keywords();
    };

    /**
     * Gets the name of the metadata.
     * @return The name of the metadata
     */
    public String getName();
    
    /**
     * Gets the help information for the command
     * @param The command tokens
     * @return The help message
     */
    public Hashtable getHelpCmd(String[] cmdTokens)
	throws MDException;
    
     /**
     * Gets the help information for the command
     * @param The command tokens
     * @return The help message
     */
    public Hashtable getHelpConfig(String[] cmdTokens)
	throws MDException;


    /**
     * Checks whether the command has valid values for table indices.
     * @param The command tokens
     * @param indices The indices supplied along with command
     * @exception That will be thrown by parser
     */
    public void checkTableIndex(String[] cmdTokens, String[] indices)
	throws MDException;      

    /**
     * A convenience method that checks the indices of the object
     * @param The command tokens
     * @param indices The indices supplied along with command
     * @param pars The parser name
     * @exception That will be thrown by parser
     */
    public void checkTableIndex(String[] cmdTokens, String[] indices,
				String pars)
	throws MDException;
    
    /**
     * A convenience method that checks the syntax of an object
     * @param The command tokens
     * @param The parser name
     * @exception That will be thrown by parser
     */
    public void checkSyntax(String[] cmdTokens, String pars)
	throws MDException;
    
    /**
     * A convenience method that checks the syntax of an object
     * @param The command tokens
     * @param possibleValue The value to be checked as possible one
     * @param The parser name
     * @exception That will be thrown by parser
     */
    public void checkSyntax(String[] cmdTokens, String possibleValue,
			    String pars)
	throws MDException;
    
    /**
     * A convenience method that checks whether the commands
     * have valid syntax.
     * @param The command tokens
     * @return A reply containing result and number of keywords if any.
     * Therefore, the suitability of the command can be verified
     * along with the number of keywords in case of a keyword(no argument)
     * base command.
     */
    public CmdReplyIf checkSyntax(String[] cmdTokens)
	throws MDException;


    /**
     * Gets the list of possible commands applicable
     * not accepting any controlled values
     * @return A list of commands for the metadata
     */
    public String[] getCommandNames()
	throws MDException;
    
    /**
     * Gets the list of possible commands applicable
     * supporting controlled values
     * @param The command tokens
     * @return A list of commands for the metadata
     */
    public String[] getCommandNames(String[] cmdTokens)
	throws MDException;
    
    /**
     * Gets the list of possible names of tables. A table represents a set of
     * configuration attributes. Examples of tables: host, host-group
     * interface, ethernet, encap_dot1q, ipv4, tagenet 
     * @param The command tokens
     * @return A list of tags for the cmd path
     */
    public String[] getTableNames(String[] cmdTokens)
	throws MDException;

    /**
     * A convenience method for getting the table names
     * @return A list of tags for the cmd path
     */
    public String[] getTableNames()
	throws MDException;
    
    /**
     * Returns the list of attribute names, leaf nodes which are mainly meant for
     * add no and delete ondition purposes. Examples of attributes:
     * delay, trap label, trap address, trap port
     * @return A list of attribute names
     */
    public String[] getAttributeNames(String[] cmdTokens)
	throws MDException;

    /**
     * A convenience method for getting the attribute names
     * @return A list of tags for the cmd path
     */
    public String[] getAttributeNames()
	throws MDException;

    /**
     * Gets the list of command arguments accepted
     * @param cmdtokens The command tokens
     * @return The names of command arguments accepted
     */
    public String[] getArguments(String[] cmdTokens)
	throws MDException;
    
    /**
     * Checks whether the argument does not have positional value
     * and is a pure keyword with 0 or more positional
     * argument.
     * @param cmdTokens The command tokens
     * @return true, If it is a keyword
     */
    public boolean isArgKeyword(String[] cmdTokens)
	throws MDException;
    
    /**
     * Returns the display name for this special argument
     * @param cmdTokens The command tokens
     * @return The display name
     */
    public String getDisplayName(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the parameter name for this argument
     * @param cmdTokens The command tokens
     * @return The parameter name
     */
    public String getValueName(String[] cmdTokens)
	throws MDException;
    

    /**
     * Returns a single line description of this object, as documented in
     * the command dictionary. It returns as many lines as necessary.
     * @param cmdTokens The command tokens
     * @return The name of the datum
     */
    public String getDescription(String[] cmdTokens);


    /**
     * Returns the verbiage associated with this config statement.
     * @param cmdTokens The command tokens
     * @return The verbiage string or the default if unspecified.
     * @throws MDException on metadata field access problem.
     */
    public String getVerbConfig(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the verbiage associated with this no command.
     * @param cmdTokens The command tokens
     * @return The verbiage string or the default if unspecified.
     * @throws MDException on metadata field access problem.
     */
    public String getVerbNo(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the verbiage associated with this show command. If there is
     * no specified verbiage for this command, and this command occurs in
     * a table, and a default verbiage exists for that table, the table
     * default verbiage is returned.
     * @param cmdTokens The command tokens
     * @return The verbiage string or the default if unspecified. 
     * If this command is part of a table, and there is a table verbiage
     * associated but not for this command, the table verbiage is used.
     * @throws MDException on generic metadata field access problem.
     */
    public String getVerbShow(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the technical syntax associated with this command argument.
     * If this argument is part of a table, the MDHelper's verbiage may be
     * used to isolate the table from per-table data.
     * @param cmdTokens A path to a command argument. While arbitrary, a
     * depth of 3 identifying a leaf argument under a configuration
     * statement is expected
     */
    public Object getDataSyntax(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the alias associated with the command.
     * @param cmdTokens The command tokens
     * @return The alias string or null if there is none
     */
    public String getAlias(String[] cmdTokens);
    
    /**
     * Returns the alias associated with the command.
     * @param cmdTokens The command tokens
     * @param  The value for this command
     * @return The alias string or null if there is none
     */
    public String getAlias(String[] cmdTokens, boolean value);

    /**
     * Returns the command mode associated with the command.
     * @param cmdTokens The command tokens
     * @return A string corresponding to the mode for
     * this command
     */
    public String getMode(String[] cmdTokens)
	throws MDException;
    
    /**
     * Returns the command mode associated with the command.
     * @param cmdTokens The command tokens
     * @param  The value for this command
     * @return The mode string or null if there is none
     */
    public String getMode(String[] cmdTokens, boolean value);

    /**
     * Returns the command's alias associated with the filter.
     * @param cmdTokens The command tokens
     * @return A command alias 
     */
    public String getFilterTag(String[] cmdTokens)
	throws MDException;	

    /**
     * Returns the command's filter tag .
     * @param cmdTokens The command tokens
     * @param  The value for this command
     * @return The command alias string or null if there is none
     */
    public String getFilterTag(String[] cmdTokens, boolean value);

    /**
     * Returns the associated filter set for this command.
     * @param cmdTokens The command tokens
     * @return A string corresponding to the filter names
     */
    public String getFilterSet(String[] cmdTokens)
	throws MDException;
    
    /**
     * Returns the associated filter set for this command.
     * @param cmdTokens The command tokens
     * @return A string corresponding to the filter names
     */
    public String getFilterSet(String[] cmdTokens, boolean value);

    /**
     * Returns the function action associated with this command.
     * @param cmdTokens The command tokens
     * @return A string corresponding to the function name
     */
    public String getAction(String[] cmdTokens)
	throws MDException;
    
    /**
     * Returns the function action associated with this command.
     * @param cmdTokens The command tokens
     * @param value The value for this command
     * @return A string corresponding to the function name
     */
    public String getAction(String[] cmdTokens, boolean value);
    
    /**
     * Returns the id type associated with this command
     * @param cmdTokens A path to a command argument. While arbitrary, a
     * depth of 3 identifying a leaf argument under a configuration
     * statement is expected.
     * @return The type for the ID as defined in metadata
     */
    public String getIdType(String[] cmdTokens);

    /**
     * Gets the ID Type for the object
     * @param The command tokens supplied to the object
     * @param value Value type for the object where it is used
     * @return The ID type for the object
     */ 
    public String getIdType(String[] cmdTokens, boolean value);

    /**
     * Provide the timeout value for this command, if exists
     * @param cmdTokens A path to a command argument. While arbitrary, a
     * depth of 3 identifying a leaf argument under a configuration
     * statement is expected
     */
    public String getTimeout(String[] cmdTokens)
	throws MDException;
    
    /**
     * Provide the timeout value for this command, if exists
     * @param cmdTokens A path to a command argument. While arbitrary, a
     * depth of 3 identifying a leaf argument under a configuration
     * statement is expected
     */
    public String getTimeout(String[] cmdTokens, boolean value);
    
    /**
     * Check whether the command needs confirmation(or y/n query)
     * @return Whether this command requires confirmation
     */
    public boolean needsConfirmation(String[] cmdTokens);

    /**
     * Returns the post processing actions
     * @return The action string or null if there is none
     */
    public String getEscapeCommands(String[] cmdTokens)
	throws MDException;
    
    /**
     * Returns the post processing actions
     * @return The action string or null if there is none
     */
    public String getEscapeCommands(String[] cmdTokens, boolean value);
    
    /**
     * Returns the UI/ Help menu topic  for this command.
     * @return The topic string or null if there is none
     */
    public String getTopic(String[] cmdTokens)
	throws MDException;
    
    /**
     * Returns the UI/ Help menu topic  for this command.
     * @return The topic string or null if there is none
     */
    public String getTopic(String[] cmdTokens, boolean value);

    /**
     * Returns whether or not this command should
     * be visible on the UI/ Help menu
     * @return hidden (in menu)
     */
    public boolean isHidden(String[] cmdTokens)
	throws MDException;

    /**
     * Returns whether or not this object as it appears
     * in the metadata hierarchy should be visible or
     * hidden within the uiScope specified.
     * @param The full command path to the object requested
     * @return hidden (in scope)
     */
    public boolean uiVisibleByAppScope(
	String[] cmdTokens,
	String scope);
    
     /**
     * Returns whether or not this object as it appears
     * in the metadata hierarchy should be visible or
     * hidden within the lifeScope specified. 
     * <pre>
     * Usage: (boolean == true) : hide object (boolean ==false): display object
     * Note:   
     * :STORAGE : all storage objects are hidden irregardless of development state
     *   
     * NONE : object is visible by default
     * DISABLED : object is permanently hidden, and should not be visible, regardless
     * HIDDEN   : object is visible in developer mode, but may become visible in experimental or production
     * UNSTABLE : object is hidden in the presence of production traffic, but visible in experimental and developer
     * EXPERIMENTAL : object is visible for use on nondeployed and test-bed systems</pre>
     * @param The full command path to the object requested
     * @return hidden (in scope)
     */
    public boolean uiVisibleByLifeScope(
	String[] cmdTokens,
	String scope);

    /**
     * Returns whether or not the object is writable.
     * @param The full command path to the object requested
     * @return true if writable otherwise, false
     */
    public boolean uiWritable(String[] cmdTokens);

    /**
     * Returns whether or not the object can be deleted
     * @param The full command path to the object requested
     * @return true if object can be deleted, otherwise false
     */
    public boolean uiNoDelete(String[] cmdTokens);

    /**
     * Returns whether or not more instances can be added
     * to the object (mainly applies to tables)
     * @param The full command path to the object requested
     * @return true if object can have more instances added 
     */
    public boolean uiNoAdd(String[] cmdTokens);

    /**
     * Returns the default value for an attribute
     * @param cmdTokens A path to a command argument, allowable depths
     * are up to 3 (<cmd, alias / arg, value>)
     * @return The default value if exists. Otherwise null.
     */
    public String getDefaultValue(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the tag-value pair associated with the tag specified
     * @param cmdTokens A path to a command argument, allowable depths
     * are up to 3 (<cmd, alias / arg, value>)
     * @param tag The name of the tag
     * @return The values  for the tag. Null, if it does not exist.
     */
    public String[] getTagValue(String[] cmdTokens, String tag)
	throws MDException;


    /**
     * Returns the comparator name recorded in the metadata for the command path.
     */
    public String getComparator(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the formatter name recorded in the metadata for the command path.
     */
    public String getFormatter(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the transaction type recorded in the metadata for the command path.
     */
    public String getTransactionType(String[] cmdTokens)
	throws MDException;

    /**
     * Checks whether the object at the command path is marked virtual in the metadata.
     */
    public boolean isVirtual(String[] cmdTokens);

    /**
     * Returns the index names of the table at the command path; getIndexListSize gives their count
     * without throwing.
     */
    public String[] getIndexList(String[] cmdTokens)
	throws MDException;

    public int getIndexListSize(String[] cmdTokens);

    /**
     * Returns the type as its metadata string; MDHelperIf.getDataType maps a command to the int
     * TYPE codes instead.
     */
    public String getDataType(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the display width from the metadata; may throw where the width cannot be read.
     */
    public int getWidth(String[] cmdTokens)
	throws MDException;

    /**
     * Returns the element type of a container object such as a vector or list.
     */
    public String getElementType(String[] cmdTokens)
	throws MDException;

    /**
     * isTable and isAttribute tell the two node kinds apart, the same split used by getTableNames
     * and getAttributeNames.
     */
    public boolean isTable(String[] cmdTokens);

    public boolean isAttribute(String[] cmdTokens);

    /**
     * Checks whether the metadata marks the object at the command path as required.
     */
    public boolean isMandatory(String[] cmdTokens);

    /**
     * Returns the parser name, which can be passed as the pars argument of checkSyntax and
     * checkTableIndex.
     */
    public String getParser();


    /**
     * Print this thing properly
     */
    public void print();
}
