/*
 * Lifeline generator that copies the text of each listed circular buffer into the package.
 * generate asks the buffer manager for its list and renders each buffer at its full size. It
 * stores the non-empty ones as "<name>.txt" entries in target, cutting each to the budget left
 * under maxSize, and logs the names of buffers with no content. The returned count is the total
 * length of the stored text.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.GeneratorBase;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * Generator adds content of circular buffers
 * 
 */
public class GeneratorCBuffer extends GeneratorBase implements InfGenerator {

  public int generate(Hashtable<Object, Object> target, InfFilter filter, InfReporter reporter,
      int maxSize) throws DcmLifelineException {

    String msg = "   IME - circular buffer ...";
    // put in report
    reporter.println(msg);
    reporter.logln(msg);
    int theNumBytes = 0;

    CircularBufferManager cbm = CircularBufferManager
        .getCircularBufferManager();
    DataSet dsCbList = cbm.getBufferList();
    // The first entry of the list is removed before iterating, so it is never collected.
    dsCbList.removeFirst();

    String emptyBuffers = "";
    Iterator itr = dsCbList.keySet().iterator();
    while (itr.hasNext()) {
      String cbName = (String) itr.next();
      CircularBuffer cb = cbm.getCircularBuffer(cbName);
      msg = cb.toString(cb.getSize());
      // Text shorter than 5 characters after trimming counts as an empty buffer.
      if (msg != null && msg.trim().length() >= 5) {
        // The limit shrinks as buffers are added: with maxSize 100 and 60 already stored, the next
        // buffer, header included, is passed a limit of 40 by LlUtil.trimString.
        String data = LlUtil.trimString("# Buffer Name: " + cbName + "\n\n" + msg, maxSize
            - theNumBytes);
        reporter.println("   collecting buffer:" + cbName);
        target.put(cbName + ".txt", data);
        theNumBytes += data.length();
      } else {
        // Empty buffer names are joined as "a, b" and logged once after the loop.
        emptyBuffers = emptyBuffers + (emptyBuffers.length() > 0 ? ", " : "") + cbName;
        reporter.println("   empty buffer: " + cbName);
      }
    }
    if (emptyBuffers.length() > 0) {
      reporter.logln("   Empty CBuffers: " + emptyBuffers);
    }
    msg = "   " + getGeneratorName() + " - create lifeline OK. size=" + theNumBytes;
    reporter.logln(msg);
    reporter.println(msg);
    return theNumBytes;
  }

  public GeneratorCBuffer(String _generator, boolean _enabled, InfGenerator.Category _cat)
      throws DcmLifelineException {
    super(_generator, _enabled, _cat);
  }

  /** empty constructor */
  public GeneratorCBuffer() {
    super();
  }

}
