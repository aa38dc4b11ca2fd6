/*
 * Calls Scope.parseFixedWidthTable three times on the same reader and handler, so each call reads
 * on from wherever the previous one left the stream.
 */
package com.cisco.nm.lib.scope.examples;

import com.cisco.nm.lib.scope.ContentHandler;
import com.cisco.nm.lib.scope.Parser;
import com.cisco.nm.lib.scope.Scope;

import java.io.BufferedReader;

public class ShowModuleParser
    extends Parser {
    public void parse(BufferedReader rdr, ContentHandler contentHandler)
        throws Exception {
        
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
        Scope.parseFixedWidthTable(rdr, contentHandler);
    }
}
