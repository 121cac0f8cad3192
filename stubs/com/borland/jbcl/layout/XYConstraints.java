/*
 * Stand-in for JBuilder's com.borland.jbcl.layout.XYConstraints, which no public registry serves.
 * Written from RegistrationDialog's calls: a component's position and size in an XYLayout.
 */
package com.borland.jbcl.layout;

public class XYConstraints {
    int x;
    int y;
    int width;
    int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
