package com.cisco.nm.rpl.parser.rule;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.run.DebugController;

import java.util.ArrayList;
import java.util.List;

/** Provides an implementation of item location information, based on the details of a rule as it
 * processes data. */
public class RplRuleInformationProvider implements ItemLocationInformationProvider
{
    private ItemLocation itemLocation;

    /**
     * Variables are appended and never replaced, so setting the same name twice leaves both
     * entries.
     */
    List<ItemLocationStackVariable> variables = new ArrayList<ItemLocationStackVariable>();

    /** Creates the rule item location information provider. */
    public RplRuleInformationProvider(ItemLocation itemLocation)
    {
        this.itemLocation = itemLocation;
    }

    /**
     * Always returns a single frame with all variables, whatever includeVariables says.
     */
    @Override
    public List<ItemLocationStack> getCurrentStack(boolean includeVariables)
    {
        List<ItemLocationStack> result = new ArrayList<ItemLocationStack>();
        result.add(new ItemLocationStack(DebugController.getDebugFrame(), itemLocation.getItemLocationPath(), variables));
        return result;
    }

    @Override
    public void setVariable(ItemLocationStackVariable variable)
    {
        variables.add(variable);
    }
}
