package com.cisco.nm.workflow.analysis.model;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.workflow.config.XDEVersion;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A flow is a set of segments keyed by ID, and transitions are reachable only through the segments
 * they join.
 */
public class AnalysisFlow extends AnalysisModelElement {
	public static final String ANALYSIS_FLOW = "analysis-flow";

    public static final String SEGMENT_ADDED = "segment-added";
    public static final String SEGMENT_REMOVED = "segment-removed";

	private static final int FORMAT_VERSION = 1;

	private String flowName = "<NAME>";
	private Map<String, AnalysisSegment> idToSegment = new HashMap<String, AnalysisSegment>();

	/**
	 * Construct a new, empty, AnalysisFlow.
	 */
	public AnalysisFlow() {
	}

	/**
	 * Construct a new, empty, AnalysisFlow with the supplied name.
	 * @param flowName Name for this flow.
	 */
	public AnalysisFlow(String flowName) {
	    this();
	    this.flowName = flowName;
	}

	/**
	 * Load the contents of this AnalysisFlow from an XML document.
	 * @param is The InputStream to read the XML document from.
	 * @throws IOException On error.
	 */
	public void load(InputStream is) throws IOException {
		Document document;
		try {
			document = XmlUtilities.inputStreamToDocumentWithException(is);
		} catch (XmlUtilitiesException e) {
			throw new IOException(e);
		}

		// The map is cleared only after parsing succeeds, so a malformed stream leaves the
		// existing segments in place. A version or duplicate-ID failure after this point leaves a
		// partly loaded flow.
		idToSegment.clear();

		Set<String> ids = new HashSet<String>();

		Element analysisFlowElement = XmlUtilities.findNodeByName(document, ANALYSIS_FLOW);

		int fileFormatVersion = XmlVersioningUtils.getFormatVersion(document);
		// Files from a newer format are rejected, while older or equal versions load.
		if (fileFormatVersion > FORMAT_VERSION) {
			throw new XmlVersioningRuntimeException(
					"Analysis flow file",
					FORMAT_VERSION,
					fileFormatVersion,
					XDEVersion.getInstance().getIntegrationVersion(),
					XmlVersioningUtils.getSdkVersion(document));
		}

		List<Element> segmentElements = XmlUtilities.findNodesByName(analysisFlowElement, "analysis-segment");
		for (Element segmentElement : segmentElements) {
			AnalysisSegment segment = new AnalysisSegment();
			segment.load(segmentElement);
			String id = segment.getId();
			// The check is needed because addSegment would silently overwrite a segment with the
			// same ID.
			if (ids.contains(id)) {
				throw new RuntimeException("Analysis flow element contains segments with duplicate IDs");
			} else {
				ids.add(id);
			}
			addSegment(segment);
		}

		// Transitions load after all segments so they can resolve their endpoints through this
		// flow. An unknown ID then becomes a faked segment.
		List<Element> transitionElements = XmlUtilities.findNodesByName(analysisFlowElement, "analysis-transition");
		for (Element transitionElement : transitionElements) {
			AnalysisTransition transition = new AnalysisTransition();
			transition.load(transitionElement, this);
		}
	}

	/**
	 * Save the content of this AnalysisFlow to the supplied OutputStream.
	 * @param os The OutputStream to write the flow definition to.
	 */
	public void save(OutputStream os) {
		Document doc = XmlUtilities.createDocument();
		Element analysisFlowElement = XmlUtilities.appendElement(doc, doc, ANALYSIS_FLOW);
		XmlVersioningUtils.setSdkVersion(doc, XDEVersion.getInstance().getIntegrationVersion());
		XmlVersioningUtils.setFormatVersion(doc, FORMAT_VERSION);

		// The set removes duplicates, since each transition is reachable from both of its endpoint
		// segments.
		Set<AnalysisTransition> transitions = new HashSet<AnalysisTransition>();

		for(AnalysisSegment analysisSegment : getSegments()) {
			analysisSegment.save(doc, analysisFlowElement);
			transitions.addAll(analysisSegment.getInTransitions());
			transitions.addAll(analysisSegment.getOutTransitions());
		}

		for (AnalysisTransition transition : transitions) {
			transition.save(doc, analysisFlowElement);
		}

		try {
			// getBytes uses the platform default charset; a write error is passed on to the caller.
			os.write(XmlUtilities.prettyPrint(doc).getBytes());
		} catch (IOException ex) {
			throw new RuntimeException("Failed to write analysis flow", ex);
		}
	}

