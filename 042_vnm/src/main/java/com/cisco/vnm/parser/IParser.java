package com.cisco.vnm.parser;

import java.io.StreamTokenizer;
import java.util.HashMap;

/** IParser - interface to pluggable parser. One input line - one command
 */
public interface IParser
{
  // possible statuses
  public static final int NOT_INITIALIZED = 0;
  /**
   * Status codes returned by parse.
   */
  public static final int INITIALIZED = 1;
  public static final int EMPTY_INPUT = 2;
  public static final int SUCCESS = 3;
  public static final int FAILED = 4;
 
  public void setVars(VarCont hyps);
  public VarCont getVars();
  
  /**
   * Parses one input line and returns one of the status codes above.
   */
  public int parse(String inputStr, int inpLineOfs, HashMap varMap, String ityp,
                   StreamTokenizer st, int delta, boolean binary);
  
} // IParser
