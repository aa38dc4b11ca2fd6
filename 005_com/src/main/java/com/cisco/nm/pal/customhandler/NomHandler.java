/*
 * `BPHandler` built with an `IosNomRulesFactory`.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.iosnom.parser.rule.IosNomRulesFactory;

public class NomHandler extends BPHandler {

  public NomHandler() {
    super(new IosNomRulesFactory());
  }
}
