/*
 * Statement wrapping a nested block; both walkers descend into block, and Coder prints a marker
 * when it is null.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaBlockStmt extends cuiJavaStatement {


    public cuiJavaBlock block;

    public cuiJavaBlockStmt() { 
	ID = JavaBlockStmt;
    }

    public cuiJavaBlockStmt(cuiJavaBlock p_block) { 
	ID = JavaBlockStmt;
	block = p_block;
    }
    
}
