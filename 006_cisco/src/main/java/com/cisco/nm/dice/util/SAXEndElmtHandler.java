/*
 * Callback that receives the text gathered for a matched element once that element closes.
 */
package com.cisco.nm.dice.util;

public interface SAXEndElmtHandler {
    public void accept(String elmtCont);
}
