/*
 * Calls Scope.parseFixedWidthTable eight times in a row on one shared reader and handler, each
 * call continuing from wherever the previous one left the stream.
 */
package com.cisco.nm.lib.scope.examples;

import com.cisco.nm.lib.scope.ContentHandler;
import com.cisco.nm.lib.scope.Parser;
import com.cisco.nm.lib.scope.Scope;

import java.io.BufferedReader;

public class ShowVlanParser
    extends Parser {
    public void parse(BufferedReader rdr, ContentHandler contentHandler)
        throws Exception {
        
        // Every call runs no matter what earlier calls consumed; nothing here checks for end of
        // input between them.
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
    }
}