	/**
	 * @return An unmodifiable collection of the segments in this flow.
	 */
	public Collection<AnalysisSegment> getSegments() {
		return Collections.unmodifiableCollection(idToSegment.values());
	}

	/**
	 * @return A topologically sorted list of the segments in this flow.
	 */
	public List<AnalysisSegment> getTopologicallySortedSegments() {
		List<AnalysisSegment> topoList = new ArrayList<AnalysisSegment>();

		Map<AnalysisSegment, Set<AnalysisSegment>> segmentToUnresolvedPredecessors = new HashMap<AnalysisSegment, Set<AnalysisSegment>>();
		SortedSet<AnalysisSegment> topoSet = new TreeSet<AnalysisSegment>(new SegmentComparator(segmentToUnresolvedPredecessors));

		for (AnalysisSegment segment : getSegments()) {
			segmentToUnresolvedPredecessors.put(segment, getPredecessors(segment));
		}

		topoSet.addAll(getSegments());

		while (!topoSet.isEmpty()) {
			AnalysisSegment segment = topoSet.first();
			topoSet.remove(segment);
			topoList.add(segment);
			for (AnalysisSegment succ : getSuccessors(segment)) {
				// The successor has to be removed and re-added so that the TreeSet re-sorts it
				// under its new predecessor count. Changing the count while it sits in the set
				// would corrupt the ordering.
				if (topoSet.remove(succ)) {
					segmentToUnresolvedPredecessors.get(succ).remove(segment);
					topoSet.add(succ);
				}
			}
		}

		return topoList;
	}

	/**
	 * Orders segments by unresolved predecessor count, then by hashCode. Two distinct segments
	 * with equal counts and equal hashes compare as 0, and TreeSet keeps only one of them, so that
	 * segment is dropped from the result.
	 */
	private class SegmentComparator implements Comparator<AnalysisSegment> {
        Map<AnalysisSegment, Set<AnalysisSegment>> segmentToUnresolvedPredecessors;

        public SegmentComparator(Map<AnalysisSegment, Set<AnalysisSegment>> segmentToUnresolvedPredecessors) {
            this.segmentToUnresolvedPredecessors = segmentToUnresolvedPredecessors;
        }

        @Override
        public int compare(AnalysisSegment o1, AnalysisSegment o2) {
            Set<AnalysisSegment> preds1 = segmentToUnresolvedPredecessors.get(o1);
            Set<AnalysisSegment> preds2 = segmentToUnresolvedPredecessors.get(o2);

            if (preds1.size() < preds2.size()) {
                return -1;
            }

            if (preds2.size() < preds1.size()) {
                return 1;
            }

            if (o1.hashCode() < o2.hashCode()) {
                return -1;
            }

            if (o2.hashCode() < o1.hashCode()) {
                return 1;
            }

            return 0;
        }
    }


	private Set<AnalysisSegment> getPredecessors(AnalysisSegment segment) {
		HashSet<AnalysisSegment> preds = new HashSet<AnalysisSegment>();

		for (AnalysisTransition inTransition : segment.getInTransitions()) {
			AnalysisSegment fromSegment = inTransition.getFromSegment();
			if (fromSegment != null) {
				preds.add(fromSegment);
			}
		}

		return preds;
	}

	private Set<AnalysisSegment> getSuccessors(AnalysisSegment segment) {
		HashSet<AnalysisSegment> succs = new HashSet<AnalysisSegment>();

		for (AnalysisTransition outTransition : segment.getOutTransitions()) {
			AnalysisSegment toSegment = outTransition.getToSegment();
			if (toSegment != null) {
				succs.add(toSegment);
			}
		}

		return succs;
	}

