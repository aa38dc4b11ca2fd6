package com.cisco.nm.rpl.parser.rule;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePathItemLocation;
import com.cisco.nm.location.ItemLocationController;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.util.types.Value;

/** Used to allow debug information stack and variable data to be added to a rule parser. */
public class RplRuleDebugHelper
{
    private ItemLocationController itemLocationController;
    private RuleParsePathItemLocation itemLocation;
    private boolean canNotify;
    private ItemLocationInformationProvider informationProvider;

    /**
     * A location is made only when there is a parse context and a prefix; canNotify is fixed here
     * from the controller's answer and never changes afterwards.
     */
    public RplRuleDebugHelper(String rulePath, String itemLocationPrefix, TextParserContext parseContext)
    {
        if (parseContext.getBpParseContext() != null)
        {
            itemLocationController = parseContext.getBpParseContext().getItemLocationController();
            if (itemLocationPrefix != null)
            {
                itemLocation = new RuleParsePathItemLocation(rulePath, itemLocationPrefix);
            }
        }

        // Record if a notify is possible.
        canNotify = itemLocationController != null && itemLocation != null
                && itemLocationController.notifyItemLocation(itemLocation);
    }

    /** Returns true if the controller has been set and setting of item location information is allowed. */
    public boolean canNotify()
    {
        return canNotify;
    }

    /** Adds the data value to the rule stack variable collection. */
    public void addDebugInformation(String variableName, Value value, boolean isEditable)
    {
        if (!canNotify)
        {
            return;
        }

        // The provider is made on first use, so no allocation happens when nothing is added.
        if (informationProvider == null)
        {
            // Create the rule location information provider.
            informationProvider = new RplRuleInformationProvider(itemLocation);
        }
        informationProvider.setVariable(new ItemLocationStackVariable(variableName, value, isEditable));
    }

    /** Using the rule helpers current information provider, notifies the item location controller. */
    public void notifyWithInformation()
    {
        // Nothing is sent unless at least one variable was added.
        if (canNotify && informationProvider != null)
        {
            itemLocationController.notifyItemLocationWithInformation(itemLocation, informationProvider);
        }
    }
}
