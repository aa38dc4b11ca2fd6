/*
 * Records one variable declaration; the length comes from the name, so "count" spans 5 characters,
 * and declaration and topLevel keep null and false until assigned.
 */
package com.cisco.nm.expression.ast;

import com.cisco.nm.expression.variable.VariableDeclaration;

public class AstInformationNodeVariableDeclaration extends AstInformationNode
{
    public String              name;
    public VariableDeclaration declaration;
    public boolean             topLevel;

    public AstInformationNodeVariableDeclaration(int position, String variableName)
    {
        super(AstType.AstVariableDeclaration, position, variableName.length());
        this.name = variableName;
    }

    @Override
    public String toString()
    {
        return type.toString() + " - Pos:" + position + ", Len:" + length + ", Name:" + name;
    }
}
