package com.cisco.nm.util;

public interface DocTransformer {
    
    /**
     * Transforms a single doc tag from XML markup to plain text.
     *
     * @param doc
     *   The XMl markup of the tag.
     * @param name
     *   The name of the item tagged.
     * @param type
     *   The type of the item tagged.
     * @param formatter
     *   A MessageFormatter instance for the package. The transform method will
     *   use this to format any message references.
     * @return
     *   The plain text representation of the doc tag.
     */
    public String transform(String doc, String name, String type,
                            MessageFormatter formatter);

}
