/*
 * Calls the static AboutPanel.openJguibSite when the component it listens on is clicked; other
 * mouse events do nothing.
 */
package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class JguibSiteMouseListener extends MouseAdapter {
  private AboutPanel aboutPanel;

  JguibSiteMouseListener(AboutPanel aboutPanel) {
    this.aboutPanel = aboutPanel;
  }

  public final void mouseClicked(MouseEvent event) {
    AboutPanel.openJguibSite();
  }
}
