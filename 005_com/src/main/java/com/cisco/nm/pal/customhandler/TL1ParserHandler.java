/*
 * `BPHandler` built with "TL1_RESPONSE" and a `TplRulesFactory`.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.tpl.parser.rule.TplRulesFactory;

public class TL1ParserHandler extends BPHandler {

  public TL1ParserHandler() {
    super("TL1_RESPONSE", new TplRulesFactory());
  }
}
