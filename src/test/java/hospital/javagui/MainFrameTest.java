/*
 * Drives a MainFrame through its menus, buttons and window events, then checks the resulting
 * messages, Settings values and component state. Start-up with an empty directory path must prompt
 * for that path before the menus, toolbar and four tabs exist. Later tests check that an
 * unregistered user is stopped by the registration message on project items, tab changes, new
 * projects and exit-time saves. Links from the About window and the Help menu are checked by
 * polling opened-links.txt for the two expected lines.
 */
package hospital.javagui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import hospital.javagui.domain.Settings;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JMenuItem;

import org.junit.Test;

/** Jobs 1 to 8: start, BOOMER path, registration, licence gate, links, About window, exit. */
public class MainFrameTest {
  @Test
  public void startAsksForBoomerPathThenBuildsMenusToolbarAndFourTabs() throws Exception {
    // With the stored directory path cleared, the constructor must ask for it. The first value
    // added is null and the second is the stub file. The test expects the warning and then the
    // stub's absolute path in Settings, so a null first answer must lead to a further prompt
    // rather than a stored path.
    new Settings().setDirPath("");
    File stub = new File(System.getProperty("boomer.stub"));
    Ui.answers.clear();
    Ui.answers.add(null);
    Ui.answers.add(stub);
    MainFrame[] started = new MainFrame[1];
    // The frame is handed out through a one-element array because a lambda can assign to an array
    // slot but not to a captured local variable.
    Ui.edt(() -> started[0] = new MainFrame());
    MainFrame frame = started[0];
    assertTrue(Ui.lastMessage().startsWith("Please configure BOOMER path first before running JGuiB."));
    assertEquals(stub.getAbsolutePath(), Settings.getDirPath());
    // Start-up must leave four tabs with introPanel selected, and File, Configuration and Help as
    // the first three menus.
    assertEquals(4, frame.tabbedPane.getTabCount());
    assertSame(frame.introPanel, frame.tabbedPane.getSelectedComponent());
    assertEquals("File", frame.menuBar.getMenu(0).getText());
    assertEquals("Configuration", frame.menuBar.getMenu(1).getText());
    assertEquals("Help", frame.menuBar.getMenu(2).getText());
    // The New Project toolbar button is expected to be a direct child of contentPane.
    assertSame(frame.contentPane, frame.newProjectButton.getParent());
  }

  @Test
  public void boomerPathChosenFromMenuIsStored() throws Exception {
    MainFrame frame = Ui.frame();
    // The path is first set to an absolute BuildInModels folder, so the assertion passes only if
    // the menu click replaces it with the stub's path.
    new Settings().setDirPath(new File("BuildInModels").getAbsolutePath());
    File stub = new File(System.getProperty("boomer.stub"));
    Ui.answers.add(stub);
    Ui.edt(() -> frame.boomerPathItem.doClick());
    assertEquals(stub.getAbsolutePath(), Settings.getDirPath());
  }

  @Test
  public void wrongRegistrationCodeIsRefusedAndCancelCloses() throws Exception {
    MainFrame frame = Ui.frame();
    // The consumer receives a JDialog. It types a code that must fail, presses Register and then
    // Cancel, so one run checks both the refusal message and that Cancel hides the dialog.
    Consumer<JDialog> registerThenCancel = dialog -> {
      frame.registrationDialog.codeField.setText("not-a-code");
      frame.registrationDialog.registerButton.doClick();
      frame.registrationDialog.cancelButton.doClick();
    };
    Ui.answers.add(registerThenCancel);
    Ui.edt(() -> frame.registrationItem.doClick());
    assertEquals("Error with  user's name or registration code!!", Ui.lastMessage());
    assertFalse(frame.registrationDialog.isVisible());
    // The refusal must also leave the last-file setting empty.
    assertEquals("", Settings.getLastFile());
  }

