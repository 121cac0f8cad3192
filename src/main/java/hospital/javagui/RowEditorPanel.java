/*
 * Provides a small table editor backed by a ModelData whose table model is used as a
 * DosingTableModel, with buttons that add or remove rows in batches given by two count fields. The
 * mode chosen at construction sets the row shape and the minimum size. Mode 1 adds rows whose
 * second cell is preset to "0" and locked, mode 2 starts with and keeps at least one row, and
 * other modes start with and keep at least five. setData swaps in another ModelData and reinstalls
 * highlight renderers on the first two columns, and the getters read error settings and header
 * values from whichever ModelData is current.
 */
package hospital.javagui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import hospital.javagui.domain.DosingTableModel;
import hospital.javagui.domain.ModelData;
import hospital.javagui.domain.ModelHeader;

public final class RowEditorPanel extends JPanel {
  String title;
  /**
   * 1 gives locked "0" second cells; 2 gives a one-row minimum; any other value gives a five-row
   * minimum.
   */
  int mode;
  private ModelData modelData;
  /**
   * Built last in initComponents over the finished table.
   */
  CellSelectionHandler cellSelector;
  JButton addButton;
  JButton removeButton;
  JLabel addRowsLabel;
  JLabel removeRowsLabel;
  JScrollPane tableScrollPane;
  JTable table;
  JTextField addCountField;
  JTextField removeCountField;

