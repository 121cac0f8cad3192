package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for registration dialog.
 */
final class RegistrationDialogListener implements ActionListener {
    /** The associated dialog. */
    RegistrationDialog dialog;
    /**
     * Constructor for a registration dialog.
     * @param dialog associated dialog
     */
    RegistrationDialogListener(RegistrationDialog dialog) {
        this.dialog = dialog;
    }
    /* (non-Javadoc)
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public final void actionPerformed(ActionEvent e) {
        // Every action on the attached control ends in closeDialog. The event itself is never
        // inspected.
        dialog.closeDialog();
    }
}