  @Test
  public void unregisteredUserGetsRegistrationMessageAndStaysOnIntro() throws Exception {
    MainFrame frame = Ui.frame();
    // Messages are cleared before each click, so lastMessage can only come from that item. The
    // item's text is the assertion label, which shows which item failed.
    for (JMenuItem item : new JMenuItem[] {frame.openProjectItem, frame.saveProjectItem, frame.saveProjectAsItem, frame.userGuideItem}) {
      Ui.messages.clear();
      Ui.edt(() -> item.doClick());
      assertEquals(item.getText(), frame.registrationMessage, Ui.lastMessage());
    }
    // For an unregistered user, asking for tab index 2 must leave the selection on index 0.
    Ui.edt(() -> frame.tabbedPane.setSelectedIndex(2));
    assertEquals(0, frame.tabbedPane.getSelectedIndex());
    // Ticking the batch generator must show the trial message and leave the box unticked.
    Ui.edt(() -> frame.resultPanel.generateBatchBox.doClick());
    assertEquals("Batch file generator is disabled in trial version.", Ui.lastMessage());
    assertFalse(frame.resultPanel.generateBatchBox.isSelected());
  }

  @Test
  public void newProjectIsGatedAndKeepsThePanels() throws Exception {
    MainFrame frame = Ui.frame();
    ModelPanel modelPanel = frame.modelPanel;
    // The refused new project must keep the same ModelPanel instance and stay on tab 0.
    Ui.edt(() -> frame.newProjectButton.doClick());
    assertEquals(frame.registrationMessage, Ui.lastMessage());
    assertSame(modelPanel, frame.modelPanel);
    assertEquals(0, frame.tabbedPane.getSelectedIndex());
  }

  @Test
  public void linksAreHandedToTheDesktopOpener() throws Exception {
    MainFrame frame = Ui.frame();
    File opened = new File("opened-links.txt");
    // The file is deleted first, so entries from an earlier run cannot satisfy the check.
    opened.delete();
    Ui.edt(() -> {
      // The arguments are source, id, time, modifiers, x=1, y=1, click count 1 and no popup
      // trigger, which gives the label's listeners a single click.
      frame.auxWindow.supportLabel.dispatchEvent(new MouseEvent(frame.auxWindow.supportLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
      frame.boomerWebsiteItem.doClick();
    });
    // Polls every 100 ms, at most 100 times (about 10 seconds), until the file holds two lines,
    // because the entries can arrive after the clicks return.
    for (int i = 0; i < 100 && (!opened.exists() || Files.readAllLines(opened.toPath()).size() < 2); i++) {
      Thread.sleep(100);
    }
    // Both the support label's mailto entry and the manual link must be among the recorded lines.
    assertTrue(Files.readAllLines(opened.toPath()).contains("mailto:support@software.example"));
    assertTrue(Files.readAllLines(opened.toPath()).contains("http://www.boomer.org/#bmanual"));
  }

  @Test
  public void aboutWindowShowsTrialVersionAndOkHidesIt() throws Exception {
    MainFrame frame = Ui.frame();
    Ui.edt(() -> frame.auxWindowsItem.doClick());
    assertTrue(frame.auxWindow.isVisible());
    // While unregistered, the About window shows the trial status and a visible Register button,
    // and OK hides the window.
    assertEquals("Trial  Version", frame.auxWindow.statusLabel.getText());
    assertTrue(frame.auxWindow.registerButton.isVisible());
    Ui.edt(() -> frame.auxWindow.okButton.doClick());
    assertFalse(frame.auxWindow.isVisible());
  }

  @Test
  public void exitAsksToSaveAndCancelOrAnUnsavedProjectKeepsRunning() throws Exception {
    MainFrame frame = Ui.frame();
    // Answer 2 is the cancel case in the test's name: the save prompt must appear and the frame
    // must stay displayable.
    Ui.answers.add(2);
    Ui.edt(() -> frame.exitButton.doClick());
    assertEquals("Save current project?", Ui.lastMessage());
    assertTrue(frame.isDisplayable());

    // Yes, then a save that does not happen (here the registration check refuses it).
    Ui.answers.add(0);
    // The null after 0 answers the next prompt that the save raises. The save is then refused by
    // the registration check, which must be the last message.
    Ui.answers.add(null);
    Ui.edt(() -> frame.exitButton.doClick());
    assertEquals(frame.registrationMessage, Ui.lastMessage());
    Ui.messages.clear();
    Ui.answers.add(0);
    Ui.answers.add(null);
    // A WINDOW_CLOSING event must take the same route as the Exit button: it asks, tries to save,
    // is refused and stays displayable.
    Ui.edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    assertEquals(frame.registrationMessage, Ui.lastMessage());
    assertTrue(frame.isDisplayable());
  }
}
