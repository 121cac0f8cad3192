/*
 * Sends each click of the dialog's Register button to the dialog's register method, ignoring the
 * event itself.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the dialog's Register button.
 */
final class RegisterButtonListener implements ActionListener {
  RegistrationDialog dialog;

  RegisterButtonListener(RegistrationDialog dialog) {
    this.dialog = dialog;
  }

  public final void actionPerformed(ActionEvent e) {
    dialog.register();
  }
}
