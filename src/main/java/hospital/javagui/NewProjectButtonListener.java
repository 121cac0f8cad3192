/*
 * Forwards each action event unchanged to the main frame's onNewProject handler, where the actual
 * work happens.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewProjectButtonListener implements ActionListener {
  MainFrame owner;

  NewProjectButtonListener(final MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
    this.owner.onNewProject(e);
  }
}
