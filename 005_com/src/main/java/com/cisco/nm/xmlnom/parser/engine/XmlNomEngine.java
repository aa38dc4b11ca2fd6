/*
 * Parse engine of the XML NOM type that hands all work to one XmlConfigRoot it owns. Initial and
 * update strings go to that root. The parse result and config tree are that same root and its live
 * DOM, so later updates show in a result already returned.
 */
package com.cisco.nm.xmlnom.parser.engine;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.xmlnom.parser.mcd.XmlConfigRoot;
import com.cisco.nm.xmlnom.parser.rule.XmlNomRules;

import org.w3c.dom.Document;

public class XmlNomEngine extends NomBaseEngine {

    private XmlConfigRoot configRoot = new XmlConfigRoot();

    public XmlNomEngine (XmlNomRules rules, ParseInformation parseInformation) {
        super(rules, parseInformation, NomEngineFactory.EngineType.XmlNom);
    }

    @Override
    public void parse(Value inputValue) {
        try {
            parseUpdate(inputValue.asString());
        } catch (NomEngineException e) {
            // ignore                
        }        
    }
    
    @Override
    public Document getParseResult() {
        return configRoot.toXml();
    }
    
    @Override
    public void parseInitial(String baseCli) {
        configRoot.parseInitial(baseCli);
    }

    @Override
    public void parseUpdate(String update) throws NomEngineException{
        configRoot.parseUpdate(update);        
    }

    @Override
    public String getStack() {
        return "xml-config-root";
    }

    @Override
    public ConfigTree getConfigTree() {
        return configRoot;
    }

}
