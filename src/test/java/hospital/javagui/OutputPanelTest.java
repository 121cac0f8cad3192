/*
 * Drives the Result tab of a MainFrame by clicking its controls on the event thread, then checks
 * the fitting-option defaults, the rules for naming output files, and printing. withFlaggedModels
 * builds the shared start: models added on the Modeling tab, one subject with five data rows, and
 * a flag set for each model, so the Result tab has model buttons to enable. name selects a model
 * and queues the answers that Ui's timer gives to the dialogs nameOutputButton opens. The printing
 * test counts jobs with the lpstat command, so that command must be on the path.
 */
package hospital.javagui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import hospital.javagui.domain.BoomerFileReader;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.Test;

/** Jobs 16 and 18 on the Result tab: options, output names and printing. */
public class OutputPanelTest {
  /** Subject S1 with data, flagged for the given built-in models in normal fitting, and the Result tab shown. */
  static MainFrame withFlaggedModels(int... builtIns) throws Exception {
    MainFrame frame = Ui.frame();
    Ui.edt(() -> {
      for (int index : builtIns) {
        // Method 0 each time, with the built-in model at this index, is added as the next model
        // slot.
        ModelPanelTest.choose(frame, 0, index);
        frame.modelPanel.addModelButton.doClick();
      }
      frame.dataPanel.resetLines();
      SubjectPanelTest.addSubject(frame.dataPanel, "S1");
      // Pairs go row by row, x then y, giving the five rows (1,10), (2,9), (3,8), (4,7), (5,6).
      SubjectPanelTest.fill(frame.dataPanel.lineTabs[0].table, "1", "10", "2", "9", "3", "8", "4", "7", "5", "6");
      // One flag per added model, so withFlaggedModels(1, 2) flags slots 0 and 1 and leaves slot 2
      // unused.
      for (int slot = 0; slot < builtIns.length; slot++) {
        frame.dataPanel.flagCheckBoxes[slot].setSelected(true);
      }
      // The panel is reset after the data and flags are in place, and then subject 0 is picked, so
      // the model buttons follow S1's flags.
      frame.resultPanel.reset();
      frame.resultPanel.subjectCombo.setSelectedIndex(0);
    });
    return frame;
  }

  /**
   * Answers are queued before the click because the dialogs open inside doClick, and Ui's timer
   * polls them in order. The first answer goes to the name input pane, and any later answer goes
   * to the pane that follows it.
   */
  static void name(OutputPanel result, int model, Object... answers) {
    result.modelButtons[model].doClick();
    for (Object answer : answers) {
      Ui.answers.add(answer);
    }
    result.nameOutputButton.doClick();
  }

  @Test
  public void optionsDefaultPerMethodAndIntegration() throws Exception {
    FittingOptionsPanel options = Ui.frame().resultPanel.optionsPanel;
    // With the method at index 4 the DC field is hidden, and getSettings gives an empty string for
    // DC.
    assertEquals(4, options.methodCombo.getSelectedIndex());
    assertFalse(options.dcField.isVisible());
    assertEquals("0.00001", options.pcField.getText());
    assertEquals(2, options.integrationCombo.getSelectedIndex());
    assertEquals("0.0001", options.relativeErrorField.getText());
    assertEquals("0.0001", options.absoluteErrorField.getText());
    assertEquals("", options.getSettings().get("DC"));

    // Method 0 shows DC with "0.001". Integration 4 puts "0.001" in the absolute error field and
    // hides relative error, so RE comes back as an empty string.
    Ui.edt(() -> {
      options.methodCombo.setSelectedIndex(0);
      options.integrationCombo.setSelectedIndex(4);
    });
    assertTrue(options.dcField.isVisible());
    assertEquals("0.001", options.dcField.getText());
    assertEquals("0.001", options.absoluteErrorField.getText());
    Hashtable settings = options.getSettings();
    assertEquals("0", settings.get("FA"));
    assertEquals("0.001", settings.get("DC"));
    assertEquals("hidden relative error", "", settings.get("RE"));
    // Integration 0 swaps them back: relative error shows "0.0001" and absolute error is hidden.
    Ui.edt(() -> options.integrationCombo.setSelectedIndex(0));
    assertEquals("0.0001", options.relativeErrorField.getText());
    assertFalse(options.absoluteErrorField.isVisible());
  }

