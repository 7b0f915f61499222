/*
 * Stand-in for the NetBeans MIDP component TableItem, which no package registry serves. It is a
 * plain placeholder that lets BirthdayManager.get_tableItem1 compile; it draws nothing.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Display;

public class TableItem {

    /**
     * Both arguments are ignored here, unlike NetBeans' TableItem, which shows the label.
     */
    public TableItem(Display display, String label) {
    }
}
