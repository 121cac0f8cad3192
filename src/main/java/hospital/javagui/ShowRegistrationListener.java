/*
 * On any action event, calls the about frame's showRegistration, which opens a new registration
 * dialog each time.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowRegistrationListener implements ActionListener {
  AboutFrame owner;

  ShowRegistrationListener(final AboutFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
    this.owner.showRegistration();
  }
}
