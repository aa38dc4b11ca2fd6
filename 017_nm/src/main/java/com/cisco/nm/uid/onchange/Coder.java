/*
 * Turns a parsed block tree back into source text. code() installs a fresh JavaSource buffer in
 * the static _src, then walks blocks, items, statements, expressions and names, each method
 * appending its piece to that one buffer. Null or unhandled nodes are written as @<...> markers
 * rather than failing, and compound operator operands are wrapped in parentheses through
 * needsParentheses.
 */
package com.cisco.nm.uid.onchange;

import com.cisco.nm.tools.util.JavaSource;

import java.io.Serializable;

public class Coder implements Serializable {
    private static JavaSource _src;
    

    static Class classCoder;
    /**
     * Set during class initialization while classCoder is still null, so loadClass runs once and
     * its result is cached in classCoder.
     */
    public static final Class _Class =
        (classCoder == null ? (classCoder = loadClass("com.cisco.nm.uid.onchange.Coder")) : classCoder);

    /**
     * Every private method writes to the static _src, so it must be replaced here before the walk
     * starts; a null block yields only the @<cuiJavaBlock?null> marker.
     */
    public static String code(cuiJavaBlock b) {
        Coder coder = new Coder();
        _src = new JavaSource("cuic", "/var/tmp", "buffer", "buffer", false);
        coder.codeJavaBlock(b);
        return _src.toString();
    }

    /**
     * Decides by node ID whether an operand is compound: monadic, dyadic, conditional, cast and
     * JavaName IDs say yes, and a primary expression defers to its base; literals, parenthesized
     * expressions and all other IDs say no.
     */
    private boolean needsParentheses(cuiJavaExpr e) {
        switch (e.ID) {
        case cui.JavaMonExpr:
        case cui.JavaDyExpr:
        case cui.JavaCondExpr:
        case cui.JavaCastExpr:
        case cui.JavaName:
            return true;
        
        case cui.JavaPrimaryExpr:
            return needsParentheses(((cuiJavaPrimaryExpr)e).expr);
        
        default:
            return false;
        }
    }

    /**
     * Keeps grouping when operands are printed: a dyadic operand prints as ( then its own text
     * then ), while a literal operand prints bare.
     */
    private void codeParenthesized(cuiJavaExpr e) {
        if (e == null) {
            _src.app("@<cuiJavaExpr?null>");
        } else if (needsParentheses(e)) {
            _src.app("(");
            codeJavaExpr(e);
            _src.app(")");
        } else {
            codeJavaExpr(e);
        }
    }

    /**
     * Literal, dyadic and monadic nodes are matched by class first, and the rest dispatch on ID;
     * no spaces are added around operators.
     */
    private void codeJavaExpr(cuiJavaExpr e) {
    	
        if (e == null) {
            _src.app("@<JavaExpr?null>");
        }else if (e instanceof cuiJavaLiteralExpr) {
            cuiJavaLiteralExpr ee = (cuiJavaLiteralExpr)e;
            _src.app(ee.repr);
        } else if (e instanceof cuiJavaDyExpr) {
            cuiJavaDyExpr ee = (cuiJavaDyExpr)e;
            // A dyadic node without a second operand stands for its first operand alone, so no
            // operator or parentheses are written.
            if (ee.expr2 == null) {
                codeJavaExpr(ee.expr1);
            } else {
                codeParenthesized(ee.expr1);
                _src.app(Parser._TokenImages[ee.oper]);
                codeParenthesized(ee.expr2);
                
            }
        } else if (e instanceof cuiJavaMonExpr) {
            cuiJavaMonExpr ee = (cuiJavaMonExpr)e;
            // isPost decides whether the operator's token image follows or precedes the operand.
            if (ee.isPost) {
                codeParenthesized(ee.expr);
                _src.app(Parser._TokenImages[ee.oper]);
            } else {
                _src.app(Parser._TokenImages[ee.oper]);
                codeParenthesized(ee.expr);
                
            }
        } else {
           
            switch (e.ID) {
            case cui.JavaCondExpr: {
                cuiJavaCondExpr ee = (cuiJavaCondExpr)e;
                codeParenthesized(ee.cond);
                _src.app("?");
                codeParenthesized(ee.tcase);
                _src.app(":");
                codeParenthesized(ee.fcase);
                break;
            }
            
            // Prints the base, then each suffix in list order, so a name followed by an argument
            // suffix prints as name(args).
            case cui.JavaPrimaryExpr: {
                cuiJavaPrimaryExpr ee = (cuiJavaPrimaryExpr)e;
                codeJavaExpr(ee.expr);
                if (ee.suffixes != null) {
                    for (cuiJavaExprSuffix s = ee.suffixes.head(); s != null; s = s.next)
                        codeJavaExprSuffix(s);
                }
                break;
            }
            case cui.JavaParenthesizedExpr: {
                cuiJavaParenthesizedExpr ee = (cuiJavaParenthesizedExpr)e;
                _src.app("(");
                codeJavaExpr(ee.expr);
            
                _src.app(")");
                break;
            }
            
            case cui.JavaNameExpr: {
                cuiJavaNameExpr ee = (cuiJavaNameExpr)e;
                codeJavaName(ee.name);
                break;
            }
            
            // Casts and any other kinds with no case print a marker holding the node's class name
            // instead of source.
            default: 
                _src.app("@<JavaExpr?" + e.getClass().getName() + ">");
                break;
            }
        }
    }

