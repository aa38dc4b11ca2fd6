package com.cisco.nm.dice.pkgs.features.pki.utils;

import com.cisco.nm.dice.pkgs.features.pki.Debug;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Parser class with methods to parse the response from a CLI command into
 * a tree of Record objects or of name/value pairs.
 *
 * The nesting level of a line is given by its leading whitespace.
 */
public class RecordParser {
  /**
   * @param in reader over the CLI output
   * @param nvpDelimiter separates name/value pairs on a line
   * @param nvDelimiter separates a name from its value
   * @param hierarchy Group on sublevels or return just records for retrieving name value pairs
   * @return the root record
   * @throws IOException on read errors
   */
  public static Record getRecords(BufferedReader in, String nvpDelimiter,
                                  String nvDelimiter, boolean hierarchy)
    throws IOException {
    Record root = null;
    Record record = null;
    Record currRecord = null;
    Record parent = null;
    Vector stack = new Vector();
    Vector records = null;
    String line = null;
    int currLevel = 0;
    int prevLevel = 0;
    int headerLevel = 0;
    int idx2;

    root = new Record("");
    currRecord = root;
    while ((line = in.readLine()) != null) {
      if (line.trim().equals("")) {
        continue;
      } // skip empty lines

      if (DEBUG) {
        Log.println("Parsing "+line + " ("+prevLevel+","+currLevel+")");
      }
      // Level is the count of leading whitespace characters; a tab counts as one, the same as a
      // space.
      currLevel = getLevel(line);
      idx2 = line.indexOf(nvDelimiter);
      // A line holding nvDelimiter is data unless it ends with ':', which marks a section header
      // such as " Timer related :". Data pairs go onto the last header record, and only data lines
      // update prevLevel.
      if (idx2 >= 0
          && !line.trim().endsWith(":")) { // name : value pair
        currRecord.addElements(getRecordElements(line, nvpDelimiter,
                                                 nvDelimiter));
        prevLevel = currLevel;
        continue;
      } else {
        // Header lines become records named by their trimmed text.
        record = new Record(line.trim());
      }
      // With hierarchy off, or at level 0, every header hangs off root and the stack is reset.
      if (hierarchy == true && currLevel != 0) {
        int stackSize = stack.size();
        // headerLevel here is the level of the last header, not of the last name/value line.
        if (currLevel > headerLevel) {
          stack.addElement(currRecord);
          parent = currRecord;
        } else if (currLevel < headerLevel) {
          // pop off stack, go up a level
          stack.removeElementAt(stackSize - 1);
          // One decrease pops one entry, however far the level dropped. An emptied stack makes
          // root the parent.
          if (--stackSize == 0) { // set parent equal to the root
            parent = root;
          } else {
            parent = (Record)stack.elementAt(stackSize - 1);
          }
        } else { // same level
          if (stackSize == 0) {
            parent = root;
          } else {
            parent = (Record)stack.elementAt(stackSize - 1);
          }
        }
      } else {
        parent = root;
        stack.removeAllElements();
      }
      headerLevel = currLevel;
      parent.addSubRecord(record);
      currRecord = record;
    }

    return root;
  }

  public static NVRecord parse(BufferedReader in, String nvpDelimiter, String nvDelimiter) throws IOException {
     return parse(in,nvpDelimiter,nvDelimiter,-1,false);
  }

  /**
   *
   * @param in reader over the CLI output
   * @param nvpDelimiter separates name/value pairs on a line
   * @param nvDelimiter separates a name from its value
   * @param maxDepth Prune sublevels if tree becomes deeper (-1 to not prune)
   * @param preserveCase keep the case of names; otherwise they are lower-cased
   * @return the parsed name/value pairs
   * @throws IOException on read errors
   */
  public static NVRecord parse(BufferedReader in, String nvpDelimiter, String nvDelimiter, int maxDepth, boolean preserveCase) throws IOException {
    NVRecord result = new NVRecord();
    NVPair prevLevelNVP;

    NVRecord container = null;
    Vector stack = new Vector();
    Vector nvPairs=null;
    String line = null;
    int currLevel = 0;
    int prevLevel = 0;

    while ((line = in.readLine()) != null) {
      if (line.trim().equals("")) {
        continue;
      } // skip empty lines

      currLevel = getLevel(line);

      // Lines deeper than maxDepth are treated as sitting at maxDepth, so their pairs join the
      // same container instead of nesting further.
      if ( maxDepth !=-1 && currLevel>maxDepth ) {
          currLevel = maxDepth;
      }

      if (DEBUG || Debug.debugCertDM || Debug.debugKeyPairDM) {
        Log.println("Parsing " + line + " (" + prevLevel + "," + currLevel + ")");
      }

      // Level 0 always writes to result.
      if (currLevel == 0) {
        container = result;
      } else if (currLevel > prevLevel) {
        // take the last pair of the current level and nest the
        // following pairs under it
        prevLevelNVP = container.lastNVPair();
        // The top of the stack owns the current container. For example, "TCP cpu utilization:" at
        // level 0 becomes a pair with no value, and the indented lines after it become its
        // sub-pairs.
        stack.addElement(prevLevelNVP);
        container = prevLevelNVP.getSubNVPairs();
      } else if (currLevel < prevLevel) {
        // pop off stack, go up a level
        stack.removeElementAt(stack.size() - 1);
        prevLevelNVP = (NVPair)stack.lastElement();
        // Pushing the new top a second time keeps it in place for the next decrease. Levels
        // 0,4,8,4 leave [A,A], and a later 8 then 4 pops back to A again. A decrease returns
        // exactly one nesting step.
        stack.addElement(prevLevelNVP);                 //add a new marker
        container = prevLevelNVP.getSubNVPairs();
      }

      // An unchanged non-zero level keeps the current container.
      nvPairs = nvPairs(line,nvpDelimiter,nvDelimiter,preserveCase);
      for (int idx=0;idx<nvPairs.size();idx++) {
        container.addNVPair((NVPair)nvPairs.elementAt(idx));
      }

      // The clamped level is stored, so pruned lines never count as an increase.
      prevLevel = currLevel;
    }

    return result;
 }