  public RowEditorPanel(int mode, String title) {
    this.modelData = new ModelData();
    this.table = new JTable(this.modelData.table);
    this.tableScrollPane = new JScrollPane(this.table);
    this.addButton = new JButton();
    this.removeButton = new JButton();
    this.addCountField = new JTextField();
    this.removeCountField = new JTextField();
    this.addRowsLabel = new JLabel();
    this.removeRowsLabel = new JLabel();
    this.mode = mode;
    this.title = title;
    this.modelData = new ModelData();

    try {
      this.initComponents();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  public final String getLabel() {
    return this.modelData.getLabel();
  }

  public final ModelData getData() {
    return this.modelData;
  }

  /**
   * data.table must have at least two columns, because renderers are installed on columns 0 and 1,
   * and must be a DosingTableModel for addRows and removeRows to work.
   */
  public final void setData(ModelData data) {
    this.modelData = data;
    this.table.setModel(data.table);
    this.table.getColumnModel().getColumn(0).setCellRenderer(new HighlightCellRenderer());
    this.table.getColumnModel().getColumn(1).setCellRenderer(new HighlightCellRenderer());
  }

  public final String getErrorFactor() {
    return this.modelData.getErrorFactor();
  }

  public final int getErrorType() {
    return this.modelData.getErrorType();
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * Each of these header getters reads the header of the current ModelData, so after setData they
   * reflect the new data.
   */
  public final int getWeightingScheme() {
    return this.modelData.getHeader().getWs();
  }

  public final String getParamA() {
    return this.modelData.getHeader().getA();
  }

  public final String getParamB() {
    return this.modelData.getHeader().getB();
  }

  public final String getParamC() {
    return this.modelData.getHeader().getC();
  }

  public final String getParamD() {
    return this.modelData.getHeader().getD();
  }

  /**
   * Non-numeric count text throws NumberFormatException out of the button handler, and a zero or
   * negative count adds nothing; for example, a count of 3 in mode 1 appends three {"", "0"} rows,
   * each locking column 1 of the row just added.
   */
  final void addRows() {
    int rowNo = Integer.parseInt(this.addCountField.getText());
    if (this.mode == 1) {
      for(int i = 0; i < rowNo; ++i) {
        ((DosingTableModel)this.table.getModel()).addRow(new String[]{"", "0"});
        ((DosingTableModel)this.table.getModel()).lockCell(((DosingTableModel)this.table.getModel()).getRowCount() - 1, 1);
      }

    } else {
      for(int i = 0; i < rowNo; ++i) {
        ((DosingTableModel)this.table.getModel()).addRow(new String[]{"", ""});
      }

    }
  }

  final void removeRows() {
    // As in addRows, the count must parse as an int, and a count of zero or less removes nothing.
    int rowNo = Integer.parseInt(this.removeCountField.getText());
    // Rows are removed only while the table holds more than one row in mode 2, or more than five
    // otherwise, matching the starting counts built in initComponents.
    if (this.mode == 2) {
      if (((DosingTableModel)this.table.getModel()).getRowCount() > 1) {
        for(int i = 0; i < rowNo && this.table.getModel().getRowCount() > 1; ++i) {
          ((DosingTableModel)this.table.getModel()).removeRow(this.table.getModel().getRowCount() - 1);
        }
      }
    } else if (((DosingTableModel)this.table.getModel()).getRowCount() > 5) {
      // Rows go from the end; for example, with 8 rows and a count of 5, rows are removed until 5
      // remain, so only 3 go.
      for(int i = 0; i < rowNo && this.table.getModel().getRowCount() > 5; ++i) {
        ((DosingTableModel)this.table.getModel()).removeRow(this.table.getModel().getRowCount() - 1);
      }
    }

  }

  private void initComponents() throws Exception {
    this.setLayout(null);
    this.table.setRowSelectionAllowed(false);
    this.table.getColumnModel().getColumn(1).setPreferredWidth(110);
    // Ends a cell edit when the table loses focus, for example on a button click, so typed text
    // reaches the model before rows change.
    this.table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    this.tableScrollPane.setBounds(new Rectangle(0, 26, 300, 211));
    this.addButton.setBounds(new Rectangle(10, 3, 21, 21));
    this.addButton.setText("");
    this.addButton.setToolTipText("Add a row");
    this.addButton.setIcon(new ImageIcon(ImageLoader.loadImage("AR.png")));
    this.addButton.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent ae) {
        RowEditorPanel.this.addRows();
      }
    });
    this.addCountField.setFont(new Font("Dialog", Font.PLAIN, 13));
    this.addCountField.setText("1");
    this.addCountField.setBounds(new Rectangle(41, 3, 50, 20));
    // Counts are right-aligned.
    this.addCountField.setHorizontalAlignment(SwingConstants.RIGHT);
    this.addRowsLabel.setFont(new Font("Dialog", Font.PLAIN, 13));
    this.addRowsLabel.setText("rows");
    this.addRowsLabel.setBounds(new Rectangle(96, 3, 30, 20));
    this.removeButton.setText("");
    this.removeButton.setToolTipText("Remove a row");
    this.removeButton.setIcon(new ImageIcon(ImageLoader.loadImage("RR.png")));
    this.removeButton.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent ae) {
        RowEditorPanel.this.removeRows();
      }
    });
    this.removeButton.setBounds(new Rectangle(156, 3, 21, 21));
    this.removeCountField.setFont(new Font("Dialog", Font.PLAIN, 13));
    this.removeCountField.setText("1");
    this.removeCountField.setBounds(new Rectangle(187, 3, 50, 20));
    this.removeCountField.setHorizontalAlignment(SwingConstants.RIGHT);
    this.removeRowsLabel.setFont(new Font("Dialog", Font.PLAIN, 13));
    this.removeRowsLabel.setText("rows");
    this.removeRowsLabel.setBounds(new Rectangle(242, 3, 30, 20));
    this.add(this.tableScrollPane, null);
    this.add(this.addButton, null);
    this.add(this.removeButton, null);
    this.add(this.addCountField, null);
    this.add(this.removeCountField, null);
    this.add(this.addRowsLabel, null);
    this.add(this.removeRowsLabel, null);
    // Points the table at the ModelData created last in the constructor, replacing the model the
    // JTable was built with; the starting rows below must come after this so they go into the
    // current model.
    this.setData(this.modelData);
    int i;
    // Each addRows call adds the count in addCountField, set to "1" above, so these loops create
    // exactly 1 or 5 starting rows, the same minimums that removeRows keeps.
    if (this.mode == 2) {
      for(i = 0; i < 1; ++i) {
        this.addRows();
      }
    } else {
      for(i = 0; i < 5; ++i) {
        this.addRows();
      }
    }

    this.table.setSelectionBackground(new Color(187, 255, 173));
    // Together with row selection being disabled above, clicks select single cells, which are
    // shown in the green selection colour.
    this.table.setCellSelectionEnabled(true);
    this.cellSelector = new CellSelectionHandler(this.table);
  }

  /**
   * Writes go to the current ModelData, so after setData they change the newly set data.
   */
  public final void setError(int errorType, String errorFactor) {
    this.modelData.setError(errorType, errorFactor);
  }

  public final void setRecord(ModelHeader record) {
    this.modelData.setHeader(record);
  }
}
