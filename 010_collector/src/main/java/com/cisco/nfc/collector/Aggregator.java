/*
 * Turns an XML aggregator description into an immutable Config, registers the aggregator with
 * Aggregators, and folds each incoming flow into a per-device AggBuffer. Each buffer maps a
 * KeyList to a ValueList of accumulated fields. The key and value builders from the aggregation
 * scheme compute these fields flow by flow. At the end of a period, getFlushSnapshot hands the
 * filled maps to a snapshot Aggregator, starts fresh maps for the next period, and keeps a short
 * per-device history of buffer sizes used to pre-size the next hash buffers. The default
 * constructor must be followed by init before aggregate is used, and update swaps in a whole new
 * Config. The public aggregate method holds this object's monitor, and init, update and destroy
 * lock Aggregators.instance() before this object.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.AggBuffer;
import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.HashAggBuffer;
import com.cisco.nfc.collector.aggbuf.KeyList;
import com.cisco.nfc.collector.aggbuf.SortedAggBuffer;
import com.cisco.nfc.collector.aggbuf.ValueList;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.builder.PostAggregationBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configurable;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.config.XMLConfiguration;
import com.cisco.nfc.collector.event.EventService;
import com.cisco.nfc.collector.event.IncompatiblePacketAndAggregationEvent;
import com.cisco.nfc.collector.filter.Filter;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.XMLUtil;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** object to represent an aggregator.
*/
public class Aggregator implements Configurable
{
    /** static configuration items */
    public static final class Config
    {
        /** constructor - used by Aggregator.init() and Aggregator.update().
            to create an Aggregator directly, use the default constructor and
            call Aggregator.init(). to update the configuration of an
            Aggregator, call Aggregator.update()
        @param node Node containing XML DOM description of the aggregator.
        @param logger logger used for diagnostic output.
        @throws ConfigurationException on configuration error
        */
        public Config(Node node, NFCLogger logger) throws ConfigurationException
        {
            // Prefix for the debug message keys logged by this constructor.
            final String name = "aggregator.ctor";
            logger_ = logger;
            isDebugEnabled_ = logger_.isDebugEnabled();
            // The id attribute is read without a presence check, so an aggregator element must
            // carry one; it becomes the aggregator name that update compares.
            name_ = node.getAttributes().getNamedItem("id").getNodeValue();
            if ( isDebugEnabled_ ) logger_.debug(name + ".called", name_);
            
            // Only the first aggregation-scheme descendant counts; its id must name a scheme
            // already registered in the Configuration singleton.
            Node aggSchemeNode = ((Element)node)
                .getElementsByTagName("aggregation-scheme").item(0);
            String aggSchemeName = aggSchemeNode
                .getAttributes().getNamedItem("id").getNodeValue();
            Configuration configuration = Configuration.getInstance();
            aggScheme_ = (AggregationScheme)
                configuration.getAggregationSchemeMap().get(aggSchemeName);
            // An unknown scheme id fails the whole construction, so no partial Config is ever
            // returned.
            if ( aggScheme_ == null )
            {
                String error = "aggregation scheme not found: " + aggSchemeName;
                throw new ConfigurationException(error);
            }
            // The builder lists are copied into arrays so the per-flow loops in aggregate can
            // index them directly; array position k is also position k in every KeyList and
            // ValueList.
            keyBuilders_ =
                (KeyBuilder[])aggScheme_.getKeys().toArray(
                    new KeyBuilder[aggScheme_.getKeys().size()]);
            valueBuilders_ =
                (ValueBuilder[])aggScheme_.getValues().toArray(
                    new ValueBuilder[aggScheme_.getValues().size()]);
            // One KeyList is shared by every flow: aggregate overwrites its slots per flow and
            // inserts only a copy into a buffer, so this object is scratch space, not a stored
            // key.
            lookupKeys_ = new KeyList(keyBuilders_);
            String periodString = XMLUtil.getChildText
                (node, "period-minutes");
            try
            {
                // Non-numeric period text is rewrapped as a ConfigurationException naming the bad
                // value.
                period_ = Integer.parseInt(periodString);
            }
            catch ( NumberFormatException nfe )
            {
                throw new ConfigurationException
                    ("invalid period: " + periodString);
            }
            Node portNode = ((Element)node).getElementsByTagName
                ("port").item(0);
            // Port is built from the first port descendant element.
            port_ = new Port(portNode);
            
            NodeList writersNodes = ((Element)node)
                .getElementsByTagName("writers");
            Node writersNode = writersNodes.item(0);
            NodeList nodes = writersNode.getChildNodes();
            // Only Element children of the first writers element become writers; whitespace text
            // nodes fail the instanceof test and are skipped, and a writer that cannot be created
            // aborts configuration.
            for ( int i = 0; i < nodes.getLength(); i++ )
            {
                Node writerNode = nodes.item(i);
                if ( writerNode instanceof Element )
                {
                    OutputProcessor.Writer writer = (OutputProcessor.Writer)XMLConfiguration.createInstance
                        (Configuration.getInstance(), writerNode);
                    if ( writer == null )
                    {
                        throw new ConfigurationException
                            ("can't create writer");
                    }
                    writers_.add(writer);
                }
            }
            
            NodeList nnActive = ((Element)node).getElementsByTagName("state");
            // A missing state element means active; when present, only the exact texts "active"
            // and "inactive" are accepted and anything else is rejected.
            if ( nnActive.getLength() == 0 )
            {
                isActive_ = true;
            }
            else
            {
                String activeStatus =
                    XMLUtil.getNodeText(nnActive.item(0));
                if ( activeStatus.equals("active") )
                {
                    isActive_ = true;
                }
                else if ( activeStatus.equals("inactive") )
                {
                    isActive_ = false;
                }
                else
                {
                    throw new ConfigurationException
                        ("unknown state: " + activeStatus);
                }
            }
            
            // filter
            NodeList filterNodes = ((Element)node).getElementsByTagName
                ("filter");
            // The filter is optional; null here later means every flow passes. When present, its
            // id must match an entry in the configuration's filter map.
            if ( filterNodes.getLength() == 0 )
            {
                filter_ = null;
            }
            else
            {
                Node filterNode = filterNodes.item(0);
                String filterId = filterNode.getAttributes()
                    .getNamedItem("id").getNodeValue();
                if ( filterId == null )
                {
                    throw new ConfigurationException
                        ("missing id in filter");
                }
                filter_ = (Filter)configuration.getFilters().get(filterId);
                if ( filter_ == null )
                {
                    throw new ConfigurationException
                        ("filter not found: " + filterId);
                }
            }

            // use-shortcut-address-as-source-ip
            NodeList shortcutAddressNodes = ((Element)node).getElementsByTagName
                ("use-shortcut-address-as-source-ip");

            // Shortcut addressing is off when the element is absent or reads "false", with both
            // field identifiers set to -1. With "true", the field-name attribute must name a field
            // known to FieldInfoMap, and its id and enterprise number are kept so aggregate can
            // read a per-flow device address from that field.
            if ( shortcutAddressNodes.getLength() == 0 )
            {
                shortcutAddrReplacesDeviceAddr_ = false;
                shortcutAddrFieldId_ = -1;
                shortcutAddrFieldEnterpriseNum_ = -1;
            }
            else
            {
                Node shortcutAddressNode = shortcutAddressNodes.item(0);
                String tf = XMLUtil.getNodeText(shortcutAddressNode);
                if ( tf.equals("false") )
                {
                    shortcutAddrReplacesDeviceAddr_ = false;
                    shortcutAddrFieldId_ = -1;
                    shortcutAddrFieldEnterpriseNum_ = -1;
                }
                else if ( tf.equals("true") )
                {
                    Node fieldNameNode = shortcutAddressNode.getAttributes()
                            .getNamedItem("field-name");
                    if ( fieldNameNode == null )
                    {
                        throw new ConfigurationException
                                ("field-name not found");
                    }
                    String fieldName = fieldNameNode.getNodeValue();
                    FieldInfo fieldInfo = FieldInfoMap.instance()
                            .get(fieldName);
                    if ( fieldInfo == null )
                    {
                        throw new ConfigurationException
                                ("no field info for " + fieldName);
                    }
                    shortcutAddrReplacesDeviceAddr_ = true;
                    shortcutAddrFieldId_ = fieldInfo.getId();
                    shortcutAddrFieldEnterpriseNum_ 
                        = fieldInfo.getEnterpriseNum();
                }
                else
                {
                    throw new ConfigurationException
                            ("unexpected value: " + tf);
                }
            }
            
            // output-v5-sampling-info
            NodeList samplingInfoNodes = ((Element)node)
                .getElementsByTagName("output-v5-sampling-info");
            // Sampling info output defaults to off; only "true" or "false" text is accepted.
            if ( samplingInfoNodes.getLength() == 0 )
            {
                isSamplingInfoSaved_ = false;
            }
            else
            {
                String tf = XMLUtil.getNodeText(samplingInfoNodes.item(0));
                if ( tf.equals("false") )
                {
                    isSamplingInfoSaved_ = false;
                }
                else if ( tf.equals("true") )
                {
                    isSamplingInfoSaved_ = true;
                }
                else
                {
                    throw new ConfigurationException
                        ("unexpected value: " + tf);
                }
            }

            // is-agg-buffer-pre-sorted
            String isAggBufferPreSorted = node.getAttributes()
                .getNamedItem("is-agg-buffer-pre-sorted").getNodeValue();
            if ( isAggBufferPreSorted.equals("false") )
            {
                isAggBufferPreSorted_ = false;
            }
            else if ( isAggBufferPreSorted.equals("true") )
            {
                isAggBufferPreSorted_ = true;
            }
            else
            {
                throw new ConfigurationException
                    ("unexpected value: " + isAggBufferPreSorted);
            }

            // is-output-sorted
            String isOutputSorted = node.getAttributes()
                .getNamedItem("is-output-sorted").getNodeValue();
            if ( isOutputSorted.equals("false") )
            {
                isOutputSorted_ = false;
            }
            else if ( isOutputSorted.equals("true") )
            {
                isOutputSorted_ = true;
            }
            else
            {
                throw new ConfigurationException
                    ("unexpected value for is-output-sorted: "
                    + isOutputSorted);
            }

            // device-name-format
            String deviceNameFormat = node.getAttributes()
                .getNamedItem("device-name-format").getNodeValue();
            // Only used when DeviceNameManager has no name for a device: true keys buffers by the
            // textual IP address, false by InetAddress.getHostName.
            if ( deviceNameFormat.equals("address") )
            {
                isDeviceNameWrittenAsAddress_ = true;
            }
            else if ( deviceNameFormat.equals("name") )
            {
                isDeviceNameWrittenAsAddress_ = false;
            }
            else
            {
                throw new ConfigurationException
                    ("unexpected value: " + deviceNameFormat);
            }
            
            if ( isDebugEnabled_ )
            {
                logger_.debug("aggregator.ctor.returning", this.toString());
            }

            // Chooses how aggregate reacts to a missing field. true logs a warning and sends an
            // event each time it happens. false blacklists the offending template so later flow
            // sets using it are dropped silently.
            String warnOnMissingField = node.getAttributes()
                .getNamedItem("warn-on-missing-field").getNodeValue();
            if ( warnOnMissingField.equals("false") )
            {
                isFieldNotFoundWarningLogged_ = false;
            }
            else if ( warnOnMissingField.equals("true") )
            {
                isFieldNotFoundWarningLogged_ = true;
            }
            else
            {
                throw new ConfigurationException
                    ("unexpected value: " + warnOnMissingField);
            }

            Node capacityAttr
                = node.getAttributes().getNamedItem
                    ("agg-buf-default-initial-capacity");
            // Optional initial capacity for new hash buffers, defaulting to 16; non-numeric text
            // throws NumberFormatException rather than ConfigurationException.
            if ( capacityAttr != null )
            {
                aggBufDefaultInitialCapacity_
                    = Integer.parseInt(capacityAttr.getNodeValue());
            }
            else
            {
                aggBufDefaultInitialCapacity_ = 16;
            }
            
            Node aggBufLoadFactorAttr
                = node.getAttributes().getNamedItem
                    ("agg-buf-default-load-factor");
            // Optional load factor, defaulting to 0.75; it is also the divisor when aggregate
            // sizes a buffer from history.
            if ( aggBufLoadFactorAttr != null )
            {
                aggBufLoadFactor_
                    = Float.parseFloat(aggBufLoadFactorAttr.getNodeValue());
            }
            else
            {
                aggBufLoadFactor_ = 0.75f;
            }
            
            Node aggBufSizeHistEntriesAttr
                = node.getAttributes().getNamedItem
                    ("agg-buf-size-history-entries");
            // Number of past periods of buffer size remembered per device, defaulting to 3; 0
            // disables the history kept in getFlushSnapshot.
            if ( aggBufSizeHistEntriesAttr != null )
            {
                aggBufSizeHistoryEntries_ = Integer.parseInt
                    (aggBufSizeHistEntriesAttr.getNodeValue());
            }
            else
            {
                aggBufSizeHistoryEntries_ = 3;
            }

            // Despite its name, this local stays true only while no PostAggregationBuilder has
            // been seen; each loop stops at the first one, and the stored field is the negation.
            // For example, key builders [A, P] with P a PostAggregationBuilder make the local
            // false at index 1, so the field becomes true.
            boolean isPostAggregationProcessingRequired = true;
            for ( int i = 0; isPostAggregationProcessingRequired
                    && i < keyBuilders_.length; i++ )
            {
                isPostAggregationProcessingRequired
                    = ! ( keyBuilders_[i] instanceof PostAggregationBuilder);
            }
            for ( int i = 0; isPostAggregationProcessingRequired
                    && i < valueBuilders_.length; i++ )
            {
                isPostAggregationProcessingRequired
                    = ! ( valueBuilders_[i] instanceof PostAggregationBuilder);
            }
            isPostAggregationProcessingRequired_
                = ! isPostAggregationProcessingRequired;
        }
        
