/*
 * Matches one token of a command-line section at the current indent and records it as a word match
 * with an attribute name and value. It then tries the child match rules from the end of that
 * token. The shared match context carries three pieces of state: the line indent, a
 * duplicate-attribute counter and a stack of enclosing group rules. Each is saved before every
 * child or group attempt and restored afterwards, so every attempt starts from the same state. The
 * rule succeeds when a child matches, when it may end here and only blanks remain, or when an
 * enclosing group rule matches the rest of the line; otherwise its recorded match is removed.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.commandnom.parser.engine.CommandNomWordMatch;
import com.cisco.nm.nom.parser.rule.parse.NomTokenMatch;

import java.util.List;

public class CommandWordMatchRule extends CommandNomMatchRule
{
    /**
     * Rule type name returned by getRuleType.
     */
    public static final String TYPE_NAME = "wordmatch";
    public static final String NEGATE_MAY_END_HERE = "NEGATE_MAY_END_HERE";
    public static final String PRUNE_NEGATE = "PRUNE_NEGATE";

    /**
     * When true, the word match gets the offset just past the token (myIndent + matchLength) as
     * its last constructor argument; otherwise it gets -1.
     */
    private BooleanProperty pruneNegate;
    /**
     * Used in place of the ordinary may-end-here flag when the context is a negate parse.
     */
    private BooleanProperty negateMayEndHere;

    public CommandWordMatchRule()
    {
        pruneNegate = new BooleanProperty(PRUNE_NEGATE, "prunenegate", false);
        negateMayEndHere = new BooleanProperty(NEGATE_MAY_END_HERE, "negatemayendhere", false);
        addProperties(this.getMatchRegexp(), this.getMayEndHere(), negateMayEndHere, this.getSwallowInput(),
                      this.getAttributeName(), this.getAttributeValue(), this.getAttributeSource(),
                      this.getAttributeTypeName(), pruneNegate);
    }

    public String getRuleType()
    {
        return TYPE_NAME;
    }

    public String getDefaultRuleName()
    {
        // Names are preferred in this order: attribute name, then match regexp, then the inherited
        // default; with an empty attribute name and regexp "vlan" the name is "vlan".
        if (this.getAttributeName().getValue().length() > 0)
        {
            return this.getAttributeName().getValue();
        }
        else if (this.getMatchRegexp().getValue().length() > 0)
        {
            return this.getMatchRegexp().getValue();
        }
        else
        {
            return super.getDefaultRuleName();
        }
    }

    protected boolean matchesInternal(RuleParsePath ruleParsePath, CommandNomMatchContext matchContext)
    {
        int myIndent = matchContext.getLineIndent();
        int duplicateAttributes = matchContext.getDuplicateAttributes();

        // Skips every character at or below ' ' (spaces and control characters) so the token match
        // starts at the first visible character; if none is found, myIndent ends at the text
        // length.
        for (; myIndent < matchContext.getSection().getSectionText().length(); myIndent++)
        {
            char c = matchContext.getSection().getSectionText().charAt(myIndent);
            if (c > ' ')
            {
                break;
            }
        }

        // A null token match means nothing matches at this position, so the rule fails before
        // recording anything in the context.
        NomTokenMatch tokenMatch = this.getTokenMatch(myIndent, matchContext.getSection().getSectionText());
        if (tokenMatch == null)
        {
            return false;
        }

        int matchLength = tokenMatch.getMatchedLength();
        String matchedString = tokenMatch.getMatchedString();
        int endOfToken = myIndent;
        // Without swallowInput the children start where this token starts, so the token is matched
        // but not consumed.
        if (this.getSwallowInput().getValue())
        {
            endOfToken += matchLength;
        }

        String attributeValue = this.matchedValueFromString(matchedString);

        String newAttributeName = this.getAttributeName().getValue();
        // If an earlier recorded match already uses this attribute name, the counter is raised and
        // appended to the name. With counter 0 and a prior "name" match, the new attribute is
        // "name1". The loop stops at the first clash, and the raised counter is handed on to the
        // children.
        if (newAttributeName.length() > 0 && matchContext.getMatchInformation().getMatches() != null)
        {
            List<CommandNomWordMatch> lastMatches = matchContext.getMatchInformation().getMatches();
            for (CommandNomWordMatch lastMatch: lastMatches)
            {
                if (lastMatch.getAttributeName().equals(newAttributeName))
                {
                    duplicateAttributes++;
                    newAttributeName = this.getAttributeName().getValue() + duplicateAttributes;
                    break;
                }
            }
        }
        attributeValue = this.updateViaParseType(attributeValue);

        CliParseMatch parseMatch = null;
        // A CliParseMatch tying the section, rule path and token range together is built only when
        // the parse asks to associate matches; otherwise null is passed.
        if (matchContext.getParseInformation().getAssociateMatches())
        {
            parseMatch = new CliParseMatch(matchContext.getSection(), ruleParsePath.getPath(), new Range(myIndent, matchLength), null);
        }
        // The flag after swallowInput is true when the match regexp contains no regular-expression
        // syntax.
        CommandNomWordMatch ourMatch = new CommandNomWordMatch(this, parseMatch, newAttributeName, attributeValue, new Range(myIndent, matchLength),
                                                               this.getSwallowInput().getValue(),
                                                               !this.getMatchRegexp().getContainsRegEx(),
                                                               pruneNegate.getValue()? (myIndent + matchLength) : -1);
        // The match is recorded before the children run so that their duplicate-name checks see
        // it; it is withdrawn below if nothing succeeds.
        matchContext.getMatchInformation().addMatch(ourMatch);

        boolean childMatch = false;
        boolean ranSubRules = false;

        // The first child of type CommandNomMatchRule that matches wins. Children of other rule
        // types are skipped and do not set ranSubRules.
        for (Rule subRule : this.getRules())
        {
            if (subRule instanceof CommandNomMatchRule)
            {
                ranSubRules = true;
                CommandNomMatchRule subRuleMatch = (CommandNomMatchRule)subRule;
                int oldMyIndent = matchContext.getLineIndent();
                int oldDuplicateAttributes = matchContext.getDuplicateAttributes();
                // The finally block restores the indent and the counter even if a child throws, so
                // each sibling starts at this token's end with the same counter.
                try
                {
                    matchContext.setLineIndent(endOfToken);
                    matchContext.setDuplicateAttributes(duplicateAttributes);
                    if (subRuleMatch.matches(ruleParsePath, matchContext))
                    {
                        childMatch = true;
                        break;
                    }
                }
                finally
                {
                    matchContext.setLineIndent(oldMyIndent);
                    matchContext.setDuplicateAttributes(oldDuplicateAttributes);
                }
            }
        }

        // Now that we have done our children, let's see if WE may end here.  If
        // we have children, and any of them match, than it doesn't matter if
        // we may end here or not.

        if (!ranSubRules || (getMayEndHere().getValue() && !matchContext.isNegateParse()) ||
             (negateMayEndHere.getValue() && matchContext.isNegateParse()))
        {
            // Only newline, space, tab and carriage return count as trailing blanks here; other
            // control characters count as remaining input.
            boolean eofAtEnd = true;
            for (int x = endOfToken; x < matchContext.getSection().getSectionText().length(); x++)
            {
                char c = matchContext.getSection().getSectionText().charAt(x);
                if (c != '\n' && c != ' ' && c != '\t' && c != '\r')
                {
                    eofAtEnd = false;
                    break;
                }
            }
            if (eofAtEnd)
            {
                childMatch = true;
            }
            else if (!matchContext.getGroupRules().isEmpty())
            {
                // Input remains: try the enclosing group rules, innermost first,
                // on the rest of the line.
                CommandGroupMatchRuleStack stack = new CommandGroupMatchRuleStack(matchContext.getGroupRules());
                
                // Group rules are popped until removeLast returns null. While each one runs, the
                // context holds the stack built here, which no longer contains that rule or any
                // popped before it. The context's original stack is put back after every attempt.
                for (CommandGroupMatchRuleStackEntry entry = stack.removeLast(); entry != null; entry = stack.removeLast())
                {
                    CommandGroupMatchRule rule = entry.getMatchRule();
                    int oldMyIndent = matchContext.getLineIndent();
                    int oldDuplicateAttributes = matchContext.getDuplicateAttributes();
                    CommandGroupMatchRuleStack oldStack = matchContext.getGroupRules();
                    try
                    {
                        matchContext.setLineIndent(endOfToken);
                        matchContext.setDuplicateAttributes(duplicateAttributes);
                        matchContext.setGroupRules(stack);
                        if (rule.matches(ruleParsePath, matchContext))
                        {
                            childMatch = true;
                            break;
                        }
                    }
                    finally
                    {
                        matchContext.setLineIndent(oldMyIndent);
                        matchContext.setDuplicateAttributes(oldDuplicateAttributes);
                        matchContext.setGroupRules(oldStack);
                    }
                }
            }
        }

        // On failure this token's match is withdrawn, leaving the caller's match list as it was
        // before this rule ran.
        if (!childMatch)
        {
            matchContext.getMatchInformation().removeMatch(ourMatch);
        }
        return childMatch;
    }

    @Override
    protected void validateInternal(ValidationContext validationContext)
    {
        super.validateInternal(validationContext);
        // don't verify that we don't have a fixed word match!
    }
}
