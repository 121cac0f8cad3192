/*
 * Forwards each action event unchanged to the owning MainFrame's onConfigureBoomerPath and keeps
 * no state besides that frame reference.
 */
package hospital.javagui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BoomerPathListener implements ActionListener
{
    MainFrame owner;

    BoomerPathListener(MainFrame mainframe)
    {
        owner = mainframe;
    }
    
    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.onConfigureBoomerPath(actionevent);
    }
}
