/*
 * Writes each device's aggregated flow records to a fixed-layout binary file, with gzip
 * compression if configured, one file per device address. The constructor finds the field mapping
 * for the aggregation scheme named two levels above this writer's XML node. write first resolves
 * one FieldInfo per key and value builder and trims the output directory to its disk quota. It
 * then emits a header and the key-ordered records for each non-empty buffer. Each record goes
 * through type-specific helpers that align every field to its own size, and the record is padded
 * to a multiple of 8 bytes. A field that does not match its mapping abandons only the current
 * device's file.
 */
package com.cisco.nfc.collector.writer;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.OutputProcessor;
import com.cisco.nfc.collector.SequenceInfo;
import com.cisco.nfc.collector.aggbuf.AggBuffer;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.aggbuf.KeyList;
import com.cisco.nfc.collector.aggbuf.ValueList;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.event.DatafileNotWrittenEvent;
import com.cisco.nfc.collector.event.EventService;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.LiteInet4Address;
import com.cisco.nfc.collector.writer.BinaryOutputMappingInfo.FieldInfo;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
* This class writes out the cisco-specific legacy binary output format.
*/
public class LegacyBinaryWriter
    extends DefaultWriterBase
    implements OutputProcessor.Writer
{
    /**
     * Resolved once from the scheme id in the constructor; it supplies each field's type, size and
     * extra padding, plus the scheme number byte written in the header.
     */
    private final BinaryOutputMappingInfo mappingInfo_; // field mapping info to use
    private final NFCLogger logger_;                    // utility logger
    /**
     * Read once here so the debug checks in write do not query the logger on every call.
     */
    private final boolean isDebugEnabled_;
    
    /**
     * Bytes reserved for the ASCII header text plus its trailing newline; the text itself must be
     * shorter than this.
     */
    private static final int ASCII_HEADER_LEN = 511;
    /**
     * Fixed width of the device address slot in the header, which fits a dotted IPv4 string such
     * as 255.255.255.255.
     */
    private static final int IP_LEN = 15;
    /**
     * Fixed width of every mapped string field; longer strings are cut to this length.
     */
    private static final int LABEL_LEN = 16;
    
    /**
     * Raised when a field or header value does not fit the mapping, such as a wrong field class, a
     * bad size or an over-long value; write catches it, logs it and moves on to the next device.
     */
    private class IncompatibleAggregationException extends Exception
    {
        public IncompatibleAggregationException(String msg)
        {
            super(msg);
        }
    }
    
    /**
     * Raised for a FieldInfo type code outside the three handled cases; write catches it per
     * device like the mapping mismatch.
     */
    private class UnexpectedError extends Exception
    {
        public UnexpectedError(String msg)
        {
            super(msg);
        }
    }
    
    /**
    * Construct a LegacyBinaryWriter from the given config xml node.
    * @param xmlNode XML node for config info
    * @throws ConfigurationException
    */
    public LegacyBinaryWriter(Node xmlNode, Configuration configuration)
        throws ConfigurationException
    {
        super(xmlNode, configuration);
        logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
        isDebugEnabled_ = logger_.isDebugEnabled();
        
        // The aggregation-scheme element is searched for under the grandparent of this writer's
        // node, and only the first match is used.
        Element parent = (Element)xmlNode.getParentNode().getParentNode();
        
        NodeList nodes = parent.getElementsByTagName("aggregation-scheme");
        
        if (nodes.getLength() == 0)
        {
            throw new ConfigurationException("can't find aggregation-scheme in parent");
        }
        
        final Node node = nodes.item(0);
        final String schemeId = node.getAttributes().getNamedItem("id").getNodeValue();
        
        // A null result means no mapping is registered for this scheme id, so construction fails
        // with ConfigurationException.
        mappingInfo_ = BinaryOutputMappingInfo.get(schemeId);

        if (mappingInfo_ == null)
        {
            throw new ConfigurationException("no mapping-info for " + schemeId);
        }
    }
    
    /**
    * Write out the binary contents of the aggregated data buffer.  The
    * boolean tells whether each written buffer is cleared and removed
    * from the aggregator afterwards.
    */
    public void write(OutputProcessor.OutputJob outputJob, boolean enforceDataQuotas)
    {
        final Aggregator aggregator = outputJob.aggregator;
        
        if (isDebugEnabled_)
        {
            logger_.debug("legacybinarywriter.write", aggregator.getName());
        }

        // Runs on the aggregator's own subdirectory before any new file is created, so only
        // earlier output counts toward the quota; a quota of 0 skips the check.
        MaxDiskUsage.enforceDiskUsage((new File(outputDirBase_, aggregator.getName())), 
                maxUsageInMegabytes_);

        final KeyBuilder[] keyBuilders =  aggregator.getKeyBuilders();
        final ValueBuilder[] valueBuilders = aggregator.getValueBuilders();
        // One slot per output column, with key fields first and then value fields in builder
        // order; the record loop reads it by position, so the k-th field of each KeyList and
        // ValueList must match the k-th builder.
        final FieldInfo[] fieldInfos = new FieldInfo[keyBuilders.length + valueBuilders.length];
        
        // set up the array of field info objects for the binary output we're
        // going to write.  Abort if it looks like we can't do this.
        int n = 0;
        for (int i = 0; i < keyBuilders.length; i++, n++)
        {
            fieldInfos[n] = mappingInfo_.getFieldInfo(keyBuilders[i].getName());
            
            if (fieldInfos[n] == null)
            {
                logger_.error("legacybinarywriter.write.nokeymappinginfo",
                    new Object[]{
                        aggregator.getName(),
                        aggregator.getAggregationScheme().getId(),
                        keyBuilders[i].getName()
                    }
                );
                // A missing mapping for any field ends the whole call before a file is opened, so
                // no device is written and no buffer is cleared.
                return;
            }
        }
        
        for (int i = 0; i < valueBuilders.length; i++, n++)
        {
            fieldInfos[n] = mappingInfo_.getFieldInfo(valueBuilders[i].getName());
            
            if (fieldInfos[n] == null)
            {
                logger_.error("legacybinarywriter.write.novaluemappinginfo",
                    new Object[]{
                        aggregator.getName(),
                        aggregator.getAggregationScheme().getId(),
                        valueBuilders[i].getName()
                    }
                );
                return;
            }
        }
        
        // write out data for each nde device
        for (Iterator i = aggregator.getDeviceToAggBufMap().keySet().iterator(); i.hasNext(); )
        {
            final String ndeAddress = (String)i.next();
            final AggBuffer aggBuf =
                (AggBuffer)aggregator.getDeviceToAggBufMap().get(ndeAddress);

            // The continue comes before the try, so an empty buffer gets no file and is not
            // cleared or removed, even when quotas are enforced.
            if (aggBuf.size() == 0)
            {
                continue;
            }
            
            File outputFile = null;
            DataOutputStream out = null;
            
            try
            {
                outputFile = outputFileFor(outputJob, ndeAddress, true);
                
                final File dir = outputFile.getParentFile();
              
                if (isDebugEnabled_)
                {
                    logger_.debug("legacybinarywriter.write.file", outputFile);
                }
                
                // The result of mkdirs is not checked; the isDirectory test below covers both a
                // failed create and a plain file at that path.
                dir.mkdirs();
                
                if (!dir.isDirectory())
                {
                    throw new IOException("Can't create directory: " + dir);
                }
            
                // In both layouts DataOutputStream.size() counts the bytes handed to it before
                // buffering or compression, so the byte counts the helpers derive from it follow
                // the uncompressed layout.
                if (isOutputCompressed_)
                {
                    out = new DataOutputStream(
                        new BufferedOutputStream(
                            new GZIPOutputStream(
                                new FileOutputStream(outputFile))));
                }
                else
                {
                    out = new DataOutputStream(
                        new BufferedOutputStream(
                            new FileOutputStream(outputFile)));
                }
                
                writeHeader(out, outputJob, ndeAddress, aggBuf);

                // If the aggregator reports its buffer as already sorted, the buffer is iterated
                // directly; otherwise a TreeMap copy orders the entries by key and leaves aggBuf
                // unchanged.
                Map map = (aggregator.isAggBufferPreSorted()) ?
                    (Map)aggBuf : (Map)new TreeMap(aggBuf);
                
                Set set = map.entrySet();

                for (Iterator j = set.iterator(); j.hasNext(); )
                {
                    final Map.Entry entry = (Map.Entry)j.next();
                    final KeyList key = (KeyList)entry.getKey();
                    final ValueList value = (ValueList)entry.getValue();
                    // recordLen counts the bytes since the start of this record, padding included,
                    // and drives each field's alignment; n2 walks fieldInfos in step with the key
                    // fields and then the value fields.
                    int recordLen = 0;
                    int n2 = 0;
                    
                    for (int k = 0; k < key.size(); k++)
                    {
                        final AggField field = key.get(k);
                        final FieldInfo fieldInfo = fieldInfos[n2++];
                        
                        switch (fieldInfo.type)
                        {
                            case FieldInfo.INTEGER_TYPE:
                                recordLen += writeInt(out, recordLen, field, fieldInfo);
                                break;
                            case FieldInfo.IPADDRESS_TYPE:
                                recordLen += writeIPAddress(out, recordLen, field, fieldInfo);
                                break;
                            case FieldInfo.MAPPED_STRING_TYPE:
                                recordLen += writeMappedString(out, recordLen, field, fieldInfo);
                                break;
                            default:
                                throw new UnexpectedError("unknown binary field info type: " +
                                    fieldInfo.type);
                            // NOTREACHED
                        }
                        
                        // Extra padding after a key field is looked up by field name and added to
                        // recordLen, so the next field's alignment takes it into account; value
                        // fields get no such padding.
                        final int nPadBytes =
                            mappingInfo_.additionalPadBytesAfterField(fieldInfo.name);

                        if (nPadBytes > 0)
                        {
                            recordLen += writePad(out, nPadBytes);
                        }
                    }
                    
                    for (int k = 0; k < value.size(); k++)
                    {
                        final AggField field = value.get(k);
                        final FieldInfo fieldInfo = fieldInfos[n2++];

                        switch (fieldInfo.type)
                        {
                            case FieldInfo.INTEGER_TYPE:
                                recordLen += writeInt(out, recordLen, field, fieldInfo);
                                break;
                            case FieldInfo.IPADDRESS_TYPE:
                                recordLen += writeIPAddress(out, recordLen, field, fieldInfo);
                                break;
                            case FieldInfo.MAPPED_STRING_TYPE:
                                recordLen += writeMappedString(out, recordLen, field, fieldInfo);
                                break;
                            default:
                                throw new UnexpectedError("unknown binary field info type: " +
                                    fieldInfo.type);
                        }
                    }
                    
                    // Example: fields totalling 13 bytes get 3 pad bytes to reach 16, while a
                    // record of exactly 16 bytes gets none.
                    if (recordLen % 8 != 0)
                    {
                        recordLen += writePad(out, 8 - (recordLen % 8)); 
                    }
                }

                out.flush();
                out.close();
                // Set to null so the finally block does not close the stream a second time.
                out = null;

                // The post-processing result decides whether the finished file is appended to the
                // files-ready list; on false the file is only logged.
                boolean sendFileReadyMessage = 
                    runPostProcessingIfConfigured(outputJob, outputFile);
                
                if (sendFileReadyMessage)
                {
                    FilesReadyFile.instance().append(outputFile);
                }
                else
                {
                    logger_.info("legacybinarywriter.write.postprocessor.nooutputonerror", outputFile);
                }
            }
            catch (IOException e)
            {
                logger_.error("legacybinarywriter.write.ioexception", 
                    new Object[]{aggregator.getName(), e.toString()}, e);
                // An I/O failure also raises a DatafileNotWrittenEvent carrying the file path; the
                // other two exceptions are only logged. In every case the loop moves on to the
                // next device.
                EventService.getInstance().sendEvent(
                    new DatafileNotWrittenEvent(outputFile.getPath(), e.toString()));

            }
            catch (IncompatibleAggregationException e)
            {
                logger_.error("legacybinarywriter.write.incompatiblemapping",
                        aggregator.getName(), e);
            }
            catch (UnexpectedError e)
            {
                logger_.error("legacybinarywriter.write.unexpectederror",
                        aggregator.getName(), e);
            }
            finally
            {
                // With enforceDataQuotas the buffer is cleared and its device entry removed,
                // whether or not the write succeeded, so its records are dropped rather than kept
                // for another attempt. The removal goes through the iterator because the map is
                // being iterated at this point.
                if (enforceDataQuotas && i != null)
                {
                    if (aggBuf != null)
                    {
                        aggBuf.clear();
                    }
                    
                    i.remove();
                }

                if (out != null)
                {
                    // Reached only when an exception left the stream open; an error on this close
                    // is ignored so the error already logged is the one reported.
                    try { out.close(); } catch (IOException e2) { }
                }
            }
        }

        if (isDebugEnabled_)
        {
            logger_.debug("legacybinarywriter.write.done", aggregator.getName());
        }
    }

    
    /**
    * Write the binary header portion of the output file.  This is the first part
    * of the file.  It consists of an ASCII and then a binary/integer portion,
    * padded to be of a certain length.  The number of bytes written out in the
    * header is returned.
    */
    private int writeHeader(DataOutputStream out, OutputProcessor.OutputJob outputJob,
            String ndeAddress, AggBuffer aggBuf)
        throws IOException, IncompatibleAggregationException
    {
        final Aggregator aggregator = outputJob.aggregator;
        // Counting from the stream's running size makes the return value the length of this header
        // alone.
        final int bytesOutBefore = out.size();
        
        // The header opens with the two-byte value 2 and a newline, followed by the ASCII text.
        out.writeShort(2);
        out.writeBytes("\n");
        
        final String asciiHeader = asciiHeaderFor(outputJob, ndeAddress, aggBuf); 
        // The header text plus its newline; the padding below fills the rest of the 511-byte
        // block. Example: 100 characters give 101, so 410 zero bytes follow and the block is
        // exactly 511 bytes.
        final int nBytesStrLen = asciiHeader.length() + 1;

        // check that ASCII header field isn't too long        
        if (asciiHeader.length() >= ASCII_HEADER_LEN)
        {
            // Text of 511 characters or more cannot fit with its newline, so this device's file
            // gets no records.
            throw new IncompatibleAggregationException("header too long: " +
                asciiHeader);

        }
        // writeBytes keeps only the low byte of each char, so the text takes one byte per
        // character.
        out.writeBytes(asciiHeader);
        out.writeBytes("\n");
        writePad(out, ASCII_HEADER_LEN - (nBytesStrLen));
                        
        // The scheme number and the constant 2 take one byte each; writeByte keeps only the low 8
        // bits of each value.
        out.writeByte(mappingInfo_.getAggSchemeNumber());
        out.writeByte(2);
        
        // An address of up to 15 characters is zero-padded to exactly 15 bytes, and a longer one
        // is refused.
        if (ndeAddress.length() > IP_LEN)
        {
            throw new IncompatibleAggregationException("nde source address too long: " + ndeAddress);
        }
        out.writeBytes(ndeAddress);
        writePad(out, IP_LEN - ndeAddress.length());
        out.writeByte(aggregator.getPeriodInMinutes());
        
        // Start time, end time, flow count, missed sequence count and record count follow as five
        // 4-byte big-endian ints, the longs narrowed by cast. The whole header is
        // 2+1+511+1+1+15+1+20 = 552 bytes.
        out.writeInt((int)aggregator.getStartTime());
        out.writeInt((int)aggregator.getEndTime());
        out.writeInt((int)aggregator.getFlowCount());
        out.writeInt((int)SequenceInfo.getMissed(
            ndeAddress,
            aggregator.getStartingSequenceInfo(),
            aggregator.getEndingSequenceInfo()));
        // The record count is the buffer's entry count, because write emits one record per entry.
        out.writeInt(aggBuf.size());
        
        return out.size() - bytesOutBefore;
    }
    
    /**
    * Write an integer field to the output stream, first ensuring alignment
    * of the field matches what the mapping info tells us to do.  Return
    * the actual number of bytes output.
    */
    private int writeInt(DataOutputStream out, int recordLen, AggField field,
            FieldInfo fieldInfo)
        throws IOException, IncompatibleAggregationException
    {
        if (!(field instanceof IntegerField))
        {
            throw new IncompatibleAggregationException("not an integer field: " +
                fieldInfo.name);
        }

        // The count starts before the alignment padding, so the returned length includes the pad
        // bytes and keeps the caller's recordLen in step.
        final int crntBytesOut = out.size();

        // Aligns the field to its own size, measured from the record start. Example: recordLen 6
        // with a 4-byte field gives 2 pad bytes and 4 data bytes, returning 6, so recordLen
        // becomes 12.
        if ((recordLen % fieldInfo.size) > 0)
        {
            writePad(out, fieldInfo.size - (recordLen % fieldInfo.size));
        }

        final IntegerField integerField = (IntegerField)field;

        // For sizes 1, 2 and 4, only the low-order bytes of the long value are written.
        switch (fieldInfo.size)
        {
            case 1:
                out.writeByte((int)integerField.getValue());
                break;
            case 2:
                out.writeShort((int)integerField.getValue());
                break;
            case 4:
                out.writeInt((int)integerField.getValue());
                break;
            case 8:
                out.writeLong(integerField.getValue());
                break;
            default:
                throw new IncompatibleAggregationException("bad integer field size " +
                    fieldInfo.size + " for " + fieldInfo.name);
            // NOTREACHED
        }

        return out.size() - crntBytesOut;
    }
    
    /**
    * Write an IP address field to the output stream, first ensuring alignment
    * of the field matches what the mapping info tells us to do.  Return
    * the actual number of bytes output.
    */
    private int writeIPAddress(DataOutputStream out, int recordLen, AggField field,
            FieldInfo fieldInfo)
        throws IOException, IncompatibleAggregationException
    {
        if (!(field instanceof InetAddressField))
        {
            throw new IncompatibleAggregationException("not an ipaddress field: " +
                fieldInfo.name);
        }

        final int crntBytesOut = out.size();
        final InetAddressField ipAddressField = (InetAddressField)field;

        // Only IPv4 values are accepted; any other address class aborts this device's file.
        if (!(ipAddressField.getValue() instanceof LiteInet4Address))
        {
            throw new IncompatibleAggregationException("not an IPV4 address: " + 
                fieldInfo.name);
        }
        
        final LiteInet4Address address = (LiteInet4Address)ipAddressField.getValue();
                
        // The size must be 4, so the address is aligned to a 4-byte boundary and its four bytes
        // are copied in the order getAddress returns them.
        if (fieldInfo.size != 4)
        {
            throw new IncompatibleAggregationException("address field info size must " +
                "be 4 bytes: " + fieldInfo.name);
        }

        if ((recordLen % fieldInfo.size) > 0)
        {
            writePad(out, fieldInfo.size - (recordLen % fieldInfo.size));
        }
        out.write(address.getAddress(), 0, fieldInfo.size);

        return out.size() - crntBytesOut;
    }
    
    /**
    * Write a string field to the output stream as a fixed-length, null-padded
    * label, truncating it if it is too long.  Return the actual number of
    * bytes output.
    */
    private int writeMappedString(DataOutputStream out, int recordLen, AggField field,
            FieldInfo fieldInfo)
        throws IOException, IncompatibleAggregationException
    {
        final int crntBytesOut = out.size();
        // The field's toString gives the label text. No alignment padding is applied here:
        // recordLen is not read, and every label takes exactly 16 bytes.
        String s = field.toString();
        
        if (s.length() > LABEL_LEN)
        {
            logger_.info("legacybinarywriter.write.truncatedstring",
                new Object[]{
                    fieldInfo.name,
                    "" + s,
                    "" + LABEL_LEN
                }
            );
            // Example: a 20-character string is logged and cut to its first 16 characters, while a
            // 5-character string is followed by 11 zero bytes.
            s = s.substring(0, LABEL_LEN);
        }

        out.writeBytes(s);
        writePad(out, LABEL_LEN - s.length());

        return out.size() - crntBytesOut;
    }

    /**
    * Write out nPadBytes number of null bytes to the output stream.  Return
    * the number of bytes actually written.
    */
    private int writePad(DataOutputStream out, int nPadBytes)
        throws IOException
    {
        // A count of zero writes nothing and returns 0.
        for (int i = 0; i < nPadBytes; i++)
        {
            out.writeByte(0);
        }
        
        return nPadBytes;
    }
}
