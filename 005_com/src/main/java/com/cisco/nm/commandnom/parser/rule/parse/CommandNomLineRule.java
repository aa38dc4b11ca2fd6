/*
 * Defines a line rule in the command grammar that turns one matched CLI line into a Command node.
 * Its settings live in typed properties that the constructor registers and the getters read back,
 * and two enum properties also accept an older boolean XML element. Matching goes through
 * matchesLine, which tries the match-rule children, or the delegated no-word rule when the context
 * is a negate parse. matched then builds the Command from the context's word matches, merges
 * command tags, signs the command indexes by the ordering type and attaches the Command to the
 * context's command. Child lookup and counting are delegated to a CommandNomLineMatcher built over
 * this rule.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.SectionMatch;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.EnumProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.IntegerProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringMapProperty;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.commandnom.parser.engine.CommandNomEngine;
import com.cisco.nm.commandnom.parser.engine.CommandNomWordMatch;
import com.cisco.nm.commandnom.parser.mcd.Command;
import com.cisco.nm.commandnom.parser.mcd.CommandArgument;
import com.cisco.nm.commandnom.parser.mcd.CommandStringArgument;
import com.cisco.nm.nom.parser.rule.parse.NomLineRule;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

/**
 * A command nom line rule.
 */
public class CommandNomLineRule extends NomLineRule
{
    /**
     * Returned by getRuleType. validateInternal reports a rule whose name equals this value as
     * having no name.
     */
    public static final String TYPE_NAME = "line";
    
    /**
     * Key constants under which the properties below are registered.
     */
    public static final String KEEP_NEGATE_COMMAND = "KEEP_NEGATE_COMMAND";
    public static final String FORCE_CLI_INDENT = "FORCE_CLI_INDENT";
    public static final String MATCH_TYPE = "MATCH_TYPE";
    public static final String COLATE_TYPE = "COLATE_TYPE";
    public static final String NON_PERSISTENT = "NON_PERSISTENT";
    public static final String CHILDREN_MODIFICATION = "CHILDREN_MODIFICATION";
    public static final String ORDER_TYPE = "ORDER_TYPE";
    
    /**
     * Default is CommandVariantsCollated. A legacy uniquecommand element maps true to
     * CommandUnique and false to CommandVariantsCollated.
     */
    public enum CollateType { CommandUnique, CommandUniqueRequiresRemove, CommandVariantsCollated, CommandVariantsCollatedExactMatch, CommandVariantsCollatedExactMatchNormalOnly, 
        CommandVariantsReplaceExisting, CommandRetained, CommandSetCreate, CommandSetAdd, CommandSetRemove };
    
    public enum ChildrenModificationType { Normal, RedeployAll, RemoveAndRedeployAll, RemoveAndRedeployChildren };
    
    /**
     * Decides which of the normal and negate command indexes getActualCommandIndex negates.
     * Default is NegateReversed.
     */
    public enum OrderingType { NegateReversed, NormalReversed, AllReversed, NoneReversed };
    
    public static final String PARSE_NORMAL_AS_NEGATE = "PARSE_NORMAL_AS_NEGATE";
    
    public enum SharedResourceType { NotShared, SharedGlobaly };
    public static final String REFERENCES_SHARED_RESOURCE = "REFERENCES_SHARED_RESOURCE";

    public static final String COMMAND_TAGS = "COMMAND_TAGS";
    
    /**
     * Shared counter for all instances. Each constructor pre-increments it, so the first rule
     * built gets id 1, the next 2, and so on.
     */
    private static int nextCommandId = 0;
    private int commandId = ++ nextCommandId;
    
    /**
     * The matcher keeps a reference back to this rule and answers ruleMatches, getNamedChild and
     * the child count.
     */
    private CommandNomLineMatcher commandNomLineMatcher = new CommandNomLineMatcher(this);
    
    /**
     * Stands in for the leading "no" word during negate parses. The constructor makes this rule
     * its delegate, and matched treats any word match made by a CommandNoWordMatchRule as a negate
     * marker rather than as an argument.
     */
    private CommandNoWordMatchRule noMatchRule = new CommandNoWordMatchRule();
    
