/*
 * Config tree that keeps XML input as DOM under a parserOutput root, with an initial child
 * followed by an update child. parseInitial replaces the initial content with the parsed document,
 * while each parseUpdate appends another parsed document under update, so updates pile up until
 * clearAllLines empties them. Update text that fails to parse is stored as a message in the
 * unrecognized lines, and the append and prepend templates collect newline-joined text.
 */
package com.cisco.nm.xmlnom.parser.mcd;

import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigElem;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlConfigRoot implements ConfigTree {
    
    /**
     * Templates are joined with a newline between entries: adding a then b yields a\nb.
     */
    private StringBuilder appendTemplate = new StringBuilder();
    private StringBuilder prependTemplate = new StringBuilder();
    private List<String> unrecognizedLines = new LinkedList<String>();
    private Document document;
    private Element initialNode;
    private Element updateNode;

    public XmlConfigRoot() {
        document = XmlUtilities.createDocument();
        Element configRoot = document.createElement("parserOutput");
        document.appendChild(configRoot);
        // Both the document and its root carry this tree as user data under NOM_CONFIG_TREE, so
        // code holding only the DOM can reach it.
        document.setUserData("NOM_CONFIG_TREE", this, null);
        configRoot.setUserData("NOM_CONFIG_TREE", this, null);
                        
        // initInitial must run first: updateNode is still null, so insertBefore appends initial,
        // and initUpdate then appends update after it.
        initInitial();
        initUpdate();
    }
    
    private void initInitial() {
        Element configRoot = document.getDocumentElement(); 
        if (initialNode != null) {
            // Replaces the whole "initial" node; the new one is inserted before "update" so the
            // order under the root is kept.
            configRoot.removeChild(initialNode);
        }
        initialNode = document.createElement("initial");
        configRoot.insertBefore(initialNode, updateNode);
    }

    private void initUpdate() {
        Element configRoot = document.getDocumentElement();         
        // Later calls empty the existing update element instead of replacing it, so it keeps its
        // place after initial.
        if (updateNode == null) {
            updateNode = document.createElement("update");
            configRoot.appendChild(updateNode);                        
        } else {
            // the node list is live, so always remove the first remaining child
            NodeList childNodes = updateNode.getChildNodes();
            while (childNodes.getLength() > 0) {
                updateNode.removeChild(childNodes.item(0));
            }
        }        
    }
    
    @Override
    public boolean removeChildConfigElem(ConfigElem xmlRefCommand) {
        return false;
    }

    @Override
    public ConfigTreeDiffer getDiffer() {
        return new XmlConfigTreeDiffer();
    }

    @Override
    public List<String> getUnrecognizedLines() {
        // The live list is returned, so callers see later failures and can change it.
        return unrecognizedLines;
    }

    @Override
    public List<String> getParsedLines() {
        throw new RuntimeException("getParsedLines not implemented for XmlConfigRoot");
    }

    @Override
    public ConfigLines getCommandsToGenerateTree() throws NomEngineException {
        throw new RuntimeException("getCommandsToGenerateTree not implemented for XmlConfigRoot");
    }

    @Override
    public String prettyPrint() {
        return XmlUtilities.prettyPrint(document);
    }

    public Document toXml() {
        return document;
    }

    public void parseInitial(String initialConfig) {
        // Resets initial first, so each call keeps only the latest initial document; the root
        // element is deep-copied into this document because nodes cannot be appended across
        // documents.
        initInitial();        
        Document initialDocument = XmlUtilities.stringToDocument(initialConfig);
        Node initialConfigElem = (Element) document.importNode(initialDocument.getDocumentElement(), true);
        initialNode.appendChild(initialConfigElem);
    }

    public void parseUpdate(String update) {
        Document updateDocument = null;
        try {
            updateDocument = XmlUtilities.stringToDocumentWithException(update);
        } catch (XmlUtilitiesException e) {
            // The update text is kept after the message, and nothing is appended under update.
            unrecognizedLines.add("Unable to parse XML update: " + e.getMessage() + "\n" + update);
            return;          
        }
        Node initialConfigElem = (Element) document.importNode(updateDocument.getDocumentElement(), true);
        updateNode.appendChild(initialConfigElem);
    }

    @Override
    public ConfigTreeType getConfigTreeType() {
        return ConfigTreeType.XmlTreeType;
    }

    @Override
    public void addAppendTemplate(String template) {
        if (appendTemplate.length() > 0) {
            appendTemplate.append("\n");
        }
        appendTemplate.append(template);        
    }

    @Override
    public String getAppendTemplate() {
        return appendTemplate.toString();
    }
    
    @Override
    public void addPrependTemplate(String template) {
        if (prependTemplate.length() > 0) {
            prependTemplate.append("\n");
        }
        prependTemplate.append(template);        
    }

    @Override
    public String getPrependTemplate() {
        return prependTemplate.toString();
    }

    @Override
    public void clearAllLines() {
        // Initial content and unrecognized lines are left as they are.
        initUpdate();
        prependTemplate.setLength(0);
        appendTemplate.setLength(0);
    }
    
}
