/*
 * Gives object selector tree generators a base class with a default for every applet parameter, so
 * a concrete generator only has to produce tree entries. The attributes passed to setTreeAttribute
 * are kept in a public field for subclasses, while getTreeEntries gets its own TreeAttributes on
 * each call. Most parameter getters return null, which AppletCodeGenerator treats as leave out or
 * use a built-in default. The few non-null ones return the same values AppletCodeGenerator would
 * fall back to anyway. Both user filter overloads return null.
 */
package com.cisco.nm.xms.ogs.client.ostaglib.util;

import com.cisco.nm.xms.ogs.client.uii.ObjectSelectorSession;

import javax.servlet.http.HttpServletRequest;

public abstract class BasicObjectSelectorTreeGenerator implements ObjectSelectorTreeGeneratorIf {

    /**
     * Null until setTreeAttribute runs; AppletCodeGenerator calls that right after creating the
     * generator, so a subclass reads this only after construction has finished.
     */
    public TreeAttributes treeAttribute = null;

    /**
     * AppletCodeGenerator creates generators reflectively with newInstance, so subclasses need a
     * public no-argument constructor like this one.
     */
    public BasicObjectSelectorTreeGenerator() {
    };

    // -- new added functions for the basic tree generator

    /**
     * set the attribute used for generating tree entries
     *
     * @param attribute
     */
    @Override
    public void setTreeAttribute(TreeAttributes attribute) {
        this.treeAttribute = attribute;
    }

    /**
     * return all the tree attributes
     */
    public TreeAttributes getTreeAttribute() {
        return this.treeAttribute;
    }

    /**
     * The only abstract member. A subclass returns the entry text for the group key held in the
     * given attributes. AppletCodeGenerator turns a null result into an empty string before using
     * or caching it.
     */
    public abstract String getTreeEntries(TreeAttributes attribute);

    /**
     * Null means there are no user filter entries; subclasses override this only if they support
     * filters.
     */
    @Override
    public String[] getUserFilterEntries(HttpServletRequest request) {
        return null;
    }

    @Override
    public String[] getUserFilterEntries(HttpServletRequest request, ObjectSelectorSession osSession) {
        return null;
    }

    /*
     * Applet Parameter generator functions. the subclass of the new tree generators can override them
     */
    @Override
    public String getAppletParameterImages() {
        return null;
    }

    @Override
    public String getAppletParameterImageFile() {
        return null;
    }

    @Override
    public String getAppletParameterToolTipFile() {
        return null;
    }

    @Override
    public String getAppletParameterToolTipLineContinue() {
        return null;
    }

    @Override
    public String getAppletParameterToolTipWidth() {
        return null;
    }

    /**
     * White matches AppletCodeGenerator's own fallback, so returning null or empty from an
     * override gives the same output.
     */
    @Override
    public String getAppletParameterBkgColor() {
        return "#FFFFFF";
    }

    /**
     * Null lets AppletCodeGenerator pick by mode: #CCCCCC in single mode, #FFFFFF otherwise.
     */
    @Override
    public String getAppletParameterBkgColorSelect() {
        return null;
    }

    @Override
    public String getAppletParameterBkgColorHover() {
        return null;
    }

    /**
     * Both tab colors repeat AppletCodeGenerator's fallbacks: #FFFFFF for open tabs here and
     * #CCCCCC for closed tabs below.
     */
    @Override
    public String getAppletParameterTabOpenColor() {
        return "#FFFFFF";
    }

    @Override
    public String getAppletParameterTabCloseColor() {
        return "#CCCCCC";
    }

    /**
     * Font name, font size and padding likewise match the defaults AppletCodeGenerator uses when a
     * generator returns null or empty.
     */
    @Override
    public String getAppletParameterFontName() {
        return "Arial";
    }

    @Override
    public String getAppletParameterFontSize() {
        return "11";
    }

    @Override
    public String getAppletParameterPadding() {
        return "1";
    }

    @Override
    public String getAppletParameterServletOnSelect() {
        return null;
    }

    @Override
    public String getAppletParameterServletOnUnSelect() {
        return null;
    }

    @Override
    public String getAppletParameterOnSelect() {
        return null;
    }

    @Override
    public String getAppletParameterOnUnSelect() {
        return null;
    }

    @Override
    public String getAppletParameterOnCachingExpand() {
        return null;
    }

    @Override
    public String getAppletParameterSelectAllChild() {
        return null;
    }

    @Override
    public String getAppletParameterUnSelectAllChild() {
        return null;
    }

    @Override
    public String getAppletParameterSelectAncestors() {
        return null;
    }

    @Override
    public String getAppletParameterUnSelectAncestors() {
        return null;
    }

    /**
     * With null, AppletCodeGenerator still writes tabs "1" when mix selection is on or a group
     * selector is in multiple mode, and leaves tabs out in other modes.
     */
    @Override
    public String getAppletParameterTabs() {
        return null;
    }

    @Override
    public String getAppletParameterCheckWhenLabelClick() {
        return null;
    }

    @Override
    public String getAppletParameterOnHighLight() {
        return null;
    }

    @Override
    public String getAppletParameterDisable() {
        return null;
    }

    @Override
    public String getAppletParameterSort() {
        return null;
    }

    @Override
    public String getAppletParameterXml() {
        return null;
    }

    @Override
    public String getAppletParameterXmlSource() {
        return null;
    }

    @Override
    public String getAppletParameterDynamicGetOnCheck() {
        return null;
    }

    @Override
    public String getAppletParameterDeDuplicate() {
        return null;
    }

    @Override
    public String getAppletParameterNumberOfSelectedLeaves() {
        return null;
    }
}
