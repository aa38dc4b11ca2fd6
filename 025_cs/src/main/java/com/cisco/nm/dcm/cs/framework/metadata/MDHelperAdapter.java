/*
 * Gives every MDHelperIf method a default body, so a concrete helper can extend this class and
 * override only the queries it supports. Apart from setMdo, which takes the object and discards
 * it, every method throws UnsupportedOperationException. A call that reaches a method no subclass
 * overrides therefore fails at run time instead of returning an empty answer. Because that
 * exception is unchecked, it escapes even from methods that declare only MDException or
 * ParseException, and callers that catch just those will not stop it.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import com.cisco.nm.dcm.cs.framework.appbase.CommandIf;
import com.cisco.nm.dcm.cs.platform.util.ConfigDataTableIf;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDHelperIf;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDOInterface;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.util.ArrayList;
import java.util.Hashtable;

public abstract class MDHelperAdapter implements MDHelperIf
{

   /**
    * Does nothing, so a subclass that needs the MDOInterface must override this and keep the
    * reference itself; nothing here stores it for the other methods.
    */
   public void setMdo(MDOInterface newMdo)
   {
   }

   public String getName()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Both command-line checks declare ParseException, but here they throw before reading the
    * command line, the filter and security lists or the command object.
    */
   public void validateCommand(String[] commandLine, ArrayList applicableFilter, ArrayList applicableSecurity,
      CommandIf theCommand) throws ParseException
   {
      throw new UnsupportedOperationException();
   }

   public void completePartialCommand(String[] origCmd, ParseException origErr, ArrayList applicableFilter,
      ArrayList applicableSecurity, CommandIf theCommand) throws ParseException
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Declares an ArrayList result, but no list, empty or otherwise, is produced here; a completion
    * caller gets the exception instead.
    */
   public ArrayList completeCommand(String[] path, String partial, ArrayList modes, ArrayList priv, Object currentState)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * extractCommandTags and getCommandTags, and likewise the two permission methods, are separate
    * overrides, so overriding one of a pair leaves the other throwing.
    */
   public void extractCommandTags(CommandIf theCommand)
   {
      throw new UnsupportedOperationException();
   }

   public String[] getCommandTags(String[] command)
   {
      throw new UnsupportedOperationException();
   }

   public void extractCommandPermissions(CommandIf theCommand)
   {
      throw new UnsupportedOperationException();
   }

   public String[] getCommandPermissions(String[] command)
   {
      throw new UnsupportedOperationException();
   }

   public void extractCommandFilterSet(CommandIf theCommand)
   {
      throw new UnsupportedOperationException();
   }

   public String[] getCommandTopics(String[] command)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Boolean queries such as this one have no default of false here; a call that is not overridden
    * throws instead of answering.
    */
   public boolean isExecutable(String[] cmdPath, String lifeScope)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * getHelpCmd and getHelpConfig are separate entry points, so a subclass that serves both
    * command and configuration help must override each.
    */
   public Hashtable getHelpCmd(String[] cmd) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public Hashtable getHelpConfig(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   /**
    * The two getRelevantHelp overloads differ only in taking the allowed modes and privileges as
    * lists or as a single state object, and each must be overridden on its own.
    */
   public Hashtable getRelevantHelp(Hashtable theHelp, String[] helpPrefix, String topic, ArrayList allowedModes,
      ArrayList privileges)
   {
      throw new UnsupportedOperationException();
   }

   public Hashtable getRelevantHelp(Hashtable theHelp, String[] helpPrefix, String topic, Object state)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * No ParseException is built from the given MDException until a subclass supplies the
    * conversion.
    */
   public ParseException getParseException(MDException mdoException, String[] inputLine)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * The defaultStatus argument is not consulted, so it does not serve as a fallback answer here.
    */
   public boolean isForDisplay(String[] itemPath, String appScope, String lifeScope, boolean defaultStatus)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * displayName and getDisplayName take the same path, but only the second declares MDException;
    * both throw the same exception here.
    */
   public String displayName(String[] itemPath)
   {
      throw new UnsupportedOperationException();
   }

   public String getDisplayName(String[] itemPath) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getValueName(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getAttributeValueName(String[] name)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * This int form ignores defaultType and throws, and the getDataType overload further down,
    * which takes only the path, throws as well, so neither gives a default.
    */
   public int getDataType(String[] itemPath, int defaultType)
   {
      throw new UnsupportedOperationException();
   }

   public int getDataWidth(String[] itemPath)
   {
      throw new UnsupportedOperationException();
   }

   public int getWidth(String[] itemPath) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   /**
    * The syntax queries, which return an Object, a String, an enum array or a defined syntax, are
    * four separate overrides with no shared code behind them.
    */
   public Object getDataSyntax(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getSyntax(String[] path)
   {
      throw new UnsupportedOperationException();
   }

   public String[] getEnumSyntax(String[] path)
   {
      throw new UnsupportedOperationException();
   }

   public String getDefinedSyntax(String[] path)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * checkIndex declares ParseException and checkTableIndex declares MDException. Each comes with
    * and without a jar file name, making four overrides that all throw here.
    */
   public void checkIndex(String[] tablePath, String[] index) throws ParseException
   {
      throw new UnsupportedOperationException();
   }

   public void checkIndex(String[] tablePath, String[] index, String jarFileName) throws ParseException
   {
      throw new UnsupportedOperationException();
   }

   public void checkTableIndex(String[] tablePath, String[] index) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public void checkTableIndex(String[] tablePath, String[] index, String jarFileName) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Of the three checkSyntax overloads, two return nothing and report through MDException, while
    * the path-only one returns an MDOInterface.CmdReplyIf; all three throw here.
    */
   public void checkSyntax(String[] name, String value, String jarFileName) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public void checkSyntax(String[] name, String value) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public MDOInterface.CmdReplyIf checkSyntax(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   /**
    * The name listings for commands, tables and attributes each come with and without a path
    * argument, and the two forms are separate overrides.
    */
   public String[] getCommandNames() throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String[] getCommandNames(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String[] getTableNames(String[] args) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String[] getTableNames() throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String[] getAttributeNames(String[] args) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String[] getAttributeNames() throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String[] getArguments(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public boolean isArgKeyword(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getDescription(String[] args)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * The three verb lookups, for config, no and show, take the same path array, and each throws
    * until overridden.
    */
   public String getVerbConfig(String[] args) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getVerbNo(String[] args) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getVerbShow(String[] args) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   /**
    * For mode, filter tag, filter set, action, timeout, escape commands and topic, the
    * single-argument form declares MDException and the form with cmdMode does not; getAlias pairs
    * with an expandArg form instead.
    */
   public String getMode(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getMode(String[] name, boolean cmdMode)
   {
      throw new UnsupportedOperationException();
   }

   public String getAlias(String[] name)
   {
      throw new UnsupportedOperationException();
   }

   public String getAlias(String[] name, boolean expandArg)
   {
      throw new UnsupportedOperationException();
   }

   public String getConfigAlias(String[] path)
   {
      throw new UnsupportedOperationException();
   }

   public String getFilterTag(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getFilterTag(String[] name, boolean cmdMode)
   {
      throw new UnsupportedOperationException();
   }

   public String getFilterSet(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getFilterSet(String[] name, boolean cmdMode)
   {
      throw new UnsupportedOperationException();
   }

   public String getAction(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getAction(String[] name, boolean cmdMode)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Unlike its neighbours, the one-argument getIdType declares no checked exception.
    */
   public String getIdType(String[] name)
   {
      throw new UnsupportedOperationException();
   }

   public String getIdType(String[] name, boolean cmdMode)
   {
      throw new UnsupportedOperationException();
   }

   public String getTimeout(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getTimeout(String[] name, boolean cmdMode)
   {
      throw new UnsupportedOperationException();
   }

   public boolean needsConfirmation(String[] name)
   {
      throw new UnsupportedOperationException();
   }

   public String getEscapeCommands(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getEscapeCommands(String[] name, boolean cmdMode)
   {
      throw new UnsupportedOperationException();
   }

   public String getTopic(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getTopic(String[] name, boolean cmdMode)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * isHidden declares MDException, while the ui and isFor checks after it, up to
    * isAttributeValueRequired, declare none.
    */
   public boolean isHidden(String[] node) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public boolean uiVisibleByAppScope(String[] name, String scope)
   {
      throw new UnsupportedOperationException();
   }

   public boolean uiVisibleByLifeScope(String[] name, String scope)
   {
      throw new UnsupportedOperationException();
   }

   public boolean uiWritable(String[] node)
   {
      throw new UnsupportedOperationException();
   }

   public boolean uiNoDelete(String[] node)
   {
      throw new UnsupportedOperationException();
   }

   public boolean uiNoAdd(String[] node)
   {
      throw new UnsupportedOperationException();
   }

   public boolean isForConfig(String[] itemPath)
   {
      throw new UnsupportedOperationException();
   }

   public boolean isForDelete(String[] itemPath)
   {
      throw new UnsupportedOperationException();
   }

   public boolean allowAddition(String[] tablePath)
   {
      throw new UnsupportedOperationException();
   }

   public boolean isForHelp(String[] itemPath, String lifeScope, boolean configHelp)
   {
      throw new UnsupportedOperationException();
   }

   public boolean isMandatory(String[] node)
   {
      throw new UnsupportedOperationException();
   }

   public boolean isAttributeValueRequired(String[] attrPath)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * getDefaultValue and getTagValue give no null or empty default; they throw, so a caller that
    * needs a fallback must catch UnsupportedOperationException or use a subclass that overrides
    * them.
    */
   public String getDefaultValue(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String[] getTagValue(String[] name, String tag) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getComparator(String[] node) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getFormatter(String[] node) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getTransactionType(String[] node) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public boolean isVirtual(String[] node)
   {
      throw new UnsupportedOperationException();
   }

   public String[] getIndexList(String[] args) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public int getIndexListSize(String[] args)
   {
      throw new UnsupportedOperationException();
   }

   public String getDataType(String[] name) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   public String getElementType(String[] args) throws MDException
   {
      throw new UnsupportedOperationException();
   }

   /**
    * isTable and isAttribute do not fall back to false for an unknown path; they throw like the
    * rest.
    */
   public boolean isTable(String[] name)
   {
      throw new UnsupportedOperationException();
   }

   public boolean isAttribute(String[] name)
   {
      throw new UnsupportedOperationException();
   }

   public String getParser()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Unlike MDBase.print and MDCommand.print, this print writes nothing and throws.
    */
   public void print()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Declares Exception but throws without touching the key or the given data table, so no table
    * is returned.
    */
   public ConfigDataTableIf initDataTable(String[] key, ConfigDataTableIf dt1) throws Exception
   {
      throw new UnsupportedOperationException();
   }
}
