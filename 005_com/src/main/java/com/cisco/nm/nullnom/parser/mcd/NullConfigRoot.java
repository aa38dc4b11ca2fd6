/*
 * Stores configuration text verbatim as a ConfigTree: one growing base text, an ordered list of
 * update texts, and ordered prepend and append template lists. Blank updates and templates are
 * dropped on entry. getCommandsToGenerateTree rebuilds the command set as prepend templates, then
 * updates, then append templates. toXml renders the base text and the updates as CDATA sections
 * and attaches this object to the resulting document.
 */
package com.cisco.nm.nullnom.parser.mcd;

import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.mcd.ConfigElem;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.mcd.ConfigTreeDiffer;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class NullConfigRoot implements ConfigTree {
	private List<String> appendTemplates;
	private List<String> prependTemplates;
	/**
	 * Only grows through parseInitial; clearAllLines leaves it as it is.
	 */
	private StringBuilder baseCli;
	private List<String> updateClis;

	public NullConfigRoot() {
		this.appendTemplates = new LinkedList<String>();
		this.prependTemplates = new LinkedList<String>();
		this.baseCli = new StringBuilder();
		this.updateClis = new LinkedList<String>();
	}

	@Override
	public boolean removeChildConfigElem(ConfigElem xmlRefCommand) {
		// There are no child elements, so nothing can be removed and false is always returned.
		return false;
	}

	@Override
	public ConfigTreeDiffer getDiffer() {
		return new NullConfigTreeDiffer();
	}

	@Override
	public List<String> getUnrecognizedLines() {
		// A new empty list on each call, since every non-blank line is kept and none counts as
		// unrecognized.
		return new ArrayList<String>();
	}

	@Override
	public List<String> getParsedLines() {
		// Returns the live update list, so a caller's changes to it alter this root.
		return updateClis;
	}

	@Override
	public ConfigLines getCommandsToGenerateTree() throws NomEngineException {
		ConfigLines configLines = new ConfigLines();
		
		for (String prependTemplate : prependTemplates) {
			// Prepend lines pass false as the third argument, while updates and appends pass true.
			configLines.addLines(prependTemplate, "PREPEND", false);
		}
		
		for (String updateCli : updateClis) {
			configLines.addLines(updateCli, "NullNom", true);
		}
		
		for (String appendTemplate : appendTemplates) {
			configLines.addLines(appendTemplate, "APPEND", true);
		}
		
		return configLines;
	}

	@Override
	public String prettyPrint() {
		try {
			ConfigLines lines = getCommandsToGenerateTree();
			return lines.toString();
		} catch (Exception ex) {
			return "";
		}
	}

	public Document toXml() {
		Document resultDocument = XmlUtilities.createDocument();
		Element rootElement;
		rootElement = (org.w3c.dom.Element) resultDocument.appendChild(resultDocument.createElement("parserOutput"));

		Element initialElement;
		initialElement = (org.w3c.dom.Element) rootElement.appendChild(resultDocument.createElement("initial"));
		// The whole base text goes into one CDATA section, so it is not read as markup.
		initialElement.appendChild(resultDocument.createCDATASection(baseCli.toString()));
		
		for (String updateCli : updateClis) {
			Element updateElement = (org.w3c.dom.Element) rootElement.appendChild(resultDocument.createElement("update"));
			updateElement.appendChild(resultDocument.createCDATASection(updateCli.toString()));
		}
		
		// The tree is attached under the key NOM_CONFIG_TREE to both the document and its root
		// element, so a holder of either can get back to this object; no data handler is given.
		resultDocument.setUserData("NOM_CONFIG_TREE", this, null);
        resultDocument.getDocumentElement().setUserData("NOM_CONFIG_TREE", this, null);
        
		return resultDocument;
	}
	
	public void parseInitial(String baseCli) {
		// Appends rather than replaces: calls with "a" and then "b" leave "ab", with no separator.
		this.baseCli.append(baseCli);
	}

	public void parseUpdate(String update) {
		// Whitespace-only updates such as "  " are skipped; other updates are stored untrimmed.
		if (!update.trim().isEmpty())
			this.updateClis.add(update);
	}

	@Override
	public ConfigTreeType getConfigTreeType() {
		return ConfigTreeType.NullTreeType;
	}

	@Override
	public void addAppendTemplate(String template) {
		if (!template.trim().isEmpty())
			appendTemplates.add(template);
	}

	@Override
	public String getAppendTemplate() {
		StringBuilder appendTemplate = new StringBuilder();
		
		for (String template : appendTemplates) {
			// A newline goes in only once the builder holds text, so ["x","y"] gives "x\ny" with
			// no trailing newline and an empty list gives "".
			if (appendTemplate.length() > 0) appendTemplate.append("\n");
			appendTemplate.append(template);
		}
		
		return appendTemplate.toString();
	}

	@Override
	public void addPrependTemplate(String template) {
		if (!template.trim().isEmpty())
			prependTemplates.add(template);
	}

	@Override
	public String getPrependTemplate() {
		StringBuilder prependTemplate = new StringBuilder();
		
		for (String template : prependTemplates) {
			if (prependTemplate.length() > 0) prependTemplate.append("\n");
			prependTemplate.append(template);
		}
		
		return prependTemplate.toString();
	}

	@Override
	public void clearAllLines() {
		// The base text from parseInitial is not cleared here.
		this.updateClis.clear();
		this.prependTemplates.clear();
		this.appendTemplates.clear();
	}
}
