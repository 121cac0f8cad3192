/*
 * Routes every action event to the static ModelPanel.openBayesianVideo call, whatever the event's
 * source or command.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BayesianVideoListener implements ActionListener {
  ModelPanel modelPanel;

  BayesianVideoListener(ModelPanel modelPanel) {
    this.modelPanel = modelPanel;
  }

  public final void actionPerformed(ActionEvent event) {
    ModelPanel.openBayesianVideo();
  }
}
