package com.cisco.nm.expression.ast;

/**
 * Class available to other systems that need to access the AST. Function names being used in the script can be accessed via the ast nodes
 *
 */
public class AstInformationNode
{
    public enum AstType
    {
        AstString,
        AstConstant,
        AstVariableReference,
        AstVariableDeclaration,
        AstKeyWord,
        AstComment,
        AstFunctionReference,
        AstFunctionDeclaration,
        AstImportReference
    }

    public AstType type;
    /**
     * Position and length are in the same units as the script text; a node covers position up to
     * position plus length.
     */
    public int position;
    public int length;

    public AstInformationNode(AstType type, int position, int length)
    {
        this.type = type;
        this.position = position;
        this.length = length;
    }

    @Override
    public String toString()
    {
        // Used for debugging output; subclasses add the name.
        return type.toString() + " - Pos:" + position + ", Len:" + length;
    }
}
