/*
 * Moves a statement before or after a sibling whose rule uses user-defined ordering. The flattened
 * arguments are split at the "before" or "after" keyword into the path of the statement to move
 * and a shorter path for the insertion point. The shorter path replaces only the tail of the first
 * one, so both resolve under the same parent. Each lookup must consume its whole path, and the two
 * statements must share parent and rule, or a JunomEngineException is thrown; the parent's
 * moveChild then reorders them. There is no argument check at parse time, so every check happens
 * here.
 */
package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.Token;
import com.cisco.nm.junom.parser.mcd.Statement;
import com.cisco.nm.junom.parser.rule.parse.JunomLineRule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * An insert CLI command
 */
public class InsertCommand extends Command {
    
    @Override
    void execute(JunomEngine engine) throws JunomEngineException {
        
        List<Token> args = JunomUtils.flattenValueGroupList(getTransformedArguments(engine));
        List<Token> preTypeArgs = new ArrayList<>();
        List<Token> postTypeArgs = new ArrayList<>();
        Statement.InsertType insertType = null;
        // Keywords are not kept as tokens. Every token after the first keyword goes to
        // postTypeArgs, and if both keywords appear, the last one sets the type.
        for (int i=0; i<args.size(); i++) {
            Token token = args.get(i);
            String tokenString = token.getUnquotifiedContent();
            if (tokenString.equals("before")) {
                insertType = Statement.InsertType.BEFORE;
            } else if (tokenString.equals("after")) {
                insertType = Statement.InsertType.AFTER;
            } else {
                if (insertType == null) {
                    preTypeArgs.add(token);
                } else {
                    postTypeArgs.add(token);
                }
            }
        }
        
        if (insertType == null) {
            throw new JunomEngineException("Insert command did not contain 'before' or 'after'.");
        }
        if (preTypeArgs.isEmpty()) {
            throw new JunomEngineException("Insert command contained no tokens before '" + insertType.name().toLowerCase() + "'.");
        }
        if (postTypeArgs.isEmpty()) {
            throw new JunomEngineException("Insert command contained no tokens after '" + insertType.name().toLowerCase() + "'.");
        }
        
        // With pre [x, y, term, t3] and post [term, t1], the last two tokens of pre are replaced,
        // giving the insertion path [x, y, term, t1].
        if (postTypeArgs.size()>preTypeArgs.size()) {
            // i.e. the ones after the index must be a suffix of the ones before.
            throw new JunomEngineException("Insert command contained more tokens after '" + insertType.name().toLowerCase() + "' than before it.");
        }
        
        // The lookup consumes matched tokens, so a non-empty leftover means only part of the path
        // matched.
        LinkedList<Token> statementToMovePath = new LinkedList<>(preTypeArgs);
        Statement statementToMove = engine.findNestedStatementByPath(engine.peekStatementEditStack(), statementToMovePath, false);
        if (statementToMove == null || !statementToMovePath.isEmpty()) {
            throw new JunomEngineException("Insert command did not identify a statement to move.");
        }
        
        LinkedList<Token> insertionPointPath = new LinkedList<>();
        insertionPointPath.addAll(preTypeArgs.subList(0, preTypeArgs.size()-postTypeArgs.size()));
        insertionPointPath.addAll(postTypeArgs);
        Statement insertionPoint = engine.findNestedStatementByPath(engine.peekStatementEditStack(), insertionPointPath, false);
        if (insertionPoint == null || !insertionPointPath.isEmpty()) {
            throw new JunomEngineException("Insert command did not identify an insertion point statement.");
        }
        
        // Parent and rule are compared by identity, so both statements must sit in the same parent
        // object and use the same rule object.
        if (insertionPoint.getParent()!=statementToMove.getParent()) {
            throw new JunomEngineException("Statement to move and insertion point statement do not have the same parent.");
        }
        if (insertionPoint.getLineRule()!=statementToMove.getLineRule()) {
            throw new JunomEngineException("Statement to move and insertion point statement do not have the same rule.");
        }
        // Only rules with User ordering may be reordered.
        if (insertionPoint.getLineRule().getOrdering()!=JunomLineRule.OrderingType.User) {
            throw new JunomEngineException("Ordering type of insertion point statement rule must be 'User'.");
        }
        
        Statement parentStatement = insertionPoint.getParent();
        // The parent does the reordering, placing statementToMove next to insertionPoint on the
        // side that insertType gives.
        parentStatement.moveChild(statementToMove, insertType, insertionPoint);
        
    }

}
