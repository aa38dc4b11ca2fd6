/*
 * A command argument holding a plain string value that can be replaced after parsing; CommandSet
 * parses its toString as an id range and writes regrouped ranges back through setString.
 */
package com.cisco.nm.commandnom.parser.mcd;

import com.cisco.nm.bp.parser.engine.information.ParseMatch;

public class CommandStringArgument extends CommandArgument
{
   private String argumentValue;

   public CommandStringArgument(ParseMatch parseMatch, String argumentName, String argumentValue, int pruneNegate)
   {
      super(parseMatch, argumentName, pruneNegate);
      this.argumentValue = argumentValue;
   }

   public void setString(String argumentValue)
   {
      this.argumentValue = argumentValue;
   }
   
   @Override
   public String toString()
   {
      return argumentValue;
   }
   
   /**
    * Equal only when both argument name and value match; any object that is not a
    * CommandStringArgument is never equal.
    */
   @Override
   public boolean equals(Object obj)
   {
      if (!(obj instanceof CommandStringArgument))
      {
         return false;
      }
      CommandStringArgument other = (CommandStringArgument)obj;
      if (other.getArgumentName().equals(this.getArgumentName()) && other.argumentValue.equals(argumentValue))
      {
         return true;
      }
      return false;
   }
}