    /**
     * Built with true, but the constructor then sets it to false, so a fresh rule reports false
     * until XML or a setter says otherwise.
     */
    private BooleanProperty keepNegateCommand = new BooleanProperty(KEEP_NEGATE_COMMAND, "keepnegatecommand", true);
    private IntegerProperty forceCliIndent = new IntegerProperty(FORCE_CLI_INDENT, "forcecliindent", 0);
    
    private BooleanProperty nonPersistent = new BooleanProperty(NON_PERSISTENT, "nonpersistent", false);
    
    /**
     * A legacy reverseorder element takes precedence over the standard element: true gives
     * NormalReversed and false gives NegateReversed.
     */
    private EnumProperty<OrderingType> orderingType = new EnumProperty<OrderingType>(ORDER_TYPE, "orderType", OrderingType.NegateReversed) {
        @Override
        public void setValueFromXml(Element subRuleElement) {
            // A null result means the legacy element is absent, so the standard property read runs
            // instead.
            String oldValue = XmlUtilities.getNodeContentsByName(subRuleElement, "reverseorder", null);
            if (oldValue != null) {
                boolean reverseOrder = Boolean.parseBoolean(oldValue);
                setValue(reverseOrder ? OrderingType.NormalReversed : OrderingType.NegateReversed);
            } else {
                super.setValueFromXml(subRuleElement);
            }
        }        
    };

    private EnumProperty<ChildrenModificationType> childrenModificationType = new EnumProperty<ChildrenModificationType>(CHILDREN_MODIFICATION, "childrenModification", ChildrenModificationType.Normal);
    
    /**
     * Same legacy pattern as orderingType, here driven by a uniquecommand element.
     */
    private EnumProperty<CollateType> collateType = new EnumProperty<CollateType>(COLATE_TYPE, "collateType", CollateType.CommandVariantsCollated) {
        @Override
        public void setValueFromXml(Element subRuleElement) {
            String oldValue = XmlUtilities.getNodeContentsByName(subRuleElement, "uniquecommand", null);
            if (oldValue != null) {
                boolean uniqueCommand = Boolean.parseBoolean(oldValue);
                setValue(uniqueCommand ? CollateType.CommandUnique : CollateType.CommandVariantsCollated);
            } else {
                super.setValueFromXml(subRuleElement);
            }
        }        
    };
    
    /**
     * When true, matched flips the negate flag it derived from the word matches.
     */
    private BooleanProperty parseNormalAsNegate = new BooleanProperty(PARSE_NORMAL_AS_NEGATE, "normalasnegate", false);
    /**
     * Holds an optional map of tags; matched merges it with tags inherited from the context.
     */
    private EnumProperty<SharedResourceType> referencesSharedResource = new EnumProperty<SharedResourceType>(REFERENCES_SHARED_RESOURCE, "referencesresource", SharedResourceType.NotShared);
    private StringMapProperty commandTags = new StringMapProperty(COMMAND_TAGS, "commandtags");
    
    /**
     * Registers every property, including the extension-type and extended-rule-name properties
     * from the superclass, and then wires the no-word rule to delegate back to this rule.
     */
    public CommandNomLineRule()
    {
        keepNegateCommand.setValue(false);
        
        addProperties(keepNegateCommand, forceCliIndent, collateType, nonPersistent, getExtensionTypeProperty(), 
            getExtendedRuleNameProperty(), orderingType, childrenModificationType, parseNormalAsNegate, referencesSharedResource, commandTags);
        // The no-word rule needs this back-reference to act on behalf of this line rule when it
        // matches.
        noMatchRule.setDelegateRule(this);
    }
    
    @Override
    public String getRuleType()
    {
        return TYPE_NAME;
    }

    public int getCommandId()
    {
        return commandId;
    }
    
    public int getForceCliIndent()
    {
        return forceCliIndent.getValue();
    }
    
    public boolean getKeepNegateCommand()
    {
        return keepNegateCommand.getValue();
    }
    
    public boolean getNonPersistent()
    {
        return nonPersistent.getValue();
    }
    
    public ChildrenModificationType getChildrenModificationType()
    {
        return childrenModificationType.getValue();
    }
    
