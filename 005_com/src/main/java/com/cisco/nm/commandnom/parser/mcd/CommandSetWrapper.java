/*
 * Presents one side of a CommandSet as a single Command so it can stand in a command list. The add
 * side writes the set's created ids and then its added ids, and the remove side writes its removed
 * ids. It takes its parse details from an existing command and hands both text and XML output to
 * the set's internal methods.
 */
package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.bp.parser.engine.information.ParseMatch;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomLineRule;
import com.cisco.nm.nom.parser.mcd.ConfigLines;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CommandSetWrapper extends Command
{
   private boolean add;
   private CommandSet commandSet;
   
   /**
    * Builds a wrapper from every field of otherCommand, including its argument list, so the set's
    * output methods find the range argument at the same last position.
    */
   public static CommandSetWrapper create(boolean add, CommandSet commandSet, Command otherCommand)
   {
      CommandSetWrapper set = new CommandSetWrapper(add, commandSet, otherCommand.getLineRule(),
            otherCommand.getNormalCommandIndex(), otherCommand.getNegateCommandIndex(), otherCommand.getLineString(), otherCommand.getCommandTags(), otherCommand.getParseMatch(),
            otherCommand.getNegate(), otherCommand.getForceDeploy(), otherCommand.getConfigParsed(), otherCommand.getArguments());
      return set;
   }
   
   public CommandSetWrapper(boolean add, CommandSet commandSet, CommandNomLineRule lineRule, int normalCommandIndex, int negateCommandIndex,
         String lineString, Map<String, String> commandTags, ParseMatch parseMatch, boolean negate, boolean forceDeploy, boolean configParsed,
         List<CommandArgument> arguments)
   {
      // A remove wrapper is always passed to Command as negated, whatever the copied negate flag
      // was; an add wrapper keeps that flag.
      super(lineRule, normalCommandIndex, negateCommandIndex, lineString, commandTags, parseMatch, negate || !add, forceDeploy, configParsed,
            arguments);
      this.commandSet = commandSet;
      this.add = add;
   }

   @Override
   public CommandSet getCommandSet()
   {
      return commandSet;
   }
   
   public boolean getAdd()
   {
      return add;
   }

   @Override
   public void createXml(Document document, Node currentElement)
   {
      // Output order matters here: the create command and created ids are written before added
      // ids.
      if (add)
      {
         commandSet.createXmlInternal(document, currentElement, CommandSet.Type.Created);
         commandSet.createXmlInternal(document, currentElement, CommandSet.Type.Add);
      } else
      {
         commandSet.createXmlInternal(document, currentElement, CommandSet.Type.Remove);
      }

   }

   @Override
   public void createString(ConfigLines result, int indent)
   {
      // Mirrors createXml for text lines, in the same order.
      if (add)
      {
         commandSet.createStringInternal(result, indent, CommandSet.Type.Created);
         commandSet.createStringInternal(result, indent, CommandSet.Type.Add);
      } else
      {
         commandSet.createStringInternal(result, indent, CommandSet.Type.Remove);
      }
   }
   
   @Override
   public String toString()
   {
       return "<CommandSetWrapper" + (add ? "Add" : "Remove") + ">";
   }
}