        public String getName() { return name_; }
        public int getPeriod() { return period_; }
        public Port getPort() { return port_; }
        public AggregationScheme getAggregationScheme() { return aggScheme_; }
        /**
         * The builder arrays, lookup key list and writer list are returned as the internal
         * objects, not copies, so callers share them with every flow aggregated under this Config.
         */
        public KeyBuilder[] getKeyBuilders() { return keyBuilders_; }
        public ValueBuilder[] getValueBuilders() { return valueBuilders_; }
        public KeyList getLookupKeys() { return lookupKeys_; }
        public boolean isActive() { return isActive_; }
        public Filter getFilter() { return filter_; }
        public List getWriters() { return writers_; }
        public boolean isSamplingInfoSaved() { return isSamplingInfoSaved_; }
        public boolean shortcutAddrReplacesDeviceAddr()
        {
            return shortcutAddrReplacesDeviceAddr_;
        }
        public int getShortcutAddrFieldId() { return shortcutAddrFieldId_; }
        public int getShortcutAddrFieldEnterpriseNum()
        {
            return shortcutAddrFieldEnterpriseNum_;
        }
        public boolean isAggBufferPreSorted() { return isAggBufferPreSorted_; }
        public boolean isOutputSorted() { return isOutputSorted_; }
        public boolean isDeviceNameWrittenAsAddress()
        {
            return isDeviceNameWrittenAsAddress_;
        }
        public boolean isFieldNotFoundWarningLogged()
        {
            return isFieldNotFoundWarningLogged_;
        }
        public int getAggBufDefaultInitialCapacity()
        {
            return aggBufDefaultInitialCapacity_;
        }
        public float getAggBufLoadFactor() { return aggBufLoadFactor_; }
        public int getAggBufSizeHistoryEntries()
        {
            return aggBufSizeHistoryEntries_;
        }
        public boolean isPostAggregationProcessingRequired()
        {
            return isPostAggregationProcessingRequired_;
        }
        
