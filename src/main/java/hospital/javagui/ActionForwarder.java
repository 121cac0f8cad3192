package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the model panel. */
/*package*/ final class ActionForwarder implements ActionListener {
  /*package*/ ModelPanel target;
  /*package*/ ActionForwarder(ModelPanel modelPanel) { target = modelPanel; }
  /**
   * Every action event, whatever its source or command, reloads the normal fitting models.
   */
  public final void actionPerformed(ActionEvent event) {
    target.loadNormalFittingModels();
  }
} // class ActionForwarder
