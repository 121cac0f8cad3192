/*
 * Calls showPopup on the MainFrame given at construction whenever an action event arrives; the
 * event is not passed.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPopupListener implements ActionListener {
  MainFrame mainFrame;

  ShowPopupListener(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent event) {
    this.mainFrame.showPopup();
  }
}
