package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.MatchingConstraintProblem;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.ParseRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleListener;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.ParseType;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Abstract base class for all rule types
 * Provides functionality common to all rules
 */
public abstract class RuleImpl implements Rule{
	
	/**
	 * Number of rule instances created
	 */
	private static int nextId = 0;
	
	/**
	 * @return a new unique Id
	 */
	private static String getNextId() {
		// The id is the creation time to hundredths of a second plus a running counter, e.g.
		// "2403151230455:7"; the counter keeps rules created within the same time step distinct.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmssSS");
    	// The counter is static and incremented without locking, so it counts creations across all
    	// rule types in this class loader.
    	String base = dateFormat.format(new Date()) +":"+ (++nextId);
    	return base;
	}
	
	/**
	 * The rule's unique Id
	 */
	private String id = getNextId();
	
	/**
	 * A map of path to list of rule violations at that path
	 */
	private Map<String, List<RuleProblem>> validationProblems = null;
	
	/**
	 * List of Rule listeners to notify whenever a rule as been updated
	 */
	private List<RuleListener> listeners = null;
	
	/**
	 * Whether this rule does not add any level to the validation path or not
	 */
	protected Boolean pathInvisible = false;

	/**
	 * Default rule name
	 */
	private String ruleName = "";
	
	/**
	 * Main rules top (not sub-) level rules object
	 */
	private Rules rules;
	
	/**
	 * @see Rule#getRuleId()
	 */
	public String getRuleId() {
		// This may be the generated id or the one read by load(), so uniqueness across rules is
		// checked in validateDuplicateIds rather than assumed.
		return id;
	}

	/**
	 * @see Rule#getMainRules()
	 */
	public Rules getMainRules() {
		return rules;
	}
	
	/**
	 * @see Rule#setMainRules(Rules)
	 */
	public void setMainRules(Rules rules) {
		this.rules = rules;
	}
	
	/**
	 * @see Rule#getRuleName()
	 */
	public String getRuleName() {
		// An empty name means no name was set, and the type-based default is shown in its place.
		if (ruleName.length() == 0)
			return getDefaultRuleName();
		return ruleName;
	}
	
	/**
	 * @return the name of this rule as will normally appear in the Rule UI, which is the same as the rule type name
	 */
	public String getDefaultRuleName() {
		return getRuleType();
	}
	
	/**
	 * @see Rule#getRuleType()
	 */
	public abstract String getRuleType();
	
	/**
	 * @return a short description of this rule: its kind, name and type
	 */
	public String getDescription() {
		// Only ParseRule instances are called "parse"; every other rule is reported as a section
		// rule.
		return ((this instanceof ParseRule)? "parse" : "section")+" rule "+ getRuleName()+" ("+getRuleType()+")";
	}

	/**
	 * @see Rule#getUsage()
	 */
	public String getUsage() {
		Class<? extends RuleImpl> clazz = getClass();
		String docFileName = clazz.getSimpleName() + ".html";
		// The usage text is an HTML resource named after the concrete subclass, e.g.
		// "MyRule.html", next to that class.
		InputStream docStream = clazz.getResourceAsStream(docFileName);
		if (docStream == null)
			return "<p>Documentation resource \"" + docFileName + "\" is missing</p>";
		
		// The reader uses the platform default charset, so non-ASCII text in the resource depends
		// on the platform.
		Reader reader = new InputStreamReader(docStream);
		StringBuffer out = new StringBuffer();
		char[] buffer = new char[4096];
		int readCount;
		try {
			while ((readCount = reader.read(buffer)) != -1)
				out.append(new String(buffer, 0, readCount));
			return out.toString();
		} catch (IOException e) {
			return "<p>Unable to read documentation resource \"" + docFileName + "\": " + e.getMessage() + "</p>";
		} finally {
			try {
				// A failure while closing is ignored so it cannot replace the text already
				// returned.
				reader.close();
			} catch (IOException e) {}
		}
	}

	/**
	 * Sets whether this rule adds a level to the validation path
	 */
	public void setPathInvisible(boolean pathInvisible) {
		this.pathInvisible = pathInvisible;
	}
	
