package com.klg.jclass.chart;

/** Stand-in for JClass Chart: a text shown at a value of an axis instead of the number. */
public class JCValueLabel {

    protected double value;
    protected String text;

    public JCValueLabel(double value, String text) {
        this.value = value;
        this.text = text;
    }

    public JCValueLabel(double value, String text, JCAxis axis) {
        this(value, text);
    }

    public double getValue() { return value; }
    public String getText() { return text; }
}
