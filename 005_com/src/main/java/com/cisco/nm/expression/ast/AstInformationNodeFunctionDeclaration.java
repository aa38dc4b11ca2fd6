/*
 * Records one function declaration with its name and arity; the length is taken from the name, so
 * "sum" gives 3, and functionObject stays null until it is assigned directly.
 */
package com.cisco.nm.expression.ast;

import com.cisco.nm.expression.function.Function;

/**
 * Function Declaration node in AstInformation
 *
 */
public class AstInformationNodeFunctionDeclaration extends AstInformationNode
{
    public Function functionObject;
    public String name;
    public int arity;

    public AstInformationNodeFunctionDeclaration(int position, String functionName, int arity)
    {
        super(AstType.AstFunctionDeclaration, position, functionName.length());
        this.name = functionName;
        this.arity = arity;
    }

    @Override
    public String toString()
    {
        return type.toString() + " - Pos:" + position + ", Len:" + length + ", Name:" + name;
    }
}
