package com.cisco.vnm.parser;

import java.io.File;
import java.io.FileReader;
import java.io.StreamTokenizer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/* A TextFragment is a large piece of text that includes forks;
   its text elements are tried in order at each position. */
 
public class TextFragment extends TextElement implements IParser
  {
  public TextFragment ()
    {
    vars = null;
    }

  public void init (VarCont vc, ParserSetup s)
    {
    setup = s;
    vars  = vc;
    
    // create parser context
    if (vars == null)
      vars = new VarCont ();
    elem  = new VarCont ();
    
    // vars before elements
    Object ip;
    // Variables go into vars first, so every element can look them up when its own init runs in
    // the second pass.
    LinkedHashMap vcDesc = getDesc ();
    for (Object o : vcDesc.values())
      {
      ip = o;
      if (ip instanceof Variable && !(ip instanceof TextElement))
        {
        Variable var = (Variable) ip;
        vars.put (var.getName(), var);
        var.init (vars, setup);
        }
      }
    // elements in the proper order
    for (Object o : vcDesc.values())
      {
      ip = o;
      // Elements go into elem in description order, and parse tries them in that same order.
      if (ip instanceof TextElement)
        {
        TextElement te = (TextElement) ip;
        elem.put (te.getName(), te);
        te.init (vars, setup);
        }
      }
    
    // A separator given as the two-char text "\n" or "\r" becomes the real control char, so
    // indexOf can find it.
    lineSeparator = lineSeparator.replaceAll ("\\\\n", "\n").replaceAll ("\\\\r", "\r");
    }
  
  public void setMapping (String ns)
    {
    for (Object o : getDesc().values())
      if (o instanceof TextElement)
        {
        TextElement te = (TextElement) o;
        te.setMapping (ns);
        }
    }
    
  public int parse (String in, int from, HashMap out, String mk, StreamTokenizer states, int level, boolean translate) 
    {
    return 0;
    }
    
  public int parse (String in, int from, HashMap out) 
    {
    int b = from;
    int len = in.length();
    int chars = 0;
    
    // The loop ends when indexOf finds no further separator and returns -1.
    while (b < len && b >= 0)
      {
      for (Iterator l = elem.values().iterator(); l.hasNext(); )
        {
        TextElement te = (TextElement) l.next ();
        // chars keeps the last element's result, so a zero after the loop means no element matched
        // here.
        if ((chars = te.parse (in, b, out)) > 0)
          {
          break;
          }
        }

      // no element matched: skip to the next line
      if (chars > 0)
        b += chars;
      else
        b = in.indexOf (lineSeparator, b+lineSeparator.length());
      }
    // A scan that ends on a skipped last line (b = -1) has read up to the end.
    return (b < 0 ? len : b) - from ;
    }

//////////////////////////////////////// main

  public String lineSeparator = "\n";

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
        while (l < size && (n = r.read (raw, l, size - l)) > 0)
          l += n;
        }
      finally
        {
        r.close ();
        }
      // Takes l-1 chars, which drops the last char read.
      String in = new String (raw, 0, Math.max (l-1, 0));  // strip last char
       
      // parser - set context
      ParserSetup s = ParserSetup.instance ("TextParserSyntax.xml", true);
      s.init ();
      s.setLexer (Lexer.instance ("TextParserLexer.xml", true));

      // parse into flat set
      HashMap set = new HashMap ();

      TextFragment top = (TextFragment) s.browse (args[1]);
      if (top != null)
        {
        System.out.println (top.name);
        // Binds every element to the "global" mapping before parsing.
        top.setMapping ("global");
        
        // turn on trace messages
        if (args.length > 2)
          {
          Logger.getLogger ("Parser").setLevel (Level.FINE);
          }
          
        top.parse (in, 0, set);
         
        // dump set
        Parser.dumpMap (set, System.out);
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
