/*
 * Extends the text parser context with three cursor fields for template parsing: the current text
 * block line, a position and a parameter name. With the string constructor all three start null.
 * The copy constructor passes the original to the base copy constructor, then copies the three
 * fields. clone goes through it, so a clone's fields can be reset without touching the original's.
 */
package com.cisco.nm.tpl.parser.engine;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;

public class TplParserContext extends TextParserContext
{
    /**
     * The line object is shared by reference between a context and its clones, not duplicated.
     */
    private TL1HeadedOutputMessage.Line currentTextBlockLine;
    /**
     * An Integer rather than an int, so null means no position has been set yet.
     */
    private Integer currentPosition;
    private String currentParamName;

    public TplParserContext(TplParserContext other)
    {
        super(other);
        setCurrentTextBlockLine(other.getCurrentTextBlockLine());
        setCurrentPosition(other.getCurrentPosition());
        setCurrentParamName(other.getCurrentParamName());
    }

    public TplParserContext(String baseCli)
    {
        super(baseCli);
    }

    public TL1HeadedOutputMessage.Line getCurrentTextBlockLine()
    {
        return currentTextBlockLine;
    }

    public void setCurrentTextBlockLine(TL1HeadedOutputMessage.Line currentTextBlockLine)
    {
        this.currentTextBlockLine = currentTextBlockLine;
    }

    @Override
    public TextParserContext clone()
    {
        return new TplParserContext(this);
    }

    public Integer getCurrentPosition()
    {
        return currentPosition;
    }

    public void setCurrentPosition(Integer currentPosition)
    {
        this.currentPosition = currentPosition;
    }

    public String getCurrentParamName()
    {
        return currentParamName;
    }

    public void setCurrentParamName(String currentParamName)
    {
        this.currentParamName = currentParamName;
    }
}
