/*
 * Passes each action event to newProject on the MainFrame supplied at construction, so the frame
 * receives the original event.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewProjectListener implements ActionListener {
  MainFrame mainFrame;

  NewProjectListener(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent event) {
    this.mainFrame.newProject(event);
  }
}
