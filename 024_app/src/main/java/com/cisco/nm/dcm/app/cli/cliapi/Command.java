package com.cisco.nm.dcm.app.cli.cliapi;

import com.cisco.nm.dcm.cs.framework.appbase.CommandIf;
import com.cisco.nm.dcm.cs.platform.util.Utils;

/**
 * A parsed command line split into leading keys and trailing arguments, plus the mode, zoom, tag
 * and qualifier settings that command handling attaches to it.
 */
public class Command
   implements CommandIf
{
   public static final String _id = "$Header:Command.java, 33, 3/25/2003 7:10:09 PM, Alex Sample$ ";
 
   public static final char COMMENT = '!';
   public static final char ESCAPE  = '\\';     // escape character
   public static final char QUOTE   = '\"';     // character marking beginning of a quoted command
   public static String PROMPT_CONFIRM = "Are you sure? (y,n) ";

   // qualifier separator.
   protected static final String QUALIFIER_SEPARATOR = "/";

   protected String[] keys = null;              // command keys.
   protected String[] arguments = null;         // command arguments.
   protected String[] origArguments = null;     // original arguments.
   protected boolean  local = false;            // local vs. absolute name or ID.
   protected int targetContextIndex = -1; // index of name of context being zoomed to
   protected int targetObjectIndex = -1;  // index of name of object being zoomed to
   protected int  modeIndex = -1;               // index of name of first mode.
   protected String mode = null;                // mode name desired.
   protected boolean exitMode = false;            // exit mode or not.
   protected boolean checkRequired = false;     // for context zoom to check if context exists or not.
   protected boolean cfmRequired = false;       // confirmation required flag.
   protected String cfmMessage = PROMPT_CONFIRM;     // confirmation message.
   protected boolean rootPasswordRequired = false; // root password required flag.
   protected boolean retainPreviousTags = true;      // retain previous filter tags, from old mode (if any).
   protected boolean revertToPreviousTags = false; // revert to previous filter tags, from pushtag stack.
   protected String[] newAllowableTags = null;       // new filter tags, from new mode (if not null).
   protected String[] tags    = null;       // tags for new mode.
   protected String[] permissions = null;       // permissions for new mode.
   protected String zoomContext = null;         // name of context reverting to, when zoom to another mode.
   protected int newQualifierEnd = -1;          // end of a new qualifier set, i.e. start again from the root.
   protected int appendQualifierEnd = -1;       // end of a qualifier to append to existing, other than from the root.
   protected String[] escapeCommand = null;     // escape command, to be sent to the third party application or device.
   protected String newPrompt = null;           // new system prompt.
   protected String timeout = null;             // timeout period for non-command inputs.

   public Command()
   {
      keys = new String[0];
      arguments = new String[0];
   }

   /**
    *    <pre>
    *       Initialize this command.
    *    </pre>
    *
    *    @param commandLine is all the tokens of the command.
    *
    *    @param numKeys is the number of command keys.
    */
   public Command(String[] commandLine, int numKeys)
   {
      // Set command.
      setCommand(commandLine, numKeys, true);
   }

   /**
    *    <pre>
    *       Initialize this command.
    *    </pre>
    *
    *    @param commandLine is all the tokens of the command.
    *
    *    @param numKeys is the number of command keys.
    */
   public void setCommand(String[] commandLine, int numKeys)
   {
      // Set command.
      setCommand(commandLine, numKeys, true);
   }

   /**
    *    <pre>
    *       Initialize this command.
    *    </pre>
    *
    *    @param commandLine is all the tokens of the command.
    *
    *    @param numKeys is the number of command keys.
    *
    *    @param origFlag if true, set original arguments in addition to others.
    */
   public void setCommand(String[] commandLine, int numKeys, boolean
      origFlag)
   {
      // Copy initial values.
      keys = new String[numKeys];
      for (int ii=0; ii<numKeys; ii++)
         keys[ii] = commandLine[ii];

      // Get arguments.
      arguments = new String[commandLine.length - numKeys];
      // Needs numKeys no greater than commandLine.length; otherwise the array size is negative and
      // creation throws.
      for (int ii=numKeys; ii<commandLine.length; ii++)
         arguments[ii - numKeys] = commandLine[ii];

      // Set original arguments.
      if (origFlag || origArguments == null) {
         origArguments = new String[arguments.length];
         // The copy is taken before quotes are stripped below, so the originals keep their quotes.
         System.arraycopy(arguments, 0, origArguments, 0, arguments.length);
      }

      // Set other values.
      local = false;
      // Every per-command setting goes back to its default, except timeout, which is not reset
      // here.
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

      // Strip the arguments for quotes if any.
      for (int ii = 0; ii < arguments.length; ii ++) {
         // The stripping comes last so that origArguments above still holds the quoted text.
         arguments[ii] = Utils.stripQuotes(arguments[ii]);
      }
   }

   /**
    *    <pre>
    *       Copy another command to this command.
    *    </pre>
    *
    *    @param otherCommand is the other command to be copied from.
    */
   public void copy(CommandIf otherCommand)
   {
      // Cast as my type.
      Command other = (Command)otherCommand;

      // Copy values from other.
      setCommand(other.getCommandLine(), other.getCommandKeys().length,
                 true);
      arguments = other.arguments.clone();
      if (other.origArguments != null)
         origArguments = other.origArguments.clone();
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
      // newAllowableTags is shared with the other command; tags, permissions and escapeCommand get
      // copies.
      newAllowableTags = other.newAllowableTags;
      // When the other's array is null, this command keeps its own value from setCommand, which
      // resets it to null.
      if (other.tags != null)
      {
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
    *    <pre>
    *       Return the command.
    *    </pre>
    *
    *    @return the command string, including all keys.
    */
   public String getCommand()
   {
      // Build the command.
      StringBuffer theCommand = new StringBuffer("");
      for (int ii=0; ii<keys.length; ii++) {
         if (ii > 0)
            theCommand.append(" ");
         theCommand.append(keys[ii]);
      }

      return theCommand.toString();
   }

   /**
    *    <pre>
    *       Return the command keys.
    *    </pre>
    *
    *    @return the command keys as a string array, in order.
    */
   public String[] getCommandKeys()
   {
      return keys;
   }

   /**
    *    <pre>
    *       Return the number of arguments.
    *    </pre>
    *
    *    @return the number of arguments.
    */
   public int getNumArguments()
   {
      return arguments.length;
   }

   /**
    *    <pre>
    *       Return the joined command argument (may be multiple words).
    *    </pre>
    *
    *    @return the command argument as a string.
    */
   public String getArgument()
   {
      // Return the argument.
      return getArgument(false);
   }

   /**
    *    <pre>
    *       Return the joined command argument (may be multiple words).
    *    </pre>
    *
    *    @param orig if true, return original arguments, otherwise not.
    *
    *    @return the command argument as a string.
    */
   public String getArgument(boolean orig)
   {
      // Build the argument string.
      StringBuffer theArgument = new StringBuffer("");
      if (orig) {
         for (int ii=0; ii<origArguments.length; ii++) {
            if (ii > 0)
               theArgument.append(" ");
            theArgument.append(origArguments[ii]);
         }
      } else {
         for (int ii=0; ii<arguments.length; ii++) {
            if (ii > 0)
               theArgument.append(" ");
            theArgument.append(arguments[ii]);
         }
      }

      return theArgument.toString();
   }

   /**
    *    <pre>
    *       Return one of arguments.
    *    </pre>
    *
    *    @param index is the index of the desired argument.
    *
    *    @return the desired command argument.
    */
   public String getArgument(int index)
   {
      return getArgument(index, false);
   }

   /**
    *    <pre>
    *       Return one of arguments.
    *    </pre>
    *
    *    @param index is the index of the desired argument.
    *
    *    @param orig if true, return original argument, otherwise not.
    *
    *    @return the desired command argument.
    */
   public String getArgument(int index, boolean orig)
   {
      // Return the argument.
      if (orig)
         return origArguments[index];
      else
         return arguments[index];
   }

   /**
    *    <pre>
    *       Return one of command line arguments by multiple words.
    *    </pre>
    *
    *    @return the desired command line argument as string array (begin with command keys).
    */
   public String[] getCommandLineArgument(int index)
   {
      // Build the command line argument.
      String[] theLine = new String[keys.length + index + 1];
      for (int ii=0; ii<keys.length; ii++) {
         theLine[ii] = keys[ii];
      }
      // index is inclusive: index 1 with keys {"show"} gives {"show", arg0, arg1}.
      for (int ii=0; ii<=index; ii++) {
         theLine[keys.length + ii] = arguments[ii];
      }

      return theLine;
   }

   /**
    *    <pre>
    *       Return arguments.
    *    </pre>
    *
    *    @return the command arguments as a string array.
    */
   public String[] getArguments()
   {
      // Return arguments.
      if (arguments.length == 0)
         return null;
      return arguments;
   }

   /**
    *    <pre>
    *       Return the command line arguments as a string array.
    *    </pre>
    *
    *    @return command line arguments.
    */
   public String[] getCommandLine()
   {
      String[] theLine = new String[keys.length + arguments.length];

      // Copy command keys and arguments.
      for (int ii=0; ii<keys.length; ii++)
         theLine[ii] = keys[ii];
      for (int ii=0; ii<arguments.length; ii++)
         theLine[ii+keys.length] = arguments[ii];

      return theLine;
   }

   /**
    *    <pre>
    *       Return the tokens as a string array.
    *    </pre>
    *
    *    @return tokens.
    */
   public String[] getTokens()
   {
      String[] theTokens = new String[keys.length + arguments.length];

      // Copy command keys and arguments.
      for (int ii=0; ii<keys.length; ii++)
         theTokens[ii] = keys[ii];
      for (int ii=0; ii<arguments.length; ii++)
         theTokens[ii+keys.length] = arguments[ii];

      return theTokens;
   }

   /**
    *    <pre>
    *       Return a token.
    *    </pre>
    *
    *    @return a token.
    */
   public String getToken(int index)
   {
      return getToken(index, false);
   }
   /**
    *    <pre>
    *       Return a token.
    *    </pre>
    *
    *    @return a token.
    */
   public String getToken(int index, boolean orig)
   {
      // Indexes below keys.length address keys; the rest are shifted into the argument array.
      if (index < keys.length)
         return keys[index];
      else {
         if (orig)
            return origArguments[index - keys.length];
         else
            return arguments[index - keys.length];
      }
   }

   /**
    *    <pre>
    *       Replace one of the command arguments.
    *    </pre>
    *
    *    @param index is the index of the desired argument.
    *
    *    @param value is the new argument value.
    */
   public void replaceArgument(int index, String value)
   {
      // Replace the command argument.
      if (index >= arguments.length)
         throw new IllegalArgumentException(
            "Invalid argument index: " + index);
      arguments[index] = value;
   }

   /**
    *    <pre>
    *       Add a new argument at the specific position.
    *    </pre>
    *
    *    @param position is the argument position in the entire argument
    *    line (including context name).
    *
    *    @param argValue is the argument value.
    */
   public void addArgument(int position, String argValue)
   {
      // Add the argument value at the argument position.
      // Reset the arguments.
      String[] oldArgs = arguments;
      arguments = new String[oldArgs.length+1];
      // position must be 0 to arguments.length inclusive. With arguments {a,b} and position 1 the
      // result is {a,x,b}.
      if (position > 0)
         System.arraycopy(oldArgs, 0, arguments, 0, position);
      arguments[position] = argValue;
      if (oldArgs.length > position)
         System.arraycopy(oldArgs, position, arguments, position+1,
                          oldArgs.length-position);
   }

   /**
    *    <pre>
    *       Append a new argument to the end of arguments.
    *    </pre>
    *
    *    @param argValue is the argument value.
    */
   public void addArgument(String argValue)
   {
      // Append the argument value to the argument list.
      // Reset the arguments.
      String[] oldArgs = arguments;
      arguments = new String[oldArgs.length+1];
      System.arraycopy(oldArgs, 0, arguments, 0, oldArgs.length);
      arguments[arguments.length-1] = argValue;
   }

   /**
    *    <pre>
    *       Remove one of the arguments from the command line.
    *    </pre>
    *
    *    @param argIndex is the index of the desired argument.
    */
   public void removeArgument(int argIndex)
   {
      // Remove one of the command arguments.
      String[] oldArgs = arguments;
      // Throws NegativeArraySizeException when there are no arguments.
      arguments = new String[oldArgs.length - 1];
      if (argIndex > 0)
         System.arraycopy(oldArgs, 0, arguments, 0, argIndex);
      System.arraycopy(oldArgs, argIndex + 1, arguments, argIndex,
                       oldArgs.length - argIndex- 1);
   }

   /**
    *    <pre>
    *       Return the local name or ID flag.
    *    </pre>
    *
    *    @return local flag.
    */
   public boolean isLocal()
   {
      return local;
   }
   /**
    *    <pre>
    *       Set the local name or ID flag.
    *    </pre>
    *
    *    @param flag is the new local flag.
    */
   public void setLocal(boolean flag)
   {
      local = flag;
   }

   /**
    *    <pre>
    *       Return target objectchanged flag.
    *    </pre>
    *
    *    @return target object changed flag.
    */
   public boolean isTargetObjectChanged()
   {
       // Driven by targetContextIndex, not targetObjectIndex; any index of 0 or more counts as
       // changed.
       return targetContextIndex > -1;
   }

   /**
    *    <pre>
    *       Return the object name index.
    *    </pre>
    *
    *    @return object name index.
    */
   public int getTargetObjectIndex()
   {
      return targetObjectIndex;
   }
   /**
    *    <pre>
    *       Set the target context index.
    *    </pre>
    *
    *    @param index is the new context index.
    */
   public void setTargetContextIndex(int index)
   {
      targetContextIndex = index;
   }
   public int getTargetContextIndex()
   {
      return targetContextIndex;
   }

   /**
    *    <pre>
    *       Set the object name index.
    *    </pre>
    *
    *    @param index is the new target index.
    */
   public void setTargetObjectIndex(int index)
   {
      targetObjectIndex = index;
   }

   /**
    *    <pre>
    *       Return the mode index.
    *    </pre>
    *
    *    @return mode index.
    */
   public int getModeIndex()
   {
      return modeIndex;
   }
   /**
    *    <pre>
    *       Set the mode index.
    *    </pre>
    *
    *    @param index is the new mode index.
    */
   public void setModeIndex(int index)
   {
      modeIndex = index;
   }

   /**
    *    <pre>
    *       Return the mode.
    *    </pre>
    *
    *    @return mode string.
    */
   public String getMode()
   {
      return this.mode;
   }
   /**
    *    <pre>
    *       Set a mode.
    *    </pre>
    *
    *    @param modeString is the mode string.
    */
   public void setMode(String modeString)
   {
      this.mode = modeString;
   }

   /**
    *    <pre>
    *       Return the exit mode flag.
    *    </pre>
    *
    *    @return exit mode or not.
    */
   public boolean getExitMode()
   {
      return exitMode;
   }
   /**
    *    <pre>
    *       Set the exit mode flag.
    *    </pre>
    *
    *    @param flag is the exit mode flag.
    */
   public void setExitMode(boolean flag)
   {
      exitMode = flag;
   }

   /**
    *    <pre>
    *       Return the argument check required flag.
    *    </pre>
    *
    *    @return check required flag.
    */
   public boolean getCheckRequired()
   {
      return checkRequired;
   }
   /**
    *    <pre>
    *       Set the argument check required flag.
    *    </pre>
    *
    *    @param flag is the new check required flag.
    */
   public void setCheckRequired(boolean flag)
   {
      checkRequired = flag;
   }

   /**
    *    <pre>
    *       Return the confirmation required flag.
    *    </pre>
    *
    *    @return confirmation required flag.
    */
   public boolean getCfmRequired()
   {
      return cfmRequired;
   }
   /**
    *    <pre>
    *       Set the confirmation required flag.
    *    </pre>
    *
    *    @param flag is the new confirmation required flag.
    */
   public void setCfmRequired(boolean flag)
   {
      cfmRequired = flag;
   }

   /**
    *    <pre>
    *       Return the confirmation message.
    *    </pre>
    *
    *    @return confirmation message if set, else the default confirmation prompt. 
    */
   public String getCfmMessage()
   {
      return cfmMessage;
   }
   /**
    *    <pre>
    *       Set the confirmation message.
    *    </pre>
    *
    *    @param msg is the new confirmation message (null or blank to use the default confirmation prompt).
    */
   public void setCfmMessage(String msg)
   {
      // A whitespace-only message is treated as blank and uses the default confirmation prompt.
      if (msg==null || "".equals(msg.trim()))
         cfmMessage = PROMPT_CONFIRM;
      else
         cfmMessage = msg.trim() + " ";
   }

   /**
    *    <pre>
    *       Return the root password required flag.
    *    </pre>
    *
    *    @return root password required flag.
    */
   public boolean isRootPasswordRequired()
   {
      return rootPasswordRequired;
   }
   /**
    *    <pre>
    *       Set the root password required flag.
    *    </pre>
    *
    *    @param flag is the new root password required flag.
    */
   public void setRootPasswordRequired(boolean flag)
   {
      rootPasswordRequired = flag;
   }

   /**
    *    <pre>
    *       Return the retain previous filter tags flag.
    *    </pre>
    *
    *    @return retain flag.
    */
   public boolean isPreviousTagsRetained()
   {
      return retainPreviousTags;
   }

   /**
    *    <pre>
    *       Return the new filter tags, if any.
    *    </pre>
    *
    *    @return new filter tags flag.
    */
   public String[] getNewAllowableTags()
   {
      return newAllowableTags;
   }
   /**
    *    <pre>
    *       Set the retain existing flag.
    *    </pre>
    *
    *    @param inFlag is the new retain existing ingress filter tags flag (true/false).
    */
   public void setRetainPreviousTags(boolean inFlag)
   {
      retainPreviousTags = inFlag;
   }

   /**
    *    <pre>
    *       Return the revert to previous filter tags flag.
    *    </pre>
    *
    *    @return revert flag.
    */
   public boolean getRevertToPreviousTags()
   {
      return revertToPreviousTags;
   }
   /**
    *    <pre>
    *       Set the revert to previous ingress filter tags flag.
    *    </pre>
    *
    *    @param flag is the new revert to previous ingress filter tags flag (true/false).
    */
   public void setRevertToPreviousTags(boolean flag)
   {
      revertToPreviousTags = flag;
   }

   /**
    *    <pre>
    *       Set the new filter tags if any.
    *    </pre>
    *
    *    @param newTags are the new ingress filter tags, if any, else null.
    */
   public void setNewAllowableTags(String[] newTags)
   {
      newAllowableTags = newTags;
   }
   
   public String[] getTags()
   {
	      return tags;
	   }
	   public void setTags(String[] inTags)
	   {
	      tags = inTags;
	   }
	   
	
   /**
    *    <pre>
    *       Return the permissions field.
    *    </pre>
    *
    *    @return permissions field.
    */
   public String[] getPermissions()
   {
      return permissions;
   }
   public void setPermissions(String[] inPermissions)
   {
      permissions = inPermissions;
   }

   /**
    *    <pre>
    *       Return the context name to return to.
    *    </pre>
    *
    *    @return context name, or null if none.
    */
   public String getZoomContext()
   {
      return zoomContext;
   }
   /**
    *    <pre>
    *       Set the context name to return to.
    *    </pre>
    *
    *    @param name is the context name.
    */
   public void setZoomContext(String name)
   {
      zoomContext = name;
   }

   /**
    *    <pre>
    *       Return the qualifier for a new command line.
    *    </pre>
    *
    *    @return new qualifier.
    */
   public String getNewQualifier()
   {
      // With keys {"cd"}, arguments {a,b,c} and end 2 the result is "cd a/b"; the first argument
      // follows a space and later ones follow '/'.
      if (newQualifierEnd > 0 && getNumArguments() > 0) {
         StringBuffer theStr = new StringBuffer(getCommand());
         theStr.append(" ").append(getArgument(0));
         for (int ii=1; ii<newQualifierEnd; ii++)
            theStr.append("/").append(getArgument(ii));
         return theStr.toString();
      }

      return null;
   }
   /**
    *    <pre>
    *       Set all qualifiers as a new qualifier.
    *    </pre>
    */
   public void setNewQualifier()
   {
      setNewQualifier(getNumArguments());
   }
   /**
    *    <pre>
    *       Set the qualifier that begins a new qualifier.
    *    </pre>
    *
    *    @param endIndex is the index that ends a new qualifier.
    */
   public void setNewQualifier(int endIndex)
   {
      newQualifierEnd = endIndex;
      // Clamped to the argument count so getNewQualifier cannot index past the arguments; a
      // negative value is left as is and produces null.
      if (newQualifierEnd > getNumArguments())
         newQualifierEnd = getNumArguments();
   }

   /**
    *    <pre>
    *       Return the qualifier to append to the end of an existing qualifier.
    *    </pre>
    *
    *    @return qualifier to be appended.
    */
   public String getAppendQualifier()
   {
      // Same as getNewQualifier but without the command keys: arguments {a,b} and end 2 give
      // "a/b".
      if (appendQualifierEnd > 0 && getNumArguments() > 0) {
         StringBuffer theStr = new StringBuffer(getArgument(0));
         for (int ii=1; ii<appendQualifierEnd; ii++)
            theStr.append("/").append(getArgument(ii));
         return theStr.toString();
      }

      return null;
   }
   /**
    *    <pre>
    *       Set all qualifiers as being appended to an existing qualifier.
    *    </pre>
    */
   public void setAppendQualifier()
   {
      setAppendQualifier(getNumArguments());
   }
   /**
    *    <pre>
    *       Set the qualifier that is appended to an existing qualifier.
    *    </pre>
    *
    *    @param endIndex is the index that ends the previous qualifier to be appended to.
    */
   public void setAppendQualifier(int endIndex)
   {
      appendQualifierEnd = endIndex;
      if (appendQualifierEnd > getNumArguments())
         appendQualifierEnd = getNumArguments();
   }

   /**
    *    <pre>
    *       Return the command to be escaped.
    *    </pre>
    *
    *    @return the escape command, if any.
    */
   public String[] getEscapeCommand()
   {
      return escapeCommand;
   }

   /**
    *    <pre>
    *       Set the command to be escaped.
    *    </pre>
    *
    *    @param escape is the escape command, if any.
    */
   public void setEscapeCommand(String[] escape)
   {
      escapeCommand = escape;
   }

   /**
    *    <pre>
    *       Return the new system prompt.
    *    </pre>
    *
    *    @return the new system prompt, if any.
    */
   public String getNewPrompt()
   {
      return newPrompt;
   }

   /**
    *    <pre>
    *       Set the new system prompt.
    *    </pre>
    *
    *    @param prompt is the new system prompt, if any.
    */
   public void setNewPrompt(String prompt)
   {
      newPrompt = prompt;
   }

   /**
    *    <pre>
    *       Return the timeout value in seconds.
    *    </pre>
    *
    *    @return timeout, null if none.
    */
   public String getTimeout()
   {
      return timeout;
   }

   /**
    *    <pre>
    *       Set the timeout value in seconds.
    *    </pre>
    *
    *    @param value is the new timeout value (null if none).
    */
   public void setTimeout(String value)
   {
      timeout = value;
   }

   /**
    *    <pre>
    *       Override toString() method.
    *    </pre>
    *
    *    @return string value.
    */
   public String toString()
   {
      // Build the toString().
      StringBuffer theString = new StringBuffer("keys: ");
      for (int ii=0; ii<keys.length; ii++)
         theString.append(keys[ii]).append(" ");
      theString.append("\nArguments: ");
      for (int ii=0; ii<arguments.length; ii++)
         theString.append(arguments[ii]).append(" ");
      theString.append("\nIs local?: " + local);
      theString.append("\nTarget context index: " + targetContextIndex);
      theString.append("\nTarget object index: " + targetObjectIndex);
      theString.append("\nMode: " + modeIndex  + ", " + mode);
      theString.append("\nExit mode? " + exitMode);
      theString.append("\nArgument check required? " + checkRequired);
      theString.append("\nConfirmation required? " + cfmRequired);
      theString.append("\nRetain filter tags? " + retainPreviousTags);
      if (newAllowableTags != null) {
         theString.append("\nNew tags: (not used anymore)");
         for (int ii=0; ii<newAllowableTags.length; ii++) {
            theString.append(newAllowableTags[ii]).append(" ");
         }
      }
      if (tags != null) {
         theString.append("\nMode Tags: ");
         for (int ii=0; ii<tags.length; ii++) {
            theString.append(tags[ii]).append(" ");
         }
      }
      if (permissions != null) {
         theString.append("\nFilter Tags: ");
         for (int ii=0; ii<permissions.length; ii++) {
            theString.append(permissions[ii]).append(" ");
         }
      }
      theString.append("\nZoom context: " + zoomContext);
      theString.append("\nNew qualifier: " + newQualifierEnd);
      theString.append("\nAppend Qualifier: " + appendQualifierEnd);
      if (escapeCommand != null) {
         theString.append("\nEscape command: ");
         for (int ii=0; ii<escapeCommand.length; ii++)
            theString.append(escapeCommand[ii]).append(" ");
      }
      if (newPrompt != null)
         theString.append("\nNew prompt: " + newPrompt);

      return theString.toString();
   }

   
   /**
    * Returns -1 when keys and arguments match exactly, otherwise the token index of the first
    * difference, where argument positions are offset by keys.length. A null other returns 0.
    */
   public int compare(CommandIf otherCmd)
   {
      int theIndex = -1;
      Command other = (Command)otherCmd;

      // Have other command?
      if (other == null) {
         theIndex = 0;
      }

      // Keys are the same?
      int check = 0;
      if (theIndex == -1) {
         // When other is null, theIndex is already 0, so the other.keys accesses below are skipped
         // by the theIndex checks.
         for  (check = 0; check < keys.length && check < other.keys.length;
          check ++)
   {
            if (! keys[check].equals(other.keys[check]))
   {
               theIndex = check;
               break;
            }
         }
      }

      // Same length?
      if (theIndex == -1 && keys.length != other. keys.length)
         theIndex = check;

      // Arguments are the same?
      if (theIndex == -1) {
         // Arguments are compared only after all keys match, and only stripped arguments count.
         for (check = 0; check < arguments.length &&  check < other.arguments.length;
             check ++)
   {
            if (! arguments[check].equals(other.arguments[check]))
   {
               theIndex = check + keys.length;
               break;
            }
         }
      }

      // Same length?
      if (theIndex == -1 && arguments.length != other.arguments.length)
         theIndex = check + keys.length;

      return theIndex;
   }
   /**
    * Throws ClassCastException for anything that is not a Command. hashCode is not overridden, so
    * equal commands can hash differently.
    */
   public boolean equals(Object otherCommand)
   {
      CommandIf otherCmd = (CommandIf)otherCommand;
      return (compare(otherCmd) == -1);
   }

   /**
    *    <pre>
    *       Add quotes for each argument.
    *    </pre>
    */
   public void quoteArguments()
   {
      for (int ii = 0; ii < arguments.length; ++ ii) {
         // Only arguments with a space are quoted; any quotes already inside are not escaped.
         if (arguments[ii].indexOf(' ') > -1)
            arguments[ii] = "\"" + arguments[ii] + "\"";
      }
   }
}
