package com.cisco.nm.dcm.cs.sysapi.metadata;

import com.cisco.nm.dcm.cs.framework.appbase.CommandIf;
import com.cisco.nm.dcm.cs.platform.util.ConfigDataTableIf;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * MDHelperIf associates the object metadata with
 * the metadata object to obtain various information
 */

public interface MDHelperIf extends MDOInterface {
    /**
     * Codes 7 and 10 to 99 are not assigned; the enumerated kinds start at 100, apart from the
     * scalar and container kinds.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_BOOLEAN = 0;
    public static final int TYPE_INTEGER = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_TABLE = 3;
    public static final int TYPE_VECTOR = 4;
    public static final int TYPE_LIST = 5;
    public static final int TYPE_APPLICATION = 6;
    public static final int TYPE_IP_ADDR = 8;
    public static final int TYPE_BITS = 9;
    /**
     * ENUM and DENUM are the types that completePartialCommand can complete without values given
     * on the command line.
     */
    public static final int TYPE_ENUM = 100;
    public static final int TYPE_DENUM = 101;
    public static final int TYPE_PASSWORD = 102;
    /**
     * Names the table class as a string, so this interface does not need that class on its compile
     * path.
     */
    public final static String CLASS_TABLE = "com.inkra.mgmt.util.DataTable";
    public final static String CLASS_STRING = "java.lang.String";
    
    /**
     * Sets the metadata object to which help is sought
     * @param mdo The metadata object
     */
    public void setMdo(MDOInterface mdo);
    
    /**
     * Checks whether the indices are appropirate.
     * @param cmdTokens A token representing command
     * @param indices The indices to be compared
     * @exception ParseException If the comparison fails
     */
    public void checkIndex(String[] cmdTokens, String[] indices)
	throws ParseException;
    
    /**
     * Checks whether the tokens represents valid command. The tokens includes
     * command, arguments, values as necessary.
     * @param cmdTokens A token representing command
     * @param indices The indices to be compared
     * @param principal The <code>CommandIf</code> object
     * @exception ParseException If the comparison fails
     */
    public void validateCommand(String[] cmdTokens,
				ArrayList indices,
				ArrayList types,
				CommandIf principal)
	throws ParseException;

    /**
     * This method helps the autocomplete to work for ENUM, DENUM types
     * though the values are not specified
     * @param cmdTokens A token representing command
     * @param exception The <code>ParseException</code> object
     * @param indices The information representing the index
     * @param types The type of the data
     * @param principal The <code>CommandIf</code> object
     * @exception ParseException If the method fails
     */
    public void completePartialCommand(String[] cmdTokens, 
				       ParseException exception,
				       ArrayList indices,
				       ArrayList types,
				       CommandIf principal)
	throws ParseException;
    
    /**
     * Returns the list of command to complete a partial command.
     * @param cmdTokens A tokens representing command
     * @param nextarg The next argument
     * @param indices The indices of the data types
     * @param types The data types
     * @param ctx Context information
     * @return The names of the completed commands
     */
    public ArrayList completeCommand(String[] cmdTokens,
				     String nextarg,
				     ArrayList indices,
				     ArrayList types,
				     Object ctx);
    
    /**
     * Extracts the command tags for a particular command from the
     * principal.
     * @param principal The tags associated with the principal object
     */
    public void extractCommandTags(CommandIf principal);
    
    /**
     * Gets the command tags associated with a command
     * @param cmdTokens The command tokens
     * @return An array of tags
     */
    public String[] getCommandTags(String[] cmdTokens);

    /**
     * Extracts the command permissions for a particular command from the
     * principal.
     * @param principal The tags associated with the principal object
     */
    public void extractCommandPermissions(CommandIf principal);

    /**
     * Gets the command permissions associated with a command
     * @param cmdTokens A tokens representing command
     * @return An array of permissions 
     */
    public String[] getCommandPermissions(String[] cmdTokens);
    
    /**
     * Extracts the filter sets from the command
     * @param principal The tags associated with the principal object
     */
    public void extractCommandFilterSet(CommandIf principal);
    
    /**
     * Gets the topics associated with a command
     * @param cmdTokens A tokens representing command
     * @return An array of topics
     */
    public String[] getCommandTopics(String[] cmdTokens); 
  
    /**
     * Checks whether the command is executable
     * @param cmdTokens A tokens representing command
     * @param topic The topic for this command
     * @return true, if this command is executable
     */
    public boolean isExecutable(String[] cmdTokens, String topic);

    /**
     * Gets the help string associated with a menu
     * @param help The table containing help information
     * @param cmdTokens A tokens representing command
     * @param table	   The display name to be used in help key to obtain
     * help strings from the supplied help table.
     * @param indices A helper parameter used to define current table
     * of configuration data and must have the same size as the number
     * of indices supported by the table in metadata
     * @param types   A helper parameter containing data types of the above 
     * indices.
     * @return The help string associated with a menu
     */
    public Hashtable getRelevantHelp(Hashtable help,
				     String[] cmdTokens ,
				     String table, 
				     ArrayList indices,
				     ArrayList types);
    
