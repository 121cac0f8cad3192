package hospital.javagui;

import static org.junit.Assert.assertEquals;

import hospital.javagui.domain.Settings;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class StartTest {
  @Test
  public void startBuildsMainWindowWithMenusAndFourTabs() throws Exception {
    new Settings().setDirPath(System.getProperty("boomer.stub"));
    MainFrame[] frame = new MainFrame[1];
    SwingUtilities.invokeAndWait(() -> frame[0] = new MainFrame());
    assertEquals(4, frame[0].tabbedPane.getTabCount());
    assertEquals("File", frame[0].menuBar.getMenu(0).getText());
    assertEquals("Configuration", frame[0].menuBar.getMenu(1).getText());
    assertEquals("Help", frame[0].menuBar.getMenu(2).getText());
    frame[0].dispose();
  }
}