  @Test
  public void subjectEnablesItsModelsAndOutputNamesFollowTheRules() throws Exception {
    MainFrame frame = withFlaggedModels(1, 2);
    OutputPanel result = frame.resultPanel;
    assertTrue(result.modelButtons[1].isEnabled());
    assertFalse(result.modelButtons[2].isEnabled());
    // When more than one model is flagged, naming stays off until a model button has chosen which
    // model the name is for.
    assertFalse("two models: naming waits for a model button", result.nameOutputButton.isEnabled());

    // "TOOLONGNM" has nine characters, one over the limit of eight.
    Ui.edt(() -> name(result, 1, "TOOLONGNM"));
    assertEquals("Filename can't be more than 8 characters!!", Ui.lastMessage());
    Ui.edt(() -> name(result, 1, "A.B"));
    assertEquals("File can't include \".\"!!", Ui.lastMessage());
    Ui.edt(() -> name(result, 1, "OUT2"));
    assertEquals("OUT2.OUT", result.outputNameField.getText());
    // OUT2 already belongs to model 1. Answering 1 to the warning leaves model 0 without an entry
    // ("0_0"), while "0_1" keeps OUT2.
    Ui.edt(() -> name(result, 0, "OUT2", 1));
    assertTrue(Ui.lastMessage().startsWith("This filename has already been existed!!"));
    assertFalse(result.outputNames.containsKey("0_0"));
    assertEquals("OUT2", result.outputNames.get("0_1"));

    // Giving the frame a project file in the working directory, and creating OUT3.out there, makes
    // naming OUT3 ask whether to overwrite. Answering 1 again leaves model 0 unnamed.
    frame.project = new BoomerFileReader(new File("Named.prj").getAbsolutePath());
    new File("OUT3.out").createNewFile();
    Ui.edt(() -> name(result, 0, "OUT3", 1));
    assertTrue(Ui.lastMessage().startsWith("Do you want to overwrite"));
    assertFalse(result.outputNames.containsKey("0_0"));
  }

  @Test
  public void printWritesAllOrSelectedResultsForThePickedService() throws Exception {
    MainFrame frame = withFlaggedModels(1, 2);
    OutputPanel result = frame.resultPanel;
    Ui.edt(() -> {
      // Both models are named and run first, so there are results to print.
      name(result, 0, "OUT1");
      name(result, 1, "OUT2");
      result.runButton.doClick();
    });
    // The text sent to the printer is read back from this file in the working directory.
    File temp = new File("tempprint.txt");
    // The job count before printing lets the test prove that exactly one job was added.
    int jobs = printJobs();
    // Ui hands the print dialog to this Consumer on a later event, and print presses the dialog's
    // Print button.
    Ui.answers.add((Consumer<JDialog>) OutputPanelTest::print);
    Ui.edt(() -> {
      result.printAllBox.setSelected(true);
      result.printButton.doClick();
    });
    assertNotNull(result.printJob);
    assertEquals("the job reached the picked print service", jobs + 1, printJobs());
    String all = new String(Files.readAllBytes(temp.toPath()));
    assertTrue(all.contains("Title: OUT1") && all.contains("Title: OUT2"));
    // The printed text must end in a form feed.
    assertTrue(all.endsWith("\f"));

    // The second print is selective, with only model 1 ticked, so OUT1's title must be missing and
    // OUT2's present.
    Ui.answers.add((Consumer<JDialog>) OutputPanelTest::print);
    Ui.edt(() -> {
      result.printAllBox.setSelected(false);
      result.printSelectiveBox.setSelected(true);
      result.printModelBoxes[1].setSelected(true);
      result.printButton.doClick();
    });
    String selected = new String(Files.readAllBytes(temp.toPath()));
    assertFalse(selected.contains("Title: OUT1"));
    assertTrue(selected.contains("Title: OUT2"));
  }

  /** Counts the jobs the print system has taken, done or not. */
  static int printJobs() throws Exception {
    // lpstat -o with -W all lists every job, finished or not, one per line.
    Process lpstat = new ProcessBuilder("lpstat", "-W", "all", "-o").start();
    // Splitting with a limit of -1 keeps the empty piece after the final newline, so pieces minus
    // one counts the lines. For example, "a\nb\n" gives ["a","b",""], which counts 2, and empty
    // output gives [""], which counts 0.
    int lines = new String(lpstat.getInputStream().readAllBytes()).split("\n", -1).length - 1;
    // The output is read before waitFor, so a long listing cannot fill the pipe and block the
    // process.
    lpstat.waitFor();
    return lines;
  }

  /** Presses the print dialog's Print button. */
  static void print(JDialog dialog) {
    // The content pane is searched depth-first, and the first button whose text is exactly "Print"
    // is clicked.
    Ui.find(dialog.getContentPane(), AbstractButton.class, button -> "Print".equals(button.getText())).doClick();
  }
}
