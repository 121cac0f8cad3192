/*
 * Window listener whose every callback is WindowAdapter's empty default, so window events pass
 * through unhandled.
 */
package hospital.javagui;

import java.awt.event.WindowAdapter;

final class WindowNoOpListener extends WindowAdapter {
  WindowNoOpListener(MainFrame mainFrame) {
  }
}
