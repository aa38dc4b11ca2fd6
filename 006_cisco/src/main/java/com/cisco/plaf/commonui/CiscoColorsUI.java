package com.cisco.plaf.commonui;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/** The colors of the commonui theme, plain and as look-and-feel resources. */
public class CiscoColorsUI {
    public static final Color WHITE = new Color(255, 255, 255);
    public static final Color LIGHT_GRAY = new Color(224, 224, 224);
    public static final Color TEXT_COLOR = new Color(0, 0, 0);
    public static final Color PANEL_BACKGROUND = new Color(236, 236, 236);
    public static final Color WINDOW_BACKGROUND = new Color(242, 242, 242);
    public static final Color CONTROL_BACKGROUND = new Color(236, 236, 236);
    public static final Color CONTROL_HIGHLIGHT = new Color(255, 255, 255);
    public static final Color CONTROL_LIGHT = new Color(246, 246, 246);
    public static final Color CONTROL_SHADOW = new Color(153, 153, 153);
    public static final Color CONTROL_SELECTED_COLOR = new Color(204, 214, 229);
    public static final Color SELECTION_BACKGROUND = new Color(51, 102, 153);
    public static final Color SELECTION_FOREGROUND = new Color(255, 255, 255);
    public static final Color TABLE_SELECTION_COLOR = new Color(204, 214, 229);
    public static final Color MENU_SELECTION_BACKGROUND_COLOR = new Color(51, 102, 153);
    public static final Color BUTTON_ROLLOVER_BACKGROUND = new Color(230, 236, 245);
    public static final Color BUTTON_ROLLOVER_BORDER_COLOR = new Color(102, 136, 187);
    public static final Color BUTTON_SELECTED_BACKGROUND = new Color(204, 214, 229);
    public static final Color TABCONTROL_HIGHLIGHT = new Color(255, 255, 255);
    public static final Color TABCONTROL_DARK_SHADOW = new Color(102, 102, 102);
    public static final Color TOOLBAR_SEPARATOR_SHADOW = new Color(153, 153, 153);
    public static final Color PROGRESSBAR_FOREGROUND = new Color(51, 102, 153);

    public static final ColorUIResource WHITE_UI = new ColorUIResource(WHITE);
    public static final ColorUIResource LIGHT_GRAY_UI = new ColorUIResource(LIGHT_GRAY);
    public static final ColorUIResource TEXT_COLOR_UI = new ColorUIResource(TEXT_COLOR);
    public static final ColorUIResource PANEL_BACKGROUND_UI = new ColorUIResource(PANEL_BACKGROUND);
    public static final ColorUIResource WINDOW_BACKGROUND_UI = new ColorUIResource(WINDOW_BACKGROUND);
    public static final ColorUIResource CONTROL_BACKGROUND_UI = new ColorUIResource(CONTROL_BACKGROUND);
    public static final ColorUIResource CONTROL_HIGHLIGHT_UI = new ColorUIResource(CONTROL_HIGHLIGHT);
    public static final ColorUIResource CONTROL_LIGHT_UI = new ColorUIResource(CONTROL_LIGHT);
    public static final ColorUIResource CONTROL_SHADOW_UI = new ColorUIResource(CONTROL_SHADOW);
    public static final ColorUIResource CONTROL_SELECTED_COLOR_UI = new ColorUIResource(CONTROL_SELECTED_COLOR);
    public static final ColorUIResource SELECTION_BACKGROUND_UI = new ColorUIResource(SELECTION_BACKGROUND);
    public static final ColorUIResource SELECTION_FOREGROUND_UI = new ColorUIResource(SELECTION_FOREGROUND);
    public static final ColorUIResource TABLE_SELECTION_COLOR_UI = new ColorUIResource(TABLE_SELECTION_COLOR);
    public static final ColorUIResource MENU_SELECTION_BACKGROUND_COLOR_UI = new ColorUIResource(MENU_SELECTION_BACKGROUND_COLOR);
    public static final ColorUIResource BUTTON_ROLLOVER_BACKGROUND_UI = new ColorUIResource(BUTTON_ROLLOVER_BACKGROUND);
    public static final ColorUIResource BUTTON_ROLLOVER_BORDER_COLOR_UI = new ColorUIResource(BUTTON_ROLLOVER_BORDER_COLOR);
    public static final ColorUIResource BUTTON_SELECTED_BACKGROUND_UI = new ColorUIResource(BUTTON_SELECTED_BACKGROUND);
    public static final ColorUIResource TABCONTROL_HIGHLIGHT_UI = new ColorUIResource(TABCONTROL_HIGHLIGHT);
    public static final ColorUIResource TABCONTROL_DARK_SHADOW_UI = new ColorUIResource(TABCONTROL_DARK_SHADOW);
    public static final ColorUIResource TOOLBAR_SEPARATOR_SHADOW_UI = new ColorUIResource(TOOLBAR_SEPARATOR_SHADOW);
    public static final ColorUIResource PROGRESSBAR_FOREGROUND_UI = new ColorUIResource(PROGRESSBAR_FOREGROUND);
}
