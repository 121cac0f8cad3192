/*
 * Routes every action event to the static MainFrame.openHelpVideo call, whatever the event's
 * source or command.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpVideoListener implements ActionListener {
  MainFrame mainFrame;

  HelpVideoListener(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent event) {
    MainFrame.openHelpVideo();
  }
}