        /**
         * Every field is final, so a Config never changes after construction; update replaces the
         * whole object instead.
         */
        private final String name_;
        private final int period_;
        private final Port port_;
        private final AggregationScheme aggScheme_;
        private final KeyBuilder[] keyBuilders_;
        private final ValueBuilder[] valueBuilders_;
        private final KeyList lookupKeys_;
        private final boolean isActive_;
        private final Filter filter_;
        /**
         * Initialized at declaration so the constructor can append writers while iterating the
         * XML.
         */
        private final List writers_ = new ArrayList();
        private final boolean isSamplingInfoSaved_;
        private final boolean shortcutAddrReplacesDeviceAddr_;
        private final int shortcutAddrFieldId_;
        private final int shortcutAddrFieldEnterpriseNum_;
        private final boolean isOutputSorted_;
        private final boolean isAggBufferPreSorted_;
        private final boolean isDeviceNameWrittenAsAddress_;
        private final boolean isFieldNotFoundWarningLogged_;
        private final int aggBufDefaultInitialCapacity_;
        private final float aggBufLoadFactor_;
        private final int aggBufSizeHistoryEntries_;
        private final boolean isPostAggregationProcessingRequired_;
        
        private final NFCLogger logger_;
        private final boolean isDebugEnabled_;
    }
    
