/*
 * Holds the box drawn for a transition's label: its width, height, description and the x and y of
 * its centre, each setter firing a property change with null as the old value. load and save map
 * these to one XML element, with size and centre as attributes and the description as a child
 * element. The top-left corner is never stored; getCoords and setCoords derive it from the centre
 * and half the current size.
 */
package com.cisco.nm.workflow.analysis.model;

import com.cisco.nm.util.XmlUtilities;

import java.awt.Point;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TransitionLabel extends AnalysisModelElement {

	public static final int DEFAULT_WIDTH = 90;
	public static final int DEFAULT_HEIGHT = 30;
	
	public static final String TRANSITION_LABEL = "transition-label";
	public static final String MIDPOINT_X_OFFSET = "midpoint-x-offset";
	public static final String MIDPOINT_Y_OFFSET = "midpoint-y-offset";
	public static final String DESCRIPTION = "description";
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";
	
	private int width = DEFAULT_WIDTH;
	private int height = DEFAULT_HEIGHT;
	private int midpointXOffset = 0, midpointYOffset = 0;
	private String description = "<Transition>";

	/**
	 * Set by AnalysisTransition.load before this label is loaded; save does not write it, since
	 * the label is saved inside its transition's element.
	 */
	private AnalysisTransition parentTransition;
	
	public void setParentTransition(AnalysisTransition analysisTransition) {
		parentTransition = analysisTransition;
	}
	
	/**
	 * Loads an object from the XML representation of this object.
	 * @param transitionLabelElement XML element representing this object.
	 */
	public void load(Element transitionLabelElement) {
		// Integer.parseInt throws on a missing or non-numeric value, so all four numeric
		// attributes are required; setter order does not matter because the centre, not the
		// corner, is stored.
		setMidpointXOffset(Integer.parseInt(XmlUtilities.getAttributeValue(transitionLabelElement,
			MIDPOINT_X_OFFSET)));
		setMidpointYOffset(Integer.parseInt(XmlUtilities.getAttributeValue(transitionLabelElement,
			MIDPOINT_Y_OFFSET)));
		setWidth(Integer.parseInt(XmlUtilities.getAttributeValue(transitionLabelElement,
			WIDTH)));
		setHeight(Integer.parseInt(XmlUtilities.getAttributeValue(transitionLabelElement,
			HEIGHT)));
		setDescription(XmlUtilities.getTextNodes(XmlUtilities.findNodeByName(transitionLabelElement,
			DESCRIPTION)));
	}

	/**
	 * Saves an XML representation of this object.
	 * 
	 * @param doc
	 * @param parentElement
	 */
	public void save(Document doc, Element parentElement) {
		Element transitionLabelElement = XmlUtilities.appendElement(doc, parentElement, 
			TRANSITION_LABEL);
		XmlUtilities.setAttributeValue(doc, transitionLabelElement, MIDPOINT_X_OFFSET, 
			Integer.toString(getMidpointXOffset()));
		XmlUtilities.setAttributeValue(doc, transitionLabelElement, MIDPOINT_Y_OFFSET, 
			Integer.toString(getMidpointYOffset()));
		XmlUtilities.setAttributeValue(doc, transitionLabelElement, WIDTH, Integer.toString(getWidth()));
		XmlUtilities.setAttributeValue(doc, transitionLabelElement, HEIGHT, Integer.toString(getHeight()));
		XmlUtilities.appendCDataElement(doc, transitionLabelElement, DESCRIPTION, getDescription());
	}
	
	/**
	 * Top-left corner from the centre: centre (100, 50) at the default 90 by 30 size gives (55,
	 * 35). Halves use integer division, so a width of 91 also subtracts 45.
	 */
	public Point getCoords() {
		return new Point(getMidpointXOffset() - (getWidth() / 2),
			getMidpointYOffset() - (getHeight() / 2));
	}
	
	/**
	 * Inverse of getCoords using the current size, so (55, 35) at 90 by 30 restores centre (100,
	 * 50); resizing afterwards keeps the centre and moves the corner that getCoords reports. Each
	 * call fires two events, x then y.
	 */
	public void setCoords(Point p) {
		setMidpointXOffset(p.x + (getWidth() / 2));
		setMidpointYOffset(p.y + (getHeight() / 2));
	}
	
	public int getMidpointXOffset() { return midpointXOffset; }
	public void setMidpointXOffset(int midpointXOffset) {
		this.midpointXOffset = midpointXOffset;
		firePropertyChange(MIDPOINT_X_OFFSET, null, midpointXOffset);
	}
	
	public int getMidpointYOffset() { return midpointYOffset; }
	public void setMidpointYOffset(int midpointYOffset) {
		this.midpointYOffset = midpointYOffset;
		firePropertyChange(MIDPOINT_Y_OFFSET, null, midpointYOffset);
	}
	
	public String getDescription() { return description; }
	public void setDescription(String description) {
		this.description = description;
		firePropertyChange(DESCRIPTION, null, description);
	}

	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; 
		firePropertyChange(WIDTH, null, width);
	}

	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; 
		firePropertyChange(HEIGHT, null, height);
	}
	
	public AnalysisTransition getParentTransition() { 
		return parentTransition; 
	}
}
