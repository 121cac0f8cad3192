package hospital.javagui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cells are left-aligned; selected cells take the table's selection
 * colour with black text, others a white background.
 */
public final class LeftAlignedCellRenderer extends DefaultTableCellRenderer {
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isselected, boolean hasfocus, int row, int col) {
    Component comp = super.getTableCellRendererComponent(table, value, isselected, hasfocus, row, col);
    if (isselected) {
      comp.setBackground(table.getSelectionBackground());
      comp.setForeground(Color.BLACK);
    } else {
      comp.setBackground(Color.white);
    }

    this.setHorizontalAlignment(SwingConstants.LEFT);
    return comp;
  }
}
