/*
 * Reads the file named by args[0], parses it with the fragment named by args[1] under the mapping
 * given in args[2], and prints the number of characters covered. It prints the flat result map
 * when a fourth argument is given, then writes the map as XML next to the input. exportSet walks
 * the map recursively, so nested maps become nested elements.
 */
package com.cisco.vnm.parser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TextParserDriver
  {
  /**
   * Writes each non-map entry as an attribute key='escaped value' and each map value as a child
   * element named pr+"-entry", indented by one more space. For example, {a="1", b={c="2"}} with pr
   * "DataExport" gives "<DataExport a='1' >", then " <DataExport-entry c='2' />", then
   * "</DataExport>". Keys and non-map values must be Strings, or the casts throw.
   */
  protected static synchronized void exportSet (String tab, String pr, Map set, PrintStream out)
    {
    Set _s = set.entrySet ();
    StringBuffer sb = new StringBuffer (tab).append ("<").append (pr).append (" ");
    boolean nested = false;
    synchronized (set)
      {
      // The first pass collects the attributes and notes whether any child map exists, because the
      // opening tag must be complete before any child is printed.
      for (Iterator l = _s.iterator (); l.hasNext ();)
        {
        Map.Entry v = (Map.Entry) l.next ();
        Object value = v.getValue();
        if (value instanceof Map)
          nested = true;
        else
          sb.append ((String) v.getKey()).append ("='").append (XmlOpaque.escapeXml ((String) value)).append ("' ");
        }
      }
    if (nested)
      {
      out.println (sb.append (">"));
      synchronized (set)
        {
        for (Iterator l = _s.iterator (); l.hasNext ();)
          {
          Map.Entry v = (Map.Entry) l.next ();
          Object value = v.getValue();
          if (value instanceof Map)
            exportSet (new StringBuffer (tab).append (" ").toString(), new StringBuffer (pr).append ("-entry").toString(), (Map) value, out);
          }
        }
      out.println (new StringBuffer (tab).append ("</").append (pr).append (">").toString());
      }
    else
      out.println (sb.append ("/>"));
    }
    
  public static void main (String args[])
    {
    try
      {
      // read input
      File iff = new File (args[0]);
      int size = (int) iff.length();
      char[] raw = new char[size];
      FileReader r = new FileReader (iff);
      int l = 0;
      try
        {
        int n;
        // size is the file length in bytes, so l may end below size when several bytes decode to
        // one char.
        while (l < size && (n = r.read (raw, l, size - l)) > 0)
          l += n;
        }
      finally
        {
        r.close ();
        }
      // Drops the last char read; an empty file gives an empty string.
      String in = new String (raw, 0, Math.max (l-1, 0));

      // parser - set context
      ParserSetup s = ParserSetup.instance ("TextParserSyntax.xml", true);
      s.setLexer (Lexer.instance ("TextParserLexer.xml", true));

      // parse into flat set
      HashMap set = new HashMap ();
      TextFragment top = (TextFragment) s.browse (args[1]);
      if (top != null)
        {
        System.out.println (top.name);
        top.setMapping (args[2]);
        // total is the count of chars from position 0 that the scan covered.
        int total = top.parse (in, 0, set);
        System.out.println ("Total "+total);
        if (args.length > 3)
          Parser.dumpMap (set, System.out);
        // The output name appends ".xml" to the input path, so "in.txt" becomes "in.txt.xml".
        PrintStream outf = new PrintStream (new FileOutputStream (args[0]+".xml"));
        if (outf != null)
          {
          try
            {
            exportSet ("", "DataExport", set, outf);
            }
          finally
            {
            outf.close();
            }
          }
        }
      }
    catch (Exception e)
      {
      e.printStackTrace ();
      System.exit (1);
      }
    System.exit (0);
    }
  }
