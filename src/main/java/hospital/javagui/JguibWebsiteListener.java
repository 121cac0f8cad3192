/*
 * Forwards each action event, unchanged, to onJguibWebsite on the MainFrame instance given at
 * construction, which handles it.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JguibWebsiteListener implements ActionListener {
    MainFrame mainFrame;

    JguibWebsiteListener(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public final void actionPerformed(ActionEvent event) {
        mainFrame.onJguibWebsite(event);
    }
}
