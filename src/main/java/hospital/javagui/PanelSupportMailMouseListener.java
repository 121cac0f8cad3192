/*
 * Calls the static AboutPanel.openSupportMail when the component it listens on is clicked; other
 * mouse events do nothing.
 */
package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PanelSupportMailMouseListener extends MouseAdapter {
  private AboutPanel aboutPanel;

  PanelSupportMailMouseListener(AboutPanel aboutPanel) {
    this.aboutPanel = aboutPanel;
  }

  public final void mouseClicked(MouseEvent event) {
    AboutPanel.openSupportMail();
  }
}
