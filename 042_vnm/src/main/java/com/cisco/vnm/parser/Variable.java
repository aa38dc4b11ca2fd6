/*
 * Parses one named, typed value at a position and stores it in the output map under its name.
 * Atomic variables match one token through the lexer, or the first whitespace-separated token when
 * there is no setup. Integer values are then range-checked and DString values lose their leading
 * delimiter. Non-atomic variables use the nested rule parse and fall back to storing the trimmed
 * raw text. init expands the spec into min, max, dflt and the atomic flag, so it must run before
 * parse.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.StringTokenizer;

public class Variable extends ElementParser
  {
  public String dflt = null;

  private boolean  atomic = true;
  private int      min = Integer.MIN_VALUE;
  private int      max = Integer.MAX_VALUE;

  // lexer
  public static final String Typeless = "Typeless";
  public static final String TypeString = "String";
  public static final String TypeDString = "DString";
  public static final String TypeInteger = "Integer";
  public static final String TypeEnum = "Enum";
  public static final String TypeStruct = "Struct";
  public static final String DStringDelimiter = "DString-delimiter";

  public Variable ()
    {
    }

  public Variable (String alt)
    {
    name = alt;
    type = Typeless;
    }

  public Variable (String n, String t, String lt, ParserSetup s) throws NoSuchFieldException
    {
    name = n;
    spec = lt;
    type = t;

    if (!s.getLexer().isSupported (type))
      throw new NoSuchFieldException ("Lexer does not support type "+type);

    init (null, s);
    }

  /////////////////// IParser implementation

  public int parse (String in, int from, HashMap out)
    {
    int l = 0;
    if (!isAtomic())
      // nested rule
      {
      // When the nested rule consumed chars but wrote nothing, the variable's own value is the
      // covered text.
      if ((l = super.parse (in, from, out, name, null, 0, false)) > 0)
        if (out.size() == 0)
          {
          // empty output: set the raw (trimmed) value
          int end = from + l;
          // Clamps the end, since the nested length may reach past the end of the input.
          if (end > in.length())
            end = in.length();
          out.put (name, in.substring (from, end).trim());
          }
      }
    else
      {
      String val = null;
      String tin = in.substring (from);
      if (setup != null)
        val = setup.getLexer().match (type, tin);
      else
        // just test some sequence of chars
        {
        try {val = new StringTokenizer (tin).nextToken();} catch (Exception e) {}
        }

      if (val != null)
        {
        // The length counts from from up to the end of the match, so skipped leading blanks are
        // included: with "  42 x", from 0 and val "42", l = 2 - 0 + 2 = 4.
        l = in.indexOf (val, from) - from + val.length();
        if (type.equals (TypeInteger))
          {
          int v = 0;
          // A value that isn't numeric, or lies outside [min, max], yields 0 and leaves out
          // unchanged.
          try {v = Integer.parseInt (val);} catch (Exception e) {return 0;}
          if (v < min || v > max)
            return 0;
          }
        else if (type.equals (TypeDString))
          {
          String tok = new StringTokenizer (val).nextToken();
          // The delimiter is the first char, or the first two when the token starts with '^': with
          // val "#hi there#", the delimiter is "#" and val becomes "hi there#".
          String delim = tok.substring (0, tok.startsWith ("^") ? 2 : 1);
          out.put (DStringDelimiter, delim);
          val = val.substring (delim.length());
          }
        out.put (name, val);
        }
      }

    return l;
    }

  public boolean isAtomic ()
    {
    return atomic;
    }

  public void init (VarCont c, ParserSetup s)
    {
    super.init (c, s);

    // expand specs
    if (type.equals (TypeInteger) && spec != null)
      {
      // min - max [default]
      StringTokenizer st = new StringTokenizer (spec, " <>-[]", true);
      try
        {
        min = Integer.parseInt (nextNumber (st, false));
        max = Integer.parseInt (nextNumber (st, true));
        while (st.hasMoreTokens())
          if (st.nextToken().equals ("default"))
            dflt = nextNumber (st, false);
        spec = String.valueOf (min)+" "+String.valueOf (max);
        }
      catch (Exception e) {}
      }
    else if (type.equals (TypeEnum))
      {
      if (spec != null)
        {
        ParserTokenizer st = new ParserTokenizer (spec);
        // A single-token spec is kept as it stands. With "up down default up", the spec becomes
        // "{up|down}" and dflt becomes "up".
        if (st.countTokens () > 1)
          {
          st.stripQuotes (true);
          StringBuffer r = new StringBuffer ("{");
          while (st.hasMoreTokens())
            {
            String opt = st.nextToken ();
            if (opt.equals ("default"))
              dflt = st.nextToken();
            else
              r.append (opt).append ("|");
            }
          spec = r.deleteCharAt (r.length()-1).append ("}").toString();
          }
        }

      // lexer
      type = TypeString;
      atomic = false;
      }
    else if (type.equals (TypeStruct))
      atomic = false;
    else if (type.equals (TypeString))
      if (spec != null)
        atomic = false;
    }

  /**
   * Returns the next non-delimiter token; it is negative when a '-' stands right before it,
   * unless, with 'afterMin', that '-' follows min at once and so parts max from it ("1-4094").
   * The "min max" form written back above keeps a negative max ("-20 -5").
   */
  private static String nextNumber (StringTokenizer st, boolean afterMin)
    {
    String t, p = null, q = null;
    while ((t = st.nextToken()).length() == 1 && " <>-[]".indexOf (t) >= 0)
      {
      q = p;
      p = t;
      }
    return "-".equals (p) && (q != null || !afterMin) ? "-"+t : t;
    }
  }
