package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the JGuiB site from the about frame on click.
 */
final class JguibSiteFrameListener extends MouseAdapter {
  private AboutFrame aboutFrame;

  JguibSiteFrameListener(AboutFrame aboutFrame) {
    this.aboutFrame = aboutFrame;
  }

  public final void mouseClicked(MouseEvent event) {
    AboutFrame.openJguibSite();
  }
}
