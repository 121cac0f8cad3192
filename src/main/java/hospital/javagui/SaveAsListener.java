package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the shown built-in model as a user's defined model when the "Save as" button fires.
 */
final class SaveAsListener implements ActionListener {
  ModelPanel modelPanel;

  SaveAsListener(ModelPanel modelPanel) {
    this.modelPanel = modelPanel;
  }

  public final void actionPerformed(ActionEvent event) {
    modelPanel.saveAs();
  }
}