	/**
	 * @see Rule#getRuleProperties()
	 */
	public RuleProperties getRuleProperties() {
		RuleProperties properties = new RuleProperties();
		properties.setProperty("RULE_NAME", ruleName);
		return properties;
	}

	/**
	 * @see Rule#setRuleProperties(RuleProperties)
	 */
	public void setRuleProperties(RuleProperties properties) {
		// The current name is the fallback, so properties without "RULE_NAME" leave the name
		// unchanged; listeners are notified even then.
		ruleName = properties.getProperty("RULE_NAME", ruleName).toString();
		notifyListeners(RuleListener.RuleChangeType.PropertyChange);
	}

	/**
	 * @see Rule#load(RulesFactory, Element)
	 */
	public void load(RulesFactory ruleFactory, Element ruleElement) {
		ruleName = XmlUtilities.getNodeContentsByName(ruleElement, "name");
		// The generated id is kept unless the element supplies its own "id".
		id = XmlUtilities.getNodeContentsByName(ruleElement, "id", id);
	}
	
	/**
	 * @see Rule#save(Document, Element, boolean)
	 */
	public void save(Document doc, Element ruleElement, boolean writeIDs) {
		ruleElement.setAttributeNS(null, "name", ruleName);
		ruleElement.setAttributeNS(null, "subtype", getRuleType());
		// When ids are not written, a later load gives the rule a freshly generated id.
		if (writeIDs)
			ruleElement.setAttributeNS(null, "id", id);
	}

	/**
	 * @see Rule#specifySchema(SchemaContext)
	 */
	public final void specifySchema(SchemaContext schemaContext) {
		specifySchemaInternal(schemaContext);
	}
	
	/**
	 * The internal implementation of the Rule {@link Rule#specifySchema(SchemaContext) specifySchema(SchemaContext)} interface method.
	 * Every Rule subclass should implement it in order to specify rule output
	 */
	protected abstract void specifySchemaInternal(SchemaContext schemaContext);

	/**
	 * @see Rule#validate(ValidationContext)
	 */
	public final void validate(ValidationContext validationContext) {
		// Push and pop must pair: the finally block pops whatever was pushed even if validation
		// throws, so the context path stays balanced.
		if (!pathInvisible)
			validationContext.push(this);
		try {
			// Run schema static analysis
			runSchemaStaticAnalysis(validationContext);
			
			// Run sub-class internal validation
			validateInternal(validationContext);
		}
		finally {
			if (!pathInvisible)
				validationContext.pop(this);
		}
	}

	/**
	 * Runs schema static analysis on the current rule through the validation context
	 */
	protected void runSchemaStaticAnalysis(ValidationContext validationContext) {
		validationContext.runStaticAnalysis(this);
	}

	/**
	 * The internal implementation of the Rule {@link Rule#validate(ValidationContext) validate(ValidationContext)} interface method
	 */
	protected abstract void validateInternal(ValidationContext validationContext);
	
	/**
	 * @see Rule#addListener(RuleListener)
	 */
	public void addListener(RuleListener listener) {
		// The listener list is created lazily and dropped again when it empties, so null means no
		// listeners.
		if (listeners == null)
			listeners = new ArrayList<RuleListener>();
		listeners.add(listener);
	}
	
