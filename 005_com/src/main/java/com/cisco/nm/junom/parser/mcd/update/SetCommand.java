package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.MultiValueGroup;
import com.cisco.nm.junom.parser.engine.Token;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.mcd.Statement;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The "set" command class. Command of the form "set /path/from/top of hierachy[ (keyword | option | value)]+"
 */
public class SetCommand extends Command {

  @Override
  public void setArguments(List<ValueGroup> arguments) throws CommandParserException {
    super.setArguments(arguments);
    // super.setArguments runs first, so the list is stored even when this check then rejects an
    // empty argument list.
    if (arguments.isEmpty()) {
      throw new CommandParserException("Command \"set\" expected at least one argument");
    }
    // Every argument except the last must hold a single value; only the trailing argument may be a
    // multi-value group.
    ensureSingleValues(arguments.subList(0, arguments.size() - 1));
  }

  @Override
  void execute(JunomEngine engine) throws JunomEngineException {
    Statement currentStatement = engine.peekStatementEditStack();
    List<ValueGroup> arguments = getTransformedArguments(engine);
    // leaving last argument untouched
    List<ValueGroup> pathArguments = new LinkedList<ValueGroup>(arguments);
    // A trailing multi-value group is left out of path lookup, because a list of values cannot
    // name a path step.
    if (pathArguments.get(pathArguments.size() - 1) instanceof MultiValueGroup) {
      pathArguments = pathArguments.subList(0, pathArguments.size() - 1);
    }
    List<Token> pathTokens = new ArrayList<Token>(JunomUtils.flattenValueGroupList(pathArguments));
    // remembering size before, will be needed later
    int numPathTokensBefore = pathTokens.size();
    // findNestedStatementByPath will consume path tokens that it uses in finding the path
    currentStatement = engine.findNestedStatementByPath(currentStatement, pathTokens, true, true);
    int numPathTokensAfter = pathTokens.size();
    // Path lookup counts in tokens but the remaining list is sliced in argument groups, which only
    // lines up because every path argument holds a single value.
    int numPathTokensConsumed = numPathTokensBefore - numPathTokensAfter;
    List<ValueGroup> remainingArguments =
        new LinkedList<ValueGroup>(arguments.subList(numPathTokensConsumed, arguments.size()));

    // now adding trees for consecutive argument groups until argument list is empty
    while (!remainingArguments.isEmpty()) {
      // Each call takes what it uses from the front of remainingArguments, so the loop ends once
      // the list is empty or a call returns null.
      Statement nextStatement = engine.createStatementHierarchy(currentStatement, remainingArguments);
      if (nextStatement == null) {
        // On an unrecognized group the statements already created stay in place and the command is
        // recorded as unrecognized instead of throwing.
        engine.addUnrecognizedCommand(this);
        return;
      } else {
        currentStatement = nextStatement;
      }
    }
  }

}
