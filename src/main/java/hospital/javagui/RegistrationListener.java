package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for registration menu or button.
 */
final class RegistrationListener implements ActionListener {
    /** The associated frame. */
    MainFrame frame;
    /**
     * Constructor for an action listener for registration menu or button.
     * @param frame associated frame
     */
    RegistrationListener(MainFrame frame) {
        this.frame = frame;
    }
    /* (non-Javadoc)
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public final void actionPerformed(final ActionEvent e) {
        // The menu path calls showRegistration directly, while the button goes through
        // onRegistration. Both open the same dialog.
        frame.showRegistration();
    }
}
