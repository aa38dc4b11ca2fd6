package com.cisco.nm.bp.parser.common;

/**
 * The basic concept behind a section is that it is a non overlapping contiguous
 * substring of the configuration.  Hence all paths in the configuration with
 * the exception of structural matching is unique.  Hence identifying 
 * a particular concrete section sets the stage for another on that
 * could be produce by further refinement.
 * 
 * This class is effectively a "sub-class" approach.  There will be multiple
 * other concrete section types (CliSection, XmlSection ...) and this class
 * will be sub-classed once per parsing type.
 * 
 *
 */
public abstract class Section {

    /**
     * A null parent marks a root configuration.
     */
    public Section(Section parentSection) {
        this.parentSection = parentSection;
    }
    /*
     * This section would be generic to the underlying parsing method
     */
    private Section parentSection;

    /**
     * This section need not be exclusive.  However, it does mean that this
     * super section is simply the configuration given the context of a 
     * group of rules.  Hence, when a section is matched and then broken down
     * further based on looking further down the rule tree, what becomes
     * apparent is that the entire root configuration is a sub-section!
     * @return the super sections or null for root configurations.
     */
    public Section getParentSection() {
        return parentSection;
    }
}
