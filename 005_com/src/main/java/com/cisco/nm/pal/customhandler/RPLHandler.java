/*
 * `BPHandler` built with an `RplRulesFactory`.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.rpl.parser.rule.RplRulesFactory;

public class RPLHandler extends BPHandler {

  public RPLHandler() {
    super(new RplRulesFactory());
  }
}