    /** no-op constructor - aggregator will not be initialized after
        this constructor executes.  you must run init() to finish initializing
        the aggregator.
        
        this constructor is a no-op with respect to the configuration elements.
        calling init() with the populated DOM node will populate necessary
        configuration elements.
    */
    public Aggregator()
    {
    }

/** constructor to clone an object.  note that the maps are not truly cloned;
only the map object references are copied.  for this reason, the original
object should not be used after the construction of the clone.
*/
    private Aggregator(Aggregator agg, SequenceInfo ending)
    {
        // Locks the source so the copy cannot interleave with a running aggregate call. The maps
        // are shared by reference, and getFlushSnapshot immediately gives the source new ones. The
        // size history, blacklist and discard counter are not copied, so the snapshot starts with
        // its own empty ones from the field initializers.
        synchronized (agg)
        {
            config_ = agg.config_;
            startTime_ = agg.startTime_;
            endTime_ = agg.endTime_;
            startingSequenceInfo_ = agg.startingSequenceInfo_;
            endingSequenceInfo_ = ending;
            flowCount_ = agg.flowCount_;
            cumulativeFlowCount_ = agg.cumulativeFlowCount_;
            deviceToAggBufMap_ = agg.deviceToAggBufMap_;
            deviceToSamplingInfoMap_ = agg.deviceToSamplingInfoMap_;
        }
    }
    
    /**
     * Builds the Config with this instance's logger, marks the current sequence position as the
     * start of the first period, and only then registers with Aggregators.
     */
    public void init(Node node, Configuration configuration)
        throws ConfigurationException
    {
        config_ = new Config(node, logger_);
        startingSequenceInfo_ = SequenceInfo.instance().current();
        // add to aggregator list
        synchronized (Aggregators.instance())
        {
            // Lock order is Aggregators.instance() then this, the same in update and destroy, so
            // these three cannot deadlock against each other.
            synchronized (this)
            {
                Aggregators.instance().add(this);
            }
        }
    }
    
    /**
     * The new Config is parsed before any lock is taken; a parse error or a changed name leaves
     * the running configuration untouched.
     */
    public void update(Node node) throws ConfigurationException
    {
        Config previousConfig = config_;
        Config currentConfig = new Config(node, logger_);
        if ( ! currentConfig.getName().equals(previousConfig.getName()) )
        {
            throw new ConfigurationException("name mismatch");
        }
        synchronized (Aggregators.instance())
        {
            synchronized (this)
            {
                // The blacklist is cleared together with the config swap because blacklisting
                // depended on the previous scheme's fields; Aggregators is given the previous
                // Config so it can compare old and new.
                config_ = currentConfig;
                // invalidate blacklist
                blacklistedTemplatesMap_.clear();
                Aggregators.instance().update(this, previousConfig);
            }
        }
    }
    
    /**
     * Unregisters under the same lock order as init; the collected buffers are left in place.
     */
    public void destroy()
    {
        // remove from aggregator list
        synchronized (Aggregators.instance())
        {
            synchronized (this)
            {
                Aggregators.instance().remove(this);
            }
        }
    }
    
