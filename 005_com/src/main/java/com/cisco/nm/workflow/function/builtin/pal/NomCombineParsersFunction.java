package com.cisco.nm.workflow.function.builtin.pal;

import com.cisco.nm.bp.parser.engine.impl.BpException;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.ValidateInformation;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;
import com.cisco.nm.nom.parser.engine.NomEngineFactoryException;
import com.cisco.nm.nom.parser.rule.NomGenericRules;
import com.cisco.nm.nom.parser.rule.parse.NomGenericMacroReferenceRule;
import com.cisco.nm.nom.parser.rule.parse.NomLineRule;
import com.cisco.nm.nom.parser.rule.parse.NomMatchRule;
import com.cisco.nm.pal.customhandler.NomConfigParserObjectType;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * PAL_NOM_FUNCTION_CALL $call:='pal.nomCombineParsers',$args:={$baseParser,$parsers}
 * Takes two parameters:
 * 1. the base parser
 * 2. a list of parser objects to be combined into the base parser, in the order in which they are provided.
 *    Empty, "null" or undefined entries are skipped.
 * Returns a parser that is the combination of the base and the custom parsers.
 * 
 * The line rules of each custom parser are merged into the global section by their extension type:
 *   Extend - the sub rules are combined into the referenced rule
 *   ExtendAndReplaceProperties - the properties of the referenced rule are replaced, then the sub rules are combined
 *   ExtendAndReplacePropertiesAndMatches - as above, and the match rules of the referenced rule are replaced
 *   Replace - the referenced rule is replaced
 *   Before / After - inserted before / after the referenced rule
 *   First - inserted at the beginning
 *   Last - appended to the end
 * If the referenced rule is not found, the rule is appended to the end.
 * The combined rules are cached by the instance ids of the parsers.
 */
public class NomCombineParsersFunction extends Function {

	/**
	 * Objects being used to create a unique hash key for the set of parser combinations.
	 * Basically it is the base parser along with all custom parsers are included in one key.
	 * We do not include the function object in this hash.
	 *
	 */
	private static class HashKey {
		/**
		 * Ordered ids, base parser first, so the same parsers in a different order give a
		 * different key.
		 */
		private int[] parserIds;
		private String hash;
		
		public HashKey(int[] parserIds) {
			this.parserIds = parserIds;
			StringBuilder currentHashId = new StringBuilder();
			for (int parserId : parserIds) {
				if (currentHashId.length() > 0) {
					currentHashId.append("--");
				}
				// Ids are joined with "--", e.g. base 7 with customs 12 and 3 gives "7--12--3";
				// equality and hashing use only this string.
				currentHashId.append(parserId);
			}
			
			this.hash = currentHashId.toString();
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			return hash.hashCode();
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof HashKey)) {
				return false;
			}
			
