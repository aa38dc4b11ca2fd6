package com.cisco.nm.expression;

import com.cisco.nm.expression.ast.AstInformation;

/**
 * Define the method that all parsers must implement
 *
 */
public interface ExpressionParser
{
    /**
     * Parse scriptString and put results into astInformation
     *
     * @param scriptString script to compile
     * @param astInformation results of parsing
     */
    public void compileScript(String scriptString, AstInformation astInformation);
}
