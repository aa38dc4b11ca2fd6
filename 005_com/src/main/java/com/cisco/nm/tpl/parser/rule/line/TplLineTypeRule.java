package com.cisco.nm.tpl.parser.rule.line;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.tpl.parser.engine.TplParserContext;

import java.util.List;

/**
 * Parses its children only when the current text block line is of a type this rule allows; with no
 * current line, the children are always parsed.
 */
public class TplLineTypeRule extends TplLineRule {
    public static final String TYPE_NAME = "line-type";

    /**
     * The ID of the <code>allowComments</code> property.
     */
    public static final String ALLOW_COMMENTS = "ALLOW_COMMENTS";

    /**
     * The ID of the <code>allowUnquoted</code> property.
     */
    public static final String ALLOW_UNQUOTED = "ALLOW_UNQUOTED";

    /**
     * The ID of the <code>allowQuoted</code> property.
     */
    public static final String ALLOW_QUOTED = "ALLOW_QUOTED";

    /**
     * This property indicates whether a <em>comment</em> line is allowed for
     * the section. By default, this property is <code>true</code>.
     */
    private BooleanProperty allowComments = new BooleanProperty(ALLOW_COMMENTS,
            "allowComments", true);

    /**
     * This property indicates whether an <em>unquoted</em> line is allowed for
     * the section. By default, this property is <code>true</code>.
     */
    private BooleanProperty allowUnquoted = new BooleanProperty(ALLOW_UNQUOTED,
            "allowUnquoted", true);

    /**
     * This property indicates whether a <em>quoted</em> line is allowed for the
     * section. By default, this property is <code>true</code>.
     */
    private BooleanProperty allowQuoted = new BooleanProperty(ALLOW_QUOTED,
            "allowQuoted", true);

    /**
     * Line rules may nest inside a line-type rule, so a narrower line rule can sit under a broader
     * type check.
     */
    public TplLineTypeRule() {
        addProperties(allowComments, allowQuoted, allowUnquoted);
        addAllowedChildRuleType(TplLineRule.class);
    }

    protected void parseInternal(RuleParsePath parsePath,
            TextParserContext parseContext, List<Match> currentMatches,
            ParseInformation parseInformation) {
        TplParserContext tplContext = (TplParserContext)parseContext;
        // A null line means the context is not positioned on a text block line, and that case is
        // treated as allowed rather than rejected.
        TL1HeadedOutputMessage.Line currentTextBlockLine = tplContext.getCurrentTextBlockLine();
        boolean allow = false;
        if (currentTextBlockLine == null) {
            allow = true;
        } else {
            // The checks are independent: a line passes if any enabled flag matches its class, so
            // turning off one flag rejects only that kind of line.
            if (allowComments.getValue()
                    && currentTextBlockLine instanceof TL1HeadedOutputMessage.Comment) {
                allow = true;
            } else if (allowUnquoted.getValue()
                    && currentTextBlockLine instanceof TL1HeadedOutputMessage.UnquotedLine) {
                allow = true;
            } else if (allowQuoted.getValue()
                    && currentTextBlockLine instanceof TL1HeadedOutputMessage.QuotedLine) {
                allow = true;
            }
        }

        // When no flag matches, nothing is parsed and no match is recorded, so the rule silently
        // yields nothing for that line.
        if (allow) {
            parseSection(this, parsePath, parseContext, currentMatches,
                    parseInformation);
        }
    }

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }
}
