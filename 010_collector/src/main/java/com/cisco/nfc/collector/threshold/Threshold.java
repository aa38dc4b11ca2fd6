/*
 * Wraps an output filter configured from an XML element as a threshold. A buffered aggregation
 * record crosses it when the inherited filter evaluation accepts that record, and the element's
 * severity attribute is carried along for ThresholdWriter.
 */
package com.cisco.nfc.collector.threshold;

import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.filter.output.OutputFilter;
import com.cisco.nfc.collector.logging.NFCLogger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Threshold extends OutputFilter
{
    private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(this.getClass());
    private final boolean   isDebugEnabled_ = logger_.isDebugEnabled();

    /**
     * Raw severity attribute text; ThresholdWriter treats only the exact value "info" as
     * informational and any other value as a warning.
     */
    private final String severity_;

    public Threshold(final Node           node,
                     final Configuration cfg)
        throws ConfigurationException
    {
        super(node, cfg);
        severity_ = ((Element)node).getAttribute("severity");
    }

    public String getSeverity()
    {
            return severity_;
    }

    public boolean isCrossed(AggBufferEntry aggBufEntry)
    {
        return  super.evaluate(aggBufEntry);
    }

    public static final String INFO_SEVERITY = "info";
    public static final String WARN_SEVERITY = "warn";
}
