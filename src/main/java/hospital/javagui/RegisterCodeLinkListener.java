package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the registration page from the about panel's registration image on click.
 */
final class RegisterCodeLinkListener extends MouseAdapter {
  private AboutPanel aboutPanel;

  RegisterCodeLinkListener(AboutPanel aboutPanel) {
    this.aboutPanel = aboutPanel;
  }

  public final void mouseClicked(MouseEvent event) {
    AboutPanel.openRegisterPage();
  }
}
