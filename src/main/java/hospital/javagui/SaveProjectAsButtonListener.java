package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for saving-as button.
 */
final class SaveProjectAsButtonListener implements ActionListener {
    /** The associated frame. */
    MainFrame frame;
    /**
     * Constructor for an action listener for saving-as button.
     * @param frame associated frame
     */
    SaveProjectAsButtonListener(MainFrame frame) {
        this.frame = frame;
    }
    /* (non-Javadoc)
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public final void actionPerformed(ActionEvent e) {
        // This goes through onSaveProjectAs, which ignores the event. The registration check
        // happens inside saveProjectAs.
        frame.onSaveProjectAs(e);
    }
}