    /**
     * Consumes every remaining flow of one flow-set iterator into the buffer of its device. It
     * holds this object's monitor for the whole set, so flows from concurrent callers never
     * interleave in the shared lookup keys or buffers.
     */
    public synchronized void aggregate(Interpreter.DataFlowIterator i)
        throws Interpreter.NDEFormatException
    {
        final String name = "aggregator.aggregate";
        AggBuffer aggBuf = null;
        InetAddress address = null;
        // The blacklist check reuses one lookup key filled from the iterator, so no object is
        // allocated per call; it is skipped entirely while nothing is blacklisted.
        if ( blacklistedTemplatesMap_.size() > 0 )
        {
            blacklistLookupId_.initialize(i);
            if ( blacklistedTemplatesMap_.get(blacklistLookupId_) != null )
            {
                if ( isDebugEnabled_ )
                {
                    logger_.debug(name + ".blacklisted.ignored", new Object [] {
                        getName(), blacklistLookupId_.toString() });
                }
                return;
            }
        }
        
        // Decided once per flow set. Shortcut addressing applies only when it is configured and
        // this iterator's flows carry the configured field; otherwise the device is the flow set's
        // sender.
        final boolean isInFlow;
        if ( config_.shortcutAddrReplacesDeviceAddr()
                && i.flowContainsField(config_.getShortcutAddrFieldId(),
                                       config_.getShortcutAddrFieldEnterpriseNum()) )
        {
            isInFlow = true;
        }
        else
        {
            isInFlow = false;
        }
        try
        {
            while ( i.hasNext() )
            {
                Interpreter.DataFlow flow = i.next();
                // A null filter accepts every flow; the memory check below applies only to flows
                // that pass the filter.
                if ( config_.getFilter() == null
                    || config_.getFilter().evaluate(flow) )
                {
                    // While memory is over the threshold, accepted flows are only counted as
                    // discarded, so getFlushSnapshot can report the loss for the period.
                    if ( MemoryMonitor.instance().isSuspendFlowProcessingThresholdReached() )
                    {
                        ++flowsDiscardedOnMemThresholdExceeded_;
                        continue;
                    }

                    // With shortcut addressing each flow may name a different device, so the
                    // cached buffer is dropped and looked up again for every flow. Otherwise the
                    // buffer found for the first accepted flow serves the rest of the set.
                    if ( isInFlow )
                    {
                        aggBuf = null;
                        address = flow
                                .getAddrValue(config_.getShortcutAddrFieldId(),
                                         config_.getShortcutAddrFieldEnterpriseNum())
                                .getInetAddress();
                    }
                    if ( aggBuf == null )
                    {
                        if ( ! isInFlow )
                        {
                            address = i.flowSet().getDeviceAddress();
                        }

                        // The device key is a configured device name when one exists, else the IP
                        // text or host name per device-name-format. This same string keys the
                        // buffer, sampling and size-history maps.
                        String deviceName =
                            DeviceNameManager.instance().get(address);
                        String deviceKey;
                        if ( deviceName != null )
                        {
                            deviceKey = deviceName;
                        }
                        else if ( config_.isDeviceNameWrittenAsAddress() )
                        {
                            deviceKey = address.getHostAddress();
                        }
                        else
                        {
                            deviceKey = address.getHostName();
                        }
                        aggBuf = (AggBuffer) deviceToAggBufMap_.get(deviceKey);
                        if ( aggBuf == null )
                        {
                            // A device's first flow in a period creates its buffer. Hash buffers
                            // are pre-sized from the size history when one exists.
                            if ( isAggBufferPreSorted() )
                            {
                                aggBuf = new SortedAggBuffer();
                            }
                            else
                            {
                                int [] aggBufSizeHist
                                    = (int [])deviceToAggBufSizeHistoryMap_
                                        .get(deviceKey);
                                if ( aggBufSizeHist == null )
                                {
                                    aggBuf = new HashAggBuffer
                                        (config_.getAggBufDefaultInitialCapacity(),
                                         config_.getAggBufLoadFactor());
                                }
                                else
                                {
                                    // Capacity is the largest remembered size divided by the load
                                    // factor, but never below the configured default. With history
                                    // {1200, 900, 0} and 0.75 this gives 1600; with {10, 0, 0} it
                                    // gives 13, raised to the default 16.
                                    int maxSize = aggBufSizeHist[0];
                                    for ( int j = 1; j < aggBufSizeHist.length;
                                            j++ )
                                    {
                                        maxSize
                                            = Math.max
                                                (maxSize, aggBufSizeHist[j]);
                                    }
                                    float loadFactor = config_
                                        .getAggBufLoadFactor();
                                    int capacity = (int)(maxSize / loadFactor);
                                    capacity = Math.max(capacity, config_
                                        .getAggBufDefaultInitialCapacity());
                                    aggBuf = new HashAggBuffer
                                        (capacity, loadFactor);
                                }
                            }
                            deviceToAggBufMap_.put(deviceKey, aggBuf);
                            // Sampling info is captured only when a device's buffer is created,
                            // i.e. once per device per period, and only for devices without a
                            // configured name.
                            if ( config_.isSamplingInfoSaved()
                                && i.flowSet().packetHeader().hasSamplingInfo()
                                && deviceName == null )
                            {
                                updateSamplingInfo( i.flowSet().packetHeader(),
                                    deviceKey );
                            }
                        }
                    }
                    // Each key builder receives the flow and the field left in its slot by the
                    // previous flow, and its result is written back into the shared lookup
                    // KeyList.
                    for ( int k = 0; k < config_.getKeyBuilders().length; k++ )
                    {
                        AggField oldKey = config_.getLookupKeys().get(k);
                        AggField newKey = config_.getKeyBuilders()[k]
                            .getValue(flow, oldKey);
                        config_.getLookupKeys().set(k, newKey);
                    }
                    // A missing entry gets a new ValueList. An existing ValueList is updated in
                    // place below, so it needs no second put.
                    ValueList valueList =
                        (ValueList)aggBuf.get(config_.getLookupKeys());
                    boolean newEntry = false;
                    if ( valueList == null )
                    {
                        newEntry = true;
                        valueList = new ValueList(config_.getValueBuilders());
                    }
                    // Each value builder combines the flow with the value accumulated so far at
                    // its position, which is how sums and similar totals build up across flows.
                    for ( int v = 0; v < config_.getValueBuilders().length; v++ )
                    {
                        AggField oldValue = valueList.get(v);
                        AggField newValue = config_.getValueBuilders()[v]
                            .getValue(flow, oldValue);
                        valueList.set(v, newValue);
                    }
                    if ( newEntry )
                    {
                        // The shared lookup KeyList is overwritten by the next flow, so only a
                        // copy may be stored as a map key.
                        aggBuf.put(config_.getLookupKeys().copy(), valueList);
                    }
                    // The period counter is reset by getFlushSnapshot, the cumulative one never
                    // is, and the buffer keeps its own per-device count.
                    ++flowCount_;
                    ++cumulativeFlowCount_;
                    aggBuf.incrementFlowCount();
                }
            }
        }
        catch ( Interpreter.FieldNotFoundException e )
        {
            // A missing field ends processing of the rest of this flow set; flows already
            // aggregated stay counted. In warning mode nothing is blacklisted, so every later flow
            // set with the same template warns again.
            if ( config_.isFieldNotFoundWarningLogged() )
            {
                String fieldDescription = FieldInfoMap.instance()
                    .get(e.getFieldId(), e.getEnterpriseNum()).getName();
                String templateIdString = "none";
                // A negative template id is reported as "none".
                if ( e.getTemplateId() >= 0 )
                {
                    templateIdString = Integer.toString(e.getTemplateId());
                }
                logger_.warn(name + ".fieldnotfound", new Object [] {
                    getName(), fieldDescription, "" + e.getFieldId(),
                    "" + e.getNDEVersion(), templateIdString });
                EventService.getInstance().sendEvent(
                    new IncompatiblePacketAndAggregationEvent
                    (getName() + ": field=" + fieldDescription + ", id="
                        + e.getFieldId() + ", version=" + e.getNDEVersion()
                        + ", template=" + templateIdString));
            }
            else
            {
                // In quiet mode the iterator's template key goes into the blacklist, mapped to
                // itself, so later aggregate calls return before touching any flow of that
                // template.
                TemplateManager.TemplateLookupKey lookupId =
                    new TemplateManager.TemplateLookupKey(i);
                blacklistedTemplatesMap_.put(lookupId, lookupId);
                logger_.info(name + ".blacklisted", new Object [] {
                    getName(), lookupId.toString(), "" + e.getFieldId(),
                    FieldInfoMap.instance().fieldIdToString(
                        e.getFieldId(), e.getEnterpriseNum()) });
            }
        }
    }

