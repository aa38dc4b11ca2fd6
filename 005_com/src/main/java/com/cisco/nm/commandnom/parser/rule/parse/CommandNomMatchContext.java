/*
 * Carries the state of one line-matching pass: the section being parsed, the parent Command that
 * new commands attach to, the accumulated word matches, the group-rule stack, parse information,
 * inherited command tags and mode flags fixed at construction. CommandNomLineRule reads it in
 * matchesLine and matched, saving and restoring the duplicate-attribute count around each child
 * attempt. reset zeroes the per-line counters and empties the match information and group-rule
 * stack, so the context can be reused for another line; the section, command, tags and flags
 * survive a reset.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.commandnom.parser.engine.CommandNomWordMatch;
import com.cisco.nm.commandnom.parser.mcd.Command;
import com.cisco.nm.nom.parser.engine.NomBaseMatchInformation;

import java.util.Map;

public class CommandNomMatchContext
{
    /**
     * Per-attempt counter; matchesLine sets it to 0 before each child match and restores the prior
     * value afterwards.
     */
    private int duplicateAttributes;
    private int baseIndex;
    
    private NomBaseMatchInformation<CommandNomWordMatch> matchInformation;
    private Command command;
    private CommandGroupMatchRuleStack groupRules;    
    private ParseInformation parseInformation;
    private CliSection cliSection;
    /**
     * Not set by the constructor, so it starts at 0 and returns to 0 on reset.
     */
    private int lineIndent;
    private boolean negateParse;
    private boolean configParsingMode;
    /**
     * May be null, meaning no inherited tags. matched merges it with the line rule's own tags.
     */
    private Map<String,String> commandTags;
    
    /**
     * Passed on to Command.addChild when matched attaches a new command.
     */
    boolean dumbParsingMode;
    
    // Force-deploy flag passed on to the commands created while matching.
    boolean forceDeploy;
    
    /**
     * lineIndent and duplicateAttributes start at 0. matchInformation and groupRules must be
     * non-null before reset is called, since reset clears both.
     */
    public CommandNomMatchContext(Command command, CliSection cliSection, NomBaseMatchInformation<CommandNomWordMatch> matchInformation, CommandGroupMatchRuleStack groupRules, 
    		ParseInformation parseInformation, int baseIndex, Map<String,String> commandTags, boolean negateParse, boolean configParsingMode, boolean dumbParsingMode, boolean forceDeploy)
    {
        this.command = command;
        this.cliSection = cliSection;
        this.matchInformation = matchInformation;
        this.groupRules = groupRules;
        this.baseIndex = baseIndex;
        this.commandTags = commandTags;
        this.negateParse = negateParse;
        this.parseInformation = parseInformation;
        this.configParsingMode = configParsingMode;
        this.dumbParsingMode = dumbParsingMode;
        this.forceDeploy = forceDeploy;
    }
    
    /**
     * Clears only the per-line state; the command, section, parse information, tags and flags are
     * kept.
     */
    public void reset()
    {
        duplicateAttributes = 0;
        lineIndent = 0;
        matchInformation.clear();
        groupRules.clear();
    }
    
    public CliSection getSection()
    {
        return cliSection;
    }
    
    public Command getCommand()
    {
        return command;
    }
    
    public int getBaseIndex()
    {
        return baseIndex;
    }
    
	public Map<String,String> getCommandTags() {
		return commandTags;
	}

	public void setDuplicateAttributes(int duplicateAttributes)
    {
        this.duplicateAttributes = duplicateAttributes;
    }
    
    public ParseInformation getParseInformation()
    {
        return parseInformation;
    }

    public int getDuplicateAttributes()
    {
        return duplicateAttributes;
    }

    public NomBaseMatchInformation<CommandNomWordMatch> getMatchInformation()
    {
        return matchInformation;
    }

    public void setGroupRules(CommandGroupMatchRuleStack groupRules)
    {
        this.groupRules = groupRules;
    }

    public CommandGroupMatchRuleStack getGroupRules()
    {
        return groupRules;
    }

    public void setLineIndent(int lineIndent)
    {
        this.lineIndent = lineIndent;
    }

    public int getLineIndent()
    {
        return lineIndent;
    }
    
    public boolean isNegateParse() {
    	return negateParse;
    }
    
    public boolean isConfigParsingMode() {
	    return configParsingMode;
    }
    
    public boolean isDumbParsingMode() {
    	return dumbParsingMode;
    }
    
    public boolean isForceDeploy() {
    	return this.forceDeploy;
    }
}
