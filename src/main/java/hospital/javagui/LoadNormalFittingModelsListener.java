package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Loads the normal fitting models into the model panel when the action fires. */
/*package*/ final class LoadNormalFittingModelsListener implements ActionListener {
  /*package*/ ModelPanel target;
  /*package*/ LoadNormalFittingModelsListener(ModelPanel modelPanel) { target = modelPanel; }
  /**
   * Every action event, whatever its source or command, reloads the normal fitting models.
   */
  public final void actionPerformed(ActionEvent event) {
    target.loadNormalFittingModels();
  }
} // class LoadNormalFittingModelsListener