    /**
     * Splits the 16-bit header sampling word: the low 14 bits are the interval and the next two
     * the mode. For example, 0x4064 gives interval 0x64 = 100 and mode 1. The result is stored
     * under the device key and replaces any earlier entry.
     */
    private void updateSamplingInfo
        ( final Interpreter.PacketHeader packetHeader, final String deviceKey )
    {
        final String name = "aggregator.aggregate.sampling";
        if ( packetHeader.hasSamplingInfo() )
        {
            int samplingInfo = packetHeader.samplingInfo();
            int samplingInterval = samplingInfo & 0x3fff;
            int samplingMode = (samplingInfo >> 14) & 0x03;
            if ( isDebugEnabled_ )
            {
                logger_.debug(name, new Object [] {
                    "" + samplingInfo, "" + samplingInterval,
                    "" + samplingMode });
            }
            deviceToSamplingInfoMap_.put
                ( deviceKey,
                new SamplingInfo(samplingMode, samplingInterval) );
            if ( isDebugEnabled_ )
            {
                logger_.debug(name + ".added", deviceKey);
            }
        }
    }

    /**
     * Immutable mode and interval pair; it can only be created within this package.
     */
    public static class SamplingInfo
    {
        SamplingInfo(int samplingMode, int samplingInterval)
        {
            this.samplingMode = samplingMode;
            this.samplingInterval = samplingInterval;
        }
        
        public final int samplingMode;
        public final int samplingInterval;
    }
    
    public boolean isSamplingInfoSaved()
    {
        return config_.isSamplingInfoSaved();
    }
    
    /**
     * Looks up by device key; returns null when no sampling info was recorded for that device in
     * the current period.
     */
    public SamplingInfo getSamplingInfo( String deviceName )
    {
        return (SamplingInfo)deviceToSamplingInfoMap_.get(deviceName);
    }
    
    /**
     * Returns the live map, which getFlushSnapshot replaces each period; on a snapshot it holds
     * that period's buffers.
     */
    public Map getDeviceToAggBufMap() { return deviceToAggBufMap_; }
    public KeyBuilder[] getKeyBuilders() { return config_.getKeyBuilders(); }
    public ValueBuilder [] getValueBuilders()
    {
        return config_.getValueBuilders();
    }
    
