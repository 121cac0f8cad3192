/*
 * Forwards each action event to loadSimulationModels on the ModelPanel given at construction; the
 * event itself is not passed on.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadSimulationModelsListener implements ActionListener {
  ModelPanel modelPanel;

  LoadSimulationModelsListener(ModelPanel modelPanel) {
    this.modelPanel = modelPanel;
  }

  public final void actionPerformed(ActionEvent event) {
    modelPanel.loadSimulationModels();
  }
}
