package com.cisco.nfc.collector;

import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.builder.PostAggregationBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents the aggregation scheme configuration from the configuration file
 */
public class AggregationScheme
{
	private final String				id_;
	private final List					keys_	= new ArrayList();
	private final List					values_	= new ArrayList();

	/** Create an aggregation scheme using the passed-in DOM Node */
	public AggregationScheme(Node xmldom, Configuration config) throws
			ConfigurationException
	{
		// The id attribute is required; a scheme node without one fails here before any key or
		// value is resolved.
		id_ = xmldom.getAttributes().getNamedItem("id").getNodeValue();

		List postAggregationBuilders = new ArrayList();

		// Iterate over the keys nodes
		NodeList keysNodeList = ((Element) xmldom).getElementsByTagName("keys");
		// Only the first keys element is read; a missing keys element fails here rather than
		// giving an empty key list.
		NodeList keyNodeList = ((Element) keysNodeList.item(0))
				.getElementsByTagName("key");
		for (int i = 0; i < keyNodeList.getLength(); i++)
		{
			String id = keyNodeList.item(i).getAttributes()
					.getNamedItem("id").getNodeValue();
			// Key ids must already be defined in the configuration, so key definitions have to be
			// loaded before schemes.
			KeyBuilder key = (KeyBuilder) config.getKeyBuilderMap().get(id);
			if (key == null)
			{
				throw new ConfigurationException("key not found: " + id);
			}
			keys_.add(key);

			// Add to the list of post-aggregation builders, if applicable
			if (key instanceof PostAggregationBuilder)
				postAggregationBuilders.add(key);
		}

		// Iterate over the values nodes
		NodeList valuesNodeList = ((Element) xmldom)
				.getElementsByTagName("values");
		// As with keys, only the first values element counts.
		NodeList valueNodeList =
				((Element) valuesNodeList.item(0)).getElementsByTagName("value");
		for (int i = 0; i < valueNodeList.getLength(); i++)
		{
			String id = valueNodeList.item(i).getAttributes()
					.getNamedItem("id").getNodeValue();
			ValueBuilder value = (ValueBuilder) config.getValueBuilderMap()
					.get(id);
			if (value == null)
			{
				throw new ConfigurationException("value not found: " + id);
			}
			values_.add(value);

			// Add to the list of post-aggregation builders, if applicable
			if (value instanceof PostAggregationBuilder)
				postAggregationBuilders.add(value);
		}

		// Check all post-aggregation builders to ensure that the necessary
		// keys and values are included in this aggregation scheme
		for (int i = 0; i < postAggregationBuilders.size(); i++)
		{
			// This check runs only after both lists are complete, so a builder may require a key
			// or value listed after it.
			PostAggregationBuilder builder =
					(PostAggregationBuilder) postAggregationBuilders.get(i);
			// Check keys
			String[] requiredKeys = builder.getRequiredKeys();
			for (int j = 0; requiredKeys != null && j < requiredKeys.length; j++)
			{
				// An unknown required id maps to null, which the scheme never holds, so it is
				// reported as missing rather than skipped.
				KeyBuilder key = (KeyBuilder) config.getKeyBuilderMap().get(
						requiredKeys[j]);
				if (!keys_.contains(key))
				{
					throw new ConfigurationException(builder.getId() +
							" in aggregation scheme " + id_ +
							" requires key " + requiredKeys[j]);
				}
			}
			// Check values
			String[] requiredValues = builder.getRequiredValues();
			for (int j = 0; requiredValues != null && j < requiredValues.length; j++)
			{
				ValueBuilder value = (ValueBuilder) config.getValueBuilderMap()
						.get(requiredValues[j]);
				if (!values_.contains(value))
				{
					throw new ConfigurationException(builder.getId() +
							" in aggregation scheme " + id_ +
							" requires value " + requiredValues[j]);
				}
			}
		}
	}

	/** Return the id of this aggregation scheme */
	public final String getId()
	{
		return id_;
	}

	/** Return the key builder list for this aggregation scheme */
	public final List getKeys()
	{
		// The live list is returned, so a caller that changes it changes this scheme.
		return keys_;
	}

	/** Return the value builder list for this aggregation scheme */
	public final List getValues()
	{
		return values_;
	}

	/** Convert to string */
	public String toString()
	{
		StringBuffer sb = new StringBuffer(id_);
		sb.append(", keys: ");
		for (int i = 0; i < keys_.size(); i++)
		{
			if (i > 0)
				sb.append(", ");
			sb.append("[");
			sb.append(keys_.get(i).toString());
			sb.append("]");
		}
		sb.append(" values: ");
		for (int i = 0; i < values_.size(); i++)
		{
			if (i > 0)
				sb.append(", ");
			sb.append("[");
			sb.append(values_.get(i).toString());
			sb.append("]");
		}
		return sb.toString();
	}
}
