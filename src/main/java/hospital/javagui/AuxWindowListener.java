package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for auxiliary window.
 */
final class AuxWindowListener implements ActionListener {
    /** The associated frame. */
    AboutFrame auxWindow;
    /**
     * Constructor for an auxiliary window.
     * @param auxWindow associated frame
     */
    AuxWindowListener(AboutFrame auxWindow) {
        this.auxWindow = auxWindow;
    }
    /* (non-Javadoc)
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public final void actionPerformed(final ActionEvent e) {
        // Closes the window given at construction. The event is not used.
        auxWindow.closeFrame();
    }
}
