package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the Boomer site from the about panel on click.
 */
final class BoomerSitePanelListener extends MouseAdapter {
  private AboutPanel aboutPanel;

  BoomerSitePanelListener(AboutPanel aboutPanel) {
    this.aboutPanel = aboutPanel;
  }

  public final void mouseClicked(MouseEvent event) {
    AboutPanel.openBoomerSite();
  }
}
