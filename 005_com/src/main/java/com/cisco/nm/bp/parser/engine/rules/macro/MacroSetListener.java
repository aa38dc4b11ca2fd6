package com.cisco.nm.bp.parser.engine.rules.macro;

/**
 * Callback telling listeners which macro changed and how.
 */
public interface MacroSetListener
{
    enum ChangeType {
        ADDED, REMOVED, UPDATED
    }
    void macroUpdated(ChangeType changeType, Macro macro);
}
