package com.cisco.nm.junom.parser.mcd.update;

import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.ValueGroup;

import java.util.List;

/**
 * The "top" command, which resets statement edit stack to top of the hierarchy
 */
public class TopCommand extends Command {

  @Override
  public void setArguments(List<ValueGroup> arguments) throws CommandParserException {
    super.setArguments(arguments);
    // Any argument at all is rejected, so execute never looks at arguments.
    if (arguments.size() > 0) {
      // the "top <target path>" version of "top" command is not supported
      throw new CommandParserException("Only no-argument version of \"top\" command is supported");
    }
  }

  @Override
  void execute(JunomEngine engine) throws JunomEngineException {
    // Clears the edit stack back to the top level, whatever depth earlier commands reached.
    engine.resetStatementEditStack();
  }

}
