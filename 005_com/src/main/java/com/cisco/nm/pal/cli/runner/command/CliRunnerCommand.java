/*
 * Common abstract base type for the commands a session runner executes.
 */
package com.cisco.nm.pal.cli.runner.command;

public abstract class CliRunnerCommand {
}
