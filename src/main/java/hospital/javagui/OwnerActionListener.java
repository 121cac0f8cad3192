package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the owning frame's onConfigureBoomerPath handler.
 */
final class OwnerActionListener implements ActionListener
{
    MainFrame owner;

    OwnerActionListener(MainFrame mainframe)
    {
        owner = mainframe;
    }
    
    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.onConfigureBoomerPath(actionevent);
    }
}
