/*
 * Collects the application's in-memory log entries into one text block and stores it under the key
 * "Web-logs.txt" in the target table the lifeline framework passes in. generate reports its start
 * and end through the reporter and returns the character count of the stored text.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.CircularLogBuffer;
import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.GeneratorBase;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;

import java.util.Hashtable;
import java.util.List;

public class AppsLifelineGenerator extends GeneratorBase implements InfGenerator {
  
  public int generate( Hashtable<Object,Object> target, InfFilter filter,
    InfReporter reporter, int maxSize)
    throws DcmLifelineException
  {
    int numBytes = 0;

    String msg = "   Generating Web lifeline...";
    reporter.println(msg);
    reporter.logln(msg);

    msg = "Web-logs.txt";
    String log = "";
    try
    {
      List logs = Controller.dumpLogBuffer();
      for ( int v = 0; logs != null && v < logs.size(); v++ )
      {
        CircularLogBuffer.LogItem lt = (CircularLogBuffer.LogItem)logs.get( v );

        // Each entry becomes one CRLF-terminated line of formatted date, session and message,
        // separated by single spaces.
        log += DateUtil.DATETIMEFORMATTER_B.format( lt.getDate() ) + " " + lt.getSession() + " " + lt.getMessage() + "\r\n";
      }
    }
    catch ( Throwable th )
    {
      // Any failure, including a list element that is not a LogItem, replaces the partial text
      // with the error message, so the key is still written.
      log = th.getMessage() != null ? th.getMessage() : th.toString();
    }
    target.put( msg, log );
    // This is the string's character count, which is also the reported and returned size.
    numBytes = log.length();

    msg = "   " + getGeneratorName() + " - create lifeline OK. size=" + numBytes;
    reporter.logln(msg);
    reporter.println(msg);
    
    return numBytes;

  }

  public AppsLifelineGenerator() {
    // The name set here is what the closing report line prints through getGeneratorName.
    setGeneratorName(InfGenerator.Generator.web.name());
  }

}
