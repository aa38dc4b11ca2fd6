/*
 * Installs itself as the imageparser field of the given DevRepr; one static ParserCollection,
 * created at class load, is shared by every instance.
 */
package com.cisco.nm.xms.xdi.ags.imageparser;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class ImageParserAG extends AG {
    public static final ParserCollection parserMap = new ParserCollection();

    public void g$assignToDevRepr(DevRepr ag) {
        ag.imageparser = this;
    }
}
