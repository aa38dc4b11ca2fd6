/*
 * Turns the text of a trustpoint listing into an array of trustpoint names. Parsing happens once,
 * in the constructor, through a table parser that ShowTrustpointParserDef drives.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds;

import com.cisco.nm.lib.scope.SerializedTableRegExpParser;

import java.io.ByteArrayInputStream;
import java.util.Vector;

public class ShowTrustpointsParser {

  private String[]  _trustpointNames;

  public ShowTrustpointsParser(String data) throws Exception {
    parse(data);
  }

  public String[] getTrustpointNames() {
    return _trustpointNames;
  }

  private void parse(String data) 
  throws Exception {
    ShowTrustpointParserDef  parserDef = new ShowTrustpointParserDef();
    SerializedTableRegExpParser  parser = 
        new SerializedTableRegExpParser(parserDef);
    Vector v = parser.parse(new ByteArrayInputStream(data.getBytes()));
    // When no rows are parsed, the array is never allocated, so getTrustpointNames returns null
    // rather than an empty array.
    if(v == null || v.size() == 0) return;
    int count = v.size();
    _trustpointNames = new String[count];
    for(int idx = 0; idx < count; idx++) {
      ShowTrustpointParserDef  val = (ShowTrustpointParserDef)(v.elementAt(idx));
      _trustpointNames[idx] = val._trustpointName;
    }
  }

}