  /**
   * A line of only whitespace returns its full length; callers skip such lines first.
   */
  static int getLevel(String line) {
    int idx = 0;
    char[] chars = line.toCharArray();

    while (idx < chars.length && Character.isWhitespace(chars[idx])) {
      idx++;
    }
    return idx;
  }

  /**
   * StringTokenizer treats each character of delimiter as a separator and drops empty tokens, so
   * "a  b" with " " gives [a, b].
   */
  public static Vector tokenize(String line, String delimiter) {
    Vector tokens = new Vector();
    StringTokenizer st = new StringTokenizer(line, delimiter);

    while (st.hasMoreTokens()) {
      tokens.addElement(st.nextToken());
    }

    return tokens;
  }

  //-- Record Elements take Name,Value pairs and preserve them in vector
  static Vector getRecordElements(String line, String recordDelimiter,
                                  String nvDelimiter) {
    // Returns strings normalised to "name : value". With "   " and ":", "Initiated  : 0   Accepted
    // : 1" yields "Initiated : 0" and "Accepted : 1". Text with no nvDelimiter left is added as it
    // stands.
    Vector elements = new Vector();
    StringBuffer element = null;
    int idx1;
    int idx2;
    String substring = line.trim();

    while (substring != null) {
      element = new StringBuffer();

      idx2 = substring.indexOf(nvDelimiter);
      if (idx2 < 0) { // no more delimiters, done tokenizing
        element.append(substring);
        elements.addElement(element.toString());
        break;
      }
      element = element.append(substring.substring(0, idx2).trim()); //get name
      element.append(" " + nvDelimiter + " ");
      // A name at the end of the line yields "name : " with an empty value.
      if (idx2 + nvDelimiter.length() >= substring.length()) {
        elements.addElement(element.toString());
        break;
      }
      substring = substring.substring(idx2 + nvDelimiter.length()).trim();
      idx1 = substring.indexOf(recordDelimiter);
      if (idx1 < 0) { // no more pairs on this line
        element.append(substring);
        substring = null;
      } else {
        element.append(substring.substring(0, idx1).trim()); //get value
        // The remainder is not trimmed here; the name is trimmed on the next pass.
        substring = substring.substring(idx1 + recordDelimiter.length());
      }
      elements.addElement(element.toString());
    }

    return elements;
  }


  // Splits a line into NVPair objects
  static Vector nvPairs(String line, String nvpDelimiter,
                                  String nvDelimiter, boolean preserveCase) {
    // A value runs to the next nvpDelimiter found after the name delimiter. With "   " and ":", "%
    // process util   : 0             % interrupt util : 0" gives two pairs, each with value "0".
    Vector nvPairs = new Vector();
    NVPair nvPair = null;
    int idx1;
    int idx2;
    String substring = line.trim();

    while (substring != null) {
      nvPair = new NVPair();
            
      nvPair.delimiter = nvDelimiter;
      idx2 = substring.indexOf(nvDelimiter);
      // A segment with no nvDelimiter, such as "SSL cpu is alive!", becomes a pair with a name and
      // no value.
      if (idx2 < 0) { // no more delimiters, done tokenizing
        nvPair.name = substring.trim();
        // Only names are lower-cased; values keep their case.
        if (!preserveCase)
           nvPair.name = nvPair.name.toLowerCase();
        nvPairs.addElement(nvPair);
        break;
      }
      nvPair.name = substring.substring(0, idx2).trim(); //get name
      
      if (!preserveCase)
         nvPair.name = nvPair.name.toLowerCase();
      
      // The idx2 + 1 offsets here and below assume nvDelimiter is one character long.
      if (idx2 + 1 >= substring.length()) { // name without value
        nvPairs.addElement(nvPair);
        break;
      }
      idx1 = substring.indexOf(nvpDelimiter,idx2+1);
      if (idx1 < 0) { // 'no more records
        nvPair.value = substring.substring(idx2+1);
        substring = null;
      } else {
        nvPair.value = substring.substring(idx2+1,idx1);
        substring = substring.substring(idx1 + nvpDelimiter.length());
      }
      
      nvPair.value = nvPair.value.trim();
      nvPairs.addElement(nvPair);
    }

    return nvPairs;
  }

