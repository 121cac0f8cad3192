/*
 * Stand-in for JBuilder's com.borland.jbcl.layout.XYLayout, which no public registry serves.
 * Written from RegistrationDialog's calls: places each component at its XYConstraints (a width or
 * height of 0 or less takes the component's preferred size); setWidth/setHeight give the layout's
 * preferred size.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
    private final Map<Component, XYConstraints> constraints = new HashMap<>();
    private int width;
    private int height;

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public void addLayoutComponent(Component component, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(component, (XYConstraints) constraint);
        }
    }

    public void addLayoutComponent(String name, Component component) {
    }

    public void removeLayoutComponent(Component component) {
        constraints.remove(component);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        for (Component component : parent.getComponents()) {
            XYConstraints c = constraints.get(component);
            if (c == null) {
                continue;
            }
            Dimension preferred = component.getPreferredSize();
            component.setBounds(insets.left + c.x, insets.top + c.y,
                    c.width > 0 ? c.width : preferred.width, c.height > 0 ? c.height : preferred.height);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) { return 0.5f; }

    public float getLayoutAlignmentY(Container parent) { return 0.5f; }

    public void invalidateLayout(Container parent) {
    }
}
