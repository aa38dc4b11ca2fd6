package com.cisco.nm.rpl.parser.engine;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.rpl.parser.rule.section.RplGlobalRootSectionRule;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;

/** 
 * Parse engine for the rpl specific runtime.
*/

 public class RplEngine  implements Engine {

	 
	 private Rules rules;
	    private ParseInformation parseInformation;
	    private TextParserContext parseContext;
	    private Document resultDocument;
	    
	    /**
		 * Construct a parse engine from a rules and contexts objects
		 * 
		 * @param rules
		 * @param parseInformation
		 */
	    
	    public RplEngine(Rules rules,ParseInformation parseInformation)
	    {
	        this.rules = rules;
	        this.parseInformation = parseInformation;
	    }
		/**
		 * Parses the cli text of the value starting from the rpl global root section rule
		 * and keeps the resulting document.
		 */
	    
	    @Override
	    public void parse(Value value) {
	    	// Each call replaces the previous context and result, so one engine instance keeps
	    	// only the last parse.
	    	String baseCli = value.asString();
	        this.parseContext = new TextParserContext(baseCli);

	        // parse the cli content with the global section rule
	        RplGlobalRootSectionRule  globalSectionRule = (RplGlobalRootSectionRule )rules.getGlobalSection();
	        globalSectionRule.parse(new RuleParsePath(), parseContext, parseInformation);
	        this.resultDocument = parseContext.getResultDocument();
	}
	    

	    @Override
	    public Document getParseResult() 
	    {
	        return resultDocument;
	    }
}
