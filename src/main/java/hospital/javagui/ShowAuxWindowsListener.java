/*
 * On any action event, calls the main frame's showAuxWindows. The event itself is not passed on.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowAuxWindowsListener implements ActionListener {
  MainFrame owner;

  ShowAuxWindowsListener(final MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
    this.owner.showAuxWindows();
  }
}
