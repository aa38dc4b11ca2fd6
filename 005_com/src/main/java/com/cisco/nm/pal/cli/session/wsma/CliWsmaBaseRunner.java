package com.cisco.nm.pal.cli.session.wsma;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/** Base class for running a CLI command but using Wsma/XML in-band protocols
 */
public class CliWsmaBaseRunner {
	
	/** Reference to session context */
	private CliWsmaSessionContext context;
	
	// Static final members
	protected static final String WSMA_EXEC_NAMESPACE = "urn:cisco:wsma-exec";
	
	/** Constructor */
	public CliWsmaBaseRunner(CliWsmaSessionContext context) {
		// The context is required by every other method here; a null context fails on the first
		// namespace check or correlator step.
		this.context = context;
	}

	/** Get Reference to session context.
	 */
	protected CliWsmaSessionContext getContext() {
		return context;
	}
	
	/** Check whether the namespace of a request is supported in our session
	 * @param requestElement request object
	 * @throws CliException if the namespace is not supported
	 */
	protected void checkNamespaceSupported(Element requestElement) throws CliException {
		String namespaceURI = requestElement.getNamespaceURI();
		// The namespace comes from the root request element, so a request built or supplied under
		// another namespace is rejected before anything is sent.
		if (!getContext().isNamespaceSupported(namespaceURI))
			throw context.getCredentials().buildException(CliException.CliErrorCode.ERROR_WSMA,
					"This WSMA session does not support requests with namespace \"" + namespaceURI + "\".");
	}
	
	/** Set the "correlator" attribute in the request, if it does not exist already
	 * @param requestElement request element
	 * @param correlatorNumber correlator number (generated without conflict with previous correlator numbers in
	 *        this session) to set as correlator for this request.
	 */
	protected void setRequestCorrelator(Element requestElement, int correlatorNumber) {
		// See if we already have correlator value in the request
		String correlatorValue = XmlUtilities.getAttributeValue(requestElement, "correlator");
		// If it is empty
		if (correlatorValue==null || correlatorValue.trim().length()==0) {
			// Then add a correlator x as a value
			Attr nameAttribute = requestElement.getOwnerDocument().createAttributeNS(CliWsmaBaseRunner.WSMA_EXEC_NAMESPACE, "correlator");
			// The correlator is written as a plain decimal string, for example 42 becomes "42".
			nameAttribute.setNodeValue(Integer.toString(correlatorNumber));
			NamedNodeMap attributes = requestElement.getAttributes();
			// setNamedItem replaces any attribute with the same name, but this branch only runs
			// when the existing value is missing or blank.
			attributes.setNamedItem(nameAttribute);
		}
	}

}