    /**
     * Gets the help string associated with a menu
     * @param help The table containing help information
     * @param cmdTokens A tokens representing command
     * @param attr The attribute name to obtain the information
     * @param app The application must have supplied  an instance of
     * CommandInfo class which can be used to obtain the list type information.
     * If the metadata corresponding to the objecvt is not available, this method
     * is useful
     * @return The help string associated with a menu
     */
    public Hashtable getRelevantHelp(Hashtable help,
				     String[] cmdTokens ,
				     String attr, 
				     Object app);
    
    /**
     * Returns the parse exception
     * @param pe The basic parse exception
     * @param cmdTokens A tokens representing command
     * @return New parse exception
     */
    public ParseException getParseException(MDException pe,
					    String[] cmdTokens);
    
    /**
     * Checks whether the supplied token represents valid display command.
     * @param cmdTokens A tokens representing command
     * @param mode The mode
     * @param show What to display
     * @param isSingleLine whether the display has to be in single lines
     * @return true, If the command is valid for display
     */
    public boolean isForDisplay(String[] cmdTokens,
				String mode, String show, boolean isSingleLine);
    
    /**
     * Checks whether the command is for config mode.
     * @param cmdTokens A tokens representing command
     * @return true, If the command is for config
     */
    public boolean isForConfig(String[] cmdTokens);
    
    /**
     * Checks whether the command is for no config mode.
     * @param cmdTokens A tokens representing command
     * @return true, If the command is for no config
     */
    public boolean isForDelete(String[] cmdTokens);
    
    /**
     * Checks whether the command is suitable for table to allow
     * adding more commands.
     * @param cmdTokens A tokens representing command
     * @return true, If addition is allowed
     */
    public boolean allowAddition(String[] cmdTokens);
    
    /**
     * Checks whether the command is suitable for help.
     * @param cmdTokens A tokens representing command
     * @return true, If the command is suitable for help
     */
    public boolean isForHelp(String[] cmdTokens,
			     String mode, boolean showValue);
    
    /**
     * Checks whether to deal with the value in object
     * @param cmdTokens A tokens representing command
     * @return true, If value is  required
     */
    public boolean isAttributeValueRequired(String[] cmdTokens);

    /**
     * Gets the display name for the command.
     * This name is a signifies the command syntax. 
     * Otherwise, cmdtokens[0] is used.
     * @param cmdTokens A tokens representing command
     * @return The display name
     */
    public String displayName(String[] cmdTokens);
    
    /**
     * Gets the attribute value name. This is used only when the command
     * represents an attribute that is supposed to be accessed like 
     * <command > <value-name> <value>
     * @param cmdTokens A tokens representing command
     * @return The attribute name 
     */
    public String getAttributeValueName(String[] cmdTokens);
    
    /**
     * Gets the type of data represented by the object.
     * The data in the object can be String, a pure simple type,
     * or a DataTable(com.inkra.mgmt.util) or a String[] 
     * @param cmdTokens The command tokens
     * @param defaultType The default type in case the type is not available
     * via metadata
     * @return   The type associated with object
     */
    public int getDataType(String[] cmdTokens, int defaultType);
    
    /**
     * Gets the data width as it appears for the object.
     * @param cmdTokens A tokens representing command
     * @return   The width associated with object
     */
    public int getDataWidth(String[] cmdTokens);
    
    /**
     * Provide English explanation of the available syntax
     * as it appears for the object.
     * @param cmdTokens A tokens representing command
     * @return   The syntax associated with object
     */
    public String getSyntax(String[] cmdTokens);
    
    /**
     * Provide English explanation of the available syntax
     * as it appears for the object.
     * @param cmdTokens A tokens representing command
     * @return   The enumerated syntax associated with object
     */
    public String[] getEnumSyntax(String[] cmdTokens);

    /**
     * Provide English explanation of the defined syntax
     * as it appears for the object.
     * @param cmdTokens A tokens representing command
     * @return   The defined syntax associated with object
     */
    public String getDefinedSyntax(String[] cmdTokens);

    /**
     * NVP interface requires a tag used in case of an attribute.
     * This method retunrs this tag
     * @param cmdTokens A tokens representing command
     * @return The tag in case of a dttribute
     */
    public String getConfigAlias(String[] cmdTokens);
    
    /**
     * Initializes the supplied data table for the command.
     * @param cmdTokens A tokens representing command
     * @param table The table to initialize
     * @return The initialized table
     * @throws Exception If the initialization fails
     */
    public ConfigDataTableIf initDataTable(String[] cmdTokens,
					   ConfigDataTableIf table)
	throws Exception;
}
