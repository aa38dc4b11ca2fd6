/*
 * Rejects a name whose first character is not '$' by throwing ParseException code 11, and an empty
 * name fails earlier in charAt.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

public class VariableNameValidator {
   public static final String _id = "$Header$";
 
   public VariableNameValidator(String name)
      throws ParseException
   {
      // Validate the name.
      if (name.charAt(0) != '$') {
         throw new ParseException(
            11,
            "Variable name must start with '$'");
      }
   }
 }
