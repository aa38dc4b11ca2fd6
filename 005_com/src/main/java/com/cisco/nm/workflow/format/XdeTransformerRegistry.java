/*
 * Holds one instance of each known file transformer in a fixed order and picks the transformer for
 * a file name. FormatUpdater uses it both to find transformers and to list their type names. The
 * single registry is created the first time getInstance is called.
 */
package com.cisco.nm.workflow.format;

import com.cisco.nm.pal.format.transformers.DefTransformer;
import com.cisco.nm.pal.format.transformers.EptTransformer;
import com.cisco.nm.pal.format.transformers.JunomTransformer;
import com.cisco.nm.pal.format.transformers.NomTransformer;
import com.cisco.nm.pal.format.transformers.ParTransformer;
import com.cisco.nm.pal.format.transformers.RplTransformer;
import com.cisco.nm.pal.format.transformers.SnmpMapTransformer;
import com.cisco.nm.pal.format.transformers.TimosnomTransformer;
import com.cisco.nm.pal.format.transformers.VrpnomTransformer;
import com.cisco.nm.pal.format.transformers.XtxTransformer;
import com.cisco.nm.resource.format.transformers.PackageDescriptorTransformer;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.resource.format.transformers.XepTransformer;
import com.cisco.nm.resource.format.transformers.XftTransformer;
import com.cisco.nm.workflow.format.transformers.XafTransformer;
import com.cisco.nm.workflow.format.transformers.XctTransformer;
import com.cisco.nm.workflow.format.transformers.XdeTransformer;

import java.util.LinkedList;
import java.util.List;

public class XdeTransformerRegistry {
    /**
     * Created on first use by getInstance and kept for the life of the class.
     */
    private static XdeTransformerRegistry instance;

    private List<Transformer> transformers = new LinkedList<Transformer>();

    public static XdeTransformerRegistry getInstance() {
        if ( instance == null ) {
            instance = new XdeTransformerRegistry();
        }
        return instance;
    }

    /**
     * The order matters, because getTransformer returns the first match; DefTransformer comes
     * last, so every other transformer is checked before it.
     */
    private XdeTransformerRegistry() {
        transformers.add(new EptTransformer());
        transformers.add(new JunomTransformer());
        transformers.add(new NomTransformer());
        transformers.add(new PackageDescriptorTransformer());
        transformers.add(new ParTransformer());
        transformers.add(new RplTransformer());
        transformers.add(new SnmpMapTransformer());
        transformers.add(new TimosnomTransformer());
        transformers.add(new VrpnomTransformer());
        transformers.add(new XafTransformer());
        transformers.add(new XctTransformer());
        transformers.add(new XdeTransformer());
        transformers.add(new XepTransformer());
        transformers.add(new XftTransformer());
        transformers.add(new XtxTransformer());
        transformers.add(new DefTransformer());
    }

    /**
     * Tries each transformer in order and returns the first whose matchesFilename accepts the
     * name, or null when none do.
     */
    public Transformer getTransformer(String filename) {
        for (Transformer transformer : transformers) {
            if (transformer.matchesFilename(filename)) {
                return transformer;
            }
        }
        return null;
    }

    /**
     * Returns the registry's own list, so changes made by a caller alter later lookups.
     */
    public List<Transformer> getTransformers() {
        return transformers;
    }
}
