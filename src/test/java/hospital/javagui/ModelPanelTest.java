/*
 * Drives ModelPanel on a MainFrame as a user would: choosing a fitting method and a built-in or
 * user-defined model, editing the table, filling the four model slots and saving user models under
 * UserDefModels. It then checks table shape, editability, prompts, files and the text that
 * validateModels returns. The static helpers build starting states that several tests reuse.
 * validateModels is called directly: an empty string means no errors, and each message in the
 * expected text ends with a line break. Model files written here stay in UserDefModels, and a name
 * already listed is refused, so the names used in tests must differ.
 */
package hospital.javagui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import hospital.javagui.domain.DosingTableModel;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Jobs 9 to 13 on the Model tab, and the rules of validateModels. */
public class ModelPanelTest {
  /** Chooses a method (0 normal, 1 simulation, 2 Bayesian) and built-in model, as a user does. */
  static ModelPanel choose(MainFrame frame, int method, int builtIn) {
    // The method button is clicked before the model index is set, because the list depends on the
    // method: simulation lists four built-ins and Bayesian lists three.
    ModelPanel panel = frame.modelPanel;
    (method == 0 ? panel.normalFittingButton : method == 1 ? panel.simulationButton : panel.bayesianButton).doClick();
    panel.builtInModelBox.setSelectedIndex(builtIn);
    return panel;
  }

  /** Creates a user's model through "Create New Model" and returns the panel showing it. */
  static ModelPanel createUserModel(MainFrame frame, int method, String name) {
    // Starts from built-in index 0 and switches to user-defined. The name must be added before
    // newModelButton is clicked, because that click is what asks for it.
    ModelPanel panel = choose(frame, method, 0);
    panel.userDefinedButton.doClick();
    Ui.answers.add(name);
    panel.newModelButton.doClick();
    return panel;
  }

  /** A user model whose rows 2 and 3 are SD parameters, given rows 1 and 2 as their dependence. */
  static ModelPanel createDependenceModel(MainFrame frame, String name) {
    ModelPanel panel = createUserModel(frame, 0, name);
    // The answers "1" and "2" go with the two dependence prompts that property 2 raises on rows 2
    // and 3, in that order. The reload test expects them back as mapped values 0 and 1.
    Ui.answers.add("1");
    Ui.answers.add("2");
    setRow(panel.model, 0, "2", "ka", "1", "1", "1", "2", "");
    setRow(panel.model, 1, "2", "k12", "0.5", "2", "2", "1", "");
    setRow(panel.model, 2, "2", "k21", "0.3", "2", "1", "2", "");
    return panel;
  }

  /**
   * Calls the table model directly from column 0 onward. For normal fitting the columns are
   * parameter type, name, initial value, property, To, From and line name, as validateModels'
   * messages show.
   */
  static void setRow(DosingTableModel model, int row, String... cells) {
    for (int column = 0; column < cells.length; column++) {
      model.setValueAt(cells[column], row, column);
    }
  }

