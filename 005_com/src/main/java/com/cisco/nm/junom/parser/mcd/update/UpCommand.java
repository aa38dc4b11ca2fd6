package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.Token;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.mcd.Statement;
import com.cisco.nm.junom.parser.mcd.StatementRoot;

import java.util.List;

public class UpCommand extends Command {

  /**
   * A value of 0, whether from no argument or an explicit "up 0", still moves one level, because
   * execute uses at least 1.
   */
  private int n = 0;

  @Override
  public void setArguments(List<ValueGroup> arguments) throws CommandParserException {
    super.setArguments(arguments);
    if (arguments.size() > 1) {
      // the "up <required level to get to>" version of "up" command is not supported
      throw new CommandParserException("Only no-argument or 1-argument version of \"up\" command is supported");
    }
    ensureSingleValues(arguments);
    if (arguments.size() == 1) {
      try {
        // The single argument must be an integer; a negative value also ends up as one level in
        // execute.
        n =
            Integer
                .parseInt(JunomUtils.flattenValueGroupList(arguments).get(0).getUnquotifiedContent());
      } catch (NumberFormatException nfe) {
        throw new CommandParserException(
            "Could not parse integer from up command argument: " + nfe.getMessage(), nfe);
      }
    }
  }

  @Override
  void execute(JunomEngine engine) throws JunomEngineException {
    int levels = Math.max(n, 1);
    final Statement current = engine.peekStatementEditStack();
    Statement ancestor = current;
    // Walks at most levels parents and stops at StatementRoot, so "up 5" two levels below the root
    // moves only two levels.
    for (int i = 0; i < levels && !(ancestor instanceof StatementRoot); i++, ancestor = ancestor.getParent()) {
      // A stack entry is popped only when the ancestor being passed is the top of the edit stack;
      // passing an ancestor that was never pushed pops nothing.
      if (engine.peekStatementEditStack() == ancestor) {
        // don't go past top-most level context (StatementRoot acts like a virtual context containing all statements
        // that were edited before any contexts were set)
        engine.popStatementEditStack();
      }
    }
    // If the walk ends on a statement that is not the root and not on the stack, it is pushed so
    // it becomes the edit context.
    if (!(ancestor instanceof StatementRoot) && ancestor != engine.peekStatementEditStack()) {
      // calling up beyond current level of statement edit stack - automatically pushing up to go deeper into context
      engine.pushStatementEditStack(ancestor);
    }
  }

}
