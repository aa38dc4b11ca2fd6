/*
 * A macro whose rules live inline in the rules document, held under a root section that the main
 * rules' factory creates at construction.
 */
package com.cisco.nm.bp.parser.engine.rules.macro;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class InternalMacro extends Macro
{
    private RootSectionRule rootRule;

    public InternalMacro(Rules mainRules, String name)
    {
        super(name);
        rootRule = mainRules.getRuleFactory().createMacroRootSection(mainRules); 
    }
    
    /**
     * Writes the root rule inside a new "rules" child of the macro element, which is where load()
     * reads it back from.
     */
    public void save(Document doc, Element macroElement, boolean writeIDs)
    {
        Element rulesElement = doc.createElementNS(null, "rules");
        macroElement.appendChild(rulesElement);
        rootRule.save(doc, rulesElement, writeIDs);
    }
    
    public void load(Element macroElement)
    {
        Element rulesElement = XmlUtilities.findNodeByName(macroElement, "rules");
        // A macro element without a "rules" child leaves the root section as it was created.
        if (rulesElement != null) {
            rootRule.load(rootRule.getMainRules().getRuleFactory(), rulesElement);
            rootRule.resetProperties();
        }
    }
    
    @Override
    public SectionRule getRootRule()
    {
        return rootRule;
    }
}
