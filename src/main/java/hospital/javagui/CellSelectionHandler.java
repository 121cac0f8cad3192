package hospital.javagui;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Copy and paste of table cells through the system clipboard, as tab-separated rows. Ctrl+C and
 * Ctrl+V on the table, and any event with the action command "Copy" or "Paste", come here.
 * Paste fills only the cells that the table reports editable.
 */
final class CellSelectionHandler implements ActionListener {
  private final JTable table;

  CellSelectionHandler(JTable table) {
    this.table = table;
    table.registerKeyboardAction(this, "Copy", KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK, false), JComponent.WHEN_FOCUSED);
    table.registerKeyboardAction(this, "Paste", KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK, false), JComponent.WHEN_FOCUSED);
  }

  public final void actionPerformed(ActionEvent e) {
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    if ("Copy".equals(e.getActionCommand())) {
      int[] rows = table.getSelectedRows();
      int[] columns = table.getSelectedColumns();
      StringBuffer text = new StringBuffer();
      for (int i = 0; i < rows.length; i++) {
        for (int j = 0; j < columns.length; j++) {
          Object value = table.getValueAt(rows[i], columns[j]);
          text.append(value == null ? "" : value.toString());
          text.append(j < columns.length - 1 ? "\t" : "\n");
        }
      }
      StringSelection selection = new StringSelection(text.toString());
      clipboard.setContents(selection, selection);
    } else if ("Paste".equals(e.getActionCommand())) {
      int startRow = table.getSelectedRow();
      int startColumn = table.getSelectedColumn();
      if (startRow < 0 || startColumn < 0) {
        return;
      }
      try {
        String[] lines = ((String) clipboard.getData(DataFlavor.stringFlavor)).split("\r?\n");
        for (int i = 0; i < lines.length && startRow + i < table.getRowCount(); i++) {
          String[] cells = lines[i].split("\t", -1);
          for (int j = 0; j < cells.length && startColumn + j < table.getColumnCount(); j++) {
            if (table.isCellEditable(startRow + i, startColumn + j)) {
              table.setValueAt(cells[j], startRow + i, startColumn + j);
            }
          }
        }
      } catch (Exception ex) {
        // Nothing text-like on the clipboard: nothing is pasted.
      }
    }
  }
}
