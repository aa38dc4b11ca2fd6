package com.cisco.nm.util;

/**
    Interface for objects queued in EvalQueue instances.  A consumer of
    the queue takes an EvalPair out of it and invokes its apply() method.
*/
public interface EvalPair {
        /**
         * Run by the queue's consumer after the pair is taken out.
         */
        public void apply();
}
