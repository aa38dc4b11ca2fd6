/*
 * Carries a key string and an input string, plus an optional Parser reference.
 */
package com.cisco.vnm.parser;

public class Transit extends XmlOpaque
  {
  public String nkey;
  public String input;
  private Parser parser = null;

  public void setParser (Parser p)
    {
    parser = p;
    }

  public Parser getParser ()
    {
    return parser;
    }

  }
