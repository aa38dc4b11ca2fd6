package com.cisco.nm.expression.function;

import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class FunctionObservationRecorder {

    /*
     * An empty document where the observations are recorded in the run results.
     */
    private Document observationDocument;

    /*
     * A pointer to the top-level observation document element in the
     * observation document.
     */
    private Node observationsNode;

    /*
     * A constructor that sets up the empty observation document.
     */
    public FunctionObservationRecorder() {
        // Each recorder owns its own document with a single "observations" root element.
        observationDocument = XmlUtilities.createDocument();
        Node rootNode = observationDocument.createElementNS(null, "observations");
        observationDocument.appendChild(rootNode);
        // Looked up by name after being appended; this is the root element created just above.
        observationsNode = XmlUtilities.findNodeByName(observationDocument, "observations");

    }

    /**
     * Observations are meant to be appended under this node.
     */
    public Node getObservationsNode() {
        return observationsNode;
    }

    public Document getObservationDocument() {
        return observationDocument;
    }
}