	/**
	 * Get the AnalysisSegment with the supplied ID.
	 * @param segmentId Segment ID
	 * @return The corresponding AnalysisSegment, or a placeholder if no segment with the ID exists.
	 */
	public AnalysisSegment getSegmentById(String segmentId) {
		// Unknown non-null IDs create and register a placeholder segment, so this lookup changes
		// the flow.
		if (segmentId == null) {
			return null;
		}
		AnalysisSegment segment = idToSegment.get(segmentId);
		if (segment == null) {
			segment = addFakedSegment(segmentId);
		}
		return segment;
	}

	/**
	 * Static, so the colour rotation is shared by all flows and is not synchronized.
	 */
	private static int colourIndex = 0;

	/**
	 * Add an empty segment with the supplied segment ID to this AnalysisFlow.
	 * @param segmentId Segment ID
	 * @return The new AnalysisSegment
	 */
	public AnalysisSegment addFakedSegment(String segmentId) {
		AnalysisSegment segment = new AnalysisSegment(segmentId);
		// Rotates through the colour values. With 3 colours, for example, the index goes 0, 1, 2
		// and back to 0.
		segment.setSegmentColour(AnalysisSegment.SegmentColour.values()[colourIndex]);
		colourIndex++;
		if (colourIndex >= AnalysisSegment.SegmentColour.values().length) {
			colourIndex = 0;
		}
		segment.setLabel("???");
		segment.setDescription("Segment \"" + segmentId + "\" unknown in flow \"" + flowName + "\"");
		addSegment(segment);
		return segment;
	}

	/**
	 * Add the supplied segment to this AnalysisFlow. Will overwrite any existing segment with the same ID.
	 * @param segment The AnalysisSegment to add.
	 */
	public void addSegment(AnalysisSegment segment) {
		idToSegment.put(segment.getId(), segment);
		firePropertyChange(SEGMENT_ADDED, null, segment);
	}

	/**
	 * Remove the supplied segment from this AnalysisFlow.
	 * @param segment The AnalysisSegment to remove.
	 */
	public void removeSegment(AnalysisSegment segment) {
		idToSegment.remove(segment.getId());
		firePropertyChange(SEGMENT_REMOVED, null, segment);
	}

	/**
	 * @return The name of this AnalysisFlow.
	 */
	public String getFlowName() {
		return flowName;
	}

    /**
     * Convert a fully-qualified path (e.g. <code>/test/package/segment.vrptest</code>) to a path
     * relative to the current package (e.g. <code>segment.vrptest</code>). Leaves
     * non-fully-qualified paths unchanged.
     *
     * @param flowName Path to convert
     * @param packageId Name of current package
     * @return Path relative to packageId
     */
    public static String makeRelativeIfPossible(String flowName, String packageId) {
    	if (flowName == null) {
    		return null;
    	}
        if (packageId == null) {
            return flowName;
        }
        String packagePrefix = "/" + packageId + "/";
        if (flowName.startsWith(packagePrefix)) {
            // replace removes every occurrence of the prefix, not just the leading one. For
            // example, "/p/a/p/b" with package "p" becomes "ab".
            return flowName.replace(packagePrefix, "");
        }
        return flowName;
    }

    /**
     * Make a path fully-qualified given the current package. Convert e.g.
     * <code>segment1</code> to <code>/test/package/segment1</code>. Leaves
     * fully-qualified paths unchanged.
     * @param flowName Path to convert
     * @param pkgId The current package
     * @return The fully-qualified path.
     */
    public static String makeAbsolute(String flowName, String pkgId) {
    	if (flowName == null) {
    		return null;
    	}
    	// A leading "/" marks a path as already absolute. For example, "seg" in package "p"
    	// becomes "/p/seg".
    	if (flowName.startsWith("/") || (pkgId == null)) {
    		return flowName;
    	}
    	return "/" + pkgId + "/" + flowName;
    }
}