  @Test
  public void methodLoadsItsListAndModelFillsLockedTable() throws Exception {
    MainFrame frame = Ui.frame();
    ModelPanel panel = frame.modelPanel;
    // Simulation with built-in 1 gives four list entries and three rows, with Error Type and Error
    // Factor in columns 4 and 5.
    Ui.edt(() -> choose(frame, 1, 1));
    assertEquals(4, panel.builtInModelBox.getItemCount());
    assertEquals(3, panel.table.getRowCount());
    assertEquals("Error Type", panel.table.getColumnName(4));
    assertEquals("Error Factor", panel.table.getColumnName(5));
    // Column 0 of a built-in row is locked while the initial value is editable. The error-type
    // cell opens only on row 1, which is adjustable, and not on the fixed row 0.
    assertFalse(panel.model.isCellEditable(1, 0));
    assertTrue(panel.model.isCellEditable(1, 2));
    assertTrue("adjustable row takes an error type", panel.model.isCellEditable(1, 4));
    assertFalse("fixed row takes none", panel.model.isCellEditable(0, 4));

    // Bayesian with built-in 2 renames columns 4 and 5 to Mean and SD, and shows ka on row 1.
    Ui.edt(() -> choose(frame, 2, 2));
    assertEquals(3, panel.builtInModelBox.getItemCount());
    assertEquals("Mean", panel.table.getColumnName(4));
    assertEquals("SD", panel.table.getColumnName(5));
    assertEquals("ka", panel.table.getValueAt(1, 1));

    // A click on imagePanel must open previewFrame, titled with the model's full name.
    Ui.edt(() -> panel.imagePanel.dispatchEvent(new MouseEvent(panel.imagePanel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
    assertTrue(panel.previewFrame.isVisible());
    assertEquals("One-compartment oral absorption", panel.previewFrame.getTitle());

    TableHeaderHelpListener help = null;
    // Scans the header's mouse listeners for the TableHeaderHelpListener. If more than one is
    // present, the last one found is used.
    for (MouseListener listener : panel.table.getTableHeader().getMouseListeners()) {
      if (listener instanceof TableHeaderHelpListener) {
        help = (TableHeaderHelpListener) listener;
      }
    }
    TableHeaderHelpListener headerHelp = help;
    // A click at x=5 falls in column 0's header and must open the parameter type dialog.
    Ui.edt(() -> headerHelp.mouseClicked(new MouseEvent(panel.table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
    assertTrue(headerHelp.parameterTypeDialog.isVisible());
    assertTrue(headerHelp.parameterTypeDialog.textArea.getText().startsWith("BOOMER Parameter Type"));

    // A click 5 pixels inside column 1's header must open the rule dialog instead.
    int nameX = panel.table.getTableHeader().getHeaderRect(1).x + 5;
    Ui.edt(() -> headerHelp.mouseClicked(new MouseEvent(panel.table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, nameX, 5, 1, false)));
    String[] rules = headerHelp.ruleDialog.textArea.getText().split("\n");
    assertTrue(rules[rules.length - 1].startsWith("     and so on"));
    // The width is expected to be 6 pixels per character of the last line plus 10, so a
    // 40-character last line gives 250.
    assertEquals("the window is as wide as the last, longest line", rules[rules.length - 1].length() * 6 + 10, headerHelp.ruleDialog.getWidth());
  }

  @Test
  public void editingAsksDependenceAndUserModelsFillCandidatesAndRows() throws Exception {
    MainFrame frame = Ui.frame();
    ModelPanel panel = frame.modelPanel;
    // The "1" is added before the edit so that setting row 3's property to 2 can take it. The test
    // expects mapped value 0 for table row 2, with the 0.2 initial value kept.
    Ui.answers.add("1");
    Ui.edt(() -> {
      choose(frame, 0, 2);
      panel.table.setValueAt("0.2", 2, 2);
      panel.table.setValueAt("2", 2, 3);
    });
    assertEquals("Please give the Dependence-Parameter number", Ui.lastMessage());
    assertEquals(0, panel.model.getMappedValue(2));
    assertEquals("0.2", panel.model.getValueAt(2, 2));

    Ui.edt(() -> {
      createUserModel(frame, 0, "EditModel");
      // In a new user model, typing type 4 on row 1 must fill Vm there and add a type-5 Km row
      // below it.
      panel.table.setValueAt("4", 0, 0);
    });
    assertEquals("Vm", panel.table.getValueAt(0, 1));
    assertEquals("5", panel.table.getValueAt(1, 0));
    assertEquals("Km", panel.table.getValueAt(1, 1));

    Ui.edt(() -> {
      // With row 3 selected, Enter is sent to every key listener whose class name starts with
      // ModelPanel's, which includes its nested classes. This must add a fourth row.
      panel.table.changeSelection(2, 0, false, false);
      for (KeyListener listener : panel.table.getKeyListeners()) {
        if (listener.getClass().getName().startsWith("hospital.javagui.ModelPanel")) {
          listener.keyPressed(new KeyEvent(panel.table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        }
      }
    });
    assertEquals(4, panel.table.getRowCount());
    Ui.edt(() -> {
      // Two removals from four rows must leave three: the panel keeps at least three rows, so the
      // second click removes nothing.
      panel.removeLineButton.doClick();
      panel.removeLineButton.doClick();
    });
    assertEquals("removing keeps the minimum of three rows", 3, panel.table.getRowCount());
  }

  @Test
  public void userModelKeepsEveryDependenceMappingWhenReloaded() throws Exception {
    MainFrame frame = Ui.frame();
    Ui.edt(() -> {
      ModelPanel panel = createDependenceModel(frame, "DepModel");
      panel.saveModelButton.doClick();
      // Clearing the selection first makes choosing DepModel again count as a change, so the model
      // is reloaded from its saved file.
      panel.userModelBox.setSelectedIndex(-1);
      panel.userModelBox.setSelectedItem("DepModel");
    });
    // The reloaded rows 1 and 2 must keep mapped values 0 and 1, each one less than the answers
    // "1" and "2".
    assertEquals(0, frame.modelPanel.model.getMappedValue(1));
    assertEquals(1, frame.modelPanel.model.getMappedValue(2));
  }

  @Test
  public void modelSlotsHoldFourAndRemovingClearsSubjectFlags() throws Exception {
    MainFrame frame = Ui.frame();
    ModelPanel panel = frame.modelPanel;
    Ui.edt(() -> {
      // Five adds of built-ins 1, 2, 3, 1, 2: the first four fill slots 0 to 3 and the fifth is
      // refused. Slot 2 holds the third add, built-in 3, and the method buttons are disabled once
      // models are held.
      for (int index : new int[] {1, 2, 3, 1, 2}) {
        choose(frame, 0, index);
        panel.addModelButton.doClick();
      }
    });
    assertEquals("You already have four models!!", Ui.lastMessage());
    assertEquals("Two-compartment IV bolus", panel.modelButtons[2].getText());
    assertFalse(panel.normalFittingButton.isEnabled());

    SubjectPanel data = frame.dataPanel;
    Ui.edt(() -> {
      // The subject's flag for slot 1 is set here so the test can see that removing slot 1 clears
      // it.
      data.resetLines();
      data.subjectName = "S";
      data.addSubject();
      data.flagCheckBoxes[1].setSelected(true);
      // Slot 1 is shown twice before row 3's property becomes 2, and exactly one dependence prompt
      // may appear however often the slot was shown.
      panel.modelButtons[1].doClick();
      panel.modelButtons[1].doClick();
      Ui.messages.clear();
      panel.table.setValueAt("2", 2, 3);
    });
    // The table must show slot 1's own model object.
    assertSame(panel.models[1], panel.table.getModel());
    assertEquals("one dependence prompt however often the slot is shown", 1, Ui.messages.size());
    assertTrue(((boolean[]) data.flagsPerSubject.get(0))[1]);
    // Removing slot 1 must null it, disable its button and clear that slot's flag for the subject.
    Ui.edt(() -> panel.removeModelButton.doClick());
    assertNull(panel.models[1]);
    assertFalse(panel.modelButtons[1].isEnabled());
    assertFalse(((boolean[]) data.flagsPerSubject.get(0))[1]);
  }

  @Test
  public void userModelsAreWrittenListedAndDuplicatesRefused() throws Exception {
    MainFrame frame = Ui.frame();
    ModelPanel panel = frame.modelPanel;
    // Save as on the oral built-in (index 2) must write SavedOral.txt, add the name to
    // ModelList.txt, select it and show its four rows.
    Ui.answers.add("SavedOral");
    Ui.edt(() -> {
      choose(frame, 0, 2);
      panel.saveAsButton.doClick();
    });
    assertTrue(new File("UserDefModels/SavedOral.txt").exists());
    assertTrue(Files.readAllLines(new File("UserDefModels/ModelList.txt").toPath()).contains("SavedOral"));
    assertEquals("SavedOral", panel.userModelBox.getSelectedItem());
    assertEquals(4, panel.table.getRowCount());

    // Reusing SavedOral must give the duplicate message. Save as on built-in index 1 must instead
    // give the invalid-model message.
    Ui.answers.add("SavedOral");
    Ui.edt(() -> {
      panel.builtInButton.doClick();
      panel.builtInModelBox.setSelectedIndex(3);
      panel.saveAs();
    });
    assertEquals("This model has already been existed!! Please try the other model name.", Ui.lastMessage());
    Ui.edt(() -> {
      panel.builtInModelBox.setSelectedIndex(1);
      panel.saveAs();
    });
    assertEquals("Please select a valid built-in model first before using \"Save as\"!!", Ui.lastMessage());

    // A directory named Blocked.txt makes that model file unwritable. Creating Blocked must report
    // Save failed and leave both ModelList.txt and the combo box unchanged.
    new File("UserDefModels/Blocked.txt").mkdir();
    int listed = panel.userModelBox.getItemCount();
    Ui.edt(() -> createUserModel(frame, 0, "Blocked"));
    assertEquals("a model file that cannot be written", "Save failed.", Ui.lastMessage());
    assertFalse(Files.readAllLines(new File("UserDefModels/ModelList.txt").toPath()).contains("Blocked"));
    assertEquals(listed, panel.userModelBox.getItemCount());

    Ui.edt(() -> {
      createUserModel(frame, 0, "Created");
      // Save Model joins the cells of each row with semicolons, and the blank last cell is written
      // as a space: "1","Dose","50","0","1","","" becomes "1;Dose;50;0;1;; ". It also takes no
      // slot.
      setRow(panel.model, 0, "1", "Dose", "50", "0", "1", "", "");
      panel.saveModelButton.doClick();
    });
    assertEquals("Save completely.", Ui.lastMessage());
    assertNull("Save Model takes no project slot", panel.models[0]);
    assertTrue(Files.readAllLines(new File("UserDefModels/Created.txt").toPath()).contains("1;Dose;50;0;1;; "));

    Ui.edt(() -> {
      // The four slots are filled first, so the changed initial value 77 appearing in Created.txt
      // shows that saving still works when no slot is free.
      for (int slot = 0; slot < 4; slot++) {
        panel.builtInButton.doClick();
        choose(frame, 0, 1);
        panel.addModelButton.doClick();
      }
      panel.userDefinedButton.doClick();
      panel.userModelBox.setSelectedItem("Created");
      panel.model.setValueAt("77", 0, 2);
      panel.saveModelButton.doClick();
    });
    assertTrue("saved with four slots taken",
        Files.readAllLines(new File("UserDefModels/Created.txt").toPath()).contains("1;Dose;77;0;1;; "));
  }

  @Test
  public void leavingModelTabWithoutMethodOrModelIsRefused() throws Exception {
    MainFrame frame = Ui.frame();
    // With no method chosen, the tab counts as incomplete. After a model is chosen but not added,
    // the at-least-one message appears, and after it is added the result is empty.
    assertEquals("Please complete \" PK/PD Modeling \" tab first!!", frame.modelPanel.validateModels());
    Ui.edt(() -> choose(frame, 0, 1));
    assertEquals("At least one model has to be added!!", frame.modelPanel.validateModels());
    Ui.edt(() -> frame.modelPanel.addModelButton.doClick());
    assertEquals("", frame.modelPanel.validateModels());
  }

  @Test
  public void validateModelsChecksCellsTypesAndToFromRules() throws Exception {
    ModelPanel panel = SubjectPanelTest.withModel(0, 1).modelPanel;
    // Table row 1, column 2 is reported one-based as row 2, column 3, prefixed with the model's
    // name.
    Ui.edt(() -> panel.models[0].setValueAt("", 1, 2));
    assertEquals("One-compartment IV bolus's row 2, column 3 can't be blank!!\n", panel.validateModels());

    Ui.edt(() -> {
      // Type 111 on row index 1 and type x on row index 0 are both refused, and row index 2
      // gathers three errors. So every fault is reported, not only the first.
      setRow(panel.models[0], 1, "111", "kel", "0.1", "1", "0", "", "");
      setRow(panel.models[0], 2, "18", "V", "-1", "1", "x", "-2", "Cp");
      panel.models[0].setValueAt("x", 0, 0);
    });
    String errors = panel.validateModels();
    assertTrue(errors, errors.contains("row1 has wrong \"Parameter Type\"!!"));
    assertTrue(errors, errors.contains("row2 has wrong \"Parameter Type\"!!"));
    assertTrue(errors, errors.contains("row3 , initial value must be greater than 0!!"));
    assertTrue(errors, errors.contains("row3, \"To\" value must be an integer!!"));
    assertTrue(errors, errors.contains("row3, \"From\" value must be greater than or equal to 0!!"));

    Ui.edt(() -> {
      // Type 2 with To -1 and a blank From fails on row2, so To of 0 is allowed there. Type 18
      // needs To above 0, a line name and a property from 0 to 3.
      setRow(panel.models[0], 1, "2", "kel", "0.1", "1", "-1", "", "");
      setRow(panel.models[0], 2, "18", "V", "10", "5", "0", "1", "");
    });
    errors = panel.validateModels();
    assertTrue(errors, errors.contains("row2, \"From\" can't be blank!!"));
    assertTrue(errors, errors.contains("row2, \"To\" value must be greater than or equal to 0!!"));
    assertTrue(errors, errors.contains("row3, \"To\" value must be greater than 0!!"));
    assertTrue(errors, errors.contains("row3, please enter \"Line Name\"."));
    assertTrue(errors, errors.contains("row3, Parmeter Property should only be 0, 1, 2 or 3!!"));
  }

  @Test
  public void validateModelsKeepsLineNamesAndPairsAcrossModels() throws Exception {
    MainFrame frame = Ui.frame();
    ModelPanel panel = frame.modelPanel;
    Ui.edt(() -> {
      choose(frame, 0, 1);
      panel.addModelButton.doClick();
      choose(frame, 0, 2);
      panel.addModelButton.doClick();
      // A line name that differs on one model's row 4 must name that model and row, because all
      // models must share line names and data-line numbers.
      panel.models[1].setValueAt("Ce", 3, 6);
    });
    assertTrue(panel.validateModels().contains("One-compartment oral absorption's row4, all models should have the \"SAME\" line names and dataline numbers!!"));

    Ui.edt(() -> {
      panel.models[1].setValueAt("Cp", 3, 6);
      // With the line name restored, a type-4 row with no type-5 row must leave only the pair
      // message.
      setRow(panel.models[1], 1, "4", "Vm", "1", "1", "1", "2", "");
    });
    assertEquals("One-compartment oral absorption's parameter type 4 and type 5 must be defined together!!\n", panel.validateModels());
  }

  @Test
  public void validateModelsAppliesMethodRules() throws Exception {
    ModelPanel panel = SubjectPanelTest.withModel(1, 1).modelPanel;
    Ui.edt(() -> {
      // Under simulation, error type 9 on row index 1 must be refused, while 0 on row index 2
      // passes.
      panel.models[0].setValueAt("9", 1, 4);
      panel.models[0].setValueAt("0", 2, 4);
    });
    assertEquals("One-compartment IV bolus's row2 has wrong \"Error Type\"!!\n", panel.validateModels());

    MainFrame bayes = Ui.frame();
    ModelPanel bayesPanel = bayes.modelPanel;
    Ui.edt(() -> {
      choose(bayes, 2, 2);
      // A mean of 0.3 with a blank initial value on row 4 is added to a slot, then another
      // built-in is shown. validateModels must fill the blank from the mean and report nothing.
      bayesPanel.model.setValueAt("0.3", 3, 4);
      bayesPanel.model.setValueAt("", 3, 2);
      bayesPanel.addModelButton.doClick();
      bayesPanel.builtInModelBox.setSelectedIndex(1);
    });
    assertEquals("", bayesPanel.validateModels());
    assertEquals("a blank adjustable initial value of a model not shown takes the mean", "0.3", bayesPanel.models[0].getValueAt(3, 2));
    Ui.edt(() -> {
      // Emptying slot 0's rows must give the Bayesian message asking for at least one parameter.
      while (bayesPanel.models[0].getRowCount() > 0) {
        bayesPanel.models[0].removeRow(0);
      }
    });
    assertTrue(bayesPanel.validateModels().contains("At least to give one parameter in Bayesian estimation!!"));

    MainFrame user = Ui.frame();
    Ui.edt(() -> {
      // A user model cut to two rows must be refused with its name and its row count of 2.
      ModelPanel userPanel = createUserModel(user, 0, "TwoRows");
      setRow(userPanel.model, 0, "1", "Dose", "100", "0", "1", "", "");
      setRow(userPanel.model, 1, "18", "V", "10", "1", "1", "1", "Cp");
      userPanel.model.removeRow(2);
      userPanel.addModelButton.doClick();
    });
    assertEquals("TwoRows has only 2parameters!!\n", user.modelPanel.validateModels());
  }
}
