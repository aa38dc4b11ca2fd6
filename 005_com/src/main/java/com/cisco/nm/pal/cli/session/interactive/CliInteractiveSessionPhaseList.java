/*
 * Builds the ordered list of interactive session phases, either from the fixed default sequence or
 * from an XML script in which each child element names one phase. XML input is first checked
 * against the session script schema unless management is initialized and resource validation is
 * off. Each child element's name then goes to the phase factory, and the new phase parses its own
 * element. Every failure surfaces as a CliException carrying the session script error code.
 */
package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.session.AbstractSessionPhaseList;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;

import java.util.List;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Representation of an interactive CLI session that consists of a number of phases that are
 * performed in sequence.
 * 
 */
public class CliInteractiveSessionPhaseList extends AbstractSessionPhaseList {
	
	public void addPhasesFromDocument(Document document, final String deviceId) throws CliException {
		// Validation is skipped only when management is initialized and resource validation is
		// off; otherwise a schema load error or a failed validation stops here, before parsing.
		if (!JmxMgmt.isInitialized() || SchemaMgmt.getInstance().getValidateResources()) {
			Schema cliSessionScriptSchema = null;
			try {
				cliSessionScriptSchema = SchemaProvider.getInstance().getSchema("xdeCliSessionScript.xsd");
			} catch (Exception e) {
				throw new CliException(CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
					"Unable to create session script, could not obtain schema: " + e.getMessage(), e);
			}

			try {
				XmlUtilities.validate(document, cliSessionScriptSchema);
			} catch (Exception e) {
				throw new CliException(CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
					"Unable to create session script, XML document failed to validate: " + e.getMessage(), e);
			}
		}

		// Adds one phase per child element of the root, in document order.
		parse(document.getDocumentElement(), deviceId);
	}
	
    /**
     * Adds the default interactive session phases for the device id associated with this session
     * to the interactive session.
     */
	public void addDefaultPhases(String deviceId) throws CliException {
		// Phases are added in run order: wakeup, login, enable, then preamble. The scripted phase
		// is reachable only through an XML script.
		CliInteractiveSessionPhaseFactory factory = CliInteractiveSessionPhaseFactory.getInstance();

		addPhase(factory.createPhase("wakeup", deviceId));
		addPhase(factory.createPhase(CliInteractiveSessionLoginPhase.PHASE_NAME, deviceId));
		addPhase(factory.createPhase("enable", deviceId));
		addPhase(factory.createPhase("preamble", deviceId));
	}

	/**
	 * Create a phase list from an XML document description.
	 * @param scriptDocument Document to use as the basis for the phase list
	 * @param deviceId Device ID this session is for
	 * @return <code>CliInteractiveSessionPhaseList</code> created from the XML document
	 * @throws CliException 
	 */
	public static CliInteractiveSessionPhaseList interactiveSessionFromDocument(Document scriptDocument, final String deviceId) throws CliException {
		// Uses the same validation gate as addPhasesFromDocument, but fills a new list instead of
		// this one.
		if (!JmxMgmt.isInitialized() || SchemaMgmt.getInstance().getValidateResources()) {
			Schema cliSessionScriptSchema = null;
			try {
				cliSessionScriptSchema = SchemaProvider.getInstance().getSchema("xdeCliSessionScript.xsd");
			} catch (Exception e) {
				throw new CliException(CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
					"Unable to create session script, could not obtain schema: " + e.getMessage(), e);
			}

			try {
				XmlUtilities.validate(scriptDocument, cliSessionScriptSchema);
			} catch (Exception e) {
				throw new CliException(CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
					"Unable to create session script, XML document failed to validate: " + e.getMessage(), e);
			}
		}

		CliInteractiveSessionPhaseList script = new CliInteractiveSessionPhaseList();
		script.parse(scriptDocument.getDocumentElement(), deviceId);
		return script;
	}

	/**
	 * Rethrows a CliException unchanged, so factory errors keep their own message; any other
	 * exception is wrapped as a script parse error.
	 */
	private void parse(Element cliSessionElement, String deviceId) throws CliException {
		
		try {
			List<Element> phaseElements = XmlUtilities.getChildElements(cliSessionElement);
			for(Element phaseElement : phaseElements) {
				addPhase(parsePhaseFromElement(phaseElement, deviceId));
			}
		} catch(Exception e) {
			if(e instanceof CliException) {
				throw (CliException)e;
			} else {
				throw new CliException(CliErrorCode.ERROR_SESSION_SCRIPT, deviceId,
					"Unable to parse session script from XML: " + e.getMessage(), e);
			}
		}
	}
	
	private CliInteractiveSessionPhase parsePhaseFromElement(Element phaseElement, String deviceId) throws CliException {
		CliInteractiveSessionPhaseFactory factory = CliInteractiveSessionPhaseFactory.getInstance();
		
		// The element's tag name is the phase name: for example, a "login" element yields the
		// login phase, and an unknown tag fails in the factory.
		String phaseName = phaseElement.getNodeName();
		
		CliInteractiveSessionPhase sessionPhase = factory.createPhase(phaseName, deviceId);
		// After creation, each phase reads its own settings from its element.
		sessionPhase.parse(phaseElement, deviceId);
		
		return sessionPhase;
	}
}
