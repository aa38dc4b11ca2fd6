/*
 * Receives the outcome of a TL1CommandRunner: either the per-interaction response lists or the
 * CliException that stopped the command.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;

import java.util.List;

public interface TL1CommandRunnerCallback {
    void tl1CommandSucceeded(List<List<TL1OutputMessage>> resultMessageLists);
    void tl1CommandFailed(CliException tl1Exception);
}
