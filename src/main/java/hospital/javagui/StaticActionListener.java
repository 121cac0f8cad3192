package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StaticActionListener implements ActionListener
{
    MainFrame owner;

    StaticActionListener(MainFrame mainframe)
    {
        owner = mainframe;
    }

    /**
     * Ignores the event and calls the static MainFrame.openHelpPageTwo.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        MainFrame.openHelpPageTwo();
    }
}