	/**
	 * @see Rule#removeListener(RuleListener)
	 */
	public void removeListener(RuleListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
			if (listeners.isEmpty())
				listeners = null;
		}
	}
	
	/**
	 * Notifies the listeners of this Rule about a change in a property for the rule
	 */
	protected void notifyListeners(RuleListener.RuleChangeType changeType) {
		if (listeners != null) {
			for (RuleListener listener : listeners) {
				// Listeners are notified on the caller's thread without locking, so a listener
				// that adds or removes listeners during this loop would disturb the iteration.
				listener.ruleChanged(changeType, this);
			}
		}
	}
	
	/**
	 * @return the number of matches for this rule's match for the current parsing input
	 */
	protected int getNumberOfMatches(List<Match> ruleMatches) {
		return ruleMatches.size();
	}
	
	/**
	 * @return text presentation of the number of matches
	 * if 1, will return '1 match'. If more, will return the number followed by 'matches'
	 */
	protected String matches(int num) {
		if (num == 1)
			return "1 match";
		else
			return num + " matches";
	}
	
	/**
	 * Resets the rule's validation results
	 * Only resets results for this rule
	 * @see Rule#resetValidation()
	 */
	public void resetValidation() {
		// Listeners are notified outside the lock, and only if there was something to clear.
		boolean hadProblems = false;
		synchronized (this) {
			hadProblems = hasValidationProblems();
			validationProblems = null;
		}
		if (hadProblems)
			notifyListeners(RuleListener.RuleChangeType.ValidationChange);
	}
	
	/**
	 * @see Rule#hasValidationProblems()
	 */
	public boolean hasValidationProblems() {
		synchronized (this) {
			// A non-null map means at least one addValidationProblems call since the last reset,
			// even if it passed an empty list.
			return validationProblems != null;
		}
	}
	
	/**
	 * Gets a list of RuleProblem objects for the current rule's validation problems for a specific path
	 * Every RuleProblem will have the same path as the path argument. Validation problems without a path will always be included in the result
	 * @param path - List item for which to return problems
	 */
	public List<RuleProblem> getValidationProblems(String path) {
		List<RuleProblem> result;
		synchronized (this) {
			result = new ArrayList<RuleProblem>();
			if (validationProblems != null) {
				List<RuleProblem> pathProblems = validationProblems.get(path);
				if (pathProblems != null) 
					result.addAll(pathProblems);
				// Problems stored under the empty path are rule-level and are returned with every
				// path's problems.
				List<RuleProblem> emptyPathProblems = validationProblems.get("");
				if (emptyPathProblems != null) 
					result.addAll(emptyPathProblems);
			}
		}
		return result;
	}
	
	/**
	 * Adds validation problems for this rule to the list of rule's validation problems 
	 * If the item for the problems is empty, they are considered 'rule level', as opposed to 'path (List) level'
	 */
	public void addValidationProblems(String path, List<? extends RuleProblem> problems) {
		synchronized (this) {
			if (validationProblems == null)
				validationProblems = new HashMap<String, List<RuleProblem>>();
			// The list is taken out and put back so repeated calls for the same path accumulate
			// rather than replace.
			List<RuleProblem> violationList = validationProblems.remove(path);
			if (violationList == null)
				violationList = new ArrayList<RuleProblem>();
			violationList.addAll(problems);
			validationProblems.put(path, violationList);
		}
		// Notification happens outside the lock to avoid calling listener code while holding this
		// rule's monitor.
		notifyListeners(RuleListener.RuleChangeType.ValidationChange);
	}

	/**
	 * Checks that the given String item can be mapped to the provided type, and if it can, returns the String processed according to the type
	 * Otherwise, adds a constraint problem to the validation system and return the item as is
	 */
	protected String parseTypedString(RuleParsePath parsePath, String item, ParseType type, ParseInformation parseInformation){
		// On a match the processed form is returned; otherwise the violation is recorded and
		// parsing continues with the raw item.
		if (type.matches(item))
			 return type.processItem(item);
		
		RuleProblem.addViolation(parsePath.getPath(), this, parseInformation, 
				new MatchingConstraintProblem("Parsed item \""+ item + "\" from current input does not conform to type "+type.toString()));
		
		return  item;
	}

	/**
	 * Make sure a rule has a unique id. If a different rule with the same ID exists, add a rule violation
	 */
	protected final void validateDuplicateIds(ValidationContext validationContext) {
		// The first rule seen with an id claims it in the context's shared map; a later, different
		// rule with that id is reported, and revisiting the same rule is not.
		Map<String, Rule> idToRule = validationContext.getIdToRule();
		Rule ruleWithThisId = idToRule.get(getRuleId());
		if (ruleWithThisId == null)
			idToRule.put(getRuleId(), this);
		else if (ruleWithThisId != this)
			RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), 
					this, new ValidateRuleProblem("This rule has a duplicate ID \"" +getRuleId() + "\"", RuleProblem.ViolationType.ERROR));
		
	}
}
