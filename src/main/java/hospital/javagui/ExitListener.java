package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Exit menu item and toolbar button to the frame's exit handler.
 */
final class ExitListener implements ActionListener {
  MainFrame mainFrame;

  ExitListener(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent event) {
    this.mainFrame.onExit(event);
  }
}
