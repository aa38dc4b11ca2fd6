/*
 * Line-oriented driver that reads a stream as one token per line and hands each line to
 * Parser.parse along with a reused name/value map. For every successful line it writes an XML
 * element, named by the returned string and carrying the map entries, to the output stream. Failed
 * lines are logged and tallied under their first few words. parseFile opens the output and log
 * files, runs parse, closes everything, and rethrows any error. The elapsed time, the success
 * count and the last line number are kept in fields for the getters.
 */
package com.cisco.vnm.parser;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LineParserDriver
{
  private Parser              parser      = null;
  private HashMap             unsupported = new HashMap();
  
  /**
   * Upper bound on how many leading words of a failed line form its key in unsupported.
   */
  private int                 maxRepToken = 3;
  
  private long                timeDelta   = 0;
  private int                 ccount      = 0;
  private int                 lcount      = 0;
  
  private PrintStream         outStream   = null;
  private PrintStream         logStream   = null;
  
  private void pushUnsupported(String command)
  {
    // Keeps at most maxRepToken words, each followed by a space; e.g. "a b c d e" gives the key "a
    // b c " and "x y" gives "x y ". Inside the loop condition, j is compared at its old value
    // before it is capped.
    StringBuffer sb = new StringBuffer();
    StringTokenizer st = new StringTokenizer(command);
    for (int j = st.countTokens();
         j > ((maxRepToken < j) ? (j = maxRepToken):0); // truncating at maxRepToken tokens at most
         sb.append(st.nextToken()).append(" "), // restoring word delimiters
         j--);
         
         String ustr = sb.toString();
         int i = 1;
         // The first occurrence stores 1, and each later one adds 1.
         Integer I = (Integer) unsupported.get(ustr);
         if (I != null)
           i = I.intValue() + 1;
         unsupported.put(ustr, new Integer(i)); // accounting 
  }  
  
  // Will consume the command stream
  private void parse(Reader in, String name) throws Exception
  {
    Date now = new Date(); // start parsing time
    Date start = now;
    timeDelta = 0;
    
    if (parser.isReady())
    {
      // Characters 0 to 127 become word characters and only 10 to 13 count as separators, so each
      // ASCII line comes back whole in sval. Quote, comment and number handling is off for that
      // range, and blank lines yield no token.
      StreamTokenizer scanner = new StreamTokenizer(in);
      scanner.ordinaryChars(0, 127);
      scanner.wordChars(0, 127); 
      scanner.whitespaceChars('\n', '\r');
      
      if (logStream != null)
      {
        logStream.println("Parsing " + name + ": " + (new SimpleDateFormat("hh:mm:ss MMM dd, yyyy")).format(now));
      }
      
      ccount = 0;
      HashMap nvmap = new HashMap();
      String e = null;
      parser.setSourceTokenizer(scanner);
      while (scanner.nextToken() != StreamTokenizer.TT_EOF) // Iterate by tokens
      {
        // A non-null result is used as the element name, and the parser fills nvmap with the
        // attributes.
        if ((e = parser.parse(scanner.sval, nvmap)) != null)
        {
          if (outStream != null)
          {
            StringBuffer sb = new StringBuffer(" <").append(e);
            for (Iterator itr = nvmap.entrySet().iterator(); itr.hasNext();)
            {
              Map.Entry me = (Map.Entry) itr.next();
              sb.append(" ").append((String) me.getKey()).append("='").append(XmlOpaque.escapeXml((String) me.getValue())).append("'");
            }
            outStream.println(sb.append("/>").toString());// output
          }
          ++ccount;
        }
        else
        {
          if (scanner.sval != null)
          {
            if (logStream != null)
            {
              logStream.println("Failed on line " + scanner.lineno() + ":" + scanner.sval.trim());
            }
            pushUnsupported(scanner.sval);
          }
        } // parse error
        // Cleared after every line so pairs from one line do not leak into the next element.
        nvmap.clear();
        lcount = scanner.lineno();
      } // while !EOF
    }
    else
    {
      if (logStream != null)
        logStream.println("Missing Setup - Can not parse input.");
    }
    // Set even when the parser was not ready, so the value describes the last call.
    timeDelta = (new Date()).getTime() - start.getTime();
  }
  
  // members access
  public HashMap getUnsupported()
  {
    return unsupported;
  }
  
  // c-tor
  public LineParserDriver(String setup) throws Exception
  {
    // The logger starts at WARNING here; main raises it to FINEST only after construction.
    Logger.getLogger("Parser").setLevel(Level.WARNING);
    parser = new Parser(setup);
  }
  
  /** parseFile
   *  
   * @param input
   *            Input command stream with parses commands delimited by "\n"
   * @throws Exception
   *  
   */
  public synchronized void parseFile(String input, String output, String logfile)
    throws Exception
  {
    // Opened before the try, so a missing input file throws at once without touching the output
    // streams.
    FileInputStream fis = new FileInputStream(input);
    Exception failure = null;
    try
    {
      if (output != null)
        outStream = new PrintStream(new FileOutputStream(output));
      if (logfile != null)
        logStream = new PrintStream(new FileOutputStream(logfile));
      parse(new InputStreamReader(fis), "file://" + input);
    }
    catch (Exception ex)
    {
      // Parse errors are logged and rethrown after the streams below are closed.
      Logger.getLogger("Parser").severe("ParserDriver.parseFile: " + ex.getMessage());
      failure = ex;
    }
    
    fis.close();
    if (outStream != null)
      outStream.close();
    outStream = null;
    
    if (logStream != null)
    {
      // Microseconds per entity: timeDelta ms × 1000 / ccount; e.g. 50 ms over 200 entities gives
      // 250.0.
      double ts = ((ccount > 0) ? 1000.0 * (int)timeDelta / ccount : 0.0);
      logStream.println("Parsed " + lcount + " lines, " + ccount + " entities; " + timeDelta + " ms total, " + ts + " mks p/c.");
      // Streams are cleared after close, so later calls do not write to closed streams.
      logStream.close();
    }
    logStream = null;
    if (failure != null)
      throw failure;
  }
  
  /** parseData
   *  
   * @param data
   *            String buffer with parses commands delimited by '\n'
   * @throws Exception
   */
  public synchronized void parseData(String data, String source) throws Exception
  {
    // parseFile clears both streams before returning, and both methods lock this driver, so no
    // output or log is written here; only counts, timing and the unsupported map change.
    parse(new StringReader(data), source);
  }
  
  /** setSetupFile
   *  
   * @param f
   *            Setup file name - XML
   * @param append
   *            Passed on to the parser
   * @throws Exception
   */
  public void setSetupFile(String f, boolean append)
    throws Exception
  {
    parser.setSetupFile(f, append);
  }
  
  public long getTimeDelta()
  {
    return timeDelta;
  }
  
  public int getCount()
  {
    return ccount;
  }
  
  public Parser getParser()
  {
    return parser;
  }
  
  /** finalize
   *  Free memory
   */
  public void finalize()
    throws Throwable
  {
    parser.finalize();
    parser = null;
    unsupported.clear();
    unsupported = null;
    super.finalize();
  }
  
  /** main
   *  test 
   *  @param args[0] input commands file;
   *  @param args[1] if set enables finest level logging
   */
  public static void main(String[] args)
  {
    try
    {
      LineParserDriver pd = new LineParserDriver(null);
      if (Array.getLength(args) > 1)
      {
        Logger.getLogger("Parser").setLevel(Level.FINEST);
      }
      
      // Output and log files are written next to the input, as input.xml and input.log.
      pd.parseFile(args[0], args[0]+".xml", args[0]+".log");
      System.err.println("Failed Entities Summary:");
      Parser.dumpMap(pd.getUnsupported(), System.err);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.exit(1);
    }
    
    System.exit(0);
  }
} // LineParserDriver
