/*
 * Calls saveProjectAs on the MainFrame given at construction for every action event, without
 * passing the event along.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveProjectAsListener implements ActionListener {
  MainFrame mainFrame;

  SaveProjectAsListener(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent event) {
    this.mainFrame.saveProjectAs();
  }
}
