/*
 * Records one variable reference; the length comes from the name, so "x" gives 1, and
 * variableReference stays null until it is assigned.
 */
package com.cisco.nm.expression.ast;

import com.cisco.nm.expression.variable.VariableReference;

public class AstInformationNodeVariableReference extends AstInformationNode
{
    public String            name;
    public VariableReference variableReference;

    public AstInformationNodeVariableReference(int position, String variableName)
    {
        super(AstType.AstVariableReference, position, variableName.length());
        this.name = variableName;
    }

    @Override
    public String toString()
    {
        return type.toString() + " - Pos:" + position + ", Len:" + length + ", Name:" + name;
    }

}
