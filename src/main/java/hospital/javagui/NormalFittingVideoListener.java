/*
 * Routes every action event to the static ModelPanel.openNormalFittingVideo call, whatever the
 * event's source or command.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NormalFittingVideoListener implements ActionListener {
  ModelPanel modelPanel;

  NormalFittingVideoListener(ModelPanel modelPanel) {
    this.modelPanel = modelPanel;
  }

  public final void actionPerformed(ActionEvent event) {
    ModelPanel.openNormalFittingVideo();
  }
}