    /** called when the aggregator needs to be flushed.
        this creates a snapshot of the aggregator and returns it.
        after creating the snapshot, the current aggregated values
        are reset and the current aggregator can be used for continued
        aggregation of incoming packets.
     @return snapshot of the aggregator.
    */
    public Aggregator getFlushSnapshot(SequenceInfo sequenceInfo)
    {
        // The snapshot takes the current maps and counts by reference. The code below then gives
        // this instance new ones, so later flows cannot change the snapshot's buffers.
        Aggregator snapshot = new Aggregator(this, sequenceInfo);
        
        // Reports the share of flows lost to memory pressure in this period. For example, 250
        // discarded and 750 aggregated give a total of 1000 and 25 percent, with integer division
        // truncating. The total is positive here because the discard count is.
        if ( flowsDiscardedOnMemThresholdExceeded_ > 0 )
        {
            long total = flowCount_ + flowsDiscardedOnMemThresholdExceeded_;
            long percent = 100 * flowsDiscardedOnMemThresholdExceeded_
                / total;
            logger_.warn("noprop", getName() + ": discarded "
                + flowsDiscardedOnMemThresholdExceeded_ + " of " + total
                + " flows (" + percent
                + "%) this aggregation period due to memory constraints");
        }
        
        // reset
        flowCount_ = 0;
        // Together with the flow count above, the period counters restart at zero;
        // cumulativeFlowCount_ is left alone.
        flowsDiscardedOnMemThresholdExceeded_ = 0;
        // The sequence position that ends the snapshot's period starts this one, and the end stays
        // unknown until the next flush.
        startingSequenceInfo_ = sequenceInfo;
        endingSequenceInfo_ = null;
        // A fresh sampling map lets sampling info be captured again for each device in the new
        // period.
        deviceToSamplingInfoMap_ = new HashMap();

        // The old buffers are kept locally only to read their sizes for the history below.
        Map previousDeviceToAggBufMap = deviceToAggBufMap_;
        deviceToAggBufMap_ = new HashMap();

        // History is kept only for hash buffers and only when at least one history slot is
        // configured.
        if ( ! isAggBufferPreSorted()
            && config_.getAggBufSizeHistoryEntries() > 0 )
        {
            // Each known device's history shifts one slot toward the end, dropping the oldest.
            // Slot 0 gets the size of the buffer just flushed, or 0 if the device was silent. A
            // silent device whose shifted slots are all zero is removed. With 3 slots, {500,0,0}
            // becomes {0,500,0}, then {0,0,500}, and is removed after the third silent period.
            Iterator histIter
                = deviceToAggBufSizeHistoryMap_.entrySet().iterator();
            while ( histIter.hasNext() )
            {
                Map.Entry entry = (Map.Entry)histIter.next();
                int [] sizeHistory = (int [])entry.getValue();
                boolean allZeros = true;
                for ( int j = sizeHistory.length - 1; j > 0; j-- )
                {
                    sizeHistory[j] = sizeHistory[j-1];
                    if ( sizeHistory[j] > 0 ) allZeros = false;
                }
                // Buffers are read as Maps here, their size being the number of distinct key lists
                // seen for the device.
                Map map = (Map)previousDeviceToAggBufMap.get(entry.getKey());
                if ( map == null )
                {
                    if ( allZeros )
                    {
                        histIter.remove();
                    }
                    else
                    {
                        sizeHistory[0] = 0;
                    }
                }
                else
                {
                    sizeHistory[0] = map.size();
                }
            }
            
            // Devices that sent flows but had no history yet get a new array with this period's
            // size in slot 0. Devices with history already got slot 0 set in the loop above.
            Iterator packetIter
                = previousDeviceToAggBufMap.entrySet().iterator();
            while ( packetIter.hasNext() )
            {
                Map.Entry entry = (Map.Entry)packetIter.next();
                Map map = (Map)entry.getValue();
                int [] history
                    = (int [])deviceToAggBufSizeHistoryMap_.get(entry.getKey());
                if ( history == null )
                {
                    history = new int[config_.getAggBufSizeHistoryEntries()];
                    deviceToAggBufSizeHistoryMap_.put(entry.getKey(), history);
                    history[0] = map.size();
                    for ( int j = 1; j < history.length; j++ ) history[j] = 0;
                }
            }
        }
        
        return snapshot;
    }
    
    
    /**
     * Lets each PostAggregationBuilder compute its final field once all flows are aggregated.
     * Index arrays one longer than the builder arrays hold the matching positions followed by a -1
     * terminator. For example, key builders [K, P, K] with P a PostAggregationBuilder give {1, -1,
     * 0, 0}.
     */
    public void doPostAggregationProcessing()
    {
        boolean hasPostAggregationKeys = false;
        int [] pakIndexes = new int [ getKeyBuilders().length + 1 ];
        int [] pavIndexes = new int [ getValueBuilders().length + 1 ];
        // find PostAggregationKeys
        int k = 0;
        for ( int i = 0; i < getKeyBuilders().length; i++ )
        {
            if ( getKeyBuilders()[i] instanceof PostAggregationBuilder )
            {
                pakIndexes[k++] = i;
                hasPostAggregationKeys = true;
            }
        }
        pakIndexes[k] = -1;
        // find PostAggregationValues
        k = 0;
        for ( int i = 0; i < getValueBuilders().length; i++ )
        {
            if ( getValueBuilders()[i] instanceof PostAggregationBuilder )
            {
                pavIndexes[k++] = i;
                // The flag is set for value builders too, so the early return happens only when
                // neither keys nor values have a PostAggregationBuilder.
                hasPostAggregationKeys = true;
            }
        }
        pavIndexes[k] = -1;
        
        if ( ! hasPostAggregationKeys ) return;
        
        // One AggBufferEntry is reused: its device is set per buffer and its keys and values per
        // map entry, so builders must not keep a reference to it.
        AggBufferEntry entry = new AggBufferEntry
            (getKeyBuilders(), getValueBuilders());

        // Walks this instance's current buffers, so on a snapshot it processes exactly that
        // period's aggregates.
        for ( Iterator i = deviceToAggBufMap_.entrySet().iterator();
              i.hasNext(); )
        {
            Map.Entry mapEntry = (Map.Entry)i.next();
            String deviceName = (String)mapEntry.getKey();
            Map aggBuffer = (Map)mapEntry.getValue();
            entry.setDevice(deviceName);
            for ( Iterator j = aggBuffer.entrySet().iterator();
                    j.hasNext(); )
            {
                Map.Entry keyValue = (Map.Entry)j.next();
                KeyList keyList = (KeyList)keyValue.getKey();
                ValueList valueList = (ValueList)keyValue.getValue();
                entry.setKeysAndValues(keyList, valueList);
                
                // For each entry, key builders run before value builders, each receiving its own
                // field, the whole entry and this aggregator.
                for ( int pos = 0; pakIndexes[pos] != -1; pos++ )
                {
                    int index = pakIndexes[pos];
                    PostAggregationBuilder builder =
                        (PostAggregationBuilder)getKeyBuilders()[index];
                    builder.finalValue(keyList.get(index), entry, this);
                }
                
                for ( int pos = 0; pavIndexes[pos] != -1; pos++ )
                {
                    int index = pavIndexes[pos];
                    PostAggregationBuilder builder =
                        (PostAggregationBuilder)getValueBuilders()[index];
                    builder.finalValue(valueList.get(index), entry, this);
                }
            }
        }
    }
    

