package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for model panel.
 */
final class SimulationVideoListener implements ActionListener {
    /** The associated panel. */
    ModelPanel modelPanel;
    /**
     * Constructor for a model panel.
     * @param modelPanel associated panel
     */
    SimulationVideoListener(ModelPanel modelPanel) {
        this.modelPanel = modelPanel;
    }
    /* (non-Javadoc)
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public final void actionPerformed(ActionEvent e) {
        // This calls a static method, so neither the stored panel reference nor the event is used.
        ModelPanel.openSimulationVideo();
    }
}
