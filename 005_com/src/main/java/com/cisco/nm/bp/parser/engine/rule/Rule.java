/*
 * Contract that every rule in the parser engine meets. It covers identity (type, name and id), a
 * link to the owning Rules set, and XML load and save through DOM elements. It also covers schema
 * contribution, validation with problems stored by path, a property bag that can be read and
 * replaced, and change listeners.
 */
package com.cisco.nm.bp.parser.engine.rule;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface Rule
{    
    
    /**
     * Property key under which a rule's name is stored in its RuleProperties.
     */
    public static final String RULE_NAME = "RULE_NAME";    
    
    public String getRuleType();

    public String getRuleName();
    
    public String getRuleId();
    
    public Rules getMainRules();
    
    public void setMainRules(Rules mainRules);

    public String getUsage();

    public void load(RulesFactory ruleFactory, Element subRuleElement);
    
    public void save(Document doc, Element rootElement, boolean writeIDs);
    
    public void specifySchema(SchemaContext schemaContext);
    
    public void validate(ValidationContext validationContext);
    
    public void resetValidation();
    
    public boolean hasValidationProblems();
    
    /**
     * Validation problems are stored and fetched by a path string.
     */
    public List<RuleProblem> getValidationProblems(String path);
    
    public void addValidationProblems(String path, List<? extends RuleProblem> validationProblems);
    
    public RuleProperties getRuleProperties();
        
    public void setRuleProperties(RuleProperties properties);
    
    public void addListener(RuleListener listener);
    public void removeListener(RuleListener listener);

}
