/*
 * Reads spanning-tree CLI output line by line into an array of SpanningTreeElem name/state pairs.
 * accept starts a new element at each line that is just VLAN plus digits. It gives the state word
 * from each later 'spanning tree' line to the most recent element. main runs accept on every file
 * named on the command line and prints the pairs.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Matcher;

class SpanningTree implements CliResponseHandlerIf {

  /**
   * Set only at the end of accept and null before that, so print must not run until accept has
   * finished.
   */
  SpanningTreeElem[] _elems;

  /*----------------------------------------------------------------------
  ** CliResponseHandlerIf
  **--------------------------------------------------------------------*/
  public void accept(InputStream is) throws Exception {
    BufferedReader rdr = new BufferedReader(new InputStreamReader(is));

    // Perl5Matcher.matches needs the whole line to match. A line like VLAN10 starts an element,
    // but a line with other text around the name does not.
    Pattern namePat = SimpleRegExpParser.compile("(VLAN\\d+)");
    // The line must begin with whitespace, and the word after 'spanning tree' must be followed by
    // more whitespace. For example, '  spanning tree enabled protocol ieee' captures enabled.
    Pattern statePat =
      SimpleRegExpParser.compile("\\s+ spanning tree\\s+(\\S+)\\s+.*");
    PatternMatcher matcher = new Perl5Matcher();
    Vector elemVec = new Vector();
    String line;
    SpanningTreeElem currElem = null;
    for (;;) {
      line = rdr.readLine();
      if (line == null)
        break;
      if (Env.verbose)
        Log.println("| " + line);

      if (matcher.matches(line, namePat)) {
        String name = matcher.getMatch().group(1);
        if (Env.verbose)
          Log.println("* " + name);
        currElem = new SpanningTreeElem();
        currElem._name = name;
        elemVec.addElement(currElem);
      }
      else if (matcher.matches(line, statePat)) {
        String state = matcher.getMatch().group(1);
        if (Env.verbose)
          Log.println("* " + state);
        // A state line seen before any VLAN line is dropped, and a second state line for the same
        // VLAN overwrites the first.
        if (currElem != null)
          currElem._state = state;
      }
    }
    // The Vector grows while the count is unknown, and the copy gives a fixed-size array that is
    // empty when no name line matched.
    _elems = new SpanningTreeElem[elemVec.size()];
    elemVec.copyInto(_elems);
  }

  private void print() {
    for (int i = 0; i < _elems.length; ++i)
      System.out.println(_elems[i]);
  }

  /*----------------------------------------------------------------------
  ** Diagnostics
  **--------------------------------------------------------------------*/
  public static void main(String[] args) {
    // The array Env returns replaces args, and each remaining entry is opened as a file.
    args = Env.instance().load(args);

    for (int i = 0; i < args.length; ++i) {
      FileInputStream fis = null;
      try {
        SpanningTree st = new SpanningTree();
        fis = new FileInputStream(args[i]);
        // If one file fails, the exception is logged and the loop goes on to the next file. The
        // finally block closes the stream either way.
        st.accept(fis);
        st.print();
      }
      catch (Exception ex) {
        Log.printStackTrace(ex);
      }
      finally {
        if (fis != null) {
          try {
            fis.close();
          }
          catch (IOException ex) {
            Log.printStackTrace(ex);
          }
        }
      }
    }
  }

}
