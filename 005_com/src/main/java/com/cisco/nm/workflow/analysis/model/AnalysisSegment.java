/*
 * Models one segment of an analysis flow: a box with an id, label, description, colour, position
 * and size, plus the transitions entering and leaving it. Each setter stores its value and fires a
 * property change named by the matching constant, with null as the old value. load and save map
 * these fields to one XML element. The transition sets change only through addTransition and
 * removeTransition, which AnalysisTransition calls from reconnect and disconnect.
 */
package com.cisco.nm.workflow.analysis.model;

import com.cisco.nm.util.XmlUtilities;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AnalysisSegment extends AnalysisModelElement {

	/**
	 * These strings name XML elements and attributes in load and save and also name change events;
	 * the two transition names below are used only for events.
	 */
	public static final String ANALYSIS_SEGMENT = "analysis-segment";
	public static final String DESCRIPTION = "description";
	public static final String ID = "id";
	public static final String LABEL = "label";
	public static final String X = "x";
	public static final String Y = "y";
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	public static final String COLOUR = "colour";
	
	public static final String IN_TRANSITIONS = "inTransitions";
	public static final String OUT_TRANSITIONS = "outTransitions";
	
	private String id;
	private String label = "<LBL>";
	private String description = "<Description>";
	private SegmentColour segmentColour = SegmentColour.GREEN;
	private int x = 0, y = 0, width = 100, height = 100;
	
	public static enum SegmentColour {
		GREEN, RED, BLUE, YELLOW, PURPLE, ORANGE, CYAN, GREY
	}
	
	/**
	 * inTransitions holds transitions whose toSegment is this segment, outTransitions those whose
	 * fromSegment is this; adding the same transition again changes nothing and fires no event.
	 */
	private Set<AnalysisTransition> inTransitions = new HashSet<AnalysisTransition>();
	private Set<AnalysisTransition> outTransitions = new HashSet<AnalysisTransition>();
	
	private static final AtomicLong LAST_ID_TIME = new AtomicLong();
	
	/**
	 * Returns the clock time unless it is not past the last value handed out, then last plus one:
	 * now 1000 with last 1000 gives 1001, now 1005 gives 1005. If another thread changes
	 * LAST_ID_TIME between get and compareAndSet, the swap fails and the loop retries.
	 */
	private static long nextIdTime() {
		long now = System.currentTimeMillis();
		while (true) {
			long last = LAST_ID_TIME.get();
			long next = Math.max(now, last + 1);
			if (LAST_ID_TIME.compareAndSet(last, next)) {
				return next;
			}
		}
	}
	
	public AnalysisSegment() {
		this(null);
	}
	
	public AnalysisSegment(String id) {
		if (id == null) {
			// With no id given, one is built from the user name plus the current time in
			// milliseconds, advanced past the last value handed out so no two segments made in
			// this process share an id.
			this.id = System.getProperty("user.name") +
				Long.toString(nextIdTime());
		} else {
			this.id = id;
		}
	}
	
	/**
	 * Rejects null and self-loops, then files the transition under outTransitions if this is its
	 * from end, else under inTransitions if this is its to end; a transition touching neither end
	 * is ignored.
	 */
	void addTransition(AnalysisTransition transition) {
		if (transition == null || transition.getFromSegment() == transition.getToSegment()) {
			throw new IllegalArgumentException();
		}

		if (transition.getFromSegment() == this) {
			if (outTransitions.add(transition)) {
				firePropertyChange(OUT_TRANSITIONS, null, transition);
			}
		} else if (transition.getToSegment() == this) {
			if (inTransitions.add(transition)) {
				firePropertyChange(IN_TRANSITIONS, null, transition);
			}
		}
	}
	
	/**
	 * disconnect calls this once on each end; the else-if removes from at most one set per call,
	 * and an event fires only when something was removed.
	 */
	void removeTransition(AnalysisTransition transition) {
		if (transition == null) {
			throw new IllegalArgumentException();
		}

		if (transition.getFromSegment() == this && outTransitions.remove(transition)) {
			firePropertyChange(OUT_TRANSITIONS, transition, null);
		} else if (transition.getToSegment() == this && inTransitions.remove(transition)) {
			firePropertyChange(IN_TRANSITIONS, transition, null);
		}
	}
	
	public String getId() { return id; }
	
	public String getLabel() { return label; }
	public void setLabel(String label) {
		this.label = label;
		firePropertyChange(LABEL, null, label);
	}
	
	public SegmentColour getSegmentColour() { return segmentColour; }
	public void setSegmentColour(SegmentColour segmentColour) {
		this.segmentColour = segmentColour;
		firePropertyChange(COLOUR, null, segmentColour);
	}
	
	public String getDescription() { return description; }
	public void setDescription(String description) {
		this.description = description;
		firePropertyChange(DESCRIPTION, null, description);
	}
	
	public int getX() { return x; }
	public void setX(int x) {
		this.x = x;
		firePropertyChange(X, null, x);
	}
	
	public int getY() { return y; }
	public void setY(int y) {
		this.y = y;
		firePropertyChange(Y, null, y);
	}
	
	public int getWidth() { return width; }
	public void setWidth(int width) {
		this.width = width;
		firePropertyChange(WIDTH, null, width);
	}
	
	public int getHeight() { return height; }
	public void setHeight(int height) {
		this.height = height;
		firePropertyChange(HEIGHT, null, height);
	}
	
	/**
	 * Load from an XML representation
	 * 
	 * @param segmentElement
	 */
	public void load(Element segmentElement) {
		// The id is assigned without a change event, and a missing id aborts the load before any
		// other field changes.
		this.id = XmlUtilities.getAttributeValue(segmentElement, ID);
		
		if (this.id == null) {
			throw new RuntimeException("Analysis segment element has no ID");
		}
		
		setLabel(XmlUtilities.getTextNodes(XmlUtilities.findNodeByName(segmentElement, LABEL)));
		// valueOf needs the exact constant name save wrote, such as GREEN; a missing or unknown
		// colour throws after the label has already been set.
		setSegmentColour(SegmentColour.valueOf(XmlUtilities.getAttributeValue(segmentElement,
			COLOUR)));
		// Integer.parseInt throws NumberFormatException on a missing or non-numeric attribute, so
		// all four geometry attributes are required.
		setX(Integer.parseInt(XmlUtilities.getAttributeValue(segmentElement, X)));
		setY(Integer.parseInt(XmlUtilities.getAttributeValue(segmentElement, Y)));
		setWidth(Integer.parseInt(XmlUtilities.getAttributeValue(segmentElement, WIDTH)));
		setHeight(Integer.parseInt(XmlUtilities.getAttributeValue(segmentElement, HEIGHT)));
		setDescription(XmlUtilities.getTextNodes(XmlUtilities.findNodeByName(segmentElement,
			DESCRIPTION)));
	}
	
	/**
	 * Saves an XML representation of this object.
	 * 
	 * @param doc
	 * @param parentElement
	 */
	public void save(Document doc, Element parentElement) {
		// Transitions are not written here; AnalysisTransition.save stores them as from-id and
		// to-id references to getId, so load must restore the saved id for them to resolve.
		Element segmentElement = XmlUtilities.appendElement(doc, parentElement, 
			ANALYSIS_SEGMENT);
		XmlUtilities.setAttributeValue(doc, segmentElement, ID, getId());
		XmlUtilities.appendCDataElement(doc, segmentElement, LABEL, getLabel());
		XmlUtilities.setAttributeValue(doc, segmentElement, COLOUR, 
			getSegmentColour().toString());
		XmlUtilities.setAttributeValue(doc, segmentElement, X, Integer.toString(getX()));
		XmlUtilities.setAttributeValue(doc, segmentElement, Y, Integer.toString(getY()));
		XmlUtilities.setAttributeValue(doc, segmentElement, WIDTH, Integer.toString(getWidth()));
		XmlUtilities.setAttributeValue(doc, segmentElement, HEIGHT, Integer.toString(getHeight()));
		XmlUtilities.appendCDataElement(doc, segmentElement, DESCRIPTION, getDescription());
	}
	
	/**
	 * Returns a read-only view, not a copy, so it reflects later connects and disconnects.
	 */
	public Set<AnalysisTransition> getInTransitions() {
		return Collections.unmodifiableSet(inTransitions);
	}
	
	public Set<AnalysisTransition> getOutTransitions() {
		return Collections.unmodifiableSet(outTransitions);
	}
}
