/*
 * Turns clicks on a table's column headers into help windows. mouseClicked finds the column under
 * the pointer, reads its header text and, for four specific captions, builds a fixed help text and
 * passes it to one of four TextViewerFrame instances. Each instance is created once when the
 * listener is constructed and is reused on every later click for its topic. The listener has to be
 * registered on a JTableHeader, because the event source is cast to that type.
 */
package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Title: TableHeaderHelpListener Description: shows help text when a table column header is clicked
 */
public final class TableHeaderHelpListener extends MouseAdapter {
  /**
   * Holds one viewer per help topic. All four are created at construction, parameterTypeDialog in
   * the initializer below and the others in the constructor, and none is reassigned afterwards.
   */
  TextViewerFrame errorTypeDialog, parameterPropertiesDialog, parameterTypeDialog, ruleDialog;

  {
    this.parameterTypeDialog = new TextViewerFrame();
  }

  public TableHeaderHelpListener() {
    this.errorTypeDialog = new TextViewerFrame();
    this.parameterPropertiesDialog = new TextViewerFrame();
    this.ruleDialog = new TextViewerFrame();
  }

  /**
   * @description list all the error ways
   */
  private void showErrorTypes() {
    // Entries are joined with the platform separator read from the line.separator property, so the
    // breaks suit each system. No separator follows the last entry.
    StringBuffer tmp_sb = new StringBuffer();
    tmp_sb.append("Error Type");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("0) no error");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("1) error = uniform error");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("2) error = normal error");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("3) error = uniform error*true value");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("4) error = normal error*true value");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("5) error = log normal error about true value");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("6) error = EXP<normal error>");
    this.errorTypeDialog.display(tmp_sb.toString(), "Error Type Lists", false);
  }

  /**
   * @description list all the properties of parameter
   */
  private void showParameterProperties() {
    // Unlike the other lists, this one appends a separator after its last entry, so the displayed
    // text ends with an empty line.
    StringBuffer tmp_sb = new StringBuffer();
    tmp_sb.append("Parameter Properties                    ");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("0) Fixed");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("1) Adjustable");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("2) Single Dependence");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("3) Double Dependence");
    tmp_sb.append(System.getProperty("line.separator"));
    this.parameterPropertiesDialog.display(tmp_sb.toString(), "Parameter Properties Lists", false);
  }

  /**
   * @description list rules of multiple dsage
   */
  private void showRules() {

    // The limit of 30 doses and 30 constants is only stated in this text. Nothing in this listener
    // checks parameter names against it.
    StringBuffer tmp_sb = new StringBuffer();
    tmp_sb.append("1) Rule for Non-Uniform Multiple Doses (Type 1)                    ");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("     The first \"Dose\" must be assigned as \"m_Dose#01\"");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("     The second \"Dose\" must be assigned as \"m_Dose#02\"");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("     and so on. You can define 30 multiple doses maximally (i.e. \"m_Dose#30\")");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("2) Rule for Non-Uniform Multiple Zero-Order Constants (Type 3)                    ");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("     The first \"Zero-Order Constant\" must be assigned as \"m_R0#01\"");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("     The second \"Zero-Order Constant\" must be assigned as \"m_R0#02\"");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("     and so on. You can define 30 multiple Zero-Order Constants maximally (i.e. \"m_R0#30\")");
    this.ruleDialog.display(tmp_sb.toString(), "Rules of Non-Uniform Multiple Dosage Regimens", false);
  }

  /**
   * @description list all the types of variability parameter
   */
  private void showParameterTypes() {
    // The list has a BOOMER section and a JGuiB section, divided by a row of equals signs. Its
    // final entry continues on an indented second line.
    StringBuffer tmp_sb = new StringBuffer();
    tmp_sb.append("BOOMER Parameter Type");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("0) Time interrupt");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("1) Dose/initial amount");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("2) First order rate");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("3) Zero order rate");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("4-5) Vm amd Km of Michaelis-Menten");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("6) Added constant");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("7) Kappa-Reciprocal volume");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("8-10) C=a*EXP(-b*(X-c))");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("11-13) Emax<Hill>Eq with Ec(50%) ");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("15-17) Physiological Model");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("18) Apparent volume of distribution");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("19) Dummy parameter for double dependence");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("=============================================");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("JGuiB Parameter Type");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("100-102) for I.V. Bolus Multiple Dosage Regimen");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("103-106) for I.V. Infusion Multiple Dosage Regimen");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("107-110) for Extravascular Multiple Dosage Regimen");
    tmp_sb.append(System.getProperty("line.separator"));
    tmp_sb.append("                with First-Order Absorption");
    this.parameterTypeDialog.display(tmp_sb.toString(), "Parameter Type Lists", false);
  }

  /**
   * @description show the help text that belongs to the clicked column header
   *
   * @param e
   */
  public final void mouseClicked(MouseEvent e) {
    // The cast requires the listener to be added to a JTableHeader. On any other event source it
    // throws ClassCastException.
    JTableHeader theJTableHeader = (JTableHeader) e.getSource();
    JTable theTable = theJTableHeader.getTable();
    TableColumnModel theColumnModel = theTable.getColumnModel();
    // getColumnIndexAtX turns the click's x position into a view index. The lookup therefore
    // follows the columns as currently ordered on screen, even after the user drags them into a
    // new order.
    int vColIndex = theColumnModel.getColumnIndexAtX(e.getX());
    // A click right of the last column hits no column (-1) and shows nothing.
    if (vColIndex < 0) {
      return;
    }
    TableColumn theTableColumn = theColumnModel.getColumn(vColIndex);
    // Captions are matched exactly, so renaming a header in the table removes its help without any
    // error. For example, a click on the header Error Type opens the error list with entries 0 to
    // 6, while any caption not listed below does nothing.
    String theHeaderName = theTableColumn.getHeaderValue().toString();
    if (theHeaderName.equals("Type")) {
      this.showParameterTypes();
    } else if (theHeaderName.equals("Error Type")) {
      this.showErrorTypes();
    } else if (theHeaderName.equals("(0)Fix,(1)Adjust,(2)SD,(3)DD")) {
      this.showParameterProperties();
    } else if (theHeaderName.equals("Parameter Name")) {
      this.showRules();
    }
  }

}
