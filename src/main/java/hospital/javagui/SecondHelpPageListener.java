/*
 * Routes every action event to the static MainFrame.openHelpPage2 call, whatever the event's
 * source or command.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondHelpPageListener implements ActionListener {
  MainFrame mainFrame;

  SecondHelpPageListener(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent event) {
    MainFrame.openHelpPage2();
  }
}
