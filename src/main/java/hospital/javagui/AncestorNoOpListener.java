/*
 * Accepts ancestor added, moved and removed events and ignores all three, since each callback body
 * is empty.
 */
package hospital.javagui;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class AncestorNoOpListener implements AncestorListener {
  MainFrame owner;

  AncestorNoOpListener(final MainFrame owner) {
    this.owner = owner;
  }

  public final void ancestorAdded(final AncestorEvent e) {
  }

  public final void ancestorMoved(final AncestorEvent e) {
  }

  public final void ancestorRemoved(final AncestorEvent e) {
  }
}
