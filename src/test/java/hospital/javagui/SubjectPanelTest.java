/*
 * Exercises the Data tab's SubjectPanel: adding and removing subjects, adding and removing rows,
 * weighting and flags kept per subject, copy and paste, and the messages from validateInputs.
 * withModel puts one built-in model on the Modeling tab under the given method, then resetLines
 * rebuilds the Data tab so that line tab 0 exists; the messages name that line "Cp".
 * validateInputs returns an empty string when nothing is missing, or else one message per problem,
 * each ending in a newline.
 */
package hospital.javagui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import hospital.javagui.domain.ModelHeader;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import org.junit.Test;

/** Jobs 13 to 15 on the Data tab, and the rules of validateInputs. */
public class SubjectPanelTest {
  /** A frame with the given method and built-in model in slot 1, its Data tab shown. */
  static MainFrame withModel(int method, int builtIn) throws Exception {
    MainFrame frame = Ui.frame();
    Ui.edt(() -> {
      ModelPanelTest.choose(frame, method, builtIn);
      frame.modelPanel.addModelButton.doClick();
      frame.dataPanel.resetLines();
    });
    return frame;
  }

  static void addSubject(SubjectPanel data, String name) {
    // Setting the field directly skips the input pane, unlike addSubjectButton, which takes its
    // name from Ui.answers.
    data.subjectName = name;
    data.addSubject();
  }

  static void fill(JTable table, String... xy) {
    for (int i = 0; i < xy.length; i++) {
      // Value i goes to row i/2 and column i%2. For example, "1","10","2","9" fills (0,0)=1,
      // (0,1)=10, (1,0)=2, (1,1)=9.
      table.setValueAt(xy[i], i / 2, i % 2);
    }
  }

  @Test
  public void subjectsTakeDataWeightingFlagsAndLeadBackToTheirModel() throws Exception {
    MainFrame frame = withModel(0, 1);
    SubjectPanel data = frame.dataPanel;
    // The name typed into the button's input pane duplicates S1, so no third subject is added.
    Ui.answers.add("S1");
    Ui.edt(() -> {
      addSubject(data, "S1");
      addSubject(data, "S2");
      data.addSubjectButton.doClick();
    });
    assertEquals("This subject name has been already existed!! Please try the other name.", Ui.lastMessage());
    // The box holds one more item than there are subjects: it has three items with two subjects
    // here, and two items with one subject after the removal below.
    assertEquals(3, data.subjectBox.getItemCount());

    Ui.edt(() -> {
      // Index 1 is S1, the first subject added; the row, weighting and flag edits that follow
      // apply to its line tab 0.
      data.subjectBox.setSelectedIndex(1);
      data.lineTabs[0].addCountField.setText("2");
      data.lineTabs[0].addButton.doClick();
      data.lineTabs[0].removeButton.doClick();
      data.weightingBox.setSelectedIndex(3);
      data.paramAField.setText("1");
      data.paramBField.setText("2");
      // setText moves no focus, so the focus-lost listeners are called by hand; getParamB is then
      // expected to return the typed value.
      for (FocusListener listener : data.paramBField.getFocusListeners()) {
        listener.focusLost(new FocusEvent(data.paramBField, FocusEvent.FOCUS_LOST));
      }
      data.flagCheckBoxes[0].setSelected(true);
    });
    RowEditorPanel line = (RowEditorPanel) data.tabbedPane.getComponentAt(0);
    assertEquals(6, line.table.getRowCount());
    Ui.edt(() -> {
      line.removeCountField.setText("10");
      line.removeButton.doClick();
    });
    // Asking to remove ten rows when there are six leaves five, not zero.
    assertEquals("removing more rows than there are keeps five", 5, line.table.getRowCount());
    assertEquals(3, line.getWeightingScheme());
    assertEquals("1", line.getParamA());
    assertEquals("2", line.getParamB());
    // Each subject's entry in flagsPerSubject is a boolean array with one element per flag slot.
    assertTrue(((boolean[]) data.flagsPerSubject.get(0))[0]);

    Ui.edt(() -> {
      // Removing S2 at index 2 must leave S1's data as the same RowEditorPanel instance.
      data.subjectBox.setSelectedIndex(2);
      data.removeSubjectButton.doClick();
    });
    assertEquals(2, data.subjectBox.getItemCount());
    assertEquals(1, data.subjectData.size());
    assertSame(line, ((RowEditorPanel[]) data.subjectData.get(0))[0]);

    // Every listener whose class name starts with hospital.javagui.MainFrame (the frame's own
    // listeners, including its inner classes) is removed. Jumping straight to tab 2 then runs none
    // of the frame's tab-change handling.
    for (ChangeListener listener : frame.tabbedPane.getChangeListeners()) {
      if (listener.getClass().getName().startsWith("hospital.javagui.MainFrame")) {
        frame.tabbedPane.removeChangeListener(listener);
      }
    }
    Ui.edt(() -> frame.tabbedPane.setSelectedIndex(2));
    // Model button 0 must switch back to tab 1 and put models[0] into the model table.
    Ui.edt(() -> data.modelButtons[0].doClick());
    assertEquals("a model button leads back to the Modeling tab", 1, frame.tabbedPane.getSelectedIndex());
    assertSame(frame.modelPanel.models[0], frame.modelPanel.table.getModel());
  }

