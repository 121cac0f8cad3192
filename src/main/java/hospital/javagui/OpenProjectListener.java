/*
 * Passes each action event to openProject on the MainFrame supplied at construction, handing the
 * frame the original event.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenProjectListener implements ActionListener {
  MainFrame mainFrame;

  OpenProjectListener(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent event) {
    this.mainFrame.openProject(event);
  }
}
