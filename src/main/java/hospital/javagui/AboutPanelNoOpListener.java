/*
 * Ignores every action event. actionPerformed is empty, so a button wired to it does nothing when
 * pressed.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutPanelNoOpListener implements ActionListener {
  AboutPanel owner;

  AboutPanelNoOpListener(final AboutPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
  }
}
