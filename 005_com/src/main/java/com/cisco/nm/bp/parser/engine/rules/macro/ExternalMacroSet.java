package com.cisco.nm.bp.parser.engine.rules.macro;

import com.cisco.nm.bp.parser.engine.rules.Rules;

/**
 * Keeps each external macro's parent link in step with membership: adding sets it to this set, and
 * removing an existing name sets it back to null, including removals done through clear().
 */
public class ExternalMacroSet extends MacroSet<ExternalMacro>
{
    public ExternalMacroSet(Rules mainRules)
    {
        super(mainRules);
    }

    @Override
    public void addMacro(ExternalMacro macro)
    {
        super.addMacro(macro);
        macro.setParentSet(this);
    }

    @Override
    public ExternalMacro removeMacro(String name)
    {
        ExternalMacro removed = super.removeMacro(name);
        if (removed != null) {
            removed.setParentSet(null);
        }
        return removed;
    }

}
