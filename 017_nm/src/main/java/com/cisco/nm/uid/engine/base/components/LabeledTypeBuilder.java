package com.cisco.nm.uid.engine.base.components;

/**
 *	This is the base class used to build the html for the components that
 *  display a label and a value. In some cases the value might not be present
 *  like the label component etc.
 */

public class LabeledTypeBuilder extends ComponentBuilder {
    /**
     * Creates a new instance of LabeledTypeBuilder.
     */
    public LabeledTypeBuilder() { }

}
