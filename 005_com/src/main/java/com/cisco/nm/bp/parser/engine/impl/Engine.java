package com.cisco.nm.bp.parser.engine.impl;

import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;

/**
 * Basic interface to interrogate an content
 *
 */
public interface Engine {
    /**
     * The result of this call is read afterwards through getParseResult.
     */
    public void parse(Value content);
    public Document getParseResult();
}
