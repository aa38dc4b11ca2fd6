/*
 * Serialises a set of inline macros to and from XML, with one "macro" element per macro that
 * carries its name and its rules.
 */
package com.cisco.nm.bp.parser.engine.rules.macro;

import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InternalMacroSet extends MacroSet<InternalMacro>
{
    public InternalMacroSet(Rules mainRules)
    {
        super(mainRules);
    }
    
    public void save(Document doc, Element macroSetElement, boolean writeIDs)
    {
        // Names come from the sorted map, so macro elements are written in name order.
        for (String macroName : getMacroNames()) {
            Element macroElement = doc.createElementNS(null, "macro");
            XmlUtilities.setAttributeValue(doc, macroElement, "name", macroName);
            macroSetElement.appendChild(macroElement);
            getMacro(macroName).save(doc, macroElement, writeIDs);
        }
    }
    
    public void load(Element element)
    {
        // clear() first sends REMOVED for each current macro. After that only direct child
        // elements named "macro" are read, and a later one with a repeated name replaces the
        // earlier one in the map.
        clear();
        NodeList macroNodeList = element.getChildNodes();
        for (int i = 0; i < macroNodeList.getLength(); i++) {
            Node node = macroNodeList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element macroElement = (Element) node;
                if (macroElement.getNodeName().equals("macro")) {
                    String name = XmlUtilities.getAttributeValue(macroElement, "name");
                    InternalMacro macro = new InternalMacro(getMainRules(), name);
                    macro.load(macroElement);
                    addMacro(macro);
                }
            }
        }
        
    }

}
