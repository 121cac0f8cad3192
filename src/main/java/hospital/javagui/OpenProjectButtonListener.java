/*
 * Forwards each action event unchanged to the main frame's onOpenProject handler, which does the
 * actual opening work.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenProjectButtonListener implements ActionListener {
  MainFrame owner;

  OpenProjectButtonListener(final MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
    this.owner.onOpenProject(e);
  }
}
