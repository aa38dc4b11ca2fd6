/*
 * Command carrying a single Value as input, stored as passed and returned by its getter.
 */
package com.cisco.nm.pal.cli.runner.command;

import com.cisco.nm.util.types.Value;

public class CliRunnerRawCommand extends CliRunnerCommand {
    private Value inputValue;

    public CliRunnerRawCommand(Value inputValue) {
        this.inputValue = inputValue;
    }

    public Value getInputValue() {
        return inputValue;
    }
}
