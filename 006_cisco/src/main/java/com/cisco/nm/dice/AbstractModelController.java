package com.cisco.nm.dice;

/** Used to provide empty method implementations for convenience. */
public class AbstractModelController extends ModelController {
    /**
     * Creates a new instance of AbstractModelController
     */
    public AbstractModelController() {
    }

    /** provides empty method implementation */
    public final void init()
        throws Exception {
    }
}