    public int getPeriodInMinutes() { return config_.getPeriod(); }
    public Port getPort() { return config_.getPort(); }
    public AggregationScheme getAggregationScheme()
    {
        return config_.getAggregationScheme();
    }
    public boolean isActive() { return config_.isActive(); }
    public String getName() { return config_.getName(); }
    /**
     * Start and end times are only stored and copied into snapshots; nothing in this class sets
     * them on its own.
     */
    public void setStartTime(long startTime) { startTime_ = startTime; }
    public long getStartTime() { return startTime_; }
    public void setEndTime(long endTime) { endTime_ = endTime; }
    public long getEndTime() { return endTime_; }
    public List getWriters() { return config_.getWriters(); }
    public long getFlowCount() { return flowCount_; }
    public long getCumulativeFlowCount() { return cumulativeFlowCount_; }
    public SequenceInfo getStartingSequenceInfo()
    {
        return startingSequenceInfo_;
    }
    public SequenceInfo getEndingSequenceInfo() { return endingSequenceInfo_; }
    public boolean isAggBufferPreSorted()
    {
        return config_.isAggBufferPreSorted();
    }
    
    public boolean isOutputSorted() { return config_.isOutputSorted(); }
    
    public boolean isPostAggregationProcessingRequired()
    {
        return config_.isPostAggregationProcessingRequired();
    }
    
    /**
     * Includes the name, the port and the aggregation scheme's own string form.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("name=").append(getName());
        sb.append(", port=").append(getPort());
        sb.append(", agg=[").append(getAggregationScheme().toString())
            .append("]");
        return sb.toString();
    }
    
    /**
     * Replaced as a whole by update under both locks; each method reads whichever Config is
     * current at that moment.
     */
    private Config config_;

    private long startTime_;
    private long endTime_;

    /** starting sequence info */
    private SequenceInfo startingSequenceInfo_;
    /** end sequence info */
    private SequenceInfo endingSequenceInfo_;
    
    /** number of flows aggregated during this time period. */
    private long flowCount_ = 0;

    /** cumulative number of flows aggregated */
    private long cumulativeFlowCount_ = 0;
    
    /** map device name to aggregation of flow values */
    private Map deviceToAggBufMap_ = new HashMap();
    
    /** map device name to sampling info */
    private Map deviceToSamplingInfoMap_ = new HashMap();
    
    /** map device name to array containing most recent AggBuffer entry
        count.
    */
    private Map deviceToAggBufSizeHistoryMap_ = new HashMap();

    /** templates that are blacklisted from this aggregator.
    */
    private Map blacklistedTemplatesMap_ = new HashMap();
    /**
     * Reusable scratch key for blacklist lookups in aggregate; a new key is created only when a
     * template is blacklisted.
     */
    private TemplateManager.TemplateLookupKey blacklistLookupId_ = new TemplateManager.TemplateLookupKey();

    /**
     * Counts flows dropped for memory in the current period; getFlushSnapshot reports and resets
     * it, and snapshots do not receive it.
     */
    private long flowsDiscardedOnMemThresholdExceeded_ = 0;

    /**
     * Per-instance logger, created by a field initializer so it already exists when init passes it
     * to the Config constructor.
     */
    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());
    /**
     * The debug flag is read once, when the instance is created.
     */
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();
}
