package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for registration button.
 */
final class RegistrationButtonListener implements ActionListener {
    /** The associated frame. */
    MainFrame frame;
    /**
     * Constructor for an action listener for registration button.
     * @param frame associated frame
     */
    RegistrationButtonListener(MainFrame frame) {
        this.frame = frame;
    }
    /* (non-Javadoc)
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public final void actionPerformed(final ActionEvent e) {
        frame.onRegistration(e);
    }
}
