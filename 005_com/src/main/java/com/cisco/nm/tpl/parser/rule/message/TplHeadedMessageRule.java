package com.cisco.nm.tpl.parser.rule.message;

import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base for messages that carry a date, time and source identifier header, each written to an
 * attribute whose name can be configured.
 */
public abstract class TplHeadedMessageRule extends TplMessageRule {

    /**
     * The ID of the <code>dateAttrName</code> property.
     */
    public static final String DATE_ATTR_NAME = "DATE_ATTR_NAME";

    /**
     * The ID of the <code>timeAttrName</code> property.
     */
    public static final String TIME_ATTR_NAME = "TIME_ATTR_NAME";

    /**
     * The ID of the <code>sidAttrName</code> property.
     */
    public static final String SID_ATTR_NAME = "SID_ATTR_NAME";

    /**
     * This property specifies the output Document attribute that will be
     * populated by the date string of the message. By default, this is
     * <code>date</code>.
     */
    private StringProperty dateAttrName = new StringProperty(DATE_ATTR_NAME,
            "dateAttrName", "date");

    /**
     * This property specifies the output Document attribute that will be
     * populated by the time string of the message. By default, this is
     * <code>time</code>.
     */
    private StringProperty timeAttrName = new StringProperty(TIME_ATTR_NAME,
            "timeAttrName", "time");

    /**
     * This property specifies the output Document attribute that will be
     * populated by the SID string of the message. By default, this is
     * <code>sid</code>.
     */
    private StringProperty sidAttrName = new StringProperty(SID_ATTR_NAME,
            "sidAttrName", "sid");

    protected TplHeadedMessageRule() {
        addProperties(dateAttrName, timeAttrName, sidAttrName);
    }

    /**
     * The values are joined as given, with no zero padding. For example, year 24, month 3 and day
     * 7 become "24-3-7", and hour 9, minute 5 and second 0 become "9:5:0".
     */
    protected void addHeaderAttributes(TL1HeadedOutputMessage tl1Message,
            Document doc, Element element) {
        addAttribute(doc, element, dateAttrName, tl1Message.getYear() + "-"
                + tl1Message.getMonth() + "-" + tl1Message.getDay());
        addAttribute(doc, element, timeAttrName, tl1Message.getHour() + ":"
                + tl1Message.getMinute() + ":" + tl1Message.getSecond());
        addAttribute(doc, element, sidAttrName, tl1Message.getSid());
    }

    @Override
    protected void specifyLocalAttributes(SchemaContext schemaContext) {
        // The parent's attributes are specified first, then the three header attributes, matching
        // the order in which subclasses extend the list.
        super.specifyLocalAttributes(schemaContext);
        specifyAttributeSchema(schemaContext, dateAttrName);
        specifyAttributeSchema(schemaContext, timeAttrName);
        specifyAttributeSchema(schemaContext, sidAttrName);
    }
}
