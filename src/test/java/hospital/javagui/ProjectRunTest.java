package hospital.javagui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hospital.javagui.domain.BoomerFileReader;
import hospital.javagui.domain.BoomerSettings;
import hospital.javagui.domain.FileCodec;
import hospital.javagui.domain.Settings;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ProjectRunTest {
  static void save(MainFrame frame, String path) {
    frame.project = new BoomerFileReader(path);
    BoomerSettings settings = new BoomerSettings(path);
    frame.modelPanel.saveSettings(settings);
    frame.dataPanel.saveTo(settings);
    frame.resultPanel.exportResults(settings);
    settings.save();
  }

  static void open(MainFrame frame, String path) {
    frame.project = new BoomerFileReader(path);
    frame.modelPanel.restoreSettings(frame.project);
    frame.dataPanel.loadSubjects(frame.project);
    frame.resultPanel.loadProject(frame.project);
    frame.project.encode();
  }

  @Test
  public void runViewSaveAndReopenProject() throws Exception {
    MainFrame frame = Ui.frame();
    String path = new File("P1.prj").getAbsolutePath();
    Ui.edt(() -> {
      frame.modelPanel.normalFittingButton.doClick();
      frame.modelPanel.builtInModelBox.setSelectedIndex(1);
      frame.modelPanel.addModelButton.doClick();
      frame.dataPanel.resetLines();
      frame.dataPanel.subjectName = "S1";
      frame.dataPanel.addSubject();
      for (int row = 0; row < 5; row++) {
        frame.dataPanel.lineTabs[0].table.setValueAt(String.valueOf(row + 1), row, 0);
        frame.dataPanel.lineTabs[0].table.setValueAt(String.valueOf(10 - row), row, 1);
      }
      frame.dataPanel.flagCheckBoxes[0].setSelected(true);
      frame.resultPanel.reset();
      frame.resultPanel.subjectCombo.setSelectedIndex(0);
      Ui.answers.add("RUN1");
      frame.resultPanel.nameOutputFile();
      frame.resultPanel.runModels();
      frame.resultPanel.viewButtons[0].doClick();
    });
    String output = frame.resultPanel.outputArea.getText();
    assertTrue(output, output.startsWith("BOOMER stand-in"));
    assertTrue(output, output.contains("Title: RUN1"));
    assertTrue(output, output.contains("Data points (first data line): 5"));
    Ui.edt(() -> save(frame, path));
    assertTrue(new File(path).exists());
    assertTrue(new File("P1_outputfile/RUN1.OUT").exists());

    MainFrame reopened = Ui.frame();
    Ui.edt(() -> {
      open(reopened, path);
      reopened.dataPanel.resetLines();
      reopened.dataPanel.subjectBox.setSelectedIndex(1);
    });
    assertTrue(reopened.modelPanel.normalFittingButton.isSelected());
    assertEquals("One-compartment IV bolus", reopened.modelPanel.modelButtons[0].getText());
    assertEquals("S1", reopened.dataPanel.subjectBox.getItemAt(1));
    assertEquals("8", reopened.dataPanel.lineTabs[0].table.getValueAt(2, 1));
    assertTrue(reopened.dataPanel.flagCheckBoxes[0].isSelected());
    assertEquals("RUN1", reopened.resultPanel.outputNames.get("0_0"));
    assertTrue(reopened.resultPanel.outputResults.get("0_0").toString().contains("Title: RUN1"));
    Ui.edt(() -> save(reopened, path));
    assertTrue(new File(path).length() > 0);
  }

  @Test
  public void projectFileIsEncodedAndKeepsEveryDependenceMapping() throws Exception {
    MainFrame frame = Ui.frame();
    File file = new File("P2.prj");
    Ui.answers.add("MapModel");
    Ui.answers.add("1");
    Ui.answers.add("2");
    Ui.edt(() -> {
      ModelPanel panel = ModelPanelTest.createUserModel(frame, 0, "MapModel");
      ModelPanelTest.setRow(panel.model, 0, "2", "ka", "1", "1", "1", "2", "");
      ModelPanelTest.setRow(panel.model, 1, "2", "k12", "0.5", "2", "2", "1", "");
      ModelPanelTest.setRow(panel.model, 2, "2", "k21", "0.3", "2", "1", "2", "");
      panel.addModelButton.doClick();
      save(frame, file.getAbsolutePath());
    });
    String raw = new String(Files.readAllBytes(file.toPath()));
    assertFalse(raw.contains("[Boomer Function]"));
    assertTrue(new String(FileCodec.decode(raw)).startsWith("[Boomer Function]"));

    MainFrame reopened = Ui.frame();
    Ui.edt(() -> open(reopened, file.getAbsolutePath()));
    assertEquals("MapModel", reopened.modelPanel.modelButtons[0].getText());
    assertEquals(0, reopened.modelPanel.models[0].getMappedValue(1));
    assertEquals(1, reopened.modelPanel.models[0].getMappedValue(2));
  }

  @Test
  public void runWithoutBoomerPathAsksForOne() throws Exception {
    MainFrame frame = Ui.frame();
    new Settings().setDirPath("");
    File stub = new File(System.getProperty("boomer.stub"));
    Ui.answers.add(null);
    Ui.answers.add(stub);
    Ui.edt(() -> frame.resultPanel.runButton.doClick());
    assertEquals("Please configure BOOMER path first before running JGuiB!!", Ui.lastMessage());
    assertEquals(stub.getAbsolutePath(), Settings.getDirPath());
  }
}
