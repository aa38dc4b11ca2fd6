/*
 * Declares the operations of a parser driver: parsing a file or a data string into an IOScommand
 * tree, loading a setup file, and reporting timing, a count and collected results.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;

public interface IParserDriver
{
  public IOScommand parseFile(String inpfile, String logfile, String excfile) throws Exception;
  public IOScommand parseData(String data, String sourcename) throws Exception;
  public void setSetupFile(String f, boolean append) throws Exception;
  
  public long getTimeDelta();
  public int getCommandCount();

  public CommandParser getParser();
  
  public HashMap getUnsupported();
  
}
