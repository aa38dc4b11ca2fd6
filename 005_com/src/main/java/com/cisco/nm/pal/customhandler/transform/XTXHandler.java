package com.cisco.nm.pal.customhandler.transform;

import com.cisco.nm.pal.customhandler.BPValueHandler;
import com.cisco.nm.xtx.parser.rule.XtxRulesFactory;

/**
 * Handler that uses a BPValueHandler with a rules factory that handles XTX
 * transforms.
 */
public class XTXHandler extends BPValueHandler
{
    /**
     * Behaves as a BPValueHandler driven by XTX transform rules.
     */
    public XTXHandler()
    {
        super(new XtxRulesFactory());
    }
}
