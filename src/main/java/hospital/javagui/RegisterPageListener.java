/*
 * On a mouse click, calls the static AboutFrame.openRegisterPage, which needs no frame instance to
 * open the page.
 */
package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RegisterPageListener extends MouseAdapter {
  private AboutFrame owner;

  RegisterPageListener(final AboutFrame owner) {
    this.owner = owner;
  }

  public final void mouseClicked(final MouseEvent e) {
    AboutFrame.openRegisterPage();
  }
}
