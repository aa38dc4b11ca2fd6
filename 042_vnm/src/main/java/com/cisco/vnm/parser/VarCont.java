package com.cisco.vnm.parser;

import java.util.HashMap;

public class VarCont extends HashMap
  {
  /**
   * Returns the name between the first '<' and the last '>' of arg, or null when there is none.
   */
  public String link (String arg, boolean tryCreate)
    {
    // create name from input, return null if invalid or not-present
    String name = varName (arg);
    if (name != null)
      {
      Object lnk = get (name);
      // A missing name becomes a new Typeless Variable only if tryCreate is set; otherwise the
      // result is null.
      if (lnk == null)
        {
        if (tryCreate)
          put (name, new Variable (name));
        else
          return null;
        }
      }
    return name;
    }

  private String varName (String in)
    {
    int a = in.indexOf ('<');
    int b = in.lastIndexOf ('>');
    // When '>' comes before '<', there is no name.
    if (a == -1 || b == -1 || b < a)
       return null;
    else
       return in.substring (a+1, b);
    }
  }