    public CollateType getCollationType()
    {
        return collateType.getValue();
    }
    
    public boolean getParseNormalAsNegate()
    {
        return parseNormalAsNegate.getValue();
    }
    
    public SharedResourceType getReferencesSharedResource()
    {
        return referencesSharedResource.getValue();
    }
    
    /**
     * The count comes from the matcher, whose mapping validateInternal builds.
     */
    public int getNumberOfLineRuleChildren()
    {
        return commandNomLineMatcher.getNumberOfLineRuleChildren();
    }
    
    /**
     * Forwards the rule set to the no-word rule first, so the delegate and this rule resolve
     * references against the same rules.
     */
    @Override
    public void setMainRules(Rules rules) {
        noMatchRule.setMainRules(rules);
        super.setMainRules(rules);
    }
    
    public CommandNomEngine.LineRuleElement ruleMatches(String startWord, CommandNomMatchContext matchContext, RuleParsePath parsePath) {
    	return commandNomLineMatcher.ruleMatches(startWord, matchContext, parsePath);
    }
    
    /**
     * Tries each CommandNomMatchRule child in list order and returns true on the first success. In
     * a negate parse the child itself is never run; the no-word rule is tried once per such child
     * instead. Returns false when no child matches, and also when there is no CommandNomMatchRule
     * child at all, even for a negate parse. getRules must return an ArrayList, or the cast
     * throws.
     */
    public boolean matchesLine(RuleParsePath ruleParsePath, CommandNomMatchContext parentMatchContext)
    {
        ArrayList<Rule> rules = (ArrayList<Rule>) getRules();
        Rule rule;
        CommandNomMatchRule matchRule;
        for (int i = 0; i < rules.size(); ++ i)
        {
            rule = rules.get(i);
            if (rule instanceof CommandNomMatchRule)
            {
                matchRule = (CommandNomMatchRule) rule;

                // Save away the count of duplicate attributes
                int oldDuplicateAttributes = parentMatchContext.getDuplicateAttributes();
                // The counter is zeroed for each attempt and restored in finally, even on an early
                // return or an exception, so the caller's count is unchanged whatever the outcome.
                try {
                	// Reset it
                	parentMatchContext.setDuplicateAttributes(0);
                	
                	// Check to see if we are doing a match or the negate version
                	if (parentMatchContext.isNegateParse()) {
                		// Doing negate...look for the no rule match
                		if (noMatchRule.matches(ruleParsePath, parentMatchContext)) {
                			return true;
                		}
                	} else {
                		// Doing normal...fall through to normal match
                        if (matchRule.matches(ruleParsePath, parentMatchContext))
                        {
                            return true;
                        }    
                	}
                	
                } finally {
                	// Restore old duplicate attributes
                	parentMatchContext.setDuplicateAttributes(oldDuplicateAttributes);
                }
            }
        }
        
        // Reached only when every match-rule child failed or none exists.
        return false;
    }

