/*
 * Forwards each action event, unchanged, to onUserGuide on the MainFrame instance given at
 * construction, which handles it.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserGuideListener implements ActionListener {
    MainFrame mainFrame;

    UserGuideListener(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public final void actionPerformed(ActionEvent event) {
        mainFrame.onUserGuide(event);
    }
}
