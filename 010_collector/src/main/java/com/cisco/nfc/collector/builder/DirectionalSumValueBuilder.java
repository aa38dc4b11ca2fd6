/*
 * Sums a numeric flow field into an integer value, counting only flows whose direction matches the
 * configured is-egress setting. Each call reads the DIRECTION field, treating a missing one as
 * ingress, and skips flows going the other way. It then adds the configured field to the running
 * total in the holder, which starts at zero. A total below zero is reset to zero.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class DirectionalSumValueBuilder implements ValueBuilder {

	private final String id_;
	private final String name_;
	private final int fieldId_;
	protected final int fieldEnterpriseNum_;
	private final String usage_;
	protected final boolean isNullAllowed_;
	protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();	
	/**
	 * Selects which direction is summed: true keeps flows whose direction equals EGRESS_VALUE, and
	 * false keeps those equal to INGRESS_VALUE.
	 */
	protected final boolean isEgress;
	
	private int directionFieldId;
	private int directionFieldEnterpriseNum;
	
	/**
	 * Any direction value other than these two matches neither setting, so such flows are never
	 * summed.
	 */
	private static final long INGRESS_VALUE = 0;
	private static final long EGRESS_VALUE = 1;
	
	public DirectionalSumValueBuilder(Node me, Configuration cfg)
			throws ConfigurationException {
		id_ = me.getAttributes().getNamedItem("id").getNodeValue();

		String n = XMLUtil.getChildText(me, "name");
		String f = XMLUtil.getChildText(me, "field");

		if (f == null) {
			throw new ConfigurationException("field not defined");
		}

		if (n != null) {
			name_ = n;
		} else {
			// Without a name element, the field name is also used as the value's name.
			name_ = f;
		}

		FieldInfo finfo = FieldInfoMap.instance().get(f);
		if (finfo == null) {
			throw new ConfigurationException("no field info for " + f);
		}

		fieldId_ = finfo.getId();
		fieldEnterpriseNum_ = finfo.getEnterpriseNum();

		Node nn = me.getAttributes()
				.getNamedItem("usage");

		usage_ = (nn == null ? null : nn.getNodeValue());

		isNullAllowed_ = me.getAttributes()
				.getNamedItem("is-null-allowed")
				.getNodeValue().equals("true");
		isEgress = me.getAttributes()
				.getNamedItem("is-egress")
				.getNodeValue().equals("true");

		// Resolved once here so that getValue needs no map lookup for each flow.
		FieldInfo directionFieldInfo = FieldInfoMap.instance().get("DIRECTION");
		directionFieldId = directionFieldInfo.getId();
		directionFieldEnterpriseNum = directionFieldInfo.getEnterpriseNum();
	}

	public final AggField holderValue() {
		return new IntegerField(0);
	}

	public final AggField getValue(Interpreter.DataFlow flow, AggField holder)
			throws Interpreter.FieldNotFoundException {

		IntegerField intField = (IntegerField) holder;

		// Passes true for nulls whatever is-null-allowed says, since that setting applies only to
		// the summed field.
		long isEgressed = flow.getLongValue(directionFieldId,
				directionFieldEnterpriseNum,
				true, result_);
		//Treat a missing direction as ingress.
		if (!result_.ok) {
			isEgressed = INGRESS_VALUE;
		}

		//Only accept the value if the configured 'isEgress' matches the direction field
		if ( (isEgressed != EGRESS_VALUE && isEgress) ||
			 (isEgressed != INGRESS_VALUE && !isEgress) ) {
			return intField;
		}

		long n = flow.getLongValue(fieldId_, fieldEnterpriseNum_,
				isNullAllowed_, result_);

		if (!result_.ok) {
			return intField;
		} else {
			// Adds onto the holder's current total. Example: a total of 100 plus a field value of
			// -150 gives -50, which is clamped to 0.
			long sum = intField.getValue() + n;
			
			//Clamp negative sums to zero
			if(sum < 0) {
				sum = 0;
			}
			intField.setValue(sum);

			return intField;
		}
	}

	public final String getName() {
		return name_;
	}

	public final String getId() {
		return id_;
	}

	public final int getType() {
		return IntegerField.type();
	}

	public final String getUsage() {
		return usage_;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("id=");
		sb.append(getId());
		sb.append(", name=");
		sb.append(getName());
		sb.append(", class=");
		sb.append(Utils.unqualifiedClassName(this));

		return sb.toString();
	}

}
