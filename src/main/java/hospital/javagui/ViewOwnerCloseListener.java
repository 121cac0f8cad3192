package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ViewOwnerCloseListener extends MouseAdapter {

  private final ViewOwner owner;

  ViewOwnerCloseListener(final ViewOwner owner) {
    super();
    this.owner = owner;
  }

  public final void mouseClicked(final MouseEvent e) {
    // Passes the click to the object returned by ViewOwner.getOuter for the owner.
    ViewOwner.getOuter(this.owner).handleClick();
  }
}