  /**
   * getRecords logs only when this is true; parse also logs when the Debug flags are set.
   */
  private static boolean DEBUG = false;

  /**
   * Parses a sample CPU status output and prints the utilization values.
   * @param args unused
   */
  public static void main(String[] args) throws IOException {
        String src = "TCP Statistics:\n"+
                     " Connection related :\n"+
                     "   Initiated             : 0          Accepted             : 0\n"+
                     "   Established           : 0          Dropped              : 0\n"+
                     "   Dropped before est    : 0          Closed               : 0\n"+
                     "   Persist timeout drops : 0          Rxmt timeout drops   : 0\n"+
                     "   Current TIME-WAIT     : 0          Current ESTABLISHED  : 0\n"+
                     "   Maximum TIME-WAIT     : 0          Maximum ESTABLISHED  : 0\n"+
                     "   Conns Allocated       : 0          Conns Deallocated    : 0\n"+
                     " Timer related :\n"+
                     "   RTT estimates         : 0          RTT est. updates     : 0\n"+
                     "   delayed acks sent     : 0          FIN-WAIT2 timeouts   : 0\n"+
                     "   Retransmit timeouts   : 0          Persist Timeouts     : 0\n"+
                     "   SYN timeouts          : 0          Idle Timeouts        : 0\n"+
                     "   Reassembly timeouts   : 0\n"+
                     " Packet Transmit related :\n"+
                     "   Total packets         : 0          Data packets         : 0\n"+
                     "   Data bytes sent       : 0          Retransmitted pkts   : 0\n"+
                     "   Retransmitted bytes   : 0          Ack only pkts        : 0\n"+
                     "   Window probes         : 0          URG only pkts        : 0\n"+
                     "   Window Update pkts    : 0          Cntrl pkts (S/F/R)   : 0\n";


           String status ="TCP cpu utilization:\n" +
            "    % process util   : 0             % interrupt util : 0 \n" +
            "\n" +
            "    proc cycles : 0x4844AB16         int cycles  : 0x99CEFEEAC9\n" +
            "    total cycles: 0xA5E399F47B43        % process util (5 sec)   : 0             % interrupt util (5 sec) : 0\n" +
            "    % process util (1 min)  : 0             % interrupt util (1 min): 0\n" +
            "    % process util (5 min)  : 0             % interrupt util (5 min) : 0\n" +
            "\n" +
            "SSL cpu is alive!\n" +
            "SSL cpu utilization:\n" +
            "    % process util   : 0             % interrupt util : 0         \n" +
            "\n" +
            "    proc cycles : 0x8B63A62          int cycles  : 0x1D64A078B     \n" +
            "    total cycles: 0xA5E38093C821    \n" +
            "    % process util (5 sec)   : 0             % interrupt util (5 sec) : 0\n" +
            "    % process util (1 min)  : 0             % interrupt util (1 min): 0\n" +
            "    % process util (5 min)  : 0             % interrupt util (5 min) : 0\n" +
            "\n" +
            "\n";
        // getBytes uses the platform charset; the sample text is plain ASCII.
        ByteArrayInputStream in=new ByteArrayInputStream(status.getBytes());
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        // This overload does not prune and lower-cases names, so lookups must use lower-case
        // names.
        NVRecord nvHeader = RecordParser.parse(reader,"   ",":");
        System.out.println("TCP CPU Utilization %");
        System.out.println(nvHeader.getNVPair(new String[] {"tcp cpu util","5 sec"},false));
        System.out.println(nvHeader.getNVPair(new String[] {"tcp cpu util","1 min"},false));
        System.out.println(nvHeader.getNVPair(new String[] {"tcp cpu util","5 min"},false));

        System.out.println("SSL CPU Utilization %");
        System.out.println(nvHeader.getNVPair(new String[] {"ssl cpu util","5 sec"},false));
        System.out.println(nvHeader.getNVPair(new String[] {"ssl cpu util","1 min"},false));
        System.out.println(nvHeader.getNVPair(new String[] {"ssl cpu util","5 min"},false));
    }
}
