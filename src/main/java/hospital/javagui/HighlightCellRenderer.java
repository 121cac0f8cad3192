package hospital.javagui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Title: HighlightCellRenderer Description: update the cell derived from the class DefaultTableCellRenderer
 */
public final class HighlightCellRenderer extends DefaultTableCellRenderer {

  /**
   * @description set the cell background and aligned right in data model
   *
   * @param table
   * @param value
   * @param isSelected
   * @param hasFocus
   * @param row
   * @param column
   * @return java.awt.Component
   */
  public final Component getTableCellRendererComponent(final JTable table, final Object value,
      final boolean isSelected, final boolean hasFocus, final int row, final int column) {
    // super sets the text and default colours. The overrides below adjust that same component.
    final Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (isSelected) {
      c.setBackground(table.getSelectionBackground());
      // Selected cells keep the table's selection background but are forced to black text.
      c.setForeground(Color.BLACK);
    } else {
      // Unselected cells get a white background and the table's foreground, since setting black
      // above is also stored as the renderer's unselected foreground.
      c.setBackground(Color.white);
      c.setForeground(table.getForeground());
    }
    this.setHorizontalAlignment(SwingConstants.RIGHT);
    // the name columns get their own renderer
    if (table.getColumnCount() > 2) {
      final TableColumn nametag = table.getColumn("Parameter Name");
      nametag.setCellRenderer(new LeftAlignedCellRenderer());
      final TableColumn linetag = table.getColumn("Line Name");
      linetag.setCellRenderer(new LeftAlignedCellRenderer());
    }
    return c;
  }

}
