package com.cisco.nm.pal.cli.session.tl1;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.AbstractSessionPhaseList;
import com.cisco.nm.util.XmlUtilities;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A list of TL1 scripted phases.
 */
public class TL1SessionPhaseList extends AbstractSessionPhaseList 
{
    /**
     * Parses the given TL1 session script XML element.
     * @param tl1SessionScriptElement the DOM element to parse
     * @param deviceId the device ID
     * @throws CliException if an error occurs during parsing of the phases
     * XML
     */
    public void parse(Element tl1SessionScriptElement, String deviceId)
        throws CliException 
    {
        // Phases are added in document order, which is the order the context runs them in.
        List<Element> scriptedPhaseElements = XmlUtilities.findNodesByName(
            tl1SessionScriptElement, "scriptedPhase");
        
        for (Element scriptedPhaseElement : scriptedPhaseElements) {
            TL1ScriptedPhase scriptedPhase = new TL1ScriptedPhase();
            // Each phase is parsed before it is added, so a parse failure leaves earlier phases in
            // the list and stops at the failing one.
            scriptedPhase.parse(scriptedPhaseElement, deviceId);
            addPhase(scriptedPhase);
        }
    }
}
