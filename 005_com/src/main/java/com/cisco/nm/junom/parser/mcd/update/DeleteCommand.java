/*
 * Removes the statement that a delete line addresses, looking it up from the statement currently
 * being edited. The engine lookup consumes the path tokens it matches. Any tokens it leaves must
 * equal the statement's remaining arguments one for one; a multi-value argument in last place lets
 * one of its values be removed without deleting the statement. Whenever the path does not match,
 * the command returns without changing anything rather than throwing. After a removal, the
 * engine's can-be-empty rule is applied to the parent.
 */
package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.JunomValueMatch;
import com.cisco.nm.junom.parser.engine.Token;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.mcd.MultiStatementArgument;
import com.cisco.nm.junom.parser.mcd.SimpleStatementArgument;
import com.cisco.nm.junom.parser.mcd.Statement;
import com.cisco.nm.junom.parser.mcd.StatementArgument;

import java.util.ArrayList;
import java.util.List;

/**
 * The JunOS "delete" command (e.g. "delete interfaces ge-0/0/0").
 */
public class DeleteCommand extends Command {
    
    @Override
    public void setArguments(List<ValueGroup> arguments) throws CommandParserException {
        // Rejects an empty argument list and any multi-value group, so the path is always a plain
        // token sequence.
        super.setArguments(arguments);
        if (arguments.isEmpty()) {
            throw new CommandParserException("The no-argument form of \"delete\" is not supported");
        }
        ensureSingleValues(arguments);
    }
    
    @Override
    void execute(JunomEngine engine) throws JunomEngineException {
        
        // The interface transform runs first, so "ge-0/0/0.5" is looked up as ge-0/0/0, unit, 5.
        List<Token> path = JunomUtils.flattenValueGroupList(getTransformedArguments(engine));
        
        // The lookup consumes tokens from the list it is given; the copy keeps the full path while
        // the leftover tokens are checked below.
        ArrayList<Token> pathCopy = new ArrayList<Token>(path);
        Statement currentEditStatement = engine.peekStatementEditStack();
        Statement statement = engine.findNestedStatementByPath(currentEditStatement, pathCopy, false); // modifies pathCopy
        if (statement == null) {
            // Doesn't exist => no action.
            return;
        }
        
        // An empty leftover means the path matched the statement completely, and it is removed as
        // a whole.
        if (!pathCopy.isEmpty()) {
            // The result from findNestedStatementByPath does not take multi-value statement
            // arguments into account.
            
            int numIdentifyingTokens = statement.getIdentifyingTokens().size();
            
            List<StatementArgument> arguments = statement.getArguments();
            // A statement with 1 identifying token and 3 arguments needs exactly 2 leftover
            // tokens; with 1 left over, the command returns without change.
            if (arguments.size() - numIdentifyingTokens != pathCopy.size()) return; // don't support partial multi-value-argument deletes

            for (int i=0; i<pathCopy.size(); i++) {
                
                Token commandArgument = pathCopy.get(i);
                // Leftover tokens line up with the arguments that come after the identifying ones.
                StatementArgument statementArgument = arguments.get(i+numIdentifyingTokens);
                
                String cmdArgumentString = commandArgument.getUnquotifiedContent();
                // Any argument that is not multi-value is cast to SimpleStatementArgument and must
                // match token for token.
                if (!(statementArgument instanceof MultiStatementArgument)) {
                    // ensure same token
                    if (!cmdArgumentString.equals(((SimpleStatementArgument)statementArgument).getFirstToken().getUnquotifiedContent())) return; 
                }
                
                // partial matches
                if (statementArgument instanceof MultiStatementArgument && i==pathCopy.size()-1) {
                    MultiStatementArgument multiStatementArgument = (MultiStatementArgument)statementArgument;
                    // When the last argument holds several values, only the matching value is
                    // removed and the statement itself is kept.
                    if (multiStatementArgument.getValues().size()>1) {
                        // remove only the matching value
                        multiStatementArgument.getValues().remove(new JunomValueMatch(null, cmdArgumentString, null));
                        return;
                    } else if (multiStatementArgument.getValues().size()==1) {
                        // ensure same value
                        if (!cmdArgumentString.equals(multiStatementArgument.getValues().iterator().next().getToken().getUnquotifiedContent())) return;
                    }
                } else if (statementArgument instanceof MultiStatementArgument) {
                    // A multi-value argument before the last position must hold exactly one value,
                    // and that value must equal the token.
                    MultiStatementArgument multiStatementArgument = (MultiStatementArgument)statementArgument;
                    // ensure same single value
                    if (multiStatementArgument.getValues().size()!=1 || !cmdArgumentString.equals(multiStatementArgument.getValues().iterator().next().getToken().getUnquotifiedContent())) return;
                }
                
            }
            
        }
        
        // i.e. match with remaining path
        Statement parentOfRemoved = statement.getParent();        
        // The engine's setting is passed on unchanged to removeChild.
        boolean rememberDeletes = engine.getRememberDeletes();
        parentOfRemoved.removeChild(statement, rememberDeletes);
        // Applied to the parent after the removal, so it sees the parent without the deleted
        // child.
        engine.applyCanBeEmptyRule(parentOfRemoved);
        
    }
    
}
