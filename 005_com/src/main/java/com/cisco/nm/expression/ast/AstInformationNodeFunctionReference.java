/*
 * Records one function call in the script: the name, arity, end position and referring location,
 * with position and length supplied by the caller rather than taken from the name.
 */
package com.cisco.nm.expression.ast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.util.types.Value;

public class AstInformationNodeFunctionReference extends AstInformationNode
{
    /**
     * The constructor does not set this field or returnType, so both stay null until they are
     * assigned from outside.
     */
    public Function       functionObject;
    public String         name;
    public Value          returnType;
    public String         referingLocation;
    public int            arity;
    public int            endPosition;

    public AstInformationNodeFunctionReference(String referingLocation, int position, int length, String functionName, int arity, int endPosition)
    {
        super(AstType.AstFunctionReference, position, length);
        this.name = functionName;
        this.arity = arity;
        this.endPosition = endPosition;
        this.referingLocation = referingLocation;
    }

    @Override
    public String toString()
    {
        return type.toString() + " - Pos:" + position + ", Len:" + length + ", Name:" + name;
    }

}
