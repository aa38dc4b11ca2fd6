/*
 * Base for word-level match rules inside a command line. The final matches method pushes the rule
 * onto the parse path, runs the subclass's matchesInternal and pops the rule again. A
 * path-transparent rule skips both the push and the pop, so it leaves no entry on the path.
 * Validation adds an error when the rule sits directly under a negate line rule.
 */
package com.cisco.nm.commandnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.nom.parser.rule.parse.NomMatchRule;

/**
 * A matching rule within a command line.  Override matchesInternal to define the actual match.
 */
public abstract class CommandNomMatchRule extends NomMatchRule
{
    /**
     * False by default, so matches brackets the rule on the parse path unless this is set.
     */
    private boolean pathTransparent = false;
    
    public boolean isPathTransparent()
    {
        return pathTransparent;
    }

    public void setPathTransparent(boolean pathTransparent)
    {
        this.pathTransparent = pathTransparent;
    }

    /**
     * Final so that subclasses cannot bypass the push/pop bracket. The pop runs in finally,
     * keeping the path balanced even when matchesInternal throws.
     */
    public final boolean matches(RuleParsePath ruleParsePath, CommandNomMatchContext matchContext)
    {
        try
        {
            if (!pathTransparent)
            {
                ruleParsePath.push(this);
            }
            
            return matchesInternal(ruleParsePath, matchContext);
        }
        finally
        {
            if (!pathTransparent)
            {
                ruleParsePath.pop(this);
            }
        }
    }
    
    /**
     * Called with this rule already on the path unless it is path-transparent.
     */
    protected abstract boolean matchesInternal(RuleParsePath ruleParsePath, CommandNomMatchContext matchContext);

    @Override
    protected void validateInternal(ValidationContext validationContext)
    {
        super.validateInternal(validationContext);
        Rule parent = validationContext.getParent();
        if (parent instanceof CommandNomNegateLineRule) {
        	RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Word rules may cannot be placed under negate rules", RuleProblem.ViolationType.ERROR));	
        }
    }
}
