/*
 * Copies a response stream to standard output line by line, prefixing each line with "> ", and
 * closes the reader, and with it the stream, even when reading fails. INSTANCE is one shared
 * handler with no state.
 */
package com.cisco.nm.dice.transport;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrintoutCliResponseHandler implements CliResponseHandlerIf
{
  public void accept(InputStream in) throws Exception {
    BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
    try {
      while (true) {
        String line = rdr.readLine();
        if (line == null) break;
        System.out.println("> " + line);
      }
    } finally {
      rdr.close();
    }
  }

  public static final CliResponseHandlerIf INSTANCE =
    new PrintoutCliResponseHandler();
}