    /**
     * Builds one Command from the context's accumulated word matches. A no-word match sets negate,
     * and every other match becomes a CommandStringArgument in match order. Each match's parse
     * match is also appended to the parse information's rule matches. For example, "no shutdown"
     * matched through the no-word rule gives negate true and one argument; with
     * parseNormalAsNegate set, negate becomes false.
     */
    public com.cisco.nm.commandnom.parser.mcd.Command matched(RuleParsePath ruleParsePath, CommandNomMatchContext parentMatchContext,
        int commandIndex, int negateCommandIndex)
    {
        boolean negate = false;
        List<CommandArgument> arguments = new ArrayList<CommandArgument>();
        // With no matches recorded, the command has no arguments and negate starts as false.
        if (parentMatchContext.getMatchInformation().getMatches() != null)
        {
            for (CommandNomWordMatch wordMatch : parentMatchContext.getMatchInformation().getMatches())
            {
                if (wordMatch.getMatchRule() instanceof CommandNoWordMatchRule)
                {
                    negate = true;
                }
                else
                {
                    CommandArgument argument = new CommandStringArgument(wordMatch.getParseMatch(), wordMatch.getAttributeName(), wordMatch.getAttributeValue(), wordMatch.getPruneNegate());
                    arguments.add(argument);
                }
                
                parentMatchContext.getParseInformation().getRuleMatches().add(wordMatch.getParseMatch());
            }
        }
        if(parseNormalAsNegate.getValue()) {
        	negate = !negate;
        }
        
        String rulePath = ruleParsePath.getPath();
        
        // If the user is recording list of matching rules, then add the
        // match of the normal rule
        CliParseMatch parseMatch = null;
        // A CliParseMatch is created only when matches are being associated; otherwise the Command
        // receives null.
        if (parentMatchContext.getParseInformation().getAssociateMatches())
        {
            parseMatch = new CliParseMatch(parentMatchContext.getSection(), rulePath, null, null);
        }
        
        // Command tags are either inherited by a command, or defined by the command itself
        Map<String,String> thisCommandTags = null;
        if (parentMatchContext.getCommandTags() == null && commandTags.getValue() != null) {
            thisCommandTags = commandTags.getValue();
        } else if (parentMatchContext.getCommandTags() != null && commandTags.getValue() == null) {
            thisCommandTags = parentMatchContext.getCommandTags();
        } else if (parentMatchContext.getCommandTags() != null && commandTags.getValue() != null) {
            thisCommandTags = new TreeMap<String,String>(commandTags.getValue());
            thisCommandTags.putAll(parentMatchContext.getCommandTags());
        }
        
        // The normal index and the negate index are each passed through getActualCommandIndex, so
        // their signs follow the ordering type.
        Command newCommand = new Command(this, getActualCommandIndex(commandIndex, false), getActualCommandIndex(negateCommandIndex, true), 
            parentMatchContext.getSection().getSectionText(), thisCommandTags, parseMatch, negate, parentMatchContext.isForceDeploy(),
            parentMatchContext.isConfigParsingMode(), arguments);
        
        // Attach the new command to the context's command
        parentMatchContext.getCommand().addChild(newCommand, parentMatchContext.isConfigParsingMode(), parentMatchContext.isDumbParsingMode());
        
        // Add to list of section matches for normal rule
        if (parentMatchContext.getParseInformation().getAssociateMatches())
        {
            parentMatchContext.getParseInformation().getSectionMatches().add(new SectionMatch(rulePath, parentMatchContext.getSection()));
        }
        
        return newCommand;
    }
    
    /**
     * Negates the index according to the ordering type. With a base of 5: NegateReversed gives 5
     * for normal and -5 for negate; NormalReversed gives -5 and 5; AllReversed gives -5 for both;
     * NoneReversed gives 5 for both. A base of 0 stays 0 in every case.
     */
    private int getActualCommandIndex(int baseCommandIndex, boolean negate) {
    	int commandIndex = baseCommandIndex;
    	switch (orderingType.getValue()) {
    	case AllReversed:
    		commandIndex = -baseCommandIndex;
    		break;
    	case NegateReversed:
    		if (negate) {
    			commandIndex = -baseCommandIndex;
    		}
    		break;
    	case NoneReversed:
    		commandIndex = baseCommandIndex;
    		break;
    	case NormalReversed:
    		if (!negate) {
    			commandIndex = -baseCommandIndex;
    		}
    		break;
    	}
    	
    	return commandIndex;
    }
    
    public CommandNomLineRule getNamedChild(String name)
    {
        return commandNomLineMatcher.getNamedChild(name);
    }
    
    /**
     * Builds the matcher's child mapping before the superclass validation runs. It then reports
     * errors when this rule sits directly under a negate line rule, or, unless it is the global
     * root, when its rule name equals the type name "line", which counts as no name given.
     */
    @Override
    protected void validateInternal(ValidationContext validationContext) {
    	commandNomLineMatcher.validateAndBuildMapping(validationContext);
        super.validateInternal(validationContext);
        
        Rule parent = validationContext.getParent();
        if(parent instanceof CommandNomNegateLineRule) {
        	RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Line rules may only be under other Line rules", RuleProblem.ViolationType.ERROR));	
        }
        if(!(this instanceof CommandNomGlobalRootRule) && getRuleName().equals(getRuleType())) {
        	RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Line rules must have a tag or rule name", RuleProblem.ViolationType.ERROR));	        
        }
    }
}
