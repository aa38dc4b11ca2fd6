package com.cisco.nm.workflow.analysis.model;

import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A directed link between two segments, with an optional label. While connected it is registered
 * in the from segment's out set and the to segment's in set.
 */
public class AnalysisTransition extends AnalysisModelElement {
	
	public static final String ANALYSIS_TRANSITION = "analysis-transition";
	public static final String FROM_ID = "from-id";
	public static final String TO_ID = "to-id";
	
	private AnalysisSegment fromSegment;
	private AnalysisSegment toSegment;
	private TransitionLabel transitionLabel = null;
	
	private boolean isConnected;

	/**
	 * Loads an object from the XML representation of this object. The caller
	 * should have allowed the load of all AnalysisSegments in the AnalysisFlow
	 * before calling this method.
	 * @param transitionElement XML element representing this object.
	 * @param analysisFlow AnalysisFlow to which this object belongs.  This
	 * method assumes that the AnalysisSegments that it refers to have already
	 * been loaded into analysisFlow.
	 * @throws RuntimeException if this object refers to AnalysisSegments that 
	 * cannot be located in analysisFlow.
	 */
	public void load(Element transitionElement, AnalysisFlow analysisFlow) {
		// Both segments are looked up by the ids written in save, so every segment must be loaded
		// into the flow first.
		fromSegment = analysisFlow.getSegmentById(XmlUtilities.getAttributeValue(transitionElement, FROM_ID));
		toSegment = analysisFlow.getSegmentById(XmlUtilities.getAttributeValue(transitionElement, TO_ID));
		
		if (fromSegment == null || toSegment == null) {
			throw new RuntimeException("Analysis transition refers to unknown segment");
		}
		
		Element transitionLabelElement = XmlUtilities.findNodeByName(transitionElement, 
			TransitionLabel.TRANSITION_LABEL);

		if (transitionLabelElement != null) {
			TransitionLabel newTransitionLabel = new TransitionLabel();
			// The parent is set before load so the label already knows its transition while its
			// own setters fire events.
			newTransitionLabel.setParentTransition(this);
			newTransitionLabel.load(transitionLabelElement);
			setTransitionLabel(newTransitionLabel);
		}

		// Loading ends by registering this transition with both segments.
		reconnect();
	}
	
	/**
	 * Saves an XML representation of this object.
	 * 
	 * @param doc
	 * @param parentElement
	 */
	public void save(Document doc, Element parentElement) {
		Element transitionElement = XmlUtilities.appendElement(doc, parentElement, 
			ANALYSIS_TRANSITION);
		XmlUtilities.setAttributeValue(doc, transitionElement, FROM_ID, getFromSegment().getId());
		XmlUtilities.setAttributeValue(doc, transitionElement, TO_ID, getToSegment().getId());

		TransitionLabel transitionLabel = getTransitionLabel();
		
		if (transitionLabel != null) {
			transitionLabel.save(doc, transitionElement);
		}
	}
	
	public void disconnect() {
		// The flag makes disconnect and reconnect safe to repeat; each acts only once per state
		// change.
		if (isConnected) {
			fromSegment.removeTransition(this);
			toSegment.removeTransition(this);
			isConnected = false;
		}
	}
	
	public void reconnect() {
		if (!isConnected) {
			fromSegment.addTransition(this);
			toSegment.addTransition(this);
			isConnected = true;
		}
	}
	
	public void reconnect(AnalysisSegment newFromSegment, 
		AnalysisSegment newToSegment) {
		// Checked before disconnecting, so bad arguments leave the current links in place.
		if (newFromSegment == null || newToSegment == null
			|| newFromSegment == newToSegment) {
			throw new IllegalArgumentException();
		}
		
		// The old ends must be detached before the fields change, or their sets would keep a
		// transition that no longer points to them.
		disconnect();
		this.fromSegment = newFromSegment;
		this.toSegment = newToSegment;
		reconnect();
	}
	
	public AnalysisSegment getFromSegment() { return fromSegment; }
	/**
	 * Changes the field only; the segments' sets are not updated. Use the two-argument reconnect
	 * to move a connected transition.
	 */
	public void setFromSegment(AnalysisSegment fromSegment) {
		this.fromSegment = fromSegment;
	}
	
	public AnalysisSegment getToSegment() { return toSegment; }
	public void setToSegment(AnalysisSegment toSegment) {
		this.toSegment = toSegment;
	}
	
	public boolean isConnected() { return isConnected; }
	
	public TransitionLabel getTransitionLabel() { return transitionLabel; }
	public void setTransitionLabel(TransitionLabel transitionLabel) {
		this.transitionLabel = transitionLabel;
		firePropertyChange("transition-label", null, transitionLabel);
	}
}