    private void codeJavaExprSuffix(cuiJavaExprSuffix s) {
        switch (s.ID) {
        
        case cui.JavaArgument: {
            cuiJavaArgument ss = (cuiJavaArgument)s;
            _src.app("(");
            if (ss.args != null) {
                for (cuiJavaExpr ae = ss.args.args.head(); ae != null; ae = ae.next) {
                    codeJavaExpr(ae);
                    if (ae.next != null) {
                        _src.app(",");
                    }
                }
            } else {
                _src.app("@null");
            }
            _src.app(")");
            break;
        }
        
        default: 
            _src.app("@<cuiJavaExprSuffix?" + s.getClass().getName() + ">");
            break;
        }
    }

    /**
     * Prints ident, then .part for each suffix, then .class if flagged; ident a with suffixes b
     * and c prints a.b.c. The suffix list must be non-null, since head() is called on it
     * unchecked.
     */
    private void codeJavaName(cuiJavaName n) {
        if (n != null) {
            _src.app(n.ident.repr);
            for (cuiIdentifier i = n.suffixes.head(); i != null; i = i.next) {
               // ASSERT: i instanceof cuiIdentifier
                _src.app(".");
                _src.app(i.repr);
            }
            if (n.endsWithClass)
            {
                _src.app(".class");
            }
            
        } else {
            _src.app("@<cuiJavaName?null>");
        }
    }


    /**
     * Each brace goes on its own line, with the items indented one level between them.
     */
    private void codeJavaBlock(cuiJavaBlock b) {
        
    	if (null == b) {
            _src.app("@<cuiJavaBlock?null>");
            return;
        }
        _src.appln("{");
        codeJavaBlockItems(b.items);
        _src.appln("}");
    }

    /**
     * indent and undent must stay paired so that later lines return to the outer level; items must
     * be non-null.
     */
    private void codeJavaBlockItems(cuiListOfJavaBlockItem items) {
        _src.indent();
        for (cuiJavaBlockItem i = items.head(); i != null; i = i.next) {
           // ASSERT: i instanceof cuiJavaBlockItem
            codeJavaBlockItem(i);
        }
        _src.undent();
    }

    /**
     * Only statements produce output; other item kinds are skipped without a marker.
     */
    private void codeJavaBlockItem(cuiJavaBlockItem i) {
        if (i == null) {
            _src.app("@<cuiJavaBlockItem?null>");
            return;
        }
        if (i instanceof cuiJavaStatement) {
            codeJavaStatement((cuiJavaStatement)i);
            return;
        }
    }

    /**
     * Statement kinds with no case below write nothing at all, not even a marker.
     */
    private void codeJavaStatement(cuiJavaStatement s) {
        if (s == null) {
            _src.appln("@<cuiJavaStatement?null>");
            return;
        }
        
        switch (s.ID) {
        case cui.JavaLabeledStmt: {
            cuiJavaLabeledStmt ss = (cuiJavaLabeledStmt)s;
            _src.app(ss.label.repr);
            _src.app(":");
            codeJavaStatement(ss.stmt);
            break;
        }
        case cui.JavaBlockStmt: {
            cuiJavaBlockStmt ss = (cuiJavaBlockStmt)s;
            codeJavaBlock(ss.block);
            break;
        }
        case cui.JavaEmptyStmt: {
            cuiJavaEmptyStmt ss = (cuiJavaEmptyStmt)s;
            _src.appln(";");
            break;
        }
        case cui.JavaExprStmt: {
            cuiJavaExprStmt ss = (cuiJavaExprStmt)s;
            codeJavaExpr(ss.expr);
            _src.appln(";");
            break;
        }
        // The then and else branches print one indent level deeper, and else is written only when
        // fcase is present.
        case cui.JavaIfStmt: {
            cuiJavaIfStmt ss = (cuiJavaIfStmt)s;
            _src.app("if (");
            codeJavaExpr(ss.expr);
            _src.app(")");
            _src.indent();
            codeJavaStatement(ss.tcase);
            _src.undent();
            if (ss.fcase != null) {
                _src.appln("else");
                _src.indent();
                codeJavaStatement(ss.fcase);
                _src.undent();
            }
            break;
        }
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in an error so the call can sit in a static field
     * initializer.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