			return this.hash.equals(((HashKey)obj).hash);
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return hash.toString();
		}

		public int[] getParserIds() {
			return parserIds;
		}
	}
	
	// combined rules, keyed by the instance ids of the parsers they were built from
    private HashMap<HashKey, NomGenericRules> cachedRulesMap = new HashMap<HashKey, NomGenericRules>();
	
	// DEFAULT constructor
	public NomCombineParsersFunction() {
		super("pal.nomCombineParsers", "Combines the given list of parsers into the base parser.",
				new String[] { "baseParser", "nomParserList" });
	}

	/**
	 * Gets the NomConfigParserObjectType form the Value parameter
	 * @param parser - the NomConfigParserObjectType Value or Value reference
	 * @return - NomConfigParserObjectType object resolved from the Value
	 */
	private NomConfigParserObjectType getParser(Value parser) throws FunctionException {
		// A non-parser value fails here with CallFailed, so the null check after the call in
		// call() is never reached with null.
		Object parserObject = parser.asObject();
		if (!(parserObject instanceof NomConfigParserObjectType)) {
			throw new FunctionException("xde.fn.CallFailed", "Not a NOM parser object : " + ((parserObject == null) ? "NULL" : parserObject.getClass().getCanonicalName()).toString());
		}
		NomConfigParserObjectType customParser = (NomConfigParserObjectType)parserObject;
		return customParser;
	}
	
	/**
	 * Gets a custom parser instance based on the passed in Value.
	 * Returns null if the Value represents no parser.
	 * If the other parser instances engine type does not match the base parse type, throw a FunctionException
	 * @param baseParserType - the engine type of the base parser
	 * @param parser - user provided custom parser
	 * @return null or the custom parser instance 
	 * @throws FunctionException
	 */
	private NomConfigParserObjectType getCustomParser(NomEngineFactory.EngineType baseParserType, Value parser) throws FunctionException {
		Object parserObject = parser.asObject();
		// Empty, "null" and "__undefined__" strings mark list entries to skip, so they never reach
		// the engine-type check.
		if (parserObject instanceof String) {
			if (parserObject.equals("") || parserObject.equals("null") || parserObject.equals("__undefined__")) {
				// skip the custom parser
				return null;
			}
		}
		
		NomConfigParserObjectType customParser = getParser(parser);
		NomEngineFactory.EngineType customParserType = customParser.getEngine().getEngineType();
		// Rules can only be merged within one engine type, because the merged rules are fed to an
		// engine of the base type.
		if (!customParserType.equals(baseParserType)) {
			throw new FunctionException("pal.nomCombineParsers.differentEngineTypes", "Unable to merge parsers: engine type " + customParserType + " does not match " + baseParserType);
		}
		
		return customParser;
	}
	
	
	private static class RulePosition {
		private SectionRule parentRule;
		private NomLineRule rule;
		private int position;
		private RulePosition(SectionRule parentRule, NomLineRule rule, int position) {
			this.parentRule = parentRule;
			this.rule = rule;
			this.position = position;
		}
		public SectionRule getParentRule() {
			return parentRule;
		}
		public NomLineRule getRule() {
			return rule;
		}
		public int getPosition() {
			return position;
		}
	}
	/**
	 * Finds a rule in the section with the specified rule name.
	 * This will find any rules found in a macro reference as well (recursively).
	 * @param destRule - the section to find an existing rule with the specified ruleName
	 * @param ruleName - the desired rule name
	 * @return - the position of the rule represented by the ruleName or null if none found.
	 */
	private RulePosition findExistingRule(SectionRule destRule, String ruleName) {
		// This position counts entries in destRule, but a match inside a macro returns a position
		// in the macro's root section instead.
		int position = 0;
		// find the first line rule within this section with the same rule name
		for (Rule rule : destRule.getRules()) {
			if (rule instanceof NomLineRule) {
				NomLineRule lineRule = (NomLineRule)rule;
				if (lineRule.getRuleName().equals(ruleName)) {
					return new RulePosition(destRule, lineRule, position);
				}
			} else if (rule instanceof NomGenericMacroReferenceRule) {
				// dive inside the macro rules
				NomGenericMacroReferenceRule macroRule = (NomGenericMacroReferenceRule)rule;
				// Recurses into the macro root and returns the first match found depth first,
				// before later siblings are scanned.
				RulePosition subPosition = findExistingRule(macroRule.getMacroRootRule(), ruleName);
				if (subPosition != null) {
					return subPosition;
				}
			}
			++position;
		}

		return null;
	}

	/**
	 * Causes the sub rules of srcRule to be merged into destRule.
	 * The order of operations are the same as described above in the class-level doc.
	 * @param destRule - the rule we are merging into
	 * @param srcRule - the rule we are merging into destRule
	 */
	private void combineRules(SectionRule destRule, SectionRule srcRule) {
		
		// Iterates over a copy because the loop removes rules from srcRule as it goes.
		List<Rule> rules = new ArrayList<Rule>(srcRule.getRules());
		
		// START at the beginning and add rules from the source rules list to destRule
		for (Rule rule : rules) {
			
			if (!(rule instanceof NomLineRule)) {
				// for now we can only combine NomLineRule objects
				continue;
			}
			
			// STEP 1: remove the rule from the source so it does not override the destRule
			srcRule.removeRule(rule);
			NomLineRule lineRule = (NomLineRule)rule;
			// STEP 2: place the rule in destRule according to its extension type
			switch (lineRule.getExtensionType()) {
			// ALL TYPES THAT REFERENCE AN EXISTING RULE
			case Extend:
			case ExtendAndReplaceProperties:
			case ExtendAndReplacePropertiesAndMatches:
			case Replace:
			case Before:
			case After:
				// search for an existing rule with the same name.
				RulePosition extendedRule = findExistingRule(destRule, lineRule.getExtendedRuleName());
				// An unknown extended name falls back to appending, the same as Last.
				if (extendedRule == null) {
					// COULD NOT FIND THE RULE!
					// there is nothing to combine this with - just append this rule to the dest rule
					destRule.addRule(rule);
				} else {
					// COMBINE!
					switch (lineRule.getExtensionType()) {
					case Extend:
						// merge the sub rules into the matched rule
						combineRules(extendedRule.getRule(), lineRule);
						break;
					case ExtendAndReplaceProperties:
						// REPLACE THE PROPERTIES OF THE MATCHED RULE
						extendedRule.getRule().setRuleProperties(rule.getRuleProperties());
						// NEXT COMBINE THE RULES
						combineRules(extendedRule.getRule(), lineRule);
						break;
					case ExtendAndReplacePropertiesAndMatches:
						// REPLACE THE PROPERTIES OF THE MATCHED RULE
						extendedRule.getRule().setRuleProperties(rule.getRuleProperties());
						
						// next remove any existing match rules from extendedRule
						// so that the match rules are completely replaced
						List<Rule> extendedSubRules = new ArrayList<Rule>(extendedRule.getRule().getRules());
						for (Rule extendedSubRule : extendedSubRules) {
							if (!(extendedSubRule instanceof NomMatchRule)) {
								continue;
							}
							extendedRule.getRule().removeRule(extendedSubRule);
						}
						
						List<Rule> ruleSubRules = new ArrayList<Rule>(lineRule.getRules());
						for (Rule ruleSubRule : ruleSubRules) {
							if (!(ruleSubRule instanceof NomMatchRule)) {
								continue;
							}
							// remove the current match rule from lineRule and add to the extendedRule
							lineRule.removeRule(ruleSubRule);
							// Moving the new match rules over before the recursive combine keeps
							// them out of the later pass, which adds only line rules.
							extendedRule.getRule().addRule(ruleSubRule);
						}
						
						combineRules(extendedRule.getRule(), lineRule);
						break;
					case Replace:
						// REPLACE THE MATCHED RULE WITH THIS RULE
						extendedRule.getParentRule().removeRule(extendedRule.getRule());
						// Re-inserted at the old index so the neighbouring rules keep their order.
						extendedRule.getParentRule().addRule(rule, extendedRule.getPosition());
						break;
					case Before:
						// INSERT THE RULE BEFORE THE MATCHED RULE
						extendedRule.getParentRule().addRule(rule, extendedRule.getPosition());
						break;
					case After:
						// INSERT THE RULE AFTER THE MATCHED RULE
						extendedRule.getParentRule().addRule(rule, extendedRule.getPosition() + 1);
						break;
					}
				}
				break;
			case First:
				// APPEND TO THE BEGINNING
				destRule.addRule(rule, 0);
				break;
			case Last:
				// APPEND TO THE END
				destRule.addRule(rule);
				break;
			}
		}
	}
	

	/* (non-Javadoc)
	 * @see com.cisco.nm.expression.function.Function#call(com.cisco.nm.expression.function.FunctionContext, java.util.List)
	 */
	@Override
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
	{
		Value baseParserValue = parameters.get(0);
		NomConfigParserObjectType baseParser = getParser(baseParserValue);
		// getParser never returns null, so an empty-string base parser fails inside it with
		// CallFailed instead.
		if (baseParser == null) {
			throw new FunctionException("pal.nomCombineParsers.engineMergeError", "Base NOM parser may not be empty string");
		}
		NomEngineFactory.EngineType baseParserType = baseParser.getEngine().getEngineType();
		
		List<NomConfigParserObjectType> customParsers = new ArrayList<NomConfigParserObjectType>();
		for (Value parserValue : parameters.get(1).asInternalList()) {
			NomConfigParserObjectType parser = getCustomParser(baseParserType, parserValue);
			if (parser != null) {
				customParsers.add(parser);
			}
		}
		
		
		// use the instance ids of the parsers to build a hash key
		int current = 0;
		int[] parserIds = new int[customParsers.size() + 1];
		// Instance ids of the rule sets identify each parser combination; equal ids reuse a
		// combined rule set that was already built.
		parserIds[current++] = baseParser.getEngine().getRules().getInstanceId(); // add the base parser
		for (NomConfigParserObjectType parser : customParsers) {
			parserIds[current++] = parser.getEngine().getRules().getInstanceId(); // add the custom parsers from custom list
		}
		HashKey hashKey = new HashKey(parserIds);
		NomGenericRules resultRules = null;
		// Lookup, build and insert run under one lock, so two calls with the same key cannot both
		// build an entry.
		synchronized(cachedRulesMap) {
			resultRules = cachedRulesMap.get(hashKey);
			if (resultRules == null) {
				// NO CACHE ENTRY
				// create the new cache entry
				resultRules = baseParser.getEngine().getRules().clone();
				for (NomConfigParserObjectType parser : customParsers) {
					// iterate through all the rules
					NomGenericRules rules = parser.getEngine().getRules().clone();
					
					// recursively merge them in
					SectionRule srcRule = rules.getGlobalSection();
					SectionRule destRule = resultRules.getGlobalSection();
					combineRules(destRule, srcRule);
				}
				
				// now cache the result
				cachedRulesMap.put(hashKey, resultRules);
				
				try {
					// Validation errors are ignored and the merged rules are still used.
					resultRules.validate(new ValidateInformation());
				} catch (BpException bpe) {
					// just ignore this for now
				}
				
				// now remove any entries built from parsers that are no longer in use
				synchronized(Rules.currentlyInUseInstanceIds) {
					List<HashKey> removeKeys = new LinkedList<HashKey>();
					for (HashKey key : cachedRulesMap.keySet()) {
						boolean remove = false;
						for (int parserId : key.getParserIds()) {
							if (!Rules.currentlyInUseInstanceIds.contains(parserId)) {
								// a parser of this combination is no longer in use
								remove = true;
								break;
							}
						}
						if (remove) {
							removeKeys.add(key);
						}
					}

					// remove them from our list
					for (HashKey key : removeKeys) {
						cachedRulesMap.remove(key);
					}
				}
			}
		}
		
		// now create the new engine
		NomBaseEngine newEngine;
		try {
			// A fresh engine is built on every call, including cache hits, so callers share the
			// cached rule set but not the engine.
			newEngine = NomEngineFactory.getInstance().createEngine(baseParserType, resultRules, new ParseInformation());
		} catch (NomEngineFactoryException e) {
			throw new FunctionException("pal.nomCombineParsers.engineMergeError", "Unable to create merged Nom engine: " + e.getMessage(), e);
		}
		
		// create the new object type
		NomConfigParserObjectType destObjectType = new NomConfigParserObjectType(newEngine, baseParser.getFunction());
		Value result = new Value(destObjectType);
		return result;
		
		
	}
}
