/*
 * Calls the static AboutFrame.openSupportMail whenever the component it is attached to is clicked;
 * other mouse events do nothing.
 */
package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameSupportMailMouseListener extends MouseAdapter {
  private AboutFrame aboutFrame;

  FrameSupportMailMouseListener(AboutFrame aboutFrame) {
    this.aboutFrame = aboutFrame;
  }

  public final void mouseClicked(MouseEvent event) {
    AboutFrame.openSupportMail();
  }
}
