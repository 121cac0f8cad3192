package hospital.javagui;

/**
 * Hands an address (http:, mailto:, file:) or a file name to the desktop's opener, xdg-open.
 */
final class BrowserLauncher {
  private BrowserLauncher() {
  }

  static void openURL(String address) throws Exception {
    new ProcessBuilder("xdg-open", address).inheritIO().start();
  }
}
