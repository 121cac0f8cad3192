package hospital.javagui;

import javax.swing.SwingUtilities;

/**
 * Starts the program: builds the main window and shows it on the event thread.
 */
public final class Main {
  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> new MainFrame().setVisible(true));
  }
}
