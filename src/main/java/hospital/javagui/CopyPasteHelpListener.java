package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyPasteHelpListener implements ActionListener
{
    MainFrame owner;

    CopyPasteHelpListener(MainFrame mainframe)
    {
        owner = mainframe;
    }

    /**
     * Ignores the event and opens the copy-and-paste help page, MainFrame.openHelpPage2.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        MainFrame.openHelpPage2();
    }
}
