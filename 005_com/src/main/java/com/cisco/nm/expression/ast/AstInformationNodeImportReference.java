package com.cisco.nm.expression.ast;

import com.cisco.nm.expression.imp.ImportReference;

/**
 * Information node for a function reference that would resolve to a local import
 * instead of a function within a package
 */
public class AstInformationNodeImportReference extends AstInformationNode {
    /** Name of the import */
    public String name;
    /** bound ImportReference */
    public ImportReference importReference;
    
    /**
     * @param start Start position of name
     * @param length Length of the name
     * @param name Name of the import function
     */
    public AstInformationNodeImportReference(int start, int length, String name) {
        // The type is always AstImportReference, and start and length give the span of the name in
        // the parent's text.
        super(AstType.AstImportReference, start, length);
        this.name = name;
    }

    @Override
    public String toString() {
        // The constructor leaves importReference unset, and it is not shown in this string.
        return type.toString() +" - Pos:"+position+", Len:"+length+", Name:"+name;
    }
}
