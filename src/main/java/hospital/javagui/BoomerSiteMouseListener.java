/*
 * Responds to a click by calling the static AboutFrame.openBoomerSite; other mouse events fall
 * through to MouseAdapter's empty handlers.
 */
package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BoomerSiteMouseListener extends MouseAdapter {
  private AboutFrame aboutFrame;

  BoomerSiteMouseListener(AboutFrame aboutFrame) {
    this.aboutFrame = aboutFrame;
  }

  public final void mouseClicked(MouseEvent event) {
    AboutFrame.openBoomerSite();
  }
}
