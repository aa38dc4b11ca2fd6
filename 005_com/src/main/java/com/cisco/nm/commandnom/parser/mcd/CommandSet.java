/*
 * Tracks numeric ids taken from the last argument of commands, storing each id with the Command
 * that introduced it in four sorted maps: created, added, replaced and removed. createSet clears
 * all state and seeds the created map. addToSet and removeFromSet then move ids between the maps.
 * Created ids are cleared only by createSet or overwritten state, not by a later call order. For
 * output, createStringInternal and createXmlInternal walk one map in id order and merge
 * neighbouring ids that share a Command into one range, written back into that Command before it
 * renders itself.
 */
package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.util.IdRangeHelper;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CommandSet
{
   /**
    * Each map is keyed by id and kept in ascending order by TreeMap, which the output methods rely
    * on to emit ids in order and group neighbours; the value is the Command whose last argument
    * named that id.
    */
   private Map<Integer, Command> commandMapCreated = new TreeMap<Integer, Command>();
   private Map<Integer, Command> commandMapAdded = new TreeMap<Integer, Command>();
   private Map<Integer, Command> commandMapReplaced = new TreeMap<Integer, Command>();
   private Map<Integer, Command> commandMapRemoved = new TreeMap<Integer, Command>();

   /**
    * Set by createSet when the last argument cannot be parsed as an id range; it is then written
    * out unchanged before the created ids.
    */
   private Command emptyCreateCommand;

   private CommandSetWrapper commandSetAdd;
   private CommandSetWrapper commandSetRemove;

   public CommandSetWrapper getCommandSetAdd()
   {
      return commandSetAdd;
   }

   public void setCommandSetAdd(CommandSetWrapper commandSetAdd)
   {
      this.commandSetAdd = commandSetAdd;
   }

   public CommandSetWrapper getCommandSetRemove()
   {
      return commandSetRemove;
   }

   public void setCommandSetRemove(CommandSetWrapper commandSetRemove)
   {
      this.commandSetRemove = commandSetRemove;
   }

   public Map<Integer, Command> getCommandMapCreated()
   {
      return commandMapCreated;
   }

   public Map<Integer, Command> getCommandMapAdded()
   {
      return commandMapAdded;
   }

   public Map<Integer, Command> getCommandMapReplaced()
   {
      return commandMapReplaced;
   }

   public Map<Integer, Command> getCommandMapRemoved()
   {
      return commandMapRemoved;
   }

   public Command getEmptyCreateCommand()
   {
      return emptyCreateCommand;
   }

   /**
    * Starts the set afresh: every map is cleared, and each id parsed from the command's last
    * argument maps to that command in the created map. For example, an argument that parses to ids
    * 10, 11 and 12 yields three created entries, all pointing at newCommand.
    */
   public void createSet(boolean configParsingMode, Command newCommand)
   {
      commandMapAdded.clear();
      commandMapRemoved.clear();
      commandMapCreated.clear();
      commandMapReplaced.clear();
      emptyCreateCommand = null;

      // A command with no arguments leaves all maps empty and emptyCreateCommand null.
      if (newCommand.getArguments().isEmpty())
      {
         return;
      }
      // Only the last argument carries the id range; earlier arguments play no part here.
      CommandArgument argument = newCommand.getArguments().get(newCommand.getArguments().size() - 1);
      TreeSet<Integer> idSet = new TreeSet<Integer>();
      try {
          emptyCreateCommand = null;
         IdRangeHelper.populateRangeSet(idSet, argument.toString(), IdRangeHelper.Operation.ADD);
      } catch (Throwable th) {
          emptyCreateCommand = newCommand;
      }
      for (Integer id: idSet)
      {
         commandMapCreated.put(id, newCommand);
      }
   }

   /**
    * Puts each id in the added map under newCommand and drops it from the created, replaced and
    * removed maps, so the latest add decides the id's state. A parse failure is ignored, and the
    * loop uses whatever idSet holds.
    */
   public void addToSet(boolean configParsingMode, Command newCommand)
   {
      if (newCommand.getArguments().isEmpty())
      {
         return;
      }
      CommandArgument argument = newCommand.getArguments().get(newCommand.getArguments().size() - 1);
      TreeSet<Integer> idSet = new TreeSet<Integer>();
      try
      {
         IdRangeHelper.populateRangeSet(idSet, argument.toString(), IdRangeHelper.Operation.ADD);
      }
      catch (Throwable th)
      {
      }
      for (Integer id: idSet)
      {
         commandMapAdded.put(id, newCommand);
         commandMapRemoved.remove(id);
         commandMapCreated.remove(id);
         commandMapReplaced.remove(id);
      }
   }
   
   /**
    * Marks each id as removed under newCommand. An id found in the added map moves to the replaced
    * map, keeping the command that added it, while a created id is just dropped. Example: add 5
    * with A, then remove 5 with B, leaves added without 5, replaced with 5 to A, and removed with
    * 5 to B.
    */
   public void removeFromSet(boolean configParsingMode, Command newCommand)
   {
      if (newCommand.getArguments().isEmpty())
      {
         return;
      }
      CommandArgument argument = newCommand.getArguments().get(newCommand.getArguments().size() - 1);
      TreeSet<Integer> idSet = new TreeSet<Integer>();
      try
      {
         IdRangeHelper.populateRangeSet(idSet, argument.toString(), IdRangeHelper.Operation.ADD);
      }
      catch (Throwable th)
      {
      }
      for (Integer id: idSet)
      {
         Command addedCommand = commandMapAdded.remove(id);
         if (addedCommand != null)
         {
            commandMapReplaced.put(id, addedCommand);
         }
         commandMapCreated.remove(id);
         commandMapRemoved.put(id, newCommand);
      }
   }

   /**
    * Selects which map the two output methods walk.
    */
   enum Type { Add, Remove, Created };
   
   /**
    * Writes one config line per run of consecutive ids that share the same Command instance,
    * compared by identity. Example: a map of 1 to A, 2 to A, 3 to B and 5 to A gives A with {1,2},
    * then B with {3}, then A again with {5}. So A is written twice, its line string rewritten each
    * time.
    */
   void createStringInternal(ConfigLines result, int indent, Type type)
   {
      Map<Integer, Command> commandMap = null;
      switch (type)
      {
      case Add:
         commandMap = commandMapAdded;
         break;
      case Remove:
         commandMap = commandMapRemoved;
         break;
      case Created:
         // The unparsed create command goes out before any id lines.
         if (emptyCreateCommand != null)
         {
            emptyCreateCommand.createString(result, indent);
         }
         commandMap = commandMapCreated;
         break;
      }
      
      Command currentCommand = null;
      TreeSet<Integer> currentSet = new TreeSet<Integer>();
      for (Map.Entry<Integer, Command> entry : commandMap.entrySet())
      {
         // A different Command closes the current run, so its range is flushed before a new run
         // starts.
         if (currentCommand == null || (entry.getValue() != currentCommand))
         {
            if (currentCommand != null)
            {
               String trimedLine = currentCommand.getLineString().trim();
               // Keeps everything before the last space of the trimmed line and swaps the final
               // token for the run's range. The line must contain a space; otherwise lastIndexOf
               // gives -1 and substring throws.
               String lineString = trimedLine.substring(0, trimedLine.lastIndexOf(' ')) + " " + IdRangeHelper.generateRangeString(currentSet);
               // This changes the shared Command, which keeps the last range written into it.
               currentCommand.setLineString(lineString);
               currentCommand.createString(result, indent);
            }
            currentCommand = entry.getValue();
            currentSet.clear();
         }
         currentSet.add(entry.getKey());
      }
      // Flushes the final run, which the loop leaves pending.
      if (currentCommand != null)
      {
         String trimedLine = currentCommand.getLineString().trim();
         String lineString = trimedLine.substring(0, trimedLine.lastIndexOf(' ')) + " " + IdRangeHelper.generateRangeString(currentSet);
         currentCommand.setLineString(lineString);
         currentCommand.createString(result, indent);
      }
   }

   /**
    * Uses the same run grouping as createStringInternal, but writes each range into the command's
    * last argument instead of its line string.
    */
   void createXmlInternal(Document document, Node currentElement, Type type)
   {
      Map<Integer, Command> commandMap = null;
      switch (type)
      {
      case Add:
         commandMap = commandMapAdded;
         break;
      case Remove:
         commandMap = commandMapRemoved;
         break;
      case Created:
         if (emptyCreateCommand != null)
         {
            emptyCreateCommand.createXml(document, currentElement);
         }
         commandMap = commandMapCreated;
         break;
      }

      Command currentCommand = null;
      TreeSet<Integer> currentSet = new TreeSet<Integer>();
      for (Map.Entry<Integer, Command> entry : commandMap.entrySet())
      {
         if (currentCommand == null || (entry.getValue() != currentCommand))
         {
            if (currentCommand != null)
            {
               // The last argument must be a CommandStringArgument or the cast throws; setting it
               // changes the shared Command.
               CommandStringArgument argument = (CommandStringArgument)currentCommand.getArguments().get(currentCommand.getArguments().size() - 1);
               argument.setString(IdRangeHelper.generateRangeString(currentSet));
               currentCommand.createXml(document, currentElement);
            }
            currentCommand = entry.getValue();
            currentSet.clear();
         }
         currentSet.add(entry.getKey());
      }
      if (currentCommand != null)
      {
         CommandStringArgument argument = (CommandStringArgument)currentCommand.getArguments().get(currentCommand.getArguments().size() - 1);
         argument.setString(IdRangeHelper.generateRangeString(currentSet));
         currentCommand.createXml(document, currentElement);
      }
   }
}