  @Test
  public void copyAndPasteMoveTabSeparatedCells() throws Exception {
    MainFrame frame = withModel(0, 1);
    SubjectPanel data = frame.dataPanel;
    Ui.edt(() -> {
      addSubject(data, "S1");
      JTable table = data.lineTabs[0].table;
      fill(table, "1", "10", "2", "9");
      // The first call selects (0,0), and the second extends the selection to (1,1), so a 2×2
      // block is copied.
      table.changeSelection(0, 0, false, false);
      table.changeSelection(1, 1, false, true);
      data.copyButton.doClick();
      // Pasting at (3,0) writes the block into rows 3 and 4, so (3,0)=1 and (4,1)=9.
      table.changeSelection(3, 0, false, false);
      data.pasteButton.doClick();
    });
    JTable table = data.lineTabs[0].table;
    assertEquals("1\t10\n2\t9\n", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    assertEquals("1", table.getValueAt(3, 0));
    assertEquals("9", table.getValueAt(4, 1));

    JTable modelTable = frame.modelPanel.table;
    Ui.edt(() -> {
      // The Ctrl+V action is looked up in the table's focused input map and fired with
      // notifyAction, which acts like the key press without needing real focus.
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("7\tk\t0.25"), null);
      modelTable.changeSelection(1, 0, false, false);
      KeyStroke ctrlV = KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK);
      Object key = modelTable.getInputMap(JComponent.WHEN_FOCUSED).get(ctrlV);
      SwingUtilities.notifyAction(modelTable.getActionMap().get(key), ctrlV,
          new KeyEvent(modelTable, KeyEvent.KEY_PRESSED, 0, ActionEvent.CTRL_MASK, KeyEvent.VK_V, 'V'), modelTable, ActionEvent.CTRL_MASK);
    });
    // Of the three pasted cells, only column 2 changes to 0.25. The locked Type and name cells
    // keep "2" and "kel" rather than taking 7 and k.
    assertEquals("Ctrl+V pastes into the model table", "0.25", modelTable.getValueAt(1, 2));
    assertEquals("locked Type is kept", "2", modelTable.getValueAt(1, 0));
    assertEquals("locked name is kept", "kel", modelTable.getValueAt(1, 1));
  }

  @Test
  public void leavingDataTabNeedsSubjectsAndCompleteData() throws Exception {
    MainFrame frame = withModel(0, 1);
    SubjectPanel data = frame.dataPanel;
    // With no subjects, the tab-level message comes before any data check.
    assertEquals("Please complete \" Subject's Data/Weighting \" tab first!!", data.validateInputs());
    Ui.edt(() -> {
      addSubject(data, "S1");
      fill(data.lineTabs[0].table, "1", "10", "2", "9", "3", "8", "4", "7", "5", "");
    });
    // Row 4 (zero-based) is reported as Y5, so data rows are numbered from one.
    assertEquals("In Subject S1, Cp's Data Y5 can't be blank!!\n", data.validateInputs());
    Ui.edt(() -> data.lineTabs[0].table.setValueAt("6", 4, 1));
    assertEquals("", data.validateInputs());
  }

  @Test
  public void validateInputsChecksWeightingParametersAndBlankX() throws Exception {
    MainFrame frame = withModel(0, 1);
    SubjectPanel data = frame.dataPanel;
    ModelHeader header = new ModelHeader(5);
    // Parameters a, b and c are set and d is blank. A header built with 5 needs all four, so this
    // header gives the four-value message.
    header.setParameters("1", "2", "3", "");
    Ui.edt(() -> {
      addSubject(data, "S1");
      fill(data.lineTabs[0].table, "", "10", "2", "9", "3", "8", "4", "7", "5", "6");
      data.lineTabs[0].setRecord(header);
    });
    // The weighting message comes before the blank-X message, and each line ends in a newline.
    assertEquals("In Subject S1, Cp's weighting scheme must be set values for a, b, c and d!!\n"
        + "In Subject S1, Cp's Data X1 can't be blank!!\n", data.validateInputs());
    Ui.edt(() -> data.lineTabs[0].setRecord(new ModelHeader(4)));
    assertTrue(data.validateInputs().contains("weighting scheme must be set values for a, b and c!!"));
    // A header built with 3 needs only a and b, so setting those two clears the weighting message.
    ModelHeader ab = new ModelHeader(3);
    ab.setParameters("1", "2", "", "");
    Ui.edt(() -> data.lineTabs[0].setRecord(ab));
    assertFalse(data.validateInputs().contains("weighting scheme"));
  }

  @Test
  public void validateInputsNeedsErrorFactorInSimulationAndOneRowInBayesian() throws Exception {
    MainFrame simulation = withModel(1, 3);
    SubjectPanel data = simulation.dataPanel;
    Ui.edt(() -> {
      addSubject(data, "S1");
      fill(data.lineTabs[0].table, "1", "0", "2", "0", "3", "0", "4", "0", "5", "0");
      data.lineTabs[0].setError(2, "");
    });
    assertEquals("In Subject S1, Cp's \"Error Factor\" must be given !!\n", data.validateInputs());

    MainFrame bayesian = withModel(2, 1);
    SubjectPanel bayesData = bayesian.dataPanel;
    Ui.edt(() -> {
      addSubject(bayesData, "B1");
      // After the add button, the second data row is left blank. Only the first row is checked in
      // Bayesian estimation, so the result is an empty string.
      bayesData.lineTabs[0].addButton.doClick();
      fill(bayesData.lineTabs[0].table, "1", "10", "", "");
    });
    assertEquals("only the first data row counts in Bayesian estimation", "", bayesData.validateInputs());
  }
}
