/*
 * Forwards each action event unchanged to the main frame's onBoomerManual handler, where the
 * actual work happens.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BoomerManualListener implements ActionListener {
  MainFrame owner;

  BoomerManualListener(final MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
    this.owner.onBoomerManual(e);
  }
}
