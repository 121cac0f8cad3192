/*
 * Forwards each action event unchanged to the main frame's onSaveProject handler, where the actual
 * saving work happens.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveProjectListener implements ActionListener {
  MainFrame owner;

  SaveProjectListener(final MainFrame owner) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
    this.owner.onSaveProject(e);
  }
}
